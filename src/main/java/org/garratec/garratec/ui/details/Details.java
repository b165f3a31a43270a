/*
 * Shows one novel's detail screen: the novel arrives as a parcelable under "key_novel", is read in
 * onCreate, and its name and cover are shown as soon as the layout is inflated. onCreateView binds
 * every required view, wires clicks to DetailsClickListener instances that each carry this
 * fragment and an integer tag, and subscribes DetailsObserver instances to a fresh details
 * LiveData, a cached lookup, the "readhistory" and "novel" tables, and export jobs. Those
 * observers and listeners act on this fragment's public fields, mainly binding, novel and
 * recommendedNovels. binding is only usable between onCreateView and onDestroyView, so loadCover
 * and any view work must run in that window.
 */
package org.garratec.garratec.ui.details;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.emoji2.text.ViewModelProviderAndBindings;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.downloads.ExportDialogController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import listeners.DetailsClickListener;
import listeners.DetailsObserver;
import listeners.NovelClickListener;

import history.HistoryPresenter;

import dao.NovelDao;
import app.core.WorkDatabaseQuery;
import app.data.CachedDetailsLookup;

import java.util.ArrayList;
import java.util.Locale;

import layouts.FragmentDetailsBinding;

import app.epub.export.ExportJob;
import app.epub.export.ExportManager;

import model.LibraryItem;
import domain.SourceInfo;

import viewmodel.NovelViewModel;

import org.garratec.garratec.R;
import org.garratec.garratec.database.GarratecDatabase;
import org.garratec.garratec.ui.chapters.Chapters;

import app.source.SourceRegistry;

import adapters.NovelAdapter;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import androidx.core.graphics.ColorUtils;
import prefs.SourceSettings;
import com.google.android.material.color.MaterialColors;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import androidx.viewbinding.ViewBindings;

/**
 * Public fields are read and written by the listener, observer and adapter helpers that receive
 * this fragment, so they act as the state shared between them rather than private detail.
 */
public class Details extends Fragment {
    /**
     * Set once every required view is found in onCreateView and cleared in onDestroyView; it is
     * null before and after, so code touching views must run only while the view exists.
     */
    public FragmentDetailsBinding binding;
    public NovelViewModel novelViewModel;
    public HistoryPresenter historyViewModel;
    public ExportDialogController actionHandler;
    /**
     * Read from the fragment arguments in onCreate; it stays null if no arguments were given, and
     * onCreateView and showChapters then skip all novel-specific work.
     */
    public LibraryItem novel;
    public ExportJob libraryState;
    /**
     * Remembers the last url passed to loadCover; it is cleared along with the view in
     * onDestroyView.
     */
    public String coverUrl;
    /**
     * The same list object is handed to the recommendations adapter in onCreateView, so whatever
     * is added to it here is what that adapter holds.
     */
    public final ArrayList recommendedNovels = new ArrayList<>();
    /** Genre name to the source's genre url, from the details; a genre chip searches it. */
    public final java.util.HashMap<String, String> genreLinks = new java.util.HashMap<>();

    /**
     * Both flags start false for each new fragment instance and are not reset in onDestroyView, so
     * they survive a view being recreated.
     */
    public boolean summaryExpanded = false;
    public boolean inLibrary = false;

    // Turns an all-uppercase text into sentence case; other text is returned unchanged.
    public static String normalizeCase(String s) {
        // Texts shorter than two characters are returned as is, so "A" stays "A". A null argument
        // throws here, on length(). For "HELLO WORLD", which equals its uppercase form, the first
        // char is kept and the rest lowered, giving "Hello world"; "Hello" fails the equality test
        // and is unchanged.
        if (s.length() >= 2) {
            // Locale.ROOT keeps the case mapping independent of the device language, so letters
            // such as 'I' map the same way on every locale.
            Locale locale = Locale.ROOT;
            if (s.equals(s.toUpperCase(locale))) {
                s = s.charAt(0) + s.substring(1).toLowerCase(locale);
            }
        }
        return s;
    }

    @Override
    public final void onDestroyView() {
        // Setting mCalled marks the callback as handled, which the Fragment framework checks after
        // onDestroyView returns.
        mCalled = true;
        // The view is gone at this point; dropping the binding and cover url keeps the fragment
        // from holding views that no longer belong to a window.
        binding = null;
        coverUrl = null;
    }

