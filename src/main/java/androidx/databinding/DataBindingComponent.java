package androidx.databinding;

/**
 * The binding compiler generates this interface with the app's binding adapters; the app has none.
 */
public interface DataBindingComponent {
}
