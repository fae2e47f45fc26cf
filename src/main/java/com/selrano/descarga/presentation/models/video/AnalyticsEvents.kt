/*
 * Keeps the fixed strings used to name analytics events, screens, labels, categories and property
 * values, as compile-time String constants in one object with no state or methods. Kotlin inlines
 * each const val into the code that reads it, so a changed value reaches only callers compiled
 * against the new one. The groups use different text shapes: title-case event names, snake_case
 * keys, camelCase CTA keys, slash-led destination paths and suffixes that start with a space.
 */
package com.selrano.descarga.presentation.models.video

/**
 * Holds only const val members, so reading a constant needs no instance and runs no initialisation
 * code.
 */
object AnalyticsEvents {

    /**
     * The four EVENT_CATEGORY_ values are group names, and none of them equals any event name in
     * this object, so a string comparison never confuses a category with an event.
     */
    const val EVENT_CATEGORY_AUTHENTICATION = "Authentication"
    const val EVENT_CATEGORY_VIDEO_PLAYER = "Video Player"
    const val EVENT_CATEGORY_IAM = "IAM"
    const val EVENT_CATEGORY_DETAIL_PAGES = "Detail Pages"

    // Products events
    const val OBJECT_VIEWED = "Object Viewed"
    const val PRODUCT_CLICKED = "Product Clicked"
    const val PRODUCT_LIST_VIEWED = "Product List Viewed"

    //Player
    const val STARTED = "Video Content Started"
    const val AUTOPLAY_TO_FULLSCREEN = "Video Autoplay to Fullscreen"
    const val FULLSCREEN = "Video Content Fullscreen"
    const val PAUSED = "Video Content Paused"
    const val RESUMED = "Video Content Resumed"
    const val STOPPED = "Video Content Stopped"
    const val EXITED = "Video Player Exited"

    // Player Events Progress
    const val CONTENT_PLAYING = "Video Content Playing"
    /**
     * Progress milestones are not evenly spaced: 1, 5 and 10, then every 10 up to 90, then 95 and
     * 100, thirteen constants in all; the number in each value matches its name, e.g.
     * CONTENT_50_PERCENT holds "Video Content 50 Percent".
     */
    const val CONTENT_1_PERCENT = "Video Content 1 Percent"
    const val CONTENT_5_PERCENT = "Video Content 5 Percent"
    const val CONTENT_10_PERCENT = "Video Content 10 Percent"
    const val CONTENT_20_PERCENT = "Video Content 20 Percent"
    const val CONTENT_30_PERCENT = "Video Content 30 Percent"
    const val CONTENT_40_PERCENT = "Video Content 40 Percent"
    const val CONTENT_50_PERCENT = "Video Content 50 Percent"
    const val CONTENT_60_PERCENT = "Video Content 60 Percent"
    const val CONTENT_70_PERCENT = "Video Content 70 Percent"
    const val CONTENT_80_PERCENT = "Video Content 80 Percent"
    const val CONTENT_90_PERCENT = "Video Content 90 Percent"
    const val CONTENT_95_PERCENT = "Video Content 95 Percent"
    const val CONTENT_100_PERCENT = "Video Content 100 Percent"

    // Search
    const val SEARCH_RESULTS_VIEWED = "Search Results Viewed"

    // Navigation
    const val SPORTS_EVENT_ID = "sports_event_id"
    const val SPORTS_EVENT_TITLE = "sports_event_title"
    const val USER_INTERACTED = "User Interacted"
    const val CONTENT_CLICK = "Content Click"
    const val CONTENT_SIMILAR_LABEL = "Similares"
    const val SCREEN_VIEWED = "Screen Viewed"

