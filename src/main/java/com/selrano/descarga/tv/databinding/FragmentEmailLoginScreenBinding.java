/*
 * Binds the views of the email login layout into one object of typed, non-null references,
 * covering the email and password inputs, the login and recovery buttons, eight single-character
 * text views, three side-by-side constraint containers and a nested progress binding. A caller
 * either inflates the layout through an inflate method, which hands the new root to bind, or
 * passes an already inflated root straight to bind. bind resolves each child by id in a fixed
 * order and throws as soon as one is missing, so a returned instance always holds every reference.
 * After that the object only stores the views and exposes the root through getRoot.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selrano.descarga.tv.R;

/**
 * Immutable holder whose private constructor leaves bind as the only way to build it, so no public
 * field is ever null.
 */
public final class FragmentEmailLoginScreenBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; none of the public fields
   * point at it, because bind finds them only among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of eight TextViews char1 to char8, each looked up by its own id, so they are separate
   * fields with no array or list over them and any code walking them must name all eight.
   */
  @NonNull
  public final TextView char1;

  @NonNull
  public final TextView char2;

  @NonNull
  public final TextView char3;

  @NonNull
  public final TextView char4;

  @NonNull
  public final TextView char5;

  @NonNull
  public final TextView char6;

  @NonNull
  public final TextView char7;

  @NonNull
  public final TextView char8;

  /**
   * A ConstraintLayout found by id below the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout containerCodes;

  @NonNull
  public final AppCompatEditText emailEdittext;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final AppCompatButton forgotPasswordButton;

  @NonNull
  public final ImageView imagePlaceholder;

  /**
   * leftLayout, middleLayout and rightLayout are three separate ConstraintLayouts found by id,
   * none of them the root.
   */
  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatButton loginRegisterButton;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final AppCompatEditText passwordEdittext;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ImageButton passwordToggleImgBtn;

  /**
   * Binding wrapped around the progress_bar child, so its inner views are reached through it
   * rather than through the child view directly.
   */
  @NonNull
  public final TvProgressBinding progressBar;

  @NonNull
  public final ConstraintLayout rightLayout;

  /**
   * Typed as plain View, so any view class with this id is accepted and only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvCodeExpires;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvScanQR;

  /**
   * Stores the references exactly as given, with no checks of its own; bind confirms each one is
   * non-null before calling it.
   */
  private FragmentEmailLoginScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView char1, @NonNull TextView char2, @NonNull TextView char3,
      @NonNull TextView char4, @NonNull TextView char5, @NonNull TextView char6,
      @NonNull TextView char7, @NonNull TextView char8, @NonNull ConstraintLayout containerCodes,
      @NonNull AppCompatEditText emailEdittext, @NonNull TextInputLayout emailLayout,
      @NonNull AppCompatButton forgotPasswordButton, @NonNull ImageView imagePlaceholder,
      @NonNull ConstraintLayout leftLayout, @NonNull AppCompatButton loginButton,
      @NonNull AppCompatButton loginRegisterButton, @NonNull ConstraintLayout middleLayout,
      @NonNull TextView middleText, @NonNull AppCompatEditText passwordEdittext,
      @NonNull TextInputLayout passwordLayout, @NonNull ImageButton passwordToggleImgBtn,
      @NonNull TvProgressBinding progressBar, @NonNull ConstraintLayout rightLayout,
      @NonNull View separator, @NonNull TextView tvCodeExpires, @NonNull TextView tvInstructions,
      @NonNull TextView tvScanQR) {
    this.rootView = rootView;
    this.char1 = char1;
    this.char2 = char2;
    this.char3 = char3;
    this.char4 = char4;
    this.char5 = char5;
    this.char6 = char6;
    this.char7 = char7;
    this.char8 = char8;
    this.containerCodes = containerCodes;
    this.emailEdittext = emailEdittext;
    this.emailLayout = emailLayout;
    this.forgotPasswordButton = forgotPasswordButton;
    this.imagePlaceholder = imagePlaceholder;
    this.leftLayout = leftLayout;
    this.loginButton = loginButton;
    this.loginRegisterButton = loginRegisterButton;
    this.middleLayout = middleLayout;
    this.middleText = middleText;
    this.passwordEdittext = passwordEdittext;
    this.passwordLayout = passwordLayout;
    this.passwordToggleImgBtn = passwordToggleImgBtn;
    this.progressBar = progressBar;
    this.rightLayout = rightLayout;
    this.separator = separator;
    this.tvCodeExpires = tvCodeExpires;
    this.tvInstructions = tvInstructions;
    this.tvScanQR = tvScanQR;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentEmailLoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailLoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true returns
    // the parent instead of the new root and bind would then receive the wrong view; passing
    // parent still lets the root take layout params meant for that container.
    View root = inflater.inflate(R.layout.fragment_email_login_screen, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated layout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so when a check fails and breaks out, id names exactly the view
   * that was absent; lookups stop at the first failure, so only one missing id is ever reported,
   * for example char3 when both char3 and tvScanQR are absent.
   */
  @NonNull
  public static FragmentEmailLoginScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.char1;
      TextView char1 = ViewBindings.findChildViewById(rootView, id);
      if (char1 == null) {
        break missingId;
      }

      id = R.id.char2;
      TextView char2 = ViewBindings.findChildViewById(rootView, id);
      if (char2 == null) {
        break missingId;
      }

      id = R.id.char3;
      TextView char3 = ViewBindings.findChildViewById(rootView, id);
      if (char3 == null) {
        break missingId;
      }

      id = R.id.char4;
      TextView char4 = ViewBindings.findChildViewById(rootView, id);
      if (char4 == null) {
        break missingId;
      }

      id = R.id.char5;
      TextView char5 = ViewBindings.findChildViewById(rootView, id);
      if (char5 == null) {
        break missingId;
      }

      id = R.id.char6;
      TextView char6 = ViewBindings.findChildViewById(rootView, id);
      if (char6 == null) {
        break missingId;
      }

      id = R.id.char7;
      TextView char7 = ViewBindings.findChildViewById(rootView, id);
      if (char7 == null) {
        break missingId;
      }

      id = R.id.char8;
      TextView char8 = ViewBindings.findChildViewById(rootView, id);
      if (char8 == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case names exactly as declared in the layout, so the
      // resource name shown in any error message keeps that spelling.
      id = R.id.containerCodes;
      ConstraintLayout containerCodes = ViewBindings.findChildViewById(rootView, id);
      if (containerCodes == null) {
        break missingId;
      }

      id = R.id.email_edittext;
      AppCompatEditText emailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emailEdittext == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      AppCompatButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.imagePlaceholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_register_button;
      AppCompatButton loginRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterButton == null) {
        break missingId;
      }

      id = R.id.middleLayout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.middleText;
      TextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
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

      id = R.id.progress_bar;
      // Fetched as a plain View because it is then wrapped in its own binding rather than stored
      // directly.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Only the presence of the child view is checked here; its own binding class then resolves
      // the views inside it.
      TvProgressBinding binding_progressBar = TvProgressBinding.bind(progressBar);

      id = R.id.rightLayout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvCodeExpires;
      TextView tvCodeExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeExpires == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvScanQR;
      TextView tvScanQR = ViewBindings.findChildViewById(rootView, id);
      if (tvScanQR == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found; a root of
      // another class throws ClassCastException at this point instead of the missing-view error.
      return new FragmentEmailLoginScreenBinding((ConstraintLayout) rootView, char1, char2, char3,
          char4, char5, char6, char7, char8, containerCodes, emailEdittext, emailLayout,
          forgotPasswordButton, imagePlaceholder, leftLayout, loginButton, loginRegisterButton,
          middleLayout, middleText, passwordEdittext, passwordLayout, passwordToggleImgBtn,
          binding_progressBar, rightLayout, separator, tvCodeExpires, tvInstructions, tvScanQR);
    }
    // Reached only through a break; getResourceName turns the kept id into its package:type/entry
    // name, so a missing tvScanQR gives a message ending in id/tvScanQR, raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
