/*
 * Offers the player screen's navigation actions: one action of its own, plus the two shared
 * actions taken from TvNavGraphDirections.
 */
package com.selrano.descarga.tv.ui.player;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.TvNavGraphDirections;

public class PlayerFragmentDirections {
  private PlayerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPlayerScreenToPlayerScreen() {
    // The id names the player screen as both start and end; no arguments are attached, so the
    // destination gets an empty bundle.
    return new ActionOnlyNavDirections(R.id.action_playerScreen_to_playerScreen);
  }

  public static NavDirections actionLogoutScreenToMainScreen() {
    return TvNavGraphDirections.actionLogoutScreenToMainScreen();
  }

  public static NavDirections actionRegWallFragmentToLoginOptionScreen() {
    return TvNavGraphDirections.actionRegWallFragmentToLoginOptionScreen();
  }
}
