/*
 * Binds a layout whose root is itself a MaterialButton, so no child lookup takes place and bind
 * only checks for null and casts. heroViewItem and getRoot both return that same button.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selrano.descarga.tv.R;

public final class ViewHeroButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton heroViewItem;

  private ViewHeroButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton heroViewItem) {
    this.rootView = rootView;
    this.heroViewItem = heroViewItem;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeroButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeroButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_hero_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeroButtonBinding bind(@NonNull View rootView) {
    // This explicit null check is the only failure path apart from the cast, because no child ids
    // are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton throws ClassCastException here.
    MaterialButton heroViewItem = (MaterialButton) rootView;

    return new ViewHeroButtonBinding((MaterialButton) rootView, heroViewItem);
  }
}
