/*
 * Connects a PermissionX permission request back to PhotoHomeActivity, with one object
 * implementing two of the library's callbacks. Both callbacks only pass their arguments, along
 * with the stored activity, to static methods on the activity.
 */
package com.bramerel.edit.ui.home.view;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public final class PhotoHomePermissionCallback implements ForwardToSettingsCallback, RequestCallback {
    public final PhotoHomeActivity activity;

    public PhotoHomePermissionCallback(PhotoHomeActivity photoHomeActivity) {
        this.activity = photoHomeActivity;
    }

    @Override // com.permissionx.guolindev.callback.RequestCallback
    public final void onResult(boolean z, List list, List list2) {
        PhotoHomeActivity.onPermissionGranted(this.activity, z, list, list2);
    }

    @Override // com.permissionx.guolindev.callback.ForwardToSettingsCallback
    public final void onForwardToSettings(ForwardScope forwardScope, List list) {
        PhotoHomeActivity.showSettingsForwardDialog(this.activity, forwardScope, list);
    }
}
