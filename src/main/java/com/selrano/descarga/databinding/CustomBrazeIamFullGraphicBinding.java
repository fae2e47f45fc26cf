/*
 * Wraps the custom_braze_iam_full_graphic layout in an object holding typed, non-null references
 * to its image, frame, close button and single- and dual-button rows. It follows the same path as
 * CustomBrazeIamFullBinding: inflate creates the tree and hands it to bind, which casts the root
 * to CustomInAppMessageFullView, checks each required child in a fixed order and throws on the
 * first one absent. Unlike that class it requires no header text, message, scroll view, text
 * layouts, content parents or guideline, so this layout may leave them out while sharing the same
 * root type and child ids.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braze.ui.inappmessage.views.InAppMessageButton;
import com.braze.ui.inappmessage.views.InAppMessageImageView;
import com.selrano.descarga.R;
import com.selrano.descarga.braze.CustomInAppMessageFullView;

/**
 * As in the text variant, rootView and customBrazeIamFull refer to the same object once bind has
 * built the instance.
 */
public final class CustomBrazeIamFullGraphicBinding implements ViewBinding {
  @NonNull
  private final CustomInAppMessageFullView rootView;

  @NonNull
  public final CustomInAppMessageFullView customBrazeIamFull;

  @NonNull
  public final RelativeLayout customBrazeInappmessageFull;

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
  public final InAppMessageImageView customBrazeInappmessageFullImageview;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private CustomBrazeIamFullGraphicBinding(@NonNull CustomInAppMessageFullView rootView,
      @NonNull CustomInAppMessageFullView customBrazeIamFull,
      @NonNull RelativeLayout customBrazeInappmessageFull,
      @NonNull InAppMessageButton customBrazeInappmessageFullButtonDualOne,
      @NonNull InAppMessageButton customBrazeInappmessageFullButtonDualTwo,
      @NonNull LinearLayout customBrazeInappmessageFullButtonLayoutDual,
      @NonNull LinearLayout customBrazeInappmessageFullButtonLayoutSingle,
      @NonNull InAppMessageButton customBrazeInappmessageFullButtonSingleOne,
      @NonNull ImageButton customBrazeInappmessageFullCloseButton,
      @NonNull RelativeLayout customBrazeInappmessageFullFrame,
      @NonNull InAppMessageImageView customBrazeInappmessageFullImageview) {
    this.rootView = rootView;
    this.customBrazeIamFull = customBrazeIamFull;
    this.customBrazeInappmessageFull = customBrazeInappmessageFull;
    this.customBrazeInappmessageFullButtonDualOne = customBrazeInappmessageFullButtonDualOne;
    this.customBrazeInappmessageFullButtonDualTwo = customBrazeInappmessageFullButtonDualTwo;
    this.customBrazeInappmessageFullButtonLayoutDual = customBrazeInappmessageFullButtonLayoutDual;
    this.customBrazeInappmessageFullButtonLayoutSingle = customBrazeInappmessageFullButtonLayoutSingle;
    this.customBrazeInappmessageFullButtonSingleOne = customBrazeInappmessageFullButtonSingleOne;
    this.customBrazeInappmessageFullCloseButton = customBrazeInappmessageFullCloseButton;
    this.customBrazeInappmessageFullFrame = customBrazeInappmessageFullFrame;
    this.customBrazeInappmessageFullImageview = customBrazeInappmessageFullImageview;
  }

  /**
   * Returns the typed root, which satisfies ViewBinding through a covariant return type.
   */
  @Override
  @NonNull
  public CustomInAppMessageFullView getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived LayoutParams; the caller adds it wherever
   * needed.
   */
  @NonNull
  public static CustomBrazeIamFullGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBrazeIamFullGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that root is the layout's own top view; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.custom_braze_iam_full_graphic, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CustomInAppMessageFullView, or the first cast throws ClassCastException
   * before any child is checked.
   */
  @NonNull
  public static CustomBrazeIamFullGraphicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as customBrazeIamFull, so it is never looked up and never reported
      // missing.
      CustomInAppMessageFullView customBrazeIamFull = (CustomInAppMessageFullView) rootView;

      id = R.id.custom_braze_inappmessage_full;
      // Only views below the root are searched, so the root's own id does not satisfy a lookup.
      RelativeLayout customBrazeInappmessageFull = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageFull == null) {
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

      // Both button rows must be present, since bind requires the single-button and dual-button
      // layouts alike.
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

      // Example: a layout with every earlier view but no image view breaks out here with id still
      // set to R.id.custom_braze_inappmessage_full_imageview, and that name appears in the error.
      id = R.id.custom_braze_inappmessage_full_imageview;
      InAppMessageImageView customBrazeInappmessageFullImageview = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageFullImageview == null) {
        break missingId;
      }

      // Reached only once all lookups succeed; the repeated cast gives rootView and
      // customBrazeIamFull the same object.
      return new CustomBrazeIamFullGraphicBinding((CustomInAppMessageFullView) rootView,
          customBrazeIamFull, customBrazeInappmessageFull, customBrazeInappmessageFullButtonDualOne,
          customBrazeInappmessageFullButtonDualTwo, customBrazeInappmessageFullButtonLayoutDual,
          customBrazeInappmessageFullButtonLayoutSingle, customBrazeInappmessageFullButtonSingleOne,
          customBrazeInappmessageFullCloseButton, customBrazeInappmessageFullFrame,
          customBrazeInappmessageFullImageview);
    }
    // Converts the id into its package:type/entry name for the message; an id with no resource
    // name raises Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so recovering from an incomplete
    // layout means catching that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
