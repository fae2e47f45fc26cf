/*
 * Binds the fragment_forgot_password_dialog layout to typed fields for its root and six children:
 * three buttons, two text views and a logo image. Construction goes through bind, either called
 * directly or reached from inflate after the tree is built. bind returns only a complete binding,
 * and when a view is missing it throws with that view's name.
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

public final class FragmentForgotPasswordDialogBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton editButton;

  @NonNull
  public final AppCompatTextView emailSentTv;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final AppCompatTextView noteTv;

  @NonNull
  public final AppCompatButton resendButton;

  /**
   * Private, so every instance comes from bind and every field is non-null.
   */
  private FragmentForgotPasswordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton editButton, @NonNull AppCompatTextView emailSentTv,
      @NonNull AppCompatButton loginButton, @NonNull ShapeableImageView logo,
      @NonNull AppCompatTextView noteTv, @NonNull AppCompatButton resendButton) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.emailSentTv = emailSentTv;
    this.loginButton = loginButton;
    this.logo = logo;
    this.noteTv = noteTv;
    this.resendButton = resendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; false is always used, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_forgot_password_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Called after attaching, so a failed bind still leaves root inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in declaration order from edit_button to resend_button. Only the first missing
    // one is reported: if both note_tv and resend_button are absent, the message names note_tv.
    missingId: {
      id = R.id.edit_button;
      AppCompatButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.email_sent_tv;
      AppCompatTextView emailSentTv = ViewBindings.findChildViewById(rootView, id);
      if (emailSentTv == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.note_tv;
      AppCompatTextView noteTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.resend_button;
      AppCompatButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // Reached when all six views were found. The root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentForgotPasswordDialogBinding((ConstraintLayout) rootView, editButton,
          emailSentTv, loginButton, logo, noteTv, resendButton);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
