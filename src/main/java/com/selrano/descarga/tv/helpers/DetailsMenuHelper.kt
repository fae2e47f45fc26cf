/*
 * Builds the ordered list of actions for a details screen from flags about readiness, playback
 * progress, content type and available extras. createDetailsMenu folds position and completed into
 * a single from-start flag and hands off to one of two private builders based on content type. The
 * series builder adds an episodes or chapters entry, and it adds that entry even when the video is
 * not ready. When requiresSub is true, both play labels switch to the premium string.
 * getCWMenuItems returns the continue and from-start pair on its own.
 */
package com.selrano.descarga.tv.helpers

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.tv.R

object DetailsMenuHelper {
    fun createDetailsMenu(
        isVideoReady: Boolean,
        contentType: VideoType,
        position: Int?,
        completed: Boolean?,
        hasSeasons: Boolean,
        hasSimilarVideos: Boolean,
        hasDetails: Boolean,
        hasTrailer: Boolean,
        requiresSub: Boolean? = null
    ): List<DetailsMenuItem> {
        // A missing position counts as not started
        val isFromStart = completed == true || (position ?: 0) == 0
        // UNKNOWN, MOVIE and every unlisted type all get the movie menu. For example, position
        // 1200 with completed null gives isFromStart false, so a ready movie shows continue plus
        // from-start. Position null or completed true shows a single play-now item instead.
        return when (contentType) {
            VideoType.UNKNOWN, VideoType.MOVIE -> getMovieMenu(
                isVideoReady,
                isFromStart,
                hasTrailer,
                hasSimilarVideos,
                hasDetails,
                requiresSub = requiresSub
            )
            // SERIES passes isSeries true, so the seasons entry is labelled episodes.
            VideoType.SERIES -> getSeriesOrNovelaMenu(
                isVideoReady,
                true,
                isFromStart,
                hasTrailer,
                hasSeasons,
                hasSimilarVideos,
                hasDetails,
                requiresSub = requiresSub
            )
            // EPISODE passes isSeries false, so the seasons entry is labelled chapters.
            VideoType.EPISODE -> getSeriesOrNovelaMenu(
                isVideoReady,
                false,
                isFromStart,
                hasTrailer,
                hasSeasons,
                hasSimilarVideos,
                hasDetails,
                requiresSub = requiresSub,
            )
            else -> getMovieMenu(
                isVideoReady,
                isFromStart,
                hasTrailer,
                hasSimilarVideos,
                hasDetails,
                requiresSub = requiresSub,
            )
        }
    }

    /**
     * Always returns exactly two items and ignores readiness and extras flags; only the continue
     * label depends on requiresSub.
     */
    fun getCWMenuItems(
        requiresSub: Boolean
    ): List<DetailsMenuItem> = listOf(
        DetailsMenuItem(
            getContinueWatchingButtonText(requiresSub),
            R.drawable.ic_play,
            MenuItemType.CONTINUE_WATCHING
        ),
        DetailsMenuItem(
            R.string.details_menu_see_from_start,
            R.drawable.ic_play_beginning,
            MenuItemType.PLAY_FROM_BEGINNING,
        )
    )

    /**
     * Returns an empty list when the video is not ready, because every item is added inside that
     * check.
     */
    private fun getMovieMenu(
        isVideoReady: Boolean,
        isFromStart: Boolean,
        hasTrailer: Boolean,
        hasSimilarVideos: Boolean,
        hasDetails: Boolean,
        requiresSub: Boolean? = false
    ): List<DetailsMenuItem> {
        val menuItems = mutableListOf<DetailsMenuItem>()
        if (isVideoReady) {
            // A subscription requirement overrides saved progress, so the user gets one play-now
            // item with the premium label rather than the continue/from-start pair.
            if (isFromStart || requiresSub == true) {
                menuItems.add(
                    DetailsMenuItem(
                        getSeeNowButtonText(requiresSub ?: false),
                        R.drawable.ic_play,
                        MenuItemType.PLAY_NOW
                    )
                )
            } else {
                // Continue comes first so it appears ahead of the from-start option in the menu.
                menuItems.add(
                    DetailsMenuItem(
                        getContinueWatchingButtonText(requiresSub ?: false),
                        R.drawable.ic_play,
                        MenuItemType.CONTINUE_WATCHING
                    )
                )
                menuItems.add(
                    DetailsMenuItem(
                        R.string.details_menu_see_from_start,
                        R.drawable.ic_play_beginning,
                        MenuItemType.PLAY_FROM_BEGINNING,
                    )
                )
            }
            // The trailer entry is typed EXTRAS, and callers see that type rather than a
            // trailer-specific one.
            if (hasTrailer) {
                menuItems.add(
                    DetailsMenuItem(
                        R.string.details_menu_see_trailer,
                        R.drawable.ic_trailer,
                        MenuItemType.EXTRAS
                    )
                )
            }
            if (hasSimilarVideos) {
                menuItems.add(
                    DetailsMenuItem(
                        R.string.details_menu_similar,
                        R.drawable.ic_similares,
                        MenuItemType.SIMILAR
                    )
                )
            }
            if (hasDetails) {
                menuItems.add(
                    DetailsMenuItem(
                        R.string.details_menu_details,
                        R.drawable.ic_details,
                        MenuItemType.DETAILS
                    )
                )
            }
        }
        return menuItems
    }

