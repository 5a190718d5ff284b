/*
 * Draws frames of GLRenderer through GlRecorder and reads the first glTranslatef or glRotatef call
 * of each frame. Every call to position() or rotation() draws a frame, and so advances the motion.
 * The loops draw frames only to let moves reach their edges. A third test uses a proxy GL10 that
 * hands out texture names 1, 2, 3 and logs the generate and delete calls.
 */
package com.zennelor.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GLRendererTest {
	private final GLRenderer renderer = new GLRenderer(RuntimeEnvironment.getApplication());

	/**
	 * Gives x, y, z of the frame's first translation. Calling it draws one frame.
	 */
	private float[] position() {
		return GlRecorder.frame(renderer, "glTranslatef").get(0);
	}

	private float[] rotation() {
		return GlRecorder.frame(renderer, "glRotatef").get(0);
	}

	@Test
	public void movesStopAtTheirEdgesAndDriftBackToTheCentre() {
		renderer.pushAway(1f);
		// After pushAway(1), z is -10.5 on the first frame.
		assertArrayEquals(new float[] {0, 0, -10.5f}, position(), 0.001f);
		renderer.moveLeft(1f);
		for (int i = 0; i < 10; i++) {
			position();
		}
		// Eleven frames after moveLeft(1), x stops at the edge -4 and z has drifted back to -10.
		float[] left = position();
		assertEquals(-4f, left[0], 0.001f);
		assertEquals(-10f, left[2], 0.001f);
		renderer.moveUp(0.4f);
		// One frame after moveUp(0.4), y is 0.2 and x has moved from -4 to -3.9, toward the
		// centre.
		assertArrayEquals(new float[] {-3.9f, 0.2f, -10f}, position(), 0.001f);
		renderer.pullCloser(1f);
		for (int i = 0; i < 20; i++) {
			position();
		}
		// pullCloser(1) stops z at -3. The first frame after resetMovement moves it to -3.1.
		assertEquals(-3f, position()[2], 0.001f);
		renderer.resetMovement();
		assertEquals(-3.1f, position()[2], 0.001f);
	}

	@Test
	public void spinsTurnAboutTheirAxisAndSlowDown() {
		renderer.spinZReverse(0.5f);
		float start = rotation()[0];
		float[] next = rotation();
		// spinZReverse(0.5) turns the angle by -1.5 per frame about the z axis (0, 0, 1). After
		// spinX(1) and slowDownSpin, the turn is +2.9 about x.
		assertArrayEquals(new float[] {start - 1.5f, 0, 0, 1}, next, 0.001f);
		renderer.spinX(1f);
		renderer.slowDownSpin();
		float before = rotation()[0];
		assertArrayEquals(new float[] {before + 2.9f, 1, 0, 0}, rotation(), 0.001f);
		renderer.resetMovement();
		before = rotation()[0];
		// Once the movement is reset, the angle stays the same from frame to frame.
		assertEquals(before, rotation()[0], 0.001f);
	}

	@Test
	public void aNewTextureLevelDeletesThePreviousTexture() {
		List<String> calls = new ArrayList<>();
		// A counter that gives each glGenTextures call the next name.
		int[] names = {0};
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, called, args) -> {
					if (called.getName().equals("glGenTextures")) {
						((int[]) args[1])[0] = ++names[0];
					}
					if (called.getName().endsWith("Textures")) {
						calls.add(called.getName() + " " + ((int[]) args[1])[0]);
					}
					return null;
				});
		renderer.onSurfaceCreated(gl, null);
		renderer.setTextureLevel(0.5f);
		renderer.onDrawFrame(gl);
		renderer.setTextureLevel(0.7f);
		renderer.onDrawFrame(gl);
		// The texture names are generated as 1, 2, 3, and each name is deleted before the next one
		// is generated.
		assertEquals(Arrays.asList("glGenTextures 1", "glDeleteTextures 1", "glGenTextures 2",
				"glDeleteTextures 2", "glGenTextures 3"), calls);
	}
}
