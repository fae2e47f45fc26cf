/*
 * Binds the live_controls layout, where every child is optional. bind looks up channel,
 * channelsSelector, nextChannel and prevChannel independently and stores null for any that are
 * absent, instead of failing. The inflate overloads build the tree and hand it to bind, and the
 * root must be a ConstraintLayout. Callers must null-check each field before use, because one
 * missing view does not stop the others from binding.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.videoplayer.R;

@SuppressWarnings({"unused","UnnecessaryLocalVariable","MissingDefault"})
public final class LiveControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Null when the layout has no view with this ID; the other three view fields follow the same
  // rule.
  @Nullable
  public final TextView channel;

  @Nullable
  public final ConstraintLayout channelsSelector;

  @Nullable
  public final ImageView nextChannel;

  @Nullable
  public final ImageView prevChannel;

  private LiveControlsBinding(@NonNull ConstraintLayout rootView, @Nullable TextView channel,
      @Nullable ConstraintLayout channelsSelector, @Nullable ImageView nextChannel,
      @Nullable ImageView prevChannel) {
    this.rootView = rootView;
    this.channel = channel;
    this.channelsSelector = channelsSelector;
    this.nextChannel = nextChannel;
    this.prevChannel = prevChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_controls, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveControlsBinding bind(@NonNull View rootView) {
    // These views are optional in this layout, so missing ones stay null.
    TextView channel = ViewBindings.findChildViewById(rootView, R.id.channel);

    // Lookup order does not affect the result, since a miss neither stops the method nor gets
    // reported.
    ConstraintLayout channelsSelector = ViewBindings.findChildViewById(rootView,
        R.id.channels_selector);

    ImageView nextChannel = ViewBindings.findChildViewById(rootView, R.id.next_channel);

    ImageView prevChannel = ViewBindings.findChildViewById(rootView, R.id.prev_channel);

    // The only failure left is the cast: a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new LiveControlsBinding((ConstraintLayout) rootView, channel, channelsSelector,
        nextChannel, prevChannel);
  }
}
