// Stand-in for androidx.viewbinding.ViewBindings: the same lookup as util.ViewLookup.
package viewbinding;

public class ViewBindings extends util.ViewLookup {
}
