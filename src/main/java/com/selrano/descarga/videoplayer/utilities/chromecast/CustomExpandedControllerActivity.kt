/*
 * Full-screen Cast controller that shows the current item, read from VideoItemHelper's shared
 * videoItem and playerConfig. Non-VOD items show the channel icon on the placeholder image view
 * and get a dimmed, inert play/pause toggle. VOD items show the configured background image. The
 * four custom button slots are handed to a CustomUIController bound to the activity's UI media
 * controller.
 */
package com.selrano.descarga.videoplayer.utilities.chromecast

import android.os.Bundle
import android.view.Menu
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.videoplayer.R
import com.selrano.descarga.videoplayer.extensions.glide

class CustomExpandedControllerActivity : ExpandedControllerActivity() {

    private val playerConfig: PlayerConfig?
        get() = VideoItemHelper.playerConfig
    private val currentVideoItem: VideoItem?
        get() = VideoItemHelper.videoItem
    private val isVOD
        get() = currentVideoItem?.isVOD == true
    /**
     * Picks the view for the current item on each access, so a change in VideoItemHelper is
     * reflected the next time it is read.
     */
    private val image: AppCompatImageView?
        get() = if (!isVOD) {
            findViewById<AppCompatImageView>(R.id.background_place_holder_image_view)
        } else {
            findViewById<AppCompatImageView>(R.id.background_image_view)
        }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.cast_expanded_controller_menu, menu)
        // Attaches the cast route button to the inflated menu item so the user can switch or stop
        // cast devices from here.
        CastButtonFactory.setUpMediaRouteButton(
            applicationContext,
            menu,
            R.id.media_route_menu_item
        )

        return super.onCreateOptionsMenu(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super must run first, because the image and button views come from the layout it sets
        // up.
        super.onCreate(savedInstanceState)
        updateImage()
        updateButtons()
    }

    private fun updateImage() {
        if (!isVOD) {
            image?.glide(currentVideoItem?.channelIcon)
        } else {
            image?.glide(playerConfig?.bgImage)
        }
    }

    private fun updateButtons() {

        if (!isVOD) {
            findViewById<AppCompatImageButton>(R.id.button_play_pause_toggle)?.apply {
                isFocusable = false
                isClickable = false
                alpha = 0.5f
            }
        }

        val customViewButtonsList = ArrayList<ImageView>()
        // Collects the four button slots 0 to 3 so one controller can manage all of them. The
        // controller is bound through the first slot's view.
        for (buttonIndex in 0..3) {
            val button = getButtonImageViewAt(buttonIndex)
            customViewButtonsList.add(button)
        }
        val customUiController = CustomUIController(
            customViewButtonsList,
            findViewById(R.id.expanded_controller_layout)
        )
        uiMediaController.bindViewToUIController(customViewButtonsList.first(), customUiController)
    }
}
