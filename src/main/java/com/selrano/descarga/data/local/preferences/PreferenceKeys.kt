/*
 * Declares the typed keys for a Preferences DataStore, one per stored setting. They cover session
 * and account data, feature and debug toggles, playback choices, timestamps and serialized
 * subscription data. Each key pairs a name string, which is what the store persists, with a value
 * type that fixes how reads and writes of that entry are typed. The object holds no state of its
 * own; its keys are handed to a DataStore's edit and read calls.
 */
package com.selrano.descarga.data.local.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * The [PreferenceKeys] object contains the list of all Preferences DataStore keys
 */
object PreferenceKeys {

    /**
     * Keys match on their name string alone, so every name here must stay unique. Two keys that
     * share a name but not a type would read each other's stored value and fail on the cast.
     */
    val USER_TOKEN = stringPreferencesKey("user_token")
    val USER_ID = stringPreferencesKey("user_id")
    val USER_IZZI_SUBSCRIBER_ID = stringPreferencesKey("user_izzi_subscriber_id")
    val USER_IZZI_CHIP_ID = stringPreferencesKey("user_izzi_chip_id")
    /**
     * A boolean key that was never written reads as null rather than false, so any default is
     * chosen by the reading side.
     */
    val USER_SUBSCRIBED_BY_IZZI = booleanPreferencesKey("user_subscribed_by_izzi")
    val CURRENT_PROFILE_ID = stringPreferencesKey("current_profile_id")
    val IS_CHANGING_PROFILE = booleanPreferencesKey("is_changing_profile")
    val IS_KIDS_PROFILE = booleanPreferencesKey("is_kids_profile")
    val IS_LIVEPLUS_ENABLED = booleanPreferencesKey("is_liveplus_enabled")
    val IS_ANON_ID_WORKAROUND_FIRED = booleanPreferencesKey("anon_id_workaround_fired")
    val IS_APP_FIRST_LAUNCH = booleanPreferencesKey("is_app_first_launch")
    val USER_SESSION_ID = stringPreferencesKey("user_session_id")
    val IS_FORCE_SKY_ENABLED = booleanPreferencesKey("is_force_sky_enabled")
    val IS_FORCE_EXOPLAYER_ENABLED = booleanPreferencesKey("is_force_exoplayer_enabled")
    /**
     * The stored name carries a suffix that the property name lacks. The string is what lies on
     * disk, so renaming it would leave values saved under the old name unread.
     */
    val UPGRADE_ACCOUNT_RETRIES = intPreferencesKey("upgrade_account_retries_key")
    val IS_FORCE_PAYWALL_ENABLED = booleanPreferencesKey("is_force_paywall_enabled")
    val IS_CATEGORICAL_SUBMENU_ENABLED = booleanPreferencesKey("is_categorical_submenu_enabled")
    val IS_SHOW_UPDATE_SCREEN_ENABLED = booleanPreferencesKey("is_show_update_screen_enabled")
    val IS_SEARCH_ENABLED = booleanPreferencesKey("is_search_enabled")
    val IS_MULTIPLE_PROFILES_ENABLED = booleanPreferencesKey("is_multiple_profiles_enabled")
    val KIDS_PROFILES_ENABLED = booleanPreferencesKey("kids_profiles_enabled")
    val IS_SWITCHING_PLAN_PICKER_ENABLED = booleanPreferencesKey("is_switching_plan_picker_enabled")
    val IS_LOGGING_IN_PROD_ENABLED = booleanPreferencesKey("is_logging_in_prod_enabled")
    /**
     * Held as a long, so the value is written and read as a 64-bit number with no conversion.
     */
    val INSTALL_DATE = longPreferencesKey("install_date")

    val USER_NAME = stringPreferencesKey("user_name")
    val USER_PASSWORD = stringPreferencesKey("user_password")

