package com.jalvilix.androidsdk.util;

/**
 * Told when the user lifts a finger from the player's control bar.
 */
public interface InteractionListener {
    void onTouchUp();
}
