/*
 * Loads native-lib on first access and exposes two native string getters.
 */
package com.bramerel.edit.utils

object NativeUtils {
    init {
        System.loadLibrary("native-lib")
    }

    external fun getEndpoint(): String
    external fun getEndpointVideo(): String
}
