/*
 * Connects the match-details layout to typed fields so callers need no findViewById calls. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up the required children
 * by ID, wraps the countdown and progress includes in their own binding types, and stores the
 * results in final fields. It either returns a fully populated instance or throws, so no instance
 * has an unset field.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class FragmentMatchDetailsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView detailsScreenPlayerFragment;

  /**
   * Holds the binding of the included countdown layout rather than its root View, so the
   * countdown's children are reached through this object.
   */
  @NonNull
  public final ViewMatchCountdownBinding layoutMatchCountdown;

  @NonNull
  public final TvProgressBinding progressBar;

  @NonNull
  public final AppCompatTextView textviewLeague;

  @NonNull
  public final AppCompatTextView textviewTitle;

  /**
   * Private, and called only from bind after every lookup has succeeded.
   */
  private FragmentMatchDetailsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView detailsScreenPlayerFragment,
      @NonNull ViewMatchCountdownBinding layoutMatchCountdown,
      @NonNull TvProgressBinding progressBar, @NonNull AppCompatTextView textviewLeague,
      @NonNull AppCompatTextView textviewTitle) {
    this.rootView = rootView;
    this.detailsScreenPlayerFragment = detailsScreenPlayerFragment;
    this.layoutMatchCountdown = layoutMatchCountdown;
    this.progressBar = progressBar;
    this.textviewLeague = textviewLeague;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the view detached, and the root's layout_ attributes from the
    // XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent only supplies
    // layout params here, so the returned root stays the inflated layout instead of the parent.
    View root = inflater.inflate(R.layout.fragment_match_details_screen, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailsScreenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error message.
    int id;
    // Every step sets id before its lookup, so after a break id holds the view that was not found.
    // Lookups follow field order, so only the first missing view is reported.
    missingId: {
      id = R.id.details_screen_player_fragment;
      FragmentContainerView detailsScreenPlayerFragment = ViewBindings.findChildViewById(rootView, id);
      if (detailsScreenPlayerFragment == null) {
        break missingId;
      }

      id = R.id.layout_match_countdown;
      View layoutMatchCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchCountdown == null) {
        break missingId;
      }
      ViewMatchCountdownBinding layoutMatchCountdownBinding = ViewMatchCountdownBinding.bind(layoutMatchCountdown);

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      TvProgressBinding progressBarBinding = TvProgressBinding.bind(progressBar);

      id = R.id.textview_league;
      AppCompatTextView textviewLeague = ViewBindings.findChildViewById(rootView, id);
      if (textviewLeague == null) {
        break missingId;
      }

      id = R.id.textview_title;
      AppCompatTextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException instead of the missing-ID error.
      return new FragmentMatchDetailsScreenBinding((ConstraintLayout) rootView,
          detailsScreenPlayerFragment, layoutMatchCountdownBinding, progressBarBinding,
          textviewLeague, textviewTitle);
    }
    // getResourceName expands the numeric ID into package:type/entry form, such as
    // ...:id/textview_title, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
