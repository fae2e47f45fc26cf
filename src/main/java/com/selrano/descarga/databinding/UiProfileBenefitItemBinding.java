/*
 * Exposes the icon and text view of the ui_profile_benefit_item layout, plus its root
 * LinearLayoutCompat, as typed fields. inflate builds the tree and calls bind. bind looks up
 * benefit_icon and then benefit_textview, and throws a NullPointerException naming whichever is
 * missing first. layoutUiProfile and the value returned by getRoot are the same object.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.R;

public final class UiProfileBenefitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView benefitIcon;

  @NonNull
  public final AppCompatTextView benefitTextview;

  @NonNull
  public final LinearLayoutCompat layoutUiProfile;

  private UiProfileBenefitItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView benefitIcon, @NonNull AppCompatTextView benefitTextview,
      @NonNull LinearLayoutCompat layoutUiProfile) {
    this.rootView = rootView;
    this.benefitIcon = benefitIcon;
    this.benefitTextview = benefitTextview;
    this.layoutUiProfile = layoutUiProfile;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UiProfileBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiProfileBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so the parent only contributes
    // layout params. A null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.ui_profile_benefit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiProfileBenefitItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon lookup runs first, so if both the icon and the text view are absent, the message
      // names benefit_icon.
      id = R.id.benefit_icon;
      ImageView benefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon == null) {
        break missingId;
      }

      id = R.id.benefit_textview;
      // The generic lookup is assigned as AppCompatTextView; a view of another type under this ID
      // would throw ClassCastException at this assignment.
      AppCompatTextView benefitTextview = ViewBindings.findChildViewById(rootView, id);
      if (benefitTextview == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up. The cast comes after both lookups, so a
      // root that is not a LinearLayoutCompat throws ClassCastException only once both children
      // have been found.
      LinearLayoutCompat layoutUiProfile = (LinearLayoutCompat) rootView;

      return new UiProfileBenefitItemBinding((LinearLayoutCompat) rootView, benefitIcon,
          benefitTextview, layoutUiProfile);
    }
    // Reached only through a break, with id still holding the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
