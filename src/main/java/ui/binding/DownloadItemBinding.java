/*
 * Holds the views of one downloads row so an adapter can fill them without looking each one up. It
 * only stores what it is given.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * A downloads row (item_download). The buttons stand left to right as tertiary, secondary and
 * primary; the primary one, on the right, takes the main action.
 */
public final class DownloadItemBinding {
    public final MaterialCardView root;
    public final MaterialButton rightButton;
    public final MaterialButton middleButton;
    public final MaterialButton leftButton;
    public final ImageView cover;
    public final TextView leftOutText;
    public final TextView percentText;
    public final LinearProgressIndicator progress;
    public final TextView statusText;
    public final TextView title;

    /**
     * Parameters are in alphabetical order and renamed by place: primary becomes rightButton,
     * secondary middleButton, tertiary leftButton, message leftOutText, percent percentText and
     * status statusText.
     */
    public DownloadItemBinding(MaterialCardView root, MaterialButton actionPrimary,
                               MaterialButton actionSecondary, MaterialButton actionTertiary,
                               ImageView cover, TextView message, TextView percent,
                               LinearProgressIndicator progress, TextView status, TextView title) {
        this.root = root;
        this.rightButton = actionPrimary;
        this.middleButton = actionSecondary;
        this.leftButton = actionTertiary;
        this.cover = cover;
        this.leftOutText = message;
        this.percentText = percent;
        this.progress = progress;
        this.statusText = status;
        this.title = title;
    }
}
