package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.tv.R;
import com.selrano.descarga.ui.views.BadgesCardView;

public final class ViewScrollingHeroItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgesCardView badgesCardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialCardView imageCardView;

  private ViewScrollingHeroItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgesCardView badgesCardView, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView image, @NonNull MaterialCardView imageCardView) {
    this.rootView = rootView;
    this.badgesCardView = badgesCardView;
    this.container = container;
    this.image = image;
    this.imageCardView = imageCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScrollingHeroItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScrollingHeroItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent, if given, only supplies layout params, and
    // the later addView needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_scrolling_hero_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScrollingHeroItemCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    missingId: {
      id = R.id.badges_card_view;
      // Badges are checked first, so a layout missing several of these children reports the badges
      // id.
      BadgesCardView badgesCardView = ViewBindings.findChildViewById(rootView, id);
      if (badgesCardView == null) {
        break missingId;
      }

      // Cast between lookups: a wrong root type throws ClassCastException only after the badges
      // view was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_card_view;
      MaterialCardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      return new ViewScrollingHeroItemCardBinding((ConstraintLayout) rootView, badgesCardView,
          container, image, imageCardView);
    }
    // id holds whichever lookup came back null, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
