/*
 * Gives typed access to the TV player layout: a FrameLayout root holding a fragment container and
 * an included progress layout. inflate builds the tree and passes it to bind, which finds both
 * children and exposes the progress layout through its own TvProgressBinding rather than as a bare
 * view.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class FragmentTvPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView playerFragment;

  /**
   * Nested binding for the included progress layout, created in bind.
   */
  @NonNull
  public final TvProgressBinding progressBar;

  private FragmentTvPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView playerFragment, @NonNull TvProgressBinding progressBar) {
    this.rootView = rootView;
    this.playerFragment = playerFragment;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach sequence as the other bindings: the returned view is the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.fragment_tv_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvPlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.player_fragment;
      FragmentContainerView playerFragment = ViewBindings.findChildViewById(rootView, id);
      if (playerFragment == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Looked up as a plain View because it is the root of an included layout;
      // TvProgressBinding.bind then wraps it.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      TvProgressBinding binding_progressBar = TvProgressBinding.bind(progressBar);

      return new FragmentTvPlayerBinding((FrameLayout) rootView, playerFragment,
          binding_progressBar);
    }
    // Reached only through a break, with id naming the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
