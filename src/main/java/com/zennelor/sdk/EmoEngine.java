/*
 * Static facade over the native engine. Each method turns Java wrappers into raw addresses through
 * their getCPointer helpers, calls one native entry point, and either returns the native result
 * unchanged or converts a native code into a Java enum. Event and state handles come from the
 * create methods and are then passed to getNextEvent and the event getters. Out-values travel
 * through wrappers made by the new*Pointer methods and are read back with the matching get*Value
 * method.
 */
package com.zennelor.sdk;

public class EmoEngine implements EdkErrorCodes {

  /**
   * Returns null when the native allocation gives address 0, so callers must check the result
   * before use.
   */
  public static IntPointer newIntPointer() {
    long cPtr = edkJavaJNI.new_int_p();
    return (cPtr == 0) ? null : new IntPointer(cPtr, false);
  }

  /**
   * A null wrapper becomes address 0 through getCPointer before the native read.
   */
  public static int getIntPointerValue(IntPointer obj) {
    return edkJavaJNI.int_p_value(IntPointer.getCPointer(obj));
  }

  public static UIntPointer newUIntPointer() {
    long cPtr = edkJavaJNI.new_uint_p();
    return (cPtr == 0) ? null : new UIntPointer(cPtr, false);
  }

  /**
   * The wrapper keeps its old address after the native free, so it must not be read or deleted
   * again.
   */
  public static void deleteUIntPointer(UIntPointer obj) {
    edkJavaJNI.delete_uint_p(UIntPointer.getCPointer(obj));
  }

  /**
   * The result is returned as a long, so an unsigned native value above Integer.MAX_VALUE stays
   * positive.
   */
  public static long getUIntPointerValue(UIntPointer obj) {
    return edkJavaJNI.uint_p_value(UIntPointer.getCPointer(obj));
  }

  public static ULongPointer newULongPointer() {
    long cPtr = edkJavaJNI.new_ulong_p();
    return (cPtr == 0) ? null : new ULongPointer(cPtr, false);
  }

  /**
   * Same rule as deleteUIntPointer: the wrapper still holds the freed address afterwards.
   */
  public static void deleteULongPointer(ULongPointer obj) {
    edkJavaJNI.delete_ulong_p(ULongPointer.getCPointer(obj));
  }

  public static long getULongPointerValue(ULongPointer obj) {
    return edkJavaJNI.ulong_p_value(ULongPointer.getCPointer(obj));
  }

  /**
   * Converts the native code with MentalCommandAction.fromValue, which throws
   * IllegalArgumentException when no constant carries that code.
   */
  public static MentalCommandAction getCurrentAction(EmoHandle state) {
    return MentalCommandAction.fromValue(edkJavaJNI.IS_MentalCommandGetCurrentAction(EmoHandle.getCPointer(state)));
  }

  /**
   * action_bits goes to native code unchanged, and the int result is returned as is.
   */
  public static int setActiveActions(long user_data, long action_bits) {
    return edkJavaJNI.IEE_MentalCommandSetActiveActions(user_data, action_bits);
  }

  /**
   * Sends the action's native code, taken from getValue, rather than its ordinal.
   */
  public static int setTrainingAction(long user_data, MentalCommandAction action) {
    return edkJavaJNI.IEE_MentalCommandSetTrainingAction(user_data, action.getValue());
  }

  /**
   * Sends the control's counter-derived code from getValue.
   */
  public static int setTrainingControl(long user_data, MentalCommandControl control) {
    return edkJavaJNI.IEE_MentalCommandSetTrainingControl(user_data, control.getValue());
  }

  /**
   * Passes the address behind trainedSignatureActions; the value stored there is read with
   * getULongPointerValue.
   */
  public static int getTrainedSignatureActions(long user_data, ULongPointer trainedSignatureActions) {
    return edkJavaJNI.IEE_MentalCommandGetTrainedSignatureActions(user_data, ULongPointer.getCPointer(trainedSignatureActions));
  }

  public static int getActiveActions(long user_data, ULongPointer activeActions) {
    return edkJavaJNI.IEE_MentalCommandGetActiveActions(user_data, ULongPointer.getCPointer(activeActions));
  }

  public static float getCurrentActionPower(EmoHandle state) {
    return edkJavaJNI.IS_MentalCommandGetCurrentActionPower(EmoHandle.getCPointer(state));
  }

  /**
   * An event code that matches no EventType constant makes fromValue throw
   * IllegalArgumentException instead of returning null.
   */
  public static EventType getEventType(EmoHandle event) {
    return EventType.fromValue(edkJavaJNI.IEE_EmoEngineEventGetType(EmoHandle.getCPointer(event)));
  }

