/*
 * Binds the top_controls layout, where five views are optional and stay null when absent: the back
 * button, details guideline, epg back button, episode title text and space. Episode text,
 * gradient, details container, rating and title are required, and bind throws for the first of
 * these that is missing. The topControls field is the root itself, not a looked-up child. inflate
 * builds the layout and delegates to bind.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrano.descarga.videoplayer.R;

public final class TopControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ImageButton backButton;

  @Nullable
  public final Guideline detailsGuideline;

  @Nullable
  public final MaterialButton epgBack;

  @NonNull
  public final TextView episodeText;

  @Nullable
  public final TextView episodeTitleText;

  @Nullable
  public final Space space;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout topControls;

  @NonNull
  public final View topGradient;

  @NonNull
  public final ConstraintLayout videoDetails;

  @NonNull
  public final TextView videoRating;

  @NonNull
  public final TextView videoTitle;

  private TopControlsBinding(@NonNull ConstraintLayout rootView, @Nullable ImageButton backButton,
      @Nullable Guideline detailsGuideline, @Nullable MaterialButton epgBack,
      @NonNull TextView episodeText, @Nullable TextView episodeTitleText, @Nullable Space space,
      @NonNull ConstraintLayout topControls, @NonNull View topGradient,
      @NonNull ConstraintLayout videoDetails, @NonNull TextView videoRating,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.detailsGuideline = detailsGuideline;
    this.epgBack = epgBack;
    this.episodeText = episodeText;
    this.episodeTitleText = episodeTitleText;
    this.space = space;
    this.topControls = topControls;
    this.topGradient = topGradient;
    this.videoDetails = videoDetails;
    this.videoRating = videoRating;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.top_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopControlsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Optional lookups still assign id, but they have no break. The value is overwritten before
      // any required check can fail, so the error message never names an optional view.
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.details_guideline;
      Guideline detailsGuideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.epg_back;
      MaterialButton epgBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.episode_text;
      TextView episodeText = ViewBindings.findChildViewById(rootView, id);
      // First required view. If it is missing, the message names episode_text even if the earlier
      // optional lookups also returned null.
      if (episodeText == null) {
        break missingId;
      }

      id = R.id.episode_title_text;
      TextView episodeTitleText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);

      // Taken from the root rather than looked up, so it needs no check and cannot cause a
      // missing-view error. It can fail only with ClassCastException.
      ConstraintLayout topControls = (ConstraintLayout) rootView;

      id = R.id.top_gradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      id = R.id.video_details;
      ConstraintLayout videoDetails = ViewBindings.findChildViewById(rootView, id);
      if (videoDetails == null) {
        break missingId;
      }

      id = R.id.video_rating;
      TextView videoRating = ViewBindings.findChildViewById(rootView, id);
      if (videoRating == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as topControls, so both fields hold one object.
      return new TopControlsBinding((ConstraintLayout) rootView, backButton, detailsGuideline,
          epgBack, episodeText, episodeTitleText, space, topControls, topGradient, videoDetails,
          videoRating, videoTitle);
    }
    // id holds the required view whose lookup returned null. For example, a missing
    // R.id.top_gradient gives a message ending in id/top_gradient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
