package com.welredor.android.errorreporting.api.model

/**
 * One error as the server takes it.
 */
data class ReportErrorBody(
    val userId: String?,
    val domain: String?,
    val url: String?,
    val referrer: String?,
    val errorMessage: String?,
    val stackTrace: String?,
    val additionalDetails: String?,
    val userAgent: String?
)