    //Screens
    const val SCREEN_KIDS_PROFILE_ACTIVATED = "Kids Profile Activated"
    const val SCREEN_KIDS_PROFILE_ACTIVATE = "Kids Profile - Activate"
    const val SCREEN_KIDS_PROFILE_DEACTIVATE = "Kids Profile - Deactivate"
    const val SCREEN_REGISTRATION_BENEFITS = "Subscription Vix+ Benefits"
    const val SCREEN_PROFILE = "Profile Menu"
    const val SCREEN_REGISTER = "Register"
    const val SCREEN_MULTIPLE_PROFILES_DISCLAIMER = "Multiple Profiles Disclaimer"
    const val SCREEN_LOGIN = "Login"
    /**
     * Same text as LOGIN_FORGOT_PASSWORD_CLICK, so a string compared with either constant matches
     * both, and the screen and the click can't be told apart by value alone.
     */
    const val SCREEN_LOGIN_FORGOT_PASSWORD = "Login Forgot Password"
    /**
     * Same text as ABANDON_SUBSCRIPTION further down, so the same holds for comparisons against
     * that constant.
     */
    const val SCREEN_ABANDON_SUBSCRIPTION = "Abandon Subscription"
    const val SCREEN_IAP = "Payment Options - IAP"
    const val SCREEN_MY_ACCOUNT = "My Profile - Account"
    const val SCREEN_MY_SUBSCRIPTION = "My Profile - Mi Suscripcion"
    const val SCREEN_PAYWALL = "Subscription Paywall - Plan Picker"
    const val SCREEN_PAYWALL_BENEFITS = "Subscription Paywall - Benefits"
    const val SCREEN_PAYWALL_DRAWER = "Subscription Paywall - Drawer"
    const val SCREEN_MY_DATA = "My Profile - Mis Datos"
    const val SCREEN_SUBSCRIBE = "My Profile - Suscríbete"
    const val SCREEN_MY_ACCOUNT_PLAN_SWITCHING = "My Profile - Account - Plan Switch Picker"
    const val SCREEN_PROFILE_LOGGED_IN = "My Profile"
    const val SCREEN_REGISTRATION_WALL = "Registration Wall"
    const val SCREEN_POST_PLAY_UPSELL = "Subscription Paywall - Post Play Upsell"
    const val SCREEN_LIVE_PLUS_LANDING = "Live+ Landing"
    const val SKIP_LIVE_PLUS = "Skip Live+"
    const val SCREEN_LIVE_PLUS_EMAIL_CAPTURE = "Live+ Email Capture"

    //Authentication Events
    const val LOGIN_CLICK = "Login Entrypoint"
    const val CREATE_ACCOUNT_CLICK = "Create Account Entrypoint"
    const val LOGIN_SUBMITTED = "Login Submitted"
    const val LOGIN_FORGOT_PASSWORD_CLICK = "Login Forgot Password"
    const val LOGIN_SUCCESSFUL = "Login Successful"
    const val LOGIN_CREDENTIALS_ERROR = "Login Credentials Error"
    const val REGISTRATION_SUBMITTED = "Registration Submitted"
    const val REGISTRATION_SUCCESSFUL = "Registration Successful"
    const val REGISTER_ERROR = "Register Error"
    const val REGISTER_CONFIRMED = "Register Confirmed"
    const val LOGOUT_SUCCESSFUL = "Logout Successful"

    /**
     * The DESTINATION_ values are slash-led paths; DESTINATION_SUBSCRIBE adds one segment to
     * DESTINATION_PROFILE, while DESTINATION_PROFILE_MENU only shares the text prefix "/profile",
     * so a startsWith(DESTINATION_PROFILE) check matches all three.
     */
    const val DESTINATION_PROFILE = "/profile"
    const val DESTINATION_SUBSCRIBE = "/profile/suscribete"
    const val DESTINATION_PROFILE_MENU = "/profile-menu"
    const val MY_PLAN_SCREEN_TITLE = "My Profile - Account - My Plan"

    /**
     * Ends with a hyphen so that a value can be appended, e.g. adding "popup" gives
     * "signInCtaText-popup"; the other CTA constants below are whole keys with no separator.
     */
    const val EVENT_LABEL_SIGN_IN_CTA = "signInCtaText-"
    const val FULL_AUTH_SIGN_IN_CTA = "fullAuthSignInCtaText"
    const val FULL_ANON_SIGN_IN_CTA = "fullAnonSignInCtaText"
    const val FULL_CTA_TEXT = "fullCtaText"
    const val POPUP_AUTH_SIGN_IN_CTA = "popupAuthSignInCtaText"
    const val POPUP_ANON_SIGN_IN_CTA = "popupAnonSignInCtaText"
    const val POPUP_CTA_TEXT = "popupCtaText"

    const val ABANDON_SUBSCRIPTION = "Abandon Subscription"
    const val LIVE_PLUS = "Live+"
    /**
     * Differs from LIVE_PLUS only in the case of its first letter; Kotlin String equality is
     * case-sensitive unless ignoreCase = true is passed, so the two constants never compare equal.
     */
    const val LIVE_PLUS_ALTERNATE = "live+"
    const val SUBSCRIPTION_CONFIRMED = "Subscription Confirmed"
    const val SUBSCRIPTION_EXITED = "Subscription Exited"
    const val SUBSCRIPTION_FUNNEL_CLICK = "Subscription Funnel Click"
    const val AUTOMATIC_PLAY = "Automatic Play"
    const val PROFILE_ADDED = "Profile Added"
    const val EDIT_PROFILE_ICON = "Edit Profile Icon"
    const val ADD_PROFILE_ICON = "Add Profile Icon"
    const val DELETE_PROFILE = "Delete Profile"
    const val PROFILE_ICON = "Profile Icon"
    const val PROFILE_MANAGEMENT = "Profile Management"
    const val PROFILE_MANAGEMENT_CLICK = "Profile Management Click"
    const val PROFILE_ICON_CLICK = "Profile Icon Click"
    const val PROFILE_DELETE_SUCCESS = "Profile Deleted"
    const val ADD_PROFILE = "Add Profile"
    const val PROFILE_SWITCH_CONFIRMED = "Profile Switch Confirmed"
    const val SEARCH_ICON = "Search Icon"

