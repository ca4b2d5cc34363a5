// Stand-in for the InMobi SDK's full-screen ad activity, not served here: app/window/ActivityHelper
// only needs the class to be an Activity; the stand-in SDK never shows an ad, so nothing starts it.
package com.inmobi.ads.rendering;

import android.app.Activity;

public class InMobiAdActivity extends Activity {
}
