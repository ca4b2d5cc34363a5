/*
 * Generic envelope that wraps a payload of type T with a numeric code and a status flag.
 */
package com.bramerel.edit.data.model

data class PhotoDataResponse<T>(var code: Int,
                                var data: T,
var status: Boolean)
