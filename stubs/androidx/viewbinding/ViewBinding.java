// Stands in for the View Binding runtime (androidx.databinding:viewbinding), which is not served.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding class: the views of one layout, reachable from its root. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
