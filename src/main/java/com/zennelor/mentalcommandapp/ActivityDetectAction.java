/*
 * Shows a 3D object that moves according to the mental command powers reported by the headset
 * connection, and lists which commands are trained and active for the engine's current user. On
 * creation it reads the user ID and profile name from the intent, builds the views and the GL
 * surface, and loads that profile from "/EmoProFile/<name>.emu" on external storage. Each resume
 * registers this activity again with the shared ConnectionManager, rebuilds the action list from
 * the engine's trained and active bitmasks, and saves the profile back to the same file. Incoming
 * powers pass through onActionPower to updateCommand, which drives the power bar and the renderer
 * until onStop sets isStopped. Several fields are public static, so their values outlive any one
 * instance of the activity.
 */
package com.zennelor.mentalcommandapp;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennelor.connection.ConnectionListener;
import com.zennelor.connection.ConnectionManager;
import com.zennelor.connection.StatusViewUpdater;
import com.zennelor.mentalcommandsapp.R;
import com.zennelor.sdk.EmoEngine;
import com.zennelor.sdk.MentalCommandAction;
import com.zennelor.sdk.MentalCommandEventType;
import com.zennelor.sdk.UIntPointer;
import com.zennelor.sdk.ULongPointer;
import com.zennelor.widget.GLRenderer;
import com.zennelor.widget.LoadingDialog;
import com.zennelor.widget.Sensor;
import com.zennelor.widget.SignalDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

/**
 * Activity for detecting mental commands.
 * 
 */
