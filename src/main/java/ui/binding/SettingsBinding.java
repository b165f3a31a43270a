/*
 * Holds the views of the settings screen in named fields. These are the scroll view root, the
 * title and header text, a set of SettingOptionView rows, a toggle button with its toggle group, a
 * LinearLayout container and the emojiText view. The constructor copies each argument into the
 * matching public final field, so the references are fixed when the object is built and cannot be
 * reassigned afterwards.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.emoji2.text.ViewModelProviderAndBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import org.garratec.garratec.ui.views.SettingOptionView;

public final class SettingsBinding {

	public final NestedScrollView scrollView;
	public final TextView title;
	/**
	 * The seven SettingOptionView fields are told apart only by name, so code that reads an option
	 * must use the field that the constructor filled from the matching argument position.
	 */
	public final SettingOptionView fontOption;
	public final SettingOptionView themeOption;
	public final SettingOptionView layoutOption;
	public final MaterialButton toggleButton;
	public final SettingOptionView marginOption;
	public final SettingOptionView spacingOption;
	public final SettingOptionView alignOption;
	public final ViewModelProviderAndBindings emojiText;
	public final SettingOptionView brightnessOption;
	public final MaterialButtonToggleGroup toggleGroup;
	public final LinearLayout container;
	public final TextView header;
	public final SettingOptionView lastOption;
	/**
	 * The parameters follow the field declaration order one to one. Seven of them share the
	 * SettingOptionView type, so a caller that swaps two options still compiles but wires each
	 * option's behaviour to the wrong row.
	 */
	public SettingsBinding(
			NestedScrollView scrollView,
			TextView title,
			SettingOptionView fontOption,
			SettingOptionView themeOption,
			SettingOptionView layoutOption,
			MaterialButton toggleButton,
			SettingOptionView marginOption,
			SettingOptionView spacingOption,
			SettingOptionView alignOption,
			ViewModelProviderAndBindings emojiText,
			SettingOptionView brightnessOption,
			MaterialButtonToggleGroup toggleGroup,
			LinearLayout container,
			TextView header,
			SettingOptionView lastOption
			) {
		this.scrollView = scrollView;
		this.title = title;
		this.fontOption = fontOption;
		this.themeOption = themeOption;
		this.layoutOption = layoutOption;
		this.toggleButton = toggleButton;
		this.marginOption = marginOption;
		this.spacingOption = spacingOption;
		this.alignOption = alignOption;
		this.emojiText = emojiText;
		this.brightnessOption = brightnessOption;
		this.toggleGroup = toggleGroup;
		this.container = container;
		this.header = header;
		this.lastOption = lastOption;
	}

}
