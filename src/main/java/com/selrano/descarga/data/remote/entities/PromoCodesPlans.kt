/*
 * Keeps plan product ids as private constants and exposes them only through three read-only lists
 * that overlap, since the second and third are both subsets of the first and one id can belong to
 * several lists.
 */
package com.selrano.descarga.data.remote.entities

object PromoCodesPlans {
    /**
     * These ids are matched exactly as written, so a new plan must be added here and then to every
     * list it belongs to, because a constant left out of all lists is never visible outside this
     * object.
     */
    private const val BLIM_PLAN = "google_blim_mx_iap_1mo"
    private const val PANTAYA_PLAN = "google_us_iappantaya_1mo"
    private const val MAKE_GOOD_PLAN = "google_mx_iap_1momakegood_1mo"
    private const val TMOBILE_TUESDAY_PLAN = "google_us_tmobile_tuesdays_12mo"
    private const val BLIM_MIGRATION_1MO = "blim_google_play"
    private const val BLIM_MIGRATION_12MO = "blim_google_play5"
    private const val PANTAYA_MIGRATION_1MO = "pya_android_001"
    private const val PANTAYA_MIGRATION_12MO = "pya_android_003"
    private const val PANTAYA_MIGRATION_12MO_2 = "pya_android_004"
    private const val PANTAYA_PROACTIVE_MIGRATION_US_1MO = "google_us_pty_proactive_1mo"
    private const val PANTAYA_PROACTIVE_MIGRATION_PR_1MO = "google_pr_pty_proactive_1mo"
    private const val PANTAYA_PROACTIVE_MIGRATION_AMAZON_US_1MO = "amazon-us-iappantaya-1mo"
    private const val PANTAYA_PROACTIVE_MIGRATION_AMAZON_PR_1MO = "amazon-pr-iappantaya-1mo"

    /**
     * Holds all 13 constants, each once, so it is the full set that the other two lists draw from.
     */
    val listPlans: List<String> =
        listOf(
            BLIM_PLAN,
            PANTAYA_PLAN,
            MAKE_GOOD_PLAN,
            TMOBILE_TUESDAY_PLAN,
            BLIM_MIGRATION_1MO,
            BLIM_MIGRATION_12MO,
            PANTAYA_MIGRATION_1MO,
            PANTAYA_MIGRATION_12MO,
            PANTAYA_MIGRATION_12MO_2,
            PANTAYA_PROACTIVE_MIGRATION_US_1MO,
            PANTAYA_PROACTIVE_MIGRATION_PR_1MO,
            PANTAYA_PROACTIVE_MIGRATION_AMAZON_US_1MO,
            PANTAYA_PROACTIVE_MIGRATION_AMAZON_PR_1MO,
        )

    /**
     * Eight of the 13 ids, leaving out the first, third, fourth, fifth and sixth entries of the
     * full list.
     */
    val pantayaPlans: List<String> =
        listOf(
            PANTAYA_PLAN,
            PANTAYA_MIGRATION_1MO,
            PANTAYA_MIGRATION_12MO,
            PANTAYA_MIGRATION_12MO_2,
            PANTAYA_PROACTIVE_MIGRATION_US_1MO,
            PANTAYA_PROACTIVE_MIGRATION_PR_1MO,
            PANTAYA_PROACTIVE_MIGRATION_AMAZON_US_1MO,
            PANTAYA_PROACTIVE_MIGRATION_AMAZON_PR_1MO,
        )

    /**
     * Seven ids: the five migration constants plus the last two constants, while the first four
     * constants and the two proactive ids declared just before the last two are left out.
     */
    val ignoreAcknowledgedPlans: List<String> =
        listOf(
            BLIM_MIGRATION_1MO,
            BLIM_MIGRATION_12MO,
            PANTAYA_MIGRATION_1MO,
            PANTAYA_MIGRATION_12MO,
            PANTAYA_MIGRATION_12MO_2,
            PANTAYA_PROACTIVE_MIGRATION_AMAZON_US_1MO,
            PANTAYA_PROACTIVE_MIGRATION_AMAZON_PR_1MO,
        )
}
