/*
 * Binds the fragment_wrong_credentials layout, a ConstraintLayout root holding a button, an image
 * and two text views, to typed fields. inflate builds the tree and passes it to bind. bind finds
 * all four children by id in a fixed order and throws on the first one absent, so an instance
 * exists only when every field is set.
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

public final class FragmentWrongCredentialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton forgotPasswordButton;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final AppCompatTextView textviewSubtitle;

  @NonNull
  public final AppCompatTextView textviewTitle;

  private FragmentWrongCredentialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton forgotPasswordButton, @NonNull ShapeableImageView logo,
      @NonNull AppCompatTextView textviewSubtitle, @NonNull AppCompatTextView textviewTitle) {
    this.rootView = rootView;
    this.forgotPasswordButton = forgotPasswordButton;
    this.logo = logo;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached and without parent layout params; the
    // caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only lends layout params, and attaching is done by
    // addView. A true attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_wrong_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongCredentialsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so when a lookup returns null, the break
    // reaches the throw with id naming that view. For example, a layout with no logo stops here
    // before the two text views are searched.
    missingId: {
      id = R.id.forgot_password_button;
      AppCompatButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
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

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentWrongCredentialsBinding((ConstraintLayout) rootView, forgotPasswordButton,
          logo, textviewSubtitle, textviewTitle);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
