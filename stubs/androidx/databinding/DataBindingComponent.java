// Stands in for the Data Binding runtime (androidx.databinding:databinding-runtime), which is not served.
package androidx.databinding;

/**
 * Supplies instance binding adapters. This app declares only static adapters, so the component
 * has no members; bindings pass it through unchanged.
 */
public interface DataBindingComponent {
}
