/*
 * Sends instrumentation calls to the New Relic agent. Only Error-category events are enriched:
 * augmentMap adds install ids, app and platform details from AppConfiguration, and profile fields.
 * All other calls pass the caller's arguments through as they are.
 */
package com.selrano.descarga.utils.instrumentation

import com.newrelic.agent.android.NewRelic
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.features.AppConfiguration
import com.selrano.descarga.domain.utils.IInstrumentationService
import com.selrano.descarga.domain.utils.InstrumentEventCategory
import com.selrano.descarga.helpers.segment.SegmentHelper
import org.koin.java.KoinJavaComponent

class NewRelicInstrumentation : IInstrumentationService {
    /**
     * Both dependencies are fetched from Koin when the object is constructed, so Koin must already
     * be started with these types defined, or construction fails.
     */
    private val segmentHelper = KoinJavaComponent.get<SegmentHelper>(SegmentHelper::class.java)
    private val appConfiguration = KoinJavaComponent.get<AppConfiguration>(AppConfiguration::class.java)

    override fun recordBreadcrumb(name: String, arguments: HashMap<String, String>) {
        NewRelic.recordBreadcrumb(name, arguments as Map<String, Any>)
    }

    override fun startInteraction(name: String) {
        NewRelic.startInteraction(name)
    }

    /**
     * This copies the arguments into a new map, so the caller's map is not changed. The added keys
     * overwrite any same-named keys from the caller. Ids or profile fields that are missing,
     * including a null profile, become empty strings. For example, with a null profile,
     * accessLevel, profileId, currProfileId and profileUserId are all empty.
     */
    fun augmentMap(
        arguments: HashMap<String, String>,
        currentProfile: ProfileDto?
    ): Map<String, String> {
        val newArguments = mutableMapOf<String, String>()
        newArguments.putAll(arguments)
        val ids = segmentHelper.idLiveData.value
        newArguments["segmentAnonymousId"] = ids?.anonymousId ?: ""
        newArguments["installId"] = ids?.installId ?: ""
        newArguments["x-vix-app-version"] = appConfiguration.appVersion
        newArguments["x-vix-platform"] = appConfiguration.platformName
        newArguments["x-vix-platform-version"] = appConfiguration.platformVersion
        newArguments["x-vix-device-type"] = appConfiguration.deviceType
        newArguments["accessLevel"] = currentProfile?.accessLevel ?: ""
        newArguments["profileId"] = currentProfile?.id ?: ""
        newArguments["currProfileId"] = currentProfile?.profileId ?: ""
        newArguments["profileUserId"] = currentProfile?.userId ?: ""
        return newArguments.toMap()
    }

    override fun recordEvent(
        category: InstrumentEventCategory,
        name: String,
        arguments: HashMap<String, String>,
        currentProfile: ProfileDto?
    ) {
        val augmentedMap: Map<String, String>
        // Only the Error category is enriched. Other categories send the caller's map unchanged,
        // without ids or profile data.
        if (category == InstrumentEventCategory.Error) {
            augmentedMap = augmentMap(arguments, currentProfile)
            NewRelic.recordCustomEvent(category.categoryName, name, augmentedMap)
        } else {
            NewRelic.recordCustomEvent(category.categoryName, name, arguments as Map<String, Any>)
        }
    }

    /**
     * The id returned when the interaction starts is captured in the lambda, so calling the lambda
     * ends that same interaction.
     */
    override fun startRecordInteraction(name: String): () -> Unit {
        val uuid = NewRelic.startInteraction(name)
        return { NewRelic.endInteraction(uuid) }
    }

    override fun recordHandledException(error: Exception, arguments: HashMap<String, String>) {
        NewRelic.recordHandledException(error, arguments as Map<String, Any>)
    }
}
