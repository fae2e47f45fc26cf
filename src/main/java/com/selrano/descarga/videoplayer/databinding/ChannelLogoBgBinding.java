/*
 * Wraps the channel logo layout, whose single child image may be absent. bind never fails for a
 * missing view and leaves channelLogoLoader null instead, so callers must check that field before
 * use.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.videoplayer.R;

public final class ChannelLogoBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ImageView channelLogoLoader;

  private ChannelLogoBgBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageView channelLogoLoader) {
    this.rootView = rootView;
    this.channelLogoLoader = channelLogoLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelLogoBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelLogoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, so bind receives it. Attaching happens only
    // on request just below, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.channel_logo_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelLogoBgBinding bind(@NonNull View rootView) {
    // The logo view is optional in this layout, so a missing view stays null
    ImageView channelLogoLoader = ViewBindings.findChildViewById(rootView, R.id.channel_logo_loader);
    // A root that is not a ConstraintLayout is the only case that makes this bind fail, and it
    // fails with ClassCastException.
    return new ChannelLogoBgBinding((ConstraintLayout) rootView, channelLogoLoader);
  }
}
