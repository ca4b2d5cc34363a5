/*
 * Wraps one of ten calls behind a single-argument function, chosen by kind when the object is
 * built. At invocation it passes the stored target and argument plus the call's own parameter,
 * casting each to the type that branch expects. Kinds 0 to 8 pick their own branches, and any
 * other kind falls to the last one. A mismatched value fails with ClassCastException only when
 * invoke runs, not at construction.
 */
package app.consent.init

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteConnection
import com.bramerel.edit.data.dao.PhotoBackgroundDao_Impl
import com.bramerel.edit.data.dao.PhotoCachedFilterDao_Impl
import com.bramerel.edit.data.entity.PhotoBackground
import com.bramerel.edit.data.entity.PhotoCachedFilter
import com.bramerel.edit.model.PhotoShareApp
import com.bramerel.edit.ui.collage.view.CollageActivity
import com.bramerel.edit.ui.edit.view.PhotoFilterActivity
import com.bramerel.edit.ui.save.PhotoSaveImageActivity
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.`HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`
import kotlinx.coroutines.future.b

class IndexedCallback(val target: Any?, val argument: Any?, val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 takes the share app chosen at call time, while the activity and Uri are fixed
        // when the callback is built.
        0 -> PhotoSaveImageActivity.handleShareAppClick(
            target as PhotoSaveImageActivity,
            argument as Uri,
            p1 as PhotoShareApp,
        )
        1 -> NavController.c(
            target as NavDestination,
            argument as NavController,
            p1 as NavOptionsBuilder,
        )
        // Kinds 2 and 3 differ only in DAO and entity type, and the connection arrives as the call
        // parameter. The List cast does not check element types.
        2 -> PhotoBackgroundDao_Impl.runInsertAll(
            target as PhotoBackgroundDao_Impl,
            argument as List<PhotoBackground>,
            p1 as SQLiteConnection,
        )
        3 -> PhotoCachedFilterDao_Impl.runInsertAll(
            target as PhotoCachedFilterDao_Impl,
            argument as List<PhotoCachedFilter>,
            p1 as SQLiteConnection,
        )
        // Kinds 4 and 5 both take a String-to-Int map as target and receive the category string
        // when invoked.
        4 -> CollageActivity.scrollToCategory(
            target as Map<String, Int>,
            argument as CollageActivity,
            p1 as String,
        )
        5 -> PhotoFilterActivity.onCategorySelected(
            target as Map<String, Int>,
            argument as PhotoFilterActivity,
            p1 as String,
        )
        // Casts to Throwable? accept null, so kinds 6, 8 and the last branch can be invoked with
        // null.
        6 -> PhotoFilterActivity.onOriginJobFinished(
            target as PhotoFilterActivity,
            argument as PhotoCachedFilter,
            p1 as Throwable?,
        )
        // Kind 7 passes argument and p1 through without any cast.
        7 -> `SequencesKt___SequencesKt$minus$1`.a(
            target as Ref.BooleanRef,
            argument,
            p1,
        )
        8 -> HandlerContext.b(
            target as HandlerContext,
            argument as `HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`,
            p1 as Throwable?,
        )
        else -> b(
            target as CompletableFuture<*>,
            argument as Deferred<*>,
            p1 as Throwable?,
        )
    }
}
