/*
 * Builds the navigation request from the search screen to the details screen, plus two shared
 * actions forwarded to TvNavGraphDirections. Callers obtain ActionMainScreenToDetailsScreen
 * through the static factory, may adjust fields with the chaining setters, and the navigation
 * library then reads getActionId and getArguments. Arguments live in one map keyed by the same
 * names used in the Bundle, so the getters, equals, hashCode and toString all read that single
 * map.
 */
package com.selrano.descarga.tv.ui.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selrano.descarga.domain.dtos.VideoType;
import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.TvNavGraphDirections;

import java.io.Serializable;
import java.util.HashMap;

public class SearchScreenFragmentDirections {
  private SearchScreenFragmentDirections() {
  }

  @NonNull
  public static ActionMainScreenToDetailsScreen actionMainScreenToDetailsScreen(
      @NonNull String selectedVideoId, @NonNull VideoType selectedVideoType,
      @NonNull String selectedUrlPath, @NonNull String selectedCarouselId,
      boolean isFromDeeplink, boolean isFromVsk) {
    return new ActionMainScreenToDetailsScreen(selectedVideoId, selectedVideoType, selectedUrlPath, selectedCarouselId, isFromDeeplink, isFromVsk);
  }

  public static NavDirections actionLogoutScreenToMainScreen() {
    return TvNavGraphDirections.actionLogoutScreenToMainScreen();
  }

  public static NavDirections actionRegWallFragmentToLoginOptionScreen() {
    return TvNavGraphDirections.actionRegWallFragmentToLoginOptionScreen();
  }

  /**
   * NavDirections carrying six arguments to the details destination. Instances are mutable: each
   * setter replaces one map entry on the same object.
   */
  public static class ActionMainScreenToDetailsScreen implements NavDirections {
    /**
     * Raw map from argument name to value, with booleans stored boxed. The constructor fills all
     * six keys and nothing removes them, so every later containsKey check finds its key.
     */
    private final HashMap arguments = new HashMap();

    private ActionMainScreenToDetailsScreen(@NonNull String selectedVideoId,
        @NonNull VideoType selectedVideoType, @NonNull String selectedUrlPath,
        @NonNull String selectedCarouselId, boolean isFromDeeplink, boolean isFromVsk) {
      // Each reference argument is checked before it is stored, so a failure throws before any
      // object is returned; the error text names the Bundle key, not the Java parameter.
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
      // Primitive booleans cannot be null, so these two need no check; they are autoboxed into the
      // map.
      this.arguments.put("is_from_deeplink", isFromDeeplink);
      this.arguments.put("is_from_vsk", isFromVsk);
    }

    /**
     * Overwrites the stored id with the same null check as the constructor and returns this, so
     * calls chain, for example factory result then setSelectedVideoId then setIsFromVsk.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMainScreenToDetailsScreen setSelectedVideoId(@NonNull String selectedVideoId) {
      if (selectedVideoId == null) {
        throw new IllegalArgumentException("Argument \"selected_video_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_video_id", selectedVideoId);
      return this;
    }

    /**
     * Same contract as the other reference setters: rejects null, replaces the entry, returns
     * this.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMainScreenToDetailsScreen setSelectedVideoType(
        @NonNull VideoType selectedVideoType) {
      if (selectedVideoType == null) {
        throw new IllegalArgumentException("Argument \"selected_video_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_video_type", selectedVideoType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMainScreenToDetailsScreen setSelectedUrlPath(@NonNull String selectedUrlPath) {
      if (selectedUrlPath == null) {
        throw new IllegalArgumentException("Argument \"selected_url_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_url_path", selectedUrlPath);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMainScreenToDetailsScreen setSelectedCarouselId(
        @NonNull String selectedCarouselId) {
      if (selectedCarouselId == null) {
        throw new IllegalArgumentException("Argument \"selected_carousel_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_carousel_id", selectedCarouselId);
      return this;
    }

    /**
     * Boolean setters skip the null check because the primitive parameter always holds a value.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMainScreenToDetailsScreen setIsFromDeeplink(boolean isFromDeeplink) {
      this.arguments.put("is_from_deeplink", isFromDeeplink);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMainScreenToDetailsScreen setIsFromVsk(boolean isFromVsk) {
      this.arguments.put("is_from_vsk", isFromVsk);
      return this;
    }

    /**
     * Copies the map into a new Bundle under the same keys on every call, so changes to the
     * returned Bundle do not reach this object. Strings go in with putString and booleans with
     * putBoolean.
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
        // VideoType goes in as a Parcelable when the class implements Parcelable, else as a
        // Serializable; if it is neither, building the bundle throws
        // UnsupportedOperationException. The null branch cannot be taken, because the constructor
        // and setter reject null.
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
      if (arguments.containsKey("is_from_deeplink")) {
        // The cast unboxes the stored Boolean; the key always holds a non-null value, so no
        // NullPointerException arises.
        boolean isFromDeeplink = (boolean) arguments.get("is_from_deeplink");
        __result.putBoolean("is_from_deeplink", isFromDeeplink);
      }
      if (arguments.containsKey("is_from_vsk")) {
        boolean isFromVsk = (boolean) arguments.get("is_from_vsk");
        __result.putBoolean("is_from_vsk", isFromVsk);
      }
      return __result;
    }

    /**
     * Fixed action id from resources; equals and hashCode still include it although every instance
     * of this class returns the same value.
     */
    @Override
    public int getActionId() {
      return R.id.action_mainScreen_to_detailsScreen;
    }

