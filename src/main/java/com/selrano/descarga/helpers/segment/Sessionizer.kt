package com.selrano.descarga.helpers.segment

import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.utils.logger.Timber
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class Sessionizer(
    deviceType: String,
    prefs: UserPreferencesRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val segmentHelperInner: SegmentHelperInner
) {

    private val mPrefs: UserPreferencesRepository
    /**
     * An empty id means nothing is cached yet; currentSessionId treats any blank id as unset.
     */
    private var id = ""
    private lateinit var platform: String

    companion object {
        /**
         * Every call builds a new Sessionizer; no instance is cached or shared.
         */
        fun instance(
            deviceType: String,
            prefs: UserPreferencesRepository,
            coroutineDispatcher: CoroutineDispatcher,
            segmentHelper: SegmentHelperInner
        ): Sessionizer {
            return Sessionizer(deviceType,prefs, coroutineDispatcher, segmentHelper)
        }
    }

    init {
        Timber.d("Initializing sessionizer...")
        setPlatform(deviceType)
        mPrefs = prefs
    }

    /**
     * If there is a current sessionId then that will be returned.
     * If not, the session is created or refreshed and null is returned.
     *
     * @return Current session's ID, or null
     */
    fun currentSessionId(): String? {
        if (id.isNotBlank()) {
            return id
        }
        // Never reassigned, so a call that misses the cache always returns null.
        val currentSID: String? = null
        if (segmentHelperInner.validSessionExists()) {
            segmentHelperInner.fetchSessionInfo()
        }

        // This sets id in both branches, so later calls take the early return unless the stored id
        // is blank.
        createOrUpdateSessionId()

        return currentSID
    }

    /**
     * If there is a valid session, then the activity will be updated.
     * If not, then a new sessionId needs to be created.
     *
     * @return True if a new session was created
     */
    fun createOrUpdateSessionId(): Boolean {
        // One timestamp serves both the new id and the stored session time, so the two always
        // match.
        val currentTimestamp = System.currentTimeMillis()
        var create = false
        val validSessionExists = segmentHelperInner.validSessionExists()
        if (!validSessionExists) {
            // a timeout has occurred and a new session
            // should be created for the current platform
            create = true
            id = Session(
                platform = platform,
                uuid = UUID.randomUUID(),
                unixStamp = currentTimestamp
            ).id()
            segmentHelperInner.updateSessionInfo(
                timestamp = currentTimestamp.toString(),
                sessionID = id
            )
        } else {
            // if a sessionId exists and there is still time left in the current session
            id = segmentHelperInner.fetchSessionInfo()
            // Only the timestamp refresh is asynchronous; id is already set. The timestamp is
            // captured before launch, so the call time is stored, not the run time.
            segmentHelperInner.createCoroutineScope(coroutineDispatcher).launch {
                segmentHelperInner.updateSessionInfo(
                    timestamp = currentTimestamp.toString()
                )
            }
        }
        return create
    }

    /**
     * Sets the correct session platform based upon the given device type
     */
    private fun setPlatform(mType: String) {
        // Any other type, including an empty string, maps to Mobile.
        platform = when (mType) {
            segmentHelperInner.FIRE_TV_TYPE -> {
                // Fire TV
                SessionPlatform.FireTv.rawValue
            }
            segmentHelperInner.ANDROID_TV_TYPE -> {
                // Android TV
                SessionPlatform.AndroidTv.rawValue
            }
            else -> {
                // Default is mobile phone/tablet
                SessionPlatform.Mobile.rawValue
            }
        }
    }
}
