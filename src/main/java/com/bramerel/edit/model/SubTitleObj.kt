/*
 * Ties subtitle text and its text sticker to a start and end time, with a row index and integer
 * bounds that callers can update.
 */
package com.bramerel.edit.model

import com.bramerel.edit.ui.customview.stickerview.TextSticker

class SubTitleObj(var text: String, var timeStart: Long, var timeEnd: Long, var textSticker: TextSticker, isAdded: Boolean) {
    var isAdded = true

    var subLine = 0 // số hàng
    var positionRect: PositionRect = PositionRect(0, 0, 0, 0) // vị trí của sub

    class Position constructor(var left: Float, var top: Float, var right: Float , var bottom: Float
    )

    class PositionRect constructor(var left: Int, var top: Int, var right: Int, var bottom: Int
    )

    /**
     * Property initializers and init blocks run in declaration order, so this overwrites the
     * default true and isAdded ends up equal to the constructor argument.
     */
    init {
        this.isAdded = isAdded
    }
}
