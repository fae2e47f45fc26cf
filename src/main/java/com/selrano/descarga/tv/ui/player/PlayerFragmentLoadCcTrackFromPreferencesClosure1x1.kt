package com.selrano.descarga.tv.ui.player

/**
 * Selector for CC (closed captions) track selection.
 * Notifies the player ViewModel of language/subtitle track selections.
 */
internal class PlayerFragmentLoadCcTrackFromPreferencesClosure1x1(private val fragment: PlayerFragment) :
    suspend (String?, Int?) -> Unit {
    /**
     * Selects a CC track when both the language code and the track are present.
     */
    override suspend fun invoke(languageCode: String?, cc: Int?) {
        // Both values are required; a preference with only one of them selects no track.
        if (cc != null && languageCode != null) {
            fragment.playerViewModel.setCCTrackSelected(cc, true, languageCode)
        }
    }
}