    /**
     * Follows the same play-item rules as getMovieMenu, with the seasons entry placed between the
     * play items and the extras.
     */
    private fun getSeriesOrNovelaMenu(
        isVideoReady: Boolean,
        isSeries: Boolean,
        isFromStart: Boolean,
        hasTrailer: Boolean,
        hasSeasons: Boolean,
        hasSimilarVideos: Boolean,
        hasDetails: Boolean,
        requiresSub: Boolean? = false
    ): List<DetailsMenuItem> {
        val menuItems = mutableListOf<DetailsMenuItem>()
        if (isVideoReady) {
            if (isFromStart || requiresSub == true) {
                menuItems.add(
                    DetailsMenuItem(
                        getSeeNowButtonText(requiresSub ?: false),
                        R.drawable.ic_play,
                        MenuItemType.PLAY_NOW
                    )
                )
            } else {
                menuItems.add(
                    DetailsMenuItem(
                        getContinueWatchingButtonText(requiresSub ?: false),
                        R.drawable.ic_play,
                        MenuItemType.CONTINUE_WATCHING
                    )
                )
                menuItems.add(
                    DetailsMenuItem(
                        R.string.details_menu_see_from_start,
                        R.drawable.ic_play_beginning,
                        MenuItemType.PLAY_FROM_BEGINNING
                    )
                )
            }
        }
        // This entry sits outside the readiness check, so a not-ready item with seasons still
        // yields a one-item menu.
        if (hasSeasons) {
            menuItems.add(
                DetailsMenuItem(
                    if (isSeries) R.string.details_menu_episodes else R.string.details_menu_chapters,
                    R.drawable.ic_episodes,
                    MenuItemType.EPISODES
                )
            )
        }
        // Extras, similar and details appear only when the video is ready, in the same order as in
        // the movie menu.
        if (isVideoReady) {
            if (hasTrailer) {
                menuItems.add(
                    DetailsMenuItem(
                        R.string.details_menu_see_trailer,
                        R.drawable.ic_trailer,
                        MenuItemType.EXTRAS
                    )
                )
            }
            if (hasSimilarVideos) {
                menuItems.add(
                    DetailsMenuItem(
                        R.string.details_menu_similar,
                        R.drawable.ic_similares,
                        MenuItemType.SIMILAR
                    )
                )
            }
            if (hasDetails) {
                menuItems.add(
                    DetailsMenuItem(
                        R.string.details_menu_details,
                        R.drawable.ic_details,
                        MenuItemType.DETAILS
                    )
                )
            }
        }
        return menuItems
    }

    private fun getSeeNowButtonText(requiresSub: Boolean): Int {
        return if (requiresSub) R.string.watch_now_premium else R.string.details_menu_see_now
    }

    /**
     * With requiresSub true, this returns the same string as getSeeNowButtonText, so the label
     * alone does not tell play-now from continue.
     */
    private fun getContinueWatchingButtonText(requiresSub: Boolean): Int {
        return if (requiresSub) R.string.watch_now_premium else R.string.details_menu_continue_watching
    }

    /**
     * enabled is mutable and defaults to true; as a data-class property it also takes part in
     * equals and hashCode.
     */
    data class DetailsMenuItem(
        @StringRes val title: Int,
        @DrawableRes val icon: Int,
        val type: MenuItemType,
        var enabled: Boolean = true
    )

    enum class MenuItemType {
        PLAY_NOW,
        PLAY_FROM_BEGINNING,
        CONTINUE_WATCHING,
        EPISODES,
        EXTRAS,
        SIMILAR,
        DETAILS
    }
}
