/*
 * Turns a raw network error message into a NetworkErrorModel of localized title, text, codes and
 * button settings, or returns null when the message is null or matches no known pattern. make
 * first checks whether the message looks like an HTTP error or is a bare code. If so, it takes a
 * code from the message with the private regex helpers, picks the texts by that code, and returns
 * from every branch. Only messages that fail that check reach the keyword fallbacks further down.
 * isInvalidToken is a separate check on a code value and does not call make.
 */
package com.selrano.descarga.app

import android.content.res.Resources
import com.selrano.descarga.R
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.models.NetworkErrorModel

object NetworkErrorModelFactory {

    /**
     * Matched case-insensitively anywhere in the message; together with a space it marks a message
     * such as "HTTP 404 Not Found" as carrying a status code.
     */
    private const val HTTP = "HTTP"
    /**
     * Zero or more uppercase ASCII letters followed by exactly three digits, so "404", "002",
     * "UE002" and "HTTP404" all fit; isErrorCodeFormat anchors it to the whole message, while
     * extractCode takes the first match anywhere.
     */
    private const val CODE_FORMAT = "[A-Z]*[0-9]{3}"

    /**
     * Some branches override the showActionButton argument: 451, 555 and the request or timeout
     * cases hide the button, and the KIDS_NOT_ALLOWED and CONTENT_BLOCKED cases show it.
     * onlyEnrichedMessageError only matters for messages that fail the code check.
     */
    fun make(
        resources: Resources,
        message: String?,
        onlyEnrichedMessageError: Boolean = false,
        showActionButton: Boolean = true,
    ): NetworkErrorModel? {
        Timber.d("NetworkError MESSAGE $message")
        if (message != null) {
            // A message enters this block if it names HTTP and contains a space, or if it is
            // nothing but a code; every path inside returns, so the fallbacks below are never
            // reached from here.
            if ((message.contains(HTTP, true) &&
                    message.contains(" ")) || isErrorCodeFormat(message)
            ) {
                // A bare code is used as is; otherwise the first code-shaped run is pulled out.
                // For example, "HTTP 500 Internal Server Error" gives "500", because the letters
                // of HTTP are followed by a space, not digits. With no such run the result is "",
                // which falls to the else branch.
                val errorNumber = if (isErrorCodeFormat(message)) message else extractCode(message)
                Timber.d("NetworkError ERROR_NUMBER $errorNumber")
                when (errorNumber) {
                    "400", "403" -> {
                        // 403 shares the 400 texts and the UE002 code message; isInvalidToken also
                        // treats "403" as an invalid token.
                        val errorTitle = resources.getString(R.string.error_400_title)
                        val errorMessage = resources.getString(R.string.error_400_message)
                        return NetworkErrorModel(
                            codeValue = errorNumber,
                            showActionButton = showActionButton,
                            codeMessage = "UE002",
                            title = errorTitle,
                            message = errorMessage,
                        )
                    }
                    "451" -> {
                        val errorTitle = resources.getString(R.string.error_451_title)
                        val errorMessage = resources.getString(R.string.error_451_message)
                        return NetworkErrorModel(
                            codeValue = errorNumber,
                            showActionButton = false,
                            codeMessage = "UE002",
                            title = errorTitle,
                            message = errorMessage,
                        )
                    }
                    "555" -> {
                        // 555 reuses the 404 texts but keeps "555" as its code message and hides
                        // the action button.
                        val errorTitle = resources.getString(R.string.error_404_title)
                        val errorMessage = resources.getString(R.string.error_404_message)
                        return NetworkErrorModel(
                            codeValue = errorNumber,
                            showActionButton = false,
                            codeMessage = "555",
                            title = errorTitle,
                            message = errorMessage,
                        )
                    }
                    "002", "UE002" -> {
                        // The numeric and prefixed forms give the same texts and a try-again
                        // button, and the code message is normalized to "UE002"; the "001"/"UE001"
                        // branch below does the same with "UE001".
                        val errorTitle = resources.getString(R.string.error_ue001_and_ue002_title)
                        val errorMessage = resources.getString(R.string.error_ue001_and_ue002_message)
                        val buttonText = resources.getString(R.string.try_again_alternate)
                        return NetworkErrorModel(
                            codeValue = errorNumber,
                            showActionButton = showActionButton,
                            codeMessage = "UE002",
                            title = errorTitle,
                            message = errorMessage,
                            actionButtonText = buttonText,
                        )
                    }
                    "001", "UE001" -> {
                        val errorTitle = resources.getString(R.string.error_ue001_and_ue002_title)
                        val errorMessage = resources.getString(R.string.error_ue001_and_ue002_message)
                        val buttonText = resources.getString(R.string.try_again_alternate)
                        return NetworkErrorModel(
                            codeValue = errorNumber,
                            showActionButton = showActionButton,
                            codeMessage = "UE001",
                            title = errorTitle,
                            message = errorMessage,
                            actionButtonText = buttonText,
                        )
                    }
                    "404" -> {
                        // 404 and 408 pass the code itself through as the code message, while 400,
                        // 500 and 503 report "UE002".
                        val errorTitle = resources.getString(R.string.error_404_title)
                        val errorMessage = resources.getString(R.string.error_404_message)
                        return NetworkErrorModel(
                            codeValue = errorNumber,
                            showActionButton = showActionButton,
                            codeMessage = errorNumber,
                            title = errorTitle,
                            message = errorMessage,
                        )
                    }
                    "500" -> {
                        val errorTitle = resources.getString(R.string.error_500_title)
                        val errorMessage = resources.getString(R.string.error_500_message)
                        return NetworkErrorModel(
                            codeValue = errorNumber,
                            showActionButton = showActionButton,
                            codeMessage = "UE002",
                            title = errorTitle,
                            message = errorMessage,
                        )
                    }
                    "503" -> {
                        val errorTitle = resources.getString(R.string.error_503_title)
                        val errorMessage = resources.getString(R.string.error_503_message)
                        return NetworkErrorModel(
                            codeValue = errorNumber,
                            showActionButton = showActionButton,
                            codeMessage = "UE002",
                            title = errorTitle,
                            message = errorMessage,
                        )
                    }
                    "408" -> {
                        val errorTitle = resources.getString(R.string.error_408_title)
                        val errorMessage = resources.getString(R.string.error_408_message)
                        return NetworkErrorModel(
                            codeValue = errorNumber,
                            showActionButton = showActionButton,
                            codeMessage = errorNumber,
                            title = errorTitle,
                            message = errorMessage,
                        )
                    }
                    "request", "timeout" -> {
                        val errorTitle = resources.getString(R.string.error_400_title)
                        val errorMessage = resources.getString(R.string.error_400_message)
                        return NetworkErrorModel(
                            codeValue = errorNumber,
                            showActionButton = false,
                            codeMessage = "UE002",
                            title = errorTitle,
                            message = errorMessage,
                        )
                    }
                    else -> {
                        // Reached for an empty code or any unlisted one, such as "502" or
                        // "HTTP404". A message like "Failed to execute HTTP request" has no code,
                        // so errorNumber is "" and this model gets an empty code value and code
                        // message.
                        if (message.contains("Failed to execute")) {
                            val errorTitle = resources.getString(R.string.no_internet_title)
                            val errorMessage = resources.getString(R.string.no_internet_message)
                            return NetworkErrorModel(
                                codeValue = "",
                                showActionButton = showActionButton,
                                codeMessage = errorNumber,
                                title = errorTitle,
                                message = errorMessage,
                            )
                        } else {
                            // Any other code gets the generic 404 texts but keeps its own value as
                            // codeValue, with "UE002" as the code message.
                            val errorTitle = resources.getString(R.string.error_404_title)
                            val errorMessage = resources.getString(R.string.error_404_message)
                            return NetworkErrorModel(
                                codeValue = errorNumber,
                                showActionButton = showActionButton,
                                codeMessage = "UE002",
                                title = errorTitle,
                                message = errorMessage,
                            )
                        }
                    }
                }
            }

            // From here on, the message carries no code. With onlyEnrichedMessageError set, every
            // such message maps to the generic "001" model ahead of the keyword checks below.
            if (onlyEnrichedMessageError) {
                val errorTitle = resources.getString(R.string.error_404_title)
                val errorMessage = resources.getString(R.string.error_404_message)
                return NetworkErrorModel(
                    codeValue = "001",
                    showActionButton = showActionButton,
                    codeMessage = "001",
                    title = errorTitle,
                    message = errorMessage,
                )
            } else if (message.contains("Failed to execute")) {
                // The keyword checks are case-sensitive and tried in this order, so a message
                // containing both "Failed to execute" and "timeout" gets the no-internet model.
                val errorTitle = resources.getString(R.string.no_internet_title)
                val errorMessage = resources.getString(R.string.no_internet_message)
                return NetworkErrorModel(
                    codeValue = "",
                    showActionButton = showActionButton,
                    codeMessage = "",
                    title = errorTitle,
                    message = errorMessage,
                )
            } else if (message.contains("request") || message.contains("timeout")) {
                // Any message containing lowercase "request" or "timeout" is reported as a 400
                // with the button hidden; "Request timed out" does not match because of the
                // capital R.
                val errorTitle = resources.getString(R.string.error_400_title)
                val errorMessage = resources.getString(R.string.error_400_message)
                return NetworkErrorModel(
                    codeValue = "400",
                    showActionButton = false,
                    codeMessage = "UE002",
                    title = errorTitle,
                    message = errorMessage,
                )
            } else if (message.contains("KIDS_NOT_ALLOWED")) {
                // Both code strings here come from resources, not from the message, and the action
                // button is always shown.
                val errorCode = resources.getString(R.string.error_kids_not_allowed_code_message)
                val errorValue = resources.getString(R.string.error_kids_not_allowed_code_value)
                val errorTitle = resources.getString(R.string.error_kids_not_allowed_title)
                val errorMessage = resources.getString(R.string.error_kids_not_allowed_message)
                val buttonText = resources.getString(R.string.error_kids_not_allowed_action)
                return NetworkErrorModel(
                    codeValue = errorCode,
                    showActionButton = true,
                    codeMessage = errorValue,
                    title = errorTitle,
                    message = errorMessage,
                    actionButtonText = buttonText,
                )
            } else if (message.contains("CONTENT_BLOCKED")) {
                val errorCode = resources.getString(R.string.error_content_blocked_code_message)
                val errorValue = resources.getString(R.string.error_content_blocked_code_value)
                val errorTitle = resources.getString(R.string.error_content_blocked_title)
                val errorMessage = resources.getString(R.string.error_content_blocked_message)
                val buttonText = resources.getString(R.string.error_content_blocked_action)
                return NetworkErrorModel(
                    codeValue = errorCode,
                    showActionButton = true,
                    codeMessage = errorValue,
                    title = errorTitle,
                    message = errorMessage,
                    actionButtonText = buttonText,
                )
            } else {
                // A non-null message with no code and no known keyword gives no model, the same
                // result as a null message.
                return null
            }
        } else {
            return null
        }
    }

    /**
     * Exact, case-sensitive comparison: "403" and "UE002" give true, while "ue002" or "002" give
     * false.
     */
    fun isInvalidToken(codeValue: String): Boolean {
        return codeValue == "403" || codeValue == "UE002"
    }

    /**
     * Builds the regex on every call; the ^ and $ anchors mean "UE002" matches but "UE002 " or
     * "HTTP 404" do not.
     */
    private fun isErrorCodeFormat(message: String): Boolean {
        return Regex("^$CODE_FORMAT$").matches(message)
    }

    /**
     * Returns the first match, or "" when there is none; "" equals no listed code, so make falls
     * to its else branch.
     */
    private fun extractCode(message: String): String {
        return Regex(CODE_FORMAT).find(message)?.value ?: ""
    }
}
