/*
 * Gives typed access to the fullscreen paywall layout, where two children are included sub-layouts
 * wrapped in their own bindings and two are plain views. The inflate methods pass a new root to
 * bind. bind finds each child in order, turning the background and container views into
 * WelcomeScreenBackgroundBinding and ViewPaywallContainerBinding as soon as they are found.
 * Construction happens only after all four lookups succeed; a missing id ends in a
 * NullPointerException naming it.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.tv.R;

public final class PaywallFullscreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view found under layout_background, not the raw view itself.
   */
  @NonNull
  public final WelcomeScreenBackgroundBinding layoutBackground;

  @NonNull
  public final ConstraintLayout paywallContainer;

  /**
   * Nested binding built from the view under paywall_container_layout; paywallContainer is a
   * separate view with its own id.
   */
  @NonNull
  public final ViewPaywallContainerBinding paywallContainerLayout;

  @NonNull
  public final ShapeableImageView paywallLogo;

  private PaywallFullscreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelcomeScreenBackgroundBinding layoutBackground,
      @NonNull ConstraintLayout paywallContainer,
      @NonNull ViewPaywallContainerBinding paywallContainerLayout,
      @NonNull ShapeableImageView paywallLogo) {
    this.rootView = rootView;
    this.layoutBackground = layoutBackground;
    this.paywallContainer = paywallContainer;
    this.paywallContainerLayout = paywallContainerLayout;
    this.paywallLogo = paywallLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaywallFullscreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaywallFullscreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paywall_fullscreen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaywallFullscreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_background;
      View layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }
      // The nested bind runs at once, before paywall_container is even looked up.
      WelcomeScreenBackgroundBinding binding_layoutBackground = WelcomeScreenBackgroundBinding.bind(layoutBackground);

      id = R.id.paywall_container;
      // The result is typed by the assignment, so a view with this id that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout paywallContainer = ViewBindings.findChildViewById(rootView, id);
      if (paywallContainer == null) {
        break missingId;
      }

      id = R.id.paywall_container_layout;
      View paywallContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (paywallContainerLayout == null) {
        break missingId;
      }
      ViewPaywallContainerBinding binding_paywallContainerLayout = ViewPaywallContainerBinding.bind(paywallContainerLayout);

      id = R.id.paywall_logo;
      ShapeableImageView paywallLogo = ViewBindings.findChildViewById(rootView, id);
      if (paywallLogo == null) {
        break missingId;
      }

      return new PaywallFullscreenLayoutBinding((ConstraintLayout) rootView,
          binding_layoutBackground, paywallContainer, binding_paywallContainerLayout, paywallLogo);
    }
    // Reached only by a break, with id holding the first of the four ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
