/*
 * Binds the ui_page_hero_sports_view layout, a LinearLayout root with a title and a subtitle text
 * view. The inflate methods end in bind, which finds the subtitle and then the title by id. If
 * either is missing, bind throws and names the first absent id; the root itself is taken by cast.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class UiPageHeroSportsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView uiPageHeroSportsSubtitle;

  @NonNull
  public final TextView uiPageHeroSportsTitle;

  /**
   * The same object as rootView, since the root view carries this id.
   */
  @NonNull
  public final LinearLayout uiPageHeroSportsView;

  private UiPageHeroSportsViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView uiPageHeroSportsSubtitle, @NonNull TextView uiPageHeroSportsTitle,
      @NonNull LinearLayout uiPageHeroSportsView) {
    this.rootView = rootView;
    this.uiPageHeroSportsSubtitle = uiPageHeroSportsSubtitle;
    this.uiPageHeroSportsTitle = uiPageHeroSportsTitle;
    this.uiPageHeroSportsView = uiPageHeroSportsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPageHeroSportsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPageHeroSportsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned view is the layout root, not parent. It is added
    // to parent only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.ui_page_hero_sports_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPageHeroSportsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search so that the code after the labelled block can report
      // which view was missing.
      id = R.id.ui_page_hero_sports_subtitle;
      TextView uiPageHeroSportsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroSportsSubtitle == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_sports_title;
      TextView uiPageHeroSportsTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroSportsTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both text views
      // were found.
      LinearLayout uiPageHeroSportsView = (LinearLayout) rootView;

      return new UiPageHeroSportsViewBinding((LinearLayout) rootView, uiPageHeroSportsSubtitle,
          uiPageHeroSportsTitle, uiPageHeroSportsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
