/*
 * Holds the state of one row in the action list: its name, its status text (the adapter compares
 * it with Trained and Untrained), whether it is marked active and whether its row is expanded.
 * Fields start empty or false. ACTION_NAMES holds the fourteen names that ActionListAdapter maps
 * to SDK commands.
 */
package com.zennelor.mentalcommandapp;

public class ActionItem {

    public static final String[] ACTION_NAMES = {"Neutral", "Push", "Pull",
            "Left", "Right", "Lift", "Drop","Rotate Left",
            "Rotate Right","Rotate Clockwise","Rotate Counter Clockwise",
            "Rotate Forwards","Rotate Reverse","Disappear" };

    private String name = "";
    private boolean expanded = false;
    private String status = "";
    private boolean active = false;

    public void setName(String str) {
        name = str;
    }

    public void setActive(boolean act) {
        active = act;
    }

    public boolean isActive() {
        return active;
    }

    public String getName() {
        return name;
    }

    public void setStatus(String str) {
        status = str;
    }

    public void setExpanded(boolean value) {
        expanded = value;
    }

    public String getStatus() {
        return status;
    }

    public boolean isExpanded() {
        return expanded;
    }

}
