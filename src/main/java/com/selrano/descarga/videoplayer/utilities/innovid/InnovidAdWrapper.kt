/*
 * Runs an ad inside a WebView. start configures the view on the main dispatcher, registers a
 * JavaScript bridge named __iface, and loads the ad URL with URL-encoded JSON startup parameters
 * after a #params= fragment. Traffic from the page comes back through the bridge methods, which
 * forward playback requests, progress and ad events to the three optional listeners. Traffic to
 * the page goes through postMessageToAd, which injectPlaybackProgressInfo and enforceStop both
 * use. With a null lifecycle scope, start only sets its flag and nothing is configured or loaded.
 */
package com.selrano.descarga.videoplayer.utilities.innovid

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.lifecycle.LifecycleCoroutineScope

import com.selrano.descarga.presentation.models.video.InnovidAd
import com.selrano.descarga.videoplayer.extensions.hide
import com.selrano.descarga.videoplayer.extensions.show

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Utility Wrapper Class around WebView to perform Innovid AdPlayback
 * @property webView The target WebView that will run and display the InnovidAd
 * @property adInfo The InnovidAd information payload needed to drive the WebView player
 */
class InnovidAdWrapper(
    private val webView: WebView,
    private val adInfo: InnovidAd,
    private val lifecycle: LifecycleCoroutineScope?
) {

    private var isStopRequested = false
    /**
     * Set before the launch, so a second start returns at once even while the first is still
     * pending; enforceStop clears it so start can run again.
     */
    private var isStarted = false
    private var adPlaybackRequestListener: InnovidAdPlaybackRequestListener? = null
    private var adPlaybackProgressListener: InnovidAdPlaybackProgressListener? = null
    private var adEventListener: InnovidAdEventListener? = null

    /**
     * Method that will start the pipeline to render the InnovidAd
     * within the target WebView
     */
    fun start() {
        if (isStarted) {
            return
        }
        isStarted = true
        // WebView calls must run on the UI thread. The bridge is added before loadUrl so the page
        // loaded here can see __iface.
        lifecycle?.launch(Dispatchers.Main) {
            configureWebView()
            configureWebViewJSInterface()
            webView.loadUrl(generateIAdUrl())
            webView.requestFocus()
        }
    }

    /**
     * Method that receives a Stop request and will execute the
     * stop process.
     */
    fun enforceStop() {
        Log.d("InnovidAdWrapper", "requestStop()")
        // removeWebView only queues work on the scope. When enforceStop runs on the main thread,
        // the stop message below therefore reaches the current page before about:blank replaces
        // it.
        removeWebView()
        postMessageToAd("iroll-request-stop", null)
        isStarted = false
        isStopRequested = true
    }

    private fun removeWebView() {
        lifecycle?.launch(Dispatchers.Main) {
            webView.clearHistory()
            webView.loadUrl("about:blank")
            webView.hide()
        }
    }

    fun setAdEventListener(listener: InnovidAdEventListener?) {
        adEventListener = listener
    }

    fun setAdPlaybackRequestListener(listener: InnovidAdPlaybackRequestListener?) {
        adPlaybackRequestListener = listener
    }

    fun setAdPlaybackProgressListener(listener: InnovidAdPlaybackProgressListener) {
        adPlaybackProgressListener = listener
    }

    /**
     * Builds {type, data}. With org.json, putting a null value removes the key, so a null data
     * leaves "data" out entirely.
     */
    private fun postMessageToAd(type: String, data: JSONObject?) {
        val message = JSONObject()
        try {
            message.put("type", type)
            message.put("data", data)
        } catch (e: JSONException) {
        }
        // The JSON text is embedded directly as a JavaScript object literal. For example,
        // {"type":"iroll-request-stop"} becomes window.postMessage({"type":"iroll-request-stop"},
        // '*').
        webView.loadUrl(
            String.format(
                "javascript:(function() { window.postMessage(%s, '*'); })();",
                message.toString()
            )
        )
    }

    /**
     * Page script calls these as __iface.<method>. WebView runs them on a background thread, so
     * the listeners are called off the UI thread.
     */
    private inner class InnovidAdWrapperJSInterface {
        @JavascriptInterface
        fun processAdPlaybackRequest(type: String) {
            Log.d("InnovidAdWrapper", "processPlaybackRequest($type)")
            if (adPlaybackRequestListener == null) return
            // Any type other than these three strings is ignored.
            when (type) {
                "iroll-request-playback-pause" -> adPlaybackRequestListener?.onPauseRequest()
                "iroll-request-playback-resume" -> adPlaybackRequestListener?.onResumeRequest()
                "iroll-request-playback-restart-on-resume" -> {
                    adPlaybackRequestListener?.onStopAndRestartOnNextResumeRequest()
                }
            }
        }

        @JavascriptInterface
        fun processAdPlaybackProgress(position: Double, duration: Double) {
            adPlaybackProgressListener?.onProgress(position, duration)
        }

        @JavascriptInterface
        fun processAdEvent(type: String) {
            // An unknown string yields null from the map, and that null is still passed to the
            // listener.
            val adType = InnovidConstants.adEventTypeByString[type]
            adEventListener?.onInnovidAdEvent(adType)
        }
    }

    private fun configureWebViewJSInterface() {
        webView.addJavascriptInterface(InnovidAdWrapperJSInterface(), "__iface")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        // Media is allowed to start without a user gesture, so the ad video can begin on load.
        with(webView.settings) {
            javaScriptEnabled = true
            useWideViewPort = true
            displayZoomControls = false
            mediaPlaybackRequiresUserGesture = false
        }

        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.isFocusable = true
        webView.show()
        webView.requestFocus()
        webView.setOnKeyListener { _, keyCode, keyEvent ->
            Log.d(
                "InnovidAdWrapper",
                String.format("onKey(key: %s, action: %s)", keyCode, keyEvent.action)
            )
            // Back on key-down steps back in the WebView history and consumes the key if there is
            // a page to go back to. Otherwise, returning false leaves back to the host.
            // MotionEvent.ACTION_DOWN and KeyEvent.ACTION_DOWN share the value 0.
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == MotionEvent.ACTION_DOWN) {
                if (webView.canGoBack()) {
                    webView.goBack()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            } else {
                return@setOnKeyListener false
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            // Page console output is logged under a separate tag, and returning true marks it as
            // handled.
            override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
                Log.d("InnovidAdWrapper / JS", cm.message())
                return true
            }
        }
    }

    private fun generateIAdUrl(): String {
        // A null ad URL gives an empty base, which produces just "#params=<encoded JSON>".
        val params = adInfo.url.orEmpty()
        var encodedParams = ""
        // If encoding throws, the fragment stays empty and the URL ends in "#params=".
        try {
            encodedParams = URLEncoder.encode(getIAdStartupParametersAsString(), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
        }
        return String.format("%s#params=%s", params, encodedParams)
    }

    /**
     * absolutePosition is passed through unchanged as position, and startAt is always 0. The
     * duration sent comes from adInfo, not from the caller.
     */
    fun injectPlaybackProgressInfo(playbackState: InnovidConstants.SSAIPlaybackState, absolutePosition: Double) {
        val data = JSONObject()
        val position: Double = absolutePosition
        try {
            data.put("startAt", 0)
            data.put("playbackState", playbackState.alias)
            data.put("position", position)
            data.put("duration", adInfo.duration)
        } catch (e: java.lang.Exception) {
        }
        println("InnovidAdWrapper -> Data: $data")
        postMessageToAd("playback-update", data)
    }

    /**
     * Builds the startup JSON that generateIAdUrl encodes into the fragment. keyMap tells the page
     * which code to treat as each named button, iface tells it where to find the bridge, and ssai
     * is always true. A JSONException is swallowed, returning whatever was built up to that point.
     */
    private fun getIAdStartupParametersAsString(): String {
        val json = JSONObject()
        val keymap = JSONObject()
        val iface = JSONObject()
        try {
            keymap.put("UP", 38)
            keymap.put("LEFT", 37)
            keymap.put("RIGHT", 39)
            keymap.put("DOWN", 40)
            keymap.put("ENTER", 13)
            keymap.put("BACK", 8)
            keymap.put("PLAY_PAUSE", 179)
            iface.put("type", "android-native-wrapper")
            // Must equal the name given to addJavascriptInterface in configureWebViewJSInterface,
            // or the page cannot reach the bridge.
            iface.put("property", "__iface")
            json.put("platform", "firetv")
            json.put("advertisingId", adInfo.id)
            json.put("keyMap", keymap)
            json.put("ssai", true)
            json.put("iface", iface)
        } catch (e: JSONException) {
        }
        return json.toString()
    }
}
