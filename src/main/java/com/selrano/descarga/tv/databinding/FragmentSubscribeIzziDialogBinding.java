/*
 * Wraps a dialog layout holding a title, a description, a logo, a QR code image, three buttons and
 * a middle guideline. inflate loads the layout and hands the root to bind, which checks eight
 * child IDs in turn. The ninth reference, viewContainer, is not looked up but taken from the root,
 * so it and getRoot return the same object.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.tv.R;

/**
 * A view binding to interact with view elements in data binding layout
 */
public final class FragmentSubscribeIzziDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideMiddle;

  /**
   * Despite its name, the field is typed AppCompatButton. The view under login_textview must be a
   * button or a subclass, because the lookup result is cast on assignment and any other type
   * raises ClassCastException.
   */
  @NonNull
  public final AppCompatButton loginTextview;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final ShapeableImageView qrCode;

  @NonNull
  public final AppCompatButton subscribeGooglePlayButton;

  @NonNull
  public final AppCompatTextView textviewDescription;

  @NonNull
  public final AppCompatTextView textviewTitle;

  @NonNull
  public final ConstraintLayout viewContainer;

  private FragmentSubscribeIzziDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideMiddle, @NonNull AppCompatButton loginTextview,
      @NonNull ShapeableImageView logo, @NonNull AppCompatButton okButton,
      @NonNull ShapeableImageView qrCode, @NonNull AppCompatButton subscribeGooglePlayButton,
      @NonNull AppCompatTextView textviewDescription, @NonNull AppCompatTextView textviewTitle,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.guideMiddle = guideMiddle;
    this.loginTextview = loginTextview;
    this.logo = logo;
    this.okButton = okButton;
    this.qrCode = qrCode;
    this.subscribeGooglePlayButton = subscribeGooglePlayButton;
    this.textviewDescription = textviewDescription;
    this.textviewTitle = textviewTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeIzziDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only provides layout parameters during inflation. With attachToParent
   * true the root is added through parent.addView, so the parent must then be non-null.
   */
  @NonNull
  public static FragmentSubscribeIzziDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscribe_izzi_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeIzziDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, from guide_middle through textview_title, so after a break it
    // names the first absent ID in that order.
    int id;
    missingId: {
      id = R.id.guide_middle;
      Guideline guideMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guideMiddle == null) {
        break missingId;
      }

      id = R.id.login_textview;
      AppCompatButton loginTextview = ViewBindings.findChildViewById(rootView, id);
      if (loginTextview == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ok_button;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Example: a layout that has every earlier ID but lacks qr_code breaks here, and the later
      // button and text lookups never run.
      id = R.id.qr_code;
      ShapeableImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.subscribe_google_play_button;
      AppCompatButton subscribeGooglePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeGooglePlayButton == null) {
        break missingId;
      }

      id = R.id.textview_description;
      AppCompatTextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_title;
      AppCompatTextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // No lookup is made because findChildViewById would not match the root anyway. This cast
      // raises ClassCastException when the root is not a ConstraintLayout, before the identical
      // cast in the return.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new FragmentSubscribeIzziDialogBinding((ConstraintLayout) rootView, guideMiddle,
          loginTextview, logo, okButton, qrCode, subscribeGooglePlayButton, textviewDescription,
          textviewTitle, viewContainer);
    }
    // Only reachable by break. The message joins the fixed prefix with the full resource name of
    // the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
