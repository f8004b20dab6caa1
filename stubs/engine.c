/* Stand-in for the game engine's native library (libcocos2dcpp.so): SDKCallbacks' native methods print their calls. */
#include <jni.h>
#include <stdio.h>

#define CALLBACK(name) JNIEXPORT void JNICALL Java_com_velrora_renlong_sdk_SDKCallbacks_##name(JNIEnv *env, jclass cls) { fprintf(stderr, "engine: %s\n", #name); }

CALLBACK(loginCancel)
CALLBACK(didLogined)
CALLBACK(didLogouted)
CALLBACK(didPayFinish)
CALLBACK(didLeavePlatform)

JNIEXPORT void JNICALL Java_com_velrora_renlong_sdk_SDKCallbacks_loginError(JNIEnv *env, jclass cls, jstring num) {
	const char *text = (*env)->GetStringUTFChars(env, num, NULL);
	fprintf(stderr, "engine: loginError(%s)\n", text);
	(*env)->ReleaseStringUTFChars(env, num, text);
}

JNIEXPORT void JNICALL Java_com_velrora_renlong_sdk_SDKCallbacks_didPayFaile(JNIEnv *env, jclass cls, jint error) {
	fprintf(stderr, "engine: didPayFaile(%d)\n", error);
}
