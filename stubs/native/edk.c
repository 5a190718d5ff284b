/*
 * Stand-in for the headset maker's native engine library, which can't be had here. It implements
 * every native method of com.zennelor.sdk.edkJavaJNI and com.zennelor.bluetooth.BluetoothBridge.
 * The engine's bookkeeping is done for real (events, the attached user, profiles, training); the
 * headset's readings come from the headset file named by the environment variable EDK_HEADSET
 * (see the README). The engine moves on only when IEE_EngineGetNextEvent is called.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

/* Result codes: EDK_OK is 0, every other code counts up from it. */
#define RESULT_CODES(X) X(EDK_OK) X(EDK_RESERVED1) X(EDK_NO_EVENT) X(EDK_INVALID_PARAMETER) \
	X(EDK_OUT_OF_RANGE) X(EDK_BUFFER_TOO_SMALL) X(EDK_INVALID_USER_ID) X(EDK_EMOENGINE_UNINITIALIZED) \
	X(EDK_UNKNOWN_ERROR) X(EDK_NO_USER_FOR_BASEPROFILE) X(EDK_GYRO_NOT_CALIBRATED) X(EDK_FILESYSTEM_ERROR) \
	X(EDK_CANNOT_ACQUIRE_DATA) X(EDK_HEADSET_IS_OFF) X(EDK_EMOTIVCLOUD_UNINITIALIZED) \
	X(EDK_AUTHENTICATION_ERROR) X(EDK_NO_INTERNET_CONNECTION) X(EDK_HEADSET_NOT_AVAILABLE) \
	X(EDK_INVALID_PROFILE_ARCHIVE) X(EDK_CLOUD_PROFILE_EXISTS) X(EDK_CLOUD_USER_ID_DONT_LOGIN) \
	X(EDK_INVALID_CLOUD_USER_ID) X(EDK_LICENSE_ERROR) X(EDK_LICENSE_DEVICE_LIMITED) X(EDK_LICENSE_EXPIRED) \
	X(EDK_LICENSE_REGISTERED) X(EDK_LICENSE_NO_EEG) X(EDK_LICENSE_NOT_FOUND) X(EDK_NO_ACTIVE_LICENSE) \
	X(EDK_UPDATE_LICENSE) X(EDK_MC_INVALID_ACTIVE_ACTION) X(EDK_MC_INVALID_TRAINING_ACTION) \
	X(EDK_MC_INVALID_TRAINING_CONTROL) X(EDK_MC_EXCESS_MAX_ACTIONS) X(EDK_FILE_EXISTS) X(EDK_FILE_NOT_FOUND) \
	X(EDK_COULDNT_RESOLVE_HOST) X(EDK_COULDNT_RESOLVE_PROXY) X(EDK_COULDNT_CONNECT) \
	X(EDK_OPERATION_TIMEDOUT) X(EDK_EMOENGINE_PROXY_ERROR) X(EDK_DEVICE_CODE_ERROR) \
	X(EDK_INVALID_DEV_ID_ERROR) X(EDK_APP_INVALID_DATE) X(EDK_UPLOAD_FAILED) X(EDK_APP_QUOTA_EXCEEDED) \
	X(EDK_OVER_DEVICE_LIST) X(EDK_PARAMETER_LOCKED) X(EDK_INVALID_ENGINE_USER_ID) X(EDK_ACCESS_DENIED) \
	X(EDK_OVER_QUOTA) X(EDK_EMOENGINE_DISCONNECTED) X(EDK_OPTIMIZATION_IS_ON) X(EDK_INVALID_DEBIT_NUMBER) \
	X(EDK_INVALID_DEBIT_ERROR) X(EDK_FE_NO_SIG_AVAILABLE) X(EDK_SAVING_IS_RUNNING)

#define RESULT_ENUM(name) name,
enum { RESULT_CODES(RESULT_ENUM) };

