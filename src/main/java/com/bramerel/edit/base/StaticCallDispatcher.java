/*
 * Wraps one of fourteen argument-less static calls as a Kotlin no-argument function, chosen only
 * by kind. Kinds 0 to 6 call helpers on the base fragment, the album picker, the export screen and
 * the view extensions. Kinds 7 to 12 call coroutine debug and JSON serializer functions. Invoke
 * returns whatever the chosen call returns.
 */
package com.bramerel.edit.base;

import com.google.remoteconfig.RemoteConfigManager;
import com.bramerel.edit.ui.picker.view.PhotoAlbumsFragment;
import com.bramerel.edit.ui.video.view.ExportingDoneActivity;
import com.bramerel.edit.utils.ext.ViewExtKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.serialization.json.JsonElementSerializer;

/** Calls one of several argument-less static functions, chosen by {@code kind}. */
public final class StaticCallDispatcher implements Function0 {
    public final int kind;

    public StaticCallDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BaseFragment.emptyShowRewardDefault2();
            case 1:
                return BaseFragment.emptyShowRewardDefault3();
            case 2:
                return PhotoAlbumsFragment.noOpUnit();
            case 3:
                return ExportingDoneActivity.onUpgradePopupClick();
            case 4:
                return ViewExtKt.emptyClick();
            case 5:
                return ViewExtKt.emptyLoad();
            case 6:
                return ViewExtKt.emptyDismiss();
            case 7:
                return DebugProbesImpl.a();
            case 8:
                return JsonElementSerializer.b();
            case 9:
                return JsonElementSerializer.c();
            case 10:
                return JsonElementSerializer.d();
            case 11:
                return JsonElementSerializer.e();
            case 12:
                return JsonElementSerializer.f();
            // Any kind outside 0 to 12, not just 13, ends up calling the remote config manager.
            default:
                return RemoteConfigManager.c();
        }
    }
}
