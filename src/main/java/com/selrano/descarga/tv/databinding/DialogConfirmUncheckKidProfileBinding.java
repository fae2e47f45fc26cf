/*
 * Gives typed access to the two buttons, logo and three texts of the
 * dialog_confirm_uncheck_kid_profile layout. Callers get an instance from either inflate overload,
 * which inflates the layout and passes its root to bind, or call bind on a root inflated
 * elsewhere. bind looks up every child by ID and builds the binding only when all six exist;
 * otherwise it throws before any instance is made. An instance only holds these references, and
 * getRoot hands back the root to be used as the dialog's content.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.tv.R;

public final class DialogConfirmUncheckKidProfileBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot as a ConstraintLayout, so the layout's root must be a
   * ConstraintLayout or the cast in bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView titleText2;

  private DialogConfirmUncheckKidProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton confirmButton,
      @NonNull AppCompatTextView descriptionText, @NonNull ShapeableImageView logo,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView titleText2) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.descriptionText = descriptionText;
    this.logo = logo;
    this.titleText = titleText;
    this.titleText2 = titleText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmUncheckKidProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmUncheckKidProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout parameters and
    // attaching is left to addView below; with attachToParent true, parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_confirm_uncheck_kid_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmUncheckKidProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view and skips the
    // rest; e.g. with cancel_button present and confirm_button absent, the error names
    // confirm_button and logo is never looked up.
    missingId: {
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_text2;
      AppCompatTextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      return new DialogConfirmUncheckKidProfileBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, descriptionText, logo, titleText, titleText2);
    }
    // getResourceName gives the full package:id/entry name, which makes the message point at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
