/*
 * Maps mental-command actions to the native codes read from one getter per constant at class load.
 * getValue gives the code sent to native calls, and fromValue maps returned codes back.
 */
package com.zennelor.sdk;

public enum MentalCommandAction {
  MC_NEUTRAL(edkJavaJNI.MC_NEUTRAL_get()),
  MC_PUSH(edkJavaJNI.MC_PUSH_get()),
  MC_PULL(edkJavaJNI.MC_PULL_get()),
  MC_LIFT(edkJavaJNI.MC_LIFT_get()),
  MC_DROP(edkJavaJNI.MC_DROP_get()),
  MC_LEFT(edkJavaJNI.MC_LEFT_get()),
  MC_RIGHT(edkJavaJNI.MC_RIGHT_get()),
  MC_ROTATE_LEFT(edkJavaJNI.MC_ROTATE_LEFT_get()),
  MC_ROTATE_RIGHT(edkJavaJNI.MC_ROTATE_RIGHT_get()),
  MC_ROTATE_CLOCKWISE(edkJavaJNI.MC_ROTATE_CLOCKWISE_get()),
  MC_ROTATE_COUNTER_CLOCKWISE(edkJavaJNI.MC_ROTATE_COUNTER_CLOCKWISE_get()),
  MC_ROTATE_FORWARDS(edkJavaJNI.MC_ROTATE_FORWARDS_get()),
  MC_ROTATE_REVERSE(edkJavaJNI.MC_ROTATE_REVERSE_get()),
  MC_DISAPPEAR(edkJavaJNI.MC_DISAPPEAR_get());

  private final int value;
  public final int getValue() {
    return value;
  }

  MentalCommandAction(int value) {
    this.value = value;
    MentalCommandActionCounter.nextOrdinal = value +1;
  }

  /**
   * If the native codes are not 0, 1, 2… in declaration order, a slot check fails and the linear
   * scan is used. Example: if MC_PUSH's code were 2, fromValue(2) would find that values[2].value
   * differs and would scan to find MC_PUSH. A code that no constant carries throws
   * IllegalArgumentException.
   */
  public static MentalCommandAction fromValue(int value) {
    MentalCommandAction[] values = MentalCommandAction.class.getEnumConstants();
    if (value >= values.length || value < 0 || values[value].value != value) {
      for (MentalCommandAction item : values) 
        if (item.value == value) 
            return item;
      throw new IllegalArgumentException("No enum " + MentalCommandAction.class + " with value " + value);
    }
    return values[value];
  }
}
