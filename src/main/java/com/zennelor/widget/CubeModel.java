/*
 * Draws a textured cube with the fixed-function OpenGL ES 1.x API by reusing one 2-by-2 square.
 * Each face is those four vertices, rotated and then pushed 1 unit out from the origin. The
 * constructor copies vertex and texture coordinates into direct buffers once. draw points GL at
 * them as client arrays and turns off the state it enabled. loadTexture, run on the GL thread,
 * replaces the single texture with a raw image resource chosen by index. draw binds no texture
 * itself.
 */
package com.zennelor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.zennelor.mentalcommandsapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class CubeModel {
	private FloatBuffer vertexBuffer;
	private FloatBuffer texCoordBuffer;

	/**
	 * One square in the z=0 plane, ordered for a triangle strip so that both triangles wind
	 * counter-clockwise as seen from +z, which draw treats as the front.
	 */
	private float cubeVertices[] = {
			-1.0f, -1.0f,  0.0f,
			1.0f, -1.0f,  0.0f,
			-1.0f,  1.0f,  0.0f,
			1.0f,  1.0f, 0.0f,
	};

	/**
	 * Vertex (-1,-1) gets t=1 and (-1,1) gets t=0. GLUtils uploads the bitmap's top row at t=0, so
	 * the image shows upright.
	 */
	float[] texCoords = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

	public CubeModel() {

		// 4 bytes per float, times 6: 12 floats give 288 bytes.
		ByteBuffer buf = ByteBuffer.allocateDirect(cubeVertices.length * 4 * 6);
		// GL reads the raw bytes, so they must be in the platform's native order.
		buf.order(ByteOrder.nativeOrder());

		vertexBuffer = buf.asFloatBuffer();
		vertexBuffer.put(cubeVertices);
		// put leaves the position after the data; rewinding makes GL start at the first vertex.
		vertexBuffer.position(0);

		buf = ByteBuffer.allocateDirect(texCoords.length * 4 * 6);
		buf.order(ByteOrder.nativeOrder());
		texCoordBuffer = buf.asFloatBuffer();
		// Six copies of the 8 coordinates, 48 floats, fill the 192-byte buffer exactly.
		for (int i = 0; i < 6; i++) {
			texCoordBuffer.put(texCoords);
		}
		texCoordBuffer.position(0);
	}

	public void draw(GL10 gl) {
		// Counter-clockwise is the front and back faces are culled, so a face seen from inside the
		// cube is skipped.
		gl.glFrontFace(GL10.GL_CCW);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glCullFace(GL10.GL_BACK);

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);

		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);


		//Front
		gl.glPushMatrix();
		gl.glTranslatef(0.0f, 0.0f, 1.0f);
		for (int i = 0; i < 6; i++) {
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 4 * i, 4);
		}
		gl.glPopMatrix();
		
		//Left
		gl.glPushMatrix();
		gl.glRotatef(270f, 0f, 1f, 0f);
		// Rotate first, then translate along the rotated z, so the square lands on a face. Push
		// and pop leave the caller's matrix unchanged.
		gl.glTranslatef(0.0f, 0.0f, 1.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
		
		// Back
		gl.glPushMatrix();
		gl.glRotatef(180f, 0f, 1f, 0f);
		gl.glTranslatef(0.0f, 0.0f, 1.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
		
		// Right
		gl.glPushMatrix();
		gl.glRotatef(90f, 0f, 1f, 0f);
		gl.glTranslatef(0.0f, 0.0f, 1.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
		
		// Top
		gl.glPushMatrix();
		gl.glRotatef(270f, 1f, 0f, 0f);
		gl.glTranslatef(0.0f, 0.0f, 1.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();

		// Bottom
		gl.glPushMatrix();
		gl.glRotatef(90f, 1f, 0f, 0f);
		gl.glTranslatef(0.0f, 0.0f, 1.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();

		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		gl.glDisable(GL10.GL_CULL_FACE);
	}

	/**
	 * Holds the one texture name this model owns; 0 means none has been generated yet.
	 */
	int[] textureIds = new int[1];
	public void loadTexture(GL10 gl, Context context, int textureIndex) {
		// The previous texture is deleted before a new name is generated and bound, so textureIds
		// holds the only one. Call this on the GL thread with a current context.
		if (textureIds[0] != 0) {
			gl.glDeleteTextures(1, textureIds, 0);
		}
		gl.glGenTextures(1, textureIds, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D,
				GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D,
				GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		InputStream is = null;

		// Only textureIndex 0 to 10 opens a stream. Any other value leaves is null, and is.close()
		// then throws NullPointerException.
		switch (textureIndex) {
		case 0:
			is = context.getResources().openRawResource(
					R.raw.box0);
			break;

		case 1:
			is = context.getResources().openRawResource(
					R.raw.box10);
			break;

		case 2:
			is = context.getResources().openRawResource(
					R.raw.box20);
			break;
			
		case 3: 
			is = context.getResources().openRawResource(
					R.raw.box30);
			break;
			
		case 4:
			is = context.getResources().openRawResource(
					R.raw.box40);
			break;
			
		case 5:
			is = context.getResources().openRawResource(
					R.raw.box50);
			break;

		case 6:
			is = context.getResources().openRawResource(
					R.raw.box60);
			break;
			
		case 7: 
			is = context.getResources().openRawResource(
					R.raw.box70);
			break;
			
		case 8:
			is = context.getResources().openRawResource(
					R.raw.box80);
			break;
			
		case 9:
			is = context.getResources().openRawResource(
					R.raw.box90);
			break;
			
		case 10:
			is = context.getResources().openRawResource(
					R.raw.box100);
			break;
		}

		Bitmap bitmap;
		try {
			bitmap = BitmapFactory.decodeStream(is);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}

		// Uploads the bitmap as level 0 of the bound texture. GL keeps its own copy, so the bitmap
		// is recycled right after.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);

		bitmap.recycle();
	}

}
