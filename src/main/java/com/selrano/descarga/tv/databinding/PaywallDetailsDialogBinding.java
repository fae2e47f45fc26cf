/*
 * Gives typed access to the paywall details dialog layout: a fragment host plus top and bottom
 * gradient views under a ConstraintLayout root. Both inflate methods feed a freshly inflated root
 * into bind, which can also be called on a view the caller already holds. bind checks the three
 * children in a fixed order and builds the binding only when every one is present; otherwise it
 * throws, naming the first missing id.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class PaywallDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final View viewGradientBottom;

  @NonNull
  public final View viewGradientTop;

  private PaywallDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull View viewGradientBottom,
      @NonNull View viewGradientTop) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.viewGradientBottom = viewGradientBottom;
    this.viewGradientTop = viewGradientTop;
  }

  /**
   * Returns the root given to the constructor, so the binding and the view tree share one root
   * object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaywallDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the parent only supplies layout parameters, and attaching
   * follows through addView, so attachToParent true with a null parent fails at that call.
   */
  @NonNull
  public static PaywallDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paywall_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaywallDetailsDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.view_gradient_bottom;
      View viewGradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientBottom == null) {
        break missingId;
      }

      id = R.id.view_gradient_top;
      View viewGradientTop = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new PaywallDetailsDialogBinding((ConstraintLayout) rootView, fragmentContainerView,
          viewGradientBottom, viewGradientTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
