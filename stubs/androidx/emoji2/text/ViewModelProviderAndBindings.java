// Stand-in for three androidx classes merged into one: ViewModelProvider (new
// ViewModelProviderAndBindings(owner), get(class): one view model per owner and class, a
// constructor taking a SavedStateHandle is handed a new one), the view bindings of the history
// screen (kind 11: root, empty state c, list e, toolbar f) and of the scroll-speed row (bind: root
// d_2, value text e, slider f), and InputContentInfoCompat's base (kind 20: content URI d_2,
// description e, link URI f). The binding fields hold Object, as the merged class does; e also
// holds a TypedArray where one is kept.
package androidx.emoji2.text;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;
import java.util.WeakHashMap;

import org.garratec.garratec.R;

import androidx.viewbinding.ViewBindings;

public final class ViewModelProviderAndBindings {
    /**
     * Keyed weakly by owner, so models go only when the owner is collected, and onCleared is never
     * called as a ViewModelStore would.
     */
    private static final WeakHashMap<Object, HashMap<Class<?>, Object>> STORES = new WeakHashMap<>();

    public final Object owner;
    public final int kind;
    public final Object d_2, c, e, f;

    public ViewModelProviderAndBindings(Object owner) {
        this(owner, 0, null, null, null, null);
    }

    public ViewModelProviderAndBindings(Object root, Object emptyState, Object list, Object toolbar, int kind) {
        this(null, kind, root, emptyState, list, toolbar);
    }

    public ViewModelProviderAndBindings(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this(null, kind, contentUri, null, description, linkUri);
    }

    private ViewModelProviderAndBindings(Object owner, int kind, Object d_2, Object c, Object e, Object f) {
        this.owner = owner;
        this.kind = kind;
        this.d_2 = d_2;
        this.c = c;
        this.e = e;
        this.f = f;
    }

    /** Binds the scroll-speed row: the root with its value text and slider. */
    public static ViewModelProviderAndBindings bind(View root) {
        int id = R.id.scroll_speed_value;
        View value = ViewBindings.findChildViewById(root, id);
        if (value != null) {
            id = R.id.scroll_speed_slider;
            View slider = ViewBindings.findChildViewById(root, id);
            if (slider != null) return new ViewModelProviderAndBindings(null, 0, root, null, value, slider);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /** The owner's view model of this class, created on first request. */
    public Object get(Class modelClass) {
        HashMap<Class<?>, Object> store;
        synchronized (STORES) {
            store = STORES.computeIfAbsent(owner, key -> new HashMap<>());
        }
        Object model = store.get(modelClass);
        if (model == null) {
            model = create(modelClass);
            store.put(modelClass, model);
        }
        return model;
    }

    private static Object create(Class<?> modelClass) {
        try {
            try {
                // Always a new empty handle, unlike the library's saved-state factory, which
                // restores the handle from the owner's saved state.
                return modelClass.getConstructor(SavedStateHandle.class).newInstance(new SavedStateHandle());
            } catch (NoSuchMethodException e) {
                return modelClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
