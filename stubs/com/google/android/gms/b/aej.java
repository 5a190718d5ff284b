/*
 * Stand-in for the ad SDK's protobuf message base (not served under this name), carried by
 * protobuf-javanano's MessageNano so that javanano writes, sizes and reads nested messages.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public abstract class aej extends MessageNano {
	/** The ad SDK's cached size, cleared by its messages; javanano keeps its own in cachedSize. */
	protected int S = -1;

	/** Writes this message's fields; the base has none. */
	public void a(aeb output) throws aec {
	}

	/** The size of this message's fields; the base has none. */
	protected int b() {
		return 0;
	}

	/** Merges fields from input; the base has none, so it skips each field up to the end. */
	public aej b(aea input) throws aei, UnsupportedEncodingException {
		int tag;
		while ((tag = input.a()) != 0 && aem.a(input, tag)) {
		}
		return this;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		a(new aeb(output));
	}

	@Override
	protected int computeSerializedSize() {
		return b();
	}

	@Override
	public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
		return b(new aea(input));
	}
}
