/*
 * Flags a message that contains any listed HTTP status code or failure phrase.
 */
package com.selrano.descarga.presentation.viewmodels.tools

object ErrorCodesUtil {
    fun hasMatchingError(input: String?): Boolean {
        if (input.isNullOrEmpty()) return false
        val errorCodes = listOf("400", "401", "403", "451", "500", "Failed to execute")
        // This is a case-sensitive substring match, so "4000" also matches "400".
        return errorCodes.any { input.contains(it) }
    }
}
