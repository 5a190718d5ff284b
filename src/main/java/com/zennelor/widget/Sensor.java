/*
 * A compound layout that inflates R.layout.sensor into itself and keeps references to the five
 * channel signal bars and the sensor panels. setSignalLevel turns a level into a bar drawable.
 * requestRefresh posts message 1 to a SensorHandler built with this view, and that handler
 * receives it on its own thread.
 */
package com.zennelor.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zennelor.mentalcommandsapp.R;

public class Sensor extends RelativeLayout{

	LayoutInflater inflater;
	RelativeLayout icSensor;
     RelativeLayout signalAF3,signalAF4,signalT7,signalT8,signalPz,reSensor,reSensorEmpty;
	/**
	 * Created during field initialization, before any constructor body runs, so it binds to the
	 * looper of the thread that constructs the view.
	 */
	Handler handler = new SensorHandler(this);

     public Sensor(Context context) {
          super(context);
          inflater = LayoutInflater.from(context);
          initViews();
     }

     public Sensor(Context context, AttributeSet attrs) {
          super(context, attrs);
          inflater = LayoutInflater.from(context);
          initViews();
     }

     public Sensor(Context context, AttributeSet attrs, int defStyle) {
          super(context, attrs, defStyle);
          inflater = LayoutInflater.from(context);
          initViews();
     }

     
     
     /**
      * Levels 3 and 4 both show signalbar_3. Any other value, such as -1 or 5, shows signalbar_0.
      */
     final void setSignalLevel(RelativeLayout signal, int value)
     {
    	
    	    	 switch (value) {
          		case 0:
          			signal.setBackgroundResource(R.drawable.signalbar_0);
	               break;

          		case 1:
          			
	               signal.setBackgroundResource(R.drawable.signalbar_1);
	               break;
	               
	          case 2:
	        	  
        			  signal.setBackgroundResource(R.drawable.signalbar_2);
	               break;
	               
	          case 3:
	        	  
        			  signal.setBackgroundResource(R.drawable.signalbar_3);
	               break;

	          case 4:
        			
        			  signal.setBackgroundResource(R.drawable.signalbar_3);
	               break;
	               
          		default:
          			signal.setBackgroundResource(R.drawable.signalbar_0);
	               
     }};

     public void initViews() {
          // Attaching to this view makes it the parent of the inflated children, so the lookups
          // below can find them. Every constructor calls this before the fields are used.
          inflater.inflate(R.layout.sensor, this, true);
          icSensor = (RelativeLayout) findViewById(R.id.IC_sensor);
          signalAF3 = (RelativeLayout) findViewById(R.id.signalAF3);
          signalAF4 = (RelativeLayout) findViewById(R.id.signalAF4);
          signalT7 = (RelativeLayout) findViewById(R.id.signalT7);
          signalT8 = (RelativeLayout) findViewById(R.id.signalT8);
          signalPz = (RelativeLayout) findViewById(R.id.signalPz);
          reSensor = (RelativeLayout) findViewById(R.id.reSensor);
          reSensorEmpty = (RelativeLayout) findViewById(R.id.reSensorEmpty);
     }



     public void requestRefresh() {
          // Can be called from any thread; the message is delivered on the handler's looper
          // thread.
          handler.sendEmptyMessage(1);
     }


}
