/*
 * Binds the fragment_generic_error layout to typed fields: the root ConstraintLayout and six
 * children, which are three text views, two ImageViews and one button. inflate builds the tree and
 * passes it to bind. bind looks up each child by id and builds the binding only if none is
 * missing, so a caller either receives every view or gets a NullPointerException naming the absent
 * one.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class FragmentGenericErrorBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; the public fields are all descendants found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView errorCode;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final ImageView errorLogo;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatTextView errorTitle;

  @NonNull
  public final AppCompatButton goMainButton;

  /**
   * Private, reached only from bind once all six views were located.
   */
  private FragmentGenericErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView errorCode, @NonNull ImageView errorImage,
      @NonNull ImageView errorLogo, @NonNull AppCompatTextView errorMessage,
      @NonNull AppCompatTextView errorTitle, @NonNull AppCompatButton goMainButton) {
    this.rootView = rootView;
    this.errorCode = errorCode;
    this.errorImage = errorImage;
    this.errorLogo = errorLogo;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.goMainButton = goMainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-based layout params without adding it;
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_generic_error, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each id is assigned before its lookup, so a break leaves id equal to the failing view.
    // Example: with error_logo absent, error_code and error_image pass and the thrown message
    // names error_logo.
    missingId: {
      id = R.id.error_code;
      AppCompatTextView errorCode = ViewBindings.findChildViewById(rootView, id);
      if (errorCode == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_logo;
      ImageView errorLogo = ViewBindings.findChildViewById(rootView, id);
      if (errorLogo == null) {
        break missingId;
      }

      id = R.id.error_message;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_title;
      AppCompatTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.go_main_button;
      AppCompatButton goMainButton = ViewBindings.findChildViewById(rootView, id);
      if (goMainButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of another type throws ClassCastException
      // here.
      return new FragmentGenericErrorBinding((ConstraintLayout) rootView, errorCode, errorImage,
          errorLogo, errorMessage, errorTitle, goMainButton);
    }
    // getResourceName maps the int id back to its name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
