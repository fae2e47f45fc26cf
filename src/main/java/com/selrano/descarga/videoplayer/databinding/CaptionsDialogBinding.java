/*
 * Binds the captions dialog layout: a close button, titles for the audio and captions sections,
 * two list areas, and optional separators, guideline, container and page name. bind requires
 * audioTitle, ccTitle, closeIcon and both list views, and checks them in layout order. If any of
 * them is missing, it throws a NullPointerException with the first missing id. The remaining
 * fields stay null when their views are absent.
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

public final class CaptionsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioTitle;

  /**
   * Null when the layout has no cc_page_name, unlike ccTitle, whose absence makes bind throw.
   */
  @Nullable
  public final TextView ccPageName;

  @NonNull
  public final TextView ccTitle;

  @NonNull
  public final ImageButton closeIcon;

  @Nullable
  public final View container;

  /**
   * Null when the layout has no guideline child, so any code that reads it must guard against
   * null.
   */
  @Nullable
  public final Guideline guideline;

  /**
   * Declared as a plain View, so callers that need a list type must cast it themselves. The same
   * applies to recyclerViewCc.
   */
  @NonNull
  public final View recyclerViewAudio;

  @NonNull
  public final View recyclerViewCc;

  @Nullable
  public final View separator;

  @Nullable
  public final View separatorAudio;

  @Nullable
  public final View separatorCc;

  private CaptionsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView audioTitle,
      @Nullable TextView ccPageName, @NonNull TextView ccTitle, @NonNull ImageButton closeIcon,
      @Nullable View container, @Nullable Guideline guideline, @NonNull View recyclerViewAudio,
      @NonNull View recyclerViewCc, @Nullable View separator, @Nullable View separatorAudio,
      @Nullable View separatorCc) {
    this.rootView = rootView;
    this.audioTitle = audioTitle;
    this.ccPageName = ccPageName;
    this.ccTitle = ccTitle;
    this.closeIcon = closeIcon;
    this.container = container;
    this.guideline = guideline;
    this.recyclerViewAudio = recyclerViewAudio;
    this.recyclerViewCc = recyclerViewCc;
    this.separator = separator;
    this.separatorAudio = separatorAudio;
    this.separatorCc = separatorCc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the dialog's own root. When attachToParent is
    // true, addView attaches that root to parent first.
    View root = inflater.inflate(R.layout.captions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in this order, so when several required views are missing, the error names
      // the earliest one. For example, audio_title is reported before close_icon.
      id = R.id.audio_title;
      TextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.cc_page_name;
      TextView ccPageName = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cc_title;
      TextView ccTitle = ViewBindings.findChildViewById(rootView, id);
      if (ccTitle == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageButton closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Optional lookups such as container still overwrite id. This has no effect on the error,
      // because no break follows them.
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.recycler_view_audio;
      View recyclerViewAudio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAudio == null) {
        break missingId;
      }

      id = R.id.recycler_view_cc;
      View recyclerViewCc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCc == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);

      id = R.id.separator_audio;
      View separatorAudio = ViewBindings.findChildViewById(rootView, id);

      id = R.id.separator_cc;
      View separatorCc = ViewBindings.findChildViewById(rootView, id);

      // The root is cast to ConstraintLayout here. A dialog layout with another root type throws a
      // ClassCastException, but only after all lookups have succeeded.
      return new CaptionsDialogBinding((ConstraintLayout) rootView, audioTitle, ccPageName, ccTitle,
          closeIcon, container, guideline, recyclerViewAudio, recyclerViewCc, separator,
          separatorAudio, separatorCc);
    }
    // getResourceName converts the failing id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
