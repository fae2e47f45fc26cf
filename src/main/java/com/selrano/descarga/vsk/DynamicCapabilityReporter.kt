package com.selrano.descarga.vsk

import android.content.Context
import android.util.Log
import com.amazon.alexa.vsk_app_agent_api.AddOrUpdateCapabilitiesRequest
import com.amazon.alexa.vsk_app_agent_api.AlexaCapability
import com.amazon.alexa.vsk_app_agent_client_lib.VSKAgentClient
import org.json.JSONArray
import org.json.JSONObject

/**
 * Tells the on-device VSK agent which Alexa video directives the app handles (the two that
 * AmazonLauncherHelper turns into deep links) and asks it for a capability test directive.
 *
 * The client calls bind to the agent service and block, so they run on VskController's agent
 * thread, never on the main thread (VSKAgentClient refuses that).
 */
class DynamicCapabilityReporter(context: Context) {

    private val client = VSKAgentClient(context)

    /**
     * Returns whether the agent took the capabilities; false when no agent is installed or the
     * call fails.
     */
    fun reportDynamicCapabilities(): Boolean {
        // Logged either way, so a failed report shows up as reported=false.
        val reported = client.addOrUpdateCapabilities(buildCapabilitiesRequest())
        Log.d(TAG, "reportDynamicCapabilities reported=$reported")
        return reported
    }

    /**
     * The agent answers with a CurrentCapabilities directive in the VSK.Test namespace, which
     * AmazonLauncherHelper logs.
     */
    fun requestTestDirectiveFromVSKAgent() {
        Log.d(TAG, "requestTestDirectiveFromVSKAgent")
        // The answer comes later as a directive, not as a return value.
        client.sendCapabilityTestDirective()
    }

    /**
     * One RemoteVideoPlayer capability listing the operations the directive handler knows;
     * other directives would only be answered with a failure status.
     */
    internal fun buildCapabilitiesRequest(): AddOrUpdateCapabilitiesRequest {
        // Serialized as one JSON text, e.g.
        // {"type":"AlexaInterface","interface":"Alexa.RemoteVideoPlayer","version":"3.1","configurations":{"operations":[...]}}.
        val remoteVideoPlayer = JSONObject()
            .put("type", CAPABILITY_TYPE)
            .put("interface", REMOTE_VIDEO_PLAYER_INTERFACE)
            .put("version", REMOTE_VIDEO_PLAYER_VERSION)
            .put(
                "configurations",
                JSONObject().put(
                    "operations",
                    JSONArray()
                        .put(Constants.SEARCH_AND_PLAY)
                        .put(Constants.SEARCH_AND_DISPLAY_RESULTS)
                )
            )
        // The agent takes each capability as a JSON string wrapped in an AlexaCapability.
        return AddOrUpdateCapabilitiesRequest(listOf(AlexaCapability(remoteVideoPlayer.toString())))
    }

    companion object {
        private const val TAG = "VSK DynamicCapabilityReporter"
        private const val CAPABILITY_TYPE = "AlexaInterface"
        private const val REMOTE_VIDEO_PLAYER_INTERFACE = "Alexa.RemoteVideoPlayer"
        private const val REMOTE_VIDEO_PLAYER_VERSION = "3.1"
    }
}
