/*
 * Runs one mental-command training session for a single action: the action name comes from the
 * launching intent, a guide is shown, and a tap on the footer starts a countdown dialog, a polling
 * timer and then the SDK calls that begin recording. The activity registers itself with
 * ConnectionManager as both connection and command listener, and it turns each SDK command event
 * into a TrainingEvent ordinal posted to eventHandler. The listener, timer and thread classes each
 * hold a reference to the activity and read or write its package-private fields directly. action,
 * trainingActive, aborted, progressCount and cubeProgress are therefore shared between the UI
 * thread and the cube threads.
 */
package com.zennelor.mentalcommandapp;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zennelor.connection.ConnectionListener;
import com.zennelor.connection.ConnectionManager;
import com.zennelor.connection.StatusViewUpdater;
import com.zennelor.mentalcommandsapp.R;
import com.zennelor.sdk.EmoEngine;
import com.zennelor.sdk.MentalCommandAction;
import com.zennelor.sdk.MentalCommandControl;
import com.zennelor.sdk.MentalCommandEventType;
import com.zennelor.sdk.UIntPointer;
import com.zennelor.sdk.ULongPointer;
import com.zennelor.widget.CountDownTimer2;
import com.zennelor.widget.CountdownDialog;
import com.zennelor.widget.GLRenderer;
import com.zennelor.widget.Sensor;
import com.zennelor.widget.SignalDialog;

public class ActivityTraining extends Activity implements ConnectionListener,MentalCommandEventListener{

	Sensor sensor;
	RelativeLayout backButton;
	TextView versionText;

	private Handler eventHandler;
	SignalDialog signalDialog;
	ConnectionManager headsetManager;
	StatusViewUpdater statusUpdater;

	RelativeLayout headerLayout;
	RelativeLayout sensorLayout;
	
	/**
	 * checkTimer lasts one second and restarts itself from TrainingCheckTimer until the countdown
	 * dialog reports finished, so it polls about once a second. progressTimer runs 9000 ms with a
	 * 62 ms interval, about 145 ticks, and TrainingProgressTimer counts each tick into the
	 * progress bar.
	 */
	CountDownTimer checkTimer = new TrainingCheckTimer(this, 1000, 1000), progressTimer = new TrainingProgressTimer(this, 9000, 62);

	ProgressBar progressBar;
	RelativeLayout progressLayout;
	
	LinearLayout cubeLayout;
	GLSurfaceView cubeView;
	GLRenderer cubeRenderer;
	boolean stopped;

	LinearLayout trainingGuide;
	TextView cancelButton;
	TextView footerText;
	TextView actionNameText;
	TextView guideText;
	TextView viewGuideText;

	/**
	 * Static, so the value outlives this activity instance. TrainingCheckTimer writes it just
	 * before it calls startTrainingFor.
	 */
	static MentalCommandAction lastCommand;

	/**
	 * Each stays empty when the intent lacks the matching extra. action then selects the SDK
	 * command, the guide texts and the cube motion used by the helper classes.
	 */
	String action = "", from = "", profileName = "";

	CountdownDialog countdownDialog;
	CountDownTimer2 countdown;

	RelativeLayout footerLayout;
	boolean trainingActive;
	/**
	 * Counts progressTimer ticks, and its value goes straight to progressBar.setProgress.
	 * startTraining and TrainingProgressTimer.onFinish set it back to 0.
	 */
	int progressCount;

	/**
	 * resetTraining sets aborted, and TrainingProgressTimer checks it on every tick to zero the
	 * bar and cancel itself. startTraining clears it.
	 */
	boolean trainingRunning, aborted;
	/**
	 * Texture level for the Disappear animation; CubeAnimationThread raises it by 0.1 per pass and
	 * caps it at 1.0.
	 */
	float cubeProgress;

	String TAG = "ActivityTraining";

