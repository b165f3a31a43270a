/*
 * Shows an error screen with a retry action and an optional verify button. showError navigates to
 * the error destination with the message in the arguments, onCreate copies it into errorMessage,
 * and onCreateView renders it. The same message is also looked up in ErrorCodes.codes: a match
 * makes the verify button visible and is handed to its click listener. The constructor registers
 * an activity-result launcher, which the fragment API only allows before the fragment is created.
 */
package org.garratec.garratec.ui.error;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import callbacks.CallbackClickListener;
import app.callbacks.DispatchClickListener;
import callbacks.ResultCallback;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import layouts.EmptyStateBinding;

import androidx.navigation.NavController;

import org.garratec.garratec.R;

import app.views.StateViews;

import utils.AppUtils;
import utils.ErrorCodes;

public class Error extends Fragment {
  /**
   * Null when the fragment has no arguments or the arguments have no "error" entry; it is used
   * both as the displayed text and as the lookup key for ErrorCodes.
   */
  public String errorMessage;

  /**
   * Assigned in the constructor because registerForActivityResult must be called before the
   * fragment reaches the CREATED state; its results are delivered to a ResultCallback that holds
   * this fragment.
   */
  public final ActivityResultLauncher resultLauncher;

  public Error() {
    ActivityResultContract contract = new ActivityResultContract(4);
    resultLauncher = registerForActivityResult(contract, new ResultCallback(5, this));
  }

  /**
   * The message goes under the "error" key, which must match the key onCreate reads from the arguments.
   */
  public static void showError(final AppCompatActivity activity, final String errorMessage) {
    final NavController navController =
        AppUtils.navController(activity);
    final var bundle = new Bundle();
    bundle.putString("error", errorMessage);
    // Passing null NavOptions navigates with the destination's default options.
    navController.navigate(R.id.error_fragment, bundle, null);
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // mArguments is the Bundle attached to the fragment; it is null when the fragment was created
    // without arguments, and then errorMessage stays null.
    BaseBundle arguments = this.mArguments;
    if (arguments != null) {
      // getString returns null if the key is absent.
      errorMessage = arguments.getString("error");
    }
  }

  @Override
  public final View onCreateView(
      final LayoutInflater inflater,
      final ViewGroup container
  ) {
    View view = inflater.inflate(R.layout.fragment_error, container, false);
    // Tracks the view being looked up so a missing one can be reported by name.
    int missingId = R.id.empty_state;
    View emptyStateView = ViewBindings.findChildViewById(view, R.id.empty_state);
    if (emptyStateView != null) {
      EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
      missingId = R.id.verify;
      View verify = (MaterialButton) ViewBindings.findChildViewById(view, R.id.verify);
      if (verify != null) {
        LinearLayout root = (LinearLayout) view;
        String message = this.errorMessage;
        // A null, empty or whitespace-only message falls back to no_results_err. For example, "  "
        // trims to "", so the fallback string is shown instead of blank text.
        StateViews.showEmpty(
            emptyState,
            R.drawable.ic_close,
            R.string.error_title,
            (message != null && !message.trim().isEmpty())
                ? this.errorMessage
                : this.getString(R.string.no_results_err),
            R.string.retry,
            new CallbackClickListener(3, this));

        String currentMessage = this.errorMessage;
        String errCode;
        // A null message skips the lookup and yields no code.
        if (currentMessage == null) {
          Map codes = ErrorCodes.codes;
          errCode = null;
        } else {
          // The lookup uses the exact, untrimmed message, so a message that differs only by
          // surrounding spaces finds no code.
          errCode = ErrorCodes.codes.get(currentMessage);
        }
        // The verify button is shown only when the message mapped to a code.
        verify.setVisibility(errCode == null ? View.GONE : View.VISIBLE);

        // The listener is attached even when the button is hidden, and it carries errCode, which
        // may be null.
        verify.setOnClickListener(new DispatchClickListener(this, 1, errCode));

        return root;
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
