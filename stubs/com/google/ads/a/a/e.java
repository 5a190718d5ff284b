/*
 * Stand-in for a nested message of the ad SDK (not served under this name). Its fields are not
 * rebuilt: it skips what it reads.
 */
package com.google.ads.a.a;

import com.google.android.gms.b.aej;

public final class e extends aej {
	private static final e[] EMPTY = new e[0];

	/** The empty array that an unset repeated field holds. */
	public static e[] a() {
		return EMPTY;
	}
}
