/*
 * Builds the navigation request for one action of the match details screen. The static factory
 * takes the two required strings, and the returned action object collects the two optional ids
 * through chained setters. When navigation asks for them, getArguments packs the values into a
 * Bundle under the same keys and defaults that MatchDetailsScreenFragmentArgs.fromBundle reads,
 * and getActionId supplies the R.id constant for the action. equals, hashCode and toString cover
 * both the argument values and the action id.
 */
package com.selrano.descarga.tv.ui.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selrano.descarga.tv.R;

import java.util.HashMap;

/**
 * Holds only the static factory; the private constructor keeps the class from being instantiated.
 */
public class MatchDetailsScreenFragmentDirections {
  private MatchDetailsScreenFragmentDirections() {
  }

  /**
   * Creates a new action object on each call. A null value for either argument throws
   * IllegalArgumentException before anything is returned.
   */
  @NonNull
  public static ActionMatchDetailsScreenFragmentToMatchDetailsScreenFragment actionMatchDetailsScreenFragmentToMatchDetailsScreenFragment(
      @NonNull String selectedUrlPath, @NonNull String selectedCarouselId) {
    return new ActionMatchDetailsScreenFragmentToMatchDetailsScreenFragment(selectedUrlPath, selectedCarouselId);
  }

  /**
   * Mutable: each setter changes this object and returns it, so an instance that is passed around
   * and edited elsewhere carries every change.
   */
  public static class ActionMatchDetailsScreenFragmentToMatchDetailsScreenFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Checks and stores selected_url_path first, so when both arguments are null the error names
     * that key.
     */
    @SuppressWarnings("unchecked")
    private ActionMatchDetailsScreenFragmentToMatchDetailsScreenFragment(
        @NonNull String selectedUrlPath, @NonNull String selectedCarouselId) {
      if (selectedUrlPath == null) {
        throw new IllegalArgumentException("Argument \"selected_url_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_url_path", selectedUrlPath);
      if (selectedCarouselId == null) {
        throw new IllegalArgumentException("Argument \"selected_carousel_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_carousel_id", selectedCarouselId);
    }

    /**
     * Optional; if it is never called, getArguments writes an empty string for this key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMatchDetailsScreenFragmentToMatchDetailsScreenFragment setSelectedVideoId(
        @NonNull String selectedVideoId) {
      if (selectedVideoId == null) {
        throw new IllegalArgumentException("Argument \"selected_video_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_video_id", selectedVideoId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMatchDetailsScreenFragmentToMatchDetailsScreenFragment setSelectedEventId(
        @NonNull String selectedEventId) {
      if (selectedEventId == null) {
        throw new IllegalArgumentException("Argument \"selected_event_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_event_id", selectedEventId);
      return this;
    }

    /**
     * Replaces the value given to the factory; null is still rejected.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMatchDetailsScreenFragmentToMatchDetailsScreenFragment setSelectedUrlPath(
        @NonNull String selectedUrlPath) {
      if (selectedUrlPath == null) {
        throw new IllegalArgumentException("Argument \"selected_url_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_url_path", selectedUrlPath);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMatchDetailsScreenFragmentToMatchDetailsScreenFragment setSelectedCarouselId(
        @NonNull String selectedCarouselId) {
      if (selectedCarouselId == null) {
        throw new IllegalArgumentException("Argument \"selected_carousel_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_carousel_id", selectedCarouselId);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call. It always writes both optional ids, empty when unset,
     * and the two required keys, which the constructor guarantees are present. For example, after
     * the factory is called with a url path and a carousel id and then setSelectedEventId, the
     * bundle holds four strings with selected_video_id empty.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selected_video_id")) {
        String selectedVideoId = (String) arguments.get("selected_video_id");
        __result.putString("selected_video_id", selectedVideoId);
      } else {
        __result.putString("selected_video_id", "");
      }
      if (arguments.containsKey("selected_event_id")) {
        String selectedEventId = (String) arguments.get("selected_event_id");
        __result.putString("selected_event_id", selectedEventId);
      } else {
        __result.putString("selected_event_id", "");
      }
      if (arguments.containsKey("selected_url_path")) {
        String selectedUrlPath = (String) arguments.get("selected_url_path");
        __result.putString("selected_url_path", selectedUrlPath);
      }
      if (arguments.containsKey("selected_carousel_id")) {
        String selectedCarouselId = (String) arguments.get("selected_carousel_id");
        __result.putString("selected_carousel_id", selectedCarouselId);
      }
      return __result;
    }

    /**
     * Fixed for every instance; NavController uses it together with getArguments to pick the
     * action to run.
     */
    @Override
    public int getActionId() {
      return R.id.action_matchDetailsScreenFragment_to_matchDetailsScreenFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedVideoId() {
      return (String) arguments.get("selected_video_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedEventId() {
      return (String) arguments.get("selected_event_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedUrlPath() {
      return (String) arguments.get("selected_url_path");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedCarouselId() {
      return (String) arguments.get("selected_carousel_id");
    }

    /**
     * Applies the same per-key presence and value checks as MatchDetailsScreenFragmentArgs and
     * also compares action ids. An unset optional id and one set to an empty string make two
     * actions unequal, even though their bundles match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMatchDetailsScreenFragmentToMatchDetailsScreenFragment that = (ActionMatchDetailsScreenFragmentToMatchDetailsScreenFragment) object;
      if (arguments.containsKey("selected_video_id") != that.arguments.containsKey("selected_video_id")) {
        return false;
      }
      if (getSelectedVideoId() != null ? !getSelectedVideoId().equals(that.getSelectedVideoId()) : that.getSelectedVideoId() != null) {
        return false;
      }
      if (arguments.containsKey("selected_event_id") != that.arguments.containsKey("selected_event_id")) {
        return false;
      }
      if (getSelectedEventId() != null ? !getSelectedEventId().equals(that.getSelectedEventId()) : that.getSelectedEventId() != null) {
        return false;
      }
      if (arguments.containsKey("selected_url_path") != that.arguments.containsKey("selected_url_path")) {
        return false;
      }
      if (getSelectedUrlPath() != null ? !getSelectedUrlPath().equals(that.getSelectedUrlPath()) : that.getSelectedUrlPath() != null) {
        return false;
      }
      if (arguments.containsKey("selected_carousel_id") != that.arguments.containsKey("selected_carousel_id")) {
        return false;
      }
      if (getSelectedCarouselId() != null ? !getSelectedCarouselId().equals(that.getSelectedCarouselId()) : that.getSelectedCarouselId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Uses the same 31-based combination of the four values as the args class, then folds in the
     * action id last. The result is therefore 31 times the args-style hash plus the id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSelectedVideoId() != null ? getSelectedVideoId().hashCode() : 0);
      result = 31 * result + (getSelectedEventId() != null ? getSelectedEventId().hashCode() : 0);
      result = 31 * result + (getSelectedUrlPath() != null ? getSelectedUrlPath().hashCode() : 0);
      result = 31 * result + (getSelectedCarouselId() != null ? getSelectedCarouselId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the action id followed by the four values, in the same order used by equals and
     * hashCode.
     */
    @Override
    public String toString() {
      return "ActionMatchDetailsScreenFragmentToMatchDetailsScreenFragment(actionId=" + getActionId() + "){"
          + "selectedVideoId=" + getSelectedVideoId()
          + ", selectedEventId=" + getSelectedEventId()
          + ", selectedUrlPath=" + getSelectedUrlPath()
          + ", selectedCarouselId=" + getSelectedCarouselId()
          + "}";
    }
  }
}
