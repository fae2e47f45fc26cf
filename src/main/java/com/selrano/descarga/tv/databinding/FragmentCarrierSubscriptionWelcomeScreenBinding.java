/*
 * Gives typed, final references to the children of one inflated welcome-screen layout, so callers
 * avoid repeated id lookups. Callers either use inflate, which inflates the layout resource and
 * passes the root to bind, or call bind on a view already inflated from that layout. bind resolves
 * each required child by id in a fixed order and wraps the included progress view in its own
 * binding. It builds the instance only when every lookup succeeds; otherwise it throws, naming the
 * first missing id. Fields never change after construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.tv.R;

public final class FragmentCarrierSubscriptionWelcomeScreenBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundGradient;

  @NonNull
  public final ShapeableImageView backgroundImage;

  @NonNull
  public final AppCompatButton buttonCreateAccount;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatButton notNowButton;

  /**
   * Holds a binding, not a view: bind passes the found progress_bar view to TvProgressBinding.bind
   * and stores the result here.
   */
  @NonNull
  public final TvProgressBinding progressBar;

  @NonNull
  public final AppCompatTextView textviewCarrierAccountTitle;

  @NonNull
  public final ConstraintLayout textviewCarrierContainer;

  @NonNull
  public final AppCompatTextView textviewCarrierSubTitle;

  @NonNull
  public final AppCompatTextView textviewCarrierTitle;

  /**
   * Same object as rootView, because bind fills it by casting the root instead of looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * Private, so only bind creates instances, and only after every lookup returned non-null; no
   * field can be null.
   */
  private FragmentCarrierSubscriptionWelcomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundGradient, @NonNull ShapeableImageView backgroundImage,
      @NonNull AppCompatButton buttonCreateAccount, @NonNull Guideline guideline,
      @NonNull AppCompatButton loginButton, @NonNull AppCompatButton notNowButton,
      @NonNull TvProgressBinding progressBar,
      @NonNull AppCompatTextView textviewCarrierAccountTitle,
      @NonNull ConstraintLayout textviewCarrierContainer,
      @NonNull AppCompatTextView textviewCarrierSubTitle,
      @NonNull AppCompatTextView textviewCarrierTitle, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.backgroundGradient = backgroundGradient;
    this.backgroundImage = backgroundImage;
    this.buttonCreateAccount = buttonCreateAccount;
    this.guideline = guideline;
    this.loginButton = loginButton;
    this.notNowButton = notNowButton;
    this.progressBar = progressBar;
    this.textviewCarrierAccountTitle = textviewCarrierAccountTitle;
    this.textviewCarrierContainer = textviewCarrierContainer;
    this.textviewCarrierSubTitle = textviewCarrierSubTitle;
    this.textviewCarrierTitle = textviewCarrierTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no layout params from a parent and is not attached,
   * so the caller must place getRoot() itself.
   */
  @NonNull
  public static FragmentCarrierSubscriptionWelcomeScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarrierSubscriptionWelcomeScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the layout root rather than the parent; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_carrier_subscription_welcome_screen, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarrierSubscriptionWelcomeScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was
    // missing. Example: background_gradient and background_image are found, button_create_account
    // is not; the break leaves id = R.id.button_create_account, and that name ends up in the
    // message.
    missingId: {
      id = R.id.background_gradient;
      // findChildViewById searches the root's descendants and casts to the variable's type, so a
      // match of the wrong class fails with ClassCastException rather than breaking out.
      View backgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGradient == null) {
        break missingId;
      }

      id = R.id.background_image;
      ShapeableImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.button_create_account;
      AppCompatButton buttonCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateAccount == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.not_now_button;
      AppCompatButton notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested binding is built right after its null check, before any later lookup runs.
      TvProgressBinding progressBarBinding = TvProgressBinding.bind(progressBar);

      id = R.id.textview_carrier_account_title;
      AppCompatTextView textviewCarrierAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCarrierAccountTitle == null) {
        break missingId;
      }

      id = R.id.textview_carrier_container;
      ConstraintLayout textviewCarrierContainer = ViewBindings.findChildViewById(rootView, id);
      if (textviewCarrierContainer == null) {
        break missingId;
      }

      id = R.id.textview_carrier_sub_title;
      AppCompatTextView textviewCarrierSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCarrierSubTitle == null) {
        break missingId;
      }

      id = R.id.textview_carrier_title;
      AppCompatTextView textviewCarrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCarrierTitle == null) {
        break missingId;
      }

      // The root is not searched by id; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new FragmentCarrierSubscriptionWelcomeScreenBinding((ConstraintLayout) rootView,
          backgroundGradient, backgroundImage, buttonCreateAccount, guideline, loginButton,
          notNowButton, progressBarBinding, textviewCarrierAccountTitle, textviewCarrierContainer,
          textviewCarrierSubTitle, textviewCarrierTitle, viewContainer);
    }
    // Reached only through a break; getResourceName gives the package:type/name form and throws
    // Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
