package com.zennelor.mentalcommandapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennelor.connection.ConnectionListener;
import com.zennelor.connection.ConnectionManager;
import com.zennelor.connection.StatusViewUpdater;
import com.zennelor.mentalcommandsapp.R;
import com.zennelor.profile.ProfileManager;
import com.zennelor.widget.BluetoothRequirementDialog;
import com.zennelor.widget.LoadingDialog;
import com.zennelor.widget.Sensor;
import com.zennelor.widget.SignalDialog;

import java.io.File;

/**
 * Profile selection screen. It registers itself with the shared ConnectionManager so headset
 * signal and device changes update its sensor views while it is shown.
 */
public class ActivityChoosingProfile extends Activity implements ConnectionListener {

    public ConnectionManager zennelorManager;

    /** The ID of the current user. */
    public static int currentUserId = -1;

    String activityTag = "ActivityTraining";
    RelativeLayout sensorLayout, headerLayout;
    SignalDialog signalDialog;
    StatusViewUpdater statusUpdater;
    Sensor sensorView;

    /** The bluetooth dialog. */
    BluetoothRequirementDialog bluetoothDialog;

    /** The dialog helper. */
    LoadingDialog loadingDialog;
    ProfileManager profileManager;
    public static ListView profileListView;
    TextView versionText;

    /**
     * Built at field initialisation, so it exists before onCreate runs and holds this activity
     * from the start.
     */
    private Handler messageHandler = new ProfileCreatedHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosing_profile);

        initViews();
    }

    @Override
    protected void onResume() {

        // A new ProfileManager is built on every resume, so profiles created or deleted on other
        // screens appear when the user returns. It reads currentUserId as it stands at that
        // moment.
        profileManager = new ProfileManager(this, currentUserId);
        profileManager.bindAdapter(profileListView, profileManager.getAdapter());
        super.onResume();
    }

    /**
     * Initialize the the elements of the Activity.
     */
    private void initViews() {
        // currentUserId is static, so this value is shared by every instance of this activity.
        readUserId();
        zennelorManager = ConnectionManager.getInstance(this);
        // The listener is registered before signalDialog and statusUpdater are assigned. That is
        // why the callbacks below check both for null.
        zennelorManager.setListener(this);

        signalDialog = new SignalDialog(this);
        sensorView = (Sensor) findViewById(R.id.sensor);
        statusUpdater = new StatusViewUpdater();

        loadingDialog = new LoadingDialog(this);
        profileListView = (ListView) findViewById(R.id.listProfiles);
        versionText = (TextView) findViewById(R.id.tvVersion);
        // If the package lookup fails, the version label keeps whatever text the layout gave it.
        try {
            PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(
                    getApplicationContext().getPackageName(),
                    0);
            versionText.setText("Version " + packageInfo.versionName.toString());
        } catch (Exception ex) {

        }
        // List view setup
        profileListView.setOnTouchListener(new ProfileListListener(this, this, profileListView));
        // Bind the layout
        headerLayout = (RelativeLayout) findViewById(R.id.reHeaderActivityChoosingProfile);
        // Add header listener
        headerLayout.setOnTouchListener(new ProfileHeaderTouchListener(this));
        // Bind the layout
        sensorLayout = (RelativeLayout) findViewById(R.id.reSensorActivityChoosingProfile);
        // Add sensor listener
        sensorLayout.setOnTouchListener(new ProfileSensorTouchListener(this));
        // This must be created before checkBluetooth, which may show it straight away.
        bluetoothDialog = new BluetoothRequirementDialog(this);
        // Check that bluetooth is enabled.
        checkBluetooth();
    }

    /**
     * Read user ID from the intent request.
     */
    private void readUserId() {
        Bundle bundle = getIntent().getExtras();
        // If the intent has no userID extra, the static currentUserId keeps its previous value. It
        // starts at -1.
        if (bundle != null && bundle.containsKey("userID")) {
            currentUserId = bundle.getInt("userID", -1);
        }
    }

    /**
     * Show dialog to create new profile.
     */
    final void showCreateProfileDialog() {

        AlertDialog.Builder createProfileDialog = new AlertDialog.Builder(this);

        // Set name edit text
        LinearLayout nameLayout = new LinearLayout(this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
                );

        nameLayout.setOrientation(LinearLayout.VERTICAL);
        nameLayout.setBackgroundColor(Color.argb(100, 0, 0, 0));
        nameLayout.setLayoutParams(params);
        nameLayout.setGravity(Gravity.CLIP_VERTICAL);
        nameLayout.setPadding(2, 2, 2, 2);

        TextView title = new TextView(this);
        // You Can Customise your Title here
        title.setText("Create new profile");
        title.setPadding(40, 40, 40, 40);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(20);

        final EditText nameBox = new EditText(this);
        // Profile names are capped at 15 characters as they are typed.
        nameBox.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });
        nameBox.setOnKeyListener(new EnterKeyListener(this));
        nameLayout.addView(nameBox, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        createProfileDialog.setView(nameLayout);
        createProfileDialog.setTitle("Warning!");
        createProfileDialog.setCustomTitle(title);
        createProfileDialog.setIcon(R.drawable.ic_launcher);
        // The dialog cannot be dismissed by tapping outside it, so only Cancel or OK closes it.
        createProfileDialog.setCancelable(false);
        createProfileDialog.setNegativeButton("Cancel", new ClearNameListener(this));

        // The EditText is passed in so the listener reads the name when OK is pressed, not when
        // the dialog is built.
        createProfileDialog.setPositiveButton("OK", new NewProfileClickListener(this, nameBox));

        AlertDialog alert = createProfileDialog.create();
        alert.show();
    }

    /**
     * Save new profile with user's name.
     * 
     * @param name the name of the new profile provided by the user
     */
    final void updateProfile(String name) {
        profileManager.createProfile(name);
    }

    /**
     * Checks if bluetooth is enabled. If it is not - shows the bluetooth dialog.
     */
    private void checkBluetooth() {
        // The dialog appears only when the adapter is present but switched off. Devices without
        // Bluetooth return a null adapter.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && !adapter.isEnabled()) {
            bluetoothDialog.show();
        }
    }

    @Override
    public void onEmoStateUpdated() {
        if (sensorView != null) {
            sensorView.requestRefresh();
        }
    }

    /**
     * Delete user profile file as name.
     * 
     * @param path path storage of the user profile file
     */
    public void deleteProfileFile(String path) {
        try {
            File file = new File(path);
            // File.delete reports failure by returning false, not by throwing. So the "ok" line is
            // logged whenever no exception occurs, whether or not a file was removed.
            file.delete();

            Log.e("Profile", "deleteUserProfileFile ok");
        } catch (Exception e) {
            Log.e("Profile", "deleteUserProfileFile err: " + e.toString());
        }
    }

    @Override
    public void onChannelsUpdated(int[] statuses) {
        // Channel updates are dropped until both the view holder and the updater exist.
        if (statusUpdater != null && signalDialog != null) {
            statusUpdater.applyChannelStatus(signalDialog.signalView, statuses);
        }
    }

    @Override
    public void onDevicesChanged() {
        if (statusUpdater != null && signalDialog != null) {

            statusUpdater.updateStatusLabels(signalDialog.connectedText, signalDialog.signalPercent,
                    signalDialog.signalBar1, signalDialog.signalBar2, signalDialog.signalBar3,
                    signalDialog.signalBar4, signalDialog.signalBar5);
        }
    }
}
