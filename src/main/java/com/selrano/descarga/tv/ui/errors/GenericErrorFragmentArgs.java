/*
 * Carries the eight named arguments of an error screen (four message strings, a button flag and
 * label, a back-handling flag and a path) between a Bundle or SavedStateHandle and typed getters.
 * The factories fromBundle and fromSavedStateHandle read each key, fill a default for any key that
 * is absent, and reject a null string, so their results always hold all eight entries. toBundle
 * and toSavedStateHandle write the same keys back, again substituting defaults for missing
 * entries. The nested Builder creates or edits instances through the same map, and equals,
 * hashCode and toString all read through the getters.
 */
package com.selrano.descarga.tv.ui.errors;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Immutable after construction: every path that fills the map runs before the instance is
 * returned, and no method mutates it afterwards.
 */
public class GenericErrorFragmentArgs implements NavArgs {
  /**
   * Keyed by the snake_case argument name; string arguments hold String values and the two flags
   * hold Boolean values, which the getters cast back.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factories, which then put every key themselves.
   */
  private GenericErrorFragmentArgs() {
  }

  /**
   * putAll copies the entries into this instance's own map, so later setter calls on the Builder
   * that supplied the map do not change an already built instance.
   */
  private GenericErrorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Each key follows the same rule: absent means the default, present with a null string is an
   * error, present with a value is copied. Example: a Bundle holding only close_on_back=true
   * yields empty strings for the six text arguments, showActionButton true and closeOnBack true.
   */
  @SuppressWarnings("unchecked")
  public static GenericErrorFragmentArgs fromBundle(Bundle bundle) {
    GenericErrorFragmentArgs __result = new GenericErrorFragmentArgs();
    // Setting the class loader before any read lets the Bundle unparcel its contents with the
    // loader that knows this app's classes.
    bundle.setClassLoader(GenericErrorFragmentArgs.class.getClassLoader());
    // The containsKey test is what separates "not passed" (take the default) from "passed as null"
    // (throw). getString alone would return null in both cases.
    if (bundle.containsKey("error_code_message")) {
      String errorCodeMessage;
      errorCodeMessage = bundle.getString("error_code_message");
      // Rejects an explicit null so that getErrorCodeMessage can keep its non-null contract.
      // Callers that want no message must omit the key or pass an empty string.
      if (errorCodeMessage == null) {
        throw new IllegalArgumentException("Argument \"error_code_message\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("error_code_message", errorCodeMessage);
    } else {
      __result.arguments.put("error_code_message", "");
    }
    if (bundle.containsKey("error_code_value")) {
      String errorCodeValue;
      errorCodeValue = bundle.getString("error_code_value");
      if (errorCodeValue == null) {
        throw new IllegalArgumentException("Argument \"error_code_value\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("error_code_value", errorCodeValue);
    } else {
      __result.arguments.put("error_code_value", "");
    }
    if (bundle.containsKey("error_title_value")) {
      String errorTitleValue;
      errorTitleValue = bundle.getString("error_title_value");
      if (errorTitleValue == null) {
        throw new IllegalArgumentException("Argument \"error_title_value\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("error_title_value", errorTitleValue);
    } else {
      __result.arguments.put("error_title_value", "");
    }
    if (bundle.containsKey("error_message_value")) {
      String errorMessageValue;
      errorMessageValue = bundle.getString("error_message_value");
      if (errorMessageValue == null) {
        throw new IllegalArgumentException("Argument \"error_message_value\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("error_message_value", errorMessageValue);
    } else {
      __result.arguments.put("error_message_value", "");
    }
    // No null check here, because getBoolean returns a primitive. The containsKey test is still
    // needed, since getBoolean on a missing key gives false, not this argument's default of true.
    if (bundle.containsKey("show_action_button")) {
      boolean showActionButton;
      showActionButton = bundle.getBoolean("show_action_button");
      __result.arguments.put("show_action_button", showActionButton);
    } else {
      // The action button is shown unless the caller explicitly passes false, which is the only
      // argument whose default is true.
      __result.arguments.put("show_action_button", true);
    }
    if (bundle.containsKey("action_button_text")) {
      String actionButtonText;
      actionButtonText = bundle.getString("action_button_text");
      if (actionButtonText == null) {
        throw new IllegalArgumentException("Argument \"action_button_text\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("action_button_text", actionButtonText);
    } else {
      __result.arguments.put("action_button_text", "");
    }
    if (bundle.containsKey("close_on_back")) {
      boolean closeOnBack;
      closeOnBack = bundle.getBoolean("close_on_back");
      __result.arguments.put("close_on_back", closeOnBack);
    } else {
      // Back-closing stays off unless requested. close_on_back_path is read independently, so a
      // path may be present while the flag is false.
      __result.arguments.put("close_on_back", false);
    }
    if (bundle.containsKey("close_on_back_path")) {
      String closeOnBackPath;
      closeOnBackPath = bundle.getString("close_on_back_path");
      if (closeOnBackPath == null) {
        throw new IllegalArgumentException("Argument \"close_on_back_path\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("close_on_back_path", closeOnBackPath);
    } else {
      __result.arguments.put("close_on_back_path", "");
    }
    // At this point the map holds exactly eight keys, which the getters and equals rely on.
    return __result;
  }

  /**
   * Mirrors fromBundle key for key and default for default, but reads from a SavedStateHandle,
   * whose get returns an untyped value that must be cast.
   */
  @SuppressWarnings("unchecked")
  public static GenericErrorFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    GenericErrorFragmentArgs __result = new GenericErrorFragmentArgs();
    if (savedStateHandle.contains("error_code_message")) {
      String errorCodeMessage;
      // The String cast throws ClassCastException if the handle holds another type under this key.
      // A null value passes the cast and is caught by the check below.
      errorCodeMessage = (String) savedStateHandle.get("error_code_message");
      if (errorCodeMessage == null) {
        throw new IllegalArgumentException("Argument \"error_code_message\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("error_code_message", errorCodeMessage);
    } else {
      __result.arguments.put("error_code_message", "");
    }
    if (savedStateHandle.contains("error_code_value")) {
      String errorCodeValue;
      errorCodeValue = (String) savedStateHandle.get("error_code_value");
      if (errorCodeValue == null) {
        throw new IllegalArgumentException("Argument \"error_code_value\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("error_code_value", errorCodeValue);
    } else {
      __result.arguments.put("error_code_value", "");
    }
    if (savedStateHandle.contains("error_title_value")) {
      String errorTitleValue;
      errorTitleValue = (String) savedStateHandle.get("error_title_value");
      if (errorTitleValue == null) {
        throw new IllegalArgumentException("Argument \"error_title_value\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("error_title_value", errorTitleValue);
    } else {
      __result.arguments.put("error_title_value", "");
    }
    if (savedStateHandle.contains("error_message_value")) {
      String errorMessageValue;
      errorMessageValue = (String) savedStateHandle.get("error_message_value");
      if (errorMessageValue == null) {
        throw new IllegalArgumentException("Argument \"error_message_value\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("error_message_value", errorMessageValue);
    } else {
      __result.arguments.put("error_message_value", "");
    }
    if (savedStateHandle.contains("show_action_button")) {
      boolean showActionButton;
      // Casting the Object to primitive boolean unboxes it, so a null stored under this key throws
      // NullPointerException and a non-Boolean throws ClassCastException. Neither reaches the map.
      showActionButton = (boolean) savedStateHandle.get("show_action_button");
      __result.arguments.put("show_action_button", showActionButton);
    } else {
      __result.arguments.put("show_action_button", true);
    }
    if (savedStateHandle.contains("action_button_text")) {
      String actionButtonText;
      actionButtonText = (String) savedStateHandle.get("action_button_text");
      if (actionButtonText == null) {
        throw new IllegalArgumentException("Argument \"action_button_text\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("action_button_text", actionButtonText);
    } else {
      __result.arguments.put("action_button_text", "");
    }
    // Same unboxing rule as show_action_button; when the key is absent the default is false.
    if (savedStateHandle.contains("close_on_back")) {
      boolean closeOnBack;
      closeOnBack = (boolean) savedStateHandle.get("close_on_back");
      __result.arguments.put("close_on_back", closeOnBack);
    } else {
      __result.arguments.put("close_on_back", false);
    }
    if (savedStateHandle.contains("close_on_back_path")) {
      String closeOnBackPath;
      closeOnBackPath = (String) savedStateHandle.get("close_on_back_path");
      if (closeOnBackPath == null) {
        throw new IllegalArgumentException("Argument \"close_on_back_path\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("close_on_back_path", closeOnBackPath);
    } else {
      __result.arguments.put("close_on_back_path", "");
    }
    return __result;
  }

  /**
   * Returns whatever the map holds. For instances built by the factories this is never null; for a
   * Builder-made instance where this key was never set it is null.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getErrorCodeMessage() {
    return (String) arguments.get("error_code_message");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getErrorCodeValue() {
    return (String) arguments.get("error_code_value");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getErrorTitleValue() {
    return (String) arguments.get("error_title_value");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getErrorMessageValue() {
    return (String) arguments.get("error_message_value");
  }

  /**
   * The cast to Boolean is unboxed into the primitive return, so calling this on an instance whose
   * map lacks the key throws NullPointerException. Both factories always set it.
   */
  @SuppressWarnings("unchecked")
  public boolean getShowActionButton() {
    return (Boolean) arguments.get("show_action_button");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getActionButtonText() {
    return (String) arguments.get("action_button_text");
  }

  @SuppressWarnings("unchecked")
  public boolean getCloseOnBack() {
    // Same unboxing rule as getShowActionButton: safe only when close_on_back is in the map.
    return (Boolean) arguments.get("close_on_back");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCloseOnBackPath() {
    return (String) arguments.get("close_on_back_path");
  }

  /**
   * Always writes all eight keys, using the same defaults as fromBundle for any key missing from
   * the map. A round trip through fromBundle therefore reproduces equal arguments.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branches matter only for instances built from a Builder that skipped some setters;
    // factory-made instances always take the first branch.
    if (arguments.containsKey("error_code_message")) {
      String errorCodeMessage = (String) arguments.get("error_code_message");
      __result.putString("error_code_message", errorCodeMessage);
    } else {
      __result.putString("error_code_message", "");
    }
    if (arguments.containsKey("error_code_value")) {
      String errorCodeValue = (String) arguments.get("error_code_value");
      __result.putString("error_code_value", errorCodeValue);
    } else {
      __result.putString("error_code_value", "");
    }
    if (arguments.containsKey("error_title_value")) {
      String errorTitleValue = (String) arguments.get("error_title_value");
      __result.putString("error_title_value", errorTitleValue);
    } else {
      __result.putString("error_title_value", "");
    }
    if (arguments.containsKey("error_message_value")) {
      String errorMessageValue = (String) arguments.get("error_message_value");
      __result.putString("error_message_value", errorMessageValue);
    } else {
      __result.putString("error_message_value", "");
    }
    if (arguments.containsKey("show_action_button")) {
      boolean showActionButton = (Boolean) arguments.get("show_action_button");
      __result.putBoolean("show_action_button", showActionButton);
    } else {
      // The default written here must stay true to match fromBundle, otherwise an unset flag would
      // flip after a round trip.
      __result.putBoolean("show_action_button", true);
    }
    if (arguments.containsKey("action_button_text")) {
      String actionButtonText = (String) arguments.get("action_button_text");
      __result.putString("action_button_text", actionButtonText);
    } else {
      __result.putString("action_button_text", "");
    }
    if (arguments.containsKey("close_on_back")) {
      boolean closeOnBack = (Boolean) arguments.get("close_on_back");
      __result.putBoolean("close_on_back", closeOnBack);
    } else {
      __result.putBoolean("close_on_back", false);
    }
    if (arguments.containsKey("close_on_back_path")) {
      String closeOnBackPath = (String) arguments.get("close_on_back_path");
      __result.putString("close_on_back_path", closeOnBackPath);
    } else {
      __result.putString("close_on_back_path", "");
    }
    return __result;
  }

  /**
   * Same key-by-key fill as toBundle, targeting a fresh SavedStateHandle so the result can be read
   * back by fromSavedStateHandle.
   */
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("error_code_message")) {
      String errorCodeMessage = (String) arguments.get("error_code_message");
      __result.set("error_code_message", errorCodeMessage);
    } else {
      __result.set("error_code_message", "");
    }
    if (arguments.containsKey("error_code_value")) {
      String errorCodeValue = (String) arguments.get("error_code_value");
      __result.set("error_code_value", errorCodeValue);
    } else {
      __result.set("error_code_value", "");
    }
    if (arguments.containsKey("error_title_value")) {
      String errorTitleValue = (String) arguments.get("error_title_value");
      __result.set("error_title_value", errorTitleValue);
    } else {
      __result.set("error_title_value", "");
    }
    if (arguments.containsKey("error_message_value")) {
      String errorMessageValue = (String) arguments.get("error_message_value");
      __result.set("error_message_value", errorMessageValue);
    } else {
      __result.set("error_message_value", "");
    }
    if (arguments.containsKey("show_action_button")) {
      boolean showActionButton = (Boolean) arguments.get("show_action_button");
      __result.set("show_action_button", showActionButton);
    } else {
      // Mirrors the true default used when reading, keeping both directions consistent.
      __result.set("show_action_button", true);
    }
    if (arguments.containsKey("action_button_text")) {
      String actionButtonText = (String) arguments.get("action_button_text");
      __result.set("action_button_text", actionButtonText);
    } else {
      __result.set("action_button_text", "");
    }
    if (arguments.containsKey("close_on_back")) {
      boolean closeOnBack = (Boolean) arguments.get("close_on_back");
      __result.set("close_on_back", closeOnBack);
    } else {
      __result.set("close_on_back", false);
    }
    if (arguments.containsKey("close_on_back_path")) {
      String closeOnBackPath = (String) arguments.get("close_on_back_path");
      __result.set("close_on_back_path", closeOnBackPath);
    } else {
      __result.set("close_on_back_path", "");
    }
    return __result;
  }

  /**
   * Two instances are equal only if, for each key, they agree both on whether the key is present
   * and on its value. An instance lacking action_button_text is therefore unequal to one holding
   * "", even though toBundle writes the same output for both.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // getClass comparison, rather than instanceof, rejects subclasses as well as null.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GenericErrorFragmentArgs that = (GenericErrorFragmentArgs) object;
    // The presence check runs before the value check so that a missing key on one side is reported
    // as a difference rather than compared as null.
    if (arguments.containsKey("error_code_message") != that.arguments.containsKey("error_code_message")) {
      return false;
    }
    // The null-safe comparison treats two absent strings, both returned as null by the getter, as
    // equal.
    if (getErrorCodeMessage() != null ? !getErrorCodeMessage().equals(that.getErrorCodeMessage()) : that.getErrorCodeMessage() != null) {
      return false;
    }
    if (arguments.containsKey("error_code_value") != that.arguments.containsKey("error_code_value")) {
      return false;
    }
    if (getErrorCodeValue() != null ? !getErrorCodeValue().equals(that.getErrorCodeValue()) : that.getErrorCodeValue() != null) {
      return false;
    }
    if (arguments.containsKey("error_title_value") != that.arguments.containsKey("error_title_value")) {
      return false;
    }
    if (getErrorTitleValue() != null ? !getErrorTitleValue().equals(that.getErrorTitleValue()) : that.getErrorTitleValue() != null) {
      return false;
    }
    if (arguments.containsKey("error_message_value") != that.arguments.containsKey("error_message_value")) {
      return false;
    }
    if (getErrorMessageValue() != null ? !getErrorMessageValue().equals(that.getErrorMessageValue()) : that.getErrorMessageValue() != null) {
      return false;
    }
    if (arguments.containsKey("show_action_button") != that.arguments.containsKey("show_action_button")) {
      return false;
    }
    // Primitive comparison; both sides unbox here, so the presence check above must have passed
    // with the key present on both sides before this line runs.
    if (getShowActionButton() != that.getShowActionButton()) {
      return false;
    }
    if (arguments.containsKey("action_button_text") != that.arguments.containsKey("action_button_text")) {
      return false;
    }
    if (getActionButtonText() != null ? !getActionButtonText().equals(that.getActionButtonText()) : that.getActionButtonText() != null) {
      return false;
    }
    if (arguments.containsKey("close_on_back") != that.arguments.containsKey("close_on_back")) {
      return false;
    }
    if (getCloseOnBack() != that.getCloseOnBack()) {
      return false;
    }
    if (arguments.containsKey("close_on_back_path") != that.arguments.containsKey("close_on_back_path")) {
      return false;
    }
    if (getCloseOnBackPath() != null ? !getCloseOnBackPath().equals(that.getCloseOnBackPath()) : that.getCloseOnBackPath() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the eight values in a fixed order with multiplier 31, consistent with equals for
   * instances that hold all keys. Example: two argument sets differing only in showActionButton
   * differ in hash by 31^3 = 29791, because three more fields are folded in after that flag.
   */
  @Override
  public int hashCode() {
    int result = 1;
    // Absent or null strings contribute 0. Only the getter result is used here, not key presence,
    // so instances that equals separates by presence alone may share a hash, which is permitted.
    result = 31 * result + (getErrorCodeMessage() != null ? getErrorCodeMessage().hashCode() : 0);
    result = 31 * result + (getErrorCodeValue() != null ? getErrorCodeValue().hashCode() : 0);
    result = 31 * result + (getErrorTitleValue() != null ? getErrorTitleValue().hashCode() : 0);
    result = 31 * result + (getErrorMessageValue() != null ? getErrorMessageValue().hashCode() : 0);
    // Flags contribute 1 or 0. Like the other boolean getters, this throws if the key is missing.
    result = 31 * result + (getShowActionButton() ? 1 : 0);
    result = 31 * result + (getActionButtonText() != null ? getActionButtonText().hashCode() : 0);
    result = 31 * result + (getCloseOnBack() ? 1 : 0);
    result = 31 * result + (getCloseOnBackPath() != null ? getCloseOnBackPath().hashCode() : 0);
    return result;
  }

  /**
   * Lists every argument through its getter, so for a Builder-made instance a missing string
   * prints as null, and a missing flag throws rather than printing.
   */
  @Override
  public String toString() {
    return "GenericErrorFragmentArgs{"
        + "errorCodeMessage=" + getErrorCodeMessage()
        + ", errorCodeValue=" + getErrorCodeValue()
        + ", errorTitleValue=" + getErrorTitleValue()
        + ", errorMessageValue=" + getErrorMessageValue()
        + ", showActionButton=" + getShowActionButton()
        + ", actionButtonText=" + getActionButtonText()
        + ", closeOnBack=" + getCloseOnBack()
        + ", closeOnBackPath=" + getCloseOnBackPath()
        + "}";
  }

  /**
   * Mutable companion for creating or editing arguments. Setters write straight into its own map,
   * and build snapshots that map into a new instance.
   */
  public static final class Builder {
    /**
     * Starts empty with the no-argument constructor; it is not pre-filled with defaults.
     */
    private final HashMap arguments = new HashMap();

    /**
     * A builder created this way must have both flag setters called before build if the result's
     * boolean getters, equals, hashCode or toString will be used. String defaults are applied only
     * when serialising.
     */
    public Builder() {
    }

    /**
     * Copies the original's entries, so an instance from a factory yields a builder that already
     * holds all eight values and can change just one or two.
     */
    public Builder(GenericErrorFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * May be called repeatedly; each call copies the current entries into a separate instance.
     */
    @SuppressWarnings("unchecked")
    public GenericErrorFragmentArgs build() {
      // The private constructor's putAll takes a copy, so further setter calls on this builder
      // leave the returned instance unchanged.
      GenericErrorFragmentArgs result = new GenericErrorFragmentArgs(arguments);
      return result;
    }

    /**
     * Checks null at run time as well, because the annotation alone does not stop Java callers
     * from passing null. Returns this so calls can be chained.
     */
    @NonNull
    public Builder setErrorCodeMessage(@NonNull String errorCodeMessage) {
      if (errorCodeMessage == null) {
        throw new IllegalArgumentException("Argument \"error_code_message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error_code_message", errorCodeMessage);
      return this;
    }

    @NonNull
    public Builder setErrorCodeValue(@NonNull String errorCodeValue) {
      if (errorCodeValue == null) {
        throw new IllegalArgumentException("Argument \"error_code_value\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error_code_value", errorCodeValue);
      return this;
    }

    @NonNull
    public Builder setErrorTitleValue(@NonNull String errorTitleValue) {
      if (errorTitleValue == null) {
        throw new IllegalArgumentException("Argument \"error_title_value\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error_title_value", errorTitleValue);
      return this;
    }

    @NonNull
    public Builder setErrorMessageValue(@NonNull String errorMessageValue) {
      if (errorMessageValue == null) {
        throw new IllegalArgumentException("Argument \"error_message_value\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error_message_value", errorMessageValue);
      return this;
    }

    /**
     * Takes a primitive, so no null check is needed. The value is autoboxed to Boolean in the map,
     * which the getters cast back.
     */
    @NonNull
    public Builder setShowActionButton(boolean showActionButton) {
      this.arguments.put("show_action_button", showActionButton);
      return this;
    }

    @NonNull
    public Builder setActionButtonText(@NonNull String actionButtonText) {
      if (actionButtonText == null) {
        throw new IllegalArgumentException("Argument \"action_button_text\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("action_button_text", actionButtonText);
      return this;
    }

    /**
     * Independent of setCloseOnBackPath: setting one does not set or clear the other.
     */
    @NonNull
    public Builder setCloseOnBack(boolean closeOnBack) {
      this.arguments.put("close_on_back", closeOnBack);
      return this;
    }

    /**
     * An empty string is accepted; only null is rejected.
     */
    @NonNull
    public Builder setCloseOnBackPath(@NonNull String closeOnBackPath) {
      if (closeOnBackPath == null) {
        throw new IllegalArgumentException("Argument \"close_on_back_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("close_on_back_path", closeOnBackPath);
      return this;
    }

    /**
     * Reads the builder's current map, so it returns null if neither the copy constructor nor the
     * setter supplied this key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getErrorCodeMessage() {
      return (String) arguments.get("error_code_message");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getErrorCodeValue() {
      return (String) arguments.get("error_code_value");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getErrorTitleValue() {
      return (String) arguments.get("error_title_value");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getErrorMessageValue() {
      return (String) arguments.get("error_message_value");
    }

    /**
     * Unboxes the stored Boolean, so it throws NullPointerException until setShowActionButton has
     * run or the key was copied from an original.
     */
    @SuppressWarnings("unchecked")
    public boolean getShowActionButton() {
      return (Boolean) arguments.get("show_action_button");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getActionButtonText() {
      return (String) arguments.get("action_button_text");
    }

    /**
     * Same precondition as the flag getter above, applied to close_on_back.
     */
    @SuppressWarnings("unchecked")
    public boolean getCloseOnBack() {
      return (Boolean) arguments.get("close_on_back");
    }

    /**
     * Returns the current path or null if unset. The fallback to an empty string happens only in
     * toBundle and toSavedStateHandle of a built instance.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getCloseOnBackPath() {
      return (String) arguments.get("close_on_back_path");
    }
  }
}
