/*
 * Wraps the custom_braze_iam_full layout in an object holding typed, non-null references to its
 * views, so callers reach the header text, message, image, close button and both button rows
 * without repeated lookups. Either inflate overload creates the view tree and passes it to bind,
 * which can also be called on a tree inflated elsewhere. bind casts the root to
 * CustomInAppMessageFullView, then looks up each required child by id in a fixed order and throws
 * on the first one absent, so a returned instance has every field set. All fields are final, so
 * one instance stays tied to the one view tree it was bound to.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braze.ui.inappmessage.views.InAppMessageButton;
import com.braze.ui.inappmessage.views.InAppMessageImageView;
import com.selrano.descarga.R;
import com.selrano.descarga.braze.CustomInAppMessageFullView;

/**
 * Holds the root view twice, privately as rootView for getRoot and publicly as customBrazeIamFull;
 * after bind both fields refer to the same object.
 */
public final class CustomBrazeIamFullBinding implements ViewBinding {
  @NonNull
  private final CustomInAppMessageFullView rootView;

  @NonNull
  public final CustomInAppMessageFullView customBrazeIamFull;

  @NonNull
  public final RelativeLayout customBrazeInappmessageFull;

  @NonNull
  public final ConstraintLayout customBrazeInappmessageFullAllContentParent;

  @NonNull
  public final InAppMessageButton customBrazeInappmessageFullButtonDualOne;

  @NonNull
  public final InAppMessageButton customBrazeInappmessageFullButtonDualTwo;

  @NonNull
  public final LinearLayout customBrazeInappmessageFullButtonLayoutDual;

  @NonNull
  public final LinearLayout customBrazeInappmessageFullButtonLayoutSingle;

  @NonNull
  public final InAppMessageButton customBrazeInappmessageFullButtonSingleOne;

  @NonNull
  public final ImageButton customBrazeInappmessageFullCloseButton;

  @NonNull
  public final RelativeLayout customBrazeInappmessageFullFrame;

  @NonNull
  public final TextView customBrazeInappmessageFullHeaderText;

  @NonNull
  public final InAppMessageImageView customBrazeInappmessageFullImageview;

  @NonNull
  public final TextView customBrazeInappmessageFullMessage;

  @NonNull
  public final ScrollView customBrazeInappmessageFullScrollview;

  @NonNull
  public final ConstraintLayout customBrazeInappmessageFullTextAndButtonContentParent;

  @NonNull
  public final LinearLayout customBrazeInappmessageFullTextLayout;

  /**
   * A Guideline draws nothing and only serves as an anchor for ConstraintLayout constraints, yet
   * bind still treats it as required and fails if it is absent.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the constructor just stores them.
   */
  private CustomBrazeIamFullBinding(@NonNull CustomInAppMessageFullView rootView,
      @NonNull CustomInAppMessageFullView customBrazeIamFull,
      @NonNull RelativeLayout customBrazeInappmessageFull,
      @NonNull ConstraintLayout customBrazeInappmessageFullAllContentParent,
      @NonNull InAppMessageButton customBrazeInappmessageFullButtonDualOne,
      @NonNull InAppMessageButton customBrazeInappmessageFullButtonDualTwo,
      @NonNull LinearLayout customBrazeInappmessageFullButtonLayoutDual,
      @NonNull LinearLayout customBrazeInappmessageFullButtonLayoutSingle,
      @NonNull InAppMessageButton customBrazeInappmessageFullButtonSingleOne,
      @NonNull ImageButton customBrazeInappmessageFullCloseButton,
      @NonNull RelativeLayout customBrazeInappmessageFullFrame,
      @NonNull TextView customBrazeInappmessageFullHeaderText,
      @NonNull InAppMessageImageView customBrazeInappmessageFullImageview,
      @NonNull TextView customBrazeInappmessageFullMessage,
      @NonNull ScrollView customBrazeInappmessageFullScrollview,
      @NonNull ConstraintLayout customBrazeInappmessageFullTextAndButtonContentParent,
      @NonNull LinearLayout customBrazeInappmessageFullTextLayout, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.customBrazeIamFull = customBrazeIamFull;
    this.customBrazeInappmessageFull = customBrazeInappmessageFull;
    this.customBrazeInappmessageFullAllContentParent = customBrazeInappmessageFullAllContentParent;
    this.customBrazeInappmessageFullButtonDualOne = customBrazeInappmessageFullButtonDualOne;
    this.customBrazeInappmessageFullButtonDualTwo = customBrazeInappmessageFullButtonDualTwo;
    this.customBrazeInappmessageFullButtonLayoutDual = customBrazeInappmessageFullButtonLayoutDual;
    this.customBrazeInappmessageFullButtonLayoutSingle = customBrazeInappmessageFullButtonLayoutSingle;
    this.customBrazeInappmessageFullButtonSingleOne = customBrazeInappmessageFullButtonSingleOne;
    this.customBrazeInappmessageFullCloseButton = customBrazeInappmessageFullCloseButton;
    this.customBrazeInappmessageFullFrame = customBrazeInappmessageFullFrame;
    this.customBrazeInappmessageFullHeaderText = customBrazeInappmessageFullHeaderText;
    this.customBrazeInappmessageFullImageview = customBrazeInappmessageFullImageview;
    this.customBrazeInappmessageFullMessage = customBrazeInappmessageFullMessage;
    this.customBrazeInappmessageFullScrollview = customBrazeInappmessageFullScrollview;
    this.customBrazeInappmessageFullTextAndButtonContentParent = customBrazeInappmessageFullTextAndButtonContentParent;
    this.customBrazeInappmessageFullTextLayout = customBrazeInappmessageFullTextLayout;
    this.guideline = guideline;
  }

