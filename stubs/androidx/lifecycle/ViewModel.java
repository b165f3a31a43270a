// Stand-in for androidx.lifecycle.ViewModel: the base of the screens' view models, kept by their view model store.
package androidx.lifecycle;

public abstract class ViewModel {
}
