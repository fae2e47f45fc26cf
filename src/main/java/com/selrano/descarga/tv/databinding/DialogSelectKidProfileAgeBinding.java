/*
 * Gives typed access to the accept and cancel buttons, the description text and a
 * KidProfileAgeView in the dialog_select_kid_profile_age layout. Either inflate overload inflates
 * the layout and passes its root to bind, or bind is called on an existing root. bind looks up the
 * four children in a fixed order and constructs the binding only after all are found; any missing
 * ID ends in an exception. getRoot then returns the root for use as the dialog's content.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;
import com.selrano.descarga.ui.views.KidProfileAgeView;

public final class DialogSelectKidProfileAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * The view with ID kid_age_view must be a KidProfileAgeView, since the lookup result is assigned
   * to that type and a different view class there throws ClassCastException in bind.
   */
  @NonNull
  public final KidProfileAgeView kidAgeView;

  private DialogSelectKidProfileAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatTextView descriptionText, @NonNull KidProfileAgeView kidAgeView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.descriptionText = descriptionText;
    this.kidAgeView = kidAgeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectKidProfileAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectKidProfileAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through the explicit addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_kid_profile_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectKidProfileAgeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run accept_button, cancel_button, description_text, kid_age_view; the break leaves
    // id on the first one that returns null, so the message names exactly that view.
    missingId: {
      id = R.id.accept_button;
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.kid_age_view;
      KidProfileAgeView kidAgeView = ViewBindings.findChildViewById(rootView, id);
      if (kidAgeView == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new DialogSelectKidProfileAgeBinding((ConstraintLayout) rootView, acceptButton,
          cancelButton, descriptionText, kidAgeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
