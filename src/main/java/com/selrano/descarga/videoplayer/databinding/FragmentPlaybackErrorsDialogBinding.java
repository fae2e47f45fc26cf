/*
 * Binds the fragment_playback_errors_dialog layout to typed, non-null view fields. The inflate
 * overloads build the tree and hand its root to bind. bind checks six required children in a fixed
 * order and throws on the first one missing; otherwise it returns a new instance through the
 * private constructor. The root must be a ConstraintLayout and is kept twice: as rootView for
 * getRoot, and as fragmentPlaybackErrorsDialog.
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

import com.google.android.material.button.MaterialButton;
import com.selrano.descarga.videoplayer.R;

@SuppressWarnings({"unused","UnnecessaryLocalVariable","MissingDefault"})
public final class FragmentPlaybackErrorsDialogBinding implements ViewBinding {
  // Returned by getRoot; the same object as fragmentPlaybackErrorsDialog.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView errorCode;

  @NonNull
  public final TextView errorFix;

  @NonNull
  public final MaterialButton errorQuit;

  @NonNull
  public final MaterialButton errorRetry;

  @NonNull
  public final TextView errorText;

  // Filled from the cast root in bind, not from an ID lookup.
  @NonNull
  public final ConstraintLayout fragmentPlaybackErrorsDialog;

  // Private, so instances come only from bind, after every view argument has been checked for
  // null.
  private FragmentPlaybackErrorsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView errorCode, @NonNull TextView errorFix,
      @NonNull MaterialButton errorQuit, @NonNull MaterialButton errorRetry,
      @NonNull TextView errorText,
      @NonNull ConstraintLayout fragmentPlaybackErrorsDialog) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.errorCode = errorCode;
    this.errorFix = errorFix;
    this.errorQuit = errorQuit;
    this.errorRetry = errorRetry;
    this.errorText = errorText;
    this.fragmentPlaybackErrorsDialog = fragmentPlaybackErrorsDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackErrorsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackErrorsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent is passed only so layout parameters are resolved,
    // and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_playback_errors_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackErrorsDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it holds the ID that failed.
    int id;
    // Any null lookup jumps to the error path after this block. Reaching the return means all six
    // children exist.
    missingId: {
      id = R.id.back_button;
      // Searches below the root only. A view with this ID but of another class throws
      // ClassCastException on assignment.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.error_code;
      TextView errorCode = ViewBindings.findChildViewById(rootView, id);
      if (errorCode == null) {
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

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout fragmentPlaybackErrorsDialog = (ConstraintLayout) rootView;

      return new FragmentPlaybackErrorsDialogBinding((ConstraintLayout) rootView, backButton,
          errorCode, errorFix, errorQuit, errorRetry, errorText, fragmentPlaybackErrorsDialog);
    }
    // Converts the int ID to its full resource name. A missing back button, for example, gives a
    // message ending in "id/back_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
