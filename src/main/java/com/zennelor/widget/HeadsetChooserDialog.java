/*
 * Shows a dialog with two lists of headsets taken from the shared ConnectionManager: the devices
 * it currently reports and the ones it has saved. Building the dialog disconnects the current
 * device first. show schedules refreshTask 100 ms later and dismiss removes it, while refreshLists
 * reloads both adapters from the manager. Item clicks and the refresh button are handled by
 * separate listener classes that receive this dialog.
 */
package com.zennelor.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;

import com.zennelor.connection.ConnectionManager;
import com.zennelor.mentalcommandsapp.R;

import java.util.ArrayList;

public class HeadsetChooserDialog extends Dialog {
     
	 private ListView insightList, pluseList; 
	 private DeviceListAdapter insightAdapter;
	 private DeviceListAdapter pluseAdapter;
     
     /**
      * new Handler() binds to the looper of the thread that builds the dialog, so refreshTask runs
      * on that thread.
      */
     Handler refreshHandler = new Handler();
     Runnable refreshTask = new ListRefreshRunnable(this);  
     private Context context;
     ConnectionManager engine;
     
     public HeadsetChooserDialog(Context context) {	         
          super(context);
          this.context = context;
          engine = ConnectionManager.getInstance(this.context);
          engine.disconnectDevice();
          setupViews();
     }

     public void setupViews() {
          requestWindowFeature(Window.FEATURE_NO_TITLE);
          setContentView(R.layout.dialog_choose_headset);
          getWindow().setBackgroundDrawable(new ColorDrawable(0)); // set transparent background
          setCanceledOnTouchOutside(true);

          insightAdapter = new DeviceListAdapter(this.context, new ArrayList<String>());
          insightList = (ListView)findViewById(R.id.lvInsights);
          insightList.setAdapter(insightAdapter);
          insightList.setOnItemClickListener(new DeviceClickListener(this));

          pluseAdapter = new DeviceListAdapter(this.context, new ArrayList<String>());
          pluseList =(ListView)findViewById(R.id.lvEpocPluses);
          pluseList.setAdapter(pluseAdapter);    
          pluseList.setOnItemClickListener(new SavedDeviceClickListener(this));


          ImageButton ibRefresh = (ImageButton) findViewById(R.id.ibRefresh);
          ibRefresh.setOnClickListener(new DisconnectClickListener(this));
     }    

     void refreshLists() {
          // Each list is emptied before its new entries are added, so repeated refreshes do not
          // stack duplicates.
          insightAdapter.clear();
          insightAdapter.notifyDataSetChanged();
          insightAdapter.addAll(engine.getDeviceList());
          pluseAdapter.clear();
          pluseAdapter.notifyDataSetChanged();
          pluseAdapter.addAll(engine.getSavedDeviceList());
     }

     @Override
     public void dismiss() {
          // Removing the pending task keeps a refresh from touching the lists after the dialog is
          // gone.
          refreshHandler.removeCallbacks(refreshTask);
          super.dismiss();
     }

     @Override
     public void show() {
          super.show();
          refreshHandler.postDelayed(refreshTask, 100);
     }
     


}
