/*
 * Serializes a message with nano protobuf, appends three hand-written fields after its bytes and
 * merges the whole buffer into a fresh instance, checking which values survive the read.
 */
package com.google.ads.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

import java.io.ByteArrayOutputStream;

public class AdMessageTest {

	@Test
	public void messageWritesAndReadsBack() throws Exception {
		d message = new d();
		message.a = "ad";
		message.P = "unit";
		message.c = 3L;
		message.L = -21L;
		message.J = 1L << 40;
		message.N = 6;
		message.O = true;
		message.F = new f();
		message.R = new g();
		message.K = new e[] {new e(), new e()};
		ByteArrayOutputStream input = new ByteArrayOutputStream();
		input.write(MessageNano.toByteArray(message));
		input.write(new byte[] {(byte) 0x90, 0x03, 7});      // field 50, unknown: skipped
		input.write(new byte[] {(byte) 0xd0, 0x01, 9});      // N = 9, outside 0..6: dropped
		input.write(new byte[] {(byte) 0xda, 0x02, 0});      // one more K
		d read = new d().mergeFrom(CodedInputByteBufferNano.newInstance(input.toByteArray()));
		assertEquals("ad", read.a);
		assertEquals("unit", read.P);
		assertEquals(Long.valueOf(3), read.c);
		assertEquals(Long.valueOf(-21), read.L);
		assertEquals(Long.valueOf(1L << 40), read.J);
		// Stays 6: the appended 9 lies outside the accepted range, so the merge keeps the value
		// read earlier.
		assertEquals(Integer.valueOf(6), read.N);
		assertEquals(Boolean.TRUE, read.O);
		assertNotNull(read.F);
		assertNotNull(read.R);
		// Two elements written plus the one appended gives 3, so merging adds to the array rather
		// than replacing it.
		assertEquals(3, read.K.length);
		// A field never set before writing is still null after the read.
		assertNull(read.b);
	}
}
