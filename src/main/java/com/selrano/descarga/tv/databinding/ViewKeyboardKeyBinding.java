/*
 * Binds one keyboard key layout, a FrameLayout holding an icon button and a text view. The inflate
 * overloads load the layout and hand the root to bind. bind needs both children, checks the icon
 * before the text, and throws a NullPointerException naming the first missing id.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class ViewKeyboardKeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton keyButtonIcon;

  @NonNull
  public final TextView keyButtonText;

  private ViewKeyboardKeyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton keyButtonIcon, @NonNull TextView keyButtonText) {
    this.rootView = rootView;
    this.keyButtonIcon = keyButtonIcon;
    this.keyButtonText = keyButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and addView attaches afterward so the frame is
    // returned. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_keyboard_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardKeyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.key_button_icon;
      ImageButton keyButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyButtonIcon == null) {
        break missingId;
      }

      // Reached only once the icon is found, so a missing text view is reported under
      // key_button_text.
      id = R.id.key_button_text;
      TextView keyButtonText = ViewBindings.findChildViewById(rootView, id);
      if (keyButtonText == null) {
        break missingId;
      }

      // Both children are non-null here, and the root cast throws ClassCastException if the layout
      // root is not a FrameLayout.
      return new ViewKeyboardKeyBinding((FrameLayout) rootView, keyButtonIcon, keyButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
