/*
 * Draws a head image, one contact-quality image per channel and a reference marker, all placed
 * from fixed design coordinates scaled to the width passed to the constructor. The constructor
 * decodes every bitmap and computes each source and destination rectangle once. onDraw only picks
 * which bitmap goes in each slot, using the levels in signal and the static
 * ConnectionManager.connected flag. setStatus swaps in a new level array and redraws. Touching a
 * channel's rectangle shows a toast with that channel's name.
 */
package com.zennelor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zennelor.connection.ConnectionManager;
import com.zennelor.mentalcommandsapp.R;

public class SignalStatusView extends View {
	
	private Bitmap[][] refBitmaps;
	private Rect refSrc;
	private Rect refDst;
	private Bitmap headBitmap;
	private Rect headSrc;
	private Rect headDst;

	private Bitmap[][] channelBitmaps;
	private Rect[] channelSrcs;
	
	private Rect[] channelDsts;
	private Context context;
	/**
	 * Design coordinates are shifted by these offsets. channelXs and channelYs hold the centre of
	 * each channel image; for example, AF3 sits at (248-40, 335-240) = (208, 95).
	 */
	int offsetX=40;
	int offsetY=240;
	private float channelXs[] ={248-offsetX, 469-offsetX, 100-offsetX, 613-offsetX, 360-offsetX};
	private float channelYs[] ={335-offsetY, 335-offsetY, 648-offsetY, 648-offsetY, 1010-offsetY};

	private float headX = 100-offsetX;
	private float headY = 760-offsetY;
	/**
	 * Replaced in the constructor by width / 950.
	 */
	private float scale = 0.5f;

	/**
	 * Design sizes per channel, in the order AF3, AF4, T7, T8, Pz used by the touch labels.
	 */
	private int[] channelWidths = {98, 98, 57, 59, 106};
	private int[] channelHeights = {64, 63, 104, 104, 58};

	private int refWidth = 35;
	private int refHeight = 35;

	/**
	 * Holds one level per channel. onDraw writes clamped values back into this array. setStatus
	 * stores the caller's array itself, so the clamping also reaches the caller's array.
	 */
	public int []signal = {0, 0, 0, 0, 0};

	Paint paint;

	public int[] getSignal() {
		return signal;
	}
	
