/*
 * Binds the view_benefit_item layout: a ConstraintLayout root with a check image, a text and a
 * separator view. Callers inflate through either inflate method or pass an existing tree to bind.
 * bind looks up the three children in order and throws, naming the first missing id, before
 * building the binding.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class ViewBenefitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView benefitCheck;

  @NonNull
  public final AppCompatTextView benefitText;

  @NonNull
  public final View viewSeparator;

  private ViewBenefitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView benefitCheck, @NonNull AppCompatTextView benefitText,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.benefitCheck = benefitCheck;
    this.benefitText = benefitText;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind gets the item's root. It is added to parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_benefit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBenefitItemBinding bind(@NonNull View rootView) {
    int id;
    // Each branch sets id before its search, so a break leaves the absent view's id for the
    // message. With benefit_check missing, benefit_text is never searched.
    missingId: {
      id = R.id.benefit_check;
      AppCompatImageView benefitCheck = ViewBindings.findChildViewById(rootView, id);
      if (benefitCheck == null) {
        break missingId;
      }

      id = R.id.benefit_text;
      AppCompatTextView benefitText = ViewBindings.findChildViewById(rootView, id);
      if (benefitText == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root cast happens last. A root that is not a ConstraintLayout throws
      // ClassCastException even when all three children were found.
      return new ViewBenefitItemBinding((ConstraintLayout) rootView, benefitCheck, benefitText,
          viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
