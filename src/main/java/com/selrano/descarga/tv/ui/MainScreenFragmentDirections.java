/*
 * Builds navigation requests for leaving the main screen, each pairing an action id with the
 * arguments the destination will receive. Most factories return an action object that carries no
 * arguments. Two return chainable builders that keep their arguments in a private map until the
 * navigation component reads them through getActionId and getArguments. The details builder takes
 * all six arguments up front. The match-details builder starts empty and writes defaults for any
 * unset key when the Bundle is built. Callers get a builder from a static factory, may chain
 * setters on it, and then pass it to a navigation controller.
 */
package com.selrano.descarga.tv.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selrano.descarga.domain.dtos.VideoType;
import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.TvNavGraphDirections;

import java.io.Serializable;
import java.util.HashMap;

public class MainScreenFragmentDirections {
  /**
   * The private constructor blocks instantiation, so the class is reached only through its static
   * factories.
   */
  private MainScreenFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMainScreenToPlayerScreen() {
    // ActionOnlyNavDirections carries just the action id and hands the destination an empty
    // Bundle, so any screen reached this way gets no arguments from the caller.
    return new ActionOnlyNavDirections(R.id.action_mainScreen_to_playerScreen);
  }

  @NonNull
  public static NavDirections actionMainScreenToPaywallScreen() {
    return new ActionOnlyNavDirections(R.id.action_mainScreen_to_paywallScreen);
  }

  @NonNull
  public static ActionMainScreenToDetailsScreen actionMainScreenToDetailsScreen(
      @NonNull String selectedVideoId, @NonNull VideoType selectedVideoType,
      @NonNull String selectedUrlPath, @NonNull String selectedCarouselId, boolean isFromDeeplink,
      boolean isFromVsk) {
    // Every argument of this action is required, so the factory forwards all six to a constructor
    // that rejects nulls and stores each key before the caller can chain any setter.
    return new ActionMainScreenToDetailsScreen(selectedVideoId, selectedVideoType,
        selectedUrlPath, selectedCarouselId, isFromDeeplink, isFromVsk);
  }

  @NonNull
  public static ActionMainScreenToMatchDetailsScreen actionMainScreenToMatchDetailsScreen() {
    // No arguments are required here; both optional keys stay absent until a setter runs, and
    // getArguments fills in defaults for any that remain unset.
    return new ActionMainScreenToMatchDetailsScreen();
  }

  @NonNull
  public static NavDirections actionMainScreenToUiPageScreen() {
    return new ActionOnlyNavDirections(R.id.action_mainScreen_to_uiPageScreen);
  }

  @NonNull
  public static NavDirections actionMainScreenToDevToolsScreen() {
    return new ActionOnlyNavDirections(R.id.action_mainScreen_to_devToolsScreen);
  }

  @NonNull
  public static NavDirections actionMainScreenToUiProfileScreen() {
    return new ActionOnlyNavDirections(R.id.action_mainScreen_to_ui_profileScreen);
  }

  @NonNull
  public static NavDirections actionMainScreenToLogoutScreen() {
    return new ActionOnlyNavDirections(R.id.action_mainScreen_to_logoutScreen);
  }

  @NonNull
  public static NavDirections actionMainScreenToProfilesScreen() {
    return new ActionOnlyNavDirections(R.id.action_mainScreen_to_profilesScreen);
  }

  @NonNull
  public static NavDirections actionMainScreenToLoginOptionsScreen() {
    return new ActionOnlyNavDirections(R.id.action_mainScreen_to_loginOptionsScreen);
  }

