/*
 * Binds the grid keyboard layout, whose FrameLayout root holds one EpoxyRecyclerView for the key
 * grid. The inflate overloads load the layout and pass the root to bind, which finds the recycler
 * by id and fails with a NullPointerException naming that id if it is absent.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.selrano.descarga.tv.R;

public final class ViewGridKeyboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EpoxyRecyclerView gridButtons;

  private ViewGridKeyboardBinding(@NonNull FrameLayout rootView,
      @NonNull EpoxyRecyclerView gridButtons) {
    this.rootView = rootView;
    this.gridButtons = gridButtons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView does the attaching, so the returned root is
    // the keyboard frame. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_grid_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridKeyboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.grid_buttons;
      EpoxyRecyclerView gridButtons = ViewBindings.findChildViewById(rootView, id);
      if (gridButtons == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, and a root of another type throws ClassCastException.
      return new ViewGridKeyboardBinding((FrameLayout) rootView, gridButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