    /**
     * Getters read the map directly and cast; they never return null, because each reference key
     * is stored only after a null check.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedVideoId() {
      return (String) arguments.get("selected_video_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VideoType getSelectedVideoType() {
      return (VideoType) arguments.get("selected_video_type");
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
     * Unboxes the stored Boolean; it is always present, so the unboxing cannot meet a null.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFromDeeplink() {
      return (boolean) arguments.get("is_from_deeplink");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromVsk() {
      return (boolean) arguments.get("is_from_vsk");
    }

    /**
     * Equal only to another instance of exactly this class with the same presence of each key,
     * equal values by equals, and the same action id. Because getClass is compared, a subclass
     * instance never equals a base instance.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainScreenToDetailsScreen that = (ActionMainScreenToDetailsScreen) object;
      // The presence check comes before the value check so an absent key is not confused with one
      // mapped to null; with the constructor filling every key, both sides always agree here.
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
      if (arguments.containsKey("is_from_deeplink") != that.arguments.containsKey("is_from_deeplink")) {
        return false;
      }
      if (getIsFromDeeplink() != that.getIsFromDeeplink()) {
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
     * Folds the six values and the action id with the multiply-by-31 scheme over the same fields
     * as equals, so equal objects hash alike; a null would add 0 but cannot occur. Worked number:
     * flipping isFromVsk from false to true adds 1 before the last step, so the final hash grows
     * by 31, and flipping isFromDeeplink grows it by 31 times 31, 961, both modulo int overflow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSelectedVideoId() != null ? getSelectedVideoId().hashCode() : 0);
      result = 31 * result + (getSelectedVideoType() != null ? getSelectedVideoType().hashCode() : 0);
      result = 31 * result + (getSelectedUrlPath() != null ? getSelectedUrlPath().hashCode() : 0);
      result = 31 * result + (getSelectedCarouselId() != null ? getSelectedCarouselId().hashCode() : 0);
      result = 31 * result + (getIsFromDeeplink() ? 1 : 0);
      result = 31 * result + (getIsFromVsk() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists the action id and all six values; the VideoType prints via its own toString, booleans
     * as true or false.
     */
    @Override
    public String toString() {
      return "ActionMainScreenToDetailsScreen(actionId=" + getActionId() + "){"
          + "selectedVideoId=" + getSelectedVideoId()
          + ", selectedVideoType=" + getSelectedVideoType()
          + ", selectedUrlPath=" + getSelectedUrlPath()
          + ", selectedCarouselId=" + getSelectedCarouselId()
          + ", isFromDeeplink=" + getIsFromDeeplink()
          + ", isFromVsk=" + getIsFromVsk()
          + "}";
    }
  }
}
