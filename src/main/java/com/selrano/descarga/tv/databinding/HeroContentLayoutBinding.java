/*
 * Binding for hero_content_layout that keeps no child views, only a root. inflate adds the
 * layout's views straight into the given parent and then binds that parent as the root.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selrano.descarga.tv.R;

public final class HeroContentLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HeroContentLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeroContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so getRoot returns parent itself and
    // not a separate inflated view.
    inflater.inflate(R.layout.hero_content_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HeroContentLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeroContentLayoutBinding(rootView);
  }
}
