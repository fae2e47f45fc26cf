/*
 * Connects the subscription screen's layout to typed fields: plan details, upgrade and change-plan
 * controls, version labels, a loading indicator and an included background. inflate builds the
 * view tree and passes it to bind. bind looks up each required child by ID in a fixed order and
 * wraps the background include in UiProfileRegwallScreenBackgroundBinding. The first child that is
 * not found stops binding, and an exception names its resource ID. Success yields an instance
 * whose final fields are all set, with the root ConstraintLayout exposed through getRoot. Several
 * ID constants, such as admin_subtitle and layout_background, also appear in the account-info
 * binding. Each lookup searches only this root's tree, so sharing a name does not mix views
 * between screens.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrano.descarga.tv.R;

/**
 * The private constructor means instances exist only after bind has found every required view.
 */
public final class FragmentMySubscriptionScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView adminSubtitle;

  /**
   * Typed as MaterialButton, so button-specific APIs are available without a cast. bind's
   * assignment fails with ClassCastException if the view under change_plan_button is not one.
   */
  @NonNull
  public final MaterialButton changePlanButton;

  /**
   * The change-plan controls are separate views: card, inner layout, title and button. Each is
   * bound and required on its own, so removing any one from the XML makes bind throw.
   */
  @NonNull
  public final CardView changePlanCard;

  @NonNull
  public final ConstraintLayout changePlanLayout;

  @NonNull
  public final AppCompatTextView changePlanTitle;

  @NonNull
  public final MaterialButton getPremiumButton;

  @NonNull
  public final LinearLayoutCompat getPremiumContainer;

  /**
   * A positioning helper that draws nothing, yet bind still requires it.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * Holds the included background's binding rather than its root View, so callers reach the
   * include's children through it.
   */
  @NonNull
  public final UiProfileRegwallScreenBackgroundBinding layoutBackground;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * An image view, distinct from the surrounding text and container fields; bind requires it like
   * the rest.
   */
  @NonNull
  public final AppCompatImageView myAccountSwitchingPlanBackground;

  @NonNull
  public final AppCompatTextView mySubscriptionHeader;

  @NonNull
  public final AppCompatTextView mySubscriptionPlanHeader;

  @NonNull
  public final AppCompatTextView planName;

  @NonNull
  public final AppCompatTextView planPickerDisclaimerTextView;

  @NonNull
  public final LinearLayoutCompat premiumContainer;

  @NonNull
  public final AppCompatTextView premiumUpgradePrompt;

  @NonNull
  public final ConstraintLayout switchPlanContainer;

  @NonNull
  public final AppCompatTextView textviewVersion;

  /**
   * Declared as plain TextView, unlike the AppCompatTextView fields around it. Any TextView
   * subclass under textview_version_code satisfies the lookup, but only TextView methods are
   * available here without a cast.
   */
  @NonNull
  public final TextView textviewVersionCode;

  @NonNull
  public final AppCompatTextView textviewVisitVix;

  /**
   * The many parameters are positional, and most of the text views share one type. The compiler
   * cannot catch two swapped arguments, so the order here, the assignments below and the call in
   * bind must stay in step.
   */
  private FragmentMySubscriptionScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView adminSubtitle, @NonNull MaterialButton changePlanButton,
      @NonNull CardView changePlanCard, @NonNull ConstraintLayout changePlanLayout,
      @NonNull AppCompatTextView changePlanTitle, @NonNull MaterialButton getPremiumButton,
      @NonNull LinearLayoutCompat getPremiumContainer, @NonNull Guideline guideline2,
      @NonNull UiProfileRegwallScreenBackgroundBinding layoutBackground,
      @NonNull ProgressBar loadingIndicator,
      @NonNull AppCompatImageView myAccountSwitchingPlanBackground,
      @NonNull AppCompatTextView mySubscriptionHeader,
      @NonNull AppCompatTextView mySubscriptionPlanHeader, @NonNull AppCompatTextView planName,
      @NonNull AppCompatTextView planPickerDisclaimerTextView,
      @NonNull LinearLayoutCompat premiumContainer,
      @NonNull AppCompatTextView premiumUpgradePrompt,
      @NonNull ConstraintLayout switchPlanContainer, @NonNull AppCompatTextView textviewVersion,
      @NonNull TextView textviewVersionCode, @NonNull AppCompatTextView textviewVisitVix) {
    // Each parameter is copied straight into the like-named field, with no checks. Validation has
    // already happened in bind.
    this.rootView = rootView;
    this.adminSubtitle = adminSubtitle;
    this.changePlanButton = changePlanButton;
    this.changePlanCard = changePlanCard;
    this.changePlanLayout = changePlanLayout;
    this.changePlanTitle = changePlanTitle;
    this.getPremiumButton = getPremiumButton;
    this.getPremiumContainer = getPremiumContainer;
    this.guideline2 = guideline2;
    this.layoutBackground = layoutBackground;
    this.loadingIndicator = loadingIndicator;
    this.myAccountSwitchingPlanBackground = myAccountSwitchingPlanBackground;
    this.mySubscriptionHeader = mySubscriptionHeader;
    this.mySubscriptionPlanHeader = mySubscriptionPlanHeader;
    this.planName = planName;
    this.planPickerDisclaimerTextView = planPickerDisclaimerTextView;
    this.premiumContainer = premiumContainer;
    this.premiumUpgradePrompt = premiumUpgradePrompt;
    this.switchPlanContainer = switchPlanContainer;
    this.textviewVersion = textviewVersion;
    this.textviewVersionCode = textviewVersionCode;
    this.textviewVisitVix = textviewVisitVix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySubscriptionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attaching off leaves the root detached and its XML layout_ attributes
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySubscriptionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so inflate returns the layout's own root for
    // bind. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_my_subscription_screen, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMySubscriptionScreenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error message.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves the absent view's ID for
    // the message after the block.
    missingId: {
      // admin_subtitle is checked first. If several views are absent, the error names this one
      // before any other.
      id = R.id.admin_subtitle;
      AppCompatTextView adminSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (adminSubtitle == null) {
        break missingId;
      }

      id = R.id.change_plan_button;
      MaterialButton changePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (changePlanButton == null) {
        break missingId;
      }

      id = R.id.change_plan_card;
      CardView changePlanCard = ViewBindings.findChildViewById(rootView, id);
      if (changePlanCard == null) {
        break missingId;
      }

      id = R.id.change_plan_layout;
      ConstraintLayout changePlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePlanLayout == null) {
        break missingId;
      }

      id = R.id.change_plan_title;
      AppCompatTextView changePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (changePlanTitle == null) {
        break missingId;
      }

      id = R.id.get_premium_button;
      // The lookup's generic result is cast to MaterialButton on assignment. A plain Button under
      // this ID would throw ClassCastException, not the missing-ID error.
      MaterialButton getPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumButton == null) {
        break missingId;
      }

      id = R.id.get_premium_container;
      LinearLayoutCompat getPremiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumContainer == null) {
        break missingId;
      }

      // The guideline is required too. An XML edit that drops it makes bind throw here.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.layout_background;
      // The include is found as a plain View by its own ID. A missing include breaks out before
      // any nested binding is tried.
      View layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }
      // Wraps the include in its own binding type, and layoutBackground holds that wrapper.
      UiProfileRegwallScreenBackgroundBinding layoutBackgroundBinding = UiProfileRegwallScreenBackgroundBinding.bind(layoutBackground);

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.my_account_switching_plan_background;
      AppCompatImageView myAccountSwitchingPlanBackground = ViewBindings.findChildViewById(rootView, id);
      if (myAccountSwitchingPlanBackground == null) {
        break missingId;
      }

      id = R.id.my_subscription_header;
      AppCompatTextView mySubscriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (mySubscriptionHeader == null) {
        break missingId;
      }

      id = R.id.my_subscription_plan_header;
      AppCompatTextView mySubscriptionPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (mySubscriptionPlanHeader == null) {
        break missingId;
      }

      id = R.id.plan_name;
      AppCompatTextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.plan_picker_disclaimer_text_view;
      AppCompatTextView planPickerDisclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (planPickerDisclaimerTextView == null) {
        break missingId;
      }

      id = R.id.premium_container;
      LinearLayoutCompat premiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumContainer == null) {
        break missingId;
      }

      id = R.id.premium_upgrade_prompt;
      AppCompatTextView premiumUpgradePrompt = ViewBindings.findChildViewById(rootView, id);
      if (premiumUpgradePrompt == null) {
        break missingId;
      }

      id = R.id.switch_plan_container;
      ConstraintLayout switchPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchPlanContainer == null) {
        break missingId;
      }

      id = R.id.textview_version;
      AppCompatTextView textviewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textviewVersion == null) {
        break missingId;
      }

      // Assigned to a plain TextView, so any TextView subclass placed under this ID binds without
      // error.
      id = R.id.textview_version_code;
      TextView textviewVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (textviewVersionCode == null) {
        break missingId;
      }

      // Last of the lookups. Reaching the return below means no break fired.
      id = R.id.textview_visit_vix;
      AppCompatTextView textviewVisitVix = ViewBindings.findChildViewById(rootView, id);
      if (textviewVisitVix == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown. The arguments
      // must follow the constructor's parameter order exactly, because same-typed views could be
      // swapped without a compile error.
      return new FragmentMySubscriptionScreenBinding((ConstraintLayout) rootView, adminSubtitle,
          changePlanButton, changePlanCard, changePlanLayout, changePlanTitle, getPremiumButton,
          getPremiumContainer, guideline2, layoutBackgroundBinding, loadingIndicator,
          myAccountSwitchingPlanBackground, mySubscriptionHeader, mySubscriptionPlanHeader,
          planName, planPickerDisclaimerTextView, premiumContainer, premiumUpgradePrompt,
          switchPlanContainer, textviewVersion, textviewVersionCode, textviewVisitVix);
    }
    // getResourceName expands the ID into package:type/entry form, such as ...:id/plan_name when
    // the plan-name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive an instance with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
