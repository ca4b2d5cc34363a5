// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Declared in the app's native layouts, so it inflates from XML. */
public class MediaView extends FrameLayout {
    public MediaView(@NonNull Context context) { super(context); }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs) { super(context, attrs); }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
