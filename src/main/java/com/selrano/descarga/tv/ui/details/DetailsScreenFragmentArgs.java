/*
 * Holds the five arguments of the details screen in one untyped map, keyed by the same strings
 * used in a Bundle or SavedStateHandle. Instances are made in one of three ways: fromBundle and
 * fromSavedStateHandle read and check each key, and Builder assembles values directly, running the
 * same null checks. A missing key or a null object value throws IllegalArgumentException, so every
 * instance carries all five entries. toBundle and toSavedStateHandle write the entries back under
 * the same keys, so reading that output again gives an equal instance. equals and hashCode compare
 * the stored values.
 */
package com.selrano.descarga.tv.ui.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.selrano.descarga.domain.dtos.VideoType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Implements NavArgs so the navigation library can treat it as the destination's argument holder;
 * the only way in is the two static readers or Builder.build.
 */
public class DetailsScreenFragmentArgs implements NavArgs {
  /**
   * Maps each argument key to a String, a VideoType or a boxed Boolean; because the map is
   * untyped, every getter and writer casts on the way out, and a wrongly typed entry would fail
   * with ClassCastException at that point.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static readers, which fill the map entry by entry after their checks
   * pass.
   */
  private DetailsScreenFragmentArgs() {
  }

  /**
   * Used by Builder.build. putAll copies the entries into this instance's own map, so later
   * Builder setters do not change an already built instance, though the values themselves are
   * shared.
   */
  private DetailsScreenFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the arguments in a fixed order and stops at the first problem, so a bundle missing
   * several keys reports only the first of them.
   */
  @NonNull
  public static DetailsScreenFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DetailsScreenFragmentArgs __result = new DetailsScreenFragmentArgs();
    // Setting the class loader lets bundle.get unmarshal a Parcelable or Serializable VideoType
    // with the app's classes when the bundle was restored from a parcel.
    bundle.setClassLoader(DetailsScreenFragmentArgs.class.getClassLoader());
    // No default exists for any argument, so an absent key is an error rather than a fallback
    // value.
    if (bundle.containsKey("selected_video_id")) {
      String selectedVideoId;
      selectedVideoId = bundle.getString("selected_video_id");
      // getString also returns null when the key holds a value that is not a String, so a wrongly
      // typed entry fails here with the "null value" message.
      if (selectedVideoId == null) {
        throw new IllegalArgumentException("Argument \"selected_video_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selected_video_id", selectedVideoId);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_video_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selected_video_type")) {
      VideoType selectedVideoType;
      // The check is on the class, not on the stored value, so it gives the same answer on every
      // call; if the stored object is not a VideoType, the cast throws ClassCastException instead.
      if (Parcelable.class.isAssignableFrom(VideoType.class) || Serializable.class.isAssignableFrom(VideoType.class)) {
        selectedVideoType = (VideoType) bundle.get("selected_video_type");
      } else {
        throw new UnsupportedOperationException(VideoType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (selectedVideoType == null) {
        throw new IllegalArgumentException("Argument \"selected_video_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selected_video_type", selectedVideoType);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_video_type\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selected_url_path")) {
      String selectedUrlPath;
      selectedUrlPath = bundle.getString("selected_url_path");
      if (selectedUrlPath == null) {
        throw new IllegalArgumentException("Argument \"selected_url_path\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selected_url_path", selectedUrlPath);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_url_path\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selected_carousel_id")) {
      String selectedCarouselId;
      selectedCarouselId = bundle.getString("selected_carousel_id");
      if (selectedCarouselId == null) {
        throw new IllegalArgumentException("Argument \"selected_carousel_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selected_carousel_id", selectedCarouselId);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_carousel_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("is_from_vsk")) {
      boolean isFromVsk;
      // getBoolean returns false when the key maps to something other than a boolean, and a
      // primitive cannot be null, so this argument has no null check.
      isFromVsk = bundle.getBoolean("is_from_vsk");
      __result.arguments.put("is_from_vsk", isFromVsk);
    } else {
      throw new IllegalArgumentException("Required argument \"is_from_vsk\" is missing and does not have an android:defaultValue");
    }
    // Reached only after all five keys pass, which is what lets every getter promise a non-null
    // result.
    return __result;
  }

  /**
   * Runs the same checks in the same order as fromBundle, but SavedStateHandle.get needs no class
   * loader and casts to the local variable's type.
   */
  @NonNull
  public static DetailsScreenFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DetailsScreenFragmentArgs __result = new DetailsScreenFragmentArgs();
    if (savedStateHandle.contains("selected_video_id")) {
      String selectedVideoId;
      selectedVideoId = savedStateHandle.get("selected_video_id");
      if (selectedVideoId == null) {
        throw new IllegalArgumentException("Argument \"selected_video_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selected_video_id", selectedVideoId);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_video_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("selected_video_type")) {
      VideoType selectedVideoType;
      selectedVideoType = savedStateHandle.get("selected_video_type");
      if (selectedVideoType == null) {
        throw new IllegalArgumentException("Argument \"selected_video_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selected_video_type", selectedVideoType);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_video_type\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("selected_url_path")) {
      String selectedUrlPath;
      selectedUrlPath = savedStateHandle.get("selected_url_path");
      if (selectedUrlPath == null) {
        throw new IllegalArgumentException("Argument \"selected_url_path\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selected_url_path", selectedUrlPath);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_url_path\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("selected_carousel_id")) {
      String selectedCarouselId;
      selectedCarouselId = savedStateHandle.get("selected_carousel_id");
      if (selectedCarouselId == null) {
        throw new IllegalArgumentException("Argument \"selected_carousel_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selected_carousel_id", selectedCarouselId);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_carousel_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("is_from_vsk")) {
      boolean isFromVsk;
      // Assigning to a primitive boolean unboxes the stored Boolean.
      isFromVsk = savedStateHandle.get("is_from_vsk");
      __result.arguments.put("is_from_vsk", isFromVsk);
    } else {
      throw new IllegalArgumentException("Required argument \"is_from_vsk\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Every getter casts the raw map entry; the factories and Builder fill all five keys, so these
   * never hit an absent entry.
   */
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

  /**
   * The cast unboxes the stored Boolean back to a primitive.
   */
  @SuppressWarnings("unchecked")
  public boolean getIsFromVsk() {
    return (boolean) arguments.get("is_from_vsk");
  }

  /**
   * The inverse of fromBundle: each present key is written with its typed put method, and absent
   * keys are skipped rather than written as null.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selected_video_id")) {
      String selectedVideoId = (String) arguments.get("selected_video_id");
      __result.putString("selected_video_id", selectedVideoId);
    }
    if (arguments.containsKey("selected_video_type")) {
      VideoType selectedVideoType = (VideoType) arguments.get("selected_video_type");
      // When VideoType implements both interfaces, Parcelable wins and Serializable is only the
      // fallback; a null value also takes the putParcelable branch.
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
   * Writes the same keys as toBundle, so calling fromSavedStateHandle on the result rebuilds an
   * equal instance.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("selected_video_id")) {
      String selectedVideoId = (String) arguments.get("selected_video_id");
      __result.set("selected_video_id", selectedVideoId);
    }
    if (arguments.containsKey("selected_video_type")) {
      VideoType selectedVideoType = (VideoType) arguments.get("selected_video_type");
      if (Parcelable.class.isAssignableFrom(VideoType.class) || selectedVideoType == null) {
        __result.set("selected_video_type", Parcelable.class.cast(selectedVideoType));
      } else if (Serializable.class.isAssignableFrom(VideoType.class)) {
        __result.set("selected_video_type", Serializable.class.cast(selectedVideoType));
      } else {
        throw new UnsupportedOperationException(VideoType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("selected_url_path")) {
      String selectedUrlPath = (String) arguments.get("selected_url_path");
      __result.set("selected_url_path", selectedUrlPath);
    }
    if (arguments.containsKey("selected_carousel_id")) {
      String selectedCarouselId = (String) arguments.get("selected_carousel_id");
      __result.set("selected_carousel_id", selectedCarouselId);
    }
    if (arguments.containsKey("is_from_vsk")) {
      boolean isFromVsk = (boolean) arguments.get("is_from_vsk");
      __result.set("is_from_vsk", isFromVsk);
    }
    return __result;
  }

  /**
   * Two instances are equal only when each key is present in both or absent in both, and each
   * stored value matches; the getClass check means a subclass instance never equals a base
   * instance.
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
    DetailsScreenFragmentArgs that = (DetailsScreenFragmentArgs) object;
    if (arguments.containsKey("selected_video_id") != that.arguments.containsKey("selected_video_id")) {
      return false;
    }
    // The null branch matters only for an absent key; it treats two absent entries as equal.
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
    // The flag is compared as a primitive after unboxing, so identity of the boxed objects plays
    // no part.
    if (getIsFromVsk() != that.getIsFromVsk()) {
      return false;
    }
    return true;
  }

  /**
   * Folds the field hashes in declaration order with the usual multiply-by-31 step, so equal
   * instances always give equal hashes. For example, if the four object hashes were all 0 and the
   * flag were true, the result would go 1, 31, 961, 29791, 923521, then 28629151 + 1 = 28629152;
   * larger values simply wrap around in int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSelectedVideoId() != null ? getSelectedVideoId().hashCode() : 0);
    result = 31 * result + (getSelectedVideoType() != null ? getSelectedVideoType().hashCode() : 0);
    result = 31 * result + (getSelectedUrlPath() != null ? getSelectedUrlPath().hashCode() : 0);
    result = 31 * result + (getSelectedCarouselId() != null ? getSelectedCarouselId().hashCode() : 0);
    result = 31 * result + (getIsFromVsk() ? 1 : 0);
    return result;
  }

  /**
   * Intended for logging; the field order matches equals and hashCode.
   */
  @Override
  public String toString() {
    return "DetailsScreenFragmentArgs{"
        + "selectedVideoId=" + getSelectedVideoId()
        + ", selectedVideoType=" + getSelectedVideoType()
        + ", selectedUrlPath=" + getSelectedUrlPath()
        + ", selectedCarouselId=" + getSelectedCarouselId()
        + ", isFromVsk=" + getIsFromVsk()
        + "}";
  }

  /**
   * A mutable counterpart that can start from an existing instance or from five explicit values;
   * build snapshots the map, so one builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies every entry of the given instance, so only the fields set afterwards differ from it.
     */
    public Builder(DetailsScreenFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each argument is checked just before it is stored, so the first null in parameter order is
     * the one reported.
     */
    public Builder(@NonNull String selectedVideoId, @NonNull VideoType selectedVideoType,
        @NonNull String selectedUrlPath, @NonNull String selectedCarouselId, boolean isFromVsk) {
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
      // The primitive is autoboxed into a Boolean for the map.
      this.arguments.put("is_from_vsk", isFromVsk);
    }

    /**
     * build adds no checks of its own; completeness holds because both constructors fill all five
     * keys and the setters only replace them.
     */
    @NonNull
    public DetailsScreenFragmentArgs build() {
      DetailsScreenFragmentArgs result = new DetailsScreenFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectedVideoId(@NonNull String selectedVideoId) {
      if (selectedVideoId == null) {
        throw new IllegalArgumentException("Argument \"selected_video_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_video_id", selectedVideoId);
      return this;
    }

    @NonNull
    public Builder setSelectedVideoType(@NonNull VideoType selectedVideoType) {
      if (selectedVideoType == null) {
        throw new IllegalArgumentException("Argument \"selected_video_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_video_type", selectedVideoType);
      return this;
    }

    @NonNull
    public Builder setSelectedUrlPath(@NonNull String selectedUrlPath) {
      if (selectedUrlPath == null) {
        throw new IllegalArgumentException("Argument \"selected_url_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_url_path", selectedUrlPath);
      return this;
    }

    @NonNull
    public Builder setSelectedCarouselId(@NonNull String selectedCarouselId) {
      if (selectedCarouselId == null) {
        throw new IllegalArgumentException("Argument \"selected_carousel_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_carousel_id", selectedCarouselId);
      return this;
    }

    /**
     * Unlike the other setters, this one cannot receive null, so it needs no check.
     */
    @NonNull
    public Builder setIsFromVsk(boolean isFromVsk) {
      this.arguments.put("is_from_vsk", isFromVsk);
      return this;
    }

    /**
     * These getters read the builder's current map, so they reflect any setter already called.
     */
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
  }
}
