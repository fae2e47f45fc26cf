package com.selrano.descarga.videoplayer.extensions

import android.content.pm.PackageManager
import com.jalvilix.androidsdk.integration.JalvilixConfig
import com.selrano.descarga.presentation.models.video.ConvivaMetadata
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.models.video.VideoType
import com.selrano.descarga.videoplayer.BuildConfig

/**
 * Sets up the SDK's Conviva plugin for this app: its customer key, and the app version and user
 * type in the session context. With Conviva turned off in the player config nothing is set.
 */
fun JalvilixConfig.initConviva(playerConfig: PlayerConfig, versionName: String) {
    // With Conviva off, the plugin config is left exactly as it was.
    if (!playerConfig.enableConviva) return
    val convivaConfig = conviva ?: return
    val keys = ConvivaMetadata()
    // The key comes from this player module's build config, not from the app's.
    convivaConfig.customerKey = BuildConfig.CONVIVA_KEY
    convivaConfig.context.put(keys.APP_BUILD_VERSION, versionName)
    convivaConfig.context.put(keys.USER_TYPE, playerConfig.userType)
}

/**
 * Puts the installed app version and whether the item is live into the Conviva session of the
 * item about to load, so each session reports the build it was played on.
 */
fun mapConvivaBuildVersion(config: JalvilixConfig, item: VideoItem) {
    val convivaConfig = config.conviva ?: return
    val context = config.context?.get() ?: return
    // If the package cannot be found, or it has no version name, the function returns and leaves
    // both the version and isLive unchanged.
    val versionName = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    } ?: return
    convivaConfig.context.put(ConvivaMetadata().APP_BUILD_VERSION, versionName)
    convivaConfig.isLive = item.isLive
}

/**
 * The Conviva context of a new video: its ad and analytics key values, plus the user type and,
 * for series, the series title of the player config. A later pair with the same key wins.
 */
fun ConvivaMetadata.updateMetadataForNewVideo(
    keyValues: List<Pair<String, String>>,
    playerConfig: PlayerConfig
): Map<String, String> = buildMap {
    // The key values go in first, so USER_TYPE and SERIES_TITLE from the config replace any pairs
    // with the same keys.
    putAll(keyValues)
    put(USER_TYPE, playerConfig.userType)
    playerConfig.seriesTitle?.let { put(SERIES_TITLE, it) }
}

/**
 * Conviva asset name: live channels lead with the channel name, episodes with the series title
 * and episode, so sessions of one show group together; other items use "[id] title".
 */
fun VideoItem.formatAssetNamePerType(): String = when {
    // For example, channel "Canal 9" and title "Noticias" give "Canal 9 - Noticias". A live EPG
    // item with no channel name falls through to the rules below.
    videoType == VideoType.EPG_LIVE && channelName.isNotEmpty() -> "$channelName - $title"
    // For example "Show - E3 - Pilot". Any other item gives something like "[123] Pilot".
    seriesTitle.isNotEmpty() && currentEpisode.isNotEmpty() -> "$seriesTitle - $currentEpisode - $title"
    else -> "[$id] $title"
}

/**
 * The content group of the item's analytics node ("premium", "free"...), or "" when it has none.
 */
fun getContentGroup(videoItem: VideoItem): String = videoItem.contentGroup.orEmpty()
