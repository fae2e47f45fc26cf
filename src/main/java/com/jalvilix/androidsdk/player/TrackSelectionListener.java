package com.jalvilix.androidsdk.player;

/**
 * Told what the viewer did in the caption track chooser.
 */
public interface TrackSelectionListener {
    /**
     * Called after the chosen caption track has been applied.
     */
    void onTrackSelected();

    void onNoneSelected();

    void onDismissed();
}
