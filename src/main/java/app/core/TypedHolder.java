/*
 * Packs two untyped slots, first and second, under an integer type code fixed at construction, and
 * implements Glide's decode callbacks. Depending on what the slots hold, one instance can dispatch
 * fragment lifecycle events over a copy-on-write list of callback holders and a FragmentManager,
 * check GitHub for a newer release using stored headers, keep a growable int table of positions
 * with a list of span items, load a ConstraintSet into a SparseArray, forward font results to a
 * Handler, or react to bitmap decoding. Role methods cast first and second to the types they
 * expect, so calling one on an instance built for another role can throw ClassCastException or
 * NullPointerException. Nothing synchronizes the slots themselves; only the callback-list removal
 * and the stream update take a lock.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import androidx.core.provider.FontResultRunnable;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import app.host.HostContext;
import app.log.MessageBuilder;
import app.net.AppUtils;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import androidx.core.provider.FontRequestWorker.TypefaceResult;
import app.update.HttpHeaders;
import app.update.ReleaseInfo;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintAttribute;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.emoji2.text.TypefaceRequestFailedRunnable;
import androidx.fragment.app.FragmentLifecycleCallbacksHolder;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.garratec.garratec.database.GarratecDatabase;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holder of two values whose meaning depends on {@link #type}.
 */
public final class TypedHolder implements DecodeCallbacks {
    /**
     * Role code chosen by the constructor; toString reads it, treating 2 as a tagged message, 6 as
     * a lower and upper bound pair and any other value with Object's default format.
     */
    public final int type;
    /**
     * First payload slot, cast by each method to the type its role needs, such as the callback
     * list, the header map, the int position table or the buffered stream.
     */
    public Object first;
    /**
     * Second payload slot, holding for example the FragmentManager, the thread pool, the span item
     * list, the Handler or the SparseArray of loaded sets.
     */
    public Object second;

    /**
     * Leaves both slots null; the index table methods accept a null first slot and create the
     * array on demand in ensureCapacity.
     */
    public TypedHolder(final int type) {
        this.type = type;
    }

