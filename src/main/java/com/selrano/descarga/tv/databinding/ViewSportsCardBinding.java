package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.selrano.descarga.tv.R;
import com.selrano.descarga.ui.views.BadgesCardView;

public final class ViewSportsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgImage;

  @NonNull
  public final BadgesCardView cardBadgesView;

  /**
   * Same object as the private root, cast once in bind for each of the two.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A Guideline is a layout helper that draws nothing, yet bind still requires it, so a layout
   * without it fails like any other missing view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView imageAway;

  @NonNull
  public final MaterialCardView imageCardView;

  @NonNull
  public final ShapeableImageView imageLocal;

  @NonNull
  public final LinearProgressIndicator livestreamProgress;

  @NonNull
  public final MaterialTextView sportsDetailsLeague;

  @NonNull
  public final MaterialTextView sportsDetailsSchedule;

  @NonNull
  public final MaterialTextView sportsDetailsTitle;

  private ViewSportsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgImage, @NonNull BadgesCardView cardBadgesView,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline,
      @NonNull ShapeableImageView imageAway, @NonNull MaterialCardView imageCardView,
      @NonNull ShapeableImageView imageLocal, @NonNull LinearProgressIndicator livestreamProgress,
      @NonNull MaterialTextView sportsDetailsLeague, @NonNull MaterialTextView sportsDetailsSchedule,
      @NonNull MaterialTextView sportsDetailsTitle) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.cardBadgesView = cardBadgesView;
    this.container = container;
    this.guideline = guideline;
    this.imageAway = imageAway;
    this.imageCardView = imageCardView;
    this.imageLocal = imageLocal;
    this.livestreamProgress = livestreamProgress;
    this.sportsDetailsLeague = sportsDetailsLeague;
    this.sportsDetailsSchedule = sportsDetailsSchedule;
    this.sportsDetailsTitle = sportsDetailsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params for the root; the explicit addView afterwards does
    // the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_sports_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportsCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    // Every break follows an assignment to id, which the code after the block depends on; a new
    // lookup must keep that order or the method will not compile.
    missingId: {
      id = R.id.bg_image;
      ShapeableImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.card_badges_view;
      BadgesCardView cardBadgesView = ViewBindings.findChildViewById(rootView, id);
      if (cardBadgesView == null) {
        break missingId;
      }

      // Placed after two lookups, so a root of the wrong type throws ClassCastException only once
      // the background image and badges were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_away;
      ShapeableImageView imageAway = ViewBindings.findChildViewById(rootView, id);
      if (imageAway == null) {
        break missingId;
      }

      id = R.id.image_card_view;
      MaterialCardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.image_local;
      ShapeableImageView imageLocal = ViewBindings.findChildViewById(rootView, id);
      if (imageLocal == null) {
        break missingId;
      }

      id = R.id.livestream_progress;
      LinearProgressIndicator livestreamProgress = ViewBindings.findChildViewById(rootView, id);
      if (livestreamProgress == null) {
        break missingId;
      }

      id = R.id.sports_details_league;
      MaterialTextView sportsDetailsLeague = ViewBindings.findChildViewById(rootView, id);
      if (sportsDetailsLeague == null) {
        break missingId;
      }

      id = R.id.sports_details_schedule;
      MaterialTextView sportsDetailsSchedule = ViewBindings.findChildViewById(rootView, id);
      if (sportsDetailsSchedule == null) {
        break missingId;
      }

      // The last check; passing it means all ten children exist, so the constructor call below
      // receives no null.
      id = R.id.sports_details_title;
      MaterialTextView sportsDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (sportsDetailsTitle == null) {
        break missingId;
      }

      return new ViewSportsCardBinding((ConstraintLayout) rootView, bgImage, cardBadgesView,
          container, guideline, imageAway, imageCardView, imageLocal, livestreamProgress,
          sportsDetailsLeague, sportsDetailsSchedule, sportsDetailsTitle);
    }
    // For a layout lacking both image_away and image_local, the message names the image_away id,
    // since that id is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
