/*
 * The slide direction choices; ActionListAdapter holds one, starting at None.
 */
package com.zennelor.mentalcommandapp;

public enum SlideDirection {
    LR, RL, None
}
