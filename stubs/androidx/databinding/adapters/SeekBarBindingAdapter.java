// Stands in for the Data Binding adapters library (androidx.databinding:databinding-adapters), which is not served.
package androidx.databinding.adapters;

import android.widget.SeekBar;

/** android:progress for SeekBar. */
public class SeekBarBindingAdapter {
    /** Leaves the bar alone when it already shows the value, so no change callback fires. */
    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
