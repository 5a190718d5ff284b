/*
 * Backs the action list, where each row shows an ActionItem's name and training status, and the
 * row's Train and Clear buttons call back into this adapter through small listener classes. Action
 * names become SDK MentalCommandAction values through actionCodes. Activation is kept as a bit
 * mask in EmoEngine for the user whose id is read from ConnectionManager.eventBuffer, and each
 * ActionItem's active and expanded flags hold the display side of that state. Methods that change
 * those flags end with notifyDataSetChanged so getView redraws the rows. Row 0 is treated apart
 * throughout, as the Neutral row that must be trained first.
 */
package com.zennelor.mentalcommandapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zennelor.connection.ConnectionManager;
import com.zennelor.mentalcommandsapp.R;
import com.zennelor.sdk.EmoEngine;
import com.zennelor.sdk.MentalCommandAction;
import com.zennelor.sdk.ULongPointer;
import com.zennelor.sdk.UIntPointer;

import java.util.ArrayList;
import java.util.HashMap;

public class ActionListAdapter extends ArrayAdapter {

    int selectedIndex = 0;
    /**
     * Maps a display name to its SDK command. It is filled once in the constructor and read by
     * startTraining, toggleAction and EraseConfirmListener. A name that is not a key gives null.
     */
    HashMap actionCodes = new HashMap();
    boolean sessionFlag = false;
    boolean pendingFlag = false;
    private SlideDirection direction = SlideDirection.None;
    public Context context;
    public int resourceId;
    public ArrayList actions;
    /**
     * Loaded once and shared by every expanded row. getView restarts it each time it draws an
     * expanded row, so the slide-in plays again whenever the list is refreshed.
     */
    Animation slideInAnimation;


    public ActionListAdapter(Context context, int resourceId, ArrayList actionList) {
        super(context, resourceId, actionList);
        this.context = context;
        this.resourceId = resourceId;
        this.actions = actionList;

        this.slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.right_in);


