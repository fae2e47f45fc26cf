/*
 * Binds the middle_controls layout to its ConstraintLayout root and nine optional children: the
 * playback buttons, two guidelines, a CustomSeekbar with its container, and the position and
 * duration labels. The inflate overloads build the tree and delegate to bind. bind performs nine
 * independent lookups and stores null for any view the layout lacks, never throwing for a missing
 * child. Every public field can therefore be null, and callers must check each one before use.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.videoplayer.R;
import com.selrano.descarga.videoplayer.utilities.seekbar.CustomSeekbar;

@SuppressWarnings({"unused","UnnecessaryLocalVariable","MissingDefault"})
public final class MiddleControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ImageButton forward;

  @Nullable
  public final Guideline guideDuration;

  @Nullable
  public final Guideline guidePosition;

  @Nullable
  public final ImageButton playbackAction;

  @Nullable
  public final ImageButton rewind;

  // Typed as CustomSeekbar, so a view with the ID seekbar must be that class or a subclass;
  // otherwise the assignment in bind throws ClassCastException.
  @Nullable
  public final CustomSeekbar seekbar;

  @Nullable
  public final ConstraintLayout seekbarContainer;

  @Nullable
  public final TextView seekbarDuration;

  @Nullable
  public final TextView seekbarPosition;

  private MiddleControlsBinding(@NonNull ConstraintLayout rootView, @Nullable ImageButton forward,
      @Nullable Guideline guideDuration, @Nullable Guideline guidePosition,
      @Nullable ImageButton playbackAction, @Nullable ImageButton rewind,
      @Nullable CustomSeekbar seekbar, @Nullable ConstraintLayout seekbarContainer,
      @Nullable TextView seekbarDuration, @Nullable TextView seekbarPosition) {
    this.rootView = rootView;
    this.forward = forward;
    this.guideDuration = guideDuration;
    this.guidePosition = guidePosition;
    this.playbackAction = playbackAction;
    this.rewind = rewind;
    this.seekbar = seekbar;
    this.seekbarContainer = seekbarContainer;
    this.seekbarDuration = seekbarDuration;
    this.seekbarPosition = seekbarPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddleControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only supplies layout parameters, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.middle_controls, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleControlsBinding bind(@NonNull View rootView) {
    // These views are optional in this layout, so missing ones stay null.
    ImageButton forward = ViewBindings.findChildViewById(rootView, R.id.forward);

    Guideline guideDuration = ViewBindings.findChildViewById(rootView, R.id.guide_duration);

    Guideline guidePosition = ViewBindings.findChildViewById(rootView, R.id.guide_position);

    ImageButton playbackAction = ViewBindings.findChildViewById(rootView, R.id.playback_action);

    ImageButton rewind = ViewBindings.findChildViewById(rootView, R.id.rewind);

    // Like every lookup here, a miss yields null, but a view with this ID of an unrelated class
    // throws ClassCastException on assignment.
    CustomSeekbar seekbar = ViewBindings.findChildViewById(rootView, R.id.seekbar);

    ConstraintLayout seekbarContainer = ViewBindings.findChildViewById(rootView,
        R.id.seekbar_container);

    TextView seekbarDuration = ViewBindings.findChildViewById(rootView, R.id.seekbar_duration);

    TextView seekbarPosition = ViewBindings.findChildViewById(rootView, R.id.seekbar_position);

    // A root that is not a ConstraintLayout throws ClassCastException here. Otherwise the instance
    // is always built, whatever subset of the nine views was found.
    return new MiddleControlsBinding((ConstraintLayout) rootView, forward, guideDuration,
        guidePosition, playbackAction, rewind, seekbar, seekbarContainer, seekbarDuration,
        seekbarPosition);
  }
}
