/*
 * Binds the sky details dialog layout, whose ConstraintLayout root holds a fragment host and two
 * gradient views, to typed fields. It has the same shape as the paywall details binding but
 * inflates its own layout resource. Callers get an instance through inflate, which creates the
 * view tree and passes it to bind, or through bind on an existing root; bind succeeds only when
 * all three ids resolve.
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

public final class SkyDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final View viewGradientBottom;

  @NonNull
  public final View viewGradientTop;

  private SkyDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull View viewGradientBottom,
      @NonNull View viewGradientTop) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.viewGradientBottom = viewGradientBottom;
    this.viewGradientTop = viewGradientTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static SkyDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkyDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.sky_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkyDetailsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path; control cannot fall off its
    // end because the block finishes with a return.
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

      return new SkyDetailsDialogBinding((ConstraintLayout) rootView, fragmentContainerView,
          viewGradientBottom, viewGradientTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
