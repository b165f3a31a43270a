// Stand-in for Material's EndCompoundLayout, the end-icon layout of a text field, which SearchCallback's second role
// (a holder of two style resource ids) takes as its owner; the project calls none of its members.
package com.google.android.material.textfield;

/**
 * Empty here, while the real class is a LinearLayout.
 */
public class EndCompoundLayout {
}
