/*
 * Declares the native entry points that every other class here calls. Each one is a static native
 * method, so the JVM must have the matching native library linked before the first call, or the
 * call throws UnsatisfiedLinkError. Constant getters feed the enums while they load. Engine calls
 * take raw addresses from the wrappers' getCPointer helpers, or plain numeric ids.
 */
package com.zennelor.sdk;

public class edkJavaJNI {
  /**
   * Scalar helpers: the new_* methods return an address that EmoEngine treats as no object when it
   * is 0, the *_value methods read the value stored there, and the delete_* methods free it.
   */
  public final static native int int_p_value(long jarg1);
  public final static native long new_int_p();
  public final static native long new_uint_p();
  public final static native void delete_uint_p(long jarg1);
  public final static native long uint_p_value(long jarg1);
  public final static native long new_ulong_p();
  public final static native void delete_ulong_p(long jarg1);
  public final static native long ulong_p_value(long jarg1);
  /**
   * Event-type codes, read once each by EventType's constructors during class loading.
   */
  public final static native int IEE_AllEvent_get();
  public final static native int IEE_EmulatorError_get();
  public final static native int IEE_ReservedEvent_get();
  public final static native int IEE_UserAdded_get();
  public final static native int IEE_UserRemoved_get();
  public final static native int IEE_EmoStateUpdated_get();
  public final static native int IEE_ProfileEvent_get();
  public final static native int IEE_MentalCommandEvent_get();
  public final static native int IEE_FacialExpressionEvent_get();
  public final static native int IEE_InternalStateChanged_get();
  public final static native int IEE_UnknownEvent_get();
  /**
   * Numeric error and status codes, one getter per name; each call returns a native constant.
   */
  public final static native int EDK_RESERVED1_get();
  public final static native int EDK_OK_get();
  public final static native int EDK_NO_EVENT_get();
  public final static native int EDK_INVALID_PARAMETER_get();
  public final static native int EDK_OUT_OF_RANGE_get();
  public final static native int EDK_BUFFER_TOO_SMALL_get();
  public final static native int EDK_INVALID_USER_ID_get();
  public final static native int EDK_EMOENGINE_UNINITIALIZED_get();
  public final static native int EDK_UNKNOWN_ERROR_get();
  public final static native int EDK_NO_USER_FOR_BASEPROFILE_get();
  public final static native int EDK_GYRO_NOT_CALIBRATED_get();
  public final static native int EDK_FILESYSTEM_ERROR_get();
  public final static native int EDK_CANNOT_ACQUIRE_DATA_get();
  public final static native int EDK_HEADSET_IS_OFF_get();
  public final static native int EDK_EMOTIVCLOUD_UNINITIALIZED_get();
  public final static native int EDK_AUTHENTICATION_ERROR_get();
  public final static native int EDK_NO_INTERNET_CONNECTION_get();
  public final static native int EDK_HEADSET_NOT_AVAILABLE_get();
  public final static native int EDK_INVALID_PROFILE_ARCHIVE_get();
  public final static native int EDK_CLOUD_PROFILE_EXISTS_get();
  public final static native int EDK_CLOUD_USER_ID_DONT_LOGIN_get();
  public final static native int EDK_INVALID_CLOUD_USER_ID_get();
  public final static native int EDK_LICENSE_ERROR_get();
  public final static native int EDK_LICENSE_DEVICE_LIMITED_get();
  public final static native int EDK_LICENSE_EXPIRED_get();
  public final static native int EDK_LICENSE_REGISTERED_get();
  public final static native int EDK_LICENSE_NO_EEG_get();
  public final static native int EDK_LICENSE_NOT_FOUND_get();
  public final static native int EDK_NO_ACTIVE_LICENSE_get();
  public final static native int EDK_UPDATE_LICENSE_get();
  public final static native int EDK_MC_INVALID_ACTIVE_ACTION_get();
  public final static native int EDK_MC_INVALID_TRAINING_ACTION_get();
  public final static native int EDK_MC_INVALID_TRAINING_CONTROL_get();
  public final static native int EDK_MC_EXCESS_MAX_ACTIONS_get();
  public final static native int EDK_FILE_EXISTS_get();
  public final static native int EDK_FILE_NOT_FOUND_get();
  public final static native int EDK_COULDNT_RESOLVE_HOST_get();
  public final static native int EDK_COULDNT_RESOLVE_PROXY_get();
  public final static native int EDK_COULDNT_CONNECT_get();
  public final static native int EDK_OPERATION_TIMEDOUT_get();
  public final static native int EDK_EMOENGINE_PROXY_ERROR_get();
  public final static native int EDK_DEVICE_CODE_ERROR_get();
  public final static native int EDK_INVALID_DEV_ID_ERROR_get();
  public final static native int EDK_APP_INVALID_DATE_get();
  public final static native int EDK_UPLOAD_FAILED_get();
  public final static native int EDK_APP_QUOTA_EXCEEDED_get();
  public final static native int EDK_OVER_DEVICE_LIST_get();
  public final static native int EDK_PARAMETER_LOCKED_get();
  public final static native int EDK_INVALID_ENGINE_USER_ID_get();
  public final static native int EDK_ACCESS_DENIED_get();
  public final static native int EDK_OVER_QUOTA_get();
  public final static native int EDK_EMOENGINE_DISCONNECTED_get();
  public final static native int EDK_OPTIMIZATION_IS_ON_get();
  public final static native int EDK_INVALID_DEBIT_NUMBER_get();
  public final static native int EDK_INVALID_DEBIT_ERROR_get();
  public final static native int EDK_FE_NO_SIG_AVAILABLE_get();
  public final static native int EDK_SAVING_IS_RUNNING_get();
  /**
   * Only the CMS and O1 channel codes come from native code; EegChannel derives every other
   * channel code by counting up from these two.
   */
  public final static native int IEE_CHAN_CMS_get();
  public final static native int IEE_CHAN_O1_get();
  /**
   * Seeds MentalCommandControl's counter; the action getters that follow supply every
   * MentalCommandAction code.
   */
  public final static native int MC_NONE_get();
  public final static native int MC_NEUTRAL_get();
  public final static native int MC_PUSH_get();
  public final static native int MC_PULL_get();
  public final static native int MC_LIFT_get();
  public final static native int MC_DROP_get();
  public final static native int MC_LEFT_get();
  public final static native int MC_RIGHT_get();
  public final static native int MC_ROTATE_LEFT_get();
  public final static native int MC_ROTATE_RIGHT_get();
  public final static native int MC_ROTATE_CLOCKWISE_get();
  public final static native int MC_ROTATE_COUNTER_CLOCKWISE_get();
  public final static native int MC_ROTATE_FORWARDS_get();
  public final static native int MC_ROTATE_REVERSE_get();
  public final static native int MC_DISAPPEAR_get();
  public final static native int MAX_NUM_OF_BACKUP_PROFILE_VERSION_get();
  /**
   * Seeds MentalCommandEventType's counter, so all later event codes are offsets from this value.
   */
  public final static native int IEE_MentalCommandNoEvent_get();
  /**
   * Called by CustomerSecurity.zennelorFunc, which passes the double straight through.
   */
  public final static native double CustomerSecurity_zennelor_func(double jarg1);
  /**
   * Receives the address that CustomerSecurity.release frees, and only while memoryOwned is set.
   */
  public final static native void delete_CustomerSecurity(long jarg1);
  /**
   * Paired with IEE_GetSecurityCode; EmoEngine passes both through unchanged.
   */
  public final static native int IEE_CheckSecurityCode(double jarg1);
  public final static native double IEE_GetSecurityCode();
  /**
   * Called by EmoEngine.connect with the option string.
   */
  public final static native int IEE_EngineConnect__SWIG_0(String jarg1);
  /**
   * Receives the address of the handle from EmoEngine.getNextEvent, or 0 for a null handle.
   */
  public final static native int IEE_EngineGetNextEvent(long jarg1);
  public final static native int IEE_LoadUserProfile(long jarg1, String jarg2);
  public final static native int IEE_SaveUserProfile(long jarg1, String jarg2);
  /**
   * Java byte arrays go to native code together with a separate length argument.
   */
  public final static native int IEE_SetUserProfile(long jarg1, byte[] jarg2, long jarg3);
  public final static native int IEE_GetUserProfileSize(long jarg1, long jarg2);
  public final static native int IEE_GetUserProfileBytes(long jarg1, byte[] jarg2, long jarg3);
  public final static native int IEE_GetBaseProfile(long jarg1);
  /**
   * Handle constructor whose result EmoEngine wraps, or turns into null when it is 0.
   */
  public final static native long IEE_EmoEngineEventCreate();
  /**
   * Returns a code that MentalCommandAction.fromValue decodes.
   */
  public final static native int IS_MentalCommandGetCurrentAction(long jarg1);
  public final static native int IEE_MentalCommandSetActiveActions(long jarg1, long jarg2);
  public final static native int IEE_MentalCommandSetTrainingAction(long jarg1, int jarg2);
  public final static native int IEE_MentalCommandSetTrainingControl(long jarg1, int jarg2);
  public final static native int IEE_MentalCommandGetTrainedSignatureActions(long jarg1, long jarg2);
  public final static native int IEE_MentalCommandGetActiveActions(long jarg1, long jarg2);
  /**
   * Returns the power as a float, which EmoEngine passes on unchanged.
   */
  public final static native float IS_MentalCommandGetCurrentActionPower(long jarg1);
  public final static native int IEE_EmoEngineEventGetType(long jarg1);
  public final static native int IEE_MentalCommandEventGetType(long jarg1);
  public final static native int IEE_EmoEngineEventGetUserId(long jarg1, long jarg2);
  public final static native int IEE_EmoEngineEventGetEmoState(long jarg1, long jarg2);
  public final static native long IEE_EmoStateCreate();
  public final static native long IEE_ProfileEventCreate();
  public final static native long IEE_MotionDataCreate();
  /**
   * Takes a code from EegChannel.getValue and returns a code that ContactQuality.fromValue maps.
   */
  public final static native int IS_GetContactQuality(long jarg1, int jarg2);
  /**
   * Declared void: both results come back through the two addresses, not through a return value.
   */
  public final static native void IS_GetBatteryChargeLevel(long jarg1, long jarg2, long jarg3);

}
