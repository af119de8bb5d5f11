// Written by hand: stands where the data binding compiler would generate this class (no annotation processor runs in this build).
package androidx.databinding;

/**
 * The app's binding component, which the binding compiler writes with one getter for each binding
 * adapter that is an instance method. The app's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
