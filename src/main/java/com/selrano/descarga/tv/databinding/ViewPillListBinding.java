package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.ui.views.base.PillListHorizontalScrollViewView;

public final class ViewPillListBinding implements ViewBinding {
  @NonNull
  private final PillListHorizontalScrollViewView rootView;

  @NonNull
  public final RadioGroup pillListGroup;

  /**
   * Holds the same object as the private root, reachable here as a public field.
   */
  @NonNull
  public final PillListHorizontalScrollViewView scrollviewContainer;

  private ViewPillListBinding(@NonNull PillListHorizontalScrollViewView rootView,
      @NonNull RadioGroup pillListGroup,
      @NonNull PillListHorizontalScrollViewView scrollviewContainer) {
    this.rootView = rootView;
    this.pillListGroup = pillListGroup;
    this.scrollviewContainer = scrollviewContainer;
  }

  @Override
  @NonNull
  public PillListHorizontalScrollViewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens in the addView call,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_pill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPillListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    missingId: {
      id = R.id.pill_list_group;
      RadioGroup pillListGroup = ViewBindings.findChildViewById(rootView, id);
      if (pillListGroup == null) {
        break missingId;
      }

      // The cast comes after the group lookup, so a missing group is reported before a wrong root
      // type would raise ClassCastException.
      PillListHorizontalScrollViewView scrollviewContainer = (PillListHorizontalScrollViewView) rootView;

      return new ViewPillListBinding((PillListHorizontalScrollViewView) rootView, pillListGroup,
          scrollviewContainer);
    }
    // Only reached through the break, with id set to the group's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
