/*
 * Holds only the static code-to-index conversion; the private constructor keeps instances from
 * being made.
 */
package app.actions;

/**
 * The downloads row numbers its actions from 1 (0 hides the button): 1 pause, 2 resume, 3 retry,
 * 4 build anyway, 5 cancel or discard (confirmed), 6 open, 7 share, 8 remove. DownloadActionListener
 * switches on them counted from 0.
 */
public final class ActionKind {
    private ActionKind() {
    }

    public static int resolveAction(int code) {
        // No range check: code 1 gives 0, code 8 gives 7, and code 0 gives -1.
        return code - 1;
    }
}