	/**
	 * Matching is exact and case-sensitive on the display names. Any other string, including
	 * "Neutral" or a lower-case name such as "rotate left", falls through to MC_NEUTRAL.
	 */
	MentalCommandAction mapActionToCommand(String actionName){
		MentalCommandAction type;
		if (actionName.equals("Pull"))
			type = MentalCommandAction.MC_PULL;
		else if (actionName.equals("Push"))
			type = MentalCommandAction.MC_PUSH;
		else if (actionName.equals("Right"))
			type = MentalCommandAction.MC_RIGHT;
		else if (actionName.equals("Left"))
			type = MentalCommandAction.MC_LEFT;
		else if (actionName.equals("Lift"))
			type = MentalCommandAction.MC_LIFT;
		else if (actionName.equals("Drop"))
			type = MentalCommandAction.MC_DROP;
		else if (actionName.equals("Disappear"))
			type = MentalCommandAction.MC_DISAPPEAR;
		else if (actionName.equals("Rotate Left"))
			type = MentalCommandAction.MC_ROTATE_LEFT;
		else if (actionName.equals("Rotate Right"))
			type = MentalCommandAction.MC_ROTATE_RIGHT;
		else if (actionName.equals("Rotate Clockwise"))
			type = MentalCommandAction.MC_ROTATE_CLOCKWISE;
		else if (actionName.equals("Rotate Counter Clockwise"))
			type = MentalCommandAction.MC_ROTATE_COUNTER_CLOCKWISE;
		else if (actionName.equals("Rotate Forwards"))
			type = MentalCommandAction.MC_ROTATE_FORWARDS;
		else if (actionName.equals("Rotate Reverse"))
			type = MentalCommandAction.MC_ROTATE_REVERSE;	
		else
			type = MentalCommandAction.MC_NEUTRAL;
		return type;
	}

	/**
	 * Each call starts a new thread, which keeps spinning the cube until trainingActive becomes
	 * false.
	 */
	void startRotation(String command){
		RotationThread rotationThread = new RotationThread(this, command);
		rotationThread.start(); 	
	}

	// sets the title and guide text for the given action
	private void showCommandPrompt(String action){
		// Only the first character is upper-cased, so "rotate left" and "ROTATE LEFT" both give
		// the title "Train the Rotate left Command".
		String actionLower = action.toLowerCase();
		String firstLetter = Character.toString(actionLower.charAt(0));
		String actionNameUpperCase = firstLetter.toUpperCase() + actionLower.substring(1);
		actionNameText.setText("Train the "+actionNameUpperCase+" Command");
		String actionGerund;
		// "Rotate Left" becomes "Rotating Left" and "rotate left" "rotating left". Any other name
		// just gets "ing" appended, so "push" becomes "pushing".
		if (actionLower.contains("rotate"))
			actionGerund = action.replace("Rotate", "Rotating").replace("rotate", "rotating");
		else
			actionGerund = action + "ing";
		// The guide repeats action exactly as passed in: setGuideForAction passes lower-case
		// names, so the text then reads "train the push command".
		guideText.setText("Next, try to train the "+action+" command.\n\n"
				+"Your mind should still be in a relaxed state, but this time, focus on "+
				actionGerund+" the cube. Avoid straining, or any physical movements that may affect the recording. "
				+"Muscle movements generate noise in the EEG recording, and do not help training a clean "+
				action+" command.\n\n"
				+"When you are ready, please tap the train button at the bottom of the screen. If you are not statisfied with the recording, you may record it again.\n");
	}


