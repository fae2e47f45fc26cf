package com.selrano.descarga.tv.ui.player

/**
 * Action to remove a video from the continue watching list.
 * Delegates the removal to the continue watching ViewModel.
 */
internal class PlayerFragmentManageEpisodeTransitionInContinueWatchingClosure1x1x1(
    private val fragment: PlayerFragment,
    private val videoId: String
) : () -> Unit {
    /**
     * Captures the id at creation, so the removal targets that video even if the fragment moves
     * on.
     */
    override fun invoke() {
        fragment.cwViewModel.removeFromContinueWatching(videoId)
    }
}