    const val EVENT_LABEL_NAVIGATION_HEADER = "Navigation Header"
    const val EVENT_LABEL_WATCH_CREDITS = "Ver Creditos"

    const val EVENT_LABEL_NEXT_EPISODE = "Next Episode"

    const val EVENT_LABEL_UPCOMING = "Upcoming"
    const val EVENT_LABEL_POST_PLAY = "Post Play"
    const val EVENT_LABEL_CURRENT = "Current"

    const val EVENT_ORDER_COMPLETED = "Order Completed"
    const val EDIT_PROFILES_SINGLE_PROFILE = "Edit Profiles - Single Profile"


    const val PROFILE = "Perfil"
    const val PROFILE_ICON_OPTIONS = "Opciones"

    /**
     * These keys are camelCase and end in CtaText, the same shape as the FULL_ and POPUP_ keys
     * above, not the title-case event names.
     */
    const val NOT_NOW_CTA_TEXT = "notNowCtaText"
    const val OPT_IN_CTA_TEXT = "optInNotificationsCtaText"
    const val REACTIVATE_CTA_TEXT = "reactivateCtaText"
    const val SIGN_UP_CTA_TEXT = "signUpCtaText"
    const val SUBSCRIBE_CTA_TEXT = "subscribeCtaText"

    const val WHO_IS_WATCHING_TITLE = "Who's Watching?"

    const val CONTINUE_CURRENT_PLAYBACK = "Continue Current Playback"

    // Ads
    const val AD_STARTED = "Video Ad Started"
    const val AD_COMPLETED = "Video Ad Completed"
    const val AD_POD_STARTED = "Video Ad Pod Started"
    const val AD_POD_ENDED = "Video Ad Pod Ended"

    const val EMAIL_CAPTURE_SUCCESSFUL_LIVE_PLUS = "Email Capture Successful"
    const val SUBMITTED_MARKETING_EMAIL = "Marketing Email Submitted"

    const val CAST_CONNECTED = "Video Casting Connected"
    const val CAST_DISCONNECTED = "Video Casting Disconnected"

    const val VALIDATION_ERROR = "Validation Error"
    /**
     * Begins with the full text of STARTED, so a startsWith(STARTED) check matches this lifetime
     * event as well as the plain start event.
     */
    const val CONTENT_STARTED_LIFETIME = "Video Content Started Lifetime 1st"

    const val VIDEO_CONTROL_SUBTITLES_ENABLED = "Video Control Subtitles Enabled"
    const val VIDEO_CONTROL_SUBTITLES_DISABLED = "Video Control Subtitles Disabled"

    const val VIDEO_PLAYBACK_ERROR = "Video Playback Error"


    /**
     * The kids_ values are the rating text with a kids_ prefix, given only for TV-Y, TV-G and
     * TV-14; TV-Y7 and TV-PG have no such variant, and ADULT is lowercase, not a TV- rating.
     */
    const val TV_Y = "TV-Y"
    const val KIDS_TV_Y = "kids_TV-Y"
    const val TV_Y7 = "TV-Y7"
    const val TV_G = "TV-G"
    const val KIDS_TV_G = "kids_TV-G"
    const val TV_PG = "TV-PG"
    const val TV_14 = "TV-14"
    const val KIDS_TV_14 = "kids_TV-14"
    const val ADULT = "adult"
    const val SESSION_STARTED = "Session Started"
    const val APPLICATION_OPENED = "Application Opened"
    const val APPLICATION_CRASHED = "Application Crashed"
    const val APPLICATION_ERROR = "Application Error"
    const val IDENTIFY = "User Identify"

    const val VIDEO_PLAYER_MODE_FULLSCREEN = "fullscreen"
    const val VIDEO_PLAYER_MODE_PORTRAIT = "portrait"
    const val VIDEO_PLAYER_MODE_PIP = "picture in picture"

    const val BRAZE_IAM_VIEWED = "Braze IAM Viewed"

    /**
     * Both start with a space and a hyphen, so they work as suffixes: "Search Icon" +
     * NAV_TAB_CLICK_TOP gives "Search Icon - TOP".
     */
    const val NAV_TAB_CLICK_TOP = " - TOP"
    const val NAV_TAB_CLICK_BOTTOM = " - BOTTOM"

}
