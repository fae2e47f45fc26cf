/*
 * Binds the resizable landscape card layout, which holds an image card next to a sport card with a
 * background and two team logo images. The inflate overloads inflate the layout and give its root
 * to bind. bind looks up eight children by id in field order and creates the binding only when all
 * are present. The container field is the root itself, so it and getRoot are one ConstraintLayout.
 * Any absent child stops binding with a NullPointerException naming the first missing id.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.tv.R;
import com.selrano.descarga.ui.views.BadgesCardView;

public final class ViewLandscapeCardResizableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgesCardView cardBadgesView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A Guideline is a ConstraintLayout helper view, so it is looked up and must exist like the
   * visible children.
   */
  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialCardView imageCardView;

  @NonNull
  public final ImageView imgAwayTeamLogo;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgLocalTeamLogo;

  /**
   * A nested ConstraintLayout found by lookup, a different object from the root held in container.
   */
  @NonNull
  public final ConstraintLayout sportCardView;

  private ViewLandscapeCardResizableBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgesCardView cardBadgesView, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline50, @NonNull ShapeableImageView image,
      @NonNull MaterialCardView imageCardView, @NonNull ImageView imgAwayTeamLogo,
      @NonNull ImageView imgBackground, @NonNull ImageView imgLocalTeamLogo,
      @NonNull ConstraintLayout sportCardView) {
    this.rootView = rootView;
    this.cardBadgesView = cardBadgesView;
    this.container = container;
    this.guideline50 = guideline50;
    this.image = image;
    this.imageCardView = imageCardView;
    this.imgAwayTeamLogo = imgAwayTeamLogo;
    this.imgBackground = imgBackground;
    this.imgLocalTeamLogo = imgLocalTeamLogo;
    this.sportCardView = sportCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLandscapeCardResizableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLandscapeCardResizableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching separately through addView returns the
    // card root. A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.view_landscape_card_resizable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLandscapeCardResizableBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.card_badges_view;
      BadgesCardView cardBadgesView = ViewBindings.findChildViewById(rootView, id);
      if (cardBadgesView == null) {
        break missingId;
      }

      // The root is never matched by findChildViewById, so container is obtained by casting it. A
      // different root type throws ClassCastException before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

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

      // If several image views are missing, for example both imgAwayTeamLogo and imgLocalTeamLogo,
      // only imgAwayTeamLogo is reported because it is checked first.
      id = R.id.imgAwayTeamLogo;
      ImageView imgAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgLocalTeamLogo;
      ImageView imgLocalTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLocalTeamLogo == null) {
        break missingId;
      }

      // Checked last, so a missing sportCardView surfaces only once every other child was found.
      id = R.id.sportCardView;
      ConstraintLayout sportCardView = ViewBindings.findChildViewById(rootView, id);
      if (sportCardView == null) {
        break missingId;
      }

      // The root object is passed twice, as rootView and as container.
      return new ViewLandscapeCardResizableBinding((ConstraintLayout) rootView, cardBadgesView,
          container, guideline50, image, imageCardView, imgAwayTeamLogo, imgBackground,
          imgLocalTeamLogo, sportCardView);
    }
    // id still holds the failed lookup's value, which getResourceName turns into a
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
