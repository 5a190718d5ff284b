package com.google.ads.a.a;

import com.google.android.gms.b.aea;
import com.google.android.gms.b.aeb;
import com.google.android.gms.b.aec;
import com.google.android.gms.b.aei;
import com.google.android.gms.b.aej;
import com.google.android.gms.b.aem;

import java.io.UnsupportedEncodingException;

/**
 * Protobuf message in which each boxed field is absent while null and is written or counted only
 * when set. Tags are field number times 8 plus wire type, e.g. 10 = 1*8+2 (length-delimited field
 * 1) and 24 = 3*8+0 (varint field 3).
 */
public final class d extends aej
{
	public String w;
	public String a;
	public f F;
	public String x;
	public String M;
	public String P;
	public String B;
	public String b;
	public String m;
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
	public e[] K;
	public g R;

	public d()
	{
		a();
	}

	/**
	 * Resets every field to absent and K to e.a(), and the constructor relies on this for its
	 * defaults. It returns this for chaining.
	 */
	public d a()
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
		K = com.google.ads.a.a.e.a();
		L = null;
		M = null;
		N = null;
		O = null;
		P = null;
		Q = null;
		R = null;
		S = -1;
		return this;
	}

	/**
	 * Merges input into this object until tag 0 or until aem.a rejects a tag. A repeated scalar or
	 * string tag overwrites the earlier value, F and R merge into their existing objects, and K is
	 * appended to.
	 */
	public d a(aea paramByteBufferInput)
			throws aei, UnsupportedEncodingException
	{
		while (true)
		{
			int tag = paramByteBufferInput.a();
			switch (tag)
			{
			// Unknown tags go to aem.a, and a false result ends the parse with everything read so
			// far kept.
			default:
				if (!aem.a(paramByteBufferInput, tag))
					return this;
				break;
			case 0:
				return this;
			case 10:
				a = paramByteBufferInput.h();
				break;
			case 18:
				b = paramByteBufferInput.h();
				break;
			case 24:
				c = Long.valueOf(paramByteBufferInput.e());
				break;
			case 32:
				d = Long.valueOf(paramByteBufferInput.e());
				break;
			case 40:
				e = Long.valueOf(paramByteBufferInput.e());
				break;
			case 48:
				f = Long.valueOf(paramByteBufferInput.e());
				break;
			case 56:
				g = Long.valueOf(paramByteBufferInput.e());
				break;
			case 64:
				h = Long.valueOf(paramByteBufferInput.e());
				break;
			case 72:
				i = Long.valueOf(paramByteBufferInput.e());
				break;
			case 80:
				j = Long.valueOf(paramByteBufferInput.e());
				break;
			case 88:
				k = Long.valueOf(paramByteBufferInput.e());
				break;
			case 96:
				l = Long.valueOf(paramByteBufferInput.e());
				break;
			case 106:
				m = paramByteBufferInput.h();
				break;
			case 112:
				n = Long.valueOf(paramByteBufferInput.e());
				break;
			case 120:
				o = Long.valueOf(paramByteBufferInput.e());
				break;
			case 128:
				p = Long.valueOf(paramByteBufferInput.e());
				break;
			case 136:
				q = Long.valueOf(paramByteBufferInput.e());
				break;
			case 144:
				r = Long.valueOf(paramByteBufferInput.e());
				break;
			case 152:
				s = Long.valueOf(paramByteBufferInput.e());
				break;
			case 160:
				t = Long.valueOf(paramByteBufferInput.e());
				break;
			case 168:
				// Field numbers do not follow letter order, so field 21 is stored in L.
				L = Long.valueOf(paramByteBufferInput.e());
				break;
			case 176:
				u = Long.valueOf(paramByteBufferInput.e());
				break;
			case 184:
				v = Long.valueOf(paramByteBufferInput.e());
				break;
			case 194:
				M = paramByteBufferInput.h();
				break;
			case 200:
				Q = Long.valueOf(paramByteBufferInput.e());
				break;
			case 208:
				// Field 26 (208 = 26*8). A value outside 0..6 is dropped and N keeps its earlier
				// value.
				int value = paramByteBufferInput.f();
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
				w = paramByteBufferInput.h();
				break;
			case 224:
				O = paramByteBufferInput.g();
				break;
			case 234:
				x = paramByteBufferInput.h();
				break;
			case 242:
				P = paramByteBufferInput.h();
				break;
			case 248:
				y = Long.valueOf(paramByteBufferInput.e());
				break;
			case 256:
				z = Long.valueOf(paramByteBufferInput.e());
				break;
			case 264:
				A = Long.valueOf(paramByteBufferInput.e());
				break;
			case 274:
				B = paramByteBufferInput.h();
				break;
			case 280:
				C = Long.valueOf(paramByteBufferInput.e());
				break;
			case 288:
				D = Long.valueOf(paramByteBufferInput.e());
				break;
			case 296:
				E = Long.valueOf(paramByteBufferInput.e());
				break;
			case 306:
				// Reusing an existing F makes repeated occurrences merge instead of replace.
				if (F == null)
					F = new f();
				paramByteBufferInput.a(F);
				break;
			case 312:
				G = Long.valueOf(paramByteBufferInput.e());
				break;
			case 320:
				H = Long.valueOf(paramByteBufferInput.e());
				break;
			case 328:
				I = Long.valueOf(paramByteBufferInput.e());
				break;
			case 336:
				J = Long.valueOf(paramByteBufferInput.e());
				break;
			case 346:
				// repeated field: append the newly read entries to the existing ones
				int count = aem.b(paramByteBufferInput, 346);
				int index;
				if (K == null)
					index = 0;
				else
					index = K.length;
				// count is the number of entries to read here, e.g. 2 existing plus 3 new gives 5
				// slots, with slots 2 to 4 read.
				e[] entries = new e[count + index];
				if (index != 0)
					System.arraycopy(K, 0, entries, 0, index);
				while (index < -1 + entries.length)
				{
					entries[index] = new e();
					paramByteBufferInput.a(entries[index]);
					// The tag before each further entry is read and discarded, since count already
					// covers it.
					paramByteBufferInput.a();
					index++;
				}
				// The last entry is read without consuming the following tag, because the outer
				// loop reads that next.
				entries[index] = new e();
				paramByteBufferInput.a(entries[index]);
				K = entries;
				break;
			// 1610 = 201*8+2, the length-delimited field 201.
			case 1610:
				if (R == null)
					R = new g();
				paramByteBufferInput.a(R);
				break;
			}
		}
	}

	/**
	 * Fields are written in ascending field number. b() must test exactly the same conditions, or
	 * the size used for length prefixes will not match the bytes written.
	 */
	@Override
	public void a(aeb paramByteBufferOutput) throws aec
	{
		if (a != null)
			paramByteBufferOutput.a(1, a);
		if (b != null)
			paramByteBufferOutput.a(2, b);
		if (c != null)
			paramByteBufferOutput.b(3, c.longValue());
		if (d != null)
			paramByteBufferOutput.b(4, d.longValue());
		if (e != null)
			paramByteBufferOutput.b(5, e.longValue());
		if (f != null)
			paramByteBufferOutput.b(6, f.longValue());
		if (g != null)
			paramByteBufferOutput.b(7, g.longValue());
		if (h != null)
			paramByteBufferOutput.b(8, h.longValue());
		if (i != null)
			paramByteBufferOutput.b(9, i.longValue());
		if (j != null)
			paramByteBufferOutput.b(10, j.longValue());
		if (k != null)
			paramByteBufferOutput.b(11, k.longValue());
		if (l != null)
			paramByteBufferOutput.b(12, l.longValue());
		if (m != null)
			paramByteBufferOutput.a(13, m);
		if (n != null)
			paramByteBufferOutput.b(14, n.longValue());
		if (o != null)
			paramByteBufferOutput.b(15, o.longValue());
		if (p != null)
			paramByteBufferOutput.b(16, p.longValue());
		if (q != null)
			paramByteBufferOutput.b(17, q.longValue());
		if (r != null)
			paramByteBufferOutput.b(18, r.longValue());
		if (s != null)
			paramByteBufferOutput.b(19, s.longValue());
		if (t != null)
			paramByteBufferOutput.b(20, t.longValue());
		if (L != null)
			paramByteBufferOutput.b(21, L.longValue());
		if (u != null)
			paramByteBufferOutput.b(22, u.longValue());
		if (v != null)
			paramByteBufferOutput.b(23, v.longValue());
		if (M != null)
			paramByteBufferOutput.a(24, M);
		if (Q != null)
			paramByteBufferOutput.b(25, Q.longValue());
		if (N != null)
			paramByteBufferOutput.a(26, N.intValue());
		if (w != null)
			paramByteBufferOutput.a(27, w);
		if (O != null)
			paramByteBufferOutput.a(28, O.booleanValue());
		if (x != null)
			paramByteBufferOutput.a(29, x);
		if (P != null)
			paramByteBufferOutput.a(30, P);
		if (y != null)
			paramByteBufferOutput.b(31, y.longValue());
		if (z != null)
			paramByteBufferOutput.b(32, z.longValue());
		if (A != null)
			paramByteBufferOutput.b(33, A.longValue());
		if (B != null)
			paramByteBufferOutput.a(34, B);
		if (C != null)
			paramByteBufferOutput.b(35, C.longValue());
		if (D != null)
			paramByteBufferOutput.b(36, D.longValue());
		if (E != null)
			paramByteBufferOutput.b(37, E.longValue());
		if (F != null)
			paramByteBufferOutput.a(38, F);
		if (G != null)
			paramByteBufferOutput.b(39, G.longValue());
		if (H != null)
			paramByteBufferOutput.b(40, H.longValue());
		if (I != null)
			paramByteBufferOutput.b(41, I.longValue());
		if (J != null)
			paramByteBufferOutput.b(42, J.longValue());
		// Null entries in K are skipped both here and in b().
		if ((K != null) && (K.length > 0))
			for (int index = 0; index < K.length; index++)
			{
				e entry = K[index];
				if (entry != null)
					paramByteBufferOutput.a(43, entry);
			}
		if (R != null)
			paramByteBufferOutput.a(201, R);
		super.a(paramByteBufferOutput);
	}

	@Override
	protected int b()
	{
		// Starts from the base class's size, and each term mirrors a condition in a(aeb).
		int size = super.b();
		if (a != null)
			size += aeb.b(1, a);
		if (b != null)
			size += aeb.b(2, b);
		if (c != null)
			size += aeb.d(3, c.longValue());
		if (d != null)
			size += aeb.d(4, d.longValue());
		if (e != null)
			size += aeb.d(5, e.longValue());
		if (f != null)
			size += aeb.d(6, f.longValue());
		if (g != null)
			size += aeb.d(7, g.longValue());
		if (h != null)
			size += aeb.d(8, h.longValue());
		if (i != null)
			size += aeb.d(9, i.longValue());
		if (j != null)
			size += aeb.d(10, j.longValue());
		if (k != null)
			size += aeb.d(11, k.longValue());
		if (l != null)
			size += aeb.d(12, l.longValue());
		if (m != null)
			size += aeb.b(13, m);
		if (n != null)
			size += aeb.d(14, n.longValue());
		if (o != null)
			size += aeb.d(15, o.longValue());
		if (p != null)
			size += aeb.d(16, p.longValue());
		if (q != null)
			size += aeb.d(17, q.longValue());
		if (r != null)
			size += aeb.d(18, r.longValue());
		if (s != null)
			size += aeb.d(19, s.longValue());
		if (t != null)
			size += aeb.d(20, t.longValue());
		if (L != null)
			size += aeb.d(21, L.longValue());
		if (u != null)
			size += aeb.d(22, u.longValue());
		if (v != null)
			size += aeb.d(23, v.longValue());
		if (M != null)
			size += aeb.b(24, M);
		if (Q != null)
			size += aeb.d(25, Q.longValue());
		if (N != null)
			size += aeb.b(26, N.intValue());
		if (w != null)
			size += aeb.b(27, w);
		if (O != null)
			size += aeb.b(28, O.booleanValue());
		if (x != null)
			size += aeb.b(29, x);
		if (P != null)
			size += aeb.b(30, P);
		if (y != null)
			size += aeb.d(31, y.longValue());
		if (z != null)
			size += aeb.d(32, z.longValue());
		if (A != null)
			size += aeb.d(33, A.longValue());
		if (B != null)
			size += aeb.b(34, B);
		if (C != null)
			size += aeb.d(35, C.longValue());
		if (D != null)
			size += aeb.d(36, D.longValue());
		if (E != null)
			size += aeb.d(37, E.longValue());
		if (F != null)
			size += aeb.c(38, F);
		if (G != null)
			size += aeb.d(39, G.longValue());
		if (H != null)
			size += aeb.d(40, H.longValue());
		if (I != null)
			size += aeb.d(41, I.longValue());
		if (J != null)
			size += aeb.d(42, J.longValue());
		if ((K != null) && (K.length > 0))
			for (int index = 0; index < K.length; index++)
			{
				e entry = K[index];
				if (entry != null)
					size += aeb.c(43, entry);
			}
		if (R != null)
			size += aeb.c(201, R);
		return size;
	}

	/**
	 * Generic merge entry point that returns the same object as a(aea).
	 */
	@Override
	public aej b(aea paramByteBufferInput)
			throws aei, UnsupportedEncodingException
	{
		return a(paramByteBufferInput);
	}
}
