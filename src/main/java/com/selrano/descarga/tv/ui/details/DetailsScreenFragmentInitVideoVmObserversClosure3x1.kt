/*
 * Handles one-off video effects on the details screen. A failure to load extra videos clears the
 * fragment's hasTrailer flag and redraws the extra details. Any other effect becomes a network
 * error dialog built from the effect's message.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.app.NetworkErrorModelFactory
import com.selrano.descarga.presentation.interfaces.NavControllerDelegate
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import kotlinx.coroutines.flow.FlowCollector

internal class DetailsScreenFragmentInitVideoVmObserversClosure3x1(
    private val fragment: DetailsScreenFragment
) : FlowCollector<VideoContract.Effect> {

    override suspend fun emit(value: VideoContract.Effect) {
        if (value is VideoContract.Effect.GetExtraVideosError) {
            fragment.hasTrailer = false
            fragment.drawExtraDetails()
        } else {
            // When make returns null, no dialog is shown. The retry flag is false only for a by-ID
            // screen error whose message is exactly "404"; every other effect gets true.
            NetworkErrorModelFactory.make(
                fragment.resources,
                value.message,
                true,
                // A "404" on the video-by-id lookup cannot be retried
                (value !is VideoContract.Effect.GetVideoByIDScreenError || value.message != "404")
            )?.let(NavControllerDelegate(fragment::showErrorDialog)::showNetworkError)
        }
    }
}
