/*
 * Runs capability reporting on a dedicated background looper thread. init creates the thread, its
 * handler and the reporter only where each is still null, so repeated calls reuse them. The report
 * and test methods merely post work to that handler, so they do nothing before init or after
 * cleanup.
 */
package com.selrano.descarga.vsk

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log

class VskController {

    var dynamicCapabilityReporter : DynamicCapabilityReporter? = null

    private var agentThread: HandlerThread? = null
    private var agentHandler: Handler? = null

    companion object {
        const val TAG = "VSK VSKController"
    }

    fun init(context: Context) {
        if (agentThread == null) {
            val thread = HandlerThread("VSKAgentThread")
            thread.start()
            agentThread = thread
        }

        if (agentHandler == null) {
            // The handler is bound to the agent thread's looper, so posted lambdas run off the
            // caller's thread.
            agentHandler = agentThread?.looper?.let { Handler(it) }
        }

        if (dynamicCapabilityReporter == null) {
            dynamicCapabilityReporter = DynamicCapabilityReporter(context)
            Log.d(TAG, "DynamicCapabilityReporter created")
        }
    }

    fun reportCapabilities() {
        agentHandler?.post {
            Log.d(TAG, "reportCapabilities")
            dynamicCapabilityReporter?.reportDynamicCapabilities()
        }
    }

    fun testCapabilities() {
        agentHandler?.post {
            Log.d(TAG, "testCapabilities")
            dynamicCapabilityReporter?.requestTestDirectiveFromVSKAgent()
        }
    }
    fun cleanup() {
        // quitSafely lets already-due posts finish; the nulled references let a later init rebuild
        // everything.
        agentThread?.quitSafely()
        agentThread = null
        agentHandler = null
        dynamicCapabilityReporter = null
    }
}
