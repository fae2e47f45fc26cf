/*
 * Runs before the other plugins to refresh the session id ahead of each screen event and of each
 * track event other than "Session Started". It gets a Sessionizer from its instance factory,
 * passing the constructor's device type, preferences, dispatcher and helper, then calls
 * createOrUpdateSessionId. The event is then handed to Plugin's default execute, which returns it
 * unchanged.
 */
package com.selrano.descarga.helpers.segment.plugins

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.Plugin
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.helpers.segment.SegmentHelperInner
import com.selrano.descarga.helpers.segment.Sessionizer
import kotlinx.coroutines.CoroutineDispatcher

class SessionWatcherPlugin(
    private val prefs: UserPreferencesRepository,
    private val dispatcher: CoroutineDispatcher,
    private val segmentHelperInner: SegmentHelperInner,
    private val deviceType: String

) : Plugin {
    override val type: Plugin.Type = Plugin.Type.Before
    override lateinit var analytics: Analytics

    override fun execute(event: BaseEvent): BaseEvent? {
        when (event) {
            is TrackEvent -> {
                if (event.event !=  "Session Started") {
                    fetchSessionInfo(deviceType)
                }
            }
            is ScreenEvent -> {
                fetchSessionInfo(deviceType)
            }
            else -> {}
        }
        return super.execute(event)
    }

    /**
     * The deviceType parameter shadows the constructor property of the same name, and both call
     * sites pass that property.
     */
    private fun fetchSessionInfo(deviceType: String) {
        Sessionizer.instance(
            deviceType,
            prefs,
            dispatcher,
            segmentHelperInner
        ).createOrUpdateSessionId()
    }
}
