/*
 * Gives typed access to the update dialog layout: a ConstraintLayout root with an action button, a
 * logo image, and title and subtitle texts. inflate builds the tree and passes it to bind, which
 * looks up the four children in order and returns a populated instance, or throws naming the first
 * one absent.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrano.descarga.tv.R;

public final class FragmentUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view object as rootView, exposed under its own field name.
   */
  @NonNull
  public final ConstraintLayout fragmentPlaybackErrorsDialog;

  @NonNull
  public final MaterialButton updateAction;

  @NonNull
  public final AppCompatImageView updateLogo;

  @NonNull
  public final TextView updateTextSubtitle;

  @NonNull
  public final TextView updateTextTitle;

  private FragmentUpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentPlaybackErrorsDialog,
      @NonNull MaterialButton updateAction, @NonNull AppCompatImageView updateLogo,
      @NonNull TextView updateTextSubtitle, @NonNull TextView updateTextTitle) {
    this.rootView = rootView;
    this.fragmentPlaybackErrorsDialog = fragmentPlaybackErrorsDialog;
    this.updateAction = updateAction;
    this.updateLogo = updateLogo;
    this.updateTextSubtitle = updateTextSubtitle;
    this.updateTextTitle = updateTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind needs;
    // the parent only shapes layout parameters.
    View root = inflater.inflate(R.layout.fragment_update_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it.
    int id;
    missingId: {
      // Taken from the root by cast instead of a lookup, because the child search only looks below
      // the root; a root of any other type throws ClassCastException before any child is checked.
      ConstraintLayout fragmentPlaybackErrorsDialog = (ConstraintLayout) rootView;
      // From here each failed lookup leaves its own id in id, so the error names the first missing
      // view in this order.
      id = R.id.update_action;
      MaterialButton updateAction = ViewBindings.findChildViewById(rootView, id);
      if (updateAction == null) {
        break missingId;
      }

      id = R.id.update_logo;
      AppCompatImageView updateLogo = ViewBindings.findChildViewById(rootView, id);
      if (updateLogo == null) {
        break missingId;
      }

      id = R.id.update_text_subtitle;
      TextView updateTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTextSubtitle == null) {
        break missingId;
      }

      id = R.id.update_text_title;
      TextView updateTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTextTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as fragmentPlaybackErrorsDialog.
      return new FragmentUpdateDialogBinding((ConstraintLayout) rootView,
          fragmentPlaybackErrorsDialog, updateAction, updateLogo, updateTextSubtitle,
          updateTextTitle);
    }
    // Turns the id recorded at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
