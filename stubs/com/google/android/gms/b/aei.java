/*
 * Stand-in for the ad SDK's protobuf parse exception (not served under this name), thrown when the
 * input is truncated or malformed.
 */
package com.google.android.gms.b;

import java.io.IOException;

public class aei extends IOException {
	aei(String message, IOException cause) {
		super(message, cause);
	}

	static aei wrap(IOException e) {
		return e instanceof aei ? (aei) e : new aei(e.getMessage(), e);
	}
}
