/*
 * Wraps the hero artwork layout, which has a FrameLayout root, and gives typed, non-null handles
 * to its icon and title views. Callers either use one of the inflate overloads, which end in bind,
 * or call bind on a view they already hold. bind resolves each child by ID, and the private
 * constructor stores the results. The root and the uiPageHeroArtworkView field refer to the same
 * FrameLayout.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class UiPageHeroArtworkViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView uiPageHeroArtworkIcon;

  @NonNull
  public final TextView uiPageHeroArtworkTitle;

  @NonNull
  public final FrameLayout uiPageHeroArtworkView;

  private UiPageHeroArtworkViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView uiPageHeroArtworkIcon, @NonNull TextView uiPageHeroArtworkTitle,
      @NonNull FrameLayout uiPageHeroArtworkView) {
    this.rootView = rootView;
    this.uiPageHeroArtworkIcon = uiPageHeroArtworkIcon;
    this.uiPageHeroArtworkTitle = uiPageHeroArtworkTitle;
    this.uiPageHeroArtworkView = uiPageHeroArtworkView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPageHeroArtworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPageHeroArtworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout parameters. Attaching is
    // done separately below, so setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_page_hero_artwork_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPageHeroArtworkViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first missing view.
    // For example, if the icon is present but the title is absent, the exception names the title.
    missingId: {
      id = R.id.ui_page_hero_artwork_icon;
      ImageView uiPageHeroArtworkIcon = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroArtworkIcon == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_artwork_title;
      TextView uiPageHeroArtworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroArtworkTitle == null) {
        break missingId;
      }

      FrameLayout uiPageHeroArtworkView = (FrameLayout) rootView;

      return new UiPageHeroArtworkViewBinding((FrameLayout) rootView, uiPageHeroArtworkIcon,
          uiPageHeroArtworkTitle, uiPageHeroArtworkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
