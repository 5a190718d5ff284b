/*
 * Maps training-control commands. MC_NONE takes its native code and the rest count upward from it;
 * for example, if MC_NONE is 0, MC_START is 1 and MC_RESET is 5.
 */
package com.zennelor.sdk;

public enum MentalCommandControl {
  MC_NONE(edkJavaJNI.MC_NONE_get()),
  MC_START,
  MC_ACCEPT,
  MC_REJECT,
  MC_ERASE,
  MC_RESET;

  private final int value;
  public final int getValue() {
    return value;
  }

  MentalCommandControl() {
    value = MentalCommandControlCounter.nextOrdinal++;
  }

  MentalCommandControl(int value) {
    this.value = value;
    MentalCommandControlCounter.nextOrdinal = value +1;
  }

}
