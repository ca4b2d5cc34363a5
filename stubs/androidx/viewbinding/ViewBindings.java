// Stands in for the View Binding runtime (androidx.databinding:viewbinding), which is not served.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Lookups used by generated binding classes. */
public final class ViewBindings {
    private ViewBindings() {}

    /**
     * Finds the view with the given id among the descendants of rootView, not rootView itself.
     * Returns null when rootView has no children or no descendant has that id.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
