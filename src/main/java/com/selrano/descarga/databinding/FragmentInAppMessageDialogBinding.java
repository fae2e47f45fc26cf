/*
 * Wraps the in-app message dialog layout, whose root is a LinearLayout holding one required
 * FrameLayout. Inflating hands the root to bind, which finds the FrameLayout by ID and throws if
 * it is absent.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.R;

public final class FragmentInAppMessageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIamContent;

  /**
   * Same LinearLayout object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final LinearLayout llIamContent;

  private FragmentInAppMessageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flIamContent, @NonNull LinearLayout llIamContent) {
    this.rootView = rootView;
    this.flIamContent = flIamContent;
    this.llIamContent = llIamContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInAppMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInAppMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_in_app_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInAppMessageDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_iam_content;
      FrameLayout flIamContent = ViewBindings.findChildViewById(rootView, id);
      if (flIamContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because it is itself this content view; a root of
      // another class throws ClassCastException.
      LinearLayout llIamContent = (LinearLayout) rootView;

      return new FragmentInAppMessageDialogBinding((LinearLayout) rootView, flIamContent,
          llIamContent);
    }
    // Reached only when fl_iam_content is missing, so id holds that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
