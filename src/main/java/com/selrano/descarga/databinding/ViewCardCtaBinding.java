/*
 * Binds the view_card_cta layout: a root CardView, a ConstraintLayout container and four TextViews
 * looked up by ID, and a BadgesCardView under plan_badge_view. inflate creates the tree and passes
 * it to bind. bind resolves all six children in a fixed order and throws a NullPointerException
 * naming the first missing ID. The root is cast only after every lookup succeeds.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.R;
import com.selrano.descarga.ui.views.BadgesCardView;

public final class ViewCardCtaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardCtaButtonTextView;

  @NonNull
  public final ConstraintLayout cardCtaContainerLayout;

  @NonNull
  public final TextView cardCtaDescriptionTextView;

  @NonNull
  public final TextView cardCtaPriceTextView;

  @NonNull
  public final TextView cardCtaTitleTextView;

  @NonNull
  public final BadgesCardView planBadgeView;

  private ViewCardCtaBinding(@NonNull CardView rootView, @NonNull TextView cardCtaButtonTextView,
      @NonNull ConstraintLayout cardCtaContainerLayout,
      @NonNull TextView cardCtaDescriptionTextView, @NonNull TextView cardCtaPriceTextView,
      @NonNull TextView cardCtaTitleTextView, @NonNull BadgesCardView planBadgeView) {
    this.rootView = rootView;
    this.cardCtaButtonTextView = cardCtaButtonTextView;
    this.cardCtaContainerLayout = cardCtaContainerLayout;
    this.cardCtaDescriptionTextView = cardCtaDescriptionTextView;
    this.cardCtaPriceTextView = cardCtaPriceTextView;
    this.cardCtaTitleTextView = cardCtaTitleTextView;
    this.planBadgeView = planBadgeView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false, so the parent only supplies layout params; addView attaches the view
    // when requested. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_card_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardCtaBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; after a break it identifies the view that was not found.
    int id;
    missingId: {
      // Order matters for the message. If card_cta_price_text_view and plan_badge_view are both
      // absent, card_cta_price_text_view is reported, because it is checked first.
      id = R.id.card_cta_button_text_view;
      TextView cardCtaButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardCtaButtonTextView == null) {
        break missingId;
      }

      id = R.id.card_cta_container_layout;
      // Unlike layouts that reuse their root as the container, this container is a descendant
      // found by ID, because the root here is a CardView.
      ConstraintLayout cardCtaContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardCtaContainerLayout == null) {
        break missingId;
      }

      id = R.id.card_cta_description_text_view;
      TextView cardCtaDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardCtaDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.card_cta_price_text_view;
      TextView cardCtaPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardCtaPriceTextView == null) {
        break missingId;
      }

      id = R.id.card_cta_title_text_view;
      TextView cardCtaTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardCtaTitleTextView == null) {
        break missingId;
      }

      id = R.id.plan_badge_view;
      // The generic lookup casts implicitly; a view under plan_badge_view that is not a
      // BadgesCardView throws ClassCastException here.
      BadgesCardView planBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (planBadgeView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView. Any other root type throws
      // ClassCastException, even though all six children were found.
      return new ViewCardCtaBinding((CardView) rootView, cardCtaButtonTextView,
          cardCtaContainerLayout, cardCtaDescriptionTextView, cardCtaPriceTextView,
          cardCtaTitleTextView, planBadgeView);
    }
    // Reached only through a break; the resource name of the failing ID is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
