/*
 * Binds bg_fragment_details_screen, whose root layout is the only view exposed:
 * bgFragmentDetailsGradient and rootView are the same ConstraintLayout. No child lookups happen,
 * so bind can fail only on a null or wrongly typed root.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrano.descarga.tv.R;

public final class BgFragmentDetailsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An alias of the root view, not a child of it.
   */
  @NonNull
  public final ConstraintLayout bgFragmentDetailsGradient;

  private BgFragmentDetailsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgFragmentDetailsGradient) {
    this.rootView = rootView;
    this.bgFragmentDetailsGradient = bgFragmentDetailsGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgFragmentDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgFragmentDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bg_fragment_details_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgFragmentDetailsScreenBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding with null fields, so null is rejected here
    // with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    ConstraintLayout bgFragmentDetailsGradient = (ConstraintLayout) rootView;

    return new BgFragmentDetailsScreenBinding((ConstraintLayout) rootView, bgFragmentDetailsGradient
        );
  }
}
