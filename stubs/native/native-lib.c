/*
 * Stand-in for the app's JNI library "native-lib" (absent from the tree), which gives
 * com.bramerel.edit.utils.NativeUtils the base URLs of the catalog servers.
 * This one returns URLs of a server on this machine: the Java system property
 * "editor.api.base" (or "editor.api.base.video" for the video catalogs), else the environment
 * variable EDITOR_API_BASE (EDITOR_API_BASE_VIDEO), else http://127.0.0.1:8765/.
 * The photo value is the fallback of the video one, so one setting serves both.
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux native-lib.c -o libnative-lib.so
 */
#include <jni.h>
#include <stdlib.h>

#define DEFAULT_BASE "http://127.0.0.1:8765/"

/* System.getProperty(name), or NULL when unset. */
static jstring system_property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) return NULL;
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;)Ljava/lang/String;");
    if (get == NULL) return NULL;
    jstring key = (*env)->NewStringUTF(env, name);
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, key);
    (*env)->DeleteLocalRef(env, key);
    (*env)->DeleteLocalRef(env, system);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    return value;
}

static jstring base_url(JNIEnv *env, const char *property, const char *variable) {
    jstring value = system_property(env, property);
    if (value != NULL) return value;
    const char *from_env = getenv(variable);
    if (from_env != NULL && from_env[0] != '\0') return (*env)->NewStringUTF(env, from_env);
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_com_bramerel_edit_utils_NativeUtils_getEndpoint(JNIEnv *env, jobject thiz) {
    jstring value = base_url(env, "editor.api.base", "EDITOR_API_BASE");
    return value != NULL ? value : (*env)->NewStringUTF(env, DEFAULT_BASE);
}

JNIEXPORT jstring JNICALL
Java_com_bramerel_edit_utils_NativeUtils_getEndpointVideo(JNIEnv *env, jobject thiz) {
    jstring value = base_url(env, "editor.api.base.video", "EDITOR_API_BASE_VIDEO");
    if (value != NULL) return value;
    return Java_com_bramerel_edit_utils_NativeUtils_getEndpoint(env, thiz);
}
