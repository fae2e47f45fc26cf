/*
 * Binds the fragment_edit_profiles_screen layout, whose root is a ProfilesScreenConstraintLayout,
 * to typed fields for a cancel button, a top guideline, a title text, a nested progress binding
 * and a nested profiles list binding. inflate builds the tree and passes the root to bind. bind
 * finds each child by id, wraps the two included layouts in their own bindings, and constructs the
 * instance only when all five are present; otherwise it throws, naming the first missing id.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.databinding.UiProfilesListLayoutBinding;
import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.ui.views.focus_containers.ProfilesScreenConstraintLayout;

public final class FragmentEditProfilesScreenBinding implements ViewBinding {
  @NonNull
  private final ProfilesScreenConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * A Guideline draws nothing, yet bind still treats it as required, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final TvProgressBinding progressBar;

  @NonNull
  public final AppCompatTextView titleTextview;

  /**
   * This binding comes from the shared com.selrano.descarga.databinding package, not the tv one,
   * so its layout lives in the other module.
   */
  @NonNull
  public final UiProfilesListLayoutBinding uiProfilesListContainer;

  private FragmentEditProfilesScreenBinding(@NonNull ProfilesScreenConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull Guideline guideTop,
      @NonNull TvProgressBinding progressBar, @NonNull AppCompatTextView titleTextview,
      @NonNull UiProfilesListLayoutBinding uiProfilesListContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.guideTop = guideTop;
    this.progressBar = progressBar;
    this.titleTextview = titleTextview;
    this.uiProfilesListContainer = uiProfilesListContainer;
  }

  @Override
  @NonNull
  public ProfilesScreenConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfilesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here; a true attachToParent with a null parent fails at addView
   * with a NullPointerException.
   */
  @NonNull
  public static FragmentEditProfilesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_profiles_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfilesScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Only the include's root is found by id here; the views inside it are resolved by
      // TvProgressBinding.bind.
      TvProgressBinding binding_progressBar = TvProgressBinding.bind(progressBar);

      id = R.id.title_textview;
      AppCompatTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.ui_profiles_list_container;
      View uiProfilesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiProfilesListContainer == null) {
        break missingId;
      }
      UiProfilesListLayoutBinding binding_uiProfilesListContainer = UiProfilesListLayoutBinding.bind(uiProfilesListContainer);

      // The root is cast only after all five lookups pass, so a root of another type fails here
      // with a ClassCastException rather than earlier.
      return new FragmentEditProfilesScreenBinding((ProfilesScreenConstraintLayout) rootView,
          cancelButton, guideTop, binding_progressBar, titleTextview, binding_uiProfilesListContainer);
    }
    // id holds the last value written before the break, which is the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
