/*
 * Exposes the view_card_badges layout as typed fields: six descendant views found by ID, and the
 * root ConstraintLayout, which also serves as cardBadgesLayout. inflate creates the tree and calls
 * bind. bind resolves the children in a fixed order and throws a NullPointerException naming the
 * first ID not found. Fields are final and assigned once, so the binding always refers to the view
 * tree it was created from.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.selrano.descarga.R;

public final class ViewCardBadgesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardBadgeImage;

  @NonNull
  public final ImageView cardBadgePremium;

  @NonNull
  public final MaterialTextView cardBadgeText;

  /**
   * This field holds the same object as rootView; bind assigns it from the root instead of looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout cardBadgesLayout;

  @NonNull
  public final MaterialTextView cardTopLeftGradient;

  @NonNull
  public final MaterialTextView cardTopLeftSolidColor;

  @NonNull
  public final MaterialTextView cardViewTagText;

  private ViewCardBadgesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardBadgeImage, @NonNull ImageView cardBadgePremium,
      @NonNull MaterialTextView cardBadgeText, @NonNull ConstraintLayout cardBadgesLayout,
      @NonNull MaterialTextView cardTopLeftGradient, @NonNull MaterialTextView cardTopLeftSolidColor,
      @NonNull MaterialTextView cardViewTagText) {
    this.rootView = rootView;
    this.cardBadgeImage = cardBadgeImage;
    this.cardBadgePremium = cardBadgePremium;
    this.cardBadgeText = cardBadgeText;
    this.cardBadgesLayout = cardBadgesLayout;
    this.cardTopLeftGradient = cardTopLeftGradient;
    this.cardTopLeftSolidColor = cardTopLeftSolidColor;
    this.cardViewTagText = cardViewTagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes layout params. attachToParent true requires
    // a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.view_card_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardBadgesBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a break the variable names the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in this order. With both card_badge_premium and card_view_tag_text absent, the
      // message names card_badge_premium, the earlier of the two.
      id = R.id.card_badge_image;
      ImageView cardBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBadgeImage == null) {
        break missingId;
      }

      id = R.id.card_badge_premium;
      ImageView cardBadgePremium = ViewBindings.findChildViewById(rootView, id);
      if (cardBadgePremium == null) {
        break missingId;
      }

      id = R.id.card_badge_text;
      MaterialTextView cardBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (cardBadgeText == null) {
        break missingId;
      }

      // The root cast sits between the lookups. If the first three views are found but the root is
      // not a ConstraintLayout, ClassCastException is thrown here and the last three IDs are never
      // checked.
      ConstraintLayout cardBadgesLayout = (ConstraintLayout) rootView;

      id = R.id.card_top_left_gradient;
      MaterialTextView cardTopLeftGradient = ViewBindings.findChildViewById(rootView, id);
      if (cardTopLeftGradient == null) {
        break missingId;
      }

      id = R.id.card_top_left_solid_color;
      MaterialTextView cardTopLeftSolidColor = ViewBindings.findChildViewById(rootView, id);
      if (cardTopLeftSolidColor == null) {
        break missingId;
      }

      id = R.id.card_view_tag_text;
      MaterialTextView cardViewTagText = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTagText == null) {
        break missingId;
      }

      // The root is cast a second time here; this cast succeeds whenever the earlier cast did.
      return new ViewCardBadgesBinding((ConstraintLayout) rootView, cardBadgeImage, cardBadgePremium,
          cardBadgeText, cardBadgesLayout, cardTopLeftGradient, cardTopLeftSolidColor,
          cardViewTagText);
    }
    // getResourceName converts the failing numeric ID into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
