// Stand-in for the androidx data binding runtime's DataBindingComponent
// (androidx.databinding:databinding-runtime, not on Maven Central). The generated form holds
// binding-adapter instances; this app declares none, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
