/*
 * Holds typed references to the views of the fragment_plan_picker_screen layout so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, which looks up each required
 * child by ID in a fixed order. If any child is missing, bind throws a NullPointerException that
 * names the first missing ID. The root must be a ConstraintLayout; it is exposed through getRoot
 * and again as viewContainer. The progress child is wrapped in its own TvProgressBinding. All
 * fields are final and set by the private constructor, so instances come only from bind.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;
import com.selrano.descarga.ui.views.CardCtaListView;

public final class FragmentPlanPickerScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView benefitsListView;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final AppCompatImageView planPickerBackgroundImageView;

  @NonNull
  public final CardCtaListView planPickerCtaCardListView;

  @NonNull
  public final AppCompatTextView planPickerHeaderTextView;

  @NonNull
  public final AppCompatButton planPickerLoginButton;

  @NonNull
  public final AppCompatButton planPickerNotNowButton;

  @NonNull
  public final AppCompatTextView planPickerSubheaderTextView;

  /**
   * Not a view but the nested binding that bind builds from the view found under progress_bar.
   */
  @NonNull
  public final TvProgressBinding progressBar;

  @NonNull
  public final AppCompatTextView textviewDisclaimer;

  /**
   * Same object as rootView: bind casts the root for it and does no lookup.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private FragmentPlanPickerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView benefitsListView, @NonNull ConstraintLayout buttonsContainer,
      @NonNull AppCompatImageView planPickerBackgroundImageView,
      @NonNull CardCtaListView planPickerCtaCardListView,
      @NonNull AppCompatTextView planPickerHeaderTextView,
      @NonNull AppCompatButton planPickerLoginButton,
      @NonNull AppCompatButton planPickerNotNowButton,
      @NonNull AppCompatTextView planPickerSubheaderTextView, @NonNull TvProgressBinding progressBar,
      @NonNull AppCompatTextView textviewDisclaimer, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.benefitsListView = benefitsListView;
    this.buttonsContainer = buttonsContainer;
    this.planPickerBackgroundImageView = planPickerBackgroundImageView;
    this.planPickerCtaCardListView = planPickerCtaCardListView;
    this.planPickerHeaderTextView = planPickerHeaderTextView;
    this.planPickerLoginButton = planPickerLoginButton;
    this.planPickerNotNowButton = planPickerNotNowButton;
    this.planPickerSubheaderTextView = planPickerSubheaderTextView;
    this.progressBar = progressBar;
    this.textviewDisclaimer = textviewDisclaimer;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static FragmentPlanPickerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanPickerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params. The attach
    // is done on the next line, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_plan_picker_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanPickerScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Every lookup can exit to the shared error path below. Before each lookup, id is set to the
    // ID being searched, so after a break it names the view that was not found. This also keeps id
    // definitely assigned when the block is left.
    missingId: {
      id = R.id.benefits_list_view;
      // findChildViewById returns null when no descendant has the ID. A view with the ID but of
      // another type fails at this assignment with ClassCastException, not with the missing-ID
      // message.
      ListView benefitsListView = ViewBindings.findChildViewById(rootView, id);
      if (benefitsListView == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.plan_picker_background_image_view;
      AppCompatImageView planPickerBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (planPickerBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.plan_picker_cta_card_list_view;
      CardCtaListView planPickerCtaCardListView = ViewBindings.findChildViewById(rootView, id);
      if (planPickerCtaCardListView == null) {
        break missingId;
      }

      id = R.id.plan_picker_header_text_view;
      AppCompatTextView planPickerHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (planPickerHeaderTextView == null) {
        break missingId;
      }

      id = R.id.plan_picker_login_button;
      AppCompatButton planPickerLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (planPickerLoginButton == null) {
        break missingId;
      }

      id = R.id.plan_picker_not_now_button;
      AppCompatButton planPickerNotNowButton = ViewBindings.findChildViewById(rootView, id);
      if (planPickerNotNowButton == null) {
        break missingId;
      }

      id = R.id.plan_picker_subheader_text_view;
      AppCompatTextView planPickerSubheaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (planPickerSubheaderTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Found as a plain View because it is handed straight to TvProgressBinding.bind. That call
      // builds the nested binding before the remaining lookups run.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      TvProgressBinding binding_progressBar = TvProgressBinding.bind(progressBar);

      id = R.id.textview_disclaimer;
      AppCompatTextView textviewDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textviewDisclaimer == null) {
        break missingId;
      }

      // The root is taken as the container without a search. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-ID error.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new FragmentPlanPickerScreenBinding((ConstraintLayout) rootView, benefitsListView,
          buttonsContainer, planPickerBackgroundImageView, planPickerCtaCardListView,
          planPickerHeaderTextView, planPickerLoginButton, planPickerNotNowButton,
          planPickerSubheaderTextView, binding_progressBar, textviewDisclaimer, viewContainer);
    }
    // Reached only through a break. Example: if benefits_list_view exists but buttons_container
    // does not, id holds buttons_container's ID and the eight later lookups are skipped. The
    // message then carries its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