	public 	SignalStatusView(Context context, int width) {
		super(context);

		this.context = context;
		
		headBitmap = BitmapFactory.decodeResource(
				context.getResources(), R.drawable.head_insight);
		
		paint = new Paint();
		paint.setARGB(255, 255, 255, 255);
		paint.setTextAlign(Paint.Align.CENTER);
		Typeface tf = Typeface.create(Typeface.createFromAsset(this.context.getAssets(), "fonts/avenirbook.otf"), Typeface.NORMAL);
		paint.setTypeface(tf);
		paint.setTextSize(26); 
		
		// For example, a width of 475 gives 0.5. Every design coordinate and size is multiplied by
		// this value.
		scale = (float) width / 950.0f;
		
		Paint p0 = new Paint();
		p0.setColor(Color.parseColor("#659f1b"));
		
		Paint p1 = new Paint();
		p1.setColor(Color.YELLOW);
		
		Paint p2 = new Paint();
		p2.setColor(Color.parseColor("#fbaf5d"));
	
		Paint p3 = new Paint();
		p3.setColor(Color.RED);
		
		BitmapFactory.Options options = new BitmapFactory.Options(); 
        options.inJustDecodeBounds = false;   
        // Decodes each image at half width and height. The source rects use the decoded size, so
        // drawing still fills the scaled destinations.
        options.inSampleSize = 2;   

		// onDraw uses [0][0] when not connected, [0][1] when connected with levels summing to 0,
		// and [0][2] otherwise.
		refBitmaps = new Bitmap[1][3];
		refBitmaps[0][0] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.refnosignal, options);
		refBitmaps[0][1] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.refred, options);
		refBitmaps[0][2] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.refgreen, options);
		// Indexed [channel][level], with level 0 to 3.
		channelBitmaps = new Bitmap[5][4];
		
		channelBitmaps[0][0] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.f3_0, options);
		channelBitmaps[0][1] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.f3_1, options);
		channelBitmaps[0][2] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.f3_2, options);
		channelBitmaps[0][3] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.f3_3, options);
		
		channelBitmaps[1][0] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.f4_0, options);
		channelBitmaps[1][1] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.f4_1, options);
		channelBitmaps[1][2] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.f4_2, options);
		channelBitmaps[1][3] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.f4_3, options);
		
		channelBitmaps[2][0] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.t7_0, options);
		channelBitmaps[2][1] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.t7_1, options);
		channelBitmaps[2][2] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.t7_2, options);
		channelBitmaps[2][3] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.t7_3, options);
		
		channelBitmaps[3][0] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.t8_0, options);
		channelBitmaps[3][1] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.t8_1, options);
		channelBitmaps[3][2] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.t8_2, options);
		channelBitmaps[3][3] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.t8_3, options);
		
		channelBitmaps[4][0] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.pz_0, options);
		channelBitmaps[4][1] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.pz_1, options);
		channelBitmaps[4][2] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.pz_2, options);
		channelBitmaps[4][3] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.pz_3, options);

		// At scale 0.5, AF3's centre (208, 95) becomes (104, 47.5).
		for(int i=0; i<5; i++) {
			channelXs[i] *= scale;
			channelYs[i] *= scale;
		}

		headX *= scale;
		headY *= scale;

		headSrc = new Rect(0, 0, headBitmap.getWidth(), headBitmap.getHeight());
		// The head is drawn at the top-left, 630 by 784 design pixels, which is 315 by 392 at
		// scale 0.5.
		headDst = new Rect(0, 0, (int)(630*scale), (int)(784*scale));

		refSrc = new Rect(0, 0, refBitmaps[0][0].getWidth(), refBitmaps[0][0].getHeight());
		channelSrcs = new Rect[5];
		channelSrcs[0] = new Rect(0, 0, channelBitmaps[0][0].getWidth(), channelBitmaps[0][0].getHeight());
		channelSrcs[1] = new Rect(0, 0, channelBitmaps[1][0].getWidth(), channelBitmaps[1][0].getHeight());
		channelSrcs[2] = new Rect(0, 0, channelBitmaps[2][0].getWidth(), channelBitmaps[2][0].getHeight());
		channelSrcs[3] = new Rect(0, 0, channelBitmaps[3][0].getWidth(), channelBitmaps[3][0].getHeight());
		channelSrcs[4] = new Rect(0, 0, channelBitmaps[4][0].getWidth(), channelBitmaps[4][0].getHeight());

		
		// The reference marker is centred on (headX, headY). At scale 0.5 the centre is (30, 260)
		// and the size is 35*0.5 = 17.5. That gives left = (int)(30-8.75) = 21 and top = 251, and
		// adding (int)17.5 = 17 gives right 38 and bottom 268.
		int left = (int) (headX- refWidth*scale/2);
		int top = (int)(headY - refHeight*scale/2);
		int right = left+(int)(refWidth*scale);
		int bottom = top+(int)(refHeight*scale);
		refDst = new Rect(left, top, right, bottom);

		channelDsts = new Rect[5];
		for(int i=0; i<5; i++) {
			// Each channel is centred the same way. AF3 at 0.5 has centre (104, 47.5) and size 49
			// by 32, giving left (int)79.5 = 79, right 128, top 31 and bottom 63.
			left = (int) (channelXs[i]-channelWidths[i]*scale/2);
			top = (int)(channelYs[i] - channelHeights[i]*scale/2);
			right = left+(int)(channelWidths[i]*scale);
			bottom = top+(int)(channelHeights[i]*scale);
			channelDsts[i] = new Rect(left, top, right, bottom);
		}
	}
	

	@Override
	protected  void onDraw(Canvas canvas) {
		// Each draw sets the layout size to 630 by 800 design pixels (315 by 400 at scale 0.5),
		// centred horizontally. These are RelativeLayout params, so the centring rule only applies
		// inside a RelativeLayout parent.
		int w = (int)(630*scale);
		int h = (int)(800*scale);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);              
		this.setLayoutParams(lp);


		canvas.drawBitmap(headBitmap, headSrc, headDst, null);

		int x = (int)(canvas.getWidth()/2);
		// ascent is negative, so subtracting half of descent+ascent lowers the baseline and
		// centres the first line on the canvas. The second line sits 30 px below it.
		int y = (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2)) ;		
		canvas.drawText("Swipe left for", x, y, paint);
		y = y+30;
		canvas.drawText("fitting guide", x, y, paint);

		if(ConnectionManager.connected == false) {
			canvas.drawBitmap(refBitmaps[0][0], refSrc, refDst, null);
		} else {
			int totalSignal = 0;

			// The sum decides the marker: only a total of exactly 0 picks [0][1].
			for(int i=0; i<5; i++) {
				totalSignal += signal[i];
			}

			if(totalSignal == 0) {
				canvas.drawBitmap(refBitmaps[0][1], refSrc, refDst, null);
			} else {
				canvas.drawBitmap(refBitmaps[0][2], refSrc, refDst, null);
			}
		}

		for(int i=0; i<5; i++) {
			// Levels above 3 are capped in place. A negative level makes the index throw, and the
			// catch leaves that channel undrawn.
			if(signal[i] > 3)
			{
				signal[i] = 3;
			}
			
			try {
			canvas.drawBitmap(channelBitmaps[i][signal[i]], channelSrcs[i], channelDsts[i], null);
			} catch(Exception e) {
				
			}
		}

	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// getRawX and getRawY give screen coordinates, so each rectangle is moved by the
			// view's on-screen position before the hit test. Overlapping rectangles would each
			// show a toast.
			int x = (int)event.getRawX();
			int y = (int)event.getRawY();
			for(int i=0; i<channelDsts.length; i++) {
				Rect rc = new Rect(channelDsts[i]);

				int[] location = new int[2];
				getLocationOnScreen(location);	

				rc.offset(location[0], location[1]);
				if (rc.contains(x, y)) {
					android.util.Log.e("Test", "touch to " + i);
					String label = "";
					switch(i) {
					case 0:
						label = "AF3";						
						break;
					case 1:
						label = "AF4";
						break;
					case 2: 
						label = "T7";
						break;
					case 3: 
						label = "T8";
						break;
					case 4:
						label = "Pz";
						break;		
					}

					Toast.makeText(context, "Channel " + label, Toast.LENGTH_SHORT).show();
				}
			}

			invalidate();
			break;
		}


		// Returning true for every action keeps the gesture in this view, though only ACTION_DOWN
		// does anything.
		return true;
	}

	/**
	 * Stores the reference, not a copy. The array needs at least five entries because onDraw reads
	 * indexes 0 to 4.
	 */
	public void setStatus(int[] new_signal) {
		signal = new_signal;
		invalidate();
	}
}
