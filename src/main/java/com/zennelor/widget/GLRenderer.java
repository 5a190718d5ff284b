package com.zennelor.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**Renderer to handle the rendering of the cube*/
public class GLRenderer implements GLSurfaceView.Renderer {
	
	private CubeModel cube;
	private Context context;
	
	private float translateZ = -10.0f;//position of cube
	/**
	 * Starts at 1 so the rotation axis is (0,1,0) until a spin method sets another.
	 */
	private float rotationY = 1;//axial movement		
	
	private float translateX;
	private float translateY;
	
	/**
	 * Static, so the angle and its step are shared by all instances and outlive any one renderer.
	 * spinAngle is the accumulated angle in degrees passed to glRotatef.
	 */
	private static float spinAngle = 30.0f;
	/**
	 * spinStep is the per-frame step added to that angle.
	 */
	private static float spinStep = 0.0f;
	
	//axis of rotation, default Y
	private float rotationX;
	private float rotationZ;
	
	//movement speed per frame
	private float moveZSpeed;
	private float moveXSpeed;
	private float moveYSpeed;
	
	//DecimalFormat
	private DecimalFormat decimalFormat;
	private DecimalFormat decimalFormatShort;
	
	//textureIndex indicate which texture to apply to cube
	private int textureIndex;
	/**
	 * The texture actually loaded. onSurfaceCreated loads texture 1 and sets it here, so the next
	 * frame loads textureIndex's texture when it differs.
	 */
	private int appliedTextureIndex;
	
	//constructor
	public GLRenderer(Context ctx) {
		context = ctx;		
		cube = new CubeModel();		
		
		//setup DecimalFormat
		decimalFormat = new DecimalFormat("#.##"); //to 2 decimal places		
		decimalFormatShort = new DecimalFormat("#.#"); //to 1 decimal place	
		//set dot separator for all locale
		DecimalFormatSymbols df = new DecimalFormatSymbols();
		// Float.valueOf accepts only '.', so comma locales would throw NumberFormatException when
		// formatted values are parsed back.
		df.setDecimalSeparator('.');
		decimalFormat.setDecimalFormatSymbols(df);
		decimalFormatShort.setDecimalFormatSymbols(df);
		//sets position of cube
		translateX = Float.valueOf(decimalFormat.format(0));
		translateY = Float.valueOf(decimalFormat.format(0));
		translateZ = Float.valueOf(decimalFormat.format(-10));
	}
	
	/***
	 * Set the axial rotation of cube
	 * @param x
	 * @param y
	 * @param z
	 */
	private void setRotationAxis(float x,float y,float z) {
		rotationX = x;
		rotationY = y;
		rotationZ = z;
	}
	
