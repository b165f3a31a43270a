/*
 * Runs one of many small deferred actions, picked by the task id fixed at construction, on the
 * single target object passed in, which each case casts to the type it needs. The actions cover
 * upkeep in the app's own screens, steps inside AndroidX and Material components, a blocking
 * database call, completing a future and tearing down a web view. No state is shared between cases
 * beyond the two final fields, so one instance repeats the same action each time run is called. A
 * target whose type does not fit the id throws ClassCastException.
 */
package app.callbacks;

import java.util.concurrent.CompletableFuture;

import android.app.Activity;
import android.os.Build;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.activity.ReportFullyDrawnExecutorImpl;
import androidx.activity.FullyDrawnReporter;
import androidx.core.app.ActivityRecreator;
import androidx.core.app.ActivityRecreatorStep;
import androidx.core.graphics.TypefaceCompatBaseImpl;
import androidx.core.provider.FontInfo;
import androidx.emoji2.text.FontRequestMetadataLoader;
import androidx.emoji2.text.DownloadsBindingAndMetadataRepo;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.TextInputLayout;

import app.core.WorkDatabaseQuery;

import androidx.emoji2.text.MetadataListReader;

import androidx.room.RoomTrackingLiveData;

import org.garratec.garratec.database.GarratecDatabase;
import org.garratec.garratec.export.ExportService;
import org.garratec.garratec.ui.browse.Browse;
import org.garratec.garratec.ui.details.Details;
import org.garratec.garratec.ui.reader.ReaderActivity;
import org.garratec.garratec.ui.search.Search;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runnable dispatcher
 */
public final class DispatchRunnable implements Runnable {
    public final int taskId;
    /**
     * Held as Object; several cases declare a local named target that shadows this field and holds
     * the cast value.
     */
    public final Object target;

