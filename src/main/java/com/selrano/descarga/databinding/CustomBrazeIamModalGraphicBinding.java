/*
 * Binds the custom_braze_iam_modal_graphic layout, a modal with an image area, a close button and
 * single or dual buttons, but no header, message, icon or scroll view fields. inflate always
 * passes the new root to bind. bind looks up ten required children by resource ID and builds the
 * binding only if all are present; the first missing ID stops it with an exception naming that ID.
 * The root, a CustomInAppMessageModalView, is exposed both through getRoot and as
 * customBrazeInappmessageModalContainer.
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
import com.selrano.descarga.braze.CustomInAppMessageModalView;

public final class CustomBrazeIamModalGraphicBinding implements ViewBinding {
  @NonNull
  private final CustomInAppMessageModalView rootView;

  /**
   * Typed as a RelativeLayout here, while the text modal binding types the view with this ID as
   * InAppMessageBoundedLayout. Code shared between the two bindings cannot rely on either type.
   */
  @NonNull
  public final RelativeLayout customBrazeInappmessageModal;

  @NonNull
  public final InAppMessageButton customBrazeInappmessageModalButtonDualOne;

  @NonNull
  public final InAppMessageButton customBrazeInappmessageModalButtonDualTwo;

  /**
   * A LinearLayout in this layout, whereas the text modal binding uses a ConstraintLayout for the
   * same ID. The layout-param type of its children differs accordingly.
   */
  @NonNull
  public final LinearLayout customBrazeInappmessageModalButtonLayoutDual;

  @NonNull
  public final LinearLayout customBrazeInappmessageModalButtonLayoutSingle;

  @NonNull
  public final InAppMessageButton customBrazeInappmessageModalButtonSingleOne;

  @NonNull
  public final ImageButton customBrazeInappmessageModalCloseButton;

  /**
   * Not a looked-up child: bind casts the root itself into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final CustomInAppMessageModalView customBrazeInappmessageModalContainer;

  @NonNull
  public final RelativeLayout customBrazeInappmessageModalFrame;

  /**
   * A required child like the others; if the layout lacks this ID, bind fails even though every
   * button and image was found.
   */
  @NonNull
  public final RelativeLayout customBrazeInappmessageModalGraphicBound;

  @NonNull
  public final InAppMessageImageView customBrazeInappmessageModalImageview;

  /**
   * Private; bind is its only caller and passes it only views that were found.
   */
  private CustomBrazeIamModalGraphicBinding(@NonNull CustomInAppMessageModalView rootView,
      @NonNull RelativeLayout customBrazeInappmessageModal,
      @NonNull InAppMessageButton customBrazeInappmessageModalButtonDualOne,
      @NonNull InAppMessageButton customBrazeInappmessageModalButtonDualTwo,
      @NonNull LinearLayout customBrazeInappmessageModalButtonLayoutDual,
      @NonNull LinearLayout customBrazeInappmessageModalButtonLayoutSingle,
      @NonNull InAppMessageButton customBrazeInappmessageModalButtonSingleOne,
      @NonNull ImageButton customBrazeInappmessageModalCloseButton,
      @NonNull CustomInAppMessageModalView customBrazeInappmessageModalContainer,
      @NonNull RelativeLayout customBrazeInappmessageModalFrame,
      @NonNull RelativeLayout customBrazeInappmessageModalGraphicBound,
      @NonNull InAppMessageImageView customBrazeInappmessageModalImageview) {
    this.rootView = rootView;
    this.customBrazeInappmessageModal = customBrazeInappmessageModal;
    this.customBrazeInappmessageModalButtonDualOne = customBrazeInappmessageModalButtonDualOne;
    this.customBrazeInappmessageModalButtonDualTwo = customBrazeInappmessageModalButtonDualTwo;
    this.customBrazeInappmessageModalButtonLayoutDual = customBrazeInappmessageModalButtonLayoutDual;
    this.customBrazeInappmessageModalButtonLayoutSingle = customBrazeInappmessageModalButtonLayoutSingle;
    this.customBrazeInappmessageModalButtonSingleOne = customBrazeInappmessageModalButtonSingleOne;
    this.customBrazeInappmessageModalCloseButton = customBrazeInappmessageModalCloseButton;
    this.customBrazeInappmessageModalContainer = customBrazeInappmessageModalContainer;
    this.customBrazeInappmessageModalFrame = customBrazeInappmessageModalFrame;
    this.customBrazeInappmessageModalGraphicBound = customBrazeInappmessageModalGraphicBound;
    this.customBrazeInappmessageModalImageview = customBrazeInappmessageModalImageview;
  }

  /**
   * Narrows the return type to CustomInAppMessageModalView so callers need no cast.
   */
  @Override
  @NonNull
  public CustomInAppMessageModalView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBrazeIamModalGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout params unresolved, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBrazeIamModalGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so bind receives the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.custom_braze_iam_modal_graphic, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBrazeIamModalGraphicBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path after the block names the one that
    // failed.
    int id;
    // Any failed lookup breaks to the shared throw below; success leaves through the return at the
    // end of the block.
    missingId: {
      id = R.id.custom_braze_inappmessage_modal;
      RelativeLayout customBrazeInappmessageModal = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModal == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_modal_button_dual_one;
      InAppMessageButton customBrazeInappmessageModalButtonDualOne = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModalButtonDualOne == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_modal_button_dual_two;
      InAppMessageButton customBrazeInappmessageModalButtonDualTwo = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModalButtonDualTwo == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_modal_button_layout_dual;
      LinearLayout customBrazeInappmessageModalButtonLayoutDual = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModalButtonLayoutDual == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_modal_button_layout_single;
      LinearLayout customBrazeInappmessageModalButtonLayoutSingle = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModalButtonLayoutSingle == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_modal_button_single_one;
      InAppMessageButton customBrazeInappmessageModalButtonSingleOne = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModalButtonSingleOne == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_modal_close_button;
      ImageButton customBrazeInappmessageModalCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModalCloseButton == null) {
        break missingId;
      }

      // The root is cast only after the first seven lookups succeed. A root of the wrong type that
      // also lacks one of those children therefore reports the missing ID, not a
      // ClassCastException.
      CustomInAppMessageModalView customBrazeInappmessageModalContainer = (CustomInAppMessageModalView) rootView;

      id = R.id.custom_braze_inappmessage_modal_frame;
      RelativeLayout customBrazeInappmessageModalFrame = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModalFrame == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_modal_graphic_bound;
      RelativeLayout customBrazeInappmessageModalGraphicBound = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModalGraphicBound == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_modal_imageview;
      InAppMessageImageView customBrazeInappmessageModalImageview = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModalImageview == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root reaches the constructor twice, once
      // as rootView and once as the container field.
      return new CustomBrazeIamModalGraphicBinding((CustomInAppMessageModalView) rootView,
          customBrazeInappmessageModal, customBrazeInappmessageModalButtonDualOne,
          customBrazeInappmessageModalButtonDualTwo, customBrazeInappmessageModalButtonLayoutDual,
          customBrazeInappmessageModalButtonLayoutSingle,
          customBrazeInappmessageModalButtonSingleOne, customBrazeInappmessageModalCloseButton,
          customBrazeInappmessageModalContainer, customBrazeInappmessageModalFrame,
          customBrazeInappmessageModalGraphicBound, customBrazeInappmessageModalImageview);
    }
    // Converts the numeric ID into its full resource name, such as one ending in
    // id/custom_braze_inappmessage_modal_graphic_bound when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