  @NonNull
  public static NavDirections actionMainScreenFragmentToSearchScreenFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainScreenFragment_to_searchScreenFragment);
  }

  @NonNull
  public static NavDirections actionMainScreenFragmentToWelcomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainScreenFragment_to_welcome_fragment);
  }

  @NonNull
  public static NavDirections actionLogoutScreenToMainScreen() {
    // Returns whatever the graph-level directions produce for this action, so this screen can
    // trigger it without holding a separate copy of the id.
    return TvNavGraphDirections.actionLogoutScreenToMainScreen();
  }

  @NonNull
  public static NavDirections actionRegWallFragmentToLoginOptionScreen() {
    return TvNavGraphDirections.actionRegWallFragmentToLoginOptionScreen();
  }

  /**
   * Holds the arguments for opening the details screen; the navigation component reads them
   * through getActionId and getArguments.
   */
  public static class ActionMainScreenToDetailsScreen implements NavDirections {
    /**
     * Keys are the same strings getArguments writes into the Bundle, so renaming one here without
     * renaming it there leaves the destination reading an absent key; values are stored boxed and
     * cast back by the getters.
     */
    private final HashMap arguments = new HashMap();

    private ActionMainScreenToDetailsScreen(@NonNull String selectedVideoId,
        @NonNull VideoType selectedVideoType, @NonNull String selectedUrlPath,
        @NonNull String selectedCarouselId, boolean isFromDeeplink, boolean isFromVsk) {
      // The @NonNull annotation is not enforced when the code runs, so each reference argument is
      // checked by hand and a null throws IllegalArgumentException naming the Bundle key.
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
      // The booleans are autoboxed to Boolean; because the constructor always stores both, the
      // unboxing casts in getIsFromDeeplink and getIsFromVsk never meet an absent key.
      this.arguments.put("is_from_deeplink", isFromDeeplink);
      this.arguments.put("is_from_vsk", isFromVsk);
    }

    @NonNull
    public ActionMainScreenToDetailsScreen setSelectedVideoId(@NonNull String selectedVideoId) {
      if (selectedVideoId == null) {
        throw new IllegalArgumentException("Argument \"selected_video_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_video_id", selectedVideoId);
      return this;
    }

    @NonNull
    public ActionMainScreenToDetailsScreen setSelectedVideoType(
        @NonNull VideoType selectedVideoType) {
      if (selectedVideoType == null) {
        throw new IllegalArgumentException("Argument \"selected_video_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_video_type", selectedVideoType);
      return this;
    }

    @NonNull
    public ActionMainScreenToDetailsScreen setSelectedUrlPath(@NonNull String selectedUrlPath) {
      if (selectedUrlPath == null) {
        throw new IllegalArgumentException("Argument \"selected_url_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_url_path", selectedUrlPath);
      return this;
    }

    @NonNull
    public ActionMainScreenToDetailsScreen setSelectedCarouselId(
        @NonNull String selectedCarouselId) {
      if (selectedCarouselId == null) {
        throw new IllegalArgumentException("Argument \"selected_carousel_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_carousel_id", selectedCarouselId);
      return this;
    }

    @NonNull
    public ActionMainScreenToDetailsScreen setIsFromDeeplink(boolean isFromDeeplink) {
      this.arguments.put("is_from_deeplink", isFromDeeplink);
      return this;
    }

    @NonNull
    public ActionMainScreenToDetailsScreen setIsFromVsk(boolean isFromVsk) {
      this.arguments.put("is_from_vsk", isFromVsk);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so a setter used after one call shows up in the
      // next Bundle and leaves bundles already handed out unchanged.
      Bundle __result = new Bundle();
      // The constructor stores every key, so in this class each containsKey guard passes and all
      // six entries reach the Bundle.
      if (arguments.containsKey("selected_video_id")) {
        String selectedVideoId = (String) arguments.get("selected_video_id");
        __result.putString("selected_video_id", selectedVideoId);
      }
      if (arguments.containsKey("selected_video_type")) {
        VideoType selectedVideoType = (VideoType) arguments.get("selected_video_type");
        // The Bundle method is chosen by what VideoType implements: Parcelable is tried first,
        // then Serializable, and any other type throws UnsupportedOperationException. The null arm
        // of this test has no effect here, because the constructor and setter never store a null
        // type.
        if (Parcelable.class.isAssignableFrom(VideoType.class) || selectedVideoType == null) {
          __result.putParcelable("selected_video_type", (Parcelable) Parcelable.class.cast(selectedVideoType));
        } else if (Serializable.class.isAssignableFrom(VideoType.class)) {
          __result.putSerializable("selected_video_type", (Serializable) Serializable.class.cast(selectedVideoType));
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
        // The stored Boolean is unboxed into a primitive, so putBoolean receives a plain true or
        // false.
        boolean isFromDeeplink = (boolean) arguments.get("is_from_deeplink");
        __result.putBoolean("is_from_deeplink", isFromDeeplink);
      }
      if (arguments.containsKey("is_from_vsk")) {
        boolean isFromVsk = (boolean) arguments.get("is_from_vsk");
        __result.putBoolean("is_from_vsk", isFromVsk);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id does not depend on the arguments, but equals and hashCode include it.
      return R.id.action_mainScreen_to_detailsScreen;
    }

    @NonNull
    public String getSelectedVideoId() {
      return (String) arguments.get("selected_video_id");
    }

    @NonNull
    @SuppressWarnings("unchecked")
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

    public boolean getIsFromDeeplink() {
      // The constructor always stores this Boolean, so the unboxing cast always has a value to
      // read.
      return (boolean) arguments.get("is_from_deeplink");
    }

    public boolean getIsFromVsk() {
      return (boolean) arguments.get("is_from_vsk");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainScreenToDetailsScreen that = (ActionMainScreenToDetailsScreen) object;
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
      // Primitive booleans are compared with != because both getters unbox to boolean.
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

    @Override
    public int hashCode() {
      // Values are folded with the usual multiply-by-31 scheme in the same order equals checks
      // them, so equal actions give equal hashes. Each boolean adds 1 or 0 at its step.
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

    @Override
    public String toString() {
      // Prints the action id followed by every argument in declaration order.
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

  /**
   * Holds the arguments for opening the match-details screen. Both arguments are optional and
   * start unset.
   */
  public static class ActionMainScreenToMatchDetailsScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainScreenToMatchDetailsScreen() {
    }

    @NonNull
    public ActionMainScreenToMatchDetailsScreen setSelectedVideoId(
        @NonNull String selectedVideoId) {
      // Null is rejected even though the key is optional, so a stored value is never null and
      // unset means the key is absent.
      if (selectedVideoId == null) {
        throw new IllegalArgumentException("Argument \"selected_video_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_video_id", selectedVideoId);
      return this;
    }

    @NonNull
    public ActionMainScreenToMatchDetailsScreen setSelectedEventId(
        @NonNull String selectedEventId) {
      if (selectedEventId == null) {
        throw new IllegalArgumentException("Argument \"selected_event_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_event_id", selectedEventId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When a key was never set, an empty string is written instead, so the destination's Bundle
      // always contains both keys.
      if (arguments.containsKey("selected_video_id")) {
        String selectedVideoId = (String) arguments.get("selected_video_id");
        __result.putString("selected_video_id", selectedVideoId);
      } else {
        __result.putString("selected_video_id", "");
      }
      // Same rule as the video id: the set value is used if present, otherwise the empty-string
      // default.
      if (arguments.containsKey("selected_event_id")) {
        String selectedEventId = (String) arguments.get("selected_event_id");
        __result.putString("selected_event_id", selectedEventId);
      } else {
        __result.putString("selected_event_id", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id is the same for every instance and is the last field equals compares.
      return R.id.action_mainScreen_to_matchDetailsScreen;
    }

    @NonNull
    public String getSelectedVideoId() {
      return (String) arguments.get("selected_video_id");
    }

    @NonNull
    public String getSelectedEventId() {
      return (String) arguments.get("selected_event_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainScreenToMatchDetailsScreen that = (ActionMainScreenToMatchDetailsScreen) object;
      // A builder with no video id differs from one that has a value, because the key is present
      // in only one of their maps.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Worked example with neither setter called: result goes 1, then 31*1+0 = 31, then 31*31+0 =
      // 961, and the final value is 31*961 + actionId = 29791 + actionId.
      int result = 1;
      result = 31 * result + (getSelectedVideoId() != null ? getSelectedVideoId().hashCode() : 0);
      result = 31 * result + (getSelectedEventId() != null ? getSelectedEventId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset arguments print as null here, because the getters read the map directly rather than
      // the defaulted Bundle.
      return "ActionMainScreenToMatchDetailsScreen(actionId=" + getActionId() + "){"
          + "selectedVideoId=" + getSelectedVideoId()
          + ", selectedEventId=" + getSelectedEventId()
          + "}";
    }
  }
}
