/*
 * Gathers the navigation actions of the Live Plus initial screen as static factories returning
 * NavDirections; its own two actions carry nothing but a resource id, and the other two defer to
 * TvNavGraphDirections.
 */
package com.selrano.descarga.tv.ui.liveplus;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.TvNavGraphDirections;

public class LivePlusInitialScreenFragmentDirections {
  private LivePlusInitialScreenFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLiveplusInitToSplash() {
    // ActionOnlyNavDirections holds just the id, so the destination receives an empty argument
    // bundle.
    return new ActionOnlyNavDirections(R.id.action_liveplus_init_to_splash);
  }

  @NonNull
  public static NavDirections actionLiveplusInitToLiveplus() {
    return new ActionOnlyNavDirections(R.id.action_liveplus_init_to_liveplus);
  }

  public static NavDirections actionLogoutScreenToMainScreen() {
    return TvNavGraphDirections.actionLogoutScreenToMainScreen();
  }

  public static NavDirections actionRegWallFragmentToLoginOptionScreen() {
    return TvNavGraphDirections.actionRegWallFragmentToLoginOptionScreen();
  }
}
