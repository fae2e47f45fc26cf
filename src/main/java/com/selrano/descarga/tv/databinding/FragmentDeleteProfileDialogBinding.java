/*
 * Binds a five-view dialog layout with a ConstraintLayout root, exposing the buttons, texts and
 * logo as final typed fields. inflate inflates the layout resource and hands the root to bind.
 * bind resolves the children by id in a fixed order and builds the binding only if every one is
 * found. Otherwise it throws with the resource name of the first missing id.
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

public final class FragmentDeleteProfileDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private; bind calls it only once every lookup returned non-null, so no field is null.
   */
  private FragmentDeleteProfileDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton deleteButton,
      @NonNull AppCompatTextView descriptionText, @NonNull ShapeableImageView logo,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.descriptionText = descriptionText;
    this.logo = logo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays unattached until the
    // caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_delete_profile_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteProfileDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the missing view. Example:
    // cancel_button and delete_button are found, description_text is not; id stays
    // R.id.description_text and that name appears in the exception.
    missingId: {
      id = R.id.cancel_button;
      // Searches descendants of rootView and casts to AppCompatButton; a match of another class
      // throws ClassCastException rather than breaking.
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      AppCompatButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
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

      // The root cast runs only after all lookups succeed, and a root of another type throws
      // ClassCastException here.
      return new FragmentDeleteProfileDialogBinding((ConstraintLayout) rootView, cancelButton,
          deleteButton, descriptionText, logo, titleText);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
