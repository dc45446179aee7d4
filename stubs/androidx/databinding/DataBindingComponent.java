package androidx.databinding;

/** Stand-in for the interface data binding generates; with no binding adapters it has no members. */
public interface DataBindingComponent {
}
