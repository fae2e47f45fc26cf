/*
 * Forwards each focused index straight to the fragment's onEpisodeFocused, unchanged.
 */
package com.selrano.descarga.tv.ui.details.section

internal class EpisodesSectionFragmentEpisodesControllerClosure2x2(
    private val fragment: EpisodesSectionFragment
) : (Int) -> Unit by fragment::onEpisodeFocused
