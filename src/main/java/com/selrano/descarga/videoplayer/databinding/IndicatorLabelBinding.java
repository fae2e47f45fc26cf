/*
 * Binds the indicator_label layout, whose ConstraintLayout root holds two required text views,
 * liveTag and replayTag. bind treats the root itself as indicatorLabel and checks the two children
 * in order. It throws a NullPointerException naming the first missing ID, or else returns an
 * instance with all fields set. The inflate overloads build the tree and delegate to bind.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.videoplayer.R;

@SuppressWarnings({"unused","UnnecessaryLocalVariable","MissingDefault"})
public final class IndicatorLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Same object as rootView; taken from the cast root, not looked up.
  @NonNull
  public final ConstraintLayout indicatorLabel;

  @NonNull
  public final TextView liveTag;

  @NonNull
  public final TextView replayTag;

  private IndicatorLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout indicatorLabel, @NonNull TextView liveTag,
      @NonNull TextView replayTag) {
    this.rootView = rootView;
    this.indicatorLabel = indicatorLabel;
    this.liveTag = liveTag;
    this.replayTag = replayTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.indicator_label, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before either lookup, so a root of the wrong type fails with
      // ClassCastException even if both tags exist.
      ConstraintLayout indicatorLabel = (ConstraintLayout) rootView;

      id = R.id.live_tag;
      // Searches the root's descendants; the result is cast to TextView on assignment.
      TextView liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.replay_tag;
      TextView replayTag = ViewBindings.findChildViewById(rootView, id);
      if (replayTag == null) {
        break missingId;
      }

      return new IndicatorLabelBinding((ConstraintLayout) rootView, indicatorLabel, liveTag,
          replayTag);
    }
    // At this point id is R.id.live_tag or R.id.replay_tag, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
