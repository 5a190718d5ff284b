/*
 * Stand-in for the ad SDK's protobuf input buffer (not served under this name): the members that
 * com.google.ads.a.a.d calls, handed to protobuf-javanano's CodedInputByteBufferNano.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

public final class aea {
	final CodedInputByteBufferNano input;

	aea(CodedInputByteBufferNano input) {
		this.input = input;
	}

	public aea(byte[] data) {
		this(CodedInputByteBufferNano.newInstance(data));
	}

	/** Reads a tag, 0 at the end of the input. */
	public int a() throws aei {
		try {
			return input.readTag();
		} catch (IOException e) {
			throw aei.wrap(e);
		}
	}

	public String h() throws aei {
		try {
			return input.readString();
		} catch (IOException e) {
			throw aei.wrap(e);
		}
	}

	public long e() throws aei {
		try {
			return input.readInt64();
		} catch (IOException e) {
			throw aei.wrap(e);
		}
	}

	public int f() throws aei {
		try {
			return input.readInt32();
		} catch (IOException e) {
			throw aei.wrap(e);
		}
	}

	public boolean g() throws aei {
		try {
			return input.readBool();
		} catch (IOException e) {
			throw aei.wrap(e);
		}
	}

	/** Merges a length-delimited nested message into message. */
	public void a(aej message) throws aei {
		try {
			input.readMessage(message);
		} catch (IOException e) {
			throw aei.wrap(e);
		}
	}
}
