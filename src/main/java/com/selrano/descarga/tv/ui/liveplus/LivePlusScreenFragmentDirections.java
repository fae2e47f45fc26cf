/*
 * Exposes, as static factories, the navigation actions the Live Plus screen may take: three
 * argument-free actions built from resource ids, and two returned unchanged from
 * TvNavGraphDirections.
 */
package com.selrano.descarga.tv.ui.liveplus;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.TvNavGraphDirections;

public class LivePlusScreenFragmentDirections {
  /**
   * Private constructor, since only the static methods are meant to be called.
   */
  private LivePlusScreenFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLiveplusToSplash() {
    // Each call builds a fresh instance; ActionOnlyNavDirections compares by action id, so two
    // calls yield equal objects.
    return new ActionOnlyNavDirections(R.id.action_liveplus_to_splash);
  }

  @NonNull
  public static NavDirections actionLiveplusToPlayer() {
    return new ActionOnlyNavDirections(R.id.action_liveplus_to_player);
  }

  @NonNull
  public static NavDirections actionLiveEndScreen() {
    return new ActionOnlyNavDirections(R.id.action_live_end_screen);
  }

  public static NavDirections actionLogoutScreenToMainScreen() {
    return TvNavGraphDirections.actionLogoutScreenToMainScreen();
  }

  public static NavDirections actionRegWallFragmentToLoginOptionScreen() {
    return TvNavGraphDirections.actionRegWallFragmentToLoginOptionScreen();
  }
}
