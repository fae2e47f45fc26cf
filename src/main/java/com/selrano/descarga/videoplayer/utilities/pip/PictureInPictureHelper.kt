/*
 * Builds the picture-in-picture buttons and turns taps on them back into player commands. Only on
 * API 26 and above, getActions creates RemoteActions whose PendingIntents broadcast an Intent with
 * action "broadcast_listener" and a "pip_action" extra. broadcastReceiver matches that action and
 * passes the extra to the controller as an event or a seek. The class never registers
 * broadcastReceiver itself, so taps reach the controller only while it is registered for that
 * action. The mute icon is chosen when the list is built, so it shows the muted state as of the
 * last call to getActions.
 */
package com.selrano.descarga.videoplayer.utilities.pip

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build

import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.presentation.models.video.VideoType
import com.selrano.descarga.videoplayer.R
import com.selrano.descarga.videoplayer.interfaces.VideoPlayerManager

class PictureInPictureHelper(private val controller: VideoPlayerManager?, private val context: Context) {

    /**
     * Intents with another action, no "pip_action" extra or an unknown value are ignored;
     * "channel_down" is sent as SWIPE_UP and "channel_up" as SWIPE_DOWN.
     */
    val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(mContext: Context?, intent: Intent?) {
            if (intent != null && intent.action == "broadcast_listener") {
                intent.getStringExtra("pip_action")?.let {
                    when (it) {
                        "mute" -> controller?.sendEvent(VideoPlayerEventModel(VideoEvents.MUTE_TOGGLE))
                        "playback" -> controller?.sendEvent(VideoPlayerEventModel(VideoEvents.PLAY_PAUSE_TOGGLE))
                        "forward" -> controller?.seekPlayer(isForward = true)
                        "rewind" -> controller?.seekPlayer(isForward = false)
                        "channel_down" -> controller?.sendEvent(VideoPlayerEventModel(VideoEvents.SWIPE_UP))
                        "channel_up" -> controller?.sendEvent(VideoPlayerEventModel(VideoEvents.SWIPE_DOWN))
                    }
                }
            }
        }
    }

    /**
     * Button order depends on the first item's video type. EPG_LIVE gives channel_down, mute,
     * channel_up, and VOD or SPORTS_VOD give rewind, mute, forward. Any other type, or a null
     * controller or config, gives mute alone.
     */
    fun getActions(): MutableList<RemoteAction> {
        val actions = arrayListOf<RemoteAction>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var actionDrawable = R.drawable.ic_unmute
            // A null controller counts as unmuted and shows ic_unmute.
            if (controller?.getIsMuted() == true) {
                actionDrawable = R.drawable.ic_mute
            }

            when (controller?.config?.firstItem()?.videoType) {
                VideoType.EPG_LIVE -> {
                    // Each action uses its own request code (7, 0, 5, 6, 2). PendingIntent
                    // matching ignores extras, so intents that differ only in "pip_action" would
                    // otherwise share one PendingIntent.
                    actions.add(
                        RemoteAction(
                            Icon.createWithResource(context, R.drawable.ic_channel_down),
                            "channel_down", "channel_down",
                            PendingIntent.getBroadcast(context, 7, Intent("broadcast_listener").putExtra("pip_action", "channel_down"), PendingIntent.FLAG_IMMUTABLE)
                        )
                    )
                }
                VideoType.VOD, VideoType.SPORTS_VOD -> {
                    actions.add(
                        RemoteAction(
                            Icon.createWithResource(context, R.drawable.ic_rewind),
                            "rewind", "rewind",
                            PendingIntent.getBroadcast(context, 0, Intent("broadcast_listener").putExtra("pip_action", "rewind"), PendingIntent.FLAG_IMMUTABLE)
                        )
                    )
                }
                // Live events get no seek buttons.
                else -> {}
            }

            actions.add(
                RemoteAction(
                    Icon.createWithResource(context, actionDrawable),
                    "mute", "mute",
                    PendingIntent.getBroadcast(context, 5, Intent("broadcast_listener").putExtra("pip_action", "mute"), PendingIntent.FLAG_IMMUTABLE)
                )
            )

            // The video type is checked a second time so these buttons land after mute, on the
            // other side from the ones added above.
            when (controller?.config?.firstItem()?.videoType) {
                VideoType.EPG_LIVE -> {
                    actions.add(
                        RemoteAction(
                            Icon.createWithResource(context, R.drawable.ic_channel_up),
                            "channel_up", "channel_up",
                            PendingIntent.getBroadcast(context, 6, Intent("broadcast_listener").putExtra("pip_action", "channel_up"), PendingIntent.FLAG_IMMUTABLE)
                        )
                    )
                }
                VideoType.VOD, VideoType.SPORTS_VOD -> {
                    actions.add(
                        RemoteAction(
                            Icon.createWithResource(context, R.drawable.ic_forward),
                            "forward", "forward",
                            PendingIntent.getBroadcast(context, 2, Intent("broadcast_listener").putExtra("pip_action", "forward"), PendingIntent.FLAG_IMMUTABLE)
                        )
                    )
                }
                // Live events get no seek buttons.
                else -> {}
            }
        }
        // Below API 26 this list is empty.
        return actions
    }
}
