/*
 * Binds the up_next_controls layout, with an up-next label, a card container, an image and an info
 * text view, to non-null fields. SkipControlsBinding.bind applies it to its included
 * up_next_layout view, and inflate builds it standalone. bind requires all four children, and it
 * uses the root itself as the upNextContainer field.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.videoplayer.R;

public final class UpNextControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView upNext;

  @NonNull
  public final MaterialCardView upNextCardContainer;

  /**
   * Not a child lookup. bind assigns the cast root, so this field and rootView are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout upNextContainer;

  @NonNull
  public final ShapeableImageView upNextImage;

  @NonNull
  public final AppCompatTextView upNextInfoContainer;

  private UpNextControlsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView upNext,
      @NonNull MaterialCardView upNextCardContainer,
      @NonNull ConstraintLayout upNextContainer, @NonNull ShapeableImageView upNextImage,
      @NonNull AppCompatTextView upNextInfoContainer) {
    this.rootView = rootView;
    this.upNext = upNext;
    this.upNextCardContainer = upNextCardContainer;
    this.upNextContainer = upNextContainer;
    this.upNextImage = upNextImage;
    this.upNextInfoContainer = upNextInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpNextControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpNextControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.up_next_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpNextControlsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.up_next;
      // findChildViewById returns its result typed to this variable. A view with this id that is
      // not an AppCompatTextView fails here with ClassCastException instead of the missing-view
      // message.
      AppCompatTextView upNext = ViewBindings.findChildViewById(rootView, id);
      if (upNext == null) {
        break missingId;
      }

      id = R.id.up_next_card_container;
      MaterialCardView upNextCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (upNextCardContainer == null) {
        break missingId;
      }

      // A cast of the root, with no lookup. A root of the wrong type stops bind with
      // ClassCastException, even though the later children are not yet checked.
      ConstraintLayout upNextContainer = (ConstraintLayout) rootView;

      id = R.id.up_next_image;
      ShapeableImageView upNextImage = ViewBindings.findChildViewById(rootView, id);
      if (upNextImage == null) {
        break missingId;
      }

      id = R.id.up_next_info_container;
      AppCompatTextView upNextInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (upNextInfoContainer == null) {
        break missingId;
      }

      return new UpNextControlsBinding((ConstraintLayout) rootView, upNext, upNextCardContainer,
          upNextContainer, upNextImage, upNextInfoContainer);
    }
    // When this runs inside SkipControlsBinding.bind, rootView is the included view. The message
    // then names a child missing from that include, not from skip_controls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
