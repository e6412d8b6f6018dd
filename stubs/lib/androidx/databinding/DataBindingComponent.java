// Stand-in for androidx.databinding:databinding-runtime: the component handed to bindings; this
// app declares no instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
