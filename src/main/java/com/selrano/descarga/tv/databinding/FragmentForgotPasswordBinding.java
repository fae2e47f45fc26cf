/*
 * Binds the fragment_forgot_password layout: its root ConstraintLayout and five children, which
 * include two buttons, an email field with its TextInputLayout, and a ProgressBar. inflate creates
 * the tree and delegates to bind, and bind either returns a fully populated binding or throws. All
 * fields are final, so a binding is never partly filled.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selrano.descarga.tv.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Held privately and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatEditText emailEdittext;

  @NonNull
  public final TextInputLayout forgotPasswordEmailLayout;

  @NonNull
  public final ProgressBar progressBarView;

  @NonNull
  public final AppCompatButton rememberedPasswordButton;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull AppCompatEditText emailEdittext,
      @NonNull TextInputLayout forgotPasswordEmailLayout, @NonNull ProgressBar progressBarView,
      @NonNull AppCompatButton rememberedPasswordButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailEdittext = emailEdittext;
    this.forgotPasswordEmailLayout = forgotPasswordEmailLayout;
    this.progressBarView = progressBarView;
    this.rememberedPasswordButton = rememberedPasswordButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. Passing parent still lets the root's
    // layout_ attributes become real layout params.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // Attaching by hand here means a true flag with a null parent fails before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Searches in a fixed order: continue, email field, email layout, progress bar,
    // remembered-password. Example: if progress_bar_view is absent, three lookups succeed, id
    // holds the progress bar's id, and the loop of checks stops there.
    missingId: {
      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.email_edittext;
      AppCompatEditText emailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emailEdittext == null) {
        break missingId;
      }

      id = R.id.forgot_password_email_layout;
      TextInputLayout forgotPasswordEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmailLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_view;
      ProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      id = R.id.remembered_password_button;
      AppCompatButton rememberedPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (rememberedPasswordButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, continueButton,
          emailEdittext, forgotPasswordEmailLayout, progressBarView, rememberedPasswordButton);
    }
    // Builds the message from the id's resource name, so it names the view, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
