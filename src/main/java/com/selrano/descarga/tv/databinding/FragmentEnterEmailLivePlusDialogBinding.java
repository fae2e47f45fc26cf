/*
 * Binds the fragment_enter_email_live_plus_dialog layout to typed fields: the root
 * ConstraintLayout and nine child views. Callers either call inflate, which builds the view tree
 * and passes it to bind, or call bind on a tree they already have. Both routes end in the private
 * constructor, so an instance exists only when every lookup succeeded. The fields are final and
 * set once, and getRoot returns the same root that bind received.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.selrano.descarga.tv.R;

public final class FragmentEnterEmailLivePlusDialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, the single method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatEditText emailEdittext;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final AppCompatTextView textviewDescription;

  @NonNull
  public final AppCompatTextView textviewPrivacyPolicy;

  @NonNull
  public final AppCompatTextView textviewTitle;

  @NonNull
  public final AppCompatButton watchNowButton;

  /**
   * Private so that only bind can create an instance, and only after all its null checks.
   * Arguments are stored exactly as given.
   */
  private FragmentEnterEmailLivePlusDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton backButton, @NonNull CardView cardView,
      @NonNull AppCompatEditText emailEdittext, @NonNull TextInputLayout emailInputLayout,
      @NonNull ShapeableImageView logo, @NonNull AppCompatTextView textviewDescription,
      @NonNull AppCompatTextView textviewPrivacyPolicy, @NonNull AppCompatTextView textviewTitle,
      @NonNull AppCompatButton watchNowButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardView = cardView;
    this.emailEdittext = emailEdittext;
    this.emailInputLayout = emailInputLayout;
    this.logo = logo;
    this.textviewDescription = textviewDescription;
    this.textviewPrivacyPolicy = textviewPrivacyPolicy;
    this.textviewTitle = textviewTitle;
    this.watchNowButton = watchNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterEmailLivePlusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterEmailLivePlusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so parent only supplies layout params; the addView below does any
    // attaching. A true flag needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.fragment_enter_email_live_plus_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown while
    // root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEnterEmailLivePlusDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so after a break id names the first absent view and
    // later views go unchecked. Example: if logo is missing, the four earlier lookups pass and the
    // error reports the logo id.
    missingId: {
      id = R.id.back_button;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.email_edittext;
      AppCompatEditText emailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emailEdittext == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.textview_description;
      AppCompatTextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_privacy_policy;
      AppCompatTextView textviewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textviewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.textview_title;
      AppCompatTextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.watch_now_button;
      AppCompatButton watchNowButton = ViewBindings.findChildViewById(rootView, id);
      if (watchNowButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast throws ClassCastException
      // if the given root is not a ConstraintLayout.
      return new FragmentEnterEmailLivePlusDialogBinding((ConstraintLayout) rootView, backButton,
          cardView, emailEdittext, emailInputLayout, logo, textviewDescription,
          textviewPrivacyPolicy, textviewTitle, watchNowButton);
    }
    // getResourceName turns the int id into its package:type/entry name, for example one ending in
    // id/logo, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
