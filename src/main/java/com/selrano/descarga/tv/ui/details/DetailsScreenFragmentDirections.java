/*
 * Describes the navigation step from the details screen to another details screen, carrying the
 * same five arguments that DetailsScreenFragmentArgs reads. A caller gets an action from the
 * static factory, may replace values through chained setters, then hands it to the navigation
 * library, which asks for getActionId and getArguments. getArguments packs the map into a Bundle
 * under the same keys that DetailsScreenFragmentArgs.fromBundle expects, so the destination can
 * rebuild its arguments from that bundle. Values are held in a HashMap, and each object argument
 * is checked for null when it is set.
 */
package com.selrano.descarga.tv.ui.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selrano.descarga.domain.dtos.VideoType;
import com.selrano.descarga.tv.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Only a holder for the static factory; the private constructor keeps it from being instantiated.
 */
public class DetailsScreenFragmentDirections {
  private DetailsScreenFragmentDirections() {
  }

  /**
   * The only way to create the action, since its constructor is private; it forwards all five
   * values, and the constructor does the null checks.
   */
  @NonNull
  public static ActionDetailsScreenFragmentToDetailsScreenFragment actionDetailsScreenFragmentToDetailsScreenFragment(
      @NonNull String selectedVideoId, @NonNull VideoType selectedVideoType,
      @NonNull String selectedUrlPath, @NonNull String selectedCarouselId, boolean isFromVsk) {
    return new ActionDetailsScreenFragmentToDetailsScreenFragment(selectedVideoId, selectedVideoType, selectedUrlPath, selectedCarouselId, isFromVsk);
  }

  /**
   * Mutable: each setter changes this instance in place and returns it for chaining, so a shared
   * instance sees every change.
   */
  public static class ActionDetailsScreenFragmentToDetailsScreenFragment implements NavDirections {
    /**
     * Holds Strings, a VideoType and a boxed Boolean under the argument keys; getArguments and the
     * getters cast the entries back out.
     */
    private final HashMap arguments = new HashMap();

