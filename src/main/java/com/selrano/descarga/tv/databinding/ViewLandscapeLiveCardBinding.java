/*
 * Wraps an inflated landscape live card layout and keeps direct references to its badge view,
 * image, image card, details text, progress indicator and logo. Both inflate overloads inflate the
 * layout and pass its root to bind. Callers that already hold an inflated root can call bind
 * directly. bind looks each required child up by id and throws if one is absent, so every public
 * field of a returned binding is non-null. The root view also serves as the container field.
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

public final class ViewLandscapeLiveCardBinding implements ViewBinding {
  /**
   * Same object as container; this is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgesCardView cardBadgesView;

  /**
   * Not found by id: bind casts the root view itself, so this field and rootView reference one
   * view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialCardView imageCardView;

  @NonNull
  public final MaterialTextView liveDetails;

  @NonNull
  public final LinearProgressIndicator livestreamProgress;

  @NonNull
  public final ShapeableImageView logo;

  private ViewLandscapeLiveCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgesCardView cardBadgesView, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView image, @NonNull MaterialCardView imageCardView,
      @NonNull MaterialTextView liveDetails, @NonNull LinearProgressIndicator livestreamProgress,
      @NonNull ShapeableImageView logo) {
    this.rootView = rootView;
    this.cardBadgesView = cardBadgesView;
    this.container = container;
    this.image = image;
    this.imageCardView = imageCardView;
    this.liveDetails = liveDetails;
    this.livestreamProgress = livestreamProgress;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLandscapeLiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLandscapeLiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent without adding it, so the later addView attaches it only on request. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_landscape_live_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLandscapeLiveCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so the error names only that id;
    // e.g. with both image and logo absent, the message names image.
    missingId: {
      id = R.id.card_badges_view;
      BadgesCardView cardBadgesView = ViewBindings.findChildViewById(rootView, id);
      if (cardBadgesView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, after the badge
      // lookup but before the image lookup.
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

      id = R.id.live_details;
      MaterialTextView liveDetails = ViewBindings.findChildViewById(rootView, id);
      if (liveDetails == null) {
        break missingId;
      }

      id = R.id.livestream_progress;
      LinearProgressIndicator livestreamProgress = ViewBindings.findChildViewById(rootView, id);
      if (livestreamProgress == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new ViewLandscapeLiveCardBinding((ConstraintLayout) rootView, cardBadgesView,
          container, image, imageCardView, liveDetails, livestreamProgress, logo);
    }
    // id still holds the value assigned just before the lookup that returned null, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
