/*
 * Maps mental-command event kinds to codes. Only the first code comes from native code, and each
 * later constant takes the next counter value. fromValue maps a native code back to its constant.
 */
package com.zennelor.sdk;

public enum MentalCommandEventType {
  IEE_MentalCommandNoEvent(edkJavaJNI.IEE_MentalCommandNoEvent_get()),
  IEE_MentalCommandTrainingStarted,
  IEE_MentalCommandTrainingSucceeded,
  IEE_MentalCommandTrainingFailed,
  IEE_MentalCommandTrainingCompleted,
  IEE_MentalCommandTrainingDataErased,
  IEE_MentalCommandTrainingRejected,
  IEE_MentalCommandTrainingReset,
  IEE_MentalCommandAutoSamplingNeutralCompleted,
  IEE_MentalCommandSignatureUpdated;

  private final int value;
  public final int getValue() {
    return value;
  }

  MentalCommandEventType() {
    value = MentalCommandEventTypeCounter.nextOrdinal++;
  }

  MentalCommandEventType(int value) {
    this.value = value;
    // Setting the counter to value + 1 makes IEE_MentalCommandTrainingStarted one above the native
    // no-event code.
    MentalCommandEventTypeCounter.nextOrdinal = value +1;
  }

  public static MentalCommandEventType fromValue(int value) {
    MentalCommandEventType[] values = MentalCommandEventType.class.getEnumConstants();
    // The fast path holds only when the native no-event code is 0, because every other code is
    // offset from it. With any other base code, the scan finds the constant, or the method throws
    // IllegalArgumentException.
    if (value >= values.length || value < 0 || values[value].value != value) {
      for (MentalCommandEventType item : values) 
        if (item.value == value) 
            return item;
      throw new IllegalArgumentException("No enum " + MentalCommandEventType.class + " with value " + value);
    }
    return values[value];
  }
}
