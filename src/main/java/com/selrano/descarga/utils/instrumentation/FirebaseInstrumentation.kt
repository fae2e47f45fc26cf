/*
 * Reports instrumentation calls to Firebase. Breadcrumbs, interactions, events and handled
 * exceptions become Crashlytics log lines, and timed interactions become Performance traces. Every
 * log call tags its map with the method name under INSTRUMENTATION_KEY and then flattens it with
 * createLogMessage.
 */
package com.selrano.descarga.utils.instrumentation

import com.google.firebase.ktx.Firebase
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.perf.ktx.performance
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.utils.IInstrumentationService
import com.selrano.descarga.domain.utils.InstrumentEventCategory

class FirebaseInstrumentation : IInstrumentationService {
    /**
     * Writes one key:value line per entry, and HashMap iteration order is not fixed. For example,
     * name "login" gives the lines instrumentationType:recordBreadcrumb and name:login, in either
     * order. The size argument only sets the buffer's starting capacity.
     */
    private fun createLogMessage(arguments: HashMap<String, String>): String {
        val message = StringBuffer(arguments.size)
        for (key in arguments.keys) {
            message.append("$key:${arguments[key]}\n")
        }
        return message.toString()
    }
    /**
     * The entries are written into the caller's map, so the caller sees the added keys, and any
     * existing name or type entries are overwritten.
     */
    override fun recordBreadcrumb(name: String, arguments: HashMap<String, String>) {
        arguments[INSTRUMENTATION_KEY] = "recordBreadcrumb"
        arguments[NAME_KEY] = name
        Firebase.crashlytics.log(createLogMessage(arguments))
    }

    override fun startInteraction(name: String) {
        val newArguments = HashMap<String, String>()
        newArguments[INSTRUMENTATION_KEY] = "setInteractionName"
        newArguments[NAME_KEY] = name
        Firebase.crashlytics.log(createLogMessage(newArguments))
    }

    /**
     * The trace runs until the caller invokes the returned lambda, and each call to this method
     * starts its own trace.
     */
    override fun startRecordInteraction(name: String): () -> Unit {
        val newTrace = Firebase.performance.newTrace(name)

        newTrace.start()

        return { newTrace.stop() }
    }

    override fun recordEvent(
        category: InstrumentEventCategory,
        name: String,
        arguments: HashMap<String, String>,
        currentProfile: ProfileDto?
    ) {
        arguments[INSTRUMENTATION_KEY] = "recordEvent"
        arguments[NAME_KEY] = name
        arguments[CATEGORY_KEY] = category.categoryName
        Firebase.crashlytics.log(createLogMessage(arguments))
    }

    override fun recordHandledException(error: Exception, arguments: HashMap<String, String>) {
        arguments[INSTRUMENTATION_KEY] = "recordHandledException"
        // If the exception has no message, this stores the text "null", because toString on a null
        // String? returns "null".
        arguments[ERROR_MESSAGE] = error.message.toString()
        arguments[ERROR_STACK_TRACE] = error.stackTraceToString()
        Firebase.crashlytics.log(createLogMessage(arguments))
    }

    companion object {
        private const val INSTRUMENTATION_KEY = "instrumentationType"
        const val ERROR_MESSAGE = "errorMessage"
        const val ERROR_STACK_TRACE = "errorStackTrace"
        const val NAME_KEY = "name"
        const val CATEGORY_KEY = "categoryType"
    }
}
