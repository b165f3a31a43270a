// Stand-in for the context type that fragment's FragmentHostCallback keeps.
package app.host;

public interface HostContext {
}
