/*
 * Binds the fragment_profiles_screen layout to typed fields whose root is a
 * ProfilesScreenConstraintLayout. Besides buttons, a text view, a Group and a Guideline, it holds
 * three nested bindings built from included children: the profile icon item, the progress
 * indicator and the profiles list. bind finds every child by ID in declaration order and builds
 * each nested binding as soon as its view is found. It throws a NullPointerException naming the
 * first ID that is absent. Both inflate overloads route through bind.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.databinding.UiProfilesListLayoutBinding;
import com.selrano.descarga.databinding.ViewProfileIconLayoutBinding;
import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.ui.views.focus_containers.ProfilesScreenConstraintLayout;

public final class FragmentProfilesScreenBinding implements ViewBinding {
  /**
   * getRoot returns this specific layout type, so callers can reach its own methods without
   * casting.
   */
  @NonNull
  private final ProfilesScreenConstraintLayout rootView;

  @NonNull
  public final AppCompatButton changeProfileButton;

  @NonNull
  public final AppCompatButton editProfilesButton;

  /**
   * Group and Guideline are constraint helpers, yet bind treats them as required: a layout without
   * either fails to bind.
   */
  @NonNull
  public final Group groupKid;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ViewProfileIconLayoutBinding layoutProfileItem;

  @NonNull
  public final TvProgressBinding progressBar;

  @NonNull
  public final AppCompatButton subscribeButton;

  @NonNull
  public final AppCompatTextView subscribeTextview;

  @NonNull
  public final UiProfilesListLayoutBinding uiProfilesListContainer;

  private FragmentProfilesScreenBinding(@NonNull ProfilesScreenConstraintLayout rootView,
      @NonNull AppCompatButton changeProfileButton, @NonNull AppCompatButton editProfilesButton,
      @NonNull Group groupKid, @NonNull Guideline guideTop,
      @NonNull ViewProfileIconLayoutBinding layoutProfileItem, @NonNull TvProgressBinding progressBar,
      @NonNull AppCompatButton subscribeButton, @NonNull AppCompatTextView subscribeTextview,
      @NonNull UiProfilesListLayoutBinding uiProfilesListContainer) {
    this.rootView = rootView;
    this.changeProfileButton = changeProfileButton;
    this.editProfilesButton = editProfilesButton;
    this.groupKid = groupKid;
    this.guideTop = guideTop;
    this.layoutProfileItem = layoutProfileItem;
    this.progressBar = progressBar;
    this.subscribeButton = subscribeButton;
    this.subscribeTextview = subscribeTextview;
    this.uiProfilesListContainer = uiProfilesListContainer;
  }

  @Override
  @NonNull
  public ProfilesScreenConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while the attach step
    // stays under attachToParent.
    View root = inflater.inflate(R.layout.fragment_profiles_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilesScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is reassigned before each search, so after any break it holds the ID that was not found.
    missingId: {
      id = R.id.change_profile_button;
      AppCompatButton changeProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (changeProfileButton == null) {
        break missingId;
      }

      id = R.id.edit_profiles_button;
      AppCompatButton editProfilesButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfilesButton == null) {
        break missingId;
      }

      id = R.id.group_kid;
      Group groupKid = ViewBindings.findChildViewById(rootView, id);
      if (groupKid == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.layout_profile_item;
      // Found as a plain View and wrapped at once by ViewProfileIconLayoutBinding.bind. That
      // nested bind runs before the later lookups are checked.
      View layoutProfileItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileItem == null) {
        break missingId;
      }
      ViewProfileIconLayoutBinding binding_layoutProfileItem = ViewProfileIconLayoutBinding.bind(layoutProfileItem);

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      TvProgressBinding binding_progressBar = TvProgressBinding.bind(progressBar);

      id = R.id.subscribe_button;
      AppCompatButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_textview;
      AppCompatTextView subscribeTextview = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTextview == null) {
        break missingId;
      }

      // Third nested binding, built the same way. The field stores the
      // UiProfilesListLayoutBinding, not the View found here.
      id = R.id.ui_profiles_list_container;
      View uiProfilesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiProfilesListContainer == null) {
        break missingId;
      }
      UiProfilesListLayoutBinding binding_uiProfilesListContainer = UiProfilesListLayoutBinding.bind(uiProfilesListContainer);

      // The root is cast only after all lookups succeed. So when both an ID is missing and the
      // root has the wrong type, the missing-ID error is the one thrown.
      return new FragmentProfilesScreenBinding((ProfilesScreenConstraintLayout) rootView,
          changeProfileButton, editProfilesButton, groupKid, guideTop, binding_layoutProfileItem,
          binding_progressBar, subscribeButton, subscribeTextview, binding_uiProfilesListContainer);
    }
    // Example: if group_kid is absent, lookups stop after the two buttons. guide_top and the rest
    // are never searched, and the message gives group_kid's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