	/**
	 * The order matters here. Views must be found before readIntentExtras writes actionNameText,
	 * and action must be read before showCommandPrompt uses it.
	 */
	private void initViews() {
		initCubeView();

		footerText = (TextView) findViewById(R.id.tvFooter);
		footerText.setText("Train");
		versionText = (TextView) findViewById(R.id.tvVersion);
		viewGuideText = (TextView) findViewById(R.id.tvViewGuide);

		// If the package lookup throws, the exception is swallowed and the label keeps its layout
		// text.
		try {
			versionText.setText("Version "+getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName.toString());
		} catch (Exception e) {
		}

		backButton = (RelativeLayout) findViewById(R.id.btnBack);
		backButton.setOnClickListener(new TrainingCloseListener(this));

		// Command callbacks go to onMentalCommandEvent, which posts to eventHandler. initHandler
		// below must run before any event arrives.
		headsetManager = ConnectionManager.getInstance(this);
		headsetManager.setListener(this);
		headsetManager.setCommandListener(this);
		signalDialog = new SignalDialog(this);

		// The null checks in onChannelsUpdated and onDevicesChanged cover callbacks that arrive
		// after the listener is set above but before signalDialog and statusUpdater exist.
		sensor = (Sensor) findViewById(R.id.sensorTrain);
		statusUpdater = new StatusViewUpdater();

		//init header layout
		headerLayout= (RelativeLayout) findViewById(R.id.reHeaderActivityTrain);
		headerLayout.setOnTouchListener(new TrainingHeaderTouchListener(this));
		//init Sensor layout
		sensorLayout= (RelativeLayout) findViewById(R.id.reSensorActivityTrain);
		sensorLayout.setOnTouchListener(new TrainingSensorTouchListener(this));

		footerLayout = (RelativeLayout) findViewById(R.id.reFooterTrain);

		trainingGuide = (LinearLayout) findViewById(R.id.trainingGuide);
		guideText = (TextView) findViewById(R.id.tvGuide);

		progressLayout = (RelativeLayout) findViewById(R.id.trainingProgress);
		progressBar = (ProgressBar) findViewById(R.id.progressBarTraining);

		actionNameText = (TextView) findViewById(R.id.trainingActionName);
		cancelButton = (TextView) findViewById(R.id.trainingCancel);
		// Hidden until a session starts; TrainingCheckTimer and startTrainingFor make it visible.
		cancelButton.setVisibility(View.INVISIBLE);

		readIntentExtras();

		cancelButton.setOnClickListener(new CancelClickListener(this));

		footerLayout.setOnClickListener(new StartClickListener(this));

		initHandler();
		// Called with the display name from the intent, for example "Push", before any training
		// has started.
		showCommandPrompt(action);
	}

	/**
	 * The GL surface asks for 8-bit RGBA with a 16-bit depth buffer and a translucent RGBA_8888
	 * surface. setZOrderOnTop puts it above the window, and it stays invisible until
	 * StartClickListener shows it.
	 */
	private void initCubeView(){
		cubeLayout = (LinearLayout) findViewById(R.id.layout3dtraining);
		cubeView = new GLSurfaceView(this);
		cubeRenderer = new GLRenderer(this);
		cubeView.setZOrderOnTop(true);
		cubeView.setEGLConfigChooser(8,8,8,8,16,0);
		cubeView.getHolder().setFormat(PixelFormat.RGBA_8888);
		cubeView.setRenderer(cubeRenderer);
		cubeView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		cubeLayout.addView(cubeView);
		cubeView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Keys missing from the extras leave the empty-string defaults in place. With no extras at
	 * all, nothing is read and the title is not touched.
	 */
	private void readIntentExtras() {
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			if(extras.containsKey("action")) {
				action = extras.getString("action");
			}
			// This raw title is replaced by showCommandPrompt at the end of initViews.
			actionNameText.setText(action);

			if(extras.containsKey("from")) {
				from = extras.getString("from");
			}

			if(extras.containsKey("profileName")) {
				profileName = extras.getString("profileName");
			}
		}
	}

