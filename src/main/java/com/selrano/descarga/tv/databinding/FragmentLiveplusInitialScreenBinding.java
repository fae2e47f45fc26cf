/*
 * Binds the fragment_liveplus_initial_screen layout, whose root holds a single child with the
 * splash_auth_screen id. Instead of exposing that child as a plain View, bind wraps it in a nested
 * FragmentSplashAuthBinding, so callers reach the inner views through splashAuthScreen. inflate
 * builds the tree and delegates to bind.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class FragmentLiveplusInitialScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the child view, not the view itself.
   */
  @NonNull
  public final FragmentSplashAuthBinding splashAuthScreen;

  private FragmentLiveplusInitialScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentSplashAuthBinding splashAuthScreen) {
    this.rootView = rootView;
    this.splashAuthScreen = splashAuthScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveplusInitialScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveplusInitialScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_liveplus_initial_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveplusInitialScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.splash_auth_screen;
      // Found as a plain View because its own binding class types its contents.
      View splashAuthScreen = ViewBindings.findChildViewById(rootView, id);
      if (splashAuthScreen == null) {
        break missingId;
      }
      // Nested binding is built only after the child is found. Any exception from
      // FragmentSplashAuthBinding.bind passes through unchanged, since it is not caught here.
      FragmentSplashAuthBinding binding_splashAuthScreen = FragmentSplashAuthBinding.bind(splashAuthScreen);

      return new FragmentLiveplusInitialScreenBinding((ConstraintLayout) rootView,
          binding_splashAuthScreen);
    }
    // Only a missing splash_auth_screen view reaches this point. Failures inside the nested bind
    // throw from that call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
