/*
 * Binds the news card layout, exposing its badge view, image, image card, progress indicator and
 * the schedule and title text views. Both inflate overloads inflate the layout and pass the root
 * to bind. bind finds each required child by id and throws naming the first one missing, so a
 * returned binding has no null fields. The ConstraintLayout root is also exposed as container.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.selrano.descarga.tv.R;
import com.selrano.descarga.ui.views.BadgesCardView;

public final class ViewNewsCardBinding implements ViewBinding {
  /**
   * Same object as container; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgesCardView cardBadgesView;

  /**
   * Assigned by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialCardView imageCardView;

  /**
   * Resolved from the livestream_progress id, the same id the landscape live card binding uses for
   * its progress indicator.
   */
  @NonNull
  public final LinearProgressIndicator livestreamProgress;

  @NonNull
  public final MaterialTextView newsDetailsSchedule;

  @NonNull
  public final MaterialTextView newsDetailsTitle;

  private ViewNewsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgesCardView cardBadgesView, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView image, @NonNull MaterialCardView imageCardView,
      @NonNull LinearProgressIndicator livestreamProgress,
      @NonNull MaterialTextView newsDetailsSchedule, @NonNull MaterialTextView newsDetailsTitle) {
    this.rootView = rootView;
    this.cardBadgesView = cardBadgesView;
    this.container = container;
    this.image = image;
    this.imageCardView = imageCardView;
    this.livestreamProgress = livestreamProgress;
    this.newsDetailsSchedule = newsDetailsSchedule;
    this.newsDetailsTitle = newsDetailsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; addView runs only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_news_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups follow a fixed order and stop at the first miss; e.g. with both image and
    // news_details_title absent, the error names image.
    missingId: {
      id = R.id.card_badges_view;
      BadgesCardView cardBadgesView = ViewBindings.findChildViewById(rootView, id);
      if (cardBadgesView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the badge
      // lookup succeeds.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_card_view;
      MaterialCardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.livestream_progress;
      LinearProgressIndicator livestreamProgress = ViewBindings.findChildViewById(rootView, id);
      if (livestreamProgress == null) {
        break missingId;
      }

      id = R.id.news_details_schedule;
      MaterialTextView newsDetailsSchedule = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsSchedule == null) {
        break missingId;
      }

      id = R.id.news_details_title;
      MaterialTextView newsDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsTitle == null) {
        break missingId;
      }

      // rootView and container receive the same view.
      return new ViewNewsCardBinding((ConstraintLayout) rootView, cardBadgesView, container, image,
          imageCardView, livestreamProgress, newsDetailsSchedule, newsDetailsTitle);
    }
    // id still holds the value set just before the failed lookup, and that value names the view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
