package androidx.databinding;

/**
 * The binding component type that a Gradle data-binding build generates; this app binds no
 * adapters through it.
 */
public interface DataBindingComponent {
}