  public static MentalCommandEventType getMentalCommandEventType(EmoHandle event) {
    return MentalCommandEventType.fromValue(edkJavaJNI.IEE_MentalCommandEventGetType(EmoHandle.getCPointer(event)));
  }

  /**
   * The user id is written behind pUserId rather than returned; read it with getUIntPointerValue.
   */
  public static int getUserId(EmoHandle event, UIntPointer pUserId) {
    return edkJavaJNI.IEE_EmoEngineEventGetUserId(EmoHandle.getCPointer(event), UIntPointer.getCPointer(pUserId));
  }

  /**
   * Both handles go to native code as raw addresses, and a null handle is sent as 0.
   */
  public static int getEmoState(EmoHandle event, EmoHandle target) {
    return edkJavaJNI.IEE_EmoEngineEventGetEmoState(EmoHandle.getCPointer(event), EmoHandle.getCPointer(target));
  }

  /**
   * Like the other create methods here, this returns null when native code gives address 0.
   */
  public static EmoHandle createEmoEngineEvent() {
    long cPtr = edkJavaJNI.IEE_EmoEngineEventCreate();
    return (cPtr == 0) ? null : new EmoHandle(cPtr, false);
  }

  public static EmoHandle createEmoState() {
    long cPtr = edkJavaJNI.IEE_EmoStateCreate();
    return (cPtr == 0) ? null : new EmoHandle(cPtr, false);
  }

  public static EmoHandle createProfileEvent() {
    long cPtr = edkJavaJNI.IEE_ProfileEventCreate();
    return (cPtr == 0) ? null : new EmoHandle(cPtr, false);
  }

  public static EmoHandle createMotionData() {
    long cPtr = edkJavaJNI.IEE_MotionDataCreate();
    return (cPtr == 0) ? null : new EmoHandle(cPtr, false);
  }

  /**
   * Sends the channel's code and maps the reply through ContactQuality.fromValue. Example: a reply
   * of 4 gives IEEG_CQ_GOOD, and a reply of 5 throws.
   */
  public static ContactQuality getContactQuality(EmoHandle state, EegChannel channel) {
    return ContactQuality.fromValue(edkJavaJNI.IS_GetContactQuality(EmoHandle.getCPointer(state), channel.getValue()));
  }

  /**
   * Returns nothing; both results go through the IntPointer wrappers and are read with
   * getIntPointerValue.
   */
  public static void getBatteryChargeLevel(EmoHandle state, IntPointer chargeLevel, IntPointer maxChargeLevel) {
    edkJavaJNI.IS_GetBatteryChargeLevel(EmoHandle.getCPointer(state), IntPointer.getCPointer(chargeLevel), IntPointer.getCPointer(maxChargeLevel));
  }

  public static double getSecurityCode() {
	    return edkJavaJNI.IEE_GetSecurityCode();
  }
  
  /**
   * The code is passed as a double, and the native int result is returned unchanged.
   */
  public static int checkSecurityCode(double i) {
	    return edkJavaJNI.IEE_CheckSecurityCode(i);
  }
  
  public static int connect(String szOption) {
    return edkJavaJNI.IEE_EngineConnect__SWIG_0(szOption);
  }

  /**
   * Fills the handle whose address is sent; a null hEvent is sent as address 0.
   */
  public static int getNextEvent(EmoHandle hEvent) {
    return edkJavaJNI.IEE_EngineGetNextEvent(EmoHandle.getCPointer(hEvent));
  }

  public static int loadUserProfile(long user_data, String path) {
    return edkJavaJNI.IEE_LoadUserProfile(user_data, path);
  }

  public static int saveUserProfile(long user_data, String path) {
    return edkJavaJNI.IEE_SaveUserProfile(user_data, path);
  }

  /**
   * userProfileSize is sent separately from data, so it should not exceed data.length.
   */
  public static int setUserProfile(long user_data, byte[] data, long userProfileSize) {
    return edkJavaJNI.IEE_SetUserProfile(user_data, data, userProfileSize);
  }

  /**
   * The size read from pProfileSize can be used to size the array passed to getUserProfileBytes.
   */
  public static int getUserProfileSize(EmoHandle event, UIntPointer pProfileSize) {
    return edkJavaJNI.IEE_GetUserProfileSize(EmoHandle.getCPointer(event), UIntPointer.getCPointer(pProfileSize));
  }

  /**
   * data is the destination buffer and userProfileSize is its usable length; both are passed
   * unchanged.
   */
  public static int getUserProfileBytes(EmoHandle event, byte[] data, long userProfileSize) {
    return edkJavaJNI.IEE_GetUserProfileBytes(EmoHandle.getCPointer(event), data, userProfileSize);
  }

  public static int getBaseProfile(EmoHandle pProfile) {
    return edkJavaJNI.IEE_GetBaseProfile(EmoHandle.getCPointer(pProfile));
  }

}
