/*
 * Callback for a tapped video template with its position and category name.
 */
package com.bramerel.edit.ui.video.view.toolfragment

import com.bramerel.edit.model.VideoTemplate

interface ItemListener {
    fun onClickItem(videoTemplate: VideoTemplate?, pos: Int, nameCategory: String)
}
