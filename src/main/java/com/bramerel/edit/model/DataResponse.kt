/*
 * Generic wrapper that Gson fills from JSON with a status code, a payload and a status flag.
 */
package com.bramerel.edit.model

data class DataResponse<T>(
    var code: Int,
    var data: T,
    var status: Boolean
)
