/*
 * Binds the progress layout, whose only exposed view is its FrameLayout root; no child ids are
 * looked up, so bind can fail only on a null or non-FrameLayout root.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrano.descarga.tv.R;

public final class TvProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout tvProgressContainer;

  private TvProgressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tvProgressContainer) {
    this.rootView = rootView;
    this.tvProgressContainer = tvProgressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvProgressBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvProgressContainer and the root are the same FrameLayout; a root of another type throws
    // ClassCastException.
    FrameLayout tvProgressContainer = (FrameLayout) rootView;

    return new TvProgressBinding((FrameLayout) rootView, tvProgressContainer);
  }
}