/* Constants with values of their own: event types, channels, actions (one bit each). */
#define VALUES(X) X(IEE_UnknownEvent, 0) X(IEE_EmulatorError, 1) X(IEE_ReservedEvent, 2) \
	X(IEE_UserAdded, 0x10) X(IEE_UserRemoved, 0x20) X(IEE_EmoStateUpdated, 0x40) \
	X(IEE_ProfileEvent, 0x80) X(IEE_MentalCommandEvent, 0x100) X(IEE_FacialExpressionEvent, 0x200) \
	X(IEE_InternalStateChanged, 0x400) X(IEE_AllEvent, 0x7f0) \
	X(IEE_CHAN_CMS, 0) X(IEE_CHAN_O1, 10) \
	X(MC_NONE, 0) X(MC_NEUTRAL, 0x1) X(MC_PUSH, 0x2) X(MC_PULL, 0x4) X(MC_LIFT, 0x8) X(MC_DROP, 0x10) \
	X(MC_LEFT, 0x20) X(MC_RIGHT, 0x40) X(MC_ROTATE_LEFT, 0x80) X(MC_ROTATE_RIGHT, 0x100) \
	X(MC_ROTATE_CLOCKWISE, 0x200) X(MC_ROTATE_COUNTER_CLOCKWISE, 0x400) X(MC_ROTATE_FORWARDS, 0x800) \
	X(MC_ROTATE_REVERSE, 0x1000) X(MC_DISAPPEAR, 0x2000) \
	X(MAX_NUM_OF_BACKUP_PROFILE_VERSION, 3) X(IEE_MentalCommandNoEvent, 0)

#define VALUE_ENUM(name, value) name = value,
enum { VALUES(VALUE_ENUM) };

/* Mental-command event types count up from IEE_MentalCommandNoEvent; controls from MC_NONE. */
enum { MC_TRAINING_STARTED = 1, MC_TRAINING_SUCCEEDED, MC_TRAINING_FAILED, MC_TRAINING_COMPLETED,
	MC_TRAINING_DATA_ERASED, MC_TRAINING_REJECTED, MC_TRAINING_RESET };
enum { MC_START = 1, MC_ACCEPT, MC_REJECT, MC_ERASE, MC_RESET };

/* EegChannel values of the headset's five channels, in the headset file's order. */
static const int HEADSET_CHANNELS[5] = { 3 /* AF3 */, 17 /* AF4 */, 7 /* T7 */, 13 /* T8 */, 9 /* Pz */ };
#define CHANNEL_COUNT 19
#define RECORDING_SECONDS 8.0
#define STATE_INTERVAL 0.25
#define PROFILE_SIZE 20

typedef struct { int quality[CHANNEL_COUNT]; int battery, max_battery, action; float power; } state_t;
typedef struct { int type; unsigned int user; int mc_type; state_t state; } event_t;
typedef struct { unsigned long long trained, active; } profile_t;

typedef struct {
	char devices[8][64], saved[8][64];
	int device_count, saved_count, quality[5], battery, thought;
	float power;
} headset_t;

static struct {
	event_t queue[64];
	int head, count;
	int attached, recording, succeeded, training_action;
	double record_end, next_state;
	profile_t profile;
} engine;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static double now_seconds(void) {
	struct timespec ts;
	clock_gettime(CLOCK_MONOTONIC, &ts);
	return ts.tv_sec + ts.tv_nsec / 1e9;
}

static int action_from_name(const char *name) {
	static const struct { const char *name; int bit; } actions[] = {
		{ "MC_NEUTRAL", MC_NEUTRAL }, { "MC_PUSH", MC_PUSH }, { "MC_PULL", MC_PULL }, { "MC_LIFT", MC_LIFT },
		{ "MC_DROP", MC_DROP }, { "MC_LEFT", MC_LEFT }, { "MC_RIGHT", MC_RIGHT },
		{ "MC_ROTATE_LEFT", MC_ROTATE_LEFT }, { "MC_ROTATE_RIGHT", MC_ROTATE_RIGHT },
		{ "MC_ROTATE_CLOCKWISE", MC_ROTATE_CLOCKWISE },
		{ "MC_ROTATE_COUNTER_CLOCKWISE", MC_ROTATE_COUNTER_CLOCKWISE },
		{ "MC_ROTATE_FORWARDS", MC_ROTATE_FORWARDS }, { "MC_ROTATE_REVERSE", MC_ROTATE_REVERSE },
		{ "MC_DISAPPEAR", MC_DISAPPEAR } };
	for (size_t i = 0; i < sizeof actions / sizeof actions[0]; i++)
		if (strcmp(actions[i].name, name) == 0) return actions[i].bit;
	return 0;
}

