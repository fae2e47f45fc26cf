/*
 * Binds the fragment_registration_wall_dialog layout to typed fields for a title, a logo, a
 * benefits list, a register button, a login text view and a nested background binding. Both
 * inflate overloads end in bind, which finds each child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. The root must be a ConstraintLayout; it
 * is exposed through getRoot and again as viewContainer.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.tv.R;

public final class FragmentRegistrationWallDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, built in bind from the view found under layout_background, and not a view
   * itself.
   */
  @NonNull
  public final AuthRegwallScreenBackgroundBinding layoutBackground;

  @NonNull
  public final AppCompatTextView loginTextview;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final ListView regWallDialogBenefitsListView;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final AppCompatTextView textviewTitle;

  /**
   * Refers to the same object as rootView, since bind uses the root for both.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private FragmentRegistrationWallDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthRegwallScreenBackgroundBinding layoutBackground,
      @NonNull AppCompatTextView loginTextview, @NonNull ShapeableImageView logo,
      @NonNull ListView regWallDialogBenefitsListView, @NonNull AppCompatButton registerButton,
      @NonNull AppCompatTextView textviewTitle, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.layoutBackground = layoutBackground;
    this.loginTextview = loginTextview;
    this.logo = logo;
    this.regWallDialogBenefitsListView = regWallDialogBenefitsListView;
    this.registerButton = registerButton;
    this.textviewTitle = textviewTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationWallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationWallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only shapes layout params. The manual attach
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_wall_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationWallDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.layout_background;
      // The background is searched first, so its nested binding is created before any other child
      // is checked. A later missing ID still throws after that work.
      View layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }
      AuthRegwallScreenBackgroundBinding binding_layoutBackground = AuthRegwallScreenBackgroundBinding.bind(layoutBackground);

      id = R.id.login_textview;
      AppCompatTextView loginTextview = ViewBindings.findChildViewById(rootView, id);
      if (loginTextview == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.reg_wall_dialog_benefits_list_view;
      // Returns null if no descendant has this ID. A match of another type fails with
      // ClassCastException at this assignment.
      ListView regWallDialogBenefitsListView = ViewBindings.findChildViewById(rootView, id);
      if (regWallDialogBenefitsListView == null) {
        break missingId;
      }

      id = R.id.register_button;
      AppCompatButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.textview_title;
      AppCompatTextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // No lookup is made for the container. A root that is not a ConstraintLayout fails here with
      // ClassCastException after all six children were found.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new FragmentRegistrationWallDialogBinding((ConstraintLayout) rootView,
          binding_layoutBackground, loginTextview, logo, regWallDialogBenefitsListView,
          registerButton, textviewTitle, viewContainer);
    }
    // Example: if logo is missing, the background and login_textview were already found. The
    // benefits list, register button and title are never searched, and the message names logo's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
