/*
 * Wraps the channel swipe layout, whose one child container is optional. bind returns a binding
 * even when swipe_ui is absent and leaves swipeUi null for callers to check.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.videoplayer.R;

public final class ChannelsSwipeUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final LinearLayout swipeUi;

  private ChannelsSwipeUiBinding(@NonNull ConstraintLayout rootView,
      @Nullable LinearLayout swipeUi) {
    this.rootView = rootView;
    this.swipeUi = swipeUi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelsSwipeUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelsSwipeUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The false flag keeps the returned view the
    // layout root, so bind receives the right view.
    View root = inflater.inflate(R.layout.channels_swipe_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelsSwipeUiBinding bind(@NonNull View rootView) {
    // The swipe view is optional in this layout, so a missing view stays null
    LinearLayout swipeUi = ViewBindings.findChildViewById(rootView, R.id.swipe_ui);
    // The cast to ConstraintLayout is the only way this bind can fail. It fails with
    // ClassCastException, not the NullPointerException other bindings throw for missing views.
    return new ChannelsSwipeUiBinding((ConstraintLayout) rootView, swipeUi);
  }
}
