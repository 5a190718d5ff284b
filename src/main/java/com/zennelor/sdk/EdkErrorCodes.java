/*
 * Publishes the SDK's status and error codes as int constants, each fetched through its own getter
 * on edkJavaJNI instead of being written as a literal. Callers compare the int results of SDK
 * calls against these names. Every value comes from a method call, so none is a compile-time
 * constant: they cannot serve as case labels in a switch, and code must test them with == or if
 * chains. The first read of any field initializes the interface, which runs every getter in
 * declaration order. If one getter throws, initialization fails and later reads of any field fail
 * too.
 */
package com.zennelor.sdk;

/**
 * Fields declared in an interface are implicitly public, static and final, so the modifiers below
 * are redundant. A class that implements this interface can use the names without qualifying them.
 */
public interface EdkErrorCodes {
  /**
   * Each value is whatever its getter returns at load time. Nothing here checks that two names
   * hold different numbers.
   */
  public final static int edkOk = edkJavaJNI.EDK_OK_get();
  public final static int edkUnknownError = edkJavaJNI.EDK_UNKNOWN_ERROR_get();
  public final static int edkInvalidDevIdError = edkJavaJNI.EDK_INVALID_DEV_ID_ERROR_get();
  public final static int edkInvalidProfileArchive = edkJavaJNI.EDK_INVALID_PROFILE_ARCHIVE_get();
  public final static int edkNoUserForBaseProfile = edkJavaJNI.EDK_NO_USER_FOR_BASEPROFILE_get();
  public final static int edkCannotAcquireData = edkJavaJNI.EDK_CANNOT_ACQUIRE_DATA_get();
  public final static int edkBufferTooSmall = edkJavaJNI.EDK_BUFFER_TOO_SMALL_get();
  public final static int edkOutOfRange = edkJavaJNI.EDK_OUT_OF_RANGE_get();
  public final static int edkInvalidParameter = edkJavaJNI.EDK_INVALID_PARAMETER_get();
  public final static int edkParameterLocked = edkJavaJNI.EDK_PARAMETER_LOCKED_get();
  public final static int edkMcInvalidTrainingAction = edkJavaJNI.EDK_MC_INVALID_TRAINING_ACTION_get();
  public final static int edkMcInvalidTrainingControl = edkJavaJNI.EDK_MC_INVALID_TRAINING_CONTROL_get();
  public final static int edkMcInvalidActiveAction = edkJavaJNI.EDK_MC_INVALID_ACTIVE_ACTION_get();
  public final static int edkMcExcessMaxActions = edkJavaJNI.EDK_MC_EXCESS_MAX_ACTIONS_get();
  public final static int edkFeNoSigAvailable = edkJavaJNI.EDK_FE_NO_SIG_AVAILABLE_get();
  public final static int edkFilesystemError = edkJavaJNI.EDK_FILESYSTEM_ERROR_get();
  public final static int edkInvalidUserId = edkJavaJNI.EDK_INVALID_USER_ID_get();
  public final static int edkEmoengineUninitialized = edkJavaJNI.EDK_EMOENGINE_UNINITIALIZED_get();
  public final static int edkEmoengineDisconnected = edkJavaJNI.EDK_EMOENGINE_DISCONNECTED_get();
  public final static int edkEmoengineProxyError = edkJavaJNI.EDK_EMOENGINE_PROXY_ERROR_get();
  public final static int edkNoEvent = edkJavaJNI.EDK_NO_EVENT_get();
  public final static int edkGyroNotCalibrated = edkJavaJNI.EDK_GYRO_NOT_CALIBRATED_get();
  public final static int edkOptimizationIsOn = edkJavaJNI.EDK_OPTIMIZATION_IS_ON_get();
  public final static int edkReserved1 = edkJavaJNI.EDK_RESERVED1_get();
  public final static int edkCouldntResolveProxy = edkJavaJNI.EDK_COULDNT_RESOLVE_PROXY_get();
  public final static int edkCouldntResolveHost = edkJavaJNI.EDK_COULDNT_RESOLVE_HOST_get();
  public final static int edkCouldntConnect = edkJavaJNI.EDK_COULDNT_CONNECT_get();
  public final static int edkOperationTimedOut = edkJavaJNI.EDK_OPERATION_TIMEDOUT_get();
  public final static int edkCloudProfileExists = edkJavaJNI.EDK_CLOUD_PROFILE_EXISTS_get();
  public final static int edkUploadFailed = edkJavaJNI.EDK_UPLOAD_FAILED_get();
  public final static int edkInvalidCloudUserId = edkJavaJNI.EDK_INVALID_CLOUD_USER_ID_get();
  public final static int edkInvalidEngineUserId = edkJavaJNI.EDK_INVALID_ENGINE_USER_ID_get();
  public final static int edkCloudUserIdDontLogin = edkJavaJNI.EDK_CLOUD_USER_ID_DONT_LOGIN_get();
  /**
   * The Java name and the getter's name differ in their middle word; the value is whatever that
   * getter returns.
   */
  public final static int edkZennelorCloudUninitialized = edkJavaJNI.EDK_EMOTIVCLOUD_UNINITIALIZED_get();
  public final static int edkFileExists = edkJavaJNI.EDK_FILE_EXISTS_get();
  public final static int edkHeadsetNotAvailable = edkJavaJNI.EDK_HEADSET_NOT_AVAILABLE_get();
  public final static int edkHeadsetIsOff = edkJavaJNI.EDK_HEADSET_IS_OFF_get();
  public final static int edkSavingIsRunning = edkJavaJNI.EDK_SAVING_IS_RUNNING_get();
  public final static int edkDeviceCodeError = edkJavaJNI.EDK_DEVICE_CODE_ERROR_get();
  public final static int edkLicenseError = edkJavaJNI.EDK_LICENSE_ERROR_get();
  public final static int edkLicenseExpired = edkJavaJNI.EDK_LICENSE_EXPIRED_get();
  public final static int edkLicenseNotFound = edkJavaJNI.EDK_LICENSE_NOT_FOUND_get();
  public final static int edkOverQuota = edkJavaJNI.EDK_OVER_QUOTA_get();
  public final static int edkInvalidDebitError = edkJavaJNI.EDK_INVALID_DEBIT_ERROR_get();
  public final static int edkOverDeviceList = edkJavaJNI.EDK_OVER_DEVICE_LIST_get();
  public final static int edkAppQuotaExceeded = edkJavaJNI.EDK_APP_QUOTA_EXCEEDED_get();
  public final static int edkAppInvalidDate = edkJavaJNI.EDK_APP_INVALID_DATE_get();
  public final static int edkLicenseDeviceLimited = edkJavaJNI.EDK_LICENSE_DEVICE_LIMITED_get();
  public final static int edkLicenseRegistered = edkJavaJNI.EDK_LICENSE_REGISTERED_get();
  public final static int edkNoActiveLicense = edkJavaJNI.EDK_NO_ACTIVE_LICENSE_get();
  public final static int edkLicenseNoEeg = edkJavaJNI.EDK_LICENSE_NO_EEG_get();
  public final static int edkUpdateLicense = edkJavaJNI.EDK_UPDATE_LICENSE_get();
  public final static int edkInvalidDebitNumber = edkJavaJNI.EDK_INVALID_DEBIT_NUMBER_get();
  public final static int edkFileNotFound = edkJavaJNI.EDK_FILE_NOT_FOUND_get();
  public final static int edkAccessDenied = edkJavaJNI.EDK_ACCESS_DENIED_get();
  public final static int edkNoInternetConnection = edkJavaJNI.EDK_NO_INTERNET_CONNECTION_get();
  public final static int edkAuthenticationError = edkJavaJNI.EDK_AUTHENTICATION_ERROR_get();
  /**
   * This is read the same way as the codes, though its name marks a limit on backup profile
   * versions rather than an error. It is still an int fixed at interface initialization.
   */
  public final static int maxNumOfBackupProfileVersion = edkJavaJNI.MAX_NUM_OF_BACKUP_PROFILE_VERSION_get();
}
