/*
 * Holds typed references to every view of the fragment_account_override_tv layout: label and value
 * text pairs, header and detail texts, a date-selection container with its icon, title and arrow,
 * and two override buttons. A screen can fill and wire these without doing its own lookups.
 * inflate builds the tree and defers to bind, which resolves all 26 child views in
 * field-declaration order. bind stops at the first missing view and throws with its resource name;
 * otherwise it hands every view to the private constructor. The root view is reachable only
 * through getRoot.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.selrano.descarga.tv.R;

/**
 * Each public field is final and set once by the constructor, so a returned instance never changes
 * which views it points at.
 */
public final class FragmentAccountOverrideTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accountHeader;

  /**
   * Every label and its value have separate ids, so a layout that keeps only one view of a pair
   * still fails in bind.
   */
  @NonNull
  public final TextView brazeIdLabel;

  @NonNull
  public final TextView brazeIdValue;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final TextView deviceIdLabel;

  @NonNull
  public final TextView deviceIdValue;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView emailValue;

  @NonNull
  public final MaterialButton enableOverrideButton;

  @NonNull
  public final AppCompatTextView geoDetails;

  @NonNull
  public final AppCompatTextView geoHeader;

  /**
   * A Guideline is a ConstraintLayout helper view, yet bind requires it to be present just like
   * the visible views.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The field is typed Constraints, not a plain View. The assignment in bind casts to this class,
   * so a different view class under guideline_constraint throws ClassCastException there.
   */
  @NonNull
  public final Constraints guidelineConstraint;

  @NonNull
  public final TextView installIdLabel;

  @NonNull
  public final TextView installIdValue;

  /**
   * leftLayout and rightLayout are nested ConstraintLayouts. The lookups in bind search every
   * descendant of the root, so views inside these containers are found as well.
   */
  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ConstraintLayout rightLayout;

  /**
   * The field is a ConstraintLayout despite its name, so only ViewGroup and View methods are
   * available without a cast.
   */
  @NonNull
  public final ConstraintLayout selectDateButton;

  @NonNull
  public final TextView sessionIdLabel;

  @NonNull
  public final TextView sessionIdValue;

  @NonNull
  public final AppCompatTextView subscriptionStatusDetails;

  @NonNull
  public final AppCompatTextView subscriptionStatusHeader;

  @NonNull
  public final MaterialTextView timeSelectionTitle;

  @NonNull
  public final AppCompatTextView timeTravelHeader;

  @NonNull
  public final MaterialButton turnOffOverrideButton;

  /**
   * The constructor is called only from bind, after all 26 lookups succeed. Its argument order
   * must match the call in bind: many neighbouring parameters share the type TextView, so a swap
   * would still compile but would point fields at the wrong views.
   */
  private FragmentAccountOverrideTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accountHeader, @NonNull TextView brazeIdLabel,
      @NonNull TextView brazeIdValue, @NonNull ImageView calendarIcon,
      @NonNull TextView deviceIdLabel, @NonNull TextView deviceIdValue,
      @NonNull TextView emailLabel, @NonNull TextView emailValue,
      @NonNull MaterialButton enableOverrideButton, @NonNull AppCompatTextView geoDetails,
      @NonNull AppCompatTextView geoHeader, @NonNull Guideline guideline,
      @NonNull Constraints guidelineConstraint, @NonNull TextView installIdLabel,
      @NonNull TextView installIdValue, @NonNull ConstraintLayout leftLayout,
      @NonNull ImageView rightArrow, @NonNull ConstraintLayout rightLayout,
      @NonNull ConstraintLayout selectDateButton, @NonNull TextView sessionIdLabel,
      @NonNull TextView sessionIdValue, @NonNull AppCompatTextView subscriptionStatusDetails,
      @NonNull AppCompatTextView subscriptionStatusHeader,
      @NonNull MaterialTextView timeSelectionTitle, @NonNull AppCompatTextView timeTravelHeader,
      @NonNull MaterialButton turnOffOverrideButton) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.brazeIdLabel = brazeIdLabel;
    this.brazeIdValue = brazeIdValue;
    this.calendarIcon = calendarIcon;
    this.deviceIdLabel = deviceIdLabel;
    this.deviceIdValue = deviceIdValue;
    this.emailLabel = emailLabel;
    this.emailValue = emailValue;
    this.enableOverrideButton = enableOverrideButton;
    this.geoDetails = geoDetails;
    this.geoHeader = geoHeader;
    this.guideline = guideline;
    this.guidelineConstraint = guidelineConstraint;
    this.installIdLabel = installIdLabel;
    this.installIdValue = installIdValue;
    this.leftLayout = leftLayout;
    this.rightArrow = rightArrow;
    this.rightLayout = rightLayout;
    this.selectDateButton = selectDateButton;
    this.sessionIdLabel = sessionIdLabel;
    this.sessionIdValue = sessionIdValue;
    this.subscriptionStatusDetails = subscriptionStatusDetails;
    this.subscriptionStatusHeader = subscriptionStatusHeader;
    this.timeSelectionTitle = timeSelectionTitle;
    this.timeTravelHeader = timeTravelHeader;
    this.turnOffOverrideButton = turnOffOverrideButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountOverrideTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountOverrideTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and addView below does the attaching. A true attachToParent
    // with a null parent therefore fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account_override_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, never
   * rootView itself. If rootView is not a ViewGroup, every lookup returns null, so the exception
   * names accountHeader, the first id checked.
   */
  @NonNull
  public static FragmentAccountOverrideTvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id set to the view that was not found. Only
    // passing all 26 checks reaches the return.
    missingId: {
      id = R.id.accountHeader;
      AppCompatTextView accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }

      id = R.id.brazeIdLabel;
      TextView brazeIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (brazeIdLabel == null) {
        break missingId;
      }

      id = R.id.brazeIdValue;
      TextView brazeIdValue = ViewBindings.findChildViewById(rootView, id);
      if (brazeIdValue == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.deviceIdLabel;
      TextView deviceIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdLabel == null) {
        break missingId;
      }

      id = R.id.deviceIdValue;
      TextView deviceIdValue = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdValue == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.emailValue;
      TextView emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.enableOverrideButton;
      MaterialButton enableOverrideButton = ViewBindings.findChildViewById(rootView, id);
      if (enableOverrideButton == null) {
        break missingId;
      }

      id = R.id.geoDetails;
      AppCompatTextView geoDetails = ViewBindings.findChildViewById(rootView, id);
      if (geoDetails == null) {
        break missingId;
      }

      id = R.id.geoHeader;
      AppCompatTextView geoHeader = ViewBindings.findChildViewById(rootView, id);
      if (geoHeader == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // guideline_constraint and right_arrow use snake case while most ids here are camelCase. The
      // fields are camelCase either way, so renaming an id in the layout means changing the
      // matching constant here.
      id = R.id.guideline_constraint;
      Constraints guidelineConstraint = ViewBindings.findChildViewById(rootView, id);
      if (guidelineConstraint == null) {
        break missingId;
      }

      id = R.id.installIdLabel;
      TextView installIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (installIdLabel == null) {
        break missingId;
      }

      id = R.id.installIdValue;
      TextView installIdValue = ViewBindings.findChildViewById(rootView, id);
      if (installIdValue == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.selectDateButton;
      ConstraintLayout selectDateButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDateButton == null) {
        break missingId;
      }

      id = R.id.sessionIdLabel;
      TextView sessionIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (sessionIdLabel == null) {
        break missingId;
      }

      id = R.id.sessionIdValue;
      TextView sessionIdValue = ViewBindings.findChildViewById(rootView, id);
      if (sessionIdValue == null) {
        break missingId;
      }

      id = R.id.subscriptionStatusDetails;
      AppCompatTextView subscriptionStatusDetails = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatusDetails == null) {
        break missingId;
      }

      id = R.id.subscriptionStatusHeader;
      AppCompatTextView subscriptionStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatusHeader == null) {
        break missingId;
      }

      id = R.id.timeSelectionTitle;
      MaterialTextView timeSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectionTitle == null) {
        break missingId;
      }

      id = R.id.timeTravelHeader;
      AppCompatTextView timeTravelHeader = ViewBindings.findChildViewById(rootView, id);
      if (timeTravelHeader == null) {
        break missingId;
      }

      id = R.id.turnOffOverrideButton;
      MaterialButton turnOffOverrideButton = ViewBindings.findChildViewById(rootView, id);
      if (turnOffOverrideButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown after every child was already found.
      return new FragmentAccountOverrideTvBinding((ConstraintLayout) rootView, accountHeader,
          brazeIdLabel, brazeIdValue, calendarIcon, deviceIdLabel, deviceIdValue, emailLabel,
          emailValue, enableOverrideButton, geoDetails, geoHeader, guideline, guidelineConstraint,
          installIdLabel, installIdValue, leftLayout, rightArrow, rightLayout, selectDateButton,
          sessionIdLabel, sessionIdValue, subscriptionStatusDetails, subscriptionStatusHeader,
          timeSelectionTitle, timeTravelHeader, turnOffOverrideButton);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // For example, a missing turnOffOverrideButton gives a message ending in
    // id/turnOffOverrideButton.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so callers that want to handle a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
