/*
 * Acts as one composite IInstrumentationService that forwards every call to the services
 * registered through addService, in the order they were added. recordEvent keeps the last non-null
 * profile it was given and passes it on to later events that omit one. With no registered
 * services, every call does nothing.
 */
package com.selrano.descarga.domain.utils

import com.selrano.descarga.domain.dtos.profile.ProfileDto
import java.util.HashMap

class InstrumentationService : IInstrumentationService {

    private val servicesList = mutableListOf<IInstrumentationService>()
    private var profileDto: ProfileDto? = null

    fun addService(service: IInstrumentationService) {
        // A service already in the list is ignored, so it never receives a call twice.
        if (servicesList.contains(service)) return
        servicesList.add(service)
    }

    override fun recordBreadcrumb(name: String, arguments: HashMap<String, String>) {
        servicesList.forEach { service ->
            service.recordBreadcrumb(name, arguments)
        }
    }

    override fun startInteraction(name: String) {
        servicesList.forEach { service ->
            service.startInteraction(name)
        }
    }

    override fun recordEvent(
        category: InstrumentEventCategory,
        name: String,
        arguments: HashMap<String, String>,
        currentProfile: ProfileDto?
    ) {
        // A null profile keeps the stored one, so an event sent with a profile followed by one
        // sent without it both report that profile.
        currentProfile?.let {
            profileDto = currentProfile
        }
        servicesList.forEach { service ->
            service.recordEvent(category, name, arguments, profileDto)
        }
    }

    override fun startRecordInteraction(name: String): () -> Unit {
        // The recorders are collected at call time, so a service added after this call is not run
        // when the returned function is invoked.
        val services = mutableListOf<() -> Unit>()
        servicesList.forEach { service->
            val recorder = service.startRecordInteraction(name)
            services.add(recorder)
        }
        return {
            services.forEach {
                it.invoke()
            }
        }
    }

    override fun recordHandledException(error: Exception, arguments: HashMap<String, String>) {
        servicesList.forEach { service ->
            service.recordHandledException(error, arguments)
        }
    }
}
