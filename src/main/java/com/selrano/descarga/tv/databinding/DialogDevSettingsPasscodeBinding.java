/*
 * Gives typed access to the passcode text field and its surrounding input layout in the
 * dialog_dev_settings_passcode layout. inflate builds the view tree and passes its root to bind,
 * and bind resolves both children by ID, returning a binding only when both exist and throwing
 * otherwise. getRoot returns that root for use as the dialog's content.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selrano.descarga.tv.R;

public final class DialogDevSettingsPasscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText devSettingsPasscodeEditText;

  /**
   * Kept beside the edit text so callers can reach both the raw text field and its outer layout
   * from one binding.
   */
  @NonNull
  public final TextInputLayout devSettingsPasscodeInputLayout;

  private DialogDevSettingsPasscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText devSettingsPasscodeEditText,
      @NonNull TextInputLayout devSettingsPasscodeInputLayout) {
    this.rootView = rootView;
    this.devSettingsPasscodeEditText = devSettingsPasscodeEditText;
    this.devSettingsPasscodeInputLayout = devSettingsPasscodeInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDevSettingsPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevSettingsPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here because attachToRoot is false; adding
    // happens in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dev_settings_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDevSettingsPasscodeBinding bind(@NonNull View rootView) {
    int id;
    // The edit text is checked first, so when both views are missing the error names
    // dev_settings_passcode_edit_text.
    missingId: {
      id = R.id.dev_settings_passcode_edit_text;
      AppCompatEditText devSettingsPasscodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (devSettingsPasscodeEditText == null) {
        break missingId;
      }

      id = R.id.dev_settings_passcode_input_layout;
      TextInputLayout devSettingsPasscodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (devSettingsPasscodeInputLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when both children were found.
      return new DialogDevSettingsPasscodeBinding((ConstraintLayout) rootView,
          devSettingsPasscodeEditText, devSettingsPasscodeInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
