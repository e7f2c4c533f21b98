package android.databinding;

/**
 * Supplies instance binding adapters to the bindings. All adapters of this app are static, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
