/*
 * Holds typed references to the views of the custom_braze_iam_modal layout, whose root must be a
 * CustomInAppMessageModalView. Callers get an instance in one of two ways: through the inflate
 * overloads, which always end in bind, or by passing an already inflated root straight to bind.
 * bind resolves sixteen required children by resource ID in a fixed order and builds the binding
 * only when every one is found. The first absent ID stops the process with an exception that names
 * it. All fields are final, so a binding stays tied to the one hierarchy it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braze.ui.inappmessage.views.InAppMessageBoundedLayout;
import com.braze.ui.inappmessage.views.InAppMessageButton;
import com.braze.ui.inappmessage.views.InAppMessageImageView;
import com.selrano.descarga.R;
import com.selrano.descarga.braze.CustomInAppMessageModalView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing which
 * layout it came from.
 */
public final class CustomBrazeIamModalBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as customBrazeIamModal because bind stores one cast
   * reference in both.
   */
  @NonNull
  private final CustomInAppMessageModalView rootView;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it aliases rootView.
   */
  @NonNull
  public final CustomInAppMessageModalView customBrazeIamModal;

  /**
   * findChildViewById is generic, so the assignment in bind casts to this declared type. If the
   * layout puts a different view class at this ID, bind throws a ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final InAppMessageBoundedLayout customBrazeInappmessageModal;

  @NonNull
  public final InAppMessageButton customBrazeInappmessageModalButtonDualOne;

  @NonNull
  public final InAppMessageButton customBrazeInappmessageModalButtonDualTwo;

  /**
   * Typed as a ConstraintLayout, unlike the LinearLayout that holds the single button. Children
   * placed in it therefore take ConstraintLayout layout params.
   */
  @NonNull
  public final ConstraintLayout customBrazeInappmessageModalButtonLayoutDual;

  @NonNull
  public final LinearLayout customBrazeInappmessageModalButtonLayoutSingle;

  @NonNull
  public final InAppMessageButton customBrazeInappmessageModalButtonSingleOne;

  @NonNull
  public final ImageButton customBrazeInappmessageModalCloseButton;

  @NonNull
  public final RelativeLayout customBrazeInappmessageModalFrame;

  @NonNull
  public final TextView customBrazeInappmessageModalHeaderText;

  /**
   * Declared as a TextView rather than an image view, so whatever shows here is set through
   * TextView APIs.
   */
  @NonNull
  public final TextView customBrazeInappmessageModalIcon;

  @NonNull
  public final RelativeLayout customBrazeInappmessageModalImageLayout;

  @NonNull
  public final InAppMessageImageView customBrazeInappmessageModalImageview;

  @NonNull
  public final TextView customBrazeInappmessageModalMessage;

  @NonNull
  public final ScrollView customBrazeInappmessageModalScrollview;

  @NonNull
  public final LinearLayout customBrazeInappmessageModalTextAndButtonLayout;

  @NonNull
  public final LinearLayout customBrazeInappmessageModalTextLayout;

  /**
   * Private, so instances come only from bind. Each argument is stored unchanged and none is
   * checked here, because bind has already rejected any missing view before calling.
   */
  private CustomBrazeIamModalBinding(@NonNull CustomInAppMessageModalView rootView,
      @NonNull CustomInAppMessageModalView customBrazeIamModal,
      @NonNull InAppMessageBoundedLayout customBrazeInappmessageModal,
      @NonNull InAppMessageButton customBrazeInappmessageModalButtonDualOne,
      @NonNull InAppMessageButton customBrazeInappmessageModalButtonDualTwo,
      @NonNull ConstraintLayout customBrazeInappmessageModalButtonLayoutDual,
      @NonNull LinearLayout customBrazeInappmessageModalButtonLayoutSingle,
      @NonNull InAppMessageButton customBrazeInappmessageModalButtonSingleOne,
      @NonNull ImageButton customBrazeInappmessageModalCloseButton,
      @NonNull RelativeLayout customBrazeInappmessageModalFrame,
      @NonNull TextView customBrazeInappmessageModalHeaderText,
      @NonNull TextView customBrazeInappmessageModalIcon,
      @NonNull RelativeLayout customBrazeInappmessageModalImageLayout,
      @NonNull InAppMessageImageView customBrazeInappmessageModalImageview,
      @NonNull TextView customBrazeInappmessageModalMessage,
      @NonNull ScrollView customBrazeInappmessageModalScrollview,
      @NonNull LinearLayout customBrazeInappmessageModalTextAndButtonLayout,
      @NonNull LinearLayout customBrazeInappmessageModalTextLayout) {
    this.rootView = rootView;
    this.customBrazeIamModal = customBrazeIamModal;
    this.customBrazeInappmessageModal = customBrazeInappmessageModal;
    this.customBrazeInappmessageModalButtonDualOne = customBrazeInappmessageModalButtonDualOne;
    this.customBrazeInappmessageModalButtonDualTwo = customBrazeInappmessageModalButtonDualTwo;
    this.customBrazeInappmessageModalButtonLayoutDual = customBrazeInappmessageModalButtonLayoutDual;
    this.customBrazeInappmessageModalButtonLayoutSingle = customBrazeInappmessageModalButtonLayoutSingle;
    this.customBrazeInappmessageModalButtonSingleOne = customBrazeInappmessageModalButtonSingleOne;
    this.customBrazeInappmessageModalCloseButton = customBrazeInappmessageModalCloseButton;
    this.customBrazeInappmessageModalFrame = customBrazeInappmessageModalFrame;
    this.customBrazeInappmessageModalHeaderText = customBrazeInappmessageModalHeaderText;
    this.customBrazeInappmessageModalIcon = customBrazeInappmessageModalIcon;
    this.customBrazeInappmessageModalImageLayout = customBrazeInappmessageModalImageLayout;
    this.customBrazeInappmessageModalImageview = customBrazeInappmessageModalImageview;
    this.customBrazeInappmessageModalMessage = customBrazeInappmessageModalMessage;
    this.customBrazeInappmessageModalScrollview = customBrazeInappmessageModalScrollview;
    this.customBrazeInappmessageModalTextAndButtonLayout = customBrazeInappmessageModalTextAndButtonLayout;
    this.customBrazeInappmessageModalTextLayout = customBrazeInappmessageModalTextLayout;
  }

  /**
   * Narrows the ViewBinding return type to CustomInAppMessageModalView, so callers get the custom
   * view without casting.
   */
  @Override
  @NonNull
  public CustomInAppMessageModalView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout params have no parent to be resolved against,
   * and the caller must attach the view itself.
   */
  @NonNull
  public static CustomBrazeIamModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and added afterwards by hand. This way bind always
   * receives the inflated root, not the parent that LayoutInflater returns when it attaches.
   */
  @NonNull
  public static CustomBrazeIamModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent even when not attaching lets LayoutInflater build layout params for the
    // root that suit that parent.
    View root = inflater.inflate(R.layout.custom_braze_iam_modal, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBrazeIamModalBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup. A root of another type therefore fails with a
    // ClassCastException before any child is searched for.
    CustomInAppMessageModalView customBrazeIamModal = (CustomInAppMessageModalView) rootView;

    // Set just before each lookup, so when a lookup fails and breaks out, id still holds the ID
    // that was not found.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it instead of
    // repeating the throw sixteen times. Falling out the bottom of the block cannot happen,
    // because the block ends in a return.
    missingId: {
      id = R.id.custom_braze_inappmessage_modal;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // ID. The same find, null-check and break pattern repeats for each of the sixteen children,
      // in the order of the constructor arguments.
      InAppMessageBoundedLayout customBrazeInappmessageModal = ViewBindings.findChildViewById(rootView, id);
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
      ConstraintLayout customBrazeInappmessageModalButtonLayoutDual = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.custom_braze_inappmessage_modal_frame;
      RelativeLayout customBrazeInappmessageModalFrame = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModalFrame == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_modal_header_text;
      TextView customBrazeInappmessageModalHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModalHeaderText == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_modal_icon;
      TextView customBrazeInappmessageModalIcon = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModalIcon == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_modal_image_layout;
      RelativeLayout customBrazeInappmessageModalImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModalImageLayout == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_modal_imageview;
      InAppMessageImageView customBrazeInappmessageModalImageview = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModalImageview == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_modal_message;
      TextView customBrazeInappmessageModalMessage = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModalMessage == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_modal_scrollview;
      ScrollView customBrazeInappmessageModalScrollview = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModalScrollview == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_modal_text_and_button_layout;
      LinearLayout customBrazeInappmessageModalTextAndButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModalTextAndButtonLayout == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_modal_text_layout;
      LinearLayout customBrazeInappmessageModalTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageModalTextLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view. The root is cast again here,
      // although the same cast has already succeeded above.
      return new CustomBrazeIamModalBinding((CustomInAppMessageModalView) rootView,
          customBrazeIamModal, customBrazeInappmessageModal,
          customBrazeInappmessageModalButtonDualOne, customBrazeInappmessageModalButtonDualTwo,
          customBrazeInappmessageModalButtonLayoutDual,
          customBrazeInappmessageModalButtonLayoutSingle,
          customBrazeInappmessageModalButtonSingleOne, customBrazeInappmessageModalCloseButton,
          customBrazeInappmessageModalFrame, customBrazeInappmessageModalHeaderText,
          customBrazeInappmessageModalIcon, customBrazeInappmessageModalImageLayout,
          customBrazeInappmessageModalImageview, customBrazeInappmessageModalMessage,
          customBrazeInappmessageModalScrollview, customBrazeInappmessageModalTextAndButtonLayout,
          customBrazeInappmessageModalTextLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, a layout
    // lacking the close button yields a name ending in
    // id/custom_braze_inappmessage_modal_close_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see a NullPointerException for a missing view. Lookups after the failing one
    // are never attempted, so only the first missing ID is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