/* The one place the headset file is read: anew for each device listing and each EmoState. */
static void read_headset(headset_t *h) {
	memset(h, 0, sizeof *h);
	const char *path = getenv("EDK_HEADSET");
	FILE *file = path ? fopen(path, "r") : NULL;
	if (!file) return;
	char line[256], word[64];
	while (fgets(line, sizeof line, file)) {
		line[strcspn(line, "\r\n")] = 0;
		if (strncmp(line, "device ", 7) == 0 && h->device_count < 8)
			snprintf(h->devices[h->device_count++], 64, "%.63s", line + 7);
		else if (strncmp(line, "saved ", 6) == 0 && h->saved_count < 8)
			snprintf(h->saved[h->saved_count++], 64, "%.63s", line + 6);
		else if (sscanf(line, "quality %d %d %d %d %d", &h->quality[0], &h->quality[1], &h->quality[2],
				&h->quality[3], &h->quality[4]) == 5) {
		} else if (sscanf(line, "battery %d", &h->battery) == 1) {
		} else if (sscanf(line, "thought %63s %f", word, &h->power) == 2)
			h->thought = action_from_name(word);
	}
	fclose(file);
}

static void push_event(int type, int mc_type, const state_t *state) {
	if (engine.count == 64) return;
	event_t *event = &engine.queue[(engine.head + engine.count++) % 64];
	memset(event, 0, sizeof *event);
	event->type = type;
	event->user = 0;
	event->mc_type = mc_type;
	if (state) event->state = *state;
}

static void push_state(void) {
	headset_t h;
	read_headset(&h);
	state_t state = { .battery = h.battery, .max_battery = 5, .action = MC_NEUTRAL };
	for (int i = 0; i < 5; i++) state.quality[HEADSET_CHANNELS[i]] = h.quality[i];
	unsigned long long usable = engine.profile.trained & engine.profile.active;
	if (h.thought && (usable & h.thought) == (unsigned long long) h.thought) {
		state.action = h.thought;
		state.power = h.power;
	}
	push_event(IEE_EmoStateUpdated, 0, &state);
}

/* Ends a recording whose time is up: it succeeds when three of the five channels are 2 or better. */
static void finish_recording(void) {
	headset_t h;
	read_headset(&h);
	int good = 0;
	for (int i = 0; i < 5; i++) good += h.quality[i] >= 2;
	engine.recording = 0;
	engine.succeeded = good >= 3;
	push_event(IEE_MentalCommandEvent, engine.succeeded ? MC_TRAINING_SUCCEEDED : MC_TRAINING_FAILED, NULL);
}

static jboolean attach(int index, int count) {
	if (index < 0 || index >= count) return JNI_FALSE;
	pthread_mutex_lock(&lock);
	if (!engine.attached) {
		engine.attached = 1;
		memset(&engine.profile, 0, sizeof engine.profile);
		engine.recording = engine.succeeded = engine.training_action = 0;
		engine.next_state = now_seconds();
		push_event(IEE_UserAdded, 0, NULL);
	}
	pthread_mutex_unlock(&lock);
	return JNI_TRUE;
}

static int user_ok(jlong user) {
	return engine.attached && user == 0;
}

static void encode_profile(const profile_t *p, unsigned char *out) {
	memcpy(out, "EMUP", 4);
	for (int i = 0; i < 8; i++) {
		out[4 + i] = (unsigned char) (p->trained >> (8 * i));
		out[12 + i] = (unsigned char) (p->active >> (8 * i));
	}
}

static int decode_profile(const unsigned char *in, long size, profile_t *p) {
	if (size != PROFILE_SIZE || memcmp(in, "EMUP", 4) != 0) return 0;
	p->trained = p->active = 0;
	for (int i = 0; i < 8; i++) {
		p->trained |= (unsigned long long) in[4 + i] << (8 * i);
		p->active |= (unsigned long long) in[12 + i] << (8 * i);
	}
	return 1;
}

/* ---- BluetoothBridge ---- */

static jint getDeviceCount(JNIEnv *env, jclass cls) {
	headset_t h;
	read_headset(&h);
	return h.device_count;
}

static jint getSavedDeviceCount(JNIEnv *env, jclass cls) {
	headset_t h;
	read_headset(&h);
	return h.saved_count;
}

static jstring getDeviceName(JNIEnv *env, jclass cls, jint index) {
	headset_t h;
	read_headset(&h);
	return index >= 0 && index < h.device_count ? (*env)->NewStringUTF(env, h.devices[index]) : NULL;
}