    val IS_DONT_ASK_PROFILE_ENABLED = booleanPreferencesKey("is_dont_ask_profile_enabled")
    val IS_WHOS_WATCHING_EVER_DISPLAYED = booleanPreferencesKey("is_whos_watching_ever_displayed")
    val IS_SEGMENT_QA_ENABLED = booleanPreferencesKey("segment_qa_enabled")
    val IS_IAB_QA_ENABLED = booleanPreferencesKey("is_iab_qa_enabled")
    /**
     * A string set keeps no order and no duplicates, so writing two equal entries stores only one.
     */
    val IAB_SELECTION = stringSetPreferencesKey("iab_selection")
    val IS_PROFILE_SCREEN_SEEN = booleanPreferencesKey("is_profile_screen_seen")

    val USER_CREDENTIALS = stringPreferencesKey("user_credentials")
    val IS_LOGGED_IN = booleanPreferencesKey("is_logged_in")
    val IS_USER_ANONYMOUS = booleanPreferencesKey("is_user_anonymous")
    val IS_USER_FREE = booleanPreferencesKey("is_user_free")
    val IS_USER_SUBSCRIBER = booleanPreferencesKey("is_user_subscriber")
    val LIFETIME_CONTENT_WATCHED = booleanPreferencesKey("lifetime_content_watched")
    val IS_IMAGE_KIT_OPTIMIZATION_ENABLED = booleanPreferencesKey("image_kit_optimization_enabled")
    /**
     * Despite its IS_ prefix this is an int key, and nothing here limits its value to a range such
     * as 0 to 100.
     */
    val IS_IMAGE_KIT_OPTIMIZATION_PERCENT = intPreferencesKey("image_kit_optimization_percent")

    val COUNTRY_SELECTION = stringPreferencesKey("country_selection")
    /**
     * Absent until first written, so a reader gets null and must pick its own fallback track
     * index.
     */
    val AUDIO_TRACKS_INDEX = intPreferencesKey("audio_tracks_index")
    val CAPTIONS_TRACKS_INDEX = intPreferencesKey("captions_tracks_index")
    val IS_DRM_ENABLED = booleanPreferencesKey("drm_enabled")
    val IS_ERROR_INTERCEPTOR__ENABLED = booleanPreferencesKey("is_error_interceptor_enabled")
    val IS_TOKEN_ERROR_INTERCEPTOR__ENABLED = booleanPreferencesKey("is_token_error_interceptor_enabled")
    val ARE_DEV_SETTINGS_ENABLED = booleanPreferencesKey("are_dev_settings_enabled")
    val IS_LIVEPLUS_EMAIL_COLLECTED = booleanPreferencesKey("user_live_plus_email_collected")
    val IS_DATA_CACHE_ENABLED = booleanPreferencesKey("is_data_cache_enabled")
    val IS_CONVIVA_DEBUG_ENABLED = booleanPreferencesKey("is_conviva_debug_enabled")
    val CONTINUE_WATCHING_PENDING = booleanPreferencesKey("is_continue_watching_pending")
    val USER_BRAZE_ID = stringPreferencesKey("user_braze_id")
    val SEGMENT_ID = stringPreferencesKey("segment_id")
    /**
     * The stored name speaks of registration while the property speaks of authentication. Only the
     * string decides which saved value is read back.
     */
    val KEY_POST_AUTHENTICATION_DEEP_LINK = stringPreferencesKey("post_registration_deep_link")

    /**
     * Unlike INACTIVITY_TIMESTAMP below, this timestamp is held as text, so writers must format it
     * and readers parse it the same way.
     */
    val SESSION_TIMESTAMP = stringPreferencesKey("session_timestamp")
    val CONTEXT_OVERRIDE_DATE = stringPreferencesKey("context_override_date")
    val INACTIVITY_TIMESTAMP = longPreferencesKey("inactivity_timestamp")

    val LANGUAGE_TRACKS_CODE = stringPreferencesKey("language_track_code")

    val SUBSCRIPTION_PROCESS_DATA = stringPreferencesKey("subscription_process_data")
    val GALAXY_SUBSCRIPTION_DATA = stringPreferencesKey("galaxy_subscription_data")
}
