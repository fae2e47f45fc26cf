/*
 * Gives typed access to the terms-and-conditions dialog layout: a ConstraintLayout root holding
 * accept and cancel buttons and title, description and footer texts. Both inflate overloads build
 * the view tree from the layout resource and hand it to bind, which can also wrap a tree that is
 * already built. bind looks up every child once and either fills all fields through the private
 * constructor or throws, so no public field is ever null.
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

public final class FragmentTermsAndConditionsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptTermsButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatTextView termsDescriptionText;

  @NonNull
  public final AppCompatTextView termsFooterText;

  @NonNull
  public final AppCompatTextView termsTitleText;

  private FragmentTermsAndConditionsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptTermsButton, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatTextView termsDescriptionText,
      @NonNull AppCompatTextView termsFooterText, @NonNull AppCompatTextView termsTitleText) {
    this.rootView = rootView;
    this.acceptTermsButton = acceptTermsButton;
    this.cancelButton = cancelButton;
    this.termsDescriptionText = termsDescriptionText;
    this.termsFooterText = termsFooterText;
    this.termsTitleText = termsTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsAndConditionsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsAndConditionsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is the view bind expects; the parent is still passed so the inflater can
    // derive layout parameters.
    View root = inflater.inflate(R.layout.fragment_terms_and_conditions_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsAndConditionsDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it.
    int id;
    // id always holds the most recent lookup, so a break reports the first absent child; e.g. with
    // the cancel button missing, the accept button is found, id becomes R.id.cancel_button and
    // control jumps past the return.
    missingId: {
      id = R.id.accept_terms_button;
      AppCompatButton acceptTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.terms_description_text;
      AppCompatTextView termsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (termsDescriptionText == null) {
        break missingId;
      }

      id = R.id.terms_footer_text;
      AppCompatTextView termsFooterText = ViewBindings.findChildViewById(rootView, id);
      if (termsFooterText == null) {
        break missingId;
      }

      id = R.id.terms_title_text;
      AppCompatTextView termsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (termsTitleText == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentTermsAndConditionsDialogBinding((ConstraintLayout) rootView,
          acceptTermsButton, cancelButton, termsDescriptionText, termsFooterText, termsTitleText);
    }
    // Resolves the numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
