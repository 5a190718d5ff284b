/*
 * Builds a translucent, non-cancelable dialog from the dialog_status_signal layout and fills its
 * status area with a SignalStatusView and four head images. Touches on the horizontal scroll view
 * go to CancelTouchAction, and touches on the outer layout go to DismissTouchAction. Scroll events
 * from the headset guide reach onScroll, which after three consecutive clamped scrolls posts
 * message 1 to SignalHandler, and SignalHandler cancels the dialog. All views are built in the
 * constructor, so show() can be called right after construction.
 */
package com.zennelor.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennelor.mentalcommandsapp.R;

public class SignalDialog implements ScrollListener{

	Dialog dialog;
	RelativeLayout container;
	RelativeLayout.LayoutParams containerParams;
	ScrollViewExt headsetGuide;
	HorizontalScrollView scrollView;
	public SignalStatusView signalView;
	public TextView connectedText, signalPercent;
	public RelativeLayout signalBar1, signalBar2, signalBar3, signalBar4, signalBar5;
	Context context;
	/**
	 * Counts consecutive vertically clamped scroll events. onScroll resets it after the third such
	 * event and whenever a scroll is not clamped.
	 */
	int scrollCount = 0;
	/**
	 * SignalHandler's constructor implicitly calls the no-argument Handler constructor, which
	 * binds to the Looper of the creating thread, so a SignalDialog must be built on a thread that
	 * has a Looper.
	 */
	private Handler handler = new SignalHandler(this);
	
	
	public SignalDialog(Context cx){
		context = cx;
		setupViews(context);
	}
	
	private void setupViews(Context context){
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);	      
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_status_signal);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SignalAnimation;
        // With cancelable set to false, the back key does not close the dialog, and closing is
        // left to the touch actions, SignalHandler and dismiss().
        dialog.setCancelable(false);
        
        LinearLayout allLayout = (LinearLayout) dialog.findViewById(R.id.reAll);
        LinearLayout statusLayout = (LinearLayout) dialog.findViewById(R.id.liStatus);
        connectedText = (TextView) dialog.findViewById(R.id.tvConnectedOrNot);
        signalPercent = (TextView) dialog.findViewById(R.id.tvSignalPer);
        signalBar1 = (RelativeLayout) dialog.findViewById(R.id.reSignal1);
        signalBar2 = (RelativeLayout) dialog.findViewById(R.id.reSignal2);
        signalBar3 = (RelativeLayout) dialog.findViewById(R.id.reSignal3);
        signalBar4 = (RelativeLayout) dialog.findViewById(R.id.reSignal4);
        signalBar5 = (RelativeLayout) dialog.findViewById(R.id.reSignal5);
        headsetGuide = (ScrollViewExt) dialog.findViewById(R.id.guideHeadset);
        headsetGuide.setScrollViewListener(this);
        scrollView = (HorizontalScrollView) dialog.findViewById(R.id.scrollView);
        scrollView.setOnTouchListener(new CancelTouchAction(this));
        
        WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    Display d = w.getDefaultDisplay();
	    // SignalStatusView gets the screen width in pixels minus 350, so 1080 becomes 730.
	    int deviceWidth = (context.getResources().getDisplayMetrics().widthPixels) - 350;
	    signalView = new SignalStatusView(context, deviceWidth);
	    container = new RelativeLayout(context);
        container.setLayoutParams(new RelativeLayout.LayoutParams(d.getWidth(), 1000));
        containerParams = new RelativeLayout.LayoutParams(d.getWidth(), 1000);
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        signalView.setLayoutParams(containerParams);
        container.addView(signalView, containerParams);
        // Image height scales deviceWidth by 800/950: 730 / 950 * 800 = 614.7, which the int cast
        // truncates to 614.
        RelativeLayout.LayoutParams paramsImage = new RelativeLayout.LayoutParams(d.getWidth(), (int) (deviceWidth/950f *800));
        paramsImage.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        
        RelativeLayout rlImage1 = new RelativeLayout(context);
        rlImage1.setLayoutParams(paramsImage);
        ImageView iv1 = new ImageView(context);
        // A single paramsImage instance is shared by rlImage1 and all four ImageViews, so editing
        // it changes every one of them.
        iv1.setLayoutParams(paramsImage);
        iv1.setImageResource(R.drawable.head_new_1);
        rlImage1.addView(iv1);
        
        RelativeLayout rlImage2 = new RelativeLayout(context);
        rlImage2.setGravity(Gravity.CENTER);
        ImageView iv2 = new ImageView(context);
        iv2.setImageResource(R.drawable.head_new_2);
        iv2.setLayoutParams(paramsImage);
        rlImage2.addView(iv2, paramsImage);
        
        RelativeLayout rlImage3 = new RelativeLayout(context);
        rlImage3.setGravity(Gravity.CENTER);
        ImageView iv3 = new ImageView(context);
        iv3.setImageResource(R.drawable.head_new_3);
        iv3.setLayoutParams(paramsImage);
        rlImage3.addView(iv3, paramsImage);
        
        RelativeLayout rlImage4 = new RelativeLayout(context);
        rlImage4.setGravity(Gravity.CENTER);
        ImageView iv4 = new ImageView(context);
        iv4.setImageResource(R.drawable.head_new_4);
        iv4.setLayoutParams(paramsImage);
        rlImage4.addView(iv4, paramsImage);
       
        // Views stack in the status layout in the order they are added: the signal container
        // first, then head images 1 to 4.
        statusLayout.addView(container);
        statusLayout.addView(rlImage1);
        statusLayout.addView(rlImage2);
        statusLayout.addView(rlImage3);
        statusLayout.addView(rlImage4);
        
        allLayout.setOnTouchListener(new DismissTouchAction(this));
	}
	
	public void show(){
		if(dialog != null){
			dialog.show();
		}
	}

	public void dismiss(){
		if(dialog != null){
			dialog.dismiss();
		}
	}

	// Three consecutive vertically clamped scrolls past the top close the dialog.
	@Override
	public void onScroll(ScrollViewExt scrollView, int x, int y, boolean clampedX,
			boolean clampedY) {
		// Only a clamped scroll with y other than 0 counts. A clamped scroll at y == 0 neither
		// counts nor resets, while an unclamped one resets, so three clamped scrolls at y = 120 in
		// a row send the message once and restart the count.
		if(clampedY && y != 0){
			scrollCount ++;
			if(scrollCount == 3){
				scrollCount = 0;
				try{
					// Message code 1 is the code SignalHandler acts on, so the cancel runs from
					// the handler's queue rather than inside this callback.
					handler.sendMessage(handler.obtainMessage(1));
				}catch(Exception ex){
					
				}
			}
		}else{
			if(!clampedY){
				scrollCount = 0;
			}
		}
	}

	
	
}
