/*
 * Gives typed access to the profile screen layout: a benefits list, header and subheader texts, a
 * call-to-action container with paywall, sign-in and sign-up buttons, version texts and an
 * included background layout, all under a ConstraintLayout root. inflate creates the tree from the
 * layout resource and delegates to bind, which resolves thirteen children in a fixed order. It
 * builds the nested background binding along the way and either returns a fully populated instance
 * or throws for the first child it cannot find.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.selrano.descarga.tv.R;

public final class FragmentUiProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView benefitsRv;

  @NonNull
  public final LinearLayoutCompat ctaContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayoutCompat headerContainer;

  @NonNull
  public final AppCompatTextView headerTvBottom;

  @NonNull
  public final AppCompatTextView headerTvTop;

  @NonNull
  public final UiProfileRegwallScreenBackgroundBinding layoutBackground;

  @NonNull
  public final AppCompatButton paywallBtn;

  @NonNull
  public final AppCompatButton signInBtn;

  @NonNull
  public final AppCompatButton signUpBtn;

  @NonNull
  public final AppCompatTextView subHeaderTv;

  @NonNull
  public final AppCompatTextView textviewVersion;

  @NonNull
  public final TextView textviewVersionCode;

  private FragmentUiProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView benefitsRv, @NonNull LinearLayoutCompat ctaContainer,
      @NonNull Guideline guideline2, @NonNull LinearLayoutCompat headerContainer,
      @NonNull AppCompatTextView headerTvBottom, @NonNull AppCompatTextView headerTvTop,
      @NonNull UiProfileRegwallScreenBackgroundBinding layoutBackground,
      @NonNull AppCompatButton paywallBtn, @NonNull AppCompatButton signInBtn,
      @NonNull AppCompatButton signUpBtn, @NonNull AppCompatTextView subHeaderTv,
      @NonNull AppCompatTextView textviewVersion, @NonNull TextView textviewVersionCode) {
    this.rootView = rootView;
    this.benefitsRv = benefitsRv;
    this.ctaContainer = ctaContainer;
    this.guideline2 = guideline2;
    this.headerContainer = headerContainer;
    this.headerTvBottom = headerTvBottom;
    this.headerTvTop = headerTvTop;
    this.layoutBackground = layoutBackground;
    this.paywallBtn = paywallBtn;
    this.signInBtn = signInBtn;
    this.signUpBtn = signUpBtn;
    this.subHeaderTv = subHeaderTv;
    this.textviewVersion = textviewVersion;
    this.textviewVersionCode = textviewVersionCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUiProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUiProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout root; the parent only supplies layout
    // parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_ui_profile, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUiProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it.
    int id;
    // Lookups stop at the first miss, so only one missing view is ever reported; e.g. if both
    // sign_in_btn and sign_up_btn are absent, the first seven lookups succeed, id is
    // R.id.sign_in_btn at the break, and sign_up_btn is never checked.
    missingId: {
      id = R.id.benefits_rv;
      EpoxyRecyclerView benefitsRv = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRv == null) {
        break missingId;
      }

      id = R.id.cta_container;
      LinearLayoutCompat ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayoutCompat headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_tv_bottom;
      AppCompatTextView headerTvBottom = ViewBindings.findChildViewById(rootView, id);
      if (headerTvBottom == null) {
        break missingId;
      }

      id = R.id.header_tv_top;
      AppCompatTextView headerTvTop = ViewBindings.findChildViewById(rootView, id);
      if (headerTvTop == null) {
        break missingId;
      }

      id = R.id.layout_background;
      // Fetched as a generic View since it is the root of an included layout, not a specific
      // widget type.
      View layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups
      // run.
      UiProfileRegwallScreenBackgroundBinding binding_layoutBackground = UiProfileRegwallScreenBackgroundBinding.bind(layoutBackground);

      id = R.id.paywall_btn;
      AppCompatButton paywallBtn = ViewBindings.findChildViewById(rootView, id);
      if (paywallBtn == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      AppCompatButton signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      AppCompatButton signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.sub_header_tv;
      AppCompatTextView subHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderTv == null) {
        break missingId;
      }

      id = R.id.textview_version;
      AppCompatTextView textviewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textviewVersion == null) {
        break missingId;
      }

      id = R.id.textview_version_code;
      TextView textviewVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (textviewVersionCode == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, only
      // after every child was found.
      return new FragmentUiProfileBinding((ConstraintLayout) rootView, benefitsRv, ctaContainer,
          guideline2, headerContainer, headerTvBottom, headerTvTop, binding_layoutBackground,
          paywallBtn, signInBtn, signUpBtn, subHeaderTv, textviewVersion, textviewVersionCode);
    }
    // id still holds the value set just before the break, so the resource name points at the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