    /**
     * Stores both payloads as given, so the caller must supply objects that match the methods it
     * will later call.
     */
    public TypedHolder(final Object first, final int type, final Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Role 1: first gets an empty CopyOnWriteArrayList of lifecycle callback holders and second
     * the manager whose parent the dispatch methods consult.
     */
    public TypedHolder(final FragmentManager manager) {
        this.type = 1;
        this.first = new CopyOnWriteArrayList();
        this.second = manager;
    }

    /**
     * Role 7: first is the header map that fetchLatestRelease passes with its request, preloaded
     * with the GitHub JSON media type, and second is a cached thread pool that grows with demand.
     */
    public TypedHolder() {
        this.type = 7;
        final AbstractMap headers = new HttpHeaders();
        headers.put("Accept", "application/vnd.github+json");
        this.first = headers;
        this.second = Executors.newCachedThreadPool();
    }

    /**
     * Role 0: pairs the database with a new DatabaseCompanion built with the argument 4.
     */
    public TypedHolder(final GarratecDatabase database) {
        this.type = 0;
        this.first = database;
        this.second = new DatabaseCompanion(4);
    }

    /**
     * For role 2 the output looks like "<Name>: text", built from the slots that the
     * MessageBuilder constructor filled.
     */
    @Override
    public String toString() {
        final int type = this.type;
        if (type != 2) {
            if (type != 6) {
                return super.toString();
            }
            return "Bounds{lower=" + this.first + " upper=" + this.second + "}";
        }
        else {
            return "<" + (String)this.first + ">: " + (String)this.second;
        }
    }
    
    /**
     * Role 2: stores the builder's name and the formatted text, so a format of "%d items" with
     * args {3} gives second = "3 items".
     */
    public TypedHolder(final MessageBuilder messageBuilder, final String format, final Object[] args) {
        this.type = 2;
        // getClass forces a NullPointerException right here when messageBuilder is null, before
        // any slot is written.
        messageBuilder.getClass();
        this.first = messageBuilder.name();
        this.second = String.format(format, args);
    }

    /**
     * Resets every stored position to -1 in place, keeping the array's length, and drops the span
     * item list; with no array yet only the list is cleared.
     */
    public void clearIndexes() {
        final int[] first = (int[]) this.first;
        if (first != null) {
            Arrays.fill(first, -1);
        }
        this.second = null;
    }

    /**
     * Runs the callback on the Handler's thread rather than the caller's, by posting a runnable
     * instead of calling it directly.
     */
    public void deliverFontResult(final TypefaceResult result) {
        final Handler handler = (Handler) this.second;
        final FontRequestCallback fontCallback = (FontRequestCallback) this.first;
        final int status = result.status;
        // Status 0 is treated as success and forwards the loaded typeface; any other status is
        // passed on unchanged to the failure runnable.
        if (status == 0) {
            final Typeface typeface = result.typeface;
            handler.post((Runnable) new FontResultRunnable(fontCallback, 7, typeface));
        }
        else {
            handler.post((Runnable) new TypefaceRequestFailedRunnable(status, 3, fontCallback));
        }
    }

    /**
     * Forwards the event to the parent fragment's manager first, always with recursiveOnly true,
     * so ancestors see it before this manager's own callback holders.
     */
    public void dispatchActivityCreated(final boolean recursiveOnly) {
        final FragmentManager manager = (FragmentManager)this.second;
        final HostContext context = manager.mHost.mContext;
        final Fragment parent = manager.mParent;
        // Only a nested manager has a parent; for a top-level manager the upward forwarding is
        // skipped.
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchActivityCreated(true);
        }
        // Iterating a CopyOnWriteArrayList walks a snapshot, so holders added or removed during
        // dispatch do not disturb this loop.
        final Iterator<FragmentLifecycleCallbacksHolder> iterator = ((CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>)this.first).iterator();
        while (iterator.hasNext()) {
            // The flag is tested once per holder, and each branch advances the iterator exactly
            // once, so the loop visits every holder either way.
            if (recursiveOnly) {
                iterator.next().getClass();
            }
            else {
                final FragmentViewCallback callback = iterator.next().mCallback;
            }
        }
    }

