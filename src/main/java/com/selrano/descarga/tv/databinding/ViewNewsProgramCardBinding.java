/*
 * Binds the news program card layout, exposing its badge view, a guideline, the image and its
 * card, and a title text view. The inflate overloads inflate the layout and call bind. bind looks
 * up each child by id in order and throws for the first one missing, so every public field is
 * non-null in a returned binding. The ConstraintLayout root also fills container.
 */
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
import com.google.android.material.textview.MaterialTextView;
import com.selrano.descarga.tv.R;
import com.selrano.descarga.ui.views.BadgesCardView;

public final class ViewNewsProgramCardBinding implements ViewBinding {
  /**
   * Same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgesCardView cardBadgesView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Found by id like the visible children, so the layout must include a guideline with this id or
   * bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialCardView imageCardView;

  @NonNull
  public final MaterialTextView newsProgramTitle;

  private ViewNewsProgramCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgesCardView cardBadgesView, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline, @NonNull ShapeableImageView image,
      @NonNull MaterialCardView imageCardView, @NonNull MaterialTextView newsProgramTitle) {
    this.rootView = rootView;
    this.cardBadgesView = cardBadgesView;
    this.container = container;
    this.guideline = guideline;
    this.image = image;
    this.imageCardView = imageCardView;
    this.newsProgramTitle = newsProgramTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsProgramCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsProgramCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attachToParent true adds the root afterwards and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_news_program_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsProgramCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_badges_view;
      BadgesCardView cardBadgesView = ViewBindings.findChildViewById(rootView, id);
      if (cardBadgesView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, once the badge
      // lookup has passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.news_program_title;
      MaterialTextView newsProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsProgramTitle == null) {
        break missingId;
      }

      // The root view is passed as both rootView and container.
      return new ViewNewsProgramCardBinding((ConstraintLayout) rootView, cardBadgesView, container,
          guideline, image, imageCardView, newsProgramTitle);
    }
    // e.g. if only the guideline is missing, id holds guideline and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
