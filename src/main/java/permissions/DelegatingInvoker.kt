/*
 * Packs twelve zero-argument calls behind one function object, chosen by kind, using the target
 * and argument stored at construction. Kinds 0 to 10 pick their own branches, and any other kind
 * runs the last. Each value is cast only when invoke runs, so a wrong pairing of kind and values
 * throws ClassCastException then rather than when the object is created.
 */
package permissions

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.permissionx.guolindev.request.InvisibleFragment
import com.bramerel.edit.adapter.PhotoTemplateAdapter
import com.bramerel.edit.ui.collage.view.CollageActivity
import com.bramerel.edit.utils.AdsLocal
import com.bramerel.edit.utils.ext.setSafeClick
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.a
import kotlinx.serialization.json.internal.b

class DelegatingInvoker(val target: Any?, val argument: Any?, val kind: Int) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Only the Map type is checked at runtime, and its String and Boolean types are not.
        0 -> InvisibleFragment.r(target as InvisibleFragment, argument as Map<String, Boolean>)
        1 -> NavController.NavControllerNavigatorState.a(
            target as NavController.NavControllerNavigatorState,
            argument as NavBackStackEntry,
        )
        2 -> PhotoTemplateAdapter.ViewHolder.requestVideoStart(
            target as PhotoTemplateAdapter,
            argument as Context,
        )
        3 -> CollageActivity.saveBitmapToCache(
            target as CollageActivity,
            argument as Bitmap,
        )
        // For function-typed arguments, the cast checks that the value is a zero-argument
        // function, but not its Unit return type.
        4 -> AdsLocal.showRewardIfAlive(
            target as Activity,
            argument as (() -> Unit),
        )
        // The ObjectRef is a shared mutable holder, so the Job it contains is whatever was stored
        // there last, not when this invoker was built.
        5 -> AdsLocal.cancelJobAndDismiss(
            target as Ref.ObjectRef<Job?>,
            argument as KProgressHUD,
        )
        6 -> setSafeClick(
            target as View,
            argument as (() -> Unit),
        )
        // Kinds 7 and 9 take the name string as target and the serializer as argument, which is
        // the reverse of kind 8's order.
        7 -> SealedClassSerializer.c(
            target as String,
            argument as SealedClassSerializer<*>,
        )
        8 -> EnumSerializer.a(
            target as EnumSerializer<*>,
            argument as String,
        )
        9 -> ObjectSerializer.b(
            target as String,
            argument as ObjectSerializer<*>,
        )
        // Kind 10 and the last branch both put the descriptor in target and take their second
        // value from argument.
        10 -> a(
            target as SerialDescriptor,
            argument as Json,
        )
        else -> b(
            target as SerialDescriptor,
            argument as JsonNamingStrategy,
        )
    }
}
