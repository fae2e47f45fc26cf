/*
 * Binds the landscape card layout, collecting its badges view, title text, image, image card and
 * placeholder into final fields. The inflate overloads load the layout and pass its root to bind,
 * which looks up each child by id and builds the binding only when every one is present. The
 * container field is the root itself, so container and getRoot refer to one ConstraintLayout. When
 * a child is absent, bind throws a NullPointerException naming the first missing id in lookup
 * order.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.tv.R;
import com.selrano.descarga.ui.views.BadgesCardView;

public final class ViewLandscapeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgesCardView cardBadgesView;

  @NonNull
  public final AppCompatTextView cardTitleTextview;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialCardView imageCardView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View placeholderImage;

  private ViewLandscapeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgesCardView cardBadgesView, @NonNull AppCompatTextView cardTitleTextview,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView image,
      @NonNull MaterialCardView imageCardView, @NonNull View placeholderImage) {
    this.rootView = rootView;
    this.cardBadgesView = cardBadgesView;
    this.cardTitleTextview = cardTitleTextview;
    this.container = container;
    this.image = image;
    this.imageCardView = imageCardView;
    this.placeholderImage = placeholderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLandscapeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLandscapeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching through addView afterward keeps the
    // card root as the returned view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_landscape_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLandscapeCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.card_badges_view;
      BadgesCardView cardBadgesView = ViewBindings.findChildViewById(rootView, id);
      if (cardBadgesView == null) {
        break missingId;
      }

      id = R.id.card_title_textview;
      AppCompatTextView cardTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTextview == null) {
        break missingId;
      }

      // findChildViewById does not match the root, so the container, which is the root, comes from
      // this cast. A root of another type throws ClassCastException.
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

      // Checked last, so this id is reported only when every earlier child was found.
      id = R.id.placeholder_image;
      View placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      // rootView and container are passed the same object.
      return new ViewLandscapeCardBinding((ConstraintLayout) rootView, cardBadgesView,
          cardTitleTextview, container, image, imageCardView, placeholderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
