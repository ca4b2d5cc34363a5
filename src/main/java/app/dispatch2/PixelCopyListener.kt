/*
 * Hands each PixelCopy completion code, together with the stored flag holder and target, unchanged
 * to Qa.a; either stored value may be null.
 */
package app.dispatch2

import android.view.PixelCopy

import com.inmobi.media.Qa

import kotlin.jvm.internal.Ref

class PixelCopyListener(
    val finished: Ref.BooleanRef?,
    val target: Qa?
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        Qa.a(finished, target, copyResult)
    }
}
