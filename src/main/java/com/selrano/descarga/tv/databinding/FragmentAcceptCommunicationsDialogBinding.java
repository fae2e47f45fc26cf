/*
 * Wraps the fragment_accept_communications_dialog layout so callers reach its two buttons and its
 * terms text through typed final fields instead of repeated lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind finds each required child in a fixed order and then
 * either returns a fully filled instance or throws, naming the first id it could not find.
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

/**
 * Instances come only from bind, through the private constructor, so every field of a returned
 * object is non-null and never changes.
 */
public final class FragmentAcceptCommunicationsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final AppCompatButton omitButton;

  @NonNull
  public final AppCompatTextView termsDescriptionText;

  private FragmentAcceptCommunicationsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull AppCompatButton omitButton,
      @NonNull AppCompatTextView termsDescriptionText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.omitButton = omitButton;
    this.termsDescriptionText = termsDescriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptCommunicationsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptCommunicationsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then added by hand, so the parent only
    // supplies layout params here. When attachToParent is true the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_accept_communications_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptCommunicationsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null jumps past the return to the throw below, and id still holds that
    // lookup's id. For example, if omit_button is absent, the message names omit_button and
    // terms_description_text is never searched.
    missingId: {
      id = R.id.accept_button;
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.omit_button;
      AppCompatButton omitButton = ViewBindings.findChildViewById(rootView, id);
      if (omitButton == null) {
        break missingId;
      }

      id = R.id.terms_description_text;
      AppCompatTextView termsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (termsDescriptionText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentAcceptCommunicationsDialogBinding((ConstraintLayout) rootView,
          acceptButton, omitButton, termsDescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
