/*
 * Gives typed references to every view of the paywall container layout, so callers need not search
 * the tree again. Both inflate overloads build the view tree and end in bind, which also serves
 * callers that already hold an inflated view. bind finds each required child by id in a fixed
 * order and wraps the nested progress layout in its own TvProgressBinding. It throws a
 * NullPointerException naming the first id it cannot find. The fields are final and all point into
 * the single tree returned by getRoot.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class ViewPaywallContainerBinding implements ViewBinding {
  /**
   * Same object as paywallContainerLayout, because bind casts the one root view for both.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ListView paywallBenefitsList;

  @NonNull
  public final LinearLayoutCompat paywallContainerLayout;

  @NonNull
  public final AppCompatTextView paywallFooterTextView;

  @NonNull
  public final AppCompatTextView paywallHeaderBottomTextView;

  @NonNull
  public final AppCompatTextView paywallHeaderTopTextView;

  @NonNull
  public final AppCompatButton paywallNotNowAnonymousButton;

  @NonNull
  public final AppCompatButton paywallNotNowButton;

  @NonNull
  public final AppCompatTextView paywallSubheaderTextView;

  @NonNull
  public final AppCompatButton paywallSubscribeButton;

  /**
   * Not a view but a binding for the nested progress layout, made by TvProgressBinding.bind on the
   * child found under the progress_bar id, so that layout's views are reached through it.
   */
  @NonNull
  public final TvProgressBinding progressBar;

  private ViewPaywallContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ListView paywallBenefitsList, @NonNull LinearLayoutCompat paywallContainerLayout,
      @NonNull AppCompatTextView paywallFooterTextView,
      @NonNull AppCompatTextView paywallHeaderBottomTextView,
      @NonNull AppCompatTextView paywallHeaderTopTextView,
      @NonNull AppCompatButton paywallNotNowAnonymousButton,
      @NonNull AppCompatButton paywallNotNowButton,
      @NonNull AppCompatTextView paywallSubheaderTextView,
      @NonNull AppCompatButton paywallSubscribeButton, @NonNull TvProgressBinding progressBar) {
    this.rootView = rootView;
    this.paywallBenefitsList = paywallBenefitsList;
    this.paywallContainerLayout = paywallContainerLayout;
    this.paywallFooterTextView = paywallFooterTextView;
    this.paywallHeaderBottomTextView = paywallHeaderBottomTextView;
    this.paywallHeaderTopTextView = paywallHeaderTopTextView;
    this.paywallNotNowAnonymousButton = paywallNotNowAnonymousButton;
    this.paywallNotNowButton = paywallNotNowButton;
    this.paywallSubheaderTextView = paywallSubheaderTextView;
    this.paywallSubscribeButton = paywallSubscribeButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaywallContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaywallContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens in the explicit addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_paywall_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaywallContainerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    // Every break out of this block follows an assignment to id, which lets the code after the
    // block read it; a new lookup must set id before it can break, or the method will not compile.
    missingId: {
      id = R.id.paywall_benefits_list;
      // Lookups run in a fixed order, so if several children are absent the exception names only
      // the first one checked.
      ListView paywallBenefitsList = ViewBindings.findChildViewById(rootView, id);
      if (paywallBenefitsList == null) {
        break missingId;
      }

      // The root itself is the container layout; this cast throws ClassCastException, not the
      // NullPointerException below, when the view passed in is not a LinearLayoutCompat.
      LinearLayoutCompat paywallContainerLayout = (LinearLayoutCompat) rootView;

      id = R.id.paywall_footer_text_view;
      AppCompatTextView paywallFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (paywallFooterTextView == null) {
        break missingId;
      }

      id = R.id.paywall_header_bottom_text_view;
      AppCompatTextView paywallHeaderBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (paywallHeaderBottomTextView == null) {
        break missingId;
      }

      id = R.id.paywall_header_top_text_view;
      AppCompatTextView paywallHeaderTopTextView = ViewBindings.findChildViewById(rootView, id);
      if (paywallHeaderTopTextView == null) {
        break missingId;
      }

      id = R.id.paywall_not_now_anonymous_button;
      AppCompatButton paywallNotNowAnonymousButton = ViewBindings.findChildViewById(rootView, id);
      if (paywallNotNowAnonymousButton == null) {
        break missingId;
      }

      id = R.id.paywall_not_now_button;
      AppCompatButton paywallNotNowButton = ViewBindings.findChildViewById(rootView, id);
      if (paywallNotNowButton == null) {
        break missingId;
      }

      id = R.id.paywall_subheader_text_view;
      AppCompatTextView paywallSubheaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (paywallSubheaderTextView == null) {
        break missingId;
      }

      id = R.id.paywall_subscribe_button;
      AppCompatButton paywallSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (paywallSubscribeButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Can throw on its own if the nested progress layout lacks its required children, after
      // every lookup here has passed.
      TvProgressBinding binding_progressBar = TvProgressBinding.bind(progressBar);

      return new ViewPaywallContainerBinding((LinearLayoutCompat) rootView, paywallBenefitsList,
          paywallContainerLayout, paywallFooterTextView, paywallHeaderBottomTextView,
          paywallHeaderTopTextView, paywallNotNowAnonymousButton, paywallNotNowButton,
          paywallSubheaderTextView, paywallSubscribeButton, binding_progressBar);
    }
    // Reached only through a break, with id still holding the lookup that returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
