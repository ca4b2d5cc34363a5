// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdInspectorError extends AdError {
    public AdInspectorError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }
}
