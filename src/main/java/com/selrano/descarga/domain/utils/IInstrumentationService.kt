/*
 * Contract for instrumentation sinks: starting and timing interactions, recording categorized
 * events, breadcrumbs and handled exceptions, with an empty argument map and no profile as the
 * defaults.
 */
package com.selrano.descarga.domain.utils

import com.selrano.descarga.domain.dtos.profile.ProfileDto
import java.util.HashMap

interface IInstrumentationService {
    fun startInteraction(name: String)
    fun recordEvent(
        category: InstrumentEventCategory,
        name: String,
        arguments: HashMap<String, String> = hashMapOf(),
        currentProfile: ProfileDto? = null
    )
    fun recordBreadcrumb(name: String, arguments: HashMap<String, String> = hashMapOf())
    fun startRecordInteraction(name: String): () -> Unit
    fun recordHandledException (error: Exception, arguments: HashMap<String, String> = hashMapOf())
}
