/*
 * Wraps the cast screen layout so callers get typed references to its back button, image, text and
 * media-route button without looking each one up. The inflate methods build the view tree from the
 * layout and hand its root to bind. bind finds every child by id and either returns a binding
 * holding all of them or throws when one is missing. The binding keeps no state beyond the view
 * references taken at bind time.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.videoplayer.R;
import com.selrano.descarga.videoplayer.utilities.chromecast.CustomMediaRouteButton;

public final class CastLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButtonCast;

  @NonNull
  public final ImageView castImage;

  @NonNull
  public final TextView castText;

  @NonNull
  public final CustomMediaRouteButton mediaRouteButtonActive;

  private CastLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButtonCast, @NonNull ImageView castImage,
      @NonNull TextView castText, @NonNull CustomMediaRouteButton mediaRouteButtonActive) {
    this.rootView = rootView;
    this.backButtonCast = backButtonCast;
    this.castImage = castImage;
    this.castText = castText;
    this.mediaRouteButtonActive = mediaRouteButtonActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; with false, the
    // inflater returns the layout's own root, and that root is what bind needs.
    View root = inflater.inflate(R.layout.cast_layout, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with a NullPointerException; the one-argument
      // inflate avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    // The checks run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.back_button_cast;
      ImageButton backButtonCast = ViewBindings.findChildViewById(rootView, id);
      if (backButtonCast == null) {
        break missingId;
      }

      id = R.id.cast_image;
      ImageView castImage = ViewBindings.findChildViewById(rootView, id);
      if (castImage == null) {
        break missingId;
      }

      id = R.id.cast_text;
      TextView castText = ViewBindings.findChildViewById(rootView, id);
      if (castText == null) {
        break missingId;
      }

      id = R.id.media_route_button_active;
      CustomMediaRouteButton mediaRouteButtonActive = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButtonActive == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another view type fails
      // here with ClassCastException even when all four children exist.
      return new CastLayoutBinding((ConstraintLayout) rootView, backButtonCast, castImage, castText,
          mediaRouteButtonActive);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
