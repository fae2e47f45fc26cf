/*
 * Wraps a layout that is always inflated straight into a caller-supplied parent, so the binding
 * exposes only a root and no child views.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selrano.descarga.tv.R;

public final class UiPageHeroImageLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private UiPageHeroImageLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPageHeroImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind receives parent and
    // the binding's root is that container rather than a new view.
    inflater.inflate(R.layout.ui_page_hero_image_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UiPageHeroImageLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UiPageHeroImageLayoutBinding(rootView);
  }
}
