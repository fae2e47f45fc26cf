/*
 * A seekbar for a video player that draws yellow marker bars at given progress positions, draws
 * its thumb in a separate pass and turns touch, D-pad and seek-button input into seeking. Touch
 * tracking, D-pad keys and button seeking share the isTracking and isUpdateInProgress state, and
 * they notify an OnProgressListener when seeking starts and stops. For button seeking, resetSeek
 * or seekButtonsStart first sets isUpdateInProgress and a signed multiplier; startProgressMovement
 * then emits 2000 ms steps until stopSeeking clears the flag. Playback calls at the end are
 * forwarded to a SeekbarHelper, which exists only after startListener gets a non-null controller.
 */
package com.selrano.descarga.videoplayer.utilities.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.lifecycle.LifecycleCoroutineScope
import com.selrano.descarga.videoplayer.R
import com.selrano.descarga.videoplayer.extensions.requestFocusIfVisible
import com.selrano.descarga.videoplayer.interfaces.BasePlayerUI
import com.selrano.descarga.videoplayer.interfaces.VideoPlayerManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

class CustomSeekbar(context: Context, attrs: AttributeSet) :
    AppCompatSeekBar(context, attrs) {

    /**
     * Stays null until startListener receives a non-null controller, so each forwarding method at
     * the end returns null without doing anything before that.
     */
    private var helper: SeekbarHelper? = null

    enum class Direction {
        FORWARD, BACKWARD
    }

    private var progressListener: OnProgressListener? = null

    private var isTracking = false
    private var isLive = false
    private var isTV = false
    /**
     * True from the start to the stop of a seek, whether it came from touch, a D-pad key or
     * seekbarButton.
     */
    val isSeeking get() = isTracking

    var isUpdateInProgress = false
    var seekJob: Job? = null
    /**
     * Starts as a fresh Job rather than null, so stopSeeking always has a job to cancel.
     */
    var scrollJob: Job? = Job()

    /**
     * Signed speed factor: resetSeek sets it to plus or minus 2, increaseMultiplier doubles it and
     * stopSeeking zeroes it. startProgressMovement divides by it.
     */
    @JvmField
    var progressMultiplier = 1
    var seekDefaultValue = 15

    /**
     * Computed once at construction, so 15 gives 15000; later changes to seekDefaultValue do not
     * update it.
     */
    var minSeekSecondsInMS = 1000 * seekDefaultValue.toLong()

    interface OnProgressListener {
        fun onProgressChanged(progress: Int)
        fun onStartSeeking()
        fun onStopSeeking()
    }

    private val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
            progressListener?.onProgressChanged(progress)
        }

        override fun onStartTrackingTouch(p0: SeekBar?) {
            isTracking = true

            progressListener?.onStartSeeking()
        }

        override fun onStopTrackingTouch(p0: SeekBar?) {
            isTracking = false

            progressListener?.onStopSeeking()
        }
    }

    /**
     * Losing focus mid-seek only clears tracking; onStopSeeking is not called here.
     */
    private val onFocusChange = View.OnFocusChangeListener { _, hasFocus ->
        if (isSeeking && !hasFocus) {
            isTracking = false
        }
    }

    private val rect = Rect()
    private val paint = Paint()
    private var mDotsPositions: IntArray? = null

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomSeekbar, 0, 0)
        attributes.let { attributes ->
            val dotsPosArrayResId =
                attributes.getResourceId(R.styleable.CustomSeekbar_dotsPositions, 0)
            // A resource id of 0 means the attribute is absent, and the markers then stay null.
            if (dotsPosArrayResId != 0) {
                mDotsPositions = resources.getIntArray(dotsPosArrayResId)
            }
        }

        setOnSeekBarChangeListener(onSeekBarChangeListener)
        onFocusChangeListener = onFocusChange

    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val available =
            (measuredWidth - paddingLeft - paddingRight).toFloat()
        // Pixels per progress unit: 1000 px available with max 500 gives 2 px.
        val progressGap = available / max
        val startOffset = resources.getDimension(R.dimen.margin_progress_bar).toInt()
        val height = resources.getDimension(R.dimen.seekbar_thickness).toInt()

        mDotsPositions?.let { dots ->
            paint.color = Color.YELLOW
            if (dots.isNotEmpty()) {
                for (dot in dots) {
                    // Each marker is 4 px wide, offset by the margin and centered vertically at
                    // seekbar_thickness height. For example, dot 100, gap 2 and offset 16 give
                    // left 216 and right 220.
                    rect.left = ((progressGap * dot) + startOffset).toInt()
                    rect.top = (getHeight() - height) / 2
                    rect.right = ((progressGap * dot) + 4 + startOffset).toInt()
                    rect.bottom = (getHeight() + height + 1) / 2
                    canvas.drawRect(rect, paint)
                }
            }
        }

        // The thumb is drawn after the markers so that it sits on top of them.
        drawThumb(canvas)
    }

    fun setAdMarkers(dots: IntArray?) {
        mDotsPositions = dots
        invalidate()
    }

    /**
     * Live or TV mode hides the thumb. Live mode also installs a touch listener that consumes
     * every touch, so dragging is blocked.
     */
    fun isThumbVisible(isLive: Boolean, isTV: Boolean) {
        this.isLive = isLive
        this.isTV = isTV

        thumb?.let {
            it.alpha = if (isLive || isTV) {
                0
            } else {
                255
            }
        }

        if (isLive) {
            setOnTouchListener { _, _ -> true }
        }
    }

    private fun drawThumb(canvas: Canvas) {
        val thumb = thumb ?: return
        // The canvas is restored to this save count so that the translation does not affect later
        // drawing.
        val save = canvas.save()
        // Translate the padding. For the x, we need to allow the thumb to
        // draw in its extra space
        canvas.translate(
            paddingLeft - thumbOffset.toFloat(),
            paddingTop.toFloat()
        )
        thumb.draw(canvas)
        canvas.restoreToCount(save)
    }

    fun seekbarButton() {
        isTracking = true
        progressListener?.onStartSeeking()
    }

    /**
     * On TV and not live, the thumb is visible only while the bar has focus.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        thumb?.let {
            it.alpha = if (gainFocus && !isLive && isTV) {
                255
            } else {
                0
            }
        }
    }

    fun setProgressListener(listener: OnProgressListener) {
        this.progressListener = listener
    }

    /**
     * The helper is stopped before it is dropped, so its stop still runs.
     */
    fun onDestroy() {
        stop()

        helper = null

        setOnSeekBarChangeListener(null)
        onFocusChangeListener = null

        progressListener = null
    }

    private fun startSeeking(direction: Direction) {
        isTracking = true

        if (direction == Direction.FORWARD) {
            // Each press moves by twice seekDefaultValue seconds, so 15 gives 30000 ms; the
            // progress setter clamps the result to 0..max.
            progress = progress + (seekDefaultValue * 2) * 1000
        } else if (direction == Direction.BACKWARD) {
            progress = progress - (seekDefaultValue * 2) * 1000
        }

        progressListener?.onStartSeeking()
    }

    fun stopScrolling() {
        isTracking = false

        // Passing false keeps stopSeeking from firing onStopSeeking, so it fires only once, below.
        stopSeeking(false)

        progressListener?.onStopSeeking()
    }

    fun stopSeeking(shouldStop: Boolean = true) {
        // onStopSeeking fires only when a button update was running and the caller asks for it.
        if (isUpdateInProgress && shouldStop) {
            progressListener?.onStopSeeking()
        }

        isUpdateInProgress = false
        progressMultiplier = 0
        scrollJob?.cancel()
        seekJob?.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Each press first cancels any button seeking and then steps once.
            stopSeeking()
            startSeeking(Direction.BACKWARD)
            true
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            stopSeeking()
            startSeeking(Direction.FORWARD)
            true
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            // Returning false leaves these media keys unhandled here.
            false
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            stopScrolling()
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    fun resetSeek(isFwd: Boolean) {
        requestFocusIfVisible(this)

        isUpdateInProgress = true
        progressMultiplier = if (isFwd) 2 else -2
    }

    fun increaseMultiplier() {
        val newProgressMultiplier = progressMultiplier * 2
        // Starting from 2, the value goes 4, 8 and up to 256; the next 512 is rejected, so it
        // stays at 256. The same happens on the negative side down to -256.
        if (newProgressMultiplier in -256..256) {
            progressMultiplier = newProgressMultiplier
        }
    }

    fun seekButtonsStart() {
        // onStartSeeking fires only on the first call while no update is running.
        if (!isUpdateInProgress) progressListener?.onStartSeeking()
        isUpdateInProgress = true
        seekJob?.cancel()
    }

    fun startProgressMovement(isFwd: Boolean) = flow {
        val direction = if (isFwd) 1 else -1

        while (isUpdateInProgress) {
            // Forward with multiplier 2 waits 250 ms, and backward with -2 gives -1 * (500 / -2) =
            // 250 ms. Each step emits plus or minus 2000, and the flag is checked before every
            // wait.
            delay(direction * (500 / progressMultiplier).toLong())
            emit(direction * 2000.toLong())
        }
    }

    fun startListener(
        controller: VideoPlayerManager?,
        view: BasePlayerUI?,
        lifecycle: LifecycleCoroutineScope
    ) {
        // A null controller leaves the helper null.
        helper = controller?.let {
            SeekbarHelper(it, view, lifecycle)
        }
    }

    fun resume() = helper?.start()

    fun pause() = helper?.pause()

    fun reset() = helper?.reset()

    fun stop() = helper?.stop()

    fun updateSeekbar(position: Long) = helper?.updateSeekbar(position)

    fun fastForward() = helper?.fastForward()

    fun rewind() = helper?.rewind()

    fun stopSeek(isFwd: Boolean) = helper?.stopSeek(isFwd)

}
