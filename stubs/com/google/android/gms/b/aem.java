/*
 * Stand-in for the ad SDK's protobuf wire-format helpers (not served under this name), handed to
 * protobuf-javanano's WireFormatNano.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class aem {
	/** Skips the field of tag; false at an end-group tag. */
	public static boolean a(aea input, int tag) throws aei {
		try {
			return WireFormatNano.parseUnknownField(input.input, tag);
		} catch (IOException e) {
			throw aei.wrap(e);
		}
	}

	/** Counts the entries of the repeated field of tag ahead, without consuming them. */
	public static int b(aea input, int tag) throws aei {
		try {
			return WireFormatNano.getRepeatedFieldArrayLength(input.input, tag);
		} catch (IOException e) {
			throw aei.wrap(e);
		}
	}
}
