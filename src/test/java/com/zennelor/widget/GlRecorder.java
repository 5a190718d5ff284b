package com.zennelor.widget;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/** Draws frames of a renderer on a GL10 that records the arguments of one of its calls. */
public final class GlRecorder {

	/** The arguments of each call to method during one frame. */
	public static List<float[]> frame(GLRenderer renderer, String method) {
		List<float[]> calls = new ArrayList<>();
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, called, args) -> {
					if (called.getName().equals(method)) {
						float[] values = new float[args.length];
						for (int i = 0; i < args.length; i++) {
							values[i] = (Float) args[i];
						}
						calls.add(values);
					}
					return null;
				});
		renderer.onDrawFrame(gl);
		return calls;
	}
}
