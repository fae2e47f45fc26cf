/*
 * Binds the timer_layout views, a clock icon and two text views, to typed fields. Each is resolved
 * by id beneath the root, and the first one absent causes a NullPointerException that names it.
 * inflate builds the layout and passes its root to bind, and bind can also wrap an existing tree.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.videoplayer.R;

public final class TimerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clockIcon;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Holds the same object as rootView, because bind fills it with the cast root rather than with a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout timerLayout;

  private TimerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clockIcon, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView timeText, @NonNull ConstraintLayout timerLayout) {
    this.rootView = rootView;
    this.clockIcon = clockIcon;
    this.time = time;
    this.timeText = timeText;
    this.timerLayout = timerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the addView below is the only place the root joins parent. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.timer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the three children are looked up by id. The root itself is never searched for, so it
    // can never be reported as missing.
    missingId: {
      id = R.id.clock_icon;
      AppCompatImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Casts the root itself. A root of any other type fails here with ClassCastException, after
      // all three children were found.
      ConstraintLayout timerLayout = (ConstraintLayout) rootView;

      return new TimerLayoutBinding((ConstraintLayout) rootView, clockIcon, time, timeText,
          timerLayout);
    }
    // Reached only through a break, so id names the child whose lookup returned null, for example
    // a message ending in id/time_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
