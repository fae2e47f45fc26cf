/*
 * Binds lb_list_row, a FrameLayout root holding a horizontal grid for the row's content and a
 * background image. inflate passes the new tree to bind. bind requires both children by id and
 * throws naming the first one absent, so a built instance always has both fields set.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.tv.R;

public final class LbListRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorizontalGridView rowContent;

  @NonNull
  public final ShapeableImageView rowContentBgImage;

  private LbListRowBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalGridView rowContent, @NonNull ShapeableImageView rowContentBgImage) {
    this.rootView = rootView;
    this.rowContent = rowContent;
    this.rowContentBgImage = rowContentBgImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached; the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only lends layout params. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.lb_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbListRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The grid is searched first, so a layout missing both children reports row_content, since id
    // still holds that value at the break.
    missingId: {
      id = R.id.row_content;
      HorizontalGridView rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }

      id = R.id.row_content_bg_image;
      ShapeableImageView rowContentBgImage = ViewBindings.findChildViewById(rootView, id);
      if (rowContentBgImage == null) {
        break missingId;
      }

      // Casts the root unchecked; a non-FrameLayout root throws ClassCastException.
      return new LbListRowBinding((FrameLayout) rootView, rowContent, rowContentBgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
