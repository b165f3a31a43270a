/*
 * Binds the settings layout and keeps its controls matched to stored prefs: theme mode, chapter
 * notifications, volume-key scrolling and scroll speed. Option rows and the slider get listener
 * objects built with this fragment. The public methods at the end read binding or act on prefs,
 * the update scheduler and the host activity. onViewCreated starts a background task that is
 * handed the view model while its latest live data is observed for the view's lifetime.
 */
package org.garratec.garratec.ui.settings;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.emoji2.text.ViewModelProviderAndBindings;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.BaseSlider;
import com.google.android.material.slider.Slider;

import listeners.FieldObserver;

import androidx.appcompat.app.AppCompatDelegate;

import prefs.Prefs;

import j2.UpdateScheduler;

import app.core.TaskRunner;

import java.util.concurrent.ExecutorService;

import ui.binding.SettingsBinding;

import app.settings.SliderChangeListener;

import org.garratec.garratec.R;
import org.garratec.garratec.ui.views.SettingOptionView;

import app.settings.SettingsCallback;
import app.settings.SettingsClickListener;
import app.settings.ThemeToggleListener;

import app.settings.SettingsLoadTask;
import app.settings.SettingsViewModel;


import com.google.android.material.snackbar.Snackbar;

/**
 * Settings screen. The layout is bound in onCreateView, listeners and initial state are set in onViewCreated, and toggle
 * state is refreshed from prefs in onResume.
 */
public class Settings extends Fragment {

    /**
     * Holds views only between onCreateView and onDestroyView, so every method that reads it needs
     * a live view.
     */
    public SettingsBinding binding;
    public SettingsViewModel viewModel;
    /**
     * Registered in onCreate, because the Activity Result API requires registration before the
     * fragment is started.
     */
    public ActivityResultLauncher notificationPermissionLauncher;

    //<editor-fold defaultstate="collapsed" desc="LifeCycle">
    @Override
    public final void onDestroyView() {
        // Sets the flag the fragment framework checks after this callback, then drops binding so
        // the fragment keeps no reference to the destroyed views.
        mCalled = true;
        binding = null;
    }

    /**
     * Repeats onViewCreated's reads of the notification and volume-scroll prefs and the scroll speed, so the
     * shown state matches what prefs hold now.
     */
    @Override
    public final void onResume() {
        mCalled = true;
        binding.fontOption.setChecked(Prefs.isChapterNotificationsEnabled());

        // The volume-scroll pref drives both the toggle's check and whether the scroll-speed row
        // is visible.
        final boolean READER = Prefs.isVolumeScrollEnabled();
        binding.lastOption.setChecked(READER);

        ((LinearLayout) binding.emojiText.d_2).setVisibility(READER ? View.VISIBLE : View.GONE);

        // The slider and the text beside it are both set from this one read, so they show the same
        // speed.
        int val = Prefs.getScrollSpeed();
        Slider slider = (Slider) binding.emojiText.f;
        slider.setValue(val);
        ((TextView) binding.emojiText.e).setText(Prefs.formatScrollSpeed(requireContext(), val));
    }