	/**
	 * Makes no SDK call itself. It resets the session flags and shows the countdown dialog, then
	 * leaves the rest to checkTimer, which waits for the dialog to finish and then calls
	 * startTrainingFor.
	 */
	final void startTraining(){
		if(! ConnectionManager.connected){
			Toast.makeText(ActivityTraining.this, "Please connect your insight to begin training.", Toast.LENGTH_SHORT).show();
		}else{
			cubeRenderer.slowDownSpin();
			cubeRenderer.resetMovement();
			aborted = false;
			trainingRunning = false;
			progressCount = 0;
			countdownDialog = new CountdownDialog(this);
			countdownDialog.start();
			if (action.equals("Neutral")){
				actionNameText.setText("Training Neutral");
				viewGuideText.setText("Clear your mind, relax and act naturally");
			} else
				setGuideForAction();

			// Set before checkTimer starts, because the rotation or animation thread that the
			// timer launches loops only while this flag is true.
			trainingActive = true;
			checkTimer.start();
		}
	}

	/**
	 * Passes lower-case names to showCommandPrompt. For "Neutral" or an unknown action, no branch
	 * matches and neither text changes.
	 */
	private void setGuideForAction(){
		if (action.equals("Pull")) {
			showCommandPrompt("pull");
			viewGuideText.setText("Relax and focus on pulling the cube close to you.\n"+"Do not strain.");
		} else if (action.equals("Push")) {
			showCommandPrompt("push");
			viewGuideText.setText("Relax and focus on pushing the cube away from you.\n"+"Do not strain.");
		} else if (action.equals("Right")) {
			showCommandPrompt("right");
			viewGuideText.setText("Relax and focus on moving the cube to the right.\n"+"Do not strain.");
		} else if (action.equals("Left")) {
			showCommandPrompt("left");
			viewGuideText.setText("Relax and focus on moving the cube to the left.\n"+"Do not strain.");
		} else if (action.equals("Lift")) {
			showCommandPrompt("lift");
			viewGuideText.setText("Relax and focus on moving up the cube.\n"+"Do not strain.");
		} else if (action.equals("Drop")) {
			showCommandPrompt("drop");
			viewGuideText.setText("Relax and focus on moving down the cube.\n"+"Do not strain.");
		} else if (action.equals("Disappear")) {
			showCommandPrompt("disappear");
			viewGuideText.setText("Relax and focus on making the cube disappear.\n"+"Do not strain.");
		} else if (action.equals("Rotate Left")) {
			showCommandPrompt("rotate left");
			viewGuideText.setText("Relax and focus on rotating left the cube.\n"+"Do not strain.");
		} else if (action.equals("Rotate Right")) {
			showCommandPrompt("rotate right");
			viewGuideText.setText("Relax and focus on rotating right the cube.\n"+"Do not strain.");
		} else if (action.equals("Rotate Clockwise")) {
			showCommandPrompt("rotate clockwise");
			viewGuideText.setText("Relax and focus on rotating clockwise the cube.\n"+"Do not strain.");
		} else if (action.equals("Rotate Counter Clockwise")) {
			showCommandPrompt("rotate counter clockwise");
			viewGuideText.setText("Relax and focus on rotating counter clockwise the cube.\n"+"Do not strain.");
		} else if (action.equals("Rotate Forwards")) {
			showCommandPrompt("rotate forwards");
			viewGuideText.setText("Relax and focus on rotating forwards the cube.\n"+"Do not strain.");
		} else if (action.equals("Rotate Reverse")) {
			showCommandPrompt("rotate reverse");
			viewGuideText.setText("Relax and focus on rotating reverse the cube.\n"+"Do not strain.");
		}
	}

	final void startCubeAnimation(){
		CubeAnimationThread cubeAnimationThread = new CubeAnimationThread(this);
		cubeAnimationThread.start(); 	
	}

	/**
	 * Five seconds with one-second ticks; countdown keeps the timer that start returns.
	 */
	final void startCountdown(){
		countdown = new TrainingCountDownTimer(this, 5000, 1000).start();
	}

	/**
	 * Runs when startTrainingFor fails. aborted makes progressTimer cancel on its next tick, and
	 * clearing trainingActive ends the cube threads at their next loop check.
	 */
	final void resetTraining() {
		aborted = true;
		trainingActive = false;
		cubeRenderer.slowDownSpin();
		cubeRenderer.resetMovement();
		cancelButton.setVisibility(View.INVISIBLE);
		progressBar.setProgress(0);
		progressLayout.setVisibility(View.VISIBLE);
	}

