package com.bramerel.edit.model

/**
 * Holds one image Int for the normal state and one for the selected state.
 */
class StickerThumbObj constructor( var imageThumb: Int, var imageThumbSelected: Int)
