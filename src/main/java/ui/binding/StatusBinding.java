/*
 * Holds the views of a status layout that can be built from two different view shapes. Its fields
 * use broad types such as View, ViewGroup and TextView, so one field can hold whichever concrete
 * widget each shape supplies. Each constructor fills the same eight fields.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class StatusBinding {

	/**
	 * Typed as View because it holds an ImageButton in one shape and a TextView in the other.
	 */
	public final View closeButton;
	public final ViewGroup container;
	public final View content;
	public final View emptyView;
	public final TextView messageView;
	public final View progressView;
	public final ViewGroup secondaryContainer;
	public final TextView titleView;
	/**
	 * The linear shape uses LinearLayouts for the containers, an ImageButton to close and a
	 * CircularProgressIndicator for progress.
	 */
	public StatusBinding(
			LinearLayout container,
			LinearLayout content,
			TextView titleView,
			LinearLayout secondaryContainer,
			ImageButton closeButton,
			CircularProgressIndicator progressView,
			View emptyView,
			TextView messageView
			) {
		this.container = container;
		this.content = content;
		this.titleView = titleView;
		this.secondaryContainer = secondaryContainer;
		this.closeButton = closeButton;
		this.progressView = progressView;
		this.emptyView = emptyView;
		this.messageView = messageView;
	}
	/**
	 * The constraint shape puts an ImageView in content, a MaterialCardView in secondaryContainer
	 * and a Button in emptyView. Code that reads these fields must not cast them to one shape's
	 * concrete classes unless it knows which constructor built the object.
	 */
	public StatusBinding(
			ConstraintLayout container,
			TextView titleView,
			TextView messageView,
			ImageView content,
			MaterialCardView secondaryContainer,
			TextView closeButton,
			ConstraintLayout progressView,
			Button emptyView
			) {
		this.container = container;
		this.titleView = titleView;
		this.messageView = messageView;
		this.content = content;
		this.secondaryContainer = secondaryContainer;
		this.closeButton = closeButton;
		this.progressView = progressView;
		this.emptyView = emptyView;
	}
}
