// Stand-in for androidx.work's ConstraintController; only its type is used.
package androidx.work.impl.constraints.controllers;

public abstract class ConstraintController {
}
