/*
 * Supplies the navigation actions the live end screen can fire: one argument-free action built
 * from its own resource id, plus two that simply return the graph-wide actions from
 * TvNavGraphDirections.
 */
package com.selrano.descarga.tv.ui.liveplus;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.TvNavGraphDirections;

public class LiveEndScreenFragmentDirections {
  /**
   * Private, so the class is only a holder of static factories.
   */
  private LiveEndScreenFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLiveEndToSplash() {
    return new ActionOnlyNavDirections(R.id.action_live_end_to_splash);
  }

  public static NavDirections actionLogoutScreenToMainScreen() {
    return TvNavGraphDirections.actionLogoutScreenToMainScreen();
  }

  public static NavDirections actionRegWallFragmentToLoginOptionScreen() {
    return TvNavGraphDirections.actionRegWallFragmentToLoginOptionScreen();
  }
}
