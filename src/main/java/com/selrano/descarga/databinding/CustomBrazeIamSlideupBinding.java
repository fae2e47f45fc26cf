/*
 * Binds the views of the custom_braze_iam_slideup layout to typed public fields; the layout is a
 * slide-up in-app message whose root is a CustomInAppMessageSlideUpView. Either inflate overload
 * creates the view tree and hands its root to bind. bind looks up each required child by id and
 * builds the binding only if all six are found; otherwise it throws a NullPointerException naming
 * the first missing id. The binding keeps only the view references taken once at bind time, so
 * callers read the fields directly after inflate or bind returns.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braze.ui.inappmessage.views.InAppMessageImageView;
import com.selrano.descarga.R;
import com.selrano.descarga.braze.CustomInAppMessageSlideUpView;

public final class CustomBrazeIamSlideupBinding implements ViewBinding {
  @NonNull
  private final CustomInAppMessageSlideUpView rootView;

  /**
   * Same object as rootView and getRoot(): the layout's root element itself carries this id, so
   * bind assigns the root instead of searching for it.
   */
  @NonNull
  public final CustomInAppMessageSlideUpView customBrazeInappmessageSlideup;

  @NonNull
  public final ImageView customBrazeInappmessageSlideupChevron;

  @NonNull
  public final CardView customBrazeInappmessageSlideupContainer;

  @NonNull
  public final TextView customBrazeInappmessageSlideupIcon;

  @NonNull
  public final CardView customBrazeInappmessageSlideupImageLayout;

  @NonNull
  public final InAppMessageImageView customBrazeInappmessageSlideupImageview;

  @NonNull
  public final TextView customBrazeInappmessageSlideupMessage;

  private CustomBrazeIamSlideupBinding(@NonNull CustomInAppMessageSlideUpView rootView,
      @NonNull CustomInAppMessageSlideUpView customBrazeInappmessageSlideup,
      @NonNull ImageView customBrazeInappmessageSlideupChevron,
      @NonNull CardView customBrazeInappmessageSlideupContainer,
      @NonNull TextView customBrazeInappmessageSlideupIcon,
      @NonNull CardView customBrazeInappmessageSlideupImageLayout,
      @NonNull InAppMessageImageView customBrazeInappmessageSlideupImageview,
      @NonNull TextView customBrazeInappmessageSlideupMessage) {
    this.rootView = rootView;
    this.customBrazeInappmessageSlideup = customBrazeInappmessageSlideup;
    this.customBrazeInappmessageSlideupChevron = customBrazeInappmessageSlideupChevron;
    this.customBrazeInappmessageSlideupContainer = customBrazeInappmessageSlideupContainer;
    this.customBrazeInappmessageSlideupIcon = customBrazeInappmessageSlideupIcon;
    this.customBrazeInappmessageSlideupImageLayout = customBrazeInappmessageSlideupImageLayout;
    this.customBrazeInappmessageSlideupImageview = customBrazeInappmessageSlideupImageview;
    this.customBrazeInappmessageSlideupMessage = customBrazeInappmessageSlideupMessage;
  }

  @Override
  @NonNull
  public CustomInAppMessageSlideUpView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBrazeIamSlideupBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBrazeIamSlideupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and addView below adds the root; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_braze_iam_slideup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBrazeIamSlideupBinding bind(@NonNull View rootView) {
    // Cast up front, so a root of any other type fails with ClassCastException before any child
    // lookup.
    CustomInAppMessageSlideUpView _rootView = (CustomInAppMessageSlideUpView) rootView;
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding exactly the one that was not found.
    missingId: {
      CustomInAppMessageSlideUpView customBrazeInappmessageSlideup = _rootView;
      id = R.id.custom_braze_inappmessage_slideup_chevron;
      ImageView customBrazeInappmessageSlideupChevron = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageSlideupChevron == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_slideup_container;
      CardView customBrazeInappmessageSlideupContainer = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageSlideupContainer == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_slideup_icon;
      TextView customBrazeInappmessageSlideupIcon = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageSlideupIcon == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_slideup_image_layout;
      CardView customBrazeInappmessageSlideupImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageSlideupImageLayout == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_slideup_imageview;
      InAppMessageImageView customBrazeInappmessageSlideupImageview = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageSlideupImageview == null) {
        break missingId;
      }

      id = R.id.custom_braze_inappmessage_slideup_message;
      TextView customBrazeInappmessageSlideupMessage = ViewBindings.findChildViewById(rootView, id);
      if (customBrazeInappmessageSlideupMessage == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the children are checked in a fixed order, so
      // the first absent one is the one reported.
      return new CustomBrazeIamSlideupBinding((CustomInAppMessageSlideUpView) rootView,
          customBrazeInappmessageSlideup, customBrazeInappmessageSlideupChevron,
          customBrazeInappmessageSlideupContainer, customBrazeInappmessageSlideupIcon,
          customBrazeInappmessageSlideupImageLayout, customBrazeInappmessageSlideupImageview,
          customBrazeInappmessageSlideupMessage);
    }
    // getResourceName gives the full package:type/entry form, so a missing chevron yields a
    // message ending in id/custom_braze_inappmessage_slideup_chevron.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
