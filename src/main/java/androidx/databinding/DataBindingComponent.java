package androidx.databinding;

/**
 * Generated per app by the data binding compiler. The app's layouts use no binding adapters of
 * their own, so it has no members.
 */
public interface DataBindingComponent {
}
