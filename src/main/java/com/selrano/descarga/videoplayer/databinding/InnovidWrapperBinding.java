/*
 * Binds the innovid_wrapper layout, exposing its ConstraintLayout root and a WebView that may be
 * absent. bind never throws for a missing child; innovidWebview is simply left null, so callers
 * must check it before use.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.videoplayer.R;

@SuppressWarnings({"unused","UnnecessaryLocalVariable","MissingDefault"})
public final class InnovidWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Null when the root has no descendant with the ID innovid_webview.
  @Nullable
  public final WebView innovidWebview;

  private InnovidWrapperBinding(@NonNull ConstraintLayout rootView,
      @Nullable WebView innovidWebview) {
    this.rootView = rootView;
    this.innovidWebview = innovidWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnovidWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnovidWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.innovid_wrapper, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnovidWrapperBinding bind(@NonNull View rootView) {
    // The view is optional in this layout, so a missing one stays null.
    WebView innovidWebview = ViewBindings.findChildViewById(rootView, R.id.innovid_webview);

    // The cast is the only check made on the root; a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new InnovidWrapperBinding((ConstraintLayout) rootView, innovidWebview);
  }
}
