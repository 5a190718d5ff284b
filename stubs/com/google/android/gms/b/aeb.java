/*
 * Stand-in for the ad SDK's protobuf output buffer (not served under this name): the members that
 * com.google.ads.a.a.d calls, handed to protobuf-javanano's CodedOutputByteBufferNano.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public final class aeb {
	final CodedOutputByteBufferNano output;

	aeb(CodedOutputByteBufferNano output) {
		this.output = output;
	}

	public aeb(byte[] data) {
		this(CodedOutputByteBufferNano.newInstance(data));
	}

	public void a(int field, String value) throws aec {
		try {
			output.writeString(field, value);
		} catch (IOException e) {
			throw new aec(e);
		}
	}

	public void b(int field, long value) throws aec {
		try {
			output.writeInt64(field, value);
		} catch (IOException e) {
			throw new aec(e);
		}
	}

	public void a(int field, int value) throws aec {
		try {
			output.writeInt32(field, value);
		} catch (IOException e) {
			throw new aec(e);
		}
	}

	public void a(int field, boolean value) throws aec {
		try {
			output.writeBool(field, value);
		} catch (IOException e) {
			throw new aec(e);
		}
	}

	public void a(int field, aej message) throws aec {
		try {
			output.writeMessage(field, message);
		} catch (IOException e) {
			throw new aec(e);
		}
	}

	public static int b(int field, String value) {
		return CodedOutputByteBufferNano.computeStringSize(field, value);
	}

	public static int d(int field, long value) {
		return CodedOutputByteBufferNano.computeInt64Size(field, value);
	}

	public static int b(int field, int value) {
		return CodedOutputByteBufferNano.computeInt32Size(field, value);
	}

	public static int b(int field, boolean value) {
		return CodedOutputByteBufferNano.computeBoolSize(field, value);
	}

	public static int c(int field, aej message) {
		return CodedOutputByteBufferNano.computeMessageSize(field, message);
	}
}
