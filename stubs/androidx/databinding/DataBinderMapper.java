// Stands in for the Data Binding runtime (androidx.databinding:databinding-runtime), which is not served.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Turns an inflated layout (its root view or root views) into its binding class. */
public abstract class DataBinderMapper {
    /** The binding for a layout with one root view, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a layout with several root views (a merge), or null when unknown. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id of a root tag "layout/<name>_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a binding variable id, or null. */
    public abstract String convertBrIdToString(int id);

    /** Other mappers (of libraries) consulted after this one. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
