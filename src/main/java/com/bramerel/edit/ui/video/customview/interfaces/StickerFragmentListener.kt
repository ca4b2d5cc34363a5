/*
 * Callbacks for a sticker fragment: adding a sticker by id and path, deleting one by id, and
 * handling button clicks.
 */
package com.bramerel.edit.ui.video.customview.interfaces

import androidx.appcompat.widget.AppCompatButton

interface StickerFragmentListener {
     fun onAddSticker(stickerId: String, stickerPath: String)
     fun onDeletedSticker(stickerId: String)
     fun onClickButton(view: AppCompatButton)

}
