/*
 * Abstract base for a player overlay that holds a view of type T and talks to a
 * VideoPlayerManager. Assigning controller or videoItem calls initialize(), so subclasses rebind
 * their view whenever either changes. config, features and remote are read live through
 * controller, so they stay null until a controller is assigned. onDestroy clears controller, then
 * videoItem, then view, and each of the first two setters re-runs initialize(), so subclasses must
 * tolerate a null controller.
 */
package com.selrano.descarga.videoplayer.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.selrano.descarga.presentation.models.video.Features
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.Remote
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.videoplayer.interfaces.VideoPlayerManager

abstract class PlayerUI<T> {

    private var currentVideoItem: VideoItem? = null
    /**
     * Any assignment, including null, triggers initialize().
     */
    var controller: VideoPlayerManager? = null
        set(value) {
            field = value
            initialize()
        }

    /**
     * With nothing set explicitly, this falls back to the first item of the controller's config;
     * setting null restores that fallback.
     */
    var videoItem: VideoItem?
        get() = currentVideoItem ?: controller?.config?.firstItem()
        set(value) {
            currentVideoItem = value
            refreshView()
        }

    /**
     * Null by default, which makes orientation null and isLandscape false unless a subclass
     * supplies a context.
     */
    open val context: Context?
        get() = null
    protected var view: T? = null

    val orientation: Int?
        get() = context?.resources?.configuration?.orientation

    val isLandscape: Boolean
        get() = orientation == Configuration.ORIENTATION_LANDSCAPE

    open val isVisible: Boolean
        get() = false

    abstract fun initialize()

    abstract fun portrait(drawable: Drawable? = null)

    abstract fun landscape(drawable: Drawable? = null)

    abstract fun hideView()

    abstract fun showView()

    /**
     * Because view is cleared last, both initialize() calls triggered above still see the old
     * view, with controller already null.
     */
    open fun onDestroy() {
        controller = null
        videoItem = null
        view = null
    }

    val config: PlayerConfig?
        get() = controller?.config

    val features: Features?
        get() = config?.features

    val remote: Remote?
        get() = config?.remote

    val baseView: T?
        get() = view

    /**
     * A null drawable leaves the current image untouched; the change is posted to the view's queue
     * so it runs on the UI thread.
     */
    fun changeIcon(view: ImageView?, drawable: Drawable?) {
        if (drawable == null) return

        view?.post {
            view.setImageDrawable(drawable)
        }
    }

    /**
     * The event is dropped when no controller is attached.
     */
    fun sendEvent(event: VideoPlayerEventModel) {
        controller?.sendEvent(event)
    }

    private fun refreshView() {
        initialize()
    }

}
