/*
 * Reacts to Cast media status updates by toggling buttons, an image and the seek bar based on two
 * flags: isMini and whether the current item is VOD. Each update runs button visibility, then
 * image loading, then seek bar visibility. The item and config are read from the shared
 * VideoItemHelper on every call, so that helper must be filled before updates arrive for the right
 * content to show. After clearView, view and buttonList are null, so later updates change nothing
 * on screen.
 */
package com.selrano.descarga.videoplayer.utilities.chromecast

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.cast.framework.media.uicontroller.UIController
import com.google.android.gms.cast.framework.media.widget.CastSeekBar
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.videoplayer.R
import com.selrano.descarga.videoplayer.extensions.glide
import com.selrano.descarga.videoplayer.extensions.hide
import com.selrano.descarga.videoplayer.extensions.show

class CustomUIController(
     var buttonList: List<View>?,
     var view: View?
): UIController() {
    var isMini = false

    private val playerConfig: PlayerConfig?
        get() = VideoItemHelper.playerConfig

    private val currentVideoItem: VideoItem?
        get() = VideoItemHelper.videoItem

    /**
     * A missing item counts as VOD, so with nothing set every control stays visible.
     */
    private fun isVOD() = currentVideoItem?.isVOD ?: true

    /**
     * Mini mode always uses icon_view, whatever the item type; otherwise non-VOD uses the
     * placeholder image and VOD uses the background image.
     */
    private fun getImage(): AppCompatImageView? {
        return when {
            isMini -> {
                view?.findViewById(R.id.icon_view)
            }
            !isVOD() -> {
                view?.findViewById(R.id.background_place_holder_image_view)
            }
            else -> {
                view?.findViewById(R.id.background_image_view)
            }
        }
    }

    override fun onMediaStatusUpdated() {
        super.onMediaStatusUpdated()

        buttonList?.let { list ->
            if (isMini) {
                if (!isVOD()) {
                    // Setting INVISIBLE directly keeps the button's layout space in the mini bar.
                    list.getOrNull(0)?.visibility = View.INVISIBLE
                } else {
                    list.getOrNull(0)?.show()
                }
            } else {
                if (!isVOD()) {
                    // The full controller toggles indexes 0 and 3; getOrNull skips any index the
                    // list lacks, so a one-item list only toggles index 0.
                    list.getOrNull(3)?.hide()
                    list.getOrNull(0)?.hide()
                } else {
                    list.getOrNull(3)?.show()
                    list.getOrNull(0)?.show()
                }
            }
        }

        updateImageContent()
        updateProgressBar()
    }

    private fun updateImageContent() {
        // Non-VOD loads the channel icon in either mode, full-mode VOD loads bgImage, and
        // mini-mode VOD loads nothing.
        when {
            !isVOD() -> {
                getImage()?.glide(currentVideoItem?.channelIcon)
            }
            !isMini -> {
                getImage()?.glide(playerConfig?.bgImage)
            }
        }
    }

    private fun updateProgressBar() {
        // Mini mode always shows the seek bar; full mode shows it only for VOD.
        if (isMini || isVOD()) {
            view?.findViewById<CastSeekBar>(R.id.cast_seek_bar)?.show()
            view?.findViewById<RelativeLayout>(R.id.seek_bar_indicators)?.show()
        } else {
            view?.findViewById<CastSeekBar>(R.id.cast_seek_bar)?.hide()
            view?.findViewById<RelativeLayout>(R.id.seek_bar_indicators)?.hide()
        }
    }

    fun clearView() {
        view = null
        buttonList = null
    }
}
