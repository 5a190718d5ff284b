/*
 * Maps engine event kinds to Java. Each constant gets its code from a native getter while the
 * class loads, so the native library must already be loaded, or loading fails with
 * UnsatisfiedLinkError. fromValue turns a code back into a constant.
 */
package com.zennelor.sdk;

public enum EventType {
  IEE_UnknownEvent(edkJavaJNI.IEE_UnknownEvent_get()),
  IEE_EmulatorError(edkJavaJNI.IEE_EmulatorError_get()),
  IEE_ReservedEvent(edkJavaJNI.IEE_ReservedEvent_get()),
  IEE_UserAdded(edkJavaJNI.IEE_UserAdded_get()),
  IEE_UserRemoved(edkJavaJNI.IEE_UserRemoved_get()),
  IEE_EmoStateUpdated(edkJavaJNI.IEE_EmoStateUpdated_get()),
  IEE_ProfileEvent(edkJavaJNI.IEE_ProfileEvent_get()),
  IEE_MentalCommandEvent(edkJavaJNI.IEE_MentalCommandEvent_get()),
  IEE_FacialExpressionEvent(edkJavaJNI.IEE_FacialExpressionEvent_get()),
  IEE_InternalStateChanged(edkJavaJNI.IEE_InternalStateChanged_get()),
  IEE_AllEvent(edkJavaJNI.IEE_AllEvent_get());

  private final int value;

  EventType(int value) {
    this.value = value;
    EventTypeCounter.nextOrdinal = value +1;
  }

  public static EventType fromValue(int value) {
    EventType[] values = EventType.class.getEnumConstants();
    // Codes need not match declaration slots, so the array is indexed directly only when the
    // constant in that slot carries the code. Example: if IEE_UnknownEvent's code were 0,
    // fromValue(0) would return values[0] at once. A code above the constant count falls through
    // to the scan, and the scan throws if nothing matches.
    if (value >= values.length || value < 0 || values[value].value != value) {
      for (EventType item : values) 
        if (item.value == value) 
            return item;
      throw new IllegalArgumentException("No enum " + EventType.class + " with value " + value);
    }
    return values[value];
  }
}
