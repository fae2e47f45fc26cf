/*
 * Connects the account-info layout to typed fields: admin and email text, headers, a loading
 * indicator, a positioning guideline and an included background. inflate builds the tree and
 * passes it to bind. bind finds each required child by ID and wraps the background include in
 * UiProfileRegwallScreenBackgroundBinding. Any absent child aborts with an exception naming it, so
 * callers only get fully bound instances. getRoot returns the root ConstraintLayout.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

/**
 * Instances come only from bind, because the constructor is private. Fields are final and set
 * once.
 */
public final class FragmentMyInfoScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat adminContainer;

  @NonNull
  public final AppCompatTextView adminSubtitle;

  @NonNull
  public final AppCompatTextView email;

  /**
   * A Guideline lays out constraints and draws nothing, yet it is bound as a required view.
   * Removing it from the XML would make bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * Holds the included background's binding, not the bare include View, so its inner views are
   * typed too.
   */
  @NonNull
  public final UiProfileRegwallScreenBackgroundBinding layoutBackground;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final AppCompatTextView myInfoEmailHeader;

  @NonNull
  public final AppCompatTextView myInfoHeader;

  @NonNull
  public final AppCompatTextView textviewVisitVix;

  /**
   * Arguments are positional, and several share the AppCompatTextView type. A swapped pair would
   * still compile but would bind the wrong views.
   */
  private FragmentMyInfoScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat adminContainer, @NonNull AppCompatTextView adminSubtitle,
      @NonNull AppCompatTextView email, @NonNull Guideline guideline2,
      @NonNull UiProfileRegwallScreenBackgroundBinding layoutBackground,
      @NonNull ProgressBar loadingIndicator, @NonNull AppCompatTextView myInfoEmailHeader,
      @NonNull AppCompatTextView myInfoHeader, @NonNull AppCompatTextView textviewVisitVix) {
    this.rootView = rootView;
    this.adminContainer = adminContainer;
    this.adminSubtitle = adminSubtitle;
    this.email = email;
    this.guideline2 = guideline2;
    this.layoutBackground = layoutBackground;
    this.loadingIndicator = loadingIndicator;
    this.myInfoEmailHeader = myInfoEmailHeader;
    this.myInfoHeader = myInfoHeader;
    this.textviewVisitVix = textviewVisitVix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyInfoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInfoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what gets bound. The
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_my_info_screen, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInfoScreenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error message.
    int id;
    // id is set before each lookup, so leaving the block by break carries the first absent view's
    // ID, in check order.
    missingId: {
      id = R.id.admin_container;
      LinearLayoutCompat adminContainer = ViewBindings.findChildViewById(rootView, id);
      if (adminContainer == null) {
        break missingId;
      }

      id = R.id.admin_subtitle;
      AppCompatTextView adminSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (adminSubtitle == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Even this non-drawing helper is required. Its absence stops binding just as a missing text
      // view would.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.layout_background;
      // The include is found as a plain View by its own ID. If it is absent, the break fires
      // before the nested binding is attempted.
      View layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }
      // Wraps the found include in its own binding type, whose result is stored in
      // layoutBackground.
      UiProfileRegwallScreenBackgroundBinding layoutBackgroundBinding = UiProfileRegwallScreenBackgroundBinding.bind(layoutBackground);

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.my_info_email_header;
      AppCompatTextView myInfoEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (myInfoEmailHeader == null) {
        break missingId;
      }

      id = R.id.my_info_header;
      AppCompatTextView myInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (myInfoHeader == null) {
        break missingId;
      }

      id = R.id.textview_visit_vix;
      AppCompatTextView textviewVisitVix = ViewBindings.findChildViewById(rootView, id);
      if (textviewVisitVix == null) {
        break missingId;
      }

      // Casting rootView requires a ConstraintLayout root; another root type throws
      // ClassCastException here.
      return new FragmentMyInfoScreenBinding((ConstraintLayout) rootView, adminContainer,
          adminSubtitle, email, guideline2, layoutBackgroundBinding, loadingIndicator,
          myInfoEmailHeader, myInfoHeader, textviewVisitVix);
    }
    // getResourceName turns the numeric ID into package:id/name form, e.g. ...:id/email when the
    // email view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, guarantees callers never hold a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
