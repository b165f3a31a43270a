/*
 * Inflates the reader layout and finds the four views the reader needs, then returns them as final
 * fields so callers never look them up again. inflate is the only way to build one. It either
 * returns a binding with every field set or throws, naming the first view it could not find.
 */
package org.garratec.garratec.ui.reader;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.garratec.garratec.R;

import androidx.viewbinding.ViewBindings;

/** Holds the views of activity_reader: the chapter list, both toolbars and the loading bar. */
public final class ActivityReaderBinding {
    public final CoordinatorLayout root;
    public final RecyclerView list;
    public final MaterialToolbar topToolbar;
    public final MaterialToolbar bottomToolbar;
    public final LinearProgressIndicator progress;

    private ActivityReaderBinding(CoordinatorLayout root, RecyclerView list, MaterialToolbar topToolbar,
            MaterialToolbar bottomToolbar, LinearProgressIndicator progress) {
        this.root = root;
        this.list = list;
        this.topToolbar = topToolbar;
        this.bottomToolbar = bottomToolbar;
        this.progress = progress;
    }

    /** The binding is built once every view is found; otherwise the first one missing is named. */
    public static ActivityReaderBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must set the returned root as
        // the content view. The layout's root must be a CoordinatorLayout, or the cast on success
        // fails.
        View view = inflater.inflate(R.layout.activity_reader, null, false);
        // id is set before each lookup so that, when one comes back null, it still holds that
        // view's id for the message. If top_toolbar is missing, for instance, the exception names
        // it and the later lookups never run.
        int id = R.id.list;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (list != null) {
            id = R.id.top_toolbar;
            MaterialToolbar topToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
            if (topToolbar != null) {
                id = R.id.bottom_toolbar;
                MaterialToolbar bottomToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                if (bottomToolbar != null) {
                    id = R.id.progress;
                    LinearProgressIndicator progress = (LinearProgressIndicator) ViewBindings.findChildViewById(view, id);
                    if (progress != null) {
                        return new ActivityReaderBinding((CoordinatorLayout) view, list, topToolbar, bottomToolbar, progress);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
