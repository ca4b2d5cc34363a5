// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(@Nullable AdInspectorError error);
}
