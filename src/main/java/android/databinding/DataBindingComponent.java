package android.databinding;

/**
 * Per-app interface that the data binding compiler generates; this app declares no binding
 * adapters that need a component, so it has no methods.
 */
public interface DataBindingComponent {
}
