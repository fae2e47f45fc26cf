/*
 * Gives typed access to the user-registered screen layout: a ConstraintLayout root with a logo,
 * title and subtitle texts, and two buttons for an existing account or no account. inflate builds
 * the tree and hands it to bind, which resolves each child once. bind either returns an instance
 * whose fields are all non-null or throws on the first missing view.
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

public final class FragmentUserRegisteredBinding implements ViewBinding {
  /**
   * Returned by getRoot for placing the screen in a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton alreadyRegistered;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final AppCompatButton noAccount;

  @NonNull
  public final AppCompatTextView textviewSubtitle;

  @NonNull
  public final AppCompatTextView textviewTitle;

  private FragmentUserRegisteredBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton alreadyRegistered, @NonNull ShapeableImageView logo,
      @NonNull AppCompatButton noAccount, @NonNull AppCompatTextView textviewSubtitle,
      @NonNull AppCompatTextView textviewTitle) {
    this.rootView = rootView;
    this.alreadyRegistered = alreadyRegistered;
    this.logo = logo;
    this.noAccount = noAccount;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root; passing the parent still gives
    // it matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_user_registered, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or it throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserRegisteredBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it.
    int id;
    // Lookups run in field order and id is overwritten before each one, so a break carries the id
    // of the first absent view; e.g. a missing logo leaves id at R.id.logo after
    // already_registered was found.
    missingId: {
      id = R.id.already_registered;
      AppCompatButton alreadyRegistered = ViewBindings.findChildViewById(rootView, id);
      if (alreadyRegistered == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.no_account;
      AppCompatButton noAccount = ViewBindings.findChildViewById(rootView, id);
      if (noAccount == null) {
        break missingId;
      }

      id = R.id.textview_subtitle;
      AppCompatTextView textviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_title;
      AppCompatTextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, after all five
      // children were found.
      return new FragmentUserRegisteredBinding((ConstraintLayout) rootView, alreadyRegistered, logo,
          noAccount, textviewSubtitle, textviewTitle);
    }
    // Converts the recorded id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
