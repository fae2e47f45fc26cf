package com.selrano.descarga.helpers.segment

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.platform.Plugin
import com.segment.analytics.kotlin.core.utilities.putAll
import com.segment.analytics.kotlin.core.utilities.safeJsonObject
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Adds the device's advertising id and its limit-ad-tracking choice to each event's
 * `context.device`, as ad attribution downstream of Segment expects; the id is read once, off the
 * main thread, when the plugin joins the pipeline.
 */
class AndroidAdvertisingIdPlugin(private val dispatcher: CoroutineDispatcher) : Plugin {

    override lateinit var analytics: Analytics
    override val type: Plugin.Type = Plugin.Type.Enrichment

    @Volatile
    private var advertisingId: String? = null

    @Volatile
    private var adTrackingEnabled = false

    override fun setup(analytics: Analytics) {
        super.setup(analytics)
        // Without an application Context no read starts, and every event carries only
        // adTrackingEnabled = false.
        val context = analytics.configuration.application as? Context ?: return
        CoroutineScope(SupervisorJob() + dispatcher).launch {
            try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                // The platform reports whether tracking is limited; it is kept inverted, as
                // whether it is enabled.
                adTrackingEnabled = !info.isLimitAdTrackingEnabled
                // A user who limited ad tracking gets no id sent, only the choice.
                advertisingId = info.id.takeIf { adTrackingEnabled }
            } catch (e: Exception) {
                // No Play services, or the user reset the id: events go out without it.
                Timber.w(e, "Advertising id unavailable")
            }
        }
    }

    override fun execute(event: BaseEvent): BaseEvent {
        val device = buildJsonObject {
            // Fields the event already has under device stay; the two put below replace any of the
            // same name.
            event.context["device"]?.safeJsonObject?.let { putAll(it) }
            advertisingId?.let { put("advertisingId", it) }
            put("adTrackingEnabled", adTrackingEnabled)
        }
        // JSON objects are immutable, so the context is rebuilt with the new device object in
        // place of the old one.
        event.context = buildJsonObject {
            putAll(event.context)
            put("device", device)
        }
        return event
    }

    companion object {
        /**
         * Looked up by name, so this check itself works where the Play services ads library is not
         * on the classpath.
         */
        fun isAdvertisingLibraryAvailable(): Boolean = try {
            Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