	//move the cube along each axis; an axis with zero speed
	//brings the cube back to its center
	private void updatePosition() {
		//handle x axis
		if (moveXSpeed>0) {			
			// Values are compared after rounding to 2 decimals. The cube advances while below 5
			// and is then clamped to 4, so 4 is the real edge. For example, 3.8 + 0.5 becomes 4.0.
			if (Float.valueOf(decimalFormat.format(translateX))<Float.valueOf(decimalFormat.format(5))) translateX+=moveXSpeed;
			if (translateX>4.0f) translateX = 4.0f;//boundary
		}
		else if (moveXSpeed<0) {			
			if (Float.valueOf(decimalFormat.format(translateX))>Float.valueOf(decimalFormat.format(-5))) translateX+=moveXSpeed;
			if (translateX<-4.0f) translateX = -4.0f;//boundary
		}
		else {			
			// With zero speed the cube steps 0.1 per frame toward the center. Rounding to one
			// decimal first stops float drift: 0.30000001 becomes 0.3, then 0.2, 0.1 and exactly
			// 0.
			translateX = Float.valueOf(decimalFormatShort.format(translateX));
			if (Float.valueOf(decimalFormat.format(translateX)) < Float.valueOf(decimalFormat.format(0))) {				
				translateX+=0.1;//increase translate
			}
			else if (Float.valueOf(decimalFormat.format(translateX)) > Float.valueOf(decimalFormat.format(0))) {				
				translateX-=0.1;//decrease translate
			}
			else {
				translateX = 0.0f;
			}
		}
		
		//handle Y axis
		if (moveYSpeed>0) {			
			if (Float.valueOf(decimalFormat.format(translateY))<Float.valueOf(decimalFormat.format(5))) translateY+=moveYSpeed;			
			if (translateY>4.0f) translateY = 4.0f;//boundary
		}
		else if (moveYSpeed<0) {			
			if (Float.valueOf(decimalFormat.format(translateY))>Float.valueOf(decimalFormat.format(-5))) translateY+=moveYSpeed;
			if (translateY<-4.0f) translateY = -4.0f;//boundary
		}
		else {			
			translateY = Float.valueOf(decimalFormatShort.format(translateY));
			if (Float.valueOf(decimalFormat.format(translateY)) < Float.valueOf(decimalFormat.format(0))) {				
				translateY+=0.1;//increase translate
			}
			else if (Float.valueOf(decimalFormat.format(translateY)) > Float.valueOf(decimalFormat.format(0))) {				
				translateY-=0.1;//decrease translate
			}
			else {
				translateY = 0.0f;
			}
		}		
		
		//handle Z axis
		if (moveZSpeed>0) {			
			// Z has no clamp. Steps stop once past -3 toward the camera or -17 away from it, so
			// overshoot is at most one step.
			if (Float.valueOf(decimalFormat.format(translateZ))<Float.valueOf(decimalFormat.format(-3))) translateZ+=moveZSpeed;
		}
		else if (moveZSpeed<0) {			
			if (Float.valueOf(decimalFormat.format(translateZ))>Float.valueOf(decimalFormat.format(-17))) translateZ+=moveZSpeed;
		}
		else {			
			translateZ = Float.valueOf(decimalFormatShort.format(translateZ));
			// Z returns to -10, the starting depth, instead of 0.
			if (Float.valueOf(decimalFormat.format(translateZ)) < Float.valueOf(decimalFormat.format(-10))) {				
				translateZ+=0.1;//increase translate
			}
			else if (Float.valueOf(decimalFormat.format(translateZ)) > Float.valueOf(decimalFormat.format(-10))) {				
				translateZ-=0.1;//decrease translate
			}
			else {
				translateZ = -10.0f;
			}
		}		
	}
		
	/**Gradually slow the spin down to a stop*/
	public void slowDownSpin() {
		// Brings the per-frame step 0.1 closer to zero per call from either sign. For example,
		// 0.25 becomes 0.15, then 0.05, then 0.
		if (spinStep>0) {
			if (spinStep-0.1>=0) {
				spinStep = (float)(spinStep-0.1);
			}
			else
				spinStep = 0.0f;
		}
		else {
			if (spinStep+0.1<=0) {
				spinStep = (float)(spinStep+0.1);
			}
			else
				spinStep = 0.0f;
		}
	}
	
	/**
	 * Move the cube away from the camera
	 * @param power from 0 to 1
	 */
	public void pushAway(float power) {
		//cube should move from -10 to -17
		float speed = Float.valueOf(decimalFormat.format(power/2));
		// Speed is half the power, rounded to 2 decimals. For example, power 0.5 moves -0.25 per
		// frame. The zeroed axes drift back to center.
		moveZSpeed = -speed;
		moveXSpeed = Float.valueOf(decimalFormat.format(0));
		moveYSpeed = Float.valueOf(decimalFormat.format(0));
		// Every move command resets the texture request to index 0.
		textureIndex = 0;
	}
	
	/**
	 * Move the cube toward the camera
	 * @param power from 0 to 1
	 */
	public void pullCloser(float power) {
		//cube should move from -10 to -3
		float speed = Float.valueOf(decimalFormat.format(power/2));
		moveZSpeed = speed;
		moveXSpeed = Float.valueOf(decimalFormat.format(0));
		moveYSpeed = Float.valueOf(decimalFormat.format(0));
		textureIndex = 0;
	}
	
	/**Stop spinning and moving*/
	public void resetMovement() {		
		spinStep = 0.0f;
		// Stops the angle step at once, unlike slowDownSpin. The current angle is kept.
		moveZSpeed = Float.valueOf(decimalFormat.format(0));
		moveXSpeed = Float.valueOf(decimalFormat.format(0));
		moveYSpeed = Float.valueOf(decimalFormat.format(0));
		if (textureIndex!=0)
			textureIndex = 0;
	}
	
