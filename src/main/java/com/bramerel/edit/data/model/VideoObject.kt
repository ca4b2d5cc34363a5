/*
 * Pairs a video file with an id and title; type defaults to "video".
 */
package com.bramerel.edit.data.model

import java.io.File

class VideoObject constructor(
    var id: Int,
    var videoTitle: String,
    var videoFile: File,
    var type: String = "video"
) {

}
