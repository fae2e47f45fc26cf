/*
 * Names the Open Measurement events that OpenMeasurementManager hands to its tracker, split into
 * player lifecycle and ad lifecycle groups.
 */
package com.jalvilix.androidsdk.omid;

enum OmEvent {
    OM_INITIALIZE,

    // player lifecycle
    OM_PLAYER_VIEW_UPDATED,
    OM_PLAYER_MUTE,
    OM_PLAYER_UNMUTE,
    OM_PLAYER_VOLUME_CHANGED,
    OM_PLAYER_PAUSED,
    OM_PLAYER_RESUMED,
    OM_PLAYER_BUFFER_START,
    OM_PLAYER_BUFFER_END,
    OM_PLAYER_ERROR,

    // ad lifecycle
    OM_AD_START,
    OM_AD_25_PERCENT,
    OM_AD_50_PERCENT,
    OM_AD_75_PERCENT,
    OM_AD_COMPLETE,
    OM_AD_SKIP,
    OM_AD_USER_INTERACTION,
}
