package com.selrano.descarga.tv.ui.details

import androidx.navigation.fragment.findNavController
import com.selrano.descarga.domain.dtos.series.ContributorDto
import com.selrano.descarga.domain.dtos.series.RatingDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.presentation.models.NetworkErrorModel
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentDetailsScreenBinding
import com.selrano.descarga.tv.models.ContributorItem
import com.selrano.descarga.tv.ui.TvBaseFragment
import com.selrano.descarga.tv.ui.details.detailscontent.DetailsContentFragment
import com.selrano.descarga.tv.ui.errors.GenericErrorFragmentDialog
import java.net.HttpURLConnection

class DetailsScreenFragment : TvBaseFragment<FragmentDetailsScreenBinding>() {

    private var postAuthId: String? = null

    private var videoSelected: VideoDto? = null

    private fun showDetailsContentFragment() {
        var videoDescription = ""
        var copyrightYear = ""
        var contributors: List<ContributorDto>? = emptyList()
        (getVideoViewModel().stateFlows.firstOrNull {
            it.value is VideoContract.VideoScreenState
        }?.value as? VideoContract.VideoScreenState)?.let {
            val videoData = when (it) {
                is VideoContract.VideoScreenState.Loading -> it.data
                is VideoContract.VideoScreenState.Success -> it.data
                else -> null
            }
            videoData?.let { data ->
                videoDescription = data.description ?: videoDescription
                copyrightYear = data.copyrightYearString
                // Contributors start as an empty list and are kept when the new list is null or
                // empty, so the content fragment never receives fewer than before.
                contributors = replaceContributors(contributors, data.contributors)
            }
        }
        val contributorItemsList = contributors?.map { contributor ->
            ContributorItem(
                name = contributor.name,
                roles = contributor.roles,
            )
        }
        val detailsContentFragment = DetailsContentFragment.newInstance(
            videoDescription,
            copyrightYear,
            contributorItemsList,
        )
        childFragmentManager.beginTransaction()
            .replace(R.id.details_screen_section_container, detailsContentFragment)
            .commitAllowingStateLoss()
        binding.detailsScreenSectionContainer.showView()
    }

    /* This method is used to replace the contributors
    from the list if the new one is not empty **/
    private fun replaceContributors(
        oldContributors: List<ContributorDto>?,
        newContributors: List<ContributorDto>?,
    ): List<ContributorDto>? = when {
        newContributors.isNullOrEmpty() -> oldContributors
        else -> newContributors
    }

    private fun getImageLink(video: VideoDto?): String? =
        if (video != null) {
            video.run {
                // Falls back from hero to snapshot to series cover art; null when all three are
                // missing, but an empty string when there is no video.
                horizontalHeroImageLink ?: snapshotImageLink ?: seriesCoverArtImageLink
            }
        } else {
            ""
        }

    private fun isVideoValidToPlay(videoDto: VideoDto?): Boolean {
        if (videoDto == null) {
            return false
        }
        val deeplink = "vixapp://video/${videoDto.id}"
        return checkVideoPermissions(
            blocked = videoDto.videoContentStreamAvailability?.isBlocked,
            reason = videoDto.videoContentStreamAvailability?.reason,
            deeplink = deeplink,
            shouldOpenPlayer = getPlayerViewModel().shouldOpenPlayer,
            isFromTv = true,
        )
    }

    private fun isPremiumContent(): Boolean {
        val isBlocked = videoSelected?.videoContentStreamAvailability?.isBlocked
        val reason = videoSelected?.videoContentStreamAvailability?.reason
        // Premium only when the stream needs a subscription and the user is not a subscriber; with
        // no selected video both checks get nulls.
        return checkVideoRequiresSubscription(isBlocked, reason) && !getUserViewModel().isUserSubscriber()
    }

    private fun checkIfTrailersIsBlocked(trailers: List<VideoDto>): Boolean {
        // One geo-blocked trailer marks the whole list as blocked; an empty list is never blocked.
        return trailers.any { trailerVideo ->
            checkVideoGeoBlock(
                blocked = trailerVideo.videoContentStreamAvailability?.isBlocked,
                reason = trailerVideo.videoContentStreamAvailability?.reason,
            )
        }
    }

    private fun showErrorDialog(networkErrorModel: NetworkErrorModel) {
        GenericErrorFragmentDialog.newInstance(networkErrorModel) {
            // A 403 is treated as an expired token: the dialog callback retries the token instead
            // of leaving the screen; any other code pops back.
            if (networkErrorModel.codeValue != HttpURLConnection.HTTP_FORBIDDEN.toString()) {
                findNavController().popBackStack()
            } else {
                getUserViewModel().setEvent(UserContract.Event.RetryGetToken)
            }
        }.show(childFragmentManager)
    }

    private fun saveDeeplinkPath(video: VideoDto?) {
        // With a video the post-auth deep link is saved; without one only postAuthId is reset to
        // empty and no path is saved.
        video?.let {
            postAuthId = getPostAuthId(it)
            val deeplink = "vixapp://video/$postAuthId"
            savePostAuthenticationDeepLinkPath(deeplink)
        } ?: run {
            postAuthId = ""
        }
    }

    /**
     * The three show flags default to false so callers set only the badges that apply.
     */
    private data class DetailsMetadata(
        val imageLink: String?,
        val title: String?,
        val description: String?,
        val showPremium: Boolean = false,
        val showNewEpisodes: Boolean = false,
        val showFreeEpisodes: Boolean = false,
        val duration: Int?,
        val genres: List<String>?,
        val copyrightYear: Int?,
        val ratings: List<RatingDto>?,
        val isNovela: Boolean?,
        val seasons: Int?,
        val episodes: Int?,
    )
}