static jstring getSavedDeviceName(JNIEnv *env, jclass cls, jint index) {
	headset_t h;
	read_headset(&h);
	return index >= 0 && index < h.saved_count ? (*env)->NewStringUTF(env, h.saved[index]) : NULL;
}

static jboolean connectDevice(JNIEnv *env, jclass cls, jint index) {
	headset_t h;
	read_headset(&h);
	return attach(index, h.device_count);
}

static jboolean connectSaved(JNIEnv *env, jclass cls, jint index, jboolean remember) {
	headset_t h;
	read_headset(&h);
	return attach(index, h.saved_count);
}

static void disconnectDevice(JNIEnv *env, jclass cls) {
	pthread_mutex_lock(&lock);
	if (engine.attached) {
		engine.attached = engine.recording = engine.succeeded = 0;
		push_event(IEE_UserRemoved, 0, NULL);
	}
	pthread_mutex_unlock(&lock);
}

/* ---- holders ---- */

static jlong new_int_p(JNIEnv *env, jclass cls) { return (jlong) (intptr_t) calloc(1, sizeof(int)); }
static jint int_p_value(JNIEnv *env, jclass cls, jlong p) { return *(int *) (intptr_t) p; }
static jlong new_uint_p(JNIEnv *env, jclass cls) { return (jlong) (intptr_t) calloc(1, sizeof(unsigned int)); }
static jlong uint_p_value(JNIEnv *env, jclass cls, jlong p) { return *(unsigned int *) (intptr_t) p; }
static jlong new_ulong_p(JNIEnv *env, jclass cls) { return (jlong) (intptr_t) calloc(1, sizeof(unsigned long long)); }
static jlong ulong_p_value(JNIEnv *env, jclass cls, jlong p) { return (jlong) *(unsigned long long *) (intptr_t) p; }
static void delete_p(JNIEnv *env, jclass cls, jlong p) { free((void *) (intptr_t) p); }

/* ---- engine ---- */

static jint engineConnect(JNIEnv *env, jclass cls, jstring option) { return EDK_OK; }

static jlong createEvent(JNIEnv *env, jclass cls) {
	event_t *event = calloc(1, sizeof *event);
	event->state.action = MC_NEUTRAL;
	return (jlong) (intptr_t) event;
}

static jlong createState(JNIEnv *env, jclass cls) {
	state_t *state = calloc(1, sizeof *state);
	state->action = MC_NEUTRAL;
	return (jlong) (intptr_t) state;
}

static jlong createProfile(JNIEnv *env, jclass cls) { return (jlong) (intptr_t) calloc(1, sizeof(profile_t)); }
static jlong createMotion(JNIEnv *env, jclass cls) { return (jlong) (intptr_t) calloc(1, 64); }

static jint getNextEvent(JNIEnv *env, jclass cls, jlong handle) {
	event_t *target = (event_t *) (intptr_t) handle;
	if (!target) return EDK_INVALID_PARAMETER;
	pthread_mutex_lock(&lock);
	double now = now_seconds();
	if (engine.recording && now >= engine.record_end) finish_recording();
	if (engine.attached && now >= engine.next_state) {
		engine.next_state = now + STATE_INTERVAL;
		push_state();
	}
	int result = EDK_NO_EVENT;
	if (engine.count > 0) {
		/* An event writes its own fields only. */
		event_t *event = &engine.queue[engine.head];
		target->type = event->type;
		target->user = event->user;
		if (event->type == IEE_MentalCommandEvent) target->mc_type = event->mc_type;
		if (event->type == IEE_EmoStateUpdated) target->state = event->state;
		engine.head = (engine.head + 1) % 64;
		engine.count--;
		result = EDK_OK;
	}
	pthread_mutex_unlock(&lock);
	return result;
}

static jint eventGetType(JNIEnv *env, jclass cls, jlong event) { return ((event_t *) (intptr_t) event)->type; }
static jint mentalCommandEventGetType(JNIEnv *env, jclass cls, jlong event) { return ((event_t *) (intptr_t) event)->mc_type; }

static jint eventGetUserId(JNIEnv *env, jclass cls, jlong event, jlong user) {
	*(unsigned int *) (intptr_t) user = ((event_t *) (intptr_t) event)->user;
	return EDK_OK;
}

static jint eventGetEmoState(JNIEnv *env, jclass cls, jlong event, jlong state) {
	*(state_t *) (intptr_t) state = ((event_t *) (intptr_t) event)->state;
	return EDK_OK;
}