	/**
	 * Move cube to the left
	 * @param power from 0-1
	 */
	public void moveLeft(float power) {
		float speed = Float.valueOf(decimalFormat.format(power/2));
		moveXSpeed = -speed;
		// The chained assignment zeroes Y and Z, so only X moves while the others recenter.
		moveYSpeed = moveZSpeed = Float.valueOf(decimalFormat.format(0));
		textureIndex = 0;
	}
		
	/**Move cube to the right 
	 * @param power from 0-1
	 */
	public void moveRight(float power) {
		float speed = Float.valueOf(decimalFormat.format(power/2));
		moveXSpeed = speed;
		moveYSpeed = moveZSpeed = Float.valueOf(decimalFormat.format(0));
		textureIndex = 0;
	}
	
	public void moveDown(float power) {		
		//cube moves down
		float speed = Float.valueOf(decimalFormat.format(power/2));
		moveYSpeed = -speed;
		moveXSpeed = moveZSpeed = Float.valueOf(decimalFormat.format(0));
		textureIndex = 0;
	}
	
	/**
	 * Cube moves up
	 * @param power from 0 to 1
	 */
	public void moveUp(float power) {
		float speed = Float.valueOf(decimalFormat.format(power/2));
		moveYSpeed = speed;
		moveXSpeed = moveZSpeed = Float.valueOf(decimalFormat.format(0));
		textureIndex = 0;
	}
	
	/**
	 * Spin around the z axis
	 * @param power from 0 to 1
	 */
	public void spinZ(float power) {
		setRotationAxis(0,0,1);//set rotation along z axis
		// The step is 3 degrees times power, so 0.5 adds 1.5 degrees per frame. Spin methods leave
		// movement and texture alone.
		spinStep = 3*power;
	}
	
	public void spinZReverse(float power) {
		setRotationAxis(0,0,1);//set rotation along z axis
		spinStep = -3*power;
	}
	
	public void spinX(float power) {
		setRotationAxis(1,0,0);//set rotation along x axis
		spinStep = 3*power;
	}
	
	public void spinXReverse(float power) {
		setRotationAxis(1,0,0);//set rotation along x axis
		spinStep = -3*power;
	}
	
	public void spinY(float power) {		
		setRotationAxis(0,1,0);//set rotation along y axis
		spinStep = 3*power;
	}
	
	public void spinYReverse(float power) {		
		setRotationAxis(0,1,0);//set rotation along y axis
		spinStep = -3*power;
	}
	
	/**
	 * Set the texture for the face of cube
	 * @param power from 0 to 1, to change the texture index
	 */
	public void setTextureLevel(float power) {
		// Truncates: 0.37 gives 3, 0.99 gives 9 and 1.0 gives 10.
		textureIndex = (int)(10*power);
	}
		
	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		
		updatePosition();
		
		// Loads only on change, and here because the GL context is current only inside renderer
		// callbacks.
		if (appliedTextureIndex!=textureIndex) {
			cube.loadTexture(gl, context, textureIndex);
			appliedTextureIndex = textureIndex;
		}
		
		// The modelview is rebuilt each frame, so translation is not cumulative and the running
		// angle lives in spinAngle.
		gl.glLoadIdentity();
		
		gl.glTranslatef(translateX, translateY, translateZ);
		
		// Rotating after translating spins the cube about its own center at its current position.
		gl.glRotatef(spinAngle, rotationX,rotationY,rotationZ);
		
		cube.draw(gl);
				
		// The angle advances after drawing, so a new step first shows on the next frame.
		spinAngle += spinStep;
	}
	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// Avoids dividing by zero in the aspect ratio.
		if(height==0) height = 1;
		
		gl.glViewport(0, 0, width, height);
		
		float ratio = (float)width/height;
		
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		
		// The clip range 0.1 to 100 covers the cube's Z travel from -3 to -17.
		GLU.gluPerspective(gl, 45.0f, ratio, 0.1f, 100.0f);
		
		//set position of camera
		GLU.gluLookAt(gl, 0.0f, 3.0f, 0.0f, 0.0f, 0.0f, -10.0f, 0.0f, 1.0f, 0.0f);
		
		// gluLookAt went into the projection matrix, so the per-frame modelview reset keeps the
		// camera.
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glClearDepthf(1.0f);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		
		// Runs on every surface creation, which reloads the texture after the GL context is
		// recreated.
		cube.loadTexture(gl, context, 1);
		appliedTextureIndex = 1;
		gl.glEnable(GL10.GL_TEXTURE_2D);//texture
	}
}
