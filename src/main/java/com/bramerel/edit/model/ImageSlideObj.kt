/*
 * Holds the per-slide editing state: image path, transition and filter modes, duration, texture
 * ids, scale, rotation and flip. The slide travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same nine values in the same order.
 * Only those nine values survive a round trip, and the other fields come back with their defaults.
 * copyObject builds an independent instance for editing without touching the original.
 */
package com.bramerel.edit.model

import android.os.Parcel
import android.os.Parcelable
import com.bramerel.edit.R

class ImageSlideObj(
    var path: String,
    @TRANSITION var modeTransition: Int,
    @FILTER var modeFilter: Int,
    var timeDuration: Float
) : Parcelable {

    var indexTransition = 0
    var indexFilter = 0
    /**
     * Texture ids start at -1 and are assigned elsewhere.
     */
    var textureTransitionId = -1
    var textureFilterId = -1
    var status = false
    var resFilter = R.raw.fragment_filter_normal
    var resTransition = R.raw.fragment_transition_normal
    var scaleX = 1.0f
    var scaleY = 1.0f
    var scale = 1.0f
    var isBlur = true

    var textureBlurId = -1

    var pathTransition: String? = null
    var pathFilter: String? = null

    var angleRotate = 90f
    var statusRotate = false
    var flipHorizontal = 0f
    var flipVertical = 0f

    var color = 0
    var isAdd = false

    var totalAngle = 0

    /**
     * Reads in exactly the order writeToParcel writes. A null string read back becomes the text
     * "null" through Kotlin's nullable toString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat()
    ) {
        indexTransition = parcel.readInt()
        indexFilter = parcel.readInt()
        textureTransitionId = parcel.readInt()
        textureFilterId = parcel.readInt()
        // The flag is stored as a byte, 1 or 0, so any nonzero byte reads back as true.
        status = parcel.readByte() != 0.toByte()
    }

    /**
     * Builds a new slide through the primary constructor, then copies the remaining fields one by
     * one, so changes to the copy's fields leave this object unchanged.
     */
    fun copyObject(): ImageSlideObj {
        val data = ImageSlideObj(
            path,
            modeTransition,
            modeFilter,
            timeDuration
        )
        data.resFilter = resFilter
        data.resTransition = resTransition

        data.scaleX = scaleX
        data.scaleY = scaleY
        data.scale  = scale

        data.indexTransition = indexTransition
        data.indexFilter = indexFilter

        data.pathTransition = pathTransition
        data.textureTransitionId = textureTransitionId
        data.textureBlurId = textureBlurId

        data.pathFilter = pathFilter
        data.textureFilterId = textureFilterId

        data.angleRotate = angleRotate
        data.statusRotate = statusRotate
        data.flipHorizontal = flipHorizontal
        data.flipVertical = flipVertical

        data.isBlur = isBlur
        data.status = status

        data.totalAngle = totalAngle

        return data
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeInt(modeTransition)
        parcel.writeInt(modeFilter)
        parcel.writeFloat(timeDuration)
        parcel.writeInt(indexTransition)
        parcel.writeInt(indexFilter)
        parcel.writeInt(textureTransitionId)
        parcel.writeInt(textureFilterId)
        parcel.writeByte(if (status) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up to rebuild the
     * object.
     */
    companion object CREATOR : Parcelable.Creator<ImageSlideObj> {
        override fun createFromParcel(parcel: Parcel): ImageSlideObj {
            return ImageSlideObj(parcel)
        }

        override fun newArray(size: Int): Array<ImageSlideObj?> {
            return arrayOfNulls(size)
        }
    }
}
