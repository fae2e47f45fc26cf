/*
 * Holds the four paywall screen arguments in one untyped map keyed by their bundle names, and
 * converts them to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle
 * fill every key, using false or an empty path when a key is absent, so instances read from either
 * source answer every getter. toBundle and toSavedStateHandle write the same defaults back for any
 * missing key. The Builder edits its own map, and build copies that map again, so a built instance
 * does not change when the Builder is later modified. equals and hashCode compare the stored
 * values.
 */
package com.selrano.descarga.tv.ui.subscription;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings({"unchecked", "deprecation"})
public class PaywallFullscreenFragmentArgs implements NavArgs {
  // Keyed by the bundle key strings. Values are Boolean for the three flags and String for the
  // back path.
  private final HashMap arguments = new HashMap();

  private PaywallFullscreenFragmentArgs() {
  }

  // Copies the entries, so the caller's map (here, the Builder's) stays separate from this
  // instance.
  private PaywallFullscreenFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PaywallFullscreenFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaywallFullscreenFragmentArgs __result = new PaywallFullscreenFragmentArgs();
    // Sets the loader the Bundle uses to unparcel its values, before any key is read.
    bundle.setClassLoader(PaywallFullscreenFragmentArgs.class.getClassLoader());
    // Each key follows the same pattern: a present key is copied and an absent one gets its
    // default, so the result always has all four entries.
    if (bundle.containsKey("comes_from_menu")) {
      boolean comesFromMenu;
      comesFromMenu = bundle.getBoolean("comes_from_menu");
      __result.arguments.put("comes_from_menu", comesFromMenu);
    } else {
      __result.arguments.put("comes_from_menu", false);
    }
    if (bundle.containsKey("close_on_back_path")) {
      String closeOnBackPath;
      closeOnBackPath = bundle.getString("close_on_back_path");
      // A present key holding null is rejected, not replaced by the default. Only an absent key
      // falls back to the empty string.
      if (closeOnBackPath == null) {
        throw new IllegalArgumentException("Argument \"close_on_back_path\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("close_on_back_path", closeOnBackPath);
    } else {
      __result.arguments.put("close_on_back_path", "");
    }
    if (bundle.containsKey("is_new_paywall_dialog")) {
      boolean isNewPaywallDialog;
      isNewPaywallDialog = bundle.getBoolean("is_new_paywall_dialog");
      __result.arguments.put("is_new_paywall_dialog", isNewPaywallDialog);
    } else {
      __result.arguments.put("is_new_paywall_dialog", false);
    }
    if (bundle.containsKey("comes_from_deep_link")) {
      boolean comesFromDeepLink;
      comesFromDeepLink = bundle.getBoolean("comes_from_deep_link");
      __result.arguments.put("comes_from_deep_link", comesFromDeepLink);
    } else {
      __result.arguments.put("comes_from_deep_link", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PaywallFullscreenFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PaywallFullscreenFragmentArgs __result = new PaywallFullscreenFragmentArgs();
    // Same keys, defaults and null rule as fromBundle, but read from a SavedStateHandle, which has
    // no class loader to set.
    if (savedStateHandle.contains("comes_from_menu")) {
      boolean comesFromMenu;
      // The stored value is unboxed into a primitive boolean, so it must be a Boolean.
      comesFromMenu = savedStateHandle.get("comes_from_menu");
      __result.arguments.put("comes_from_menu", comesFromMenu);
    } else {
      __result.arguments.put("comes_from_menu", false);
    }
    if (savedStateHandle.contains("close_on_back_path")) {
      String closeOnBackPath;
      closeOnBackPath = savedStateHandle.get("close_on_back_path");
      if (closeOnBackPath == null) {
        throw new IllegalArgumentException("Argument \"close_on_back_path\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("close_on_back_path", closeOnBackPath);
    } else {
      __result.arguments.put("close_on_back_path", "");
    }
    if (savedStateHandle.contains("is_new_paywall_dialog")) {
      boolean isNewPaywallDialog;
      isNewPaywallDialog = savedStateHandle.get("is_new_paywall_dialog");
      __result.arguments.put("is_new_paywall_dialog", isNewPaywallDialog);
    } else {
      __result.arguments.put("is_new_paywall_dialog", false);
    }
    if (savedStateHandle.contains("comes_from_deep_link")) {
      boolean comesFromDeepLink;
      comesFromDeepLink = savedStateHandle.get("comes_from_deep_link");
      __result.arguments.put("comes_from_deep_link", comesFromDeepLink);
    } else {
      __result.arguments.put("comes_from_deep_link", false);
    }
    return __result;
  }

  // Reads the stored entry with no fallback, so the key must have been filled by a factory method,
  // a copied instance or a Builder setter.
  @SuppressWarnings("unchecked")
  public boolean getComesFromMenu() {
    return (boolean) arguments.get("comes_from_menu");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCloseOnBackPath() {
    return (String) arguments.get("close_on_back_path");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsNewPaywallDialog() {
    return (boolean) arguments.get("is_new_paywall_dialog");
  }

  @SuppressWarnings("unchecked")
  public boolean getComesFromDeepLink() {
    return (boolean) arguments.get("comes_from_deep_link");
  }

  // Writes every key even when the map lacks it, with the same defaults as fromBundle, so
  // fromBundle on the result reads back every value. For an instance that held all four keys, the
  // round trip gives an equal object.
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("comes_from_menu")) {
      boolean comesFromMenu = (boolean) arguments.get("comes_from_menu");
      __result.putBoolean("comes_from_menu", comesFromMenu);
    } else {
      __result.putBoolean("comes_from_menu", false);
    }
    if (arguments.containsKey("close_on_back_path")) {
      String closeOnBackPath = (String) arguments.get("close_on_back_path");
      __result.putString("close_on_back_path", closeOnBackPath);
    } else {
      __result.putString("close_on_back_path", "");
    }
    if (arguments.containsKey("is_new_paywall_dialog")) {
      boolean isNewPaywallDialog = (boolean) arguments.get("is_new_paywall_dialog");
      __result.putBoolean("is_new_paywall_dialog", isNewPaywallDialog);
    } else {
      __result.putBoolean("is_new_paywall_dialog", false);
    }
    if (arguments.containsKey("comes_from_deep_link")) {
      boolean comesFromDeepLink = (boolean) arguments.get("comes_from_deep_link");
      __result.putBoolean("comes_from_deep_link", comesFromDeepLink);
    } else {
      __result.putBoolean("comes_from_deep_link", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("comes_from_menu")) {
      boolean comesFromMenu = (boolean) arguments.get("comes_from_menu");
      __result.set("comes_from_menu", comesFromMenu);
    } else {
      __result.set("comes_from_menu", false);
    }
    if (arguments.containsKey("close_on_back_path")) {
      String closeOnBackPath = (String) arguments.get("close_on_back_path");
      __result.set("close_on_back_path", closeOnBackPath);
    } else {
      __result.set("close_on_back_path", "");
    }
    if (arguments.containsKey("is_new_paywall_dialog")) {
      boolean isNewPaywallDialog = (boolean) arguments.get("is_new_paywall_dialog");
      __result.set("is_new_paywall_dialog", isNewPaywallDialog);
    } else {
      __result.set("is_new_paywall_dialog", false);
    }
    if (arguments.containsKey("comes_from_deep_link")) {
      boolean comesFromDeepLink = (boolean) arguments.get("comes_from_deep_link");
      __result.set("comes_from_deep_link", comesFromDeepLink);
    } else {
      __result.set("comes_from_deep_link", false);
    }
    return __result;
  }

  // Two instances are equal only if each key is present in both or absent in both and the stored
  // values match. The back path is compared by content with String.equals.
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaywallFullscreenFragmentArgs that = (PaywallFullscreenFragmentArgs) object;
    if (arguments.containsKey("comes_from_menu") != that.arguments.containsKey("comes_from_menu")) {
      return false;
    }
    if (getComesFromMenu() != that.getComesFromMenu()) {
      return false;
    }
    if (arguments.containsKey("close_on_back_path") != that.arguments.containsKey("close_on_back_path")) {
      return false;
    }
    if (getCloseOnBackPath() != null ? !getCloseOnBackPath().equals(that.getCloseOnBackPath()) : that.getCloseOnBackPath() != null) {
      return false;
    }
    if (arguments.containsKey("is_new_paywall_dialog") != that.arguments.containsKey("is_new_paywall_dialog")) {
      return false;
    }
    if (getIsNewPaywallDialog() != that.getIsNewPaywallDialog()) {
      return false;
    }
    if (arguments.containsKey("comes_from_deep_link") != that.arguments.containsKey("comes_from_deep_link")) {
      return false;
    }
    if (getComesFromDeepLink() != that.getComesFromDeepLink()) {
      return false;
    }
    return true;
  }

  // Combines the four values with the usual 31 multiplier, counting true as 1 and the path by its
  // String hash. With all flags false and an empty path, the chain is 1, then 31, 961, 29791,
  // 923521. With only comesFromMenu true, it is 32, 992, 30752, 953312.
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getComesFromMenu() ? 1 : 0);
    result = 31 * result + (getCloseOnBackPath() != null ? getCloseOnBackPath().hashCode() : 0);
    result = 31 * result + (getIsNewPaywallDialog() ? 1 : 0);
    result = 31 * result + (getComesFromDeepLink() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaywallFullscreenFragmentArgs{"
        + "comesFromMenu=" + getComesFromMenu()
        + ", closeOnBackPath=" + getCloseOnBackPath()
        + ", isNewPaywallDialog=" + getIsNewPaywallDialog()
        + ", comesFromDeepLink=" + getComesFromDeepLink()
        + "}";
  }

  // Collects arguments for a new instance. Each setter writes one map entry and returns this, so
  // calls can be chained.
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries, so setters change only the Builder's
     * map and never the original.
     */
    @SuppressWarnings("unchecked")
    public Builder(PaywallFullscreenFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts empty, so only keys given through setters end up in the built instance. Getters for
     * unset keys have no default.
     */
    public Builder() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PaywallFullscreenFragmentArgs build() {
      // The constructor copies the map, so the Builder can still be changed or reused after build
      // without altering this result.
      PaywallFullscreenFragmentArgs result = new PaywallFullscreenFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setComesFromMenu(boolean comesFromMenu) {
      arguments.put("comes_from_menu", comesFromMenu);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCloseOnBackPath(@NonNull String closeOnBackPath) {
      // Checked at runtime because the NonNull annotation alone does not stop a null passed from
      // Java callers.
      if (closeOnBackPath == null) {
        throw new IllegalArgumentException("Argument \"close_on_back_path\" is marked as non-null but was passed a null value.");
      }
      arguments.put("close_on_back_path", closeOnBackPath);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsNewPaywallDialog(boolean isNewPaywallDialog) {
      arguments.put("is_new_paywall_dialog", isNewPaywallDialog);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setComesFromDeepLink(boolean comesFromDeepLink) {
      arguments.put("comes_from_deep_link", comesFromDeepLink);
      return this;
    }

    /**
     * Reads the Builder's own map, so it returns what was set or copied, not a default.
     */
    @SuppressWarnings("unchecked")
    public boolean getComesFromMenu() {
      return (boolean) arguments.get("comes_from_menu");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getCloseOnBackPath() {
      return (String) arguments.get("close_on_back_path");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNewPaywallDialog() {
      return (boolean) arguments.get("is_new_paywall_dialog");
    }

    @SuppressWarnings("unchecked")
    public boolean getComesFromDeepLink() {
      return (boolean) arguments.get("comes_from_deep_link");
    }
  }
}
