package androidx.databinding;

/**
 * Stand-in for the interface that the data-binding compiler generates for the app: with no
 * instance binding adapters, it has no members.
 */
public interface DataBindingComponent {
}