    @Override
    public final void onResume() {
        // Marks onResume as handled for the framework's check, as in onDestroyView.
        mCalled = true;

        // Only a positive source id is written to SourceSettings and saved. A missing novel, or an
        // id of zero or less, leaves the stored source untouched.
        if (novel != null && novel.sourceId > 0) {
            SourceSettings.getInstance().sourceId = novel.sourceId;
            SourceSettings.instance.save();
        }
    }

    /**
     * Requires a non-null binding, so it may only be called while the view exists. The url is
     * loaded twice with center cropping: once into the main cover with a cross-fade, and once into
     * the header image without any transition.
     */
    public final void loadCover(String coverUrl) {
        this.coverUrl = coverUrl;
        RequestBuilder request = Glide.with(binding.novelCover.getContext()).load(coverUrl).centerCrop();
        DrawableTransitionOptions transition = new DrawableTransitionOptions();
        // 25 is the cross-fade duration in milliseconds passed to Glide's factory.
        transition.factory = new DrawableCrossFadeFactory(25, (byte) 0);
        request.transition(transition).into(binding.novelCover);
        // A second, independent Glide request fills the header image, so a failure in one load
        // does not stop the other.
        Glide.with(binding.novelCover.getContext()).load(coverUrl).centerCrop().into(binding.novelCoverHeader);
    }

    /**
     * Does nothing without a novel, so the chapter sheet is never opened with empty arguments.
     */
    public final void showChapters() {
        if (novel == null) {
            return;
        }
        Bundle args = new Bundle();
        // The same "key_novel" key that onCreate reads, so the sheet receives the novel the same
        // way this fragment did.
        args.putParcelable("key_novel", novel);

        Chapters chapters = new Chapters();
        chapters.setArguments(args);
        // Shown through the parent fragment manager under the tag "chapters-sheet", which lets it
        // be looked up later by that tag.
        chapters.show(getParentFragmentManager(), "chapters-sheet");
    }

