/*
 * Stand-in for the native DataMatrix decoder (lib a1sllk) and RC6 decryption (lib rc6) that
 * utils/zxing/decoding/DecodeHandler loads; the vendor's libraries can't be had. It decodes and
 * decrypts nothing: both calls answer "error", the decoder's failure value. The build compiles it
 * with gcc into target/native as liba1sllk.so and librc6.so (the folder on java.library.path).
 */
#include <jni.h>

static jbyteArray error(JNIEnv *env) {
    jbyteArray r = (*env)->NewByteArray(env, 5);
    (*env)->SetByteArrayRegion(env, r, 0, 5, (const jbyte *) "error");
    return r;
}

JNIEXPORT jbyteArray JNICALL Java_com_ralvafen_jxCitizenHouse_utils_zxing_decoding_DecodeHandler_DmDecode(
        JNIEnv *env, jobject self, jobject assets, jstring path, jstring pw) {
    return error(env);
}

JNIEXPORT jbyteArray JNICALL Java_com_ralvafen_jxCitizenHouse_utils_zxing_decoding_DecodeHandler_DecryptRc6(
        JNIEnv *env, jobject self, jbyteArray in, jstring pw, jint len) {
    return error(env);
}
