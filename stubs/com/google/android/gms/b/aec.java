/*
 * Stand-in for the ad SDK's protobuf write exception (not served under this name), thrown when a
 * message does not fit its output buffer.
 */
package com.google.android.gms.b;

import java.io.IOException;

public class aec extends IOException {
	aec(IOException cause) {
		super(cause.getMessage(), cause);
	}
}
