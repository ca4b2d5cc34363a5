/*
 * Supplies fixed lists of sticker image paths for two sets. Each call builds a fresh mutable list,
 * so a caller can add, remove or reorder entries without affecting the lists that later calls
 * return.
 */
package com.bramerel.edit.utils

object StickerCreator {

    /**
     * Returns 20 relative paths, stickers/emoji/ic_01.png through ic_20.png, in numeric order; the
     * two-digit numbering means plain string sorting keeps that same order.
     */
    fun createListEmoji(): ArrayList<String> {
        val list = arrayListOf<String>()
        list.addAll(
            listOf(
                "stickers/emoji/ic_01.png",
                "stickers/emoji/ic_02.png",
                "stickers/emoji/ic_03.png",
                "stickers/emoji/ic_04.png",
                "stickers/emoji/ic_05.png",
                "stickers/emoji/ic_06.png",
                "stickers/emoji/ic_07.png",
                "stickers/emoji/ic_08.png",
                "stickers/emoji/ic_09.png",
                "stickers/emoji/ic_10.png",
                "stickers/emoji/ic_11.png",
                "stickers/emoji/ic_12.png",
                "stickers/emoji/ic_13.png",
                "stickers/emoji/ic_14.png",
                "stickers/emoji/ic_15.png",
                "stickers/emoji/ic_16.png",
                "stickers/emoji/ic_17.png",
                "stickers/emoji/ic_18.png",
                "stickers/emoji/ic_19.png",
                "stickers/emoji/ic_20.png",
            )
        )
        return list
    }

    /**
     * Has the same layout as createListEmoji but under stickers/summer: 20 paths from ic_01.png to
     * ic_20.png, numbered with two digits.
     */
    fun createListSummer(): ArrayList<String> {
        val list = arrayListOf<String>()
        list.addAll(
            listOf(
                "stickers/summer/ic_01.png",
                "stickers/summer/ic_02.png",
                "stickers/summer/ic_03.png",
                "stickers/summer/ic_04.png",
                "stickers/summer/ic_05.png",
                "stickers/summer/ic_06.png",
                "stickers/summer/ic_07.png",
                "stickers/summer/ic_08.png",
                "stickers/summer/ic_09.png",
                "stickers/summer/ic_10.png",
                "stickers/summer/ic_11.png",
                "stickers/summer/ic_12.png",
                "stickers/summer/ic_13.png",
                "stickers/summer/ic_14.png",
                "stickers/summer/ic_15.png",
                "stickers/summer/ic_16.png",
                "stickers/summer/ic_17.png",
                "stickers/summer/ic_18.png",
                "stickers/summer/ic_19.png",
                "stickers/summer/ic_20.png",
            )
        )
        return list
    }

}
