/*
 * Binds the playback error screen, where only the retry button and the error text must exist. The
 * back button, code and fix texts, quit button and guideline may be missing, so callers must
 * null-check those fields. bind looks up every view in order, breaks out only for the two required
 * ones, and uses the root itself as the fragmentPlaybackError container.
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

import com.google.android.material.button.MaterialButton;
import com.selrano.descarga.videoplayer.R;

public final class FragmentPlaybackErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ImageButton errorBackButton;

  @Nullable
  public final TextView errorCode;

  @Nullable
  public final TextView errorFix;

  @Nullable
  public final MaterialButton errorQuit;

  @NonNull
  public final MaterialButton errorRetry;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout fragmentPlaybackError;

  @Nullable
  public final Guideline guideline3;

  private FragmentPlaybackErrorBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageButton errorBackButton, @Nullable TextView errorCode,
      @Nullable TextView errorFix, @Nullable MaterialButton errorQuit,
      @NonNull MaterialButton errorRetry, @NonNull TextView errorText,
      @NonNull ConstraintLayout fragmentPlaybackError, @Nullable Guideline guideline3) {
    this.rootView = rootView;
    this.errorBackButton = errorBackButton;
    this.errorCode = errorCode;
    this.errorFix = errorFix;
    this.errorQuit = errorQuit;
    this.errorRetry = errorRetry;
    this.errorText = errorText;
    this.fragmentPlaybackError = fragmentPlaybackError;
    this.guideline3 = guideline3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the returned view for bind. Attaching is done below only when
    // asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_playback_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackErrorBinding bind(@NonNull View rootView) {
    // Only the retry button and the error text are required; the other views may be absent
    int id;
    // id is reassigned for optional lookups too, but it only matters at a break, which happens
    // just for error_retry and error_text. When both are missing, error_retry is the one reported.
    missingId: {
      id = R.id.error_back_button;
      ImageButton errorBackButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.error_code;
      TextView errorCode = ViewBindings.findChildViewById(rootView, id);

      id = R.id.error_fix;
      TextView errorFix = ViewBindings.findChildViewById(rootView, id);

      id = R.id.error_quit;
      MaterialButton errorQuit = ViewBindings.findChildViewById(rootView, id);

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

      // The container field is the root itself, taken by cast rather than by lookup, so
      // fragmentPlaybackError and getRoot return the same object. A root of another type throws
      // ClassCastException here.
      ConstraintLayout fragmentPlaybackError = (ConstraintLayout) rootView;

      id = R.id.guideline3;
      // guideline3 is looked up after the required checks, so its absence never stops binding and
      // simply leaves the field null.
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);

      return new FragmentPlaybackErrorBinding((ConstraintLayout) rootView, errorBackButton,
          errorCode, errorFix, errorQuit, errorRetry, errorText, fragmentPlaybackError, guideline3
          );
    }
    // Only a missing error_retry or error_text can reach this line, and the message carries that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
