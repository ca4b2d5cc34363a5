// Stands in for the Data Binding adapters library (androidx.databinding:databinding-adapters), which is not served.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** android:background for any View. */
public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
