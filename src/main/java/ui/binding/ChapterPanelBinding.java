/*
 * Holds the views of a chapter panel layout so callers can reach each widget through a named
 * field. The constructor copies each view argument into the public final field of the same name,
 * so every reference is fixed once the object is built.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ChapterPanelBinding {

	public final MaterialButton button;
	public final MaterialCardView card;
	public final TextView footer;
	public final ImageView icon;
	public final MaterialCardView infoCard;
	public final RecyclerView list;
	public final TextView subtitle;
	public final TextView summary;
	public final TextView title;
	public final TextView label;
	public final MaterialButton actionButton;
	/**
	 * The parameters come in a different order from the field declarations, so a new view has to
	 * be added to both lists. Several arguments share the TextView type, so two swapped TextView
	 * arguments still compile but bind the wrong widgets.
	 */
	public ChapterPanelBinding(
			NestedScrollView rootView,
			MaterialButton button,
			MaterialCardView card,
			TextView title,
			TextView subtitle,
			TextView label,
			MaterialButton actionButton,
			ImageView icon,
			MaterialCardView infoCard,
			TextView summary,
			RecyclerView list,
			TextView footer
			) {
		this.button = button;
		this.card = card;
		this.title = title;
		this.subtitle = subtitle;
		this.label = label;
		this.actionButton = actionButton;
		this.icon = icon;
		this.infoCard = infoCard;
		this.summary = summary;
		this.list = list;
		this.footer = footer;
	}
	
}
