/*
 * Binds the fragment_auth_screen layout: title, login subtitle, two version texts, login and
 * register buttons, a guideline, and an included background section. Creation runs inflate, then
 * bind, then the private constructor; bind checks each id in order and throws with the first
 * missing id's name. The background section is handled differently from the other children. It is
 * looked up as a plain View and handed to AuthRegwallScreenBackgroundBinding.bind, so this binding
 * holds a nested binding object for it rather than a view.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class FragmentAuthScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  /**
   * This field holds a binding object, not a view. bind builds it from the child whose id is
   * layout_background.
   */
  @NonNull
  public final AuthRegwallScreenBackgroundBinding layoutBackground;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final AppCompatTextView textviewLoginSubtitle;

  @NonNull
  public final AppCompatTextView textviewTitle;

  @NonNull
  public final AppCompatTextView textviewVersion;

  /**
   * textviewVersionCode is a plain TextView while textviewVersion is an AppCompatTextView. Each
   * field must match the class used in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView textviewVersionCode;

  private FragmentAuthScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull AuthRegwallScreenBackgroundBinding layoutBackground,
      @NonNull AppCompatButton loginButton, @NonNull AppCompatButton registerButton,
      @NonNull AppCompatTextView textviewLoginSubtitle, @NonNull AppCompatTextView textviewTitle,
      @NonNull AppCompatTextView textviewVersion, @NonNull TextView textviewVersionCode) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.layoutBackground = layoutBackground;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.textviewLoginSubtitle = textviewLoginSubtitle;
    this.textviewTitle = textviewTitle;
    this.textviewVersion = textviewVersion;
    this.textviewVersionCode = textviewVersionCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and the explicit addView below does the attaching. A true
    // attachToParent therefore needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auth_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: guideline2, layout_background, login_button, register_button,
    // then the three text ids. The first one that is missing is reported, and none after it are
    // searched.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.layout_background;
      // The child is fetched as a plain View because the outer binding needs it only as the root
      // for the nested bind call.
      View layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }
      // The nested bind runs before login_button and the later ids are checked, so it runs even
      // when one of those later lookups then fails.
      AuthRegwallScreenBackgroundBinding binding_layoutBackground = AuthRegwallScreenBackgroundBinding.bind(layoutBackground);

      id = R.id.login_button;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.register_button;
      AppCompatButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.textview_login_subtitle;
      AppCompatTextView textviewLoginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewLoginSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_title;
      AppCompatTextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.textview_version;
      AppCompatTextView textviewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textviewVersion == null) {
        break missingId;
      }

      id = R.id.textview_version_code;
      TextView textviewVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (textviewVersionCode == null) {
        break missingId;
      }

      // The nested binding is passed where layoutBackground's view would otherwise go. The cast
      // requires the layout root to be a ConstraintLayout.
      return new FragmentAuthScreenBinding((ConstraintLayout) rootView, guideline2,
          binding_layoutBackground, loginButton, registerButton, textviewLoginSubtitle,
          textviewTitle, textviewVersion, textviewVersionCode);
    }
    // id still holds the lookup that failed, so the message names that view's resource, for
    // example one ending in id/register_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
