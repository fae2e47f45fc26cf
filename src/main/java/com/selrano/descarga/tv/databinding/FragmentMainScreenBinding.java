/*
 * Holds typed references to the views of the fragment_main_screen layout, which is rooted in a
 * FrameLayout: two buttons, two fragment containers, the included progress layout, a gradient view
 * and a linear layout. Instances come from bind, either directly or through the inflate overloads.
 * bind resolves every view by ID in a fixed order, wraps the progress view in TvProgressBinding,
 * and calls the private constructor. A missing view stops binding with a NullPointerException
 * naming its resource, so callers never receive a partly filled binding.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class FragmentMainScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton exitButton;

  @NonNull
  public final AppCompatButton keepWatchingButton;

  /**
   * Both FragmentContainerView fields are only holders; this class adds no fragment to either
   * container.
   */
  @NonNull
  public final FragmentContainerView menuFragment;

  @NonNull
  public final TvProgressBinding progressBar;

  @NonNull
  public final FragmentContainerView tabNavHostFragment;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewBackgroundGradient;

  @NonNull
  public final LinearLayout viewLeaveApp;

  private FragmentMainScreenBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton exitButton, @NonNull AppCompatButton keepWatchingButton,
      @NonNull FragmentContainerView menuFragment, @NonNull TvProgressBinding progressBar,
      @NonNull FragmentContainerView tabNavHostFragment, @NonNull View viewBackgroundGradient,
      @NonNull LinearLayout viewLeaveApp) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.keepWatchingButton = keepWatchingButton;
    this.menuFragment = menuFragment;
    this.progressBar = progressBar;
    this.tabNavHostFragment = tabNavHostFragment;
    this.viewBackgroundGradient = viewBackgroundGradient;
    this.viewLeaveApp = viewLeaveApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies layout parameters.
    // addView below attaches by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in this order and stop at the first null; for example, a layout lacking both
    // menu_fragment and view_leave_app is reported as missing menu_fragment.
    missingId: {
      id = R.id.exit_button;
      AppCompatButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.keep_watching_button;
      AppCompatButton keepWatchingButton = ViewBindings.findChildViewById(rootView, id);
      if (keepWatchingButton == null) {
        break missingId;
      }

      id = R.id.menu_fragment;
      FragmentContainerView menuFragment = ViewBindings.findChildViewById(rootView, id);
      if (menuFragment == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before the remaining lookups
      // run.
      TvProgressBinding binding_progressBar = TvProgressBinding.bind(progressBar);

      id = R.id.tab_nav_host_fragment;
      FragmentContainerView tabNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (tabNavHostFragment == null) {
        break missingId;
      }

      id = R.id.view_background_gradient;
      View viewBackgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundGradient == null) {
        break missingId;
      }

      id = R.id.view_leave_app;
      LinearLayout viewLeaveApp = ViewBindings.findChildViewById(rootView, id);
      if (viewLeaveApp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; getRoot hands back this same
      // object.
      return new FragmentMainScreenBinding((FrameLayout) rootView, exitButton, keepWatchingButton,
          menuFragment, binding_progressBar, tabNavHostFragment, viewBackgroundGradient,
          viewLeaveApp);
    }
    // Only a break reaches this point, with id holding the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
