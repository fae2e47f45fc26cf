/*
 * Binds the up_next_upsell layout to non-null fields: title and subtitle text, an image inside a
 * card, subscribe and not-now buttons, and an inner container. All seven are found by id beneath
 * the root and all are required. bind stops at the first one missing, in the order the lookups
 * run, and throws a NullPointerException naming it. SkipControlsBinding.bind calls bind on its
 * included up_next_upsell view, and inflate creates the layout standalone.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.videoplayer.R;

public final class UpNextUpsellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the container fields of the other bindings, this is a child found by id. It is
   * therefore a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout upNextUpsellContainer;

  @NonNull
  public final ShapeableImageView upNextUpsellImage;

  @NonNull
  public final MaterialCardView upNextUpsellImageContainer;

  @NonNull
  public final MaterialButton upNextUpsellNotNow;

  @NonNull
  public final MaterialButton upNextUpsellSubscribeButton;

  @NonNull
  public final AppCompatTextView upNextUpsellSubtitle;

  @NonNull
  public final AppCompatTextView upNextUpsellTitle;

  private UpNextUpsellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout upNextUpsellContainer, @NonNull ShapeableImageView upNextUpsellImage,
      @NonNull MaterialCardView upNextUpsellImageContainer,
      @NonNull MaterialButton upNextUpsellNotNow,
      @NonNull MaterialButton upNextUpsellSubscribeButton,
      @NonNull AppCompatTextView upNextUpsellSubtitle, @NonNull AppCompatTextView upNextUpsellTitle) {
    this.rootView = rootView;
    this.upNextUpsellContainer = upNextUpsellContainer;
    this.upNextUpsellImage = upNextUpsellImage;
    this.upNextUpsellImageContainer = upNextUpsellImageContainer;
    this.upNextUpsellNotNow = upNextUpsellNotNow;
    this.upNextUpsellSubscribeButton = upNextUpsellSubscribeButton;
    this.upNextUpsellSubtitle = upNextUpsellSubtitle;
    this.upNextUpsellTitle = upNextUpsellTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpNextUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpNextUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only in the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.up_next_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpNextUpsellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. If the image and both buttons are missing, the error names
    // up_next_upsell_image, the first of them reached.
    missingId: {
      id = R.id.up_next_upsell_container;
      // The search covers only descendants of rootView. A root carrying this same id would not
      // satisfy it, and a root that is not a ViewGroup fails at this first lookup.
      ConstraintLayout upNextUpsellContainer = ViewBindings.findChildViewById(rootView, id);
      if (upNextUpsellContainer == null) {
        break missingId;
      }

      id = R.id.up_next_upsell_image;
      ShapeableImageView upNextUpsellImage = ViewBindings.findChildViewById(rootView, id);
      if (upNextUpsellImage == null) {
        break missingId;
      }

      id = R.id.up_next_upsell_image_container;
      MaterialCardView upNextUpsellImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (upNextUpsellImageContainer == null) {
        break missingId;
      }

      id = R.id.up_next_upsell_not_now;
      MaterialButton upNextUpsellNotNow = ViewBindings.findChildViewById(rootView, id);
      if (upNextUpsellNotNow == null) {
        break missingId;
      }

      id = R.id.up_next_upsell_subscribe_button;
      MaterialButton upNextUpsellSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (upNextUpsellSubscribeButton == null) {
        break missingId;
      }

      id = R.id.up_next_upsell_subtitle;
      AppCompatTextView upNextUpsellSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (upNextUpsellSubtitle == null) {
        break missingId;
      }

      id = R.id.up_next_upsell_title;
      AppCompatTextView upNextUpsellTitle = ViewBindings.findChildViewById(rootView, id);
      if (upNextUpsellTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A wrong root type with all seven
      // children present therefore gives ClassCastException.
      return new UpNextUpsellBinding((ConstraintLayout) rootView, upNextUpsellContainer,
          upNextUpsellImage, upNextUpsellImageContainer, upNextUpsellNotNow,
          upNextUpsellSubscribeButton, upNextUpsellSubtitle, upNextUpsellTitle);
    }
    // Turns the failed id into its package:id/entry name, so a missing not-now button gives a
    // message ending in id/up_next_upsell_not_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
