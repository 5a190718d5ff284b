/*
 * Holds one protobuf nano message whose fields are all optional. Every scalar and string field is
 * null when absent, F and R hold nested messages of types f and g, and K holds repeated entries of
 * type e. mergeFrom fills fields from wire tags, and writeTo emits the non-null ones in ascending
 * field number. computeSerializedSize must test the same conditions so that length prefixes match
 * the bytes written. clear() sets every default, is called by the constructor, and marks the base
 * class's cached size stale.
 */
package com.google.ads.a.a;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Every field uses a boxed or reference type, so only null means absent. A field holding zero,
 * false or an empty string is still written.
 */
public final class d extends MessageNano
{
	/**
	 * Fields are declared out of field-number order, and each field's number comes from its tag in
	 * mergeFrom and its writeTo call: for example, w is field 27 and a is field 1.
	 */
	public String w;
	public String a;
	public f F;
	public String x;
	public String M;
	public String P;
	public String B;
	public String b;
	public String m;
	/**
	 * mergeFrom stores N only when the value read is 0 through 6, but writeTo writes whatever
	 * Integer is set, so a caller can still emit other values.
	 */
	public Integer N;
	public Long Q;
	public Long k;
	public Long j;
	public Long s;
	public Long I;
	public Long J;
	public Long y;
	public Long q;
	public Long e;
	public Long d;
	public Long g;
	public Long f;
	public Long A;
	public Long C;
	public Long E;
	public Long i;
	public Long u;
	public Long l;
	public Long G;
	public Long H;
	public Long h;
	public Long D;
	public Long p;
	public Long o;
	public Long r;
	public Long L;
	public Long c;
	public Long v;
	public Long z;
	public Long n;
	public Long t;
	public Boolean O;
	/**
	 * K is field 43. clear() sets it to an empty array rather than null, yet mergeFrom, writeTo
	 * and computeSerializedSize also accept null.
	 */
	public e[] K;
	/**
	 * R carries field number 201, so its tag needs a two-byte varint (201 << 3 | 2 = 1610).
	 */
	public g R;

	public d()
	{
		clear();
	}

	/**
	 * Resets every field to absent and K to e.emptyArray(), and the constructor relies on this for
	 * its defaults. It returns this for chaining.
	 */
	public d clear()
	{
		a = null;
		b = null;
		c = null;
		d = null;
		e = null;
		f = null;
		g = null;
		h = null;
		i = null;
		j = null;
		k = null;
		l = null;
		m = null;
		n = null;
		o = null;
		p = null;
		q = null;
		r = null;
		s = null;
		t = null;
		u = null;
		v = null;
		w = null;
		x = null;
		y = null;
		z = null;
		A = null;
		B = null;
		C = null;
		D = null;
		E = null;
		F = null;
		G = null;
		H = null;
		I = null;
		J = null;
		// the field e hides the class e in expressions, so the class is named in full
		K = com.google.ads.a.a.e.emptyArray();
		L = null;
		M = null;
		N = null;
		O = null;
		P = null;
		Q = null;
		R = null;
		// Setting cachedSize to -1 marks the base class's cached serialized size as stale, so the
		// next size query recomputes it.
		cachedSize = -1;
		return this;
	}

