// Stand-in for androidx.viewbinding.ViewBindings under the name the screens use: the same
// lookup as util.ViewLookup.
package common;

public class WorkTypeConverters extends util.ViewLookup {
}
