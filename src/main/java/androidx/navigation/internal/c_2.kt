/*
 * Puts two unrelated callbacks behind one single-argument function type. The private constructor
 * stores a kind tag and five untyped slots, and each public constructor fills those slots in a
 * fixed order. invoke casts the slots back according to kind and forwards them, with its own
 * argument, to NavControllerImpl.i or ConsentManager.onConsentFormLoaded.
 */
package androidx.navigation.internal

import android.content.Context
import android.os.Bundle

import androidx.navigation.NavBackStackEntry

import com.telnemex.ConsentManager
import com.google.android.ump.ConsentForm

import kotlin.jvm.internal.Ref

/**
 * Shared callback for two flows: kind 0 restores a navigation back stack entry,
 * kind 1 handles a loaded consent form.
 */
class c_2 private constructor(
    val kind: Int,
    val flagOrAction: Any?,
    val counterOrManager: Any?,
    val controllerOrContext: Any?,
    val entries: List<*>,
    val argsOrCallback: Any?,
) : (Any?) -> Any? {

    /**
     * Builds kind 1: action goes in the first slot and manager in the second, matching the cast
     * order in invoke.
     */
    constructor(
        manager: ConsentManager,
        context: Context,
        entries: List<*>,
        action: Function0<*>,
        callback: Function1<*, *>,
    ) : this(1, action, manager, context, entries, callback)

    /**
     * Builds kind 0: the flag and index Ref objects are held by reference, so the callee and the
     * constructing code share them.
     */
    constructor(
        restored: Ref.BooleanRef,
        entries: List<*>,
        index: Ref.IntRef,
        controller: NavControllerImpl,
        args: Bundle?,
    ) : this(0, restored, index, controller, entries, args)

    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0 takes the consent path, and an argument of the wrong type throws
        // ClassCastException.
        return when (kind) {
            0 -> NavControllerImpl.i(
                flagOrAction as Ref.BooleanRef,
                entries,
                counterOrManager as Ref.IntRef,
                controllerOrContext as NavControllerImpl,
                argsOrCallback as Bundle?,
                p1 as NavBackStackEntry
            )
            else -> ConsentManager.onConsentFormLoaded(
                flagOrAction as Function0<*>,
                counterOrManager as ConsentManager,
                controllerOrContext as Context,
                entries,
                argsOrCallback as Function1<*, *>,
                p1 as ConsentForm
            )
        }
    }
}