public class ActivityDetectAction extends Activity implements ConnectionListener,
        ActionPowerListener, MentalCommandEventListener {
    /**
     * Copied from the "userID" intent extra when that key is present. Otherwise it keeps its
     * previous static value, which starts at 0.
     */
    public static int currentUserId;
    /**
     * Set up by initDecimalFormat to show at most two fractional digits with '.' as the separator
     * in every locale, so 0.456 is formatted as "0.46".
     */
    private DecimalFormat decimalFormat;

    /**
     * Assigned only in initHandler, the last step of initViews. saveProfile posts to it, so
     * saveProfile must not run before initViews has finished.
     */
    private Handler handler;
    // Arraylist
    private ArrayList actionItems;

    // Listview
    ListView actionList;
    /**
     * Wraps actionItems. Its actionCodes map turns an action name into the MentalCommandAction
     * whose bit refreshActions tests.
     */
    ActionListAdapter actionAdapter;
    ConnectionManager headsetManager;
    SignalDialog signalDialog;
    StatusViewUpdater statusUpdater;
    Sensor sensorView;
    String tag = "ActivityDetectAction";
    public static boolean showFirstGuide = false;
    // View
    RelativeLayout sensorLayout, headerLayout, footerLayout, powerLayout;
    ProgressBar powerBar;
    TextView skillRatingText;
    TextView versionText, footerText, profileNameText;
    LinearLayout glContainer;
    /**
     * Becomes true in refreshActions when any action's bit appears in the trained mask. onResume
     * then switches the footer label to "Commands".
     */
    boolean hasTrained = false;
    /**
     * Static, so resetCommand can read it without an instance. resetCommand does nothing while it
     * is MC_NEUTRAL.
     */
    public static MentalCommandAction currentCommand;
    private GLRenderer renderer;
    GLSurfaceView glView;
    LinearLayout firstGuideLayout;

    LoadingDialog loadingDialog;

    public static String profileName = "";

    /**
     * Static flag that gates onActionPower. While it is true, incoming command powers are
     * ignored.
     */
    public static boolean isStopped = false;

    /**
     * initDecimalFormat runs before initViews so the formatter exists before any view or callback
     * could need it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detect_action);
        initDecimalFormat();
        initViews();
    }

    @Override
    protected void onResume() {
        // Cleared here so that powers update the views again after an earlier onStop.
        isStopped = false;
        // ActivityChoosingProfile also calls setListener on the same singleton, so the listeners
        // are set again here in case another screen replaced them. The action power listener is
        // registered only in initViews.
        headsetManager = ConnectionManager.getInstance(this);
        headsetManager.setListener(this);
        headsetManager.setCommandListener(this);
        refreshActions();
        // Puts the screen back in its default layout, with the list hidden and the 3D view and
        // power bar shown, whatever toggleVisibility had changed before.
        if (actionList.getVisibility() == View.VISIBLE) {
            actionList.setVisibility(View.INVISIBLE);
        }
        if (glView.getVisibility() == View.INVISIBLE) {
            glView.setVisibility(View.VISIBLE);
        }
        if (powerLayout.getVisibility() == View.INVISIBLE) {
            powerLayout.setVisibility(View.VISIBLE);
        }
        if (hasTrained) {
            footerText.setText("Commands");
        }
        // Same path that loadTrainingData reads from, so each resume writes the engine's current
        // profile back over the file it was loaded from.
        String SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/EmoProFile/";

        String name = profileName;

        // The engine returns the user ID through a native pointer. It is allocated, filled, read
        // and then freed, in that order, and the value must be read before deleteUIntPointer runs.
        UIntPointer userID = EmoEngine.newUIntPointer();
        EmoEngine.getUserId(ConnectionManager.eventBuffer, userID);

        long userId = EmoEngine.getUIntPointerValue(userID);
        EmoEngine.deleteUIntPointer(userID);

        EmoEngine.saveUserProfile(userId, SAVE_PATH + name + ".emu");

        // The guide appears at most once per request, because the flag is cleared as soon as the
        // guide is shown.
        if (showFirstGuide) {
            firstGuideLayout.setVisibility(View.VISIBLE);
            showFirstGuide = false;
        }

        super.onResume();
    }

    @Override
    protected void onStop() {
        // Blocks onActionPower from touching the views while the screen is hidden. onResume clears
        // it again.
        isStopped = true;
        super.onStop();
    }

    /**
     * The empty body means the Back key neither finishes nor leaves this activity.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Handles UI updates of this activity.
     */
    private Handler uiHandler = new DetectUpdateHandler(this);

    String trainingAction = "";

    /**
     * Load mental command signature from training file corresponding with user profile. And update
     * UI.
     */
    private void loadTrainingData() {
        // Builds the same file name that onResume and saveProfile write, from the profileName set
        // by readIntentExtras.
        String SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/EmoProFile/";

        String name = profileName;

        UIntPointer userID = EmoEngine.newUIntPointer();
        EmoEngine.getUserId(ConnectionManager.eventBuffer, userID);

        long userId = EmoEngine.getUIntPointerValue(userID);
        EmoEngine.deleteUIntPointer(userID);
        EmoEngine.loadUserProfile(userId, SAVE_PATH + name + ".emu");

        // Message what 0 follows the load. onMentalCommandEvent uses what 1 for erased training
        // data.
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
    }

    /**
     * Save the current user profile under the given name and notify the event handler.
     * 
     * @param name the profile name
     */
    void saveProfile(String name) {
        String SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/EmoProFile/";

        UIntPointer userID = EmoEngine.newUIntPointer();
        EmoEngine.getUserId(ConnectionManager.eventBuffer, userID);

        long userId = EmoEngine.getUIntPointerValue(userID);
        EmoEngine.deleteUIntPointer(userID);
        EmoEngine.saveUserProfile(userId, SAVE_PATH + name + ".emu");

        // Tells DetectEventHandler that the save has finished, using the ordinal of PROCESS_EVENT
        // as the message code.
        handler.sendEmptyMessage(CommandEvent.PROCESS_EVENT.ordinal());
    }

    /**
     * Initialize UI elements.
     */
    private void initViews() {
        // These fields are static and survive earlier instances, so they are reset to their
        // defaults for each new activity.
        showFirstGuide = false;
        hasTrained = false;
        headsetManager = ConnectionManager.getInstance(this);
        // Any exception thrown while registering is swallowed, and setup continues even if some
        // listeners were not attached.
        try {
            headsetManager.setListener(this);
            headsetManager.setCommandListener(this);
            headsetManager.setActionPowerListener(this);
        } catch (Exception ex) {

        }

        signalDialog = new SignalDialog(this);
        sensorView = (Sensor) findViewById(R.id.sensorTraining);
        statusUpdater = new StatusViewUpdater();

        loadingDialog = new LoadingDialog(this);
        powerLayout = (RelativeLayout) findViewById(R.id.rePower);
        firstGuideLayout = (LinearLayout) findViewById(R.id.firstGuide);
        glContainer = (LinearLayout) findViewById(R.id.layout3d);
        setupGlView(glContainer);
        profileNameText = (TextView) findViewById(R.id.tvProfileName);
        skillRatingText = (TextView) findViewById(R.id.tvSkillRating);
        // Hidden from the start. Nothing in this class shows it again.
        skillRatingText.setVisibility(View.INVISIBLE);
        // Must come after profileNameText is found, because it sets that view's text. It must also
        // come before loadTrainingData, which builds the file path from profileName.
        readIntentExtras();
        setupProfileNameClick();
        versionText = (TextView) findViewById(R.id.tvVersion);
        try {
            PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(
                    getApplicationContext().getPackageName(),
                    0);
            versionText.setText("Version " + packageInfo.versionName.toString());
        } catch (Exception eCmd) {

        }
        // The adapter below starts with an empty list. refreshActions in onResume fills it through
        // resetActionItems.
        actionList = (ListView) findViewById(R.id.listViewActions);

        // Arraylist for listviews
        actionItems = new ArrayList();
        actionAdapter = new ActionListAdapter(this, R.layout.itemtrain, actionItems);
        // bind listener
        setupActionListTouch();

        actionList.setAdapter(actionAdapter);
        actionList.setVisibility(View.INVISIBLE);
        // Runs after readIntentExtras, so profileName is already known. uiHandler is a field
        // initializer, so it already exists when this posts message 0.
        loadTrainingData();
        footerText = (TextView) findViewById(R.id.tvFooter);
        footerText.setText("Train");
        footerLayout = (RelativeLayout) findViewById(R.id.reFooterTraining);
        headerLayout = (RelativeLayout) findViewById(R.id.reHeaderActivityTraining);
        headerLayout.setOnTouchListener(new DetectHeaderTouchListener(this));
        sensorLayout = (RelativeLayout) findViewById(R.id.reSensorActivityTraining);
        sensorLayout.setOnTouchListener(new DetectSensorTouchListener(this));

        // bind footer button
        setupFooterClick();
        powerBar = (ProgressBar) findViewById(R.id.progressBarPower);
        initHandler();
    }

    /**
     * Init decimal formatting.
     */
    private void initDecimalFormat() {
        // Example: with this pattern and the '.' separator, 1.5 formats as "1.5" and 2.0 as "2".
        decimalFormat = new DecimalFormat("#.##");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
    }

    /**
     * Setup click listener of profile name.
     */
    private void setupProfileNameClick() {
        profileNameText.setOnClickListener(new DetectClickListener(this));
    }

    /**
     * Setup 3D view.
     * 
     * @param parent the layout that holds the 3D view
     */
    private void setupGlView(LinearLayout parent) {
        glView = new GLSurfaceView(this);
        renderer = new GLRenderer(this);
        // Puts the GL surface above the window. The 8-bit RGBA config, 16-bit depth buffer and no
        // stencil, together with the RGBA_8888 holder format, give the surface an alpha channel so
        // transparent pixels can show what lies behind it.
        glView.setZOrderOnTop(true);
        glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        glView.getHolder().setFormat(PixelFormat.RGBA_8888);
        glView.setRenderer(renderer);
        glView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The surface fills glContainer, the view found with R.id.layout3d.
        parent.addView(glView);
    }

    /**
     * Set event handler.
     */
    private void initHandler() {
        handler = new DetectEventHandler(this);
    }

    /**
     * Bind listener to listview.
     */
    private void setupActionListTouch() {
        actionList.setOnTouchListener(new DetectListController(this, this, actionList));
    }

    /**
     * Bind listener to footer button.
     */
    private void setupFooterClick() {
        footerLayout.setOnClickListener(new DetectMenuClickListener(this));
    }

    /**
     * Read information from intent.
     */
    private void readIntentExtras() {
        // The profile name view is updated only when extras exist. If "profileName" is absent, the
        // previous static name is kept and shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("userID")) {
                currentUserId = bundle.getInt("userID", -1);
            }
            if (bundle.containsKey("profileName")) {
                profileName = bundle.getString("profileName");
            }
            profileNameText.setText(profileName);
        }
    }

    /**
     * Refresh list of supported action.
     */
    final void refreshActions() {
        // Starts from a list where every item is Untrained and inactive, so a failed engine query
        // leaves that state in place instead of stale flags.
        resetActionItems();
        hasTrained = false;
        UIntPointer userID = EmoEngine.newUIntPointer();
        EmoEngine.getUserId(ConnectionManager.eventBuffer, userID);

        long mUserId = EmoEngine.getUIntPointerValue(userID);

        EmoEngine.deleteUIntPointer(userID);
        ULongPointer trainedActions = EmoEngine.newULongPointer();
        // The first query fills a bitmask of actions with trained signatures. The second, below,
        // fills the bitmask of active actions, reusing the same variable for a fresh pointer.
        int result = EmoEngine.getTrainedSignatureActions(mUserId, trainedActions);
        long actionCode = EmoEngine.getULongPointerValue(trainedActions);
        EmoEngine.deleteULongPointer(trainedActions);

        trainedActions = EmoEngine.newULongPointer();
        int activeResult = EmoEngine.getActiveActions(mUserId, trainedActions);
        long activeActionCode = EmoEngine.getULongPointerValue(trainedActions);
        EmoEngine.deleteULongPointer(trainedActions);

        // On failure the list stays in the reset state from resetActionItems.
        if (result == EmoEngine.edkOk) {
            // Index i is used for actionItems, ACTION_NAMES and the adapter's map at once. This
            // depends on resetActionItems having built the items in ACTION_NAMES order, and on
            // actionCodes having the same size as ACTION_NAMES.
            for (int i = 0; i < actionAdapter.actionCodes.size(); i++) {
                // Example: if an action's value is 2 and actionCode is 6 (binary 110), then 2 & 6
                // = 2, which is nonzero, so that item is marked Trained and collapsed.
                if ((((MentalCommandAction) actionAdapter.actionCodes
                        .get(ActionItem.ACTION_NAMES[i])).getValue() & actionCode) != 0) {
                    hasTrained = true;
                    ((ActionItem) actionItems.get(i)).setStatus("Trained");
                    ((ActionItem) actionItems.get(i)).setExpanded(false);
                }
                // Active flags come from a second bitmask and are applied only if that query also
                // returned edkOk.
                if (activeResult == EmoEngine.edkOk
                        && (((MentalCommandAction) actionAdapter.actionCodes
                                .get(ActionItem.ACTION_NAMES[i])).getValue() & activeActionCode) != 0) {
                    ((ActionItem) actionItems.get(i)).setActive(true);
                }
            }
            actionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reset actions item.
     */
    private void resetActionItems() {
        // Clearing first makes repeated calls rebuild the list instead of adding duplicate items.
        actionItems.clear();
        for (int i = 0; i < ActionItem.ACTION_NAMES.length; i++) {
            ActionItem item = new ActionItem();
            item.setName(ActionItem.ACTION_NAMES[i]);
            item.setStatus("Untrained");
            item.setActive(false);
            actionItems.add(item);
        }
        actionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEmoStateUpdated() {
        if (sensorView != null) {
            sensorView.requestRefresh();
        }
    }

    @Override
    public void onMentalCommandEvent(int eventType) {
        // Only the training-data-erased event is handled. Message 1 tells uiHandler to update the
        // UI for it, and every other event type is ignored.
        if (eventType == MentalCommandEventType.IEE_MentalCommandTrainingDataErased.getValue()) {
            Log.e(tag, "erase");
            uiHandler.sendMessage(uiHandler.obtainMessage(1));
        }
    }

    /**
     * Remove the current command from the active actions.
     */
    public static void resetCommand() {
        if (currentCommand != MentalCommandAction.MC_NEUTRAL) {
            UIntPointer userID = EmoEngine.newUIntPointer();
            EmoEngine.getUserId(ConnectionManager.eventBuffer, userID);

            long mUserId = EmoEngine.getUIntPointerValue(userID);
            EmoEngine.deleteUIntPointer(userID);
            ULongPointer activeActions = EmoEngine.newULongPointer();
            // The current mask is read first so that only the current command's bit is removed and
            // the other active actions are kept.
            int result = EmoEngine.getActiveActions(mUserId, activeActions);
            long activeActionCode = EmoEngine.getULongPointerValue(activeActions);
            EmoEngine.deleteULongPointer(activeActions);

            if (result == EmoEngine.edkOk
                    && (currentCommand.getValue() & activeActionCode) != 0) {
                // The cast to long comes before ~, so the complement covers all 64 bits. Example:
                // with active 6 (110) and command 2 (010), ~2 & 6 = 4 (100), so only the other
                // action stays active.
                EmoEngine.setActiveActions(mUserId, ((~(long) currentCommand.getValue()) & activeActionCode));
            }
        }
    }

    @Override
    public void onActionPower(int command, float power) {
        // Powers that arrive after onStop are dropped, so the views are not updated while the
        // screen is not visible.
        if (!isStopped) {
            updateCommand(command, power);
        }
    }

    /**
     * Update command.
     * 
     * @param command the command ID.
     * @param level the level.
     */
    private void updateCommand(int command, float level) {
        // The fraction is scaled and truncated. With a bar of range 0 to 100, a level of 0.456
        // gives 45.6, which is cut to 45.
        powerBar.setProgress((int) (level * 100));
        // spinning
        renderer.slowDownSpin();
        // Each command drives one renderer motion, scaled by level. A command not listed here only
        // triggers the two slowDownSpin calls.
        if (command == MentalCommandAction.MC_NEUTRAL.getValue()) {
            renderer.resetMovement();
        } else if (command == MentalCommandAction.MC_PUSH.getValue()) {
            renderer.pushAway(level);
        } else if (command == MentalCommandAction.MC_PULL.getValue()) {
            renderer.pullCloser(level);
        } else if (command == MentalCommandAction.MC_LEFT.getValue()) {
            renderer.moveLeft(level);
        } else if (command == MentalCommandAction.MC_RIGHT.getValue()) {
            renderer.moveRight(level);
        } else if (command == MentalCommandAction.MC_LIFT.getValue()) {
            renderer.moveUp(level);
        } else if (command == MentalCommandAction.MC_DROP.getValue()) {
            renderer.moveDown(level);
        } else if (command == MentalCommandAction.MC_ROTATE_LEFT.getValue()) {
            renderer.spinYReverse(level);
        } else if (command == MentalCommandAction.MC_ROTATE_RIGHT.getValue()) {
            renderer.spinY(level);
        } else if (command == MentalCommandAction.MC_ROTATE_CLOCKWISE.getValue()) {
            renderer.spinZReverse(level);
        } else if (command == MentalCommandAction.MC_ROTATE_COUNTER_CLOCKWISE.getValue()) {
            renderer.spinZ(level);
        } else if (command == MentalCommandAction.MC_ROTATE_FORWARDS.getValue()) {
            renderer.spinX(level);
        } else if (command == MentalCommandAction.MC_ROTATE_REVERSE.getValue()) {
            renderer.spinXReverse(level);
        } else if (command == MentalCommandAction.MC_DISAPPEAR.getValue()) {
            // Disappear stops all motion first and then uses the level for the texture instead of
            // for movement.
            renderer.resetMovement();
            renderer.setTextureLevel(level);
        }
        // slowDownSpin runs once before and once after the command's motion, so it runs twice on
        // every call.
        renderer.slowDownSpin();
    }

    @Override
    public void onChannelsUpdated(int[] statuses) {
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

    /**
     * Toggle the visibility of a view.
     * 
     * @param view the view to show or hide
     */
    void toggleVisibility(View view) {
        // Any state other than VISIBLE, including GONE, is switched to VISIBLE. Only VISIBLE is
        // switched to INVISIBLE.
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set footer mode.
     * 
     * @param isCommandMode true if in command mode, false if in action train mode.
     */
    void setFooterMode(boolean isCommandMode) {
        // These labels match those set elsewhere: onResume shows "Commands" once an action is
        // trained, and initViews starts with "Train".
        if (isCommandMode) {
            footerText.setText("Commands");
        } else {
            footerText.setText("Train");
        }
    }
}