        //populating the action codes
        actionCodes.clear();
        // The 14 keys are the same strings as ActionItem.ACTION_NAMES. Lookups are exact and
        // case-sensitive, so a row name must match one of them character for character.
        actionCodes.put("Neutral", MentalCommandAction.MC_NEUTRAL);
        actionCodes.put("Push", MentalCommandAction.MC_PUSH);
        actionCodes.put("Pull", MentalCommandAction.MC_PULL);
        actionCodes.put("Left", MentalCommandAction.MC_LEFT);
        actionCodes.put("Right", MentalCommandAction.MC_RIGHT);
        actionCodes.put("Lift", MentalCommandAction.MC_LIFT);
        actionCodes.put("Drop", MentalCommandAction.MC_DROP);
        actionCodes.put("Rotate Left", MentalCommandAction.MC_ROTATE_LEFT);
        actionCodes.put("Rotate Right", MentalCommandAction.MC_ROTATE_RIGHT);
        actionCodes.put("Rotate Clockwise", MentalCommandAction.MC_ROTATE_CLOCKWISE);
        actionCodes.put("Rotate Counter Clockwise", MentalCommandAction.MC_ROTATE_COUNTER_CLOCKWISE);
        actionCodes.put("Rotate Forwards", MentalCommandAction.MC_ROTATE_FORWARDS);
        actionCodes.put("Rotate Reverse", MentalCommandAction.MC_ROTATE_REVERSE);
        actionCodes.put("Disappear", MentalCommandAction.MC_DISAPPEAR);

    }

    /**
     * Maps an action name to its mental command; unknown names map to neutral.
     */
    MentalCommandAction toMentalCommand(String act) {

        if (act.equals("Pull")) {
            return MentalCommandAction.MC_PULL;
        } else if (act.equals("Push")) {
            return MentalCommandAction.MC_PUSH;
        } else if (act.equals("Right")) {
            return MentalCommandAction.MC_RIGHT;
        } else if (act.equals("Left")) {
            return MentalCommandAction.MC_LEFT;
        } else if (act.equals("Lift")) {
            return MentalCommandAction.MC_LIFT;
        } else if (act.equals("Drop")) {
            return MentalCommandAction.MC_DROP;
        } else if (act.equals("Disappear")) {
            return MentalCommandAction.MC_DISAPPEAR;
        } else if (act.equals("Rotate Left")) {
            return MentalCommandAction.MC_ROTATE_LEFT;
        } else if (act.equals("Rotate Right")) {
            return MentalCommandAction.MC_ROTATE_RIGHT;
        } else if (act.equals("Rotate Clockwise")) {
            return MentalCommandAction.MC_ROTATE_CLOCKWISE;
        } else if (act.equals("Rotate Counter Clockwise")) {
            return MentalCommandAction.MC_ROTATE_COUNTER_CLOCKWISE;
        } else if (act.equals("Rotate Forwards")) {
            return MentalCommandAction.MC_ROTATE_FORWARDS;
        } else if (act.equals("Rotate Reverse")) {
            return MentalCommandAction.MC_ROTATE_REVERSE;
        } else {
            return MentalCommandAction.MC_NEUTRAL;
        }
    }


    /**
     * Confirms erasing a row's training with a full-screen translucent dialog that reuses the
     * Bluetooth-settings layout, relabelling its buttons Cancel and OK. Cancel only dismisses; OK
     * hands pos to EraseConfirmListener. action is used only in the message text, so pos alone
     * decides what is erased.
     */
    final void showClearDialog(int pos, String action) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_setting_bluetooth);
        TextView tvSetting = (TextView) dialog.findViewById(R.id.tvBlueSet);
        tvSetting.setText("Do you really want to clear training data for " + action + "?");
        Button btnBlueSettings = (Button) dialog.findViewById(R.id.btnBlueSettings);
        btnBlueSettings.setText("Cancel");
        btnBlueSettings.setOnClickListener(new DismissDialogListener(this, dialog));
        Button btnBlueOk = (Button) dialog.findViewById(R.id.btnBlueOk);
        btnBlueOk.setText("OK");
        btnBlueOk.setOnClickListener(new EraseConfirmListener(this, pos, dialog));
        dialog.show();
    }

    /**
     * Called by TrainButtonClickListener after its checks. activateCommand first adds the row's
     * command to the active set, which happens only if the command is trained and not yet active.
     * ActivityTraining then opens with the row name as "action" and an empty "from". context must
     * be an Activity because of the casts.
     */
    final void startTraining(int pos) {


        activateCommand((MentalCommandAction) actionCodes.get(((ActionItem) actions.get(pos)).getName()));

        //launch training activity
        Intent intent = new Intent(context, ActivityTraining.class);
        intent.putExtra("action", ((ActionItem) actions.get(pos)).getName());
        intent.putExtra("from", "");
        ((Activity) (context)).startActivity(intent);
        ((Activity) (context)).overridePendingTransition(0, 0);
        notifyDataSetChanged();


    }

    /**
     * Adds command to the user's active set only when its signature is trained and it is not
     * already active. Any SDK result other than edkOk leaves the set unchanged, and no message
     * is shown.
     */
    public void activateCommand(MentalCommandAction command) {
        // The user id is read through a temporary SDK pointer that is freed right after its value
        // is copied; each pointer below follows the same pattern.
        UIntPointer buff = EmoEngine.newUIntPointer();
        EmoEngine.getUserId(ConnectionManager.eventBuffer, buff);
        long userID = EmoEngine.getUIntPointerValue(buff);
        EmoEngine.deleteUIntPointer(buff);
// check if the command has been trained
        ULongPointer trainedActions = EmoEngine.newULongPointer();
        int res = EmoEngine.getTrainedSignatureActions(userID, trainedActions);
        long trained = EmoEngine.getULongPointerValue(trainedActions);
        EmoEngine.deleteULongPointer(trainedActions);

        if (res == EmoEngine.edkOk) {
            //if trained, proceed with activation
            if ((command.getValue() & trained) == command.getValue()) {
                //check to see what's already active
                ULongPointer active = EmoEngine.newULongPointer();
                res = EmoEngine.getActiveActions(userID, active);
                long activeActions = EmoEngine.getULongPointerValue(active);
                EmoEngine.deleteULongPointer(active);

                if (res == EmoEngine.edkOk) {
                    //do not preceed if command is already active
                    if ((command.getValue() & activeActions) != 0)
                        return;
                    // OR keeps the commands that are already active: active 0b100 plus command
                    // 0b010 gives 0b110.
                    long commandFlag = command.getValue() | activeActions;
                    EmoEngine.setActiveActions(userID, commandFlag);
                }
            }
        }
    }

    /**
     * Handles a tap on row pos. It returns true only when it opened ActivityTraining for an
     * untrained row; every other path redraws and returns false. A trained row switches between
     * active and inactive, in both the SDK mask and its ActionItem.
     */
    public boolean toggleAction(int pos) {

        // Collapses rows 1 onward and counts their active flags. Row 0 is neither collapsed nor
        // counted, so it never uses up one of the four slots.
        int count = 0;
        for (int i = 1; i < actions.size(); i += 1) {
            ((ActionItem) actions.get(i)).setExpanded(false);
            if (((ActionItem) actions.get(i)).isActive())
                count++;
        }

        if (pos != 0) {
            if (((ActionItem) actions.get(pos)).getStatus() == "Untrained") {
                // Training a new action is blocked until row 0 reads Trained, and while four or
                // more other rows are active.
                if (!((ActionItem) actions.get(0)).getStatus().equals("Trained")
                        || count >= 4) {
                    // The Neutral message is shown only for an Untrained row 0. Any other status
                    // of row 0, such as an empty one, falls through to the four-action message.
                    if (((ActionItem) actions.get(0)).getStatus().equals("Untrained")) {
                        Toast.makeText(context,
                                "Please train the Neutral action first!", Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        Toast.makeText(context,
                                "You can only active 4 actions at the same time!",
                                Toast.LENGTH_SHORT).show();

                    }
                } else {

                   // tryActivate adds the command to the SDK mask before training, without
                   // checking whether it is trained, and shows a toast if the SDK rejects it.
                   // Training opens in either case.
                   tryActivate((MentalCommandAction) actionCodes.get(((ActionItem) actions.get(pos)).getName()));
                    //launch training activity
                    Intent intent = new Intent(context, ActivityTraining.class);
                    intent.putExtra("action", ((ActionItem) actions.get(pos)).getName());
                    intent.putExtra("from", "");

                    context.startActivity(intent);
                    notifyDataSetChanged();
                    return true;

                }
            } else {
                // Deactivation clears the command's bit from the SDK mask only when the read
                // succeeds and the bit is set. The row is still marked inactive and collapsed in
                // every case.
                if (((ActionItem) actions.get(pos)).isActive()) {
                    UIntPointer buff = EmoEngine.newUIntPointer();
                    EmoEngine.getUserId(ConnectionManager.eventBuffer, buff);
                    long userID = EmoEngine.getUIntPointerValue(buff);
                    EmoEngine.deleteUIntPointer(buff);

                    ULongPointer active = EmoEngine.newULongPointer();
                    int res = EmoEngine.getActiveActions(userID, active);
                    long activeActions = EmoEngine.getULongPointerValue(active);
                    EmoEngine.deleteULongPointer(active);
                    if (res == EmoEngine.edkOk) {
                        if ((((MentalCommandAction) actionCodes.get(((ActionItem) actions.get(pos)).getName())).getValue() & activeActions) != 0) {
                            // Complement-and-AND clears just this command's bit: mask 0b110 and
                            // value 0b010 give ~0b010 & 0b110 = 0b100.
                            long commandFlag = (~((MentalCommandAction) actionCodes.get(((ActionItem) actions.get(pos)).getName())).getValue()) & activeActions;

                            //deactivate command
                            EmoEngine.setActiveActions(userID, commandFlag);
                        }

                    }
                    ((ActionItem) actions.get(pos)).setActive(false);
                    ((ActionItem) actions.get(pos)).setExpanded(false);
                } else {
                    // count excludes row 0, so up to four other rows may be active. The row is
                    // marked active whether or not activateCommand changed the SDK mask, for
                    // example when the SDK does not report the command as trained.
                    if (count < 4) {
                        activateCommand((MentalCommandAction) actionCodes.get(((ActionItem) actions.get(pos)).getName()));
                        ((ActionItem) actions.get(pos)).setActive(true);
                    } else {
                        Toast.makeText(context,
                                "You can only active 4 actions at the same time!",
                                Toast.LENGTH_SHORT).show();
                    }

                }
                notifyDataSetChanged();

            }
        } else {
            // Row 0 only opens training while Untrained and is never activated or deactivated
            // here. A trained row 0 only triggers a redraw and returns false.
            if (((ActionItem) actions.get(pos)).getStatus() == "Untrained") {

                //launch training activity
                Intent intent = new Intent(context, ActivityTraining.class);
                intent.putExtra("action", ((ActionItem) actions.get(pos)).getName());
                intent.putExtra("from", "");
                context.startActivity(intent);
                notifyDataSetChanged();
                notifyDataSetChanged();
                return true;

            }
        }
        notifyDataSetChanged();
        return false;

    }

    /**
     * Collapses every row, then expands pos unless it is Untrained. An untrained row therefore
     * keeps showing its status text, while an expanded row shows the train and clear controls in
     * getView.
     */
    public void selectAction(int pos) {
        for (int i = 0; i < actions.size(); i += 1) {
            ((ActionItem) actions.get(i)).setExpanded(false);
        }
        if (((ActionItem) actions.get(pos)).getStatus() == "Untrained") {

            ((ActionItem) actions.get(pos)).setExpanded(false);
        } else {
            ((ActionItem) actions.get(pos)).setExpanded(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds the command to the user's active mask without the trained check that activateCommand
     * makes. An already active command leaves the mask unchanged and shows no message. A failed
     * read or a failed write shows the same retry toast.
     */
    public void tryActivate(MentalCommandAction name) {
        UIntPointer buff = EmoEngine.newUIntPointer();
        EmoEngine.getUserId(ConnectionManager.eventBuffer, buff);
        long userID = EmoEngine.getUIntPointerValue(buff);
        EmoEngine.deleteUIntPointer(buff);
        ULongPointer active = EmoEngine.newULongPointer();
        int res = EmoEngine.getActiveActions(userID, active);
        long activeActions = EmoEngine.getULongPointerValue(active);
        EmoEngine.deleteULongPointer(active);
        if (res == EmoEngine.edkOk) {
            if ((activeActions & name.getValue()) == 0) {
                long commandFlag = name.getValue() | activeActions;
                if (EmoEngine.setActiveActions(userID, commandFlag) != EmoEngine.edkOk)
                    Toast.makeText(context,
                            "Failed to active action, please try again!",
                            Toast.LENGTH_SHORT).show();

            }
        } else
            Toast.makeText(context,
                    "Failed to active action, please try again!",
                    Toast.LENGTH_SHORT).show();
    }

    /**
     * Collapses the row at pos and redraws; other rows keep their expanded flag. With an empty
     * list nothing is collapsed.
     */
    public void clearSelections(int pos) {
        for (int i = 0; i < actions.size(); i += 1) {

            ((ActionItem) actions.get(pos)).setExpanded(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {

        LayoutInflater layoutinflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled row keeps the colours, typefaces, visibilities and listeners it had for its
        // previous position until the code below sets them again.
        if (convertView == null) {
            convertView = layoutinflater.inflate(resourceId, null);
        }
        TextView tvname = (TextView) convertView.findViewById(R.id.tvname);

        TextView tvnameTrain = (TextView) convertView
                .findViewById(R.id.tvnameTrain);
        Button btnClear = (Button) convertView.findViewById(R.id.btnclear);
        Button btn_train = (Button) convertView.findViewById(R.id.btn_train);
        tvnameTrain.setText(((ActionItem) actions.get(position)).getStatus());
        tvname.setText(((ActionItem) actions.get(position)).getName());

        final LinearLayout liTrain = (LinearLayout) convertView.findViewById(R.id.liTrain);
        // Row 0 is always drawn white and bold. Other rows are white and bold, with the clear
        // button visible, when active, and gray and italic otherwise.
        if (position == 0) {
            tvname.setTextColor(Color.parseColor("#ffffff"));
            tvname.setTypeface(tvname.getTypeface(), Typeface.BOLD);
            tvnameTrain.setTextColor(Color.parseColor("#ffffff"));
            tvnameTrain.setTypeface(tvname.getTypeface(), Typeface.BOLD);
        } else {
            if (((ActionItem) actions.get(position)).isActive()) {
                btnClear.setVisibility(View.VISIBLE);
                tvname.setTextColor(Color.parseColor("#ffffff"));//White
                tvname.setTypeface(tvname.getTypeface(), Typeface.BOLD);
                tvnameTrain.setTextColor(Color.parseColor("#ffffff"));
                tvnameTrain.setTypeface(tvname.getTypeface(), Typeface.BOLD);
            } else {
                tvnameTrain.setTextColor(Color.parseColor("#999e9d"));//Gray
                tvname.setTypeface(tvname.getTypeface(), Typeface.ITALIC);
                tvname.setTextColor(Color.parseColor("#999e9d"));
                tvnameTrain.setTypeface(tvname.getTypeface(), Typeface.ITALIC);
            }
        }

        // Listeners are replaced on every bind because a recycled view may have served another
        // position; each one captures this row's index.
        btnClear.setOnClickListener(new ClearTrainingClickListener(this, position));
        btn_train.setOnClickListener(new TrainButtonClickListener(this, position));

        // Collapsed rows hide the train panel and show the status text. Expanded rows make the
        // status INVISIBLE, so it keeps its space, show the clear button only for Trained, and
        // replay the slide-in on the panel.
        if (!((ActionItem) actions.get(position)).isExpanded()) {
            liTrain.setVisibility(View.GONE);
            tvnameTrain.setVisibility(View.VISIBLE);
        } else {
            // Index is Selected

            tvnameTrain.setVisibility(View.INVISIBLE);
            if (((ActionItem) actions.get(position)).getStatus().equals("Trained"))
                btnClear.setVisibility(View.VISIBLE);
            else
                btnClear.setVisibility(View.GONE);
            liTrain.setVisibility(View.VISIBLE);
            liTrain.startAnimation(slideInAnimation);
        }

        return convertView;
    }
}
