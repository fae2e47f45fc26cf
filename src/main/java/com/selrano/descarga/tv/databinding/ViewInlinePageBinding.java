/*
 * Binds the inline page layout, a LinearLayout holding a button, a subtitle and a title. Either
 * inflate overload inflates the layout and passes its root to bind. bind looks up the three
 * children in the order button, subtitle, title and builds the binding only when all exist. A
 * missing child raises a NullPointerException carrying its resource name, so callers never receive
 * a partly filled binding.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrano.descarga.tv.R;

public final class ViewInlinePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton inlinePageButton;

  @NonNull
  public final AppCompatTextView inlinePageSubtitle;

  @NonNull
  public final AppCompatTextView inlinePageTitle;

  private ViewInlinePageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton inlinePageButton,
      @NonNull AppCompatTextView inlinePageSubtitle, @NonNull AppCompatTextView inlinePageTitle) {
    this.rootView = rootView;
    this.inlinePageButton = inlinePageButton;
    this.inlinePageSubtitle = inlinePageSubtitle;
    this.inlinePageTitle = inlinePageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInlinePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInlinePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, and addView attaches afterward so the returned root
    // is the LinearLayout. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_inline_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInlinePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The button is checked first, so a layout lacking both the button and the title reports
      // only inline_page_button.
      id = R.id.inline_page_button;
      MaterialButton inlinePageButton = ViewBindings.findChildViewById(rootView, id);
      if (inlinePageButton == null) {
        break missingId;
      }

      id = R.id.inline_page_subtitle;
      AppCompatTextView inlinePageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (inlinePageSubtitle == null) {
        break missingId;
      }

      id = R.id.inline_page_title;
      AppCompatTextView inlinePageTitle = ViewBindings.findChildViewById(rootView, id);
      if (inlinePageTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new ViewInlinePageBinding((LinearLayout) rootView, inlinePageButton,
          inlinePageSubtitle, inlinePageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