static jint getContactQuality(JNIEnv *env, jclass cls, jlong state, jint channel) {
	return channel >= 0 && channel < CHANNEL_COUNT ? ((state_t *) (intptr_t) state)->quality[channel] : 0;
}

static void getBatteryChargeLevel(JNIEnv *env, jclass cls, jlong state, jlong level, jlong max) {
	*(int *) (intptr_t) level = ((state_t *) (intptr_t) state)->battery;
	*(int *) (intptr_t) max = ((state_t *) (intptr_t) state)->max_battery;
}

static jint getCurrentAction(JNIEnv *env, jclass cls, jlong state) { return ((state_t *) (intptr_t) state)->action; }
static jfloat getCurrentActionPower(JNIEnv *env, jclass cls, jlong state) { return ((state_t *) (intptr_t) state)->power; }

/* ---- profiles ---- */

static jint getBaseProfile(JNIEnv *env, jclass cls, jlong profile) {
	memset((profile_t *) (intptr_t) profile, 0, sizeof(profile_t));
	return EDK_OK;
}

static jint getUserProfileSize(JNIEnv *env, jclass cls, jlong profile, jlong size) {
	*(unsigned int *) (intptr_t) size = PROFILE_SIZE;
	return EDK_OK;
}

static jint getUserProfileBytes(JNIEnv *env, jclass cls, jlong profile, jbyteArray data, jlong size) {
	if (size < PROFILE_SIZE || (*env)->GetArrayLength(env, data) < PROFILE_SIZE) return EDK_BUFFER_TOO_SMALL;
	unsigned char bytes[PROFILE_SIZE];
	encode_profile((profile_t *) (intptr_t) profile, bytes);
	(*env)->SetByteArrayRegion(env, data, 0, PROFILE_SIZE, (jbyte *) bytes);
	return EDK_OK;
}

static jint setUserProfile(JNIEnv *env, jclass cls, jlong user, jbyteArray data, jlong size) {
	unsigned char bytes[PROFILE_SIZE];
	profile_t profile;
	pthread_mutex_lock(&lock);
	int result = EDK_INVALID_USER_ID;
	if (user_ok(user)) {
		result = EDK_INVALID_PROFILE_ARCHIVE;
		if (size == PROFILE_SIZE && (*env)->GetArrayLength(env, data) >= PROFILE_SIZE) {
			(*env)->GetByteArrayRegion(env, data, 0, PROFILE_SIZE, (jbyte *) bytes);
			if (decode_profile(bytes, size, &profile)) {
				engine.profile = profile;
				result = EDK_OK;
			}
		}
	}
	pthread_mutex_unlock(&lock);
	return result;
}

static jint saveUserProfile(JNIEnv *env, jclass cls, jlong user, jstring path) {
	if (!user_ok(user)) return EDK_INVALID_USER_ID;
	const char *name = (*env)->GetStringUTFChars(env, path, NULL);
	FILE *file = fopen(name, "wb");
	(*env)->ReleaseStringUTFChars(env, path, name);
	if (!file) return EDK_FILESYSTEM_ERROR;
	unsigned char bytes[PROFILE_SIZE];
	encode_profile(&engine.profile, bytes);
	int written = fwrite(bytes, 1, PROFILE_SIZE, file) == PROFILE_SIZE;
	return fclose(file) == 0 && written ? EDK_OK : EDK_FILESYSTEM_ERROR;
}

static jint loadUserProfile(JNIEnv *env, jclass cls, jlong user, jstring path) {
	if (!user_ok(user)) return EDK_INVALID_USER_ID;
	const char *name = (*env)->GetStringUTFChars(env, path, NULL);
	FILE *file = fopen(name, "rb");
	(*env)->ReleaseStringUTFChars(env, path, name);
	if (!file) return EDK_FILE_NOT_FOUND;
	unsigned char bytes[PROFILE_SIZE + 1];
	long size = fread(bytes, 1, sizeof bytes, file);
	fclose(file);
	profile_t profile;
	if (!decode_profile(bytes, size, &profile)) return EDK_INVALID_PROFILE_ARCHIVE;
	pthread_mutex_lock(&lock);
	engine.profile = profile;
	pthread_mutex_unlock(&lock);
	return EDK_OK;
}

/* ---- training ---- */

