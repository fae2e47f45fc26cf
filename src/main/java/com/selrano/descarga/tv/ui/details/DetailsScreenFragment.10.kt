package com.selrano.descarga.tv.ui.details

import android.os.Bundle
import androidx.navigation.NavController
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.extensions.navigateToDetails
import com.selrano.descarga.extensions.normalizeAssetId
import com.selrano.descarga.extensions.safeNavigate
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentDetailsScreenBinding
import com.selrano.descarga.tv.ui.MainScreenFragmentDirections
import com.selrano.descarga.tv.ui.TvBaseFragment

class DetailsScreenFragment : TvBaseFragment<FragmentDetailsScreenBinding>() {

    companion object {
        fun navigateToDetails(
            navController: NavController,
            videoId: String,
            contentType: VideoType,
            urlPath: String,
            carouselId: String = "",
            isFromDeeplink: Boolean? = false,
            isFromVSK: Boolean? = false
        ) {
            // Nullable flags collapse to false, so passing null behaves the same as omitting the
            // argument; the id is normalized before it reaches the generated action.
            navController.safeNavigate(
                MainScreenFragmentDirections.actionMainScreenToDetailsScreen(
                    videoId.normalizeAssetId(),
                    contentType,
                    urlPath,
                    carouselId,
                    isFromDeeplink ?: false,
                    isFromVSK ?: false
                )
            )
        }

        /**
         * Unlike the overload above, this navigates by destination id with a hand-built Bundle, so
         * the keys below must match the argument names the destination reads.
         */
        fun NavController.navigateToDetails(
            showId: String?,
            contentType: VideoType? = VideoType.UNKNOWN,
            urlPath: String,
            carouselId: String,
            shouldPop: Boolean = true,
            isFromVSK: Boolean? = false
        ) {
            // shouldPop is passed through unchanged to the shared navigateToDetails extension.
            this.navigateToDetails(
                R.id.tv_nav_detail_fragments,
                Bundle().apply {
                    putString("selected_video_id", showId.normalizeAssetId())
                    // A null or omitted type is stored as UNKNOWN, so the receiving screen always
                    // gets a non-null type.
                    putSerializable("selected_video_type", contentType ?: VideoType.UNKNOWN)
                    putString("selected_url_path", urlPath)
                    putString("selected_carousel_id", carouselId)
                    putBoolean("is_from_vsk", isFromVSK ?: false)
                },
                shouldPop
            )
        }
    }

    enum class Screens {
        EPISODES,
        DEFAULT
    }
}
