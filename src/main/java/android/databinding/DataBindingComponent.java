package android.databinding;

/**
 * The app's DataBindingComponent (written per app by the data-binding compiler): the app declares
 * no instance binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