	/**
	 * Merges input into this object until tag 0 or until parseUnknownField rejects a tag. A
	 * repeated scalar or string tag overwrites the earlier value, F and R merge into their existing
	 * objects, and K is appended to.
	 */
	@Override
	public d mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			// readTag returns 0 at the end of input, and the case 0 branch treats that as the end
			// of the message.
			int tag = input.readTag();
			switch (tag)
			{
			// Unknown tags go to parseUnknownField, and a false result ends the parse with
			// everything read so far kept.
			default:
				if (!WireFormatNano.parseUnknownField(input, tag))
					return this;
				break;
			case 0:
				return this;
			// Each case value is a tag, computed as field number << 3 | wire type. Here 10 = 1 <<
			// 3 | 2 is a length-delimited string for field 1, while 24 = 3 << 3 | 0 below is a
			// varint for field 3.
			case 10:
				a = input.readString();
				break;
			case 18:
				b = input.readString();
				break;
			case 24:
				c = Long.valueOf(input.readInt64());
				break;
			case 32:
				d = Long.valueOf(input.readInt64());
				break;
			case 40:
				e = Long.valueOf(input.readInt64());
				break;
			case 48:
				f = Long.valueOf(input.readInt64());
				break;
			case 56:
				g = Long.valueOf(input.readInt64());
				break;
			case 64:
				h = Long.valueOf(input.readInt64());
				break;
			case 72:
				i = Long.valueOf(input.readInt64());
				break;
			case 80:
				j = Long.valueOf(input.readInt64());
				break;
			case 88:
				k = Long.valueOf(input.readInt64());
				break;
			case 96:
				l = Long.valueOf(input.readInt64());
				break;
			case 106:
				m = input.readString();
				break;
			case 112:
				n = Long.valueOf(input.readInt64());
				break;
			case 120:
				o = Long.valueOf(input.readInt64());
				break;
			case 128:
				p = Long.valueOf(input.readInt64());
				break;
			case 136:
				q = Long.valueOf(input.readInt64());
				break;
			case 144:
				r = Long.valueOf(input.readInt64());
				break;
			case 152:
				s = Long.valueOf(input.readInt64());
				break;
			case 160:
				t = Long.valueOf(input.readInt64());
				break;
			// Tag 168 = 21 << 3 fills L, so the single-letter field order does not follow the
			// field-number order.
			case 168:
				L = Long.valueOf(input.readInt64());
				break;
			case 176:
				u = Long.valueOf(input.readInt64());
				break;
			case 184:
				v = Long.valueOf(input.readInt64());
				break;
			case 194:
				M = input.readString();
				break;
			case 200:
				Q = Long.valueOf(input.readInt64());
				break;
			case 208:
				// An out-of-range value is dropped without clearing N, so N keeps what it held
				// before: reading 7 after an earlier 3 leaves N at 3.
				int value = input.readInt32();
				// only known enum values are kept
				switch (value)
				{
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					N = Integer.valueOf(value);
					break;
				default:
					break;
				}
				break;
			case 218:
				w = input.readString();
				break;
			case 224:
				O = input.readBool();
				break;
			case 234:
				x = input.readString();
				break;
			case 242:
				P = input.readString();
				break;
			case 248:
				y = Long.valueOf(input.readInt64());
				break;
			case 256:
				z = Long.valueOf(input.readInt64());
				break;
			case 264:
				A = Long.valueOf(input.readInt64());
				break;
			case 274:
				B = input.readString();
				break;
			case 280:
				C = Long.valueOf(input.readInt64());
				break;
			case 288:
				D = Long.valueOf(input.readInt64());
				break;
			case 296:
				E = Long.valueOf(input.readInt64());
				break;
			case 306:
				// F is created only the first time field 38 appears. readMessage then merges into
				// the existing object, so two occurrences of field 38 combine rather than replace
				// each other, and the same holds for R below.
				if (F == null)
					F = new f();
				input.readMessage(F);
				break;
			case 312:
				G = Long.valueOf(input.readInt64());
				break;
			case 320:
				H = Long.valueOf(input.readInt64());
				break;
			case 328:
				I = Long.valueOf(input.readInt64());
				break;
			case 336:
				J = Long.valueOf(input.readInt64());
				break;
			case 346:
				// repeated field: append the newly read entries to the existing ones
				int count = WireFormatNano.getRepeatedFieldArrayLength(input, 346);
				int index;
				if (K == null)
					index = 0;
				else
					index = K.length;
				// With K already holding 2 entries and 3 new ones ahead, count is 3, index starts
				// at 2 and entries has length 5, with the first 2 copied over.
				e[] entries = new e[count + index];
				if (index != 0)
					System.arraycopy(K, 0, entries, 0, index);
				// The loop reads every new entry except the last, calling readTag after each one
				// to consume the tag of the next (indexes 2 and 3 in that example).
				while (index < -1 + entries.length)
				{
					entries[index] = new e();
					input.readMessage(entries[index]);
					input.readTag();
					index++;
				}
				// The last entry (index 4 in the example) is read without a following readTag, so
				// the outer loop's readTag sees whatever tag comes next.
				entries[index] = new e();
				input.readMessage(entries[index]);
				K = entries;
				break;
			// 1610 = 201 << 3 | 2, the length-delimited tag of field 201.
			case 1610:
				if (R == null)
					R = new g();
				input.readMessage(R);
				break;
			}
		}
	}

	/**
	 * Fields are written in ascending field number. computeSerializedSize() must test exactly the
	 * same conditions, or the size used for length prefixes will not match the bytes written.
	 */
	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		if (a != null)
			output.writeString(1, a);
		if (b != null)
			output.writeString(2, b);
		if (c != null)
			output.writeInt64(3, c.longValue());
		if (d != null)
			output.writeInt64(4, d.longValue());
		if (e != null)
			output.writeInt64(5, e.longValue());
		if (f != null)
			output.writeInt64(6, f.longValue());
		if (g != null)
			output.writeInt64(7, g.longValue());
		if (h != null)
			output.writeInt64(8, h.longValue());
		if (i != null)
			output.writeInt64(9, i.longValue());
		if (j != null)
			output.writeInt64(10, j.longValue());
		if (k != null)
			output.writeInt64(11, k.longValue());
		if (l != null)
			output.writeInt64(12, l.longValue());
		if (m != null)
			output.writeString(13, m);
		if (n != null)
			output.writeInt64(14, n.longValue());
		if (o != null)
			output.writeInt64(15, o.longValue());
		if (p != null)
			output.writeInt64(16, p.longValue());
		if (q != null)
			output.writeInt64(17, q.longValue());
		if (r != null)
			output.writeInt64(18, r.longValue());
		if (s != null)
			output.writeInt64(19, s.longValue());
		if (t != null)
			output.writeInt64(20, t.longValue());
		// L is written here because it is field 21, which keeps the output in ascending field
		// order.
		if (L != null)
			output.writeInt64(21, L.longValue());
		if (u != null)
			output.writeInt64(22, u.longValue());
		if (v != null)
			output.writeInt64(23, v.longValue());
		if (M != null)
			output.writeString(24, M);
		if (Q != null)
			output.writeInt64(25, Q.longValue());
		if (N != null)
			output.writeInt32(26, N.intValue());
		if (w != null)
			output.writeString(27, w);
		if (O != null)
			output.writeBool(28, O.booleanValue());
		if (x != null)
			output.writeString(29, x);
		if (P != null)
			output.writeString(30, P);
		if (y != null)
			output.writeInt64(31, y.longValue());
		if (z != null)
			output.writeInt64(32, z.longValue());
		if (A != null)
			output.writeInt64(33, A.longValue());
		if (B != null)
			output.writeString(34, B);
		if (C != null)
			output.writeInt64(35, C.longValue());
		if (D != null)
			output.writeInt64(36, D.longValue());
		if (E != null)
			output.writeInt64(37, E.longValue());
		if (F != null)
			output.writeMessage(38, F);
		if (G != null)
			output.writeInt64(39, G.longValue());
		if (H != null)
			output.writeInt64(40, H.longValue());
		if (I != null)
			output.writeInt64(41, I.longValue());
		if (J != null)
			output.writeInt64(42, J.longValue());
		// Null entries in K are skipped both here and in computeSerializedSize().
		if ((K != null) && (K.length > 0))
			for (int index = 0; index < K.length; index++)
			{
				e entry = K[index];
				if (entry != null)
					output.writeMessage(43, entry);
			}
		if (R != null)
			output.writeMessage(201, R);
		// Output from the base class comes after every field written above.
		super.writeTo(output);
	}

	/**
	 * Returns the byte count writeTo will produce. For example, a = "ab" alone gives 1 tag byte +
	 * 1 length byte + 2 data bytes = 4, and field 201 costs 2 tag bytes because 1610 needs a
	 * two-byte varint.
	 */
	@Override
	protected int computeSerializedSize()
	{
		// Starts from the base class's size, and each term mirrors a condition in writeTo.
		int size = super.computeSerializedSize();
		if (a != null)
			size += CodedOutputByteBufferNano.computeStringSize(1, a);
		if (b != null)
			size += CodedOutputByteBufferNano.computeStringSize(2, b);
		if (c != null)
			size += CodedOutputByteBufferNano.computeInt64Size(3, c.longValue());
		if (d != null)
			size += CodedOutputByteBufferNano.computeInt64Size(4, d.longValue());
		if (e != null)
			size += CodedOutputByteBufferNano.computeInt64Size(5, e.longValue());
		if (f != null)
			size += CodedOutputByteBufferNano.computeInt64Size(6, f.longValue());
		if (g != null)
			size += CodedOutputByteBufferNano.computeInt64Size(7, g.longValue());
		if (h != null)
			size += CodedOutputByteBufferNano.computeInt64Size(8, h.longValue());
		if (i != null)
			size += CodedOutputByteBufferNano.computeInt64Size(9, i.longValue());
		if (j != null)
			size += CodedOutputByteBufferNano.computeInt64Size(10, j.longValue());
		if (k != null)
			size += CodedOutputByteBufferNano.computeInt64Size(11, k.longValue());
		if (l != null)
			size += CodedOutputByteBufferNano.computeInt64Size(12, l.longValue());
		if (m != null)
			size += CodedOutputByteBufferNano.computeStringSize(13, m);
		if (n != null)
			size += CodedOutputByteBufferNano.computeInt64Size(14, n.longValue());
		if (o != null)
			size += CodedOutputByteBufferNano.computeInt64Size(15, o.longValue());
		if (p != null)
			size += CodedOutputByteBufferNano.computeInt64Size(16, p.longValue());
		if (q != null)
			size += CodedOutputByteBufferNano.computeInt64Size(17, q.longValue());
		if (r != null)
			size += CodedOutputByteBufferNano.computeInt64Size(18, r.longValue());
		if (s != null)
			size += CodedOutputByteBufferNano.computeInt64Size(19, s.longValue());
		if (t != null)
			size += CodedOutputByteBufferNano.computeInt64Size(20, t.longValue());
		if (L != null)
			size += CodedOutputByteBufferNano.computeInt64Size(21, L.longValue());
		if (u != null)
			size += CodedOutputByteBufferNano.computeInt64Size(22, u.longValue());
		if (v != null)
			size += CodedOutputByteBufferNano.computeInt64Size(23, v.longValue());
		if (M != null)
			size += CodedOutputByteBufferNano.computeStringSize(24, M);
		if (Q != null)
			size += CodedOutputByteBufferNano.computeInt64Size(25, Q.longValue());
		if (N != null)
			size += CodedOutputByteBufferNano.computeInt32Size(26, N.intValue());
		if (w != null)
			size += CodedOutputByteBufferNano.computeStringSize(27, w);
		if (O != null)
			size += CodedOutputByteBufferNano.computeBoolSize(28, O.booleanValue());
		if (x != null)
			size += CodedOutputByteBufferNano.computeStringSize(29, x);
		if (P != null)
			size += CodedOutputByteBufferNano.computeStringSize(30, P);
		if (y != null)
			size += CodedOutputByteBufferNano.computeInt64Size(31, y.longValue());
		if (z != null)
			size += CodedOutputByteBufferNano.computeInt64Size(32, z.longValue());
		if (A != null)
			size += CodedOutputByteBufferNano.computeInt64Size(33, A.longValue());
		if (B != null)
			size += CodedOutputByteBufferNano.computeStringSize(34, B);
		if (C != null)
			size += CodedOutputByteBufferNano.computeInt64Size(35, C.longValue());
		if (D != null)
			size += CodedOutputByteBufferNano.computeInt64Size(36, D.longValue());
		if (E != null)
			size += CodedOutputByteBufferNano.computeInt64Size(37, E.longValue());
		// computeMessageSize adds F's tag, its length prefix and F's own serialized size.
		if (F != null)
			size += CodedOutputByteBufferNano.computeMessageSize(38, F);
		if (G != null)
			size += CodedOutputByteBufferNano.computeInt64Size(39, G.longValue());
		if (H != null)
			size += CodedOutputByteBufferNano.computeInt64Size(40, H.longValue());
		if (I != null)
			size += CodedOutputByteBufferNano.computeInt64Size(41, I.longValue());
		if (J != null)
			size += CodedOutputByteBufferNano.computeInt64Size(42, J.longValue());
		if ((K != null) && (K.length > 0))
			for (int index = 0; index < K.length; index++)
			{
				e entry = K[index];
				if (entry != null)
					size += CodedOutputByteBufferNano.computeMessageSize(43, entry);
			}
		if (R != null)
			size += CodedOutputByteBufferNano.computeMessageSize(201, R);
		return size;
	}
}
