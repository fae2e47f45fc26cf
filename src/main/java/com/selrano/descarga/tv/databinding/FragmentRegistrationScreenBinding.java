/*
 * Binds the fragment_registration_screen layout to typed fields for an email field, a password
 * field, the TextInputLayout around each, a password toggle button, two action buttons and a
 * nested progress binding. Both inflate overloads end in bind, which finds the eight children by
 * ID in the order they are declared. bind throws a NullPointerException naming the first ID it
 * cannot find. The root must be a ConstraintLayout, checked by a cast only after every lookup
 * succeeds.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selrano.descarga.tv.R;

public final class FragmentRegistrationScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText emailEdittext;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final AppCompatEditText passwordEdittext;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ImageButton passwordToggleImgBtn;

  /**
   * Holds the nested binding built in bind from the view found under progress, not the View
   * itself.
   */
  @NonNull
  public final TvProgressBinding progress;

  @NonNull
  public final AppCompatButton registrationButton;

  @NonNull
  public final AppCompatButton tvRegistrationLogin;

  private FragmentRegistrationScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText emailEdittext, @NonNull TextInputLayout emailLayout,
      @NonNull AppCompatEditText passwordEdittext, @NonNull TextInputLayout passwordLayout,
      @NonNull ImageButton passwordToggleImgBtn, @NonNull TvProgressBinding progress,
      @NonNull AppCompatButton registrationButton, @NonNull AppCompatButton tvRegistrationLogin) {
    this.rootView = rootView;
    this.emailEdittext = emailEdittext;
    this.emailLayout = emailLayout;
    this.passwordEdittext = passwordEdittext;
    this.passwordLayout = passwordLayout;
    this.passwordToggleImgBtn = passwordToggleImgBtn;
    this.progress = progress;
    this.registrationButton = registrationButton;
    this.tvRegistrationLogin = tvRegistrationLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The attach below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Every break follows an assignment to id, so the error path always knows which lookup failed.
    missingId: {
      id = R.id.email_edittext;
      // A view found under this ID but not an AppCompatEditText fails at this assignment with
      // ClassCastException.
      AppCompatEditText emailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emailEdittext == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.password_edittext;
      AppCompatEditText passwordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_toggle_img_btn;
      ImageButton passwordToggleImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggleImgBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      // Taken as a plain View because TvProgressBinding.bind wraps it immediately. The nested
      // binding is built before the last two buttons are checked.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      TvProgressBinding binding_progress = TvProgressBinding.bind(progress);

      id = R.id.registration_button;
      AppCompatButton registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      id = R.id.tv_registration_login;
      AppCompatButton tvRegistrationLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationLogin == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here. A wrong root type surfaces as
      // ClassCastException only when all eight children were found.
      return new FragmentRegistrationScreenBinding((ConstraintLayout) rootView, emailEdittext,
          emailLayout, passwordEdittext, passwordLayout, passwordToggleImgBtn, binding_progress,
          registrationButton, tvRegistrationLogin);
    }
    // Example: with password_layout missing, the two email lookups and password_edittext succeed.
    // The toggle, progress and both buttons are skipped, and the message names password_layout in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
