/*
 * Binds a single row of the captions dialog list: a FrameLayout root holding the captionsName text
 * view. bind throws a NullPointerException naming captions_name when that child is missing.
 * Otherwise it wraps the root and the label.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.videoplayer.R;

public final class CaptionsDialogItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child this row binding tracks, and always non-null once bind returns.
   */
  @NonNull
  public final TextView captionsName;

  private CaptionsDialogItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView captionsName) {
    this.rootView = rootView;
    this.captionsName = captionsName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionsDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionsDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the row's own root, not the parent, is what bind receives. When
    // attachToParent is true, addView attaches the row before binding.
    View root = inflater.inflate(R.layout.captions_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionsDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required lookup. If it fails, id is left as R.id.captions_name, which the
      // exception message then reports.
      id = R.id.captions_name;
      TextView captionsName = ViewBindings.findChildViewById(rootView, id);
      if (captionsName == null) {
        break missingId;
      }

      // The cast requires the row root to be a FrameLayout; any other root type throws a
      // ClassCastException.
      return new CaptionsDialogItemBinding((FrameLayout) rootView, captionsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