	private void initHandler() {
		eventHandler = new TrainingEventHandler(this);
	}

	// displays a Training Complete dialog that prompts user to accept or reject
	final void showCompleteDialog(){
		final Dialog compDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		compDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		compDialog.setCancelable(true);
		compDialog.getWindow().getAttributes().windowAnimations = R.style.SignalAnimation;
		compDialog.setContentView(R.layout.dialog_training_complete);
		RelativeLayout rejectButton = (RelativeLayout) compDialog.findViewById(R.id.reject);
		// The reject and accept listeners both receive this dialog instance together with the
		// activity.
		rejectButton.setOnClickListener(new TrainingRejectListener(this, compDialog));
		RelativeLayout acceptButton = (RelativeLayout) compDialog.findViewById(R.id.accept);
		acceptButton.setOnClickListener(new TrainingAcceptListener(this, compDialog));
		compDialog.show();
	}
	

	/**
	 * Switches the session to Push and sets ActivityDetectAction.showFirstGuide. It also brings
	 * back the guide layout and hides the cube and the live guide line.
	 */
	final void resetToPushAction(){
		ActivityDetectAction.showFirstGuide = true;
		from = "";
		action = "Push";
		trainingGuide.setVisibility(View.VISIBLE);
		viewGuideText.setVisibility(View.INVISIBLE);
		cubeView.setVisibility(View.INVISIBLE);
		setGuideForAction();	
	}

	@Override
	public void onEmoStateUpdated() {
		if (sensor != null){
			sensor.requestRefresh();
		}
	}

	/**
	 * The event type is compared with each SDK event value, and each match posts the matching
	 * TrainingEvent ordinal. The handler must read messages by the same ordinals. The footer
	 * becomes clickable again after complete, success, reject and reset, but not after start, fail
	 * or erase.
	 */
	@Override
	public void onMentalCommandEvent(int mentalcommandType) {
		Log.e(TAG, "mentalcommandType out: " + mentalcommandType);
		if ( mentalcommandType == MentalCommandEventType.IEE_MentalCommandTrainingStarted.getValue()) {
			Log.e(TAG, "start");
			eventHandler.sendEmptyMessage(TrainingEvent.TRAINING_START_EVENT.ordinal());
		}
		if ( mentalcommandType == MentalCommandEventType.IEE_MentalCommandTrainingCompleted.getValue()) {
			Log.e(TAG, "complete " + MentalCommandEventType.IEE_MentalCommandTrainingCompleted.getValue());
			eventHandler.sendEmptyMessage(TrainingEvent.TRAINING_COMPLETE_EVENT.ordinal());
			footerLayout.setClickable(true);
		}
		if ( mentalcommandType == MentalCommandEventType.IEE_MentalCommandTrainingSucceeded.getValue()) {
			Log.e(TAG, "success");
			eventHandler.sendEmptyMessage( TrainingEvent.TRAINING_SUCCESS_EVENT.ordinal());
			footerLayout.setClickable(true);
		}
		if ( mentalcommandType == MentalCommandEventType.IEE_MentalCommandTrainingFailed.getValue()) {
			Log.e(TAG, "fail");
			eventHandler.sendEmptyMessage( TrainingEvent.TRAINING_FAILED_EVENT.ordinal());
		}
		if ( mentalcommandType == MentalCommandEventType.IEE_MentalCommandTrainingRejected.getValue()) {
			Log.e(TAG, "reject");
			eventHandler.sendEmptyMessage( TrainingEvent.TRAINING_REJECT_EVENT.ordinal());
			footerLayout.setClickable(true);
		}
		if ( mentalcommandType == MentalCommandEventType.IEE_MentalCommandTrainingDataErased.getValue()) {
			Log.e(TAG, "erase");
			eventHandler.sendEmptyMessage(TrainingEvent.TRAINING_ERASE_EVENT.ordinal());
		}
		if ( mentalcommandType == MentalCommandEventType.IEE_MentalCommandTrainingReset.getValue()) {
			Log.e(TAG, "abort");
			eventHandler.sendEmptyMessage( TrainingEvent.TRAINING_ABORT_EVENT.ordinal());
			footerLayout.setClickable(true);
		}
	}

