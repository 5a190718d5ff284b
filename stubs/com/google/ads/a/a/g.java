/*
 * Stand-in for a nested message of the ad SDK (not served under this name). Its fields are not
 * rebuilt: it skips what it reads.
 */
package com.google.ads.a.a;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class g extends MessageNano {
	/** Skips each field up to the end of this message. */
	@Override
	public g mergeFrom(CodedInputByteBufferNano input) throws IOException {
		int tag;
		while ((tag = input.readTag()) != 0 && WireFormatNano.parseUnknownField(input, tag)) {
		}
		return this;
	}
}
