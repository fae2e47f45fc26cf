/*
 * Forwards each (episode, index) call straight to the fragment's onEpisodeSelected, with no added
 * logic.
 */
package com.selrano.descarga.tv.ui.details.section

import com.selrano.descarga.domain.dtos.uipage.VideoDto

internal class EpisodesSectionFragmentEpisodesControllerClosure2x1(
    private val fragment: EpisodesSectionFragment
) : (VideoDto, Int) -> Unit by fragment::onEpisodeSelected
