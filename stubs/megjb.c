/* Stand-in for the game engine's native library megjb, which is not rebuilt here: PurchaseHelper's
 * billingCallBack logs what reaches the engine through android.util.Log under the tag megjb. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_brarerio_Fighter_PurchaseHelper_billingCallBack(JNIEnv *env, jobject self,
        jint status, jstring orderId, jstring itemId, jstring money) {
    jstring strings[3] = {orderId, itemId, money};
    const char *chars[3];
    char message[1024];
    for (int i = 0; i < 3; i++) {
        chars[i] = strings[i] ? (*env)->GetStringUTFChars(env, strings[i], NULL) : "";
    }
    snprintf(message, sizeof message, "billingCallBack status=%d orderId=%s itemId=%s money=%s", status,
            chars[0], chars[1], chars[2]);
    for (int i = 0; i < 3; i++) {
        if (strings[i]) (*env)->ReleaseStringUTFChars(env, strings[i], chars[i]);
    }
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "megjb"), (*env)->NewStringUTF(env, message));
}
