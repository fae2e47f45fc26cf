/*
 * Holds typed references to the views of the fragment_logout_screen layout: a top guideline, two
 * buttons, a title and the included progress layout. The inflate overloads inflate the layout and
 * call bind. bind looks each view up by ID, wraps the progress view in TvProgressBinding and calls
 * the private constructor. The first view not found ends binding with a NullPointerException that
 * names its resource.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class FragmentLogoutScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final AppCompatButton logoutButton;

  @NonNull
  public final AppCompatButton logoutContinueWatchingButton;

  @NonNull
  public final AppCompatTextView logoutTitle;

  /**
   * A nested binding over the included progress view, not the view itself.
   */
  @NonNull
  public final TvProgressBinding progressBar;

  private FragmentLogoutScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideTop, @NonNull AppCompatButton logoutButton,
      @NonNull AppCompatButton logoutContinueWatchingButton,
      @NonNull AppCompatTextView logoutTitle, @NonNull TvProgressBinding progressBar) {
    this.rootView = rootView;
    this.guideTop = guideTop;
    this.logoutButton = logoutButton;
    this.logoutContinueWatchingButton = logoutContinueWatchingButton;
    this.logoutTitle = logoutTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here. The root joins parent only through addView, and only when
   * attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static FragmentLogoutScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logout_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The lookup order decides which ID is reported when several are absent: if both logout_title
    // and progress_bar are missing, logout_title is named because it is checked first.
    missingId: {
      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.logout_button;
      AppCompatButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.logout_continue_watching_button;
      AppCompatButton logoutContinueWatchingButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutContinueWatchingButton == null) {
        break missingId;
      }

      id = R.id.logout_title;
      AppCompatTextView logoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoutTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      TvProgressBinding binding_progressBar = TvProgressBinding.bind(progressBar);

      // The cast requires the layout's root to be a ConstraintLayout; getRoot returns this same
      // object.
      return new FragmentLogoutScreenBinding((ConstraintLayout) rootView, guideTop, logoutButton,
          logoutContinueWatchingButton, logoutTitle, binding_progressBar);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
