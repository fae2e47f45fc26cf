/*
 * Holds the four string arguments of the match details screen in a private map and converts them
 * to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle read the same
 * four keys with the same rules: selected_video_id and selected_event_id fall back to an empty
 * string when absent, selected_url_path and selected_carousel_id must be present, and any key
 * present with a null value throws IllegalArgumentException. toBundle and toSavedStateHandle write
 * the map back out. The Builder either copies an existing instance or starts from the two required
 * values, and its build() copies the builder's map into a new instance.
 */
package com.selrano.descarga.tv.ui.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MatchDetailsScreenFragmentArgs implements NavArgs {
  /**
   * Keyed by the same strings used in bundles. After fromBundle or fromSavedStateHandle it holds
   * all four keys, but an instance built from the two-argument Builder holds only the keys that
   * were set on it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static factories, which fill the map key by key.
   */
  private MatchDetailsScreenFragmentArgs() {
  }

  /**
   * Called by Builder.build(). putAll copies the entries into this instance's own map, so later
   * setter calls on the builder do not change an instance already built.
   */
  @SuppressWarnings("unchecked")
  private MatchDetailsScreenFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads each key in a fixed order and fails fast, so no partial instance is returned. For
   * example, a bundle holding only selected_url_path gets empty strings for the two optional ids,
   * passes the url path check, then throws because selected_carousel_id is missing.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static MatchDetailsScreenFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MatchDetailsScreenFragmentArgs __result = new MatchDetailsScreenFragmentArgs();
    // Sets the class loader the bundle uses when it unparcels its values, before any of them are
    // read.
    bundle.setClassLoader(MatchDetailsScreenFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selected_video_id")) {
      String selectedVideoId;
      selectedVideoId = bundle.getString("selected_video_id");
      // A key that is present but mapped to null is rejected rather than replaced with the
      // default; only a missing key gets the empty string.
      if (selectedVideoId == null) {
        throw new IllegalArgumentException("Argument \"selected_video_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selected_video_id", selectedVideoId);
    } else {
      // A missing optional id defaults to an empty string, so every instance parsed here holds a
      // value for this key.
      __result.arguments.put("selected_video_id", "");
    }
    if (bundle.containsKey("selected_event_id")) {
      String selectedEventId;
      selectedEventId = bundle.getString("selected_event_id");
      if (selectedEventId == null) {
        throw new IllegalArgumentException("Argument \"selected_event_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selected_event_id", selectedEventId);
    } else {
      __result.arguments.put("selected_event_id", "");
    }
    if (bundle.containsKey("selected_url_path")) {
      String selectedUrlPath;
      selectedUrlPath = bundle.getString("selected_url_path");
      if (selectedUrlPath == null) {
        throw new IllegalArgumentException("Argument \"selected_url_path\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selected_url_path", selectedUrlPath);
    } else {
      // This key has no default, so its absence is an error rather than an empty value.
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
    return __result;
  }

  /**
   * Mirrors fromBundle key for key, with the same defaults and errors, but reads from a
   * SavedStateHandle. The (String) casts throw ClassCastException if a stored value is not a
   * String.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static MatchDetailsScreenFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MatchDetailsScreenFragmentArgs __result = new MatchDetailsScreenFragmentArgs();
    if (savedStateHandle.contains("selected_video_id")) {
      String selectedVideoId;
      selectedVideoId = (String) savedStateHandle.get("selected_video_id");
      if (selectedVideoId == null) {
        throw new IllegalArgumentException("Argument \"selected_video_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selected_video_id", selectedVideoId);
    } else {
      __result.arguments.put("selected_video_id", "");
    }
    if (savedStateHandle.contains("selected_event_id")) {
      String selectedEventId;
      selectedEventId = (String) savedStateHandle.get("selected_event_id");
      if (selectedEventId == null) {
        throw new IllegalArgumentException("Argument \"selected_event_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selected_event_id", selectedEventId);
    } else {
      __result.arguments.put("selected_event_id", "");
    }
    if (savedStateHandle.contains("selected_url_path")) {
      String selectedUrlPath;
      selectedUrlPath = (String) savedStateHandle.get("selected_url_path");
      if (selectedUrlPath == null) {
        throw new IllegalArgumentException("Argument \"selected_url_path\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selected_url_path", selectedUrlPath);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_url_path\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("selected_carousel_id")) {
      String selectedCarouselId;
      selectedCarouselId = (String) savedStateHandle.get("selected_carousel_id");
      if (selectedCarouselId == null) {
        throw new IllegalArgumentException("Argument \"selected_carousel_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selected_carousel_id", selectedCarouselId);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_carousel_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns whatever the map holds for the key; the value is not checked here.
   */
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
   * Always writes the two optional ids, using an empty string when the map lacks them, but writes
   * the required keys only when they are present. For example, an instance built from a url path
   * and a carousel id alone yields a bundle with all four keys and both ids empty, and fromBundle
   * accepts that bundle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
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
   * Follows the same key-by-key rules as toBundle, storing each value with SavedStateHandle.set so
   * that fromSavedStateHandle can read it back.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("selected_video_id")) {
      String selectedVideoId = (String) arguments.get("selected_video_id");
      __result.set("selected_video_id", selectedVideoId);
    } else {
      __result.set("selected_video_id", "");
    }
    if (arguments.containsKey("selected_event_id")) {
      String selectedEventId = (String) arguments.get("selected_event_id");
      __result.set("selected_event_id", selectedEventId);
    } else {
      __result.set("selected_event_id", "");
    }
    if (arguments.containsKey("selected_url_path")) {
      String selectedUrlPath = (String) arguments.get("selected_url_path");
      __result.set("selected_url_path", selectedUrlPath);
    }
    if (arguments.containsKey("selected_carousel_id")) {
      String selectedCarouselId = (String) arguments.get("selected_carousel_id");
      __result.set("selected_carousel_id", selectedCarouselId);
    }
    return __result;
  }

  /**
   * Two instances are equal only if each key is present in both or absent in both, and the values
   * match. An instance lacking selected_video_id is not equal to one holding an empty string for
   * it, even though toBundle writes the same bundle for both.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MatchDetailsScreenFragmentArgs that = (MatchDetailsScreenFragmentArgs) object;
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
    return true;
  }

  /**
   * Combines the four values in a fixed order with the usual 31 multiplier, counting a null value
   * as 0. With every value "a" (hash 97), the running result goes 128, 4065, 126112, 3909569.
   * Absent keys and empty strings both count as 0, and equal instances always get the same hash.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSelectedVideoId() != null ? getSelectedVideoId().hashCode() : 0);
    result = 31 * result + (getSelectedEventId() != null ? getSelectedEventId().hashCode() : 0);
    result = 31 * result + (getSelectedUrlPath() != null ? getSelectedUrlPath().hashCode() : 0);
    result = 31 * result + (getSelectedCarouselId() != null ? getSelectedCarouselId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MatchDetailsScreenFragmentArgs{"
        + "selectedVideoId=" + getSelectedVideoId()
        + ", selectedEventId=" + getSelectedEventId()
        + ", selectedUrlPath=" + getSelectedUrlPath()
        + ", selectedCarouselId=" + getSelectedCarouselId()
        + "}";
  }

  /**
   * Mutable helper for creating or editing argument sets. Each setter rejects null, stores the
   * value and returns the same builder, so calls can be chained.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries into this builder's own map, so edits made here leave the
     * original untouched.
     */
    @SuppressWarnings("unchecked")
    public Builder(MatchDetailsScreenFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires the two keys that fromBundle cannot default. The optional ids stay unset until
     * their setters are called.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String selectedUrlPath, @NonNull String selectedCarouselId) {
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
     * Can be called repeatedly. Each call produces an independent instance holding a snapshot of
     * the current entries.
     */
    @NonNull
    public MatchDetailsScreenFragmentArgs build() {
      MatchDetailsScreenFragmentArgs result = new MatchDetailsScreenFragmentArgs(arguments);
      return result;
    }

    /**
     * Overwrites any earlier value for the key, including one copied from an original instance.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSelectedVideoId(@NonNull String selectedVideoId) {
      if (selectedVideoId == null) {
        throw new IllegalArgumentException("Argument \"selected_video_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_video_id", selectedVideoId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSelectedEventId(@NonNull String selectedEventId) {
      if (selectedEventId == null) {
        throw new IllegalArgumentException("Argument \"selected_event_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_event_id", selectedEventId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSelectedUrlPath(@NonNull String selectedUrlPath) {
      if (selectedUrlPath == null) {
        throw new IllegalArgumentException("Argument \"selected_url_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_url_path", selectedUrlPath);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSelectedCarouselId(@NonNull String selectedCarouselId) {
      if (selectedCarouselId == null) {
        throw new IllegalArgumentException("Argument \"selected_carousel_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_carousel_id", selectedCarouselId);
      return this;
    }

    /**
     * Reads the builder's current map, so the result reflects the latest setter call.
     */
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
  }
}
