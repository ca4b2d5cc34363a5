/*
 * Holds audio track details, with times, duration and volume defaulting to zero and style to an
 * empty string.
 */
package com.bramerel.edit.model

data class AudioObject(
    var audioName: String? = null,
    var audioPath: String? = null,
    var audioThumb: String? = null,
    var timeStart: Long = 0,
    var timeEnd: Long = 0,
    var duration: Long = 0,
    var volumeAudio: Int = 0,
    var style: String = ""
)