    @Override
    public final void onCreate(Bundle saved) {
        super.onCreate(saved);

        // The novel is taken from the arguments before any view exists, because onCreateView
        // relies on it being set already.
        if (mArguments != null) {
            novel = mArguments.getParcelable("key_novel");
        }
        // Both view models come from a provider built on the host activity, so requireActivity()
        // throws if the fragment is not attached at this point.
        novelViewModel = (NovelViewModel) new ViewModelProviderAndBindings(requireActivity()).get(NovelViewModel.class);
        historyViewModel = (HistoryPresenter) new ViewModelProviderAndBindings(requireActivity()).get(HistoryPresenter.class);
        // Created once per fragment instance with a reference back to this fragment.
        actionHandler = new ExportDialogController(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_details, container, false);
        // Before each lookup, id is set to the view being looked for, so when a lookup fails the
        // exception at the end names exactly that view.
        int id = R.id.add_to_lib;
        MaterialButton addToLib = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (addToLib != null) {
            id = R.id.authors;
            TextView authors = (TextView) ViewBindings.findChildViewById(view, id);
            if (authors != null) {
                id = R.id.back;
                MaterialButton back = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (back != null) {
                    id = R.id.buttons_panel;
                    // This layout, header_layout and novel_cover_layout are only checked for
                    // presence; they are not passed into the binding.
                    if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.chapters_card;
                        MaterialCardView chaptersCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                        if (chaptersCard != null) {
                            id = R.id.chapters_status;
                            TextView chaptersStatus = (TextView) ViewBindings.findChildViewById(view, id);
                            if (chaptersStatus != null) {
                                id = R.id.export_card;
                                MaterialCardView downloadCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                if (downloadCard != null) {
                                    id = R.id.export_progress;
                                    LinearProgressIndicator downloadProgress = (LinearProgressIndicator) ViewBindings.findChildViewById(view, id);
                                    if (downloadProgress != null) {
                                        id = R.id.export_status;
                                        TextView downloadStatus = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (downloadStatus != null) {
                                            id = R.id.genres_layout;
                                            ChipGroup genresLayout = (ChipGroup) ViewBindings.findChildViewById(view, id);
                                            if (genresLayout != null) {
                                                id = R.id.header_layout;
                                                if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                    id = R.id.header_scrim;
                                                    View headerScrim = ViewBindings.findChildViewById(view, id);
                                                    if (headerScrim != null) {
                                                        id = R.id.novel_cover;
                                                        ImageView novelCover = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (novelCover != null) {
                                                            id = R.id.novel_cover_header;
                                                            ImageView novelCoverHeader = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (novelCoverHeader != null) {
                                                                id = R.id.novel_cover_layout;
                                                                if ((MaterialCardView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = R.id.novel_name;
                                                                    TextView novelName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (novelName != null) {
                                                                        id = R.id.progress;
                                                                        LinearProgressIndicator progress = (LinearProgressIndicator) ViewBindings.findChildViewById(view, id);
                                                                        if (progress != null) {
                                                                            id = R.id.rating;
                                                                            TextView rating = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (rating != null) {
                                                                                id = R.id.read_chapter;
                                                                                MaterialButton readChapter = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                                                if (readChapter != null) {
                                                                                    id = R.id.recommendations;
                                                                                    RecyclerView recommendations = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                    if (recommendations != null) {
                                                                                        id = R.id.recommendations_section;
                                                                                        LinearLayout recommendationsSection = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (recommendationsSection != null) {
                                                                                            id = R.id.share;
                                                                                            MaterialButton share = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                                                            if (share != null) {
                                                                                                id = R.id.site_card;
                                                                                                MaterialCardView siteCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                                                                                if (siteCard != null) {
                                                                                                    id = R.id.site_title;
                                                                                                    TextView siteTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (siteTitle != null) {
                                                                                                        id = R.id.status;
                                                                                                        TextView status = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (status != null) {
                                                                                                            id = R.id.summary;
                                                                                                            TextView summary = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (summary != null) {
                                                                                                                id = R.id.summary_toggle;
                                                                                                                MaterialButton summaryToggle = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                                                                                if (summaryToggle != null) {
                                                                                                                    // The binding must be assigned before the listeners
                                                                                                                    // and loadCover below, because they reach views
                                                                                                                    // through it.
                                                                                                                    this.binding = new FragmentDetailsBinding((NestedScrollView) view, addToLib, authors, back, chaptersCard, chaptersStatus, downloadCard, downloadProgress, downloadStatus, genresLayout, headerScrim, novelCover, novelCoverHeader, novelName, progress, rating, readChapter, recommendations, recommendationsSection, share, siteCard, siteTitle, status, summary, summaryToggle);
                                                                                                                    // Each view gets its own listener carrying this
                                                                                                                    // fragment and a distinct tag from 0 to 7; the tag
                                                                                                                    // is the only thing that tells the listeners apart.
                                                                                                                    readChapter.setOnClickListener(new DetailsClickListener(this, 3));
                                                                                                                    binding.addToLib.setOnClickListener(new DetailsClickListener(this, 4));
                                                                                                                    binding.share.setOnClickListener(new DetailsClickListener(this, 5));
                                                                                                                    binding.siteCard.setOnClickListener(new DetailsClickListener(this, 6));
                                                                                                                    binding.chaptersCard.setOnClickListener(new DetailsClickListener(this, 7));
                                                                                                                    binding.exportCard.setOnClickListener(new DetailsClickListener(this, 0));
                                                                                                                    binding.back.setOnClickListener(new DetailsClickListener(this, 1));
                                                                                                                    binding.summaryToggle.setOnClickListener(new DetailsClickListener(this, 2));

                                                                                                                    // The progress indicator is shown before any data
                                                                                                                    // arrives and stays visible until the observers
                                                                                                                    // below change it.
                                                                                                                    binding.progress.show();

                                                                                                                    requireContext();
                                                                                                                    // horizontal list
                                                                                                                    binding.recommendations.setLayoutManager(new LinearLayoutManager(0));
                                                                                                                    // The adapter shares the recommendedNovels list and
                                                                                                                    // gets a NovelClickListener built with tag 0 and
                                                                                                                    // this fragment.
                                                                                                                    binding.recommendations.setAdapter(new NovelAdapter(recommendedNovels, new NovelClickListener(0, this)));

                                                                                                                    // The scrim runs top to bottom from the surface
                                                                                                                    // color at alpha 102 of 255, about 40 percent
                                                                                                                    // opaque, to the fully opaque surface color, so the
                                                                                                                    // header image fades into the page below it.
                                                                                                                    int completeColor = MaterialColors.getColor(binding.root, R.attr.colorSurface);
                                                                                                                    binding.headerScrim.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{ColorUtils.setAlphaComponent(completeColor, 102), completeColor}));

                                                                                                                    // Name and cover are taken straight from the
                                                                                                                    // passed-in novel so something shows before any
                                                                                                                    // lookup finishes; each is set only if non-null,
                                                                                                                    // otherwise the layout's values stay.
                                                                                                                    if (novel != null) {
                                                                                                                        if (novel.name != null) {
                                                                                                                            binding.novelName.setText(novel.name);
                                                                                                                        }
                                                                                                                        if (novel.cover != null) {
                                                                                                                            loadCover(novel.cover);
                                                                                                                        }
                                                                                                                    }

                                                                                                                    // The site card is only made visible for a positive
                                                                                                                    // source id whose source info enables site links; in
                                                                                                                    // every other case it keeps the visibility set in
                                                                                                                    // the layout.
                                                                                                                    if (novel != null && novel.sourceId > 0) {
                                                                                                                        SourceInfo info = SourceRegistry.getSource(novel.sourceId).getInfo();
                                                                                                                        if (info.siteLinkEnabled) {
                                                                                                                            binding.siteTitle.setText(getString(R.string.read_on_site, info.siteName));
                                                                                                                            binding.siteCard.setVisibility(View.VISIBLE);
                                                                                                                        }
                                                                                                                    }

                                                                                                                    // A new, empty LiveData is installed each time the
                                                                                                                    // view is created, so an observer added here does
                                                                                                                    // not receive a value left from an earlier view or
                                                                                                                    // novel until a new one is set.
                                                                                                                    novelViewModel.novelDetails = new MutableLiveData();
                                                                                                                    // This observer is tied to the view's lifecycle
                                                                                                                    // owner, as are all the observers below, so they
                                                                                                                    // stop receiving updates once the view is destroyed
                                                                                                                    // and binding is cleared.
                                                                                                                    novelViewModel.novelDetails.observe(getViewLifecycleOwner(), new DetailsObserver(this, 0));

                                                                                                                    // Without a novel there is nothing to look up or observe,
                                                                                                                    // so the layout's defaults stay.
                                                                                                                    if (novel == null) {
                                                                                                                        return binding.root;
                                                                                                                    }

                                                                                                                    // Locals capture the view model and the novel as
                                                                                                                    // they are now, and the lookup task receives these
                                                                                                                    // captured values together with the LiveData it
                                                                                                                    // works with.
                                                                                                                    NovelViewModel vm = novelViewModel;
                                                                                                                    LibraryItem currentNovel = novel;
                                                                                                                    LiveData cached = new MutableLiveData();
                                                                                                                    // The lookup is handed to the database executor
                                                                                                                    // rather than run inline, and DetailsObserver tag 1
                                                                                                                    // watches the cached LiveData it is given.
                                                                                                                    GarratecDatabase.executor.execute(new CachedDetailsLookup(vm, currentNovel, cached, 2));
                                                                                                                    cached.observe(getViewLifecycleOwner(), new DetailsObserver(this, 1));

                                                                                                                    // Keyed by the novel's url; Room's invalidation
                                                                                                                    // tracker re-runs the query whenever the
                                                                                                                    // "readhistory" table changes, and tag 2 gets each
                                                                                                                    // result.
                                                                                                                    String novelUrl = novel.url;
                                                                                                                    GarratecDatabase.getInstance().historyDao().database.getInvalidationTracker()
                                                                                                                            .createLiveData(new String[]{"readhistory"}, new WorkDatabaseQuery(novelUrl, 12))
                                                                                                                            .observe(getViewLifecycleOwner(), new DetailsObserver(this, 2));

                                                                                                                    // Export jobs come from the ExportManager
                                                                                                                    // singleton's LiveData, so this screen sees changes
                                                                                                                    // to jobs created anywhere in the app for as long as
                                                                                                                    // its view lives.
                                                                                                                    ExportManager.getInstance(requireContext()).jobsLiveData.observe(getViewLifecycleOwner(), new DetailsObserver(this, 3));

                                                                                                                    // A second table-backed LiveData, this time on the
                                                                                                                    // "novel" table with the same url, re-runs its query
                                                                                                                    // on each change to that table and feeds tag 4.
                                                                                                                    NovelDao novelDao = GarratecDatabase.getInstance().novelDao();
                                                                                                                    novelDao.database.getInvalidationTracker()
                                                                                                                            .createLiveData(new String[]{"novel"}, new WorkDatabaseQuery(novel.url, 4))
                                                                                                                            .observe(getViewLifecycleOwner(), new DetailsObserver(this, 4));

                                                                                                                    return binding.root;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; id still holds that missing view, and
        // getResourceName turns it into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
