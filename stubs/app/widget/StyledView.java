// Stand-in for Material's end-icon layout of a text field, which SearchCallback's second role
// (a holder of two style resource ids) takes as its owner; the project calls none of its members.
package app.widget;

public class StyledView {
}