    /**
     * Follows the same parent-first order as dispatchActivityCreated for the attach event.
     */
    public void dispatchAttach(final boolean recursiveOnly) {
        final FragmentManager manager = (FragmentManager)this.second;
        final Fragment parent = manager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchAttach(true);
        }
        final Iterator<FragmentLifecycleCallbacksHolder> iterator = ((CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>)this.first).iterator();
        while (iterator.hasNext()) {
            if (recursiveOnly) {
                iterator.next().getClass();
            }
            else {
                final FragmentViewCallback callback = iterator.next().mCallback;
            }
        }
    }

    /**
     * Same parent-first walk for view creation; the parent always receives true for recursiveOnly.
     */
    public void dispatchCreateView(final boolean recursiveOnly) {
        final FragmentManager manager = (FragmentManager)this.second;
        final Fragment parent = manager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchCreateView(true);
        }
        final Iterator<FragmentLifecycleCallbacksHolder> iterator = ((CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>)this.first).iterator();
        while (iterator.hasNext()) {
            if (recursiveOnly) {
                iterator.next().getClass();
            }
            else {
                final FragmentViewCallback callback = iterator.next().mCallback;
            }
        }
    }

    /**
     * Same pattern for the created event, forwarded upward before the local holders are visited.
     */
    public void dispatchCreated(final boolean recursiveOnly) {
        final FragmentManager manager = (FragmentManager)this.second;
        final Fragment parent = manager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchCreated(true);
        }
        final Iterator<FragmentLifecycleCallbacksHolder> iterator = ((CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>)this.first).iterator();
        while (iterator.hasNext()) {
            if (recursiveOnly) {
                iterator.next().getClass();
            }
            else {
                final FragmentViewCallback callback = iterator.next().mCallback;
            }
        }
    }

    /**
     * Same pattern for the destroy event.
     */
    public void dispatchDestroy(final boolean recursiveOnly) {
        final FragmentManager manager = (FragmentManager)this.second;
        final Fragment parent = manager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchDestroy(true);
        }
        final Iterator<FragmentLifecycleCallbacksHolder> iterator = ((CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>)this.first).iterator();
        while (iterator.hasNext()) {
            if (recursiveOnly) {
                iterator.next().getClass();
            }
            else {
                final FragmentViewCallback callback = iterator.next().mCallback;
            }
        }
    }

    /**
     * Same pattern for view destruction.
     */
    public void dispatchDestroyView(final boolean recursiveOnly) {
        final FragmentManager manager = (FragmentManager)this.second;
        final Fragment parent = manager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchDestroyView(true);
        }
        final Iterator<FragmentLifecycleCallbacksHolder> iterator = ((CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>)this.first).iterator();
        while (iterator.hasNext()) {
            if (recursiveOnly) {
                iterator.next().getClass();
            }
            else {
                final FragmentViewCallback callback = iterator.next().mCallback;
            }
        }
    }

    /**
     * Same pattern for the detach event.
     */
    public void dispatchDetach(final boolean recursiveOnly) {
        final FragmentManager manager = (FragmentManager)this.second;
        final Fragment parent = manager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchDetach(true);
        }
        final Iterator<FragmentLifecycleCallbacksHolder> iterator = ((CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>)this.first).iterator();
        while (iterator.hasNext()) {
            if (recursiveOnly) {
                iterator.next().getClass();
            }
            else {
                final FragmentViewCallback callback = iterator.next().mCallback;
            }
        }
    }

    /**
     * Same pattern for the onDestroy event.
     */
    public void dispatchOnDestroy(final boolean recursiveOnly) {
        final FragmentManager manager = (FragmentManager)this.second;
        final Fragment parent = manager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchOnDestroy(true);
        }
        final Iterator<FragmentLifecycleCallbacksHolder> iterator = ((CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>)this.first).iterator();
        while (iterator.hasNext()) {
            if (recursiveOnly) {
                iterator.next().getClass();
            }
            else {
                final FragmentViewCallback callback = iterator.next().mCallback;
            }
        }
    }

    /**
     * Same pattern for the pause event.
     */
    public void dispatchPause(final boolean recursiveOnly) {
        final FragmentManager manager = (FragmentManager)this.second;
        final Fragment parent = manager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchPause(true);
        }
        final Iterator<FragmentLifecycleCallbacksHolder> iterator = ((CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>)this.first).iterator();
        while (iterator.hasNext()) {
            if (recursiveOnly) {
                iterator.next().getClass();
            }
            else {
                final FragmentViewCallback callback = iterator.next().mCallback;
            }
        }
    }

    /**
     * Like dispatchActivityCreated, reads the host context before forwarding the resume event
     * upward and walking the holders.
     */
    public void dispatchResume(final boolean recursiveOnly) {
        final FragmentManager manager = (FragmentManager)this.second;
        final HostContext context = manager.mHost.mContext;
        final Fragment parent = manager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchResume(true);
        }
        final Iterator<FragmentLifecycleCallbacksHolder> iterator = ((CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>)this.first).iterator();
        while (iterator.hasNext()) {
            if (recursiveOnly) {
                iterator.next().getClass();
            }
            else {
                final FragmentViewCallback callback = iterator.next().mCallback;
            }
        }
    }

    /**
     * Same pattern for the start event.
     */
    public void dispatchStart(final boolean recursiveOnly) {
        final FragmentManager manager = (FragmentManager)this.second;
        final Fragment parent = manager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchStart(true);
        }
        final Iterator<FragmentLifecycleCallbacksHolder> iterator = ((CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>)this.first).iterator();
        while (iterator.hasNext()) {
            if (recursiveOnly) {
                iterator.next().getClass();
            }
            else {
                final FragmentViewCallback callback = iterator.next().mCallback;
            }
        }
    }

    /**
     * Same pattern for the stop event.
     */
    public void dispatchStop(final boolean recursiveOnly) {
        final FragmentManager manager = (FragmentManager)this.second;
        final Fragment parent = manager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchStop(true);
        }
        final Iterator<FragmentLifecycleCallbacksHolder> iterator = ((CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>)this.first).iterator();
        while (iterator.hasNext()) {
            if (recursiveOnly) {
                iterator.next().getClass();
            }
            else {
                final FragmentViewCallback callback = iterator.next().mCallback;
            }
        }
    }

    /**
     * Same pattern for the view-created event.
     */
    public void dispatchViewCreated(final boolean recursiveOnly) {
        final FragmentManager manager = (FragmentManager)this.second;
        final Fragment parent = manager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchViewCreated(true);
        }
        final Iterator<FragmentLifecycleCallbacksHolder> iterator = ((CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>)this.first).iterator();
        while (iterator.hasNext()) {
            if (recursiveOnly) {
                iterator.next().getClass();
            }
            else {
                final FragmentViewCallback callback = iterator.next().mCallback;
            }
        }
    }

    /**
     * Guarantees that index is a valid slot of the position table; every slot added here starts at
     * -1, meaning no stored position.
     */
    public void ensureCapacity(final int index) {
        final int[] first = (int[]) this.first;
        // First use allocates at least 11 slots: index 3 gives max(3, 10) + 1 = 11, and index 40
        // gives 41.
        if (first == null) {
            final int[] created = new int[Math.max(index, 10) + 1];
            this.first = created;
            Arrays.fill(created, -1);
        }
        else if (index >= first.length) {
            int length;
            // Doubles the length until it exceeds index; from 11 with index 25 the length goes 11,
            // 22, 44 and stops at 44.
            for (length = first.length; length <= index; length *= 2) {}
            final int[] grown = new int[length];
            // Installs the new array in first before copying, so the old contents land at the same
            // positions in the larger table.
            System.arraycopy(first, 0, this.first = grown, 0, first.length);
            final Object resized = this.first;
            // Only the new tail past the old length is set to -1; copied entries keep their
            // values.
            Arrays.fill((int[]) resized, first.length, ((int[])resized).length, -1);
        }
    }

    /**
     * Reads the latest GitHub release through AppUtils.get with the stored headers and compares
     * its x.y.z with the built-in current version; JSONException comes from a missing tag_name, or
     * html_url when an update is found.
     */
    public ReleaseInfo fetchLatestRelease() throws IOException, JSONException {
        final String body = AppUtils.get("https://api.github.com/repos/sample-org/sample-reader/releases/latest", (HttpHeaders)this.first);
        final JSONObject jsonObject = new JSONObject(body);
        final String tagName = jsonObject.getString("tag_name");
        // Only the first x.y.z found in the tag is used, so "v1.2.3-beta" yields "1.2.3".
        final Matcher matcher = Pattern.compile("\\d+\\.\\d+\\.\\d+", Pattern.MULTILINE).matcher(tagName);
        String latest;
        // A tag with no three-part number leaves latest null, which is rejected just below.
        if (matcher.find()) {
            latest = matcher.group();
        }
        else {
            latest = null;
        }
        // The same null check and format check are applied to the built-in version string a few
        // lines further on.
        if (latest == null) {
            throw new IllegalArgumentException("Version can not be null");
        }
        // A match of the x.y.z pattern always fits this digits-and-dots form, so this test passes
        // for any extracted value.
        if (latest.matches("[0-9]+(\\.[0-9]+)*")) {
            // The current version is taken from the constant "v0.0.20" by the same extraction,
            // giving "0.0.20".
            final Matcher currentMatcher = Pattern.compile("\\d+\\.\\d+\\.\\d+", Pattern.MULTILINE).matcher("v0.0.20");
            String current;
            if (currentMatcher.find()) {
                current = currentMatcher.group();
            }
            else {
                current = null;
            }
            if (current == null) {
                throw new IllegalArgumentException("Version can not be null");
            }
            if (!current.matches("[0-9]+(\\.[0-9]+)*")) {
                throw new IllegalArgumentException("Invalid version format");
            }
            // Equal strings mean no update; the result carries the current version and no URL.
            if (latest.equals(current)) {
                return new ReleaseInfo(current, null, false);
            }
            final String[] latestParts = latest.split("\\.");
            final String[] currentParts = current.split("\\.");
            // Compares part by part from the left; a part missing on either side counts as 0, and
            // Integer.parseInt throws NumberFormatException for a part too large for an int.
            for (int max = Math.max(latestParts.length, currentParts.length), i = 0; i < max; ++i) {
                int latestPart;
                if (i < latestParts.length) {
                    latestPart = Integer.parseInt(latestParts[i]);
                }
                else {
                    latestPart = 0;
                }
                int currentPart;
                if (i < currentParts.length) {
                    currentPart = Integer.parseInt(currentParts[i]);
                }
                else {
                    currentPart = 0;
                }
                // Against "0.0.20", a latest of "0.0.19" stops at the third part because 19 < 20,
                // so an older release is never offered.
                if (latestPart < currentPart) {
                    break;
                }
                // Against "0.0.20", a tag "v0.1.0" wins at the second part, 1 > 0, and the result
                // carries the full tag text and the release page URL.
                if (latestPart > currentPart) {
                    final String releaseUrl = jsonObject.getString("html_url");
                    return new ReleaseInfo(tagName, releaseUrl, true);
                }
            }
            // Reached when no part differs or an earlier part is smaller; no URL and no update.
            return new ReleaseInfo(current, null, false);
        }
        throw new IllegalArgumentException("Invalid version format");
    }

    /**
     * Opens a gap of count slots at start in the position table, shifting later entries up and
     * moving span items at or after start by count.
     */
    public void insertRange(final int start, final int count) {
        final int[] first = (int[]) this.first;
        // Nothing happens when no table exists yet or start lies past its end, and then span items
        // are not shifted either.
        if (first != null && start < first.length) {
            final int end = start + count;
            // Grows the table so index start + count exists; for start 2 and count 3 that is slot
            // 5.
            this.ensureCapacity(end);
            final Object resized = this.first;
            // Copies length − start − count entries from start to start + count, so entries
            // shifted past the end are lost; with start 2 and count 3 the old slots 2 and 3 move
            // to 5 and 6.
            System.arraycopy(resized, start, resized, end, ((int[])resized).length - start - count);
            // The opened slots from start up to but not including start + count are marked empty
            // with -1.
            Arrays.fill((int[]) this.first, start, end, -1);
            final List list = (ArrayList)this.second;
            if (list != null) {
                // Every item with position >= start moves up by count; the loop runs from the end,
                // the same order removeRange needs.
                for (int i = list.size() - 1; i >= 0; --i) {
                    final FullSpanItem item = ((ArrayList<FullSpanItem>)this.second).get(i);
                    final int position = item.position;
                    // An item exactly at start also moves, since the insertion happens before it.
                    if (position >= start) {
                        item.position = position + count;
                    }
                }
            }
        }
    }

    /**
     * Reads one set element: the first attribute named id picks the key, the following events fill
     * a ConstraintSet, and the set is stored in the SparseArray held in second; without an id
     * attribute nothing is stored.
     */
    public void loadConstraintSet(final Context context, final XmlResourceParser xmlResourceParser) {
        final ConstraintSet set = new ConstraintSet();
        for (int attributeCount = xmlResourceParser.getAttributeCount(), i = 0; i < attributeCount; ++i) {
            final String attributeName = xmlResourceParser.getAttributeName(i);
            final String attributeValue = xmlResourceParser.getAttributeValue(i);
            // Only the first id attribute is acted on, because the branch ends in a return.
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int identifier;
                // A value containing a slash is resolved as a resource name, using the text after
                // the first slash as the id name in this app's package.
                if (attributeValue.contains("/")) {
                    final String substring = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    identifier = context.getResources().getIdentifier(substring, "id", context.getPackageName());
                }
                else {
                    identifier = -1;
                }
                // When the value has no slash, the first character is dropped and the rest is
                // parsed as a number, so "x12" gives 12; a one-character value only logs an error
                // and leaves the key at -1.
                if (identifier == -1) {
                    if (attributeValue.length() > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1));
                    }
                    else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                // Parsing continues from the parser's current event until END_DOCUMENT (1);
                // XmlPullParser uses 0 for START_DOCUMENT, 2 for START_TAG and 3 for END_TAG.
                try {
                    int eventType = xmlResourceParser.getEventType();
                    ConstraintSet.Constraint constraint = null;
                    parsing:
                    while (eventType != 1) {
                        eventHandled: {
                            if (eventType == 0) {
                                xmlResourceParser.getName();
                            }
                            else {
                                // Start tags either open a new constraint or fill the open one;
                                // unknown tag names are skipped by the default branch.
                                if (eventType == 2) {
                                    final String name = xmlResourceParser.getName();
                                    switch (name) {
                                        default: {
                                            break eventHandled;
                                        }
                                        case "Layout": {
                                            // Child elements such as Layout, Motion, PropertySet,
                                            // Transform and custom attributes need an open
                                            // constraint, otherwise parsing stops with a
                                            // RuntimeException naming the XML line.
                                            if (constraint == null) {
                                                throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                            }
                                            constraint.layout.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                            break;
                                        }
                                        case "Motion": {
                                            if (constraint == null) {
                                                throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                            }
                                            constraint.motion.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                            break;
                                        }
                                        // An override is created with its flag set to true; every
                                        // other element that opens a constraint passes false.
                                        case "ConstraintOverride":
                                            constraint = ConstraintSet.createConstraint(context, Xml.asAttributeSet(xmlResourceParser), true);
                                            break;
                                        case "PropertySet": {
                                            if (constraint == null) {
                                                throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                            }
                                            constraint.propertySet.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                            break;
                                        }
                                        case "Transform": {
                                            if (constraint == null) {
                                                throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                            }
                                            constraint.transform.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                            break;
                                        }
                                        // A Guideline is an ordinary constraint marked with
                                        // isGuideline so its layout data is read as a guide line.
                                        case "Guideline":
                                            constraint = ConstraintSet.createConstraint(context, Xml.asAttributeSet(xmlResourceParser), false);
                                            constraint.layout.isGuideline = true;
                                            break;
                                        case "CustomAttribute":
                                        case "CustomMethod": {
                                            if (constraint == null) {
                                                throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                            }
                                            ConstraintAttribute.parse(context, xmlResourceParser, constraint.customAttributes);
                                            break;
                                        }
                                        // A Barrier is recorded as helper type 1 on its layout
                                        // data.
                                        case "Barrier":
                                            constraint = ConstraintSet.createConstraint(context, Xml.asAttributeSet(xmlResourceParser), false);
                                            constraint.layout.helperType = 1;
                                            break;
                                        case "Constraint": {
                                            constraint = ConstraintSet.createConstraint(context, Xml.asAttributeSet(xmlResourceParser), false);
                                            break;
                                        }
                                    }
                                }
                                else if (eventType == 3) {
                                    // End tags are compared in lower case, so the closing tags
                                    // match regardless of letter case.
                                    final String name = xmlResourceParser.getName().toLowerCase(Locale.ROOT);
                                    switch (name) {
                                        case "guideline":
                                        case "constraint":
                                        case "constraintoverride": {
                                            // Closing a constraint, guideline or override stores
                                            // it under its view id and clears it, so the next
                                            // element opens a fresh one.
                                            set.constraints.put(constraint.viewId, constraint);
                                            constraint = null;
                                            break;
                                        }
                                        case "constraintset": {
                                            // The end of the set stops parsing
                                            break parsing;
                                        }
                                    }
                                }
                            }
                        }
                        eventType = xmlResourceParser.next();
                    }
                }
                catch (final XmlPullParserException ex) {
                    Log.e("ConstraintSet", "Error parsing XML resource", (Throwable)ex);
                }
                catch (final IOException ex2) {
                    Log.e("ConstraintSet", "Error parsing XML resource", (Throwable)ex2);
                }
                ((SparseArray)this.second).put(identifier, (Object)set);
                return;
            }
        }
    }

    /**
     * Forwards upward first, like the dispatch methods, then for each holder whose callback
     * belongs to fragment removes that holder from the manager's dispatcher list and adds view to
     * the callback's container.
     */
    public void removeFragmentView(final Fragment fragment, final View view, final boolean recursiveOnly) {
        final FragmentManager manager = (FragmentManager)this.second;
        final Fragment parent = manager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.removeFragmentView(fragment, view, true);
        }
        final Iterator<FragmentLifecycleCallbacksHolder> iterator = ((CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>)this.first).iterator();
        while (iterator.hasNext()) {
            // With recursiveOnly true, holders are only visited and nothing is removed or
            // attached.
            if (recursiveOnly) {
                iterator.next().getClass();
            }
            else {
                // The manager is re-read each time, so the dispatcher whose list is edited is
                // taken from the current second slot.
                final FragmentViewCallback callback = iterator.next().mCallback;
                final FragmentManager currentManager = (FragmentManager)this.second;
                // Callbacks registered for other fragments are skipped.
                if (fragment != callback.fragment) {
                    continue;
                }
                final TypedHolder dispatcher = currentManager.mLifecycleCallbacksDispatcher;
                // Locks the list object while scanning and removing by index, so the index found
                // cannot change between the match and the removal for other code locking the same
                // list.
                synchronized (dispatcher.first) {
                    final int size = ((CopyOnWriteArrayList)dispatcher.first).size();
                    for (int index = 0; index < size; ++index) {
                        // Removes only the first holder with this exact callback and stops; a
                        // duplicate registration would stay in the list.
                        if (((FragmentLifecycleCallbacksHolder) ((CopyOnWriteArrayList)dispatcher.first).get(index)).mCallback == callback) {
                            ((CopyOnWriteArrayList)dispatcher.first).remove(index);
                            break;
                        }
                    }
                }
                // The view is added only after the holder is removed, so the callback runs once
                // for this fragment.
                androidx.viewpager2.adapter.FragmentStateAdapter.addViewToContainer(view, callback.container);
            }
        }
    }

    /**
     * Deletes count slots starting at start, shifting later entries down and updating span items
     * to match.
     */
    public void removeRange(final int start, final int count) {
        final int[] first = (int[]) this.first;
        // As in insertRange, a missing table or a start past its end leaves both the table and the
        // span items unchanged.
        if (first != null && start < first.length) {
            final int end = start + count;
            this.ensureCapacity(end);
            final Object resized = this.first;
            // Copies the entries after the deleted range down to start; with start 2 and count 3,
            // old slot 5 becomes slot 2.
            System.arraycopy(resized, end, resized, start, ((int[])resized).length - start - count);
            // The last count slots, now duplicates of shifted entries, are reset to -1.
            Arrays.fill((int[]) this.first, ((int[])this.first).length - count, ((int[])this.first).length, -1);
            final List list = (ArrayList)this.second;
            if (list != null) {
                // Walking backwards lets items be removed by index without skipping the next one.
                for (int i = list.size() - 1; i >= 0; --i) {
                    final FullSpanItem item = ((ArrayList<FullSpanItem>)this.second).get(i);
                    final int position = item.position;
                    if (position >= start) {
                        // Items inside the deleted range, start up to but not including start +
                        // count, are dropped; those after it move down by count, so position 7
                        // with start 2 and count 3 becomes 4.
                        if (position < end) {
                            ((ArrayList)this.second).remove(i);
                        }
                        else {
                            item.position = position - count;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDecodeComplete(final BitmapPool bitmapPool, final Bitmap bitmap) throws IOException {
        // When the fetcher recorded an exception, the decoded bitmap goes back to the pool before
        // the rethrow so it is not lost.
        final IOException exception = ((ExceptionPassthroughInputStream)this.second).exception;
        if (exception != null) {
            if (bitmap != null) {
                bitmapPool.put(bitmap);
            }
            throw exception;
        }
    }

    /**
     * Caps the mark limit at the current buffer length, holding the stream's lock so the change
     * does not interleave with other code synchronizing on the same stream.
     */
    @Override
    public void onObtainBounds() {
        final RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) this.first;
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }
}