  /**
   * Returns the typed root instead of a plain View, which satisfies ViewBinding because Java
   * allows covariant return types.
   */
  @Override
  @NonNull
  public CustomInAppMessageFullView getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root that need a parent's LayoutParams are not
   * applied, and the root stays detached for the caller to add.
   */
  @NonNull
  public static CustomBrazeIamFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBrazeIamFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build LayoutParams for the root; attaching is always
    // false here because inflating with true would return the parent rather than the layout's own
    // top view.
    View root = inflater.inflate(R.layout.custom_braze_iam_full, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts only a tree whose root is a CustomInAppMessageFullView; any other root type ends in a
   * ClassCastException at the first cast, before any lookup.
   */
  @NonNull
  public static CustomBrazeIamFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is itself the customBrazeIamFull view, so it needs no lookup and can never be the
      // one reported missing.
      CustomInAppMessageFullView customBrazeIamFull = (CustomInAppMessageFullView) rootView;

      id = R.id.custom_braze_inappmessage_full;
      // findChildViewById searches only the views below the root, so an id carried by the root
      // alone would not be found.
      RelativeLayout customBrazeInappmessageFull = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageFull == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_full_all_content_parent;
      ConstraintLayout customBrazeInappmessageFullAllContentParent = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageFullAllContentParent == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_full_button_dual_one;
      InAppMessageButton customBrazeInappmessageFullButtonDualOne = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageFullButtonDualOne == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_full_button_dual_two;
      InAppMessageButton customBrazeInappmessageFullButtonDualTwo = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageFullButtonDualTwo == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_full_button_layout_dual;
      LinearLayout customBrazeInappmessageFullButtonLayoutDual = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageFullButtonLayoutDual == null) {
        break missingId;
      }

      // The single-button row and the dual-button row are both required; bind does not choose
      // between them, so the layout must contain both.
      id = R.id.custom_braze_inappmessage_full_button_layout_single;
      LinearLayout customBrazeInappmessageFullButtonLayoutSingle = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageFullButtonLayoutSingle == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_full_button_single_one;
      InAppMessageButton customBrazeInappmessageFullButtonSingleOne = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageFullButtonSingleOne == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_full_close_button;
      ImageButton customBrazeInappmessageFullCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageFullCloseButton == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_full_frame;
      RelativeLayout customBrazeInappmessageFullFrame = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageFullFrame == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_full_header_text;
      TextView customBrazeInappmessageFullHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageFullHeaderText == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_full_imageview;
      InAppMessageImageView customBrazeInappmessageFullImageview = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageFullImageview == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_full_message;
      TextView customBrazeInappmessageFullMessage = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageFullMessage == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_full_scrollview;
      ScrollView customBrazeInappmessageFullScrollview = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageFullScrollview == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_full_text_and_button_content_parent;
      ConstraintLayout customBrazeInappmessageFullTextAndButtonContentParent = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageFullTextAndButtonContentParent == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_full_text_layout;
      LinearLayout customBrazeInappmessageFullTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageFullTextLayout == null) {
        break missingId;
      }

      // Example: a layout lacking only this guideline passes every earlier check, leaves id set to
      // R.id.guideline and breaks out, so the error ends with a name of the form
      // package:id/guideline.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the second cast repeats the first, so rootView
      // and customBrazeIamFull receive the same object.
      return new CustomBrazeIamFullBinding((CustomInAppMessageFullView) rootView, customBrazeIamFull,
          customBrazeInappmessageFull, customBrazeInappmessageFullAllContentParent,
          customBrazeInappmessageFullButtonDualOne, customBrazeInappmessageFullButtonDualTwo,
          customBrazeInappmessageFullButtonLayoutDual,
          customBrazeInappmessageFullButtonLayoutSingle,
          customBrazeInappmessageFullButtonSingleOne, customBrazeInappmessageFullCloseButton,
          customBrazeInappmessageFullFrame, customBrazeInappmessageFullHeaderText,
          customBrazeInappmessageFullImageview, customBrazeInappmessageFullMessage,
          customBrazeInappmessageFullScrollview,
          customBrazeInappmessageFullTextAndButtonContentParent,
          customBrazeInappmessageFullTextLayout, guideline);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name; it throws
    // Resources.NotFoundException instead if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than an inflation error, so code that
    // wants to recover from an incomplete layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
