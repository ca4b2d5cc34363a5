/*
 * Ties a drawable sticker to a start and end time. Callers can update its row index and integer
 * bounds after it is created.
 */
package com.bramerel.edit.model

import com.bramerel.edit.ui.customview.stickerview.DrawableSticker

class StickerObj(var timeStart: Long, var timeEnd: Long, var drawableSticker: DrawableSticker, var isAdded: Boolean) {
    var stickerLine = 0 // số hàng
    var positionRect: PositionRect = PositionRect(0, 0, 0, 0) // vị trí của sticker

    class Position constructor( var left: Float, var top: Float, var right: Float, var bottom: Float
    )

    /**
     * The sticker's integer bounds start at zero on every edge until a caller assigns real values.
     */
    class PositionRect constructor( var left: Int, var top: Int, var right: Int, var bottom: Int
    )
}
