package com.selrano.descarga.videoplayer.utilities.seekbar

// Moves the seekbar to each emitted position.
internal class SeekbarHelperStopSeekClosure1x1(
    private val seekbar: CustomSeekbar
) : suspend (Long) -> Unit {
    /**
     * Each emitted value is handed to the seek bar as a position.
     */
    override suspend fun invoke(position: Long) {
        seekbar.updateSeekbar(position)
    }
}
