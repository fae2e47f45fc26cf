/*
 * Adapts the episodes-section view binding's inflate call into a three-argument function, so it
 * can be passed wherever a binding factory of that shape is expected.
 */
package com.selrano.descarga.tv.ui.details.section

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrano.descarga.tv.databinding.FragmentDetailsSectionEpisodesBinding

internal object EpisodesSectionFragmentBindLayoutClosure :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentDetailsSectionEpisodesBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean,
    ): FragmentDetailsSectionEpisodesBinding =
        FragmentDetailsSectionEpisodesBinding.inflate(inflater, container, attach)
}
