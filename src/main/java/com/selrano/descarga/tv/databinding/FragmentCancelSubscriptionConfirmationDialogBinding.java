/*
 * Gives typed access to the views of the fragment_cancel_subscription_confirmation_dialog layout:
 * a logo image, title and description texts, and the subscribeNow and subscribeLater buttons.
 * inflate builds the tree and calls bind. bind looks up the five children one by one, then either
 * constructs the binding or throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.tv.R;

/**
 * Fields are final and set once in the private constructor, which only bind calls, so a returned
 * instance always has all five views.
 */
public final class FragmentCancelSubscriptionConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView logo;

  /**
   * subscribeLater and subscribeNow share the type AppCompatButton, so swapping them in the
   * constructor call would still compile. bind passes subscribeLater first to match the parameter
   * order.
   */
  @NonNull
  public final AppCompatButton subscribeLater;

  @NonNull
  public final AppCompatButton subscribeNow;

  @NonNull
  public final AppCompatTextView textviewDescription;

  @NonNull
  public final AppCompatTextView textviewTitleTop;

  private FragmentCancelSubscriptionConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView logo, @NonNull AppCompatButton subscribeLater,
      @NonNull AppCompatButton subscribeNow, @NonNull AppCompatTextView textviewDescription,
      @NonNull AppCompatTextView textviewTitleTop) {
    this.rootView = rootView;
    this.logo = logo;
    this.subscribeLater = subscribeLater;
    this.subscribeNow = subscribeNow;
    this.textviewDescription = textviewDescription;
    this.textviewTitleTop = textviewTitleTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload delegates with a null parent and no attach, so the root's layout_ attributes are
   * not applied as layout params.
   */
  @NonNull
  public static FragmentCancelSubscriptionConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelSubscriptionConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflation, and the view is added to the parent below only when
    // requested. That case needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cancel_subscription_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelSubscriptionConfirmationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is logo, subscribe_later, subscribe_now, textview_description, textview_title_top.
    // If rootView is not a ViewGroup, every lookup returns null and the exception names logo.
    missingId: {
      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.subscribe_later;
      AppCompatButton subscribeLater = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLater == null) {
        break missingId;
      }

      id = R.id.subscribe_now;
      AppCompatButton subscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNow == null) {
        break missingId;
      }

      id = R.id.textview_description;
      AppCompatTextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_title_top;
      AppCompatTextView textviewTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleTop == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout, otherwise
      // ClassCastException is thrown here.
      return new FragmentCancelSubscriptionConfirmationDialogBinding((ConstraintLayout) rootView,
          logo, subscribeLater, subscribeNow, textviewDescription, textviewTitleTop);
    }
    // The numeric id of the failed lookup is turned back into its resource name, so the message
    // shows which view was missing, for example one ending in id/subscribe_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
