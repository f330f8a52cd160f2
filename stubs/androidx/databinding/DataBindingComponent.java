// Stand-in for the androidx.databinding runtime (not served by the registries): only the members
// that the generated binding classes call.
package androidx.databinding;

public interface DataBindingComponent {
}
