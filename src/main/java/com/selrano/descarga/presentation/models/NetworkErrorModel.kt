/*
 * Describes a network error screen: codes, title and message, with defaulted flags for the action
 * button, closing on back and hiding the nav bar.
 */
package com.selrano.descarga.presentation.models

data class NetworkErrorModel(
    val codeMessage: String,
    val codeValue: String,
    val title: String,
    val message: String,
    val showActionButton: Boolean = true,
    val actionButtonText: String = "",
    val closeOnBack: Boolean = false,
    val closeOnBackPath: String = "",
    val closeInclusive: Boolean = false,
    val hideNavBar: Boolean = false,
    val isFromLivePlus: Boolean = false
)