	/**
	 * Reads the user's active-action bitmask and clears this action's bit only if it is set.
	 * Neutral is never removed, and nothing is written if getActiveActions does not return edkOk.
	 */
	public void clearActiveCommand(MentalCommandAction actionType){
		if (actionType != MentalCommandAction.MC_NEUTRAL){
			// remove the action from the active actions
			UIntPointer user = EmoEngine.newUIntPointer();
			EmoEngine.getUserId(ConnectionManager.eventBuffer, user); 
			long userId = EmoEngine.getUIntPointerValue(user);
			EmoEngine.deleteUIntPointer(user);
			ULongPointer activeActionsPointer = EmoEngine.newULongPointer();
			int result = EmoEngine.getActiveActions(userId, activeActionsPointer);
			long activeActions = EmoEngine.getULongPointerValue(activeActionsPointer);
			EmoEngine.deleteULongPointer(activeActionsPointer);
			if (result == EmoEngine.edkOk && (actionType.getValue()&activeActions) != 0){//contains type
				// For example, with PUSH and PULL active and actionType PUSH, ~PUSH & (PUSH|PULL)
				// leaves PULL alone.
				long actions = ~actionType.getValue() & activeActions;
				EmoEngine.setActiveActions(userId, actions);
			}
		}
	}

	@Override
	public void onChannelsUpdated(int[] channels) {
		if (this.statusUpdater != null && this.signalDialog != null){
			this.statusUpdater.applyChannelStatus(this.signalDialog.signalView, channels);
		}
	}

	@Override
	public void onDevicesChanged() {
		if (this.statusUpdater != null && this.signalDialog != null){
			statusUpdater.updateStatusLabels(this.signalDialog.connectedText,
					this.signalDialog.signalPercent, this.signalDialog.signalBar1,
					this.signalDialog.signalBar2, this.signalDialog.signalBar3, 
					this.signalDialog.signalBar4,this.signalDialog.signalBar5);
		}
	}

	
	/**
	 * Two SDK calls in order: select the action, then MC_START. Returns true only when both return
	 * edkOk; only then is the cancel button shown. Any failure shows a toast and returns false.
	 */
	public boolean startTrainingFor(MentalCommandAction type){
		if (ConnectionManager.connected) {
			UIntPointer user = EmoEngine.newUIntPointer();
			EmoEngine.getUserId(ConnectionManager.eventBuffer, user); 
			long userId = EmoEngine.getUIntPointerValue(user);
			EmoEngine.deleteUIntPointer(user);

			int result = EmoEngine.setTrainingAction(userId, type);
			if (result == EmoEngine.edkOk) {
				result = EmoEngine.setTrainingControl(userId,MentalCommandControl.MC_START);
				if (result == EmoEngine.edkOk) {
					cancelButton.setVisibility(View.VISIBLE);	
					return true;
				} else {
					Log.e("Fail start training", "fail start training: "+result);
					Toast.makeText(ActivityTraining.this,"Failed to start training, please try again!",Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(ActivityTraining.this,"Failed to start training, please try again!",Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(ActivityTraining.this,"Please connect your insight to begin training.",Toast.LENGTH_SHORT).show();
		}
		return false;
	}


	/**
	 * An empty override, so the system back key neither finishes this activity nor leaves it.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_training);
		// Flags are reset before initViews so that any listener it registers sees a stopped
		// session.
		trainingRunning = false;
		stopped = false;
		initViews();
	}

}