static jint setTrainingAction(JNIEnv *env, jclass cls, jlong user, jint action) {
	if (!user_ok(user)) return EDK_INVALID_USER_ID;
	if (action < MC_NEUTRAL || action > MC_DISAPPEAR || (action & (action - 1)) != 0)
		return EDK_MC_INVALID_TRAINING_ACTION;
	engine.training_action = action;
	return EDK_OK;
}

static jint setTrainingControl(JNIEnv *env, jclass cls, jlong user, jint control) {
	pthread_mutex_lock(&lock);
	int result = EDK_OK;
	if (!user_ok(user)) {
		result = EDK_INVALID_USER_ID;
	} else if (control == MC_START && engine.training_action) {
		engine.recording = 1;
		engine.succeeded = 0;
		engine.record_end = now_seconds() + RECORDING_SECONDS;
		push_event(IEE_MentalCommandEvent, MC_TRAINING_STARTED, NULL);
	} else if (control == MC_ACCEPT && engine.succeeded) {
		engine.succeeded = 0;
		engine.profile.trained |= engine.training_action;
		push_event(IEE_MentalCommandEvent, MC_TRAINING_COMPLETED, NULL);
	} else if (control == MC_REJECT) {
		engine.succeeded = 0;
		push_event(IEE_MentalCommandEvent, MC_TRAINING_REJECTED, NULL);
	} else if (control == MC_ERASE && engine.training_action) {
		engine.profile.trained &= ~(unsigned long long) engine.training_action;
		push_event(IEE_MentalCommandEvent, MC_TRAINING_DATA_ERASED, NULL);
	} else if (control == MC_RESET) {
		engine.recording = engine.succeeded = 0;
		push_event(IEE_MentalCommandEvent, MC_TRAINING_RESET, NULL);
	} else {
		result = EDK_MC_INVALID_TRAINING_CONTROL;
	}
	pthread_mutex_unlock(&lock);
	return result;
}

static jint getTrainedSignatureActions(JNIEnv *env, jclass cls, jlong user, jlong actions) {
	if (!user_ok(user)) return EDK_INVALID_USER_ID;
	*(unsigned long long *) (intptr_t) actions = engine.profile.trained;
	return EDK_OK;
}

static jint getActiveActions(JNIEnv *env, jclass cls, jlong user, jlong actions) {
	if (!user_ok(user)) return EDK_INVALID_USER_ID;
	*(unsigned long long *) (intptr_t) actions = engine.profile.active;
	return EDK_OK;
}

static jint setActiveActions(JNIEnv *env, jclass cls, jlong user, jlong actions) {
	if (!user_ok(user)) return EDK_INVALID_USER_ID;
	engine.profile.active = (unsigned long long) actions;
	return EDK_OK;
}

/* ---- security: no stand-in passes the maker's customer check ---- */

static jdouble getSecurityCode(JNIEnv *env, jclass cls) { return (jdouble) (time(NULL) % 100000); }
static jdouble customerSecurityFunc(JNIEnv *env, jclass cls, jdouble code) {
	return (jdouble) (((long long) code * 7919 + 104729) % 1000003);
}
static jint checkSecurityCode(JNIEnv *env, jclass cls, jdouble code) { return EDK_LICENSE_ERROR; }
/* Nothing allocates a CustomerSecurity object here, so there is nothing to free. */
static void deleteCustomerSecurity(JNIEnv *env, jclass cls, jlong pointer) {}

/* ---- registration ---- */

#define RESULT_GETTER(name) static jint name##_get(JNIEnv *env, jclass cls) { return name; }
#define VALUE_GETTER(name, value) RESULT_GETTER(name)
RESULT_CODES(RESULT_GETTER)
VALUES(VALUE_GETTER)

#define RESULT_METHOD(name) { #name "_get", "()I", (void *) name##_get },
#define VALUE_METHOD(name, value) RESULT_METHOD(name)

