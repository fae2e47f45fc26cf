/*
 * Wraps the views of the skip_controls layout in one object of typed fields: next-episode,
 * skip-intro, watch-credit and premium buttons, two progress bars, three containers, and two
 * nested bindings for the up-next card and the upsell panel. Callers get an instance from inflate,
 * which builds the layout and hands its root to bind, or from bind on a view tree that already
 * exists. bind resolves every child before the private constructor runs, so a returned instance
 * never holds a null field. A missing view ends the call with an exception instead.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrano.descarga.videoplayer.R;

public final class SkipControlsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts it to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextEpisodeButton;

  @NonNull
  public final ConstraintLayout nextEpisodeContainer;

  @NonNull
  public final ProgressBar nextEpisodeProgress;

  @NonNull
  public final ProgressBar skip;

  @NonNull
  public final ConstraintLayout skipContainer;

  @NonNull
  public final ConstraintLayout skipControlsContainer;

  @NonNull
  public final MaterialButton skipIntroButton;

  /**
   * Built by UpNextControlsBinding.bind on the view found under up_next_layout, so the children
   * inside that include are checked as well.
   */
  @NonNull
  public final UpNextControlsBinding upNextLayout;

  @NonNull
  public final UpNextUpsellBinding upNextUpsell;

  @NonNull
  public final MaterialButton watchCreditButton;

  @NonNull
  public final MaterialButton watchWithPremiumButton;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private SkipControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nextEpisodeButton, @NonNull ConstraintLayout nextEpisodeContainer,
      @NonNull ProgressBar nextEpisodeProgress, @NonNull ProgressBar skip,
      @NonNull ConstraintLayout skipContainer, @NonNull ConstraintLayout skipControlsContainer,
      @NonNull MaterialButton skipIntroButton, @NonNull UpNextControlsBinding upNextLayout,
      @NonNull UpNextUpsellBinding upNextUpsell, @NonNull MaterialButton watchCreditButton,
      @NonNull MaterialButton watchWithPremiumButton) {
    this.rootView = rootView;
    this.nextEpisodeButton = nextEpisodeButton;
    this.nextEpisodeContainer = nextEpisodeContainer;
    this.nextEpisodeProgress = nextEpisodeProgress;
    this.skip = skip;
    this.skipContainer = skipContainer;
    this.skipControlsContainer = skipControlsContainer;
    this.skipIntroButton = skipIntroButton;
    this.upNextLayout = upNextLayout;
    this.upNextUpsell = upNextUpsell;
    this.watchCreditButton = watchCreditButton;
    this.watchWithPremiumButton = watchWithPremiumButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkipControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkipControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, but attaching is
    // always false here and is done by the addView below. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.skip_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkipControlsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps from this labeled block to the error path with id still set to the
    // view that failed. Only the first missing view in this order is reported: if both skip and
    // skip_intro_button are absent, the message names skip.
    missingId: {
      id = R.id.next_episode_button;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // for a root that is not a ViewGroup. Such a root is therefore reported as missing
      // next_episode_button.
      MaterialButton nextEpisodeButton = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeButton == null) {
        break missingId;
      }

      id = R.id.next_episode_container;
      ConstraintLayout nextEpisodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeContainer == null) {
        break missingId;
      }

      id = R.id.next_episode_progress;
      ProgressBar nextEpisodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeProgress == null) {
        break missingId;
      }

      id = R.id.skip;
      ProgressBar skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.skip_container;
      ConstraintLayout skipContainer = ViewBindings.findChildViewById(rootView, id);
      if (skipContainer == null) {
        break missingId;
      }

      id = R.id.skip_controls_container;
      ConstraintLayout skipControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (skipControlsContainer == null) {
        break missingId;
      }

      id = R.id.skip_intro_button;
      MaterialButton skipIntroButton = ViewBindings.findChildViewById(rootView, id);
      if (skipIntroButton == null) {
        break missingId;
      }

      id = R.id.up_next_layout;
      View upNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (upNextLayout == null) {
        break missingId;
      }
      // A view missing inside the included layout makes this nested bind throw its own exception
      // naming that inner view, and the exception passes straight out of this method.
      UpNextControlsBinding binding_upNextLayout = UpNextControlsBinding.bind(upNextLayout);

      id = R.id.up_next_upsell;
      View upNextUpsell = ViewBindings.findChildViewById(rootView, id);
      if (upNextUpsell == null) {
        break missingId;
      }
      UpNextUpsellBinding binding_upNextUpsell = UpNextUpsellBinding.bind(upNextUpsell);

      id = R.id.watch_credit_button;
      MaterialButton watchCreditButton = ViewBindings.findChildViewById(rootView, id);
      if (watchCreditButton == null) {
        break missingId;
      }

      id = R.id.watch_with_premium_button;
      MaterialButton watchWithPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (watchWithPremiumButton == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a ConstraintLayout raises
      // ClassCastException rather than the missing-view error.
      return new SkipControlsBinding((ConstraintLayout) rootView, nextEpisodeButton,
          nextEpisodeContainer, nextEpisodeProgress, skip, skipContainer, skipControlsContainer,
          skipIntroButton, binding_upNextLayout, binding_upNextUpsell, watchCreditButton,
          watchWithPremiumButton);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so a missing skip
    // view yields a message ending in id/skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
