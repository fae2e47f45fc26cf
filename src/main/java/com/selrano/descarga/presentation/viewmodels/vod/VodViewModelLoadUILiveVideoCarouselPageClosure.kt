/*
 * Loads one live video carousel page, sized by first and starting at the cursor after, and
 * forwards each emitted resource with carouselId to onLiveVideoResponse.
 */
package com.selrano.descarga.presentation.viewmodels.vod

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.usecases.LoadLiveVideoCarouselPageUseCase
import kotlinx.coroutines.CoroutineScope

internal class VodViewModelLoadUILiveVideoCarouselPageClosure(
    private val carouselId: String,
    private val trackingSectionInput: TrackingSectionInput,
    private val first: Int,
    private val after: String?,
    private val model: VodViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The handler is shared with the unpaged carousel load, so it cannot tell the two apart
        // from its arguments.
        model.loadLiveVideoCarouselPageUseCase.execute(
            LoadLiveVideoCarouselPageUseCase.Params(
                carouselId, true, trackingSectionInput, first, after
            )
        ).collect { response ->
            model.onLiveVideoResponse(response, carouselId)
        }
    }
}
