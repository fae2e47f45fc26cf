/*
 * Holds direct, typed references to the views of the fragment_playback_error_tv layout, so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind looks up each required child by ID in a fixed order and
 * throws a NullPointerException naming the first one that is absent; otherwise it builds an
 * instance whose fields are all final and set once. The root must be a ConstraintLayout, and it is
 * stored both as rootView and as fragmentPlaybackError, so those two fields hold the same object.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrano.descarga.videoplayer.R;

@SuppressWarnings({"unused","UnnecessaryLocalVariable","MissingDefault"})
public final class FragmentPlaybackErrorTvBinding implements ViewBinding {
  // Returned by getRoot; the same object as fragmentPlaybackError.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorButtons;

  @NonNull
  public final TextView errorCode;

  @NonNull
  public final MotionLayout errorContainer;

  @NonNull
  public final TextView errorFix;

  @NonNull
  public final MaterialButton errorQuit;

  @NonNull
  public final MaterialButton errorRetry;

  @NonNull
  public final TextView errorText;

  // Not found by an ID lookup: bind assigns the cast root itself to this field.
  @NonNull
  public final ConstraintLayout fragmentPlaybackError;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final ImageView vixLogo;

  // Private, so every instance comes through bind, which has already made sure that no argument is
  // null.
  private FragmentPlaybackErrorTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorButtons, @NonNull TextView errorCode,
      @NonNull MotionLayout errorContainer, @NonNull TextView errorFix,
      @NonNull MaterialButton errorQuit, @NonNull MaterialButton errorRetry,
      @NonNull TextView errorText, @NonNull ConstraintLayout fragmentPlaybackError,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull TextView moreInfo, @NonNull ImageView vixLogo) {
    this.rootView = rootView;
    this.errorButtons = errorButtons;
    this.errorCode = errorCode;
    this.errorContainer = errorContainer;
    this.errorFix = errorFix;
    this.errorQuit = errorQuit;
    this.errorRetry = errorRetry;
    this.errorText = errorText;
    this.fragmentPlaybackError = fragmentPlaybackError;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.moreInfo = moreInfo;
    this.vixLogo = vixLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackErrorTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackErrorTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent is still
    // passed so the root's XML layout parameters are resolved against it, and the addView call
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_playback_error_tv, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackErrorTvBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was missing.
    int id;
    // A lookup that returns null breaks out of this block to the error path after it; falling
    // through to the return means every required view was found.
    missingId: {
      id = R.id.error_buttons;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast on assignment, so a view of another type with this ID throws ClassCastException.
      ConstraintLayout errorButtons = ViewBindings.findChildViewById(rootView, id);
      if (errorButtons == null) {
        break missingId;
      }

      id = R.id.error_code;
      TextView errorCode = ViewBindings.findChildViewById(rootView, id);
      if (errorCode == null) {
        break missingId;
      }

      id = R.id.error_container;
      MotionLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_fix;
      TextView errorFix = ViewBindings.findChildViewById(rootView, id);
      if (errorFix == null) {
        break missingId;
      }

      id = R.id.error_quit;
      MaterialButton errorQuit = ViewBindings.findChildViewById(rootView, id);
      if (errorQuit == null) {
        break missingId;
      }

      id = R.id.error_retry;
      MaterialButton errorRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorRetry == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException here.
      ConstraintLayout fragmentPlaybackError = (ConstraintLayout) rootView;

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.more_info;
      TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.vix_logo;
      ImageView vixLogo = ViewBindings.findChildViewById(rootView, id);
      if (vixLogo == null) {
        break missingId;
      }

      // Reached only when all eleven ID lookups returned a view.
      return new FragmentPlaybackErrorTvBinding((ConstraintLayout) rootView, errorButtons,
          errorCode, errorContainer, errorFix, errorQuit, errorRetry, errorText,
          fragmentPlaybackError, guidelineLeft, guidelineRight, moreInfo, vixLogo);
    }
    // getResourceName turns the int ID into its full resource name. A missing retry button, for
    // example, gives a message ending in "id/error_retry".
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups run in declared order, so when several views are missing only the first in that
    // order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
