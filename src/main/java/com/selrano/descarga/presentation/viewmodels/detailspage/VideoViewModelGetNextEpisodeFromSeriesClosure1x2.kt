/*
 * Predicate that is true exactly when the given episode id is empty.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage

internal object VideoViewModelGetNextEpisodeFromSeriesClosure1x2 : (String) -> Boolean {

    override fun invoke(episodeId: String): Boolean {
        return episodeId.isEmpty()
    }
}
