package app.host;

// Stand-in for the context type that fragment's FragmentHostCallback keeps.
public interface HostContext {
}