    private ActionDetailsScreenFragmentToDetailsScreenFragment(@NonNull String selectedVideoId,
        @NonNull VideoType selectedVideoType, @NonNull String selectedUrlPath,
        @NonNull String selectedCarouselId, boolean isFromVsk) {
      // Throws at the first null in parameter order, before any later value is stored.
      if (selectedVideoId == null) {
        throw new IllegalArgumentException("Argument \"selected_video_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_video_id", selectedVideoId);
      if (selectedVideoType == null) {
        throw new IllegalArgumentException("Argument \"selected_video_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_video_type", selectedVideoType);
      if (selectedUrlPath == null) {
        throw new IllegalArgumentException("Argument \"selected_url_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_url_path", selectedUrlPath);
      if (selectedCarouselId == null) {
        throw new IllegalArgumentException("Argument \"selected_carousel_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_carousel_id", selectedCarouselId);
      // The primitive is autoboxed; it needs no check because it cannot be null.
      this.arguments.put("is_from_vsk", isFromVsk);
    }

    @NonNull
    public ActionDetailsScreenFragmentToDetailsScreenFragment setSelectedVideoId(
        @NonNull String selectedVideoId) {
      if (selectedVideoId == null) {
        throw new IllegalArgumentException("Argument \"selected_video_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_video_id", selectedVideoId);
      return this;
    }

    @NonNull
    public ActionDetailsScreenFragmentToDetailsScreenFragment setSelectedVideoType(
        @NonNull VideoType selectedVideoType) {
      if (selectedVideoType == null) {
        throw new IllegalArgumentException("Argument \"selected_video_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_video_type", selectedVideoType);
      return this;
    }

    @NonNull
    public ActionDetailsScreenFragmentToDetailsScreenFragment setSelectedUrlPath(
        @NonNull String selectedUrlPath) {
      if (selectedUrlPath == null) {
        throw new IllegalArgumentException("Argument \"selected_url_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_url_path", selectedUrlPath);
      return this;
    }

    @NonNull
    public ActionDetailsScreenFragmentToDetailsScreenFragment setSelectedCarouselId(
        @NonNull String selectedCarouselId) {
      if (selectedCarouselId == null) {
        throw new IllegalArgumentException("Argument \"selected_carousel_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_carousel_id", selectedCarouselId);
      return this;
    }

    @NonNull
    public ActionDetailsScreenFragmentToDetailsScreenFragment setIsFromVsk(boolean isFromVsk) {
      this.arguments.put("is_from_vsk", isFromVsk);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call, so changes made through the setters afterwards are not
     * reflected in a bundle already returned.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selected_video_id")) {
        String selectedVideoId = (String) arguments.get("selected_video_id");
        __result.putString("selected_video_id", selectedVideoId);
      }
      if (arguments.containsKey("selected_video_type")) {
        VideoType selectedVideoType = (VideoType) arguments.get("selected_video_type");
        // Chooses Parcelable over Serializable when VideoType implements both, matching
        // DetailsScreenFragmentArgs.toBundle, so both sides store the value the same way.
        if (Parcelable.class.isAssignableFrom(VideoType.class) || selectedVideoType == null) {
          __result.putParcelable("selected_video_type", Parcelable.class.cast(selectedVideoType));
        } else if (Serializable.class.isAssignableFrom(VideoType.class)) {
          __result.putSerializable("selected_video_type", Serializable.class.cast(selectedVideoType));
        } else {
          throw new UnsupportedOperationException(VideoType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("selected_url_path")) {
        String selectedUrlPath = (String) arguments.get("selected_url_path");
        __result.putString("selected_url_path", selectedUrlPath);
      }
      if (arguments.containsKey("selected_carousel_id")) {
        String selectedCarouselId = (String) arguments.get("selected_carousel_id");
        __result.putString("selected_carousel_id", selectedCarouselId);
      }
      if (arguments.containsKey("is_from_vsk")) {
        boolean isFromVsk = (boolean) arguments.get("is_from_vsk");
        __result.putBoolean("is_from_vsk", isFromVsk);
      }
      return __result;
    }

    /**
     * Returns the navigation action's resource id; equals and hashCode include it, so two actions
     * with equal arguments but different ids would differ.
     */
    @Override
    public int getActionId() {
      return R.id.action_detailsScreenFragment_to_detailsScreenFragment;
    }

    @NonNull
    public String getSelectedVideoId() {
      return (String) arguments.get("selected_video_id");
    }

    @NonNull
    public VideoType getSelectedVideoType() {
      return (VideoType) arguments.get("selected_video_type");
    }

    @NonNull
    public String getSelectedUrlPath() {
      return (String) arguments.get("selected_url_path");
    }

    @NonNull
    public String getSelectedCarouselId() {
      return (String) arguments.get("selected_carousel_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromVsk() {
      return (boolean) arguments.get("is_from_vsk");
    }

    /**
     * Compares presence and value per key, as DetailsScreenFragmentArgs.equals does, and also
     * requires the same action id.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionDetailsScreenFragmentToDetailsScreenFragment that = (ActionDetailsScreenFragmentToDetailsScreenFragment) object;
      if (arguments.containsKey("selected_video_id") != that.arguments.containsKey("selected_video_id")) {
        return false;
      }
      if (getSelectedVideoId() != null ? !getSelectedVideoId().equals(that.getSelectedVideoId()) : that.getSelectedVideoId() != null) {
        return false;
      }
      if (arguments.containsKey("selected_video_type") != that.arguments.containsKey("selected_video_type")) {
        return false;
      }
      if (getSelectedVideoType() != null ? !getSelectedVideoType().equals(that.getSelectedVideoType()) : that.getSelectedVideoType() != null) {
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
      if (arguments.containsKey("is_from_vsk") != that.arguments.containsKey("is_from_vsk")) {
        return false;
      }
      if (getIsFromVsk() != that.getIsFromVsk()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Uses the same fold as DetailsScreenFragmentArgs.hashCode with one more step for the action
     * id, so a matching args instance and action still hash differently once the id is added.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSelectedVideoId() != null ? getSelectedVideoId().hashCode() : 0);
      result = 31 * result + (getSelectedVideoType() != null ? getSelectedVideoType().hashCode() : 0);
      result = 31 * result + (getSelectedUrlPath() != null ? getSelectedUrlPath().hashCode() : 0);
      result = 31 * result + (getSelectedCarouselId() != null ? getSelectedCarouselId().hashCode() : 0);
      result = 31 * result + (getIsFromVsk() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Puts the action id ahead of the argument list so log lines show which step was built.
     */
    @Override
    public String toString() {
      return "ActionDetailsScreenFragmentToDetailsScreenFragment(actionId=" + getActionId() + "){"
          + "selectedVideoId=" + getSelectedVideoId()
          + ", selectedVideoType=" + getSelectedVideoType()
          + ", selectedUrlPath=" + getSelectedUrlPath()
          + ", selectedCarouselId=" + getSelectedCarouselId()
          + ", isFromVsk=" + getIsFromVsk()
          + "}";
    }
  }
}
