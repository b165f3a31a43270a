/*
 * Holds the details screen's views as final fields, set once by the constructor, which takes them
 * in the same order as the fields. DetailsObserver fills them from observed data, and
 * DetailsClickListener reacts to the buttons.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** The views of layout fragment_details that the details screen uses; Details builds it. */
public final class FragmentDetailsBinding {
    public final NestedScrollView root;
    /**
     * Its label follows Details.inLibrary, which also decides whether a tap adds or removes the
     * novel.
     */
    public final MaterialButton addToLib;
    public final TextView authors;
    public final MaterialButton back;
    public final MaterialCardView chaptersCard;
    /**
     * Shows the chapter count, or the failure text when loading the details or the first chapter
     * fails.
     */
    public final TextView chaptersStatus;
    public final MaterialCardView exportCard;
    /**
     * Visible only while an export job exists for this novel; DetailsObserver sets its progress
     * without animation.
     */
    public final LinearProgressIndicator exportProgress;
    /**
     * Shows the export label when no job exists, otherwise the job's status text.
     */
    public final TextView exportStatus;
    /**
     * Emptied and refilled with one clickable chip per genre each time details are shown.
     */
    public final ChipGroup genresLayout;
    public final View headerScrim;
    public final ImageView novelCover;
    public final ImageView novelCoverHeader;
    public final TextView novelName;
    /**
     * Hidden once the source answers, whether with details or with an exception.
     */
    public final LinearProgressIndicator progress;
    public final TextView rating;
    /**
     * Its label is start reading, or continue with the last chapter's name when history exists.
     */
    public final MaterialButton readChapter;
    public final RecyclerView recommendations;
    /**
     * Hidden when the parsed recommendations are empty.
     */
    public final LinearLayout recommendationsSection;
    public final MaterialButton share;
    public final MaterialCardView siteCard;
    public final TextView siteTitle;
    public final TextView status;
    /**
     * Collapsed to four lines until summaryToggle expands it.
     */
    public final TextView summary;
    public final MaterialButton summaryToggle;

    public FragmentDetailsBinding(NestedScrollView root, MaterialButton addToLib, TextView authors, MaterialButton back,
                                  MaterialCardView chaptersCard, TextView chaptersStatus, MaterialCardView exportCard,
                                  LinearProgressIndicator exportProgress, TextView exportStatus, ChipGroup genresLayout,
                                  View headerScrim, ImageView novelCover, ImageView novelCoverHeader, TextView novelName,
                                  LinearProgressIndicator progress, TextView rating, MaterialButton readChapter,
                                  RecyclerView recommendations, LinearLayout recommendationsSection, MaterialButton share,
                                  MaterialCardView siteCard, TextView siteTitle, TextView status, TextView summary,
                                  MaterialButton summaryToggle) {
        this.root = root;
        this.addToLib = addToLib;
        this.authors = authors;
        this.back = back;
        this.chaptersCard = chaptersCard;
        this.chaptersStatus = chaptersStatus;
        this.exportCard = exportCard;
        this.exportProgress = exportProgress;
        this.exportStatus = exportStatus;
        this.genresLayout = genresLayout;
        this.headerScrim = headerScrim;
        this.novelCover = novelCover;
        this.novelCoverHeader = novelCoverHeader;
        this.novelName = novelName;
        this.progress = progress;
        this.rating = rating;
        this.readChapter = readChapter;
        this.recommendations = recommendations;
        this.recommendationsSection = recommendationsSection;
        this.share = share;
        this.siteCard = siteCard;
        this.siteTitle = siteTitle;
        this.status = status;
        this.summary = summary;
        this.summaryToggle = summaryToggle;
    }
}