    @Override
    public final void onViewCreated(View view) {
        // The title text is a fixed string, not read from the installed package.
        binding.title.setText("v0.0.20");
        // The theme mode option itself is not clickable
        binding.brightnessOption.setClickable(false);
        // Initialize button checked state based on saved theme preference
        MaterialButtonToggleGroup toggleGroup = binding.toggleGroup;
        // Stored values follow the AppCompatDelegate night modes: 1 checks light, 2 checks dark,
        // and anything else, including the missing-key default -1, checks auto. A stored 2 checks
        // theme_dark here and sets the night icon below.
        int theme = Prefs.prefs(requireActivity().getApplicationContext()).getInt("shared_pref_theme_mode", -1);
        // The saved choice is checked before the listener is added, so restoring it does not reach
        // ThemeToggleListener or write prefs again.
        if (theme == 1)
            toggleGroup.checkInternal(R.id.theme_light, true);
        else if (theme == 2)
            toggleGroup.checkInternal(R.id.theme_dark, true);
        else
            toggleGroup.checkInternal(R.id.theme_auto, true);

        // Set a listener for the toggle group
        toggleGroup.onButtonCheckedListeners.add(new ThemeToggleListener(this));

        binding.fontOption.setOnClickListener(new SettingsClickListener(this, 1));
        // The checked state comes from prefs, so it reflects what is stored rather than the last
        // tap.
        binding.fontOption.setChecked(Prefs.isChapterNotificationsEnabled());

        binding.layoutOption.setOnClickListener(new SettingsClickListener(this, 2));

        final boolean READER = Prefs.isVolumeScrollEnabled();
        // onViewCreated repeats onResume's toggle and slider setup, so these three steps must stay
        // in step with onResume.
        binding.lastOption.setChecked(READER);

        ((LinearLayout) binding.emojiText.d_2).setVisibility(READER ? View.VISIBLE : View.GONE);

        binding.lastOption.setOnClickListener(new SettingsClickListener(this, 3));

        // The value is set before the change listener is added below, so this first setValue is
        // not reported to SliderChangeListener.
        int val = Prefs.getScrollSpeed();
        Slider slider = (Slider) binding.emojiText.f;
        slider.setValue(val);
        ((TextView) binding.emojiText.e).setText(Prefs.formatScrollSpeed(requireContext(), val));
        ((Slider) binding.emojiText.f).setLabelFormatter(new SettingsCallback(this));
        // The same slider is treated as a BaseSlider so the listener can be added straight to its
        // change listener list.
        BaseSlider baseSlider = (Slider) binding.emojiText.f;
        // Added after the label formatter and initial value are in place, so only later moves
        // reach it.
        baseSlider.changeListeners.add(new SliderChangeListener(1, this));

        binding.spacingOption.setOnClickListener(new SettingsClickListener(this, 4));

        binding.marginOption.setOnClickListener(new SettingsClickListener(this, 5));

        binding.themeOption.setOnClickListener(new SettingsClickListener(this, 6));

        binding.alignOption.setOnClickListener(new SettingsClickListener(this, 0));

        // Set icon based on theme preference
        int mTheme = Prefs.prefs(requireActivity().getApplicationContext()).getInt("shared_pref_theme_mode", -1);
        // Uses the same value mapping as the toggle above and must stay in step with it; the pref
        // is read a second time instead of reusing theme.
        if (mTheme == 1)
            binding.brightnessOption.setIcon(R.drawable.ic_theme_mode_light);
        else if (mTheme == 2)
            binding.brightnessOption.setIcon(R.drawable.ic_theme_mode_night);
        else
            binding.brightnessOption.setIcon(R.drawable.ic_theme_mode_auto);

        // Observe the view model's data and load it in the background
        SettingsViewModel model = viewModel;
        // The live data is created only once and reused on later onViewCreated calls, so earlier observers
        // stay on the same object.
        if (model.latest == null) {
            model.latest = new MutableLiveData();
        }
        // Bound to the view lifecycle owner, so this observer stops at onDestroyView and each new
        // view adds its own.
        model.latest.observe(getViewLifecycleOwner(), new FieldObserver(5, this));
        // A new runner is made on each onViewCreated, so each new view starts its own background
        // run; the task is given the view model, not the fragment.
        TaskRunner runner = new TaskRunner();
        SettingsLoadTask task = new SettingsLoadTask(0, viewModel);
        ((ExecutorService) runner.executor).execute(new app.update.UpdateCheckTask(runner, 9, task));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched from a provider built on the host activity before any view exists, so
        // onViewCreated can read and extend its live data.
        viewModel = (SettingsViewModel) new ViewModelProviderAndBindings(requireActivity()).get(SettingsViewModel.class);

        // Register the activity result launcher
        ActivityResultContract contract = new ActivityResultContract(2);
        // SettingsCallback receives the launcher's result; registering here, before the fragment
        // starts, is what the Activity Result API requires.
        notificationPermissionLauncher = registerForActivityResult(contract, new SettingsCallback(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Required children are checked one after another, with id holding the view being looked
        // up, so the exception names the first one missing; a layout without the update card fails
        // with that card's resource name. The root must be a NestedScrollView for the cast to
        // succeed.
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        int id = R.id.app_version;
        TextView appVersion = (TextView) ViewBindings.findChildViewById(view, R.id.app_version);
        if (appVersion != null) {
            id = R.id.chapter_updates_option;
            SettingOptionView chapterUpdatesOption = (SettingOptionView) ViewBindings.findChildViewById(view,
                    R.id.chapter_updates_option);
            if (chapterUpdatesOption != null) {
                id = R.id.discord_link;
                SettingOptionView discordLink = (SettingOptionView) ViewBindings.findChildViewById(view, R.id.discord_link);
                if (discordLink != null) {
                    id = R.id.downloads_option;
                    SettingOptionView downloadsOption = (SettingOptionView) ViewBindings.findChildViewById(view,
                            R.id.downloads_option);
                    if (downloadsOption != null) {
                        id = R.id.get_update;
                        MaterialButton getUpdate = (MaterialButton) ViewBindings.findChildViewById(view, R.id.get_update);
                        if (getUpdate != null) {
                            id = R.id.music_player_link;
                            SettingOptionView musicPlayerLink = (SettingOptionView) ViewBindings.findChildViewById(view,
                                    R.id.music_player_link);
                            if (musicPlayerLink != null) {
                                id = R.id.project_link;
                                SettingOptionView projectLink = (SettingOptionView) ViewBindings.findChildViewById(view,
                                        R.id.project_link);
                                if (projectLink != null) {
                                    id = R.id.ranobem_link;
                                    SettingOptionView ranobemLink = (SettingOptionView) ViewBindings.findChildViewById(view,
                                            R.id.ranobem_link);
                                    if (ranobemLink != null) {
                                        id = R.id.scroll_speed_setting;
                                        View scrollSpeedView = ViewBindings.findChildViewById(view, R.id.scroll_speed_setting);
                                        if (scrollSpeedView != null) {
                                            // The scroll-speed section is a nested layout wrapped
                                            // by ViewModelProviderAndBindings.bind. Its children are reached through the
                                            // binding's emojiText fields.
                                            ViewModelProviderAndBindings scrollSpeedSetting = ViewModelProviderAndBindings.bind(scrollSpeedView);
                                            id = R.id.theme_auto;
                                            // The three theme buttons must exist but are not
                                            // stored. onViewCreated selects them by id through the toggle
                                            // group.
                                            if ((MaterialButton) ViewBindings.findChildViewById(view, R.id.theme_auto) != null) {
                                                id = R.id.theme_dark;
                                                if ((MaterialButton) ViewBindings.findChildViewById(view, R.id.theme_dark)
                                                        != null) {
                                                    id = R.id.theme_light;
                                                    if ((MaterialButton) ViewBindings.findChildViewById(view, R.id.theme_light)
                                                            != null) {
                                                        id = R.id.theme_mode_option;
                                                        SettingOptionView themeModeOption =
                                                                (SettingOptionView) ViewBindings.findChildViewById(view,
                                                                        R.id.theme_mode_option);
                                                        if (themeModeOption != null) {
                                                            id = R.id.theme_mode_toggle;
                                                            MaterialButtonToggleGroup themeModeToggle =
                                                                    (MaterialButtonToggleGroup) ViewBindings.findChildViewById(
                                                                            view, R.id.theme_mode_toggle);
                                                            if (themeModeToggle != null) {
                                                                id = R.id.update_card;
                                                                LinearLayout updateCard =
                                                                        (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                R.id.update_card);
                                                                if (updateCard != null) {
                                                                    id = R.id.version_string;
                                                                    TextView versionString =
                                                                            (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.version_string);
                                                                    if (versionString != null) {
                                                                        id = R.id.volume_scroll_option;
                                                                        SettingOptionView volumeScrollOption =
                                                                                (SettingOptionView) ViewBindings.findChildViewById(
                                                                                        view, R.id.volume_scroll_option);
                                                                        if (volumeScrollOption != null) {
                                                                            NestedScrollView root =
                                                                                    (NestedScrollView) view;
                                                                            binding = new SettingsBinding(root,
                                                                                    appVersion, chapterUpdatesOption,
                                                                                    discordLink, downloadsOption,
                                                                                    getUpdate, musicPlayerLink,
                                                                                    projectLink, ranobemLink,
                                                                                    scrollSpeedSetting, themeModeOption,
                                                                                    themeModeToggle, updateCard,
                                                                                    versionString, volumeScrollOption);
                                                                            return root;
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    //</editor-fold>

    /**
     * Enables new chapter notifications and shows a confirmation.
     */
    public final void enableChapterNotifications() {
        // The pref is written before scheduling, and the toggle is read back from prefs so it
        // shows what was stored. The Snackbar duration -1 is the short length. It needs an
        // attached fragment and a live binding.
        Prefs.setChapterNotifications(true);
        UpdateScheduler.schedule(requireContext());
        binding.fontOption.setChecked(Prefs.isChapterNotificationsEnabled());
        Snackbar.make(binding.scrollView,
                "New chapter notifications enabled", -1).show();
    }

    public final void openLink(String url) {
        // The URL is handed to the system as a view action, so whichever installed app handles
        // that kind of link opens it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        requireActivity().startActivity(intent);
    }

    /** Opens the setting of the row with this view id, as a tap on the row does. */
    public final void openSetting(int id) {
        // The id must belong to a view inside scrollView; the call then triggers that view's click
        // listener exactly as a tap would.
        binding.scrollView.findViewById(id).performClick();
    }

    public final void saveThemeMode(int themeMode) {
        // apply writes in the background while setDefaultNightMode takes effect at once, so the
        // new mode shows before the write is done. The stored value is what onViewCreated later
        // maps back: saving 1 shows light, 2 dark, and -1 auto.
        Prefs.editor(requireActivity().getApplicationContext()).putInt("shared_pref_theme_mode", themeMode).apply();
        AppCompatDelegate.setDefaultNightMode(themeMode);
    }
}