static JNINativeMethod sdk_methods[] = {
	RESULT_CODES(RESULT_METHOD)
	VALUES(VALUE_METHOD)
	{ "int_p_value", "(J)I", (void *) int_p_value },
	{ "new_int_p", "()J", (void *) new_int_p },
	{ "new_uint_p", "()J", (void *) new_uint_p },
	{ "delete_uint_p", "(J)V", (void *) delete_p },
	{ "uint_p_value", "(J)J", (void *) uint_p_value },
	{ "new_ulong_p", "()J", (void *) new_ulong_p },
	{ "delete_ulong_p", "(J)V", (void *) delete_p },
	{ "ulong_p_value", "(J)J", (void *) ulong_p_value },
	{ "CustomerSecurity_zennelor_func", "(D)D", (void *) customerSecurityFunc },
	{ "delete_CustomerSecurity", "(J)V", (void *) deleteCustomerSecurity },
	{ "IEE_CheckSecurityCode", "(D)I", (void *) checkSecurityCode },
	{ "IEE_GetSecurityCode", "()D", (void *) getSecurityCode },
	{ "IEE_EngineConnect__SWIG_0", "(Ljava/lang/String;)I", (void *) engineConnect },
	{ "IEE_EngineGetNextEvent", "(J)I", (void *) getNextEvent },
	{ "IEE_LoadUserProfile", "(JLjava/lang/String;)I", (void *) loadUserProfile },
	{ "IEE_SaveUserProfile", "(JLjava/lang/String;)I", (void *) saveUserProfile },
	{ "IEE_SetUserProfile", "(J[BJ)I", (void *) setUserProfile },
	{ "IEE_GetUserProfileSize", "(JJ)I", (void *) getUserProfileSize },
	{ "IEE_GetUserProfileBytes", "(J[BJ)I", (void *) getUserProfileBytes },
	{ "IEE_GetBaseProfile", "(J)I", (void *) getBaseProfile },
	{ "IEE_EmoEngineEventCreate", "()J", (void *) createEvent },
	{ "IS_MentalCommandGetCurrentAction", "(J)I", (void *) getCurrentAction },
	{ "IEE_MentalCommandSetActiveActions", "(JJ)I", (void *) setActiveActions },
	{ "IEE_MentalCommandSetTrainingAction", "(JI)I", (void *) setTrainingAction },
	{ "IEE_MentalCommandSetTrainingControl", "(JI)I", (void *) setTrainingControl },
	{ "IEE_MentalCommandGetTrainedSignatureActions", "(JJ)I", (void *) getTrainedSignatureActions },
	{ "IEE_MentalCommandGetActiveActions", "(JJ)I", (void *) getActiveActions },
	{ "IS_MentalCommandGetCurrentActionPower", "(J)F", (void *) getCurrentActionPower },
	{ "IEE_EmoEngineEventGetType", "(J)I", (void *) eventGetType },
	{ "IEE_MentalCommandEventGetType", "(J)I", (void *) mentalCommandEventGetType },
	{ "IEE_EmoEngineEventGetUserId", "(JJ)I", (void *) eventGetUserId },
	{ "IEE_EmoEngineEventGetEmoState", "(JJ)I", (void *) eventGetEmoState },
	{ "IEE_EmoStateCreate", "()J", (void *) createState },
	{ "IEE_ProfileEventCreate", "()J", (void *) createProfile },
	{ "IEE_MotionDataCreate", "()J", (void *) createMotion },
	{ "IS_GetContactQuality", "(JI)I", (void *) getContactQuality },
	{ "IS_GetBatteryChargeLevel", "(JJJ)V", (void *) getBatteryChargeLevel },
};

static JNINativeMethod bridge_methods[] = {
	{ "getDeviceCount", "()I", (void *) getDeviceCount },
	{ "getDeviceName", "(I)Ljava/lang/String;", (void *) getDeviceName },
	{ "connect", "(I)Z", (void *) connectDevice },
	{ "disconnect", "()V", (void *) disconnectDevice },
	{ "getSavedDeviceCount", "()I", (void *) getSavedDeviceCount },
	{ "getSavedDeviceName", "(I)Ljava/lang/String;", (void *) getSavedDeviceName },
	{ "connectSaved", "(IZ)Z", (void *) connectSaved },
};

static int register_natives(JNIEnv *env, const char *name, JNINativeMethod *methods, int count) {
	jclass cls = (*env)->FindClass(env, name);
	return cls && (*env)->RegisterNatives(env, cls, methods, count) == 0;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
	JNIEnv *env;
	if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
	if (!register_natives(env, "com/zennelor/sdk/edkJavaJNI", sdk_methods,
			sizeof sdk_methods / sizeof sdk_methods[0])
		|| !register_natives(env, "com/zennelor/bluetooth/BluetoothBridge", bridge_methods,
			sizeof bridge_methods / sizeof bridge_methods[0]))
		return JNI_ERR;
	return JNI_VERSION_1_6;
}
