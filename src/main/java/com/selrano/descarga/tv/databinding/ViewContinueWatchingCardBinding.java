/*
 * Binds the continue-watching card layout, exposing its badges view, card image, image card,
 * progress indicator and placeholder view, with the root doubling as cwContainer. The inflate
 * overloads create the root detached, attach it to the parent if asked, then call bind. bind looks
 * the children up by id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException with that id's resource name. The placeholder is typed only as View, so any
 * view class under its id is accepted.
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
import com.selrano.descarga.tv.R;
import com.selrano.descarga.ui.views.BadgesCardView;

public final class ViewContinueWatchingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgesCardView cardBadgesView;

  @NonNull
  public final ShapeableImageView cwCardImage;

  @NonNull
  public final ConstraintLayout cwContainer;

  @NonNull
  public final MaterialCardView cwImageCardView;

  @NonNull
  public final LinearProgressIndicator cwProgress;

  /**
   * Typed as plain View, so bind accepts a view of any class under placeholder_image.
   */
  @NonNull
  public final View placeholderImage;

  private ViewContinueWatchingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgesCardView cardBadgesView, @NonNull ShapeableImageView cwCardImage,
      @NonNull ConstraintLayout cwContainer, @NonNull MaterialCardView cwImageCardView,
      @NonNull LinearProgressIndicator cwProgress, @NonNull View placeholderImage) {
    this.rootView = rootView;
    this.cardBadgesView = cardBadgesView;
    this.cwCardImage = cwCardImage;
    this.cwContainer = cwContainer;
    this.cwImageCardView = cwImageCardView;
    this.cwProgress = cwProgress;
    this.placeholderImage = placeholderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContinueWatchingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContinueWatchingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null only when attachToParent is false, because the addView call below needs
    // it.
    View root = inflater.inflate(R.layout.view_continue_watching_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContinueWatchingCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is assigned before each lookup, so the code after this block always knows which child
    // caused the break.
    missingId: {
      id = R.id.card_badges_view;
      // The declared type sets the generic cast, so a view of another class under card_badges_view
      // throws ClassCastException here rather than producing the missing-id error.
      BadgesCardView cardBadgesView = ViewBindings.findChildViewById(rootView, id);
      if (cardBadgesView == null) {
        break missingId;
      }

      id = R.id.cw_card_image;
      ShapeableImageView cwCardImage = ViewBindings.findChildViewById(rootView, id);
      if (cwCardImage == null) {
        break missingId;
      }

      // Cast between the lookups: a root that is not a ConstraintLayout fails here after the first
      // two children were found, and before cw_image_card_view is checked.
      ConstraintLayout cwContainer = (ConstraintLayout) rootView;

      id = R.id.cw_image_card_view;
      MaterialCardView cwImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (cwImageCardView == null) {
        break missingId;
      }

      id = R.id.cw_progress;
      LinearProgressIndicator cwProgress = ViewBindings.findChildViewById(rootView, id);
      if (cwProgress == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      View placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new ViewContinueWatchingCardBinding((ConstraintLayout) rootView, cardBadgesView,
          cwCardImage, cwContainer, cwImageCardView, cwProgress, placeholderImage);
    }
    // The message carries the package:type/name form of the id; for example, a missing cw_progress
    // child is reported with a name ending in id/cw_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
