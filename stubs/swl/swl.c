/* Stand-in for the game's native bridge libswl: it plays the game's side of GameActivity's two
 * native methods and reports each call through android.util.Log under the tag "swl".
 * It never writes to stdout. */
#include <jni.h>

static void say(JNIEnv *env, const char *msg) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "swl"), (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_com_game_app_GameActivity_adNative(JNIEnv *env, jobject self, jobject ctx) {
    say(env, "adNative");
}

JNIEXPORT void JNICALL Java_com_game_app_GameActivity_rvComplete(JNIEnv *env, jobject self, jboolean isComplete) {
    say(env, isComplete ? "rvComplete true" : "rvComplete false");
}
