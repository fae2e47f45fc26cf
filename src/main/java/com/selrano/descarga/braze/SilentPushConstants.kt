/*
 * Holds string keys and names for silent push data and in-app message triggers.
 */
package com.selrano.descarga.braze

object SilentPushConstants {
    const val CAMPAIGN_NAME = "CAMPAIGN_NAME"
    const val BRAZE_INTERNAL_CAMPAIGN_NAME = "campaign_name"
    const val IS_SERVER_EVENT = "IS_SERVER_EVENT"
    const val BRAZE_IAM_TRIGGER = "IAM Trigger"
    /**
     * Builds the trigger prefix followed by the screen suffix.
     */
    const val SPORTS_SCREEN_IAM = "$BRAZE_IAM_TRIGGER - Screen - deportes"
}
