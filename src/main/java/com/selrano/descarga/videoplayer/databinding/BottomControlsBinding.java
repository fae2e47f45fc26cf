/*
 * Binds the player's bottom control bar and the containers that group its controls. The controls
 * are the playback, rewind and forward buttons, captions, volume, picture-in-picture and
 * fullscreen buttons, a cast route button with its holder, and the seekbar with its position and
 * duration labels. The only child bind requires is the captions button. Every other looked-up
 * field takes whatever the lookup returns, which is null when the child is absent, so this class
 * can bind layouts that omit most controls. Callers must null-check every field except captions
 * and bottomControls, and bottomControls is the root itself.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.videoplayer.R;
import com.selrano.descarga.videoplayer.utilities.chromecast.CustomMediaRouteButton;
import com.selrano.descarga.videoplayer.utilities.seekbar.CustomSeekbar;

public final class BottomControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root view. It is never null because it is the bound root rather than a looked-up
   * child.
   */
  @NonNull
  public final ConstraintLayout bottomControls;

  @Nullable
  public final ConstraintLayout bottomControlsContainer;

  @NonNull
  public final ImageButton captions;

  @Nullable
  public final View castHolder;

  @Nullable
  public final ImageButton forward;

  @Nullable
  public final ImageButton fullscreen;

  @Nullable
  public final ConstraintLayout leftControls;

  /**
   * Typed as CustomMediaRouteButton, so the layout's media_route_button must be of that class.
   * Otherwise the assignment in bind fails with a ClassCastException.
   */
  @Nullable
  public final CustomMediaRouteButton mediaRouteButton;

  @Nullable
  public final ImageButton pip;

  @Nullable
  public final ImageButton playbackAction;

  @Nullable
  public final ImageButton rewind;

  @Nullable
  public final ConstraintLayout rightControls;

  /**
   * Null when the layout has no seekbar. The position and duration labels are looked up
   * separately, so any of the three can be present without the others.
   */
  @Nullable
  public final CustomSeekbar seekbar;

  @Nullable
  public final ConstraintLayout seekbarContainer;

  @Nullable
  public final TextView seekbarDuration;

  @Nullable
  public final TextView seekbarPosition;

  @Nullable
  public final ImageButton volume;

  /**
   * Only stores references. All presence checks happen in bind, which is the sole caller of this
   * private constructor.
   */
  private BottomControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomControls,
      @Nullable ConstraintLayout bottomControlsContainer, @NonNull ImageButton captions,
      @Nullable View castHolder, @Nullable ImageButton forward, @Nullable ImageButton fullscreen,
      @Nullable ConstraintLayout leftControls, @Nullable CustomMediaRouteButton mediaRouteButton,
      @Nullable ImageButton pip, @Nullable ImageButton playbackAction, @Nullable ImageButton rewind,
      @Nullable ConstraintLayout rightControls, @Nullable CustomSeekbar seekbar,
      @Nullable ConstraintLayout seekbarContainer, @Nullable TextView seekbarDuration,
      @Nullable TextView seekbarPosition, @Nullable ImageButton volume) {
    this.rootView = rootView;
    this.bottomControls = bottomControls;
    this.bottomControlsContainer = bottomControlsContainer;
    this.captions = captions;
    this.castHolder = castHolder;
    this.forward = forward;
    this.fullscreen = fullscreen;
    this.leftControls = leftControls;
    this.mediaRouteButton = mediaRouteButton;
    this.pip = pip;
    this.playbackAction = playbackAction;
    this.rewind = rewind;
    this.rightControls = rightControls;
    this.seekbar = seekbar;
    this.seekbarContainer = seekbarContainer;
    this.seekbarDuration = seekbarDuration;
    this.seekbarPosition = seekbarPosition;
    this.volume = volume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. With no parent, the root's layout attributes that
    // need a parent's LayoutParams are dropped until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always gets the layout's own root. addView then attaches
    // it when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails at once
      // with a ClassCastException, not with a missing-id error.
      ConstraintLayout bottomControls = (ConstraintLayout) rootView;

      id = R.id.bottom_controls_container;
      ConstraintLayout bottomControlsContainer = ViewBindings.findChildViewById(rootView, id);

      // This is the only required child. If captions is missing, the break below leaves id at
      // R.id.captions and the method throws without performing the remaining lookups.
      id = R.id.captions;
      ImageButton captions = ViewBindings.findChildViewById(rootView, id);
      if (captions == null) {
        break missingId;
      }

      id = R.id.cast_holder;
      View castHolder = ViewBindings.findChildViewById(rootView, id);

      // From here on, each lookup overwrites id, but none of them can break, so these ids never
      // appear in the error message.
      id = R.id.forward;
      ImageButton forward = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fullscreen;
      ImageButton fullscreen = ViewBindings.findChildViewById(rootView, id);

      id = R.id.left_controls;
      ConstraintLayout leftControls = ViewBindings.findChildViewById(rootView, id);

      id = R.id.media_route_button;
      CustomMediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.pip;
      ImageButton pip = ViewBindings.findChildViewById(rootView, id);

      id = R.id.playback_action;
      ImageButton playbackAction = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rewind;
      ImageButton rewind = ViewBindings.findChildViewById(rootView, id);

      id = R.id.right_controls;
      ConstraintLayout rightControls = ViewBindings.findChildViewById(rootView, id);

      id = R.id.seekbar;
      CustomSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.seekbar_container;
      ConstraintLayout seekbarContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.seekbar_duration;
      TextView seekbarDuration = ViewBindings.findChildViewById(rootView, id);

      id = R.id.seekbar_position;
      TextView seekbarPosition = ViewBindings.findChildViewById(rootView, id);

      id = R.id.volume;
      ImageButton volume = ViewBindings.findChildViewById(rootView, id);

      // rootView is passed twice, once as the private root and once as bottomControls, so both
      // fields hold the same object.
      return new BottomControlsBinding((ConstraintLayout) rootView, bottomControls,
          bottomControlsContainer, captions, castHolder, forward, fullscreen, leftControls,
          mediaRouteButton, pip, playbackAction, rewind, rightControls, seekbar, seekbarContainer,
          seekbarDuration, seekbarPosition, volume);
    }
    // Reachable only from the captions check, so in practice the message always names the captions
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