    public DispatchRunnable(int id, Object instance) {
        taskId = id;
        target = instance;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0 -> {
                var target = (Details) this.target;
                // Does nothing when binding is null.
                if (target.binding != null) {
                    var layout = target.binding.summary.getLayout();
                    // Only the last line's ellipsis count is checked. With a layout of 3 lines,
                    // getEllipsisCount(2) > 0 means the text was cut, and the toggle shows.
                    // inLibrary shows it regardless, while a missing layout or one with 0 lines
                    // counts as not cut.
                    var ellipsized = layout != null && layout.getLineCount() > 0
                            && layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
                    target.binding.summaryToggle.setVisibility(ellipsized || target.inLibrary ? View.VISIBLE : View.GONE);
                }
            }
            // Makes the activity rebuild its options menu.
            case 1 -> ((Activity) target).invalidateOptionsMenu();
            case 2 -> {
                var target = (ReportFullyDrawnExecutorImpl) this.target;
                if (target.currentRunnable != null) {
                    target.currentRunnable.run();
                    // currentRunnable is cleared after running, so each assigned action runs at most once.
                    target.currentRunnable = null;
                }
            }
            case 3 -> FullyDrawnReporter.fullyDrawnReported((FullyDrawnReporter) target);
            case 4 -> {
                // loads the emoji font and reports the result to the callback
                var target = (FontRequestMetadataLoader) this.target;
                // Returns early, without calling cleanUp, when no callback is registered, so
                // nothing is loaded.
                synchronized (target.mLock) {
                    if (target.mCallback == null) return;
                }
                try {
                    var font = target.retrieveFontInfo();
                    var resultCode = font.mResultCode;
                    if (resultCode == 2) {
                        synchronized (target.mLock) {}
                    }
                    // Every nonzero result, including 2, becomes an exception. The catch below
                    // reports it through onFailed.
                    if (resultCode != 0)
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    DownloadsBindingAndMetadataRepo metadataRepo;
                    try {
                        // The two trace sections nest, and each endSection sits in a finally, so
                        // every begin gets its end even when typeface creation, mapping or
                        // metadata reading throws. If the throw comes before the inner begin, only
                        // the outer end runs.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        var typeface = TypefaceCompatBaseImpl.sTypefaceCompatImpl.createFromFontInfo(target.mContext, new FontInfo[]{font}, 0);
                        var buffer = navigation.NavigationAndTypefaceUtil.mmap(target.mContext, font.mUri);
                        // A null from either the typeface or the memory-mapped font file becomes
                        // an exception, and so reaches onFailed.
                        if (buffer == null || typeface == null) throw new RuntimeException("Unable to open file.");
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new DownloadsBindingAndMetadataRepo(typeface, MetadataListReader.read(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // mCallback is checked again under the lock because the font load ran without
                    // holding it, so the earlier check is not relied on.
                    synchronized (target.mLock) {
                        if (target.mCallback != null)
                            target.mCallback.onLoaded(metadataRepo);
                    }
                    // cleanUp runs on both the success and the failure path, after the lock is
                    // released.
                    target.cleanUp();
                } catch (final Throwable t) {
                    synchronized (target.mLock) {
                        // The callback may have been cleared while loading, so it is checked again
                        // before reporting the failure.
                        if (target.mCallback != null) target.mCallback.onFailed(t);
                    }
                    target.cleanUp();
                }
            }
            case 5 -> {
                var target = (androidx.fragment.app.Fragment) this.target;
                var manager = target.childFragmentManager;
                var state = target.mSavedFragmentState;
                manager.mSavedState.restoreSaveState(state);
                // mSavedFragmentState is cleared after being handed to restoreSaveState, so the same
                // state is not passed twice.
                target.mSavedFragmentState = null;
            }
            case 6 -> {
                var target = (ProcessLifecycleOwner) this.target;
                var registry = target.registry;
                // With resumedCounter 0 and startedCounter 0, one call sends ON_PAUSE and then
                // ON_STOP. With startedCounter 1, only ON_PAUSE is sent here.
                if (target.resumedCounter == 0) {
                    target.pauseSent = true;
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                // Stop needs pauseSent, so it follows a recorded pause. Both checks run in order, so one
                // call can send pause and then stop.
                if (target.startedCounter == 0 && target.pauseSent) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    target.stopSent = true;
                }
            }
            case 7 -> ((com.google.android.material.timepicker.RadialViewGroup) target).updateLayoutParams();
            case 8 -> {
                // recreates the activity through its thread where possible, else with a plain recreate
                var target = (Activity) this.target;
                // A finishing activity is left alone.
                if (!target.isFinishing()) {
                    var handler = ActivityRecreator.mainHandler;
                    var requestRelaunch = ActivityRecreator.requestRelaunchActivityMethod;
                    var sdk = Build.VERSION.SDK_INT;
                    // API 28 and above always use the plain recreate.
                    if (sdk >= Build.VERSION_CODES.P) target.recreate();
                    else {
                        // On API 26 and 27 this path needs requestRelaunch. On other versions below 28
                        // it needs one of ActivityRecreator's performStopActivity methods.
                        if ((sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1 || requestRelaunch != null)
                                && (ActivityRecreator.performStopActivity2ParamsMethod != null || ActivityRecreator.performStopActivity3ParamsMethod != null)) {
                            try {
                                // The token and the main thread are read from the activity through
                                // ActivityRecreator's fields. A null from either skips to the
                                // plain recreate at the end.
                                var token = ActivityRecreator.tokenField.get(target);
                                if (token != null) {
                                    var activityThread = ActivityRecreator.mainThreadField.get(target);
                                    if (activityThread != null) {
                                        var application = target.getApplication();
                                        var lifecycle = new ActivityRecreator.LifecycleCheckCallbacks(target);
                                        // The lifecycle callbacks are registered before any
                                        // recreate step is posted or invoked.
                                        application.registerActivityLifecycleCallbacks(lifecycle);
                                        handler.post(new ActivityRecreatorStep(lifecycle, 3, token));
                                        var relaunch = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1;
                                        try {
                                            if (relaunch) {
                                                // On API 26 and 27 the relaunch request is invoked
                                                // with the token and the other arguments shown, in
                                                // place of recreate.
                                                requestRelaunch.invoke(
                                                        activityThread, token, null, null, 0, false, null, null, false, false);
                                            } else {
                                                target.recreate();
                                            }
                                        } finally {
                                            // The follow-up step with the application and the
                                            // callbacks is posted in a finally, so it is queued
                                            // whether the relaunch or recreate returns or throws.
                                            handler.post(new ActivityRecreatorStep(application, 4, lifecycle));
                                        }
                                        // Returns so that the fallback recreate below does not run
                                        // as well.
                                        return;
                                    }
                                }
                            } catch (Throwable t) {
                                // falls back to a plain recreate below
                            }
                        }
                        // Reached when the version checks fail, when the token or thread is null,
                        // or when anything in the block above throws.
                        target.recreate();
                    }
                }
            }
            case 9 -> ((CarouselLayoutManager) target).requestLayout();
            case 10 -> {
                var query = (String) target;
                // Runs a WorkDatabaseQuery built from the string against the app database through
                // performBlocking, passing the two flags as shown.
                androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(GarratecDatabase.getInstance().dao().db, false, true, new WorkDatabaseQuery(query, 8));
            }
            case 11 -> {
                var target = (CompletableFuture) this.target;
                // A null future is skipped. Otherwise it completes with null, and complete has no
                // effect on a future that has already finished.
                if (target != null) target.complete(null);
            }
            case 12 -> ((ReaderActivity) target).refresh();
            case 13 -> ((ExportService) target).export();
            case 14 -> {
                var target = (RoomTrackingLiveData) this.target;
                var hasObservers = target.mActiveCount > 0;
                // compareAndSet runs before the observer check, so invalidated becomes true even when there
                // are no observers. Later calls then never launch, even after observers appear.
                if (target.invalidated.compareAndSet(false, true) && hasObservers)
                    BuildersKt.launch(target.database.getCoroutineScope(), target.coroutineContext, CoroutineStart.DEFAULT, new androidx.room.RoomTrackingLiveDataRefresh(target, null, 0));
            }
            case 15 -> {
                var webview = (WebView[]) this.target;
                // Only slot 0 is read, and a null there means there is nothing to tear down.
                // Loading stops before destroy is called.
                if (webview[0] != null) {
                    webview[0].stopLoading();
                    webview[0].destroy();
                }
            }
            case 16 -> {
                var target = (Search) this.target;
                if (target.binding != null) {
                    // The keyboard is requested only while the binding exists and the system
                    // returns an InputMethodManager. SHOW_IMPLICIT marks the request as not
                    // explicitly made by the user.
                    var imm = androidx.core.content.ContextCompat.getSystemService(target.requireContext(), InputMethodManager.class);
                    if (imm != null)
                        imm.showSoftInput(target.binding.searchField, InputMethodManager.SHOW_IMPLICIT);
                }
            }
            case 17 -> {
                var target = (SideSheetBehavior.StateSettlingTracker) this.target;
                // isContinueSettlingRunnablePosted is reset first, whichever branch follows.
                target.isContinueSettlingRunnablePosted = false;
                var sheet = (SideSheetBehavior<?>) target.behavior;
                var drag = sheet.viewDragHelper;
                // While the drag helper reports that it is still settling, continueSettlingToState
                // is called again with the same target state. Once it stops, a sheet still in
                // STATE_SETTLING is set to the target state, and any other state is left as is.
                if (drag != null && drag.continueSettling(true)) target.continueSettlingToState(target.targetState);
                else if (sheet.state == SideSheetBehavior.STATE_SETTLING) sheet.setStateInternal(target.targetState);
            }
            case 18 -> {
                var target = (Browse) this.target;
                // canScrollVertically(1) is false once the list cannot scroll further down, so
                // more items load only at the bottom.
                if (target.binding != null && !target.binding.list.canScrollVertically(1))
                    target.loadMore();
            }
            case 19 -> ((ClearTextEndIconDelegate) target).animateIcon(true);
            case 20 -> {
                var target = (DropdownMenuEndIconDelegate) this.target;
                var shown = target.autoCompleteTextView.isPopupShowing();
                // setEndIconChecked is called before dropdownPopupDirty is updated, so it still
                // sees the previous value.
                target.setEndIconChecked(shown);
                target.dropdownPopupDirty = shown;
            }
            // Every id not listed, negatives included, treats the target as a TextInputLayout and
            // requests a new layout of its input frame.
            default -> ((TextInputLayout) target).inputFrame.requestLayout();
        }
    }
}
