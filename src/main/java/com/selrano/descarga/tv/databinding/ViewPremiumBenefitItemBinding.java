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

public final class ViewPremiumBenefitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView benefitCheck;

  @NonNull
  public final AppCompatTextView benefitText;

  private ViewPremiumBenefitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView benefitCheck, @NonNull AppCompatTextView benefitText) {
    this.rootView = rootView;
    this.benefitCheck = benefitCheck;
    this.benefitText = benefitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPremiumBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPremiumBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive the row's layout params from it, while attaching
    // waits for the explicit addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_premium_benefit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPremiumBenefitItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    // id must be assigned before every break, since the message after the block reads it.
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

      // The root cast comes last, so a wrong root type surfaces only after both children are
      // found.
      return new ViewPremiumBenefitItemBinding((ConstraintLayout) rootView, benefitCheck,
          benefitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
