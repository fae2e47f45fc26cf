package com.selrano.descarga.vsk

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.ServiceInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.amazon.alexa.vsk_app_agent_api.AddOrUpdateCapabilitiesRequest
import com.amazon.alexa.vsk_app_agent_api.IVSKAgent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Collections

/**
 * The Alexa capability report (job 74, D1.3): the controller's agent thread hands the VSK agent the
 * RemoteVideoPlayer operations that the directive handler turns into deep links.
 */
@RunWith(RobolectricTestRunner::class)
class VskControllerTest {
    /**
     * Synchronized because the agent thread adds while the test thread polls the size.
     */
    private val received = Collections.synchronizedList(mutableListOf<String>())
    private val agent = object : IVSKAgent.Stub() {
        override fun addOrUpdateCapabilities(request: AddOrUpdateCapabilitiesRequest): Boolean {
            request.capabilities.forEach { received.add(it.capabilityJson) }
            return true
        }

        override fun sendCapabilityTestDirective() {
            received.add("test-directive")
        }
    }

    @Test
    fun reportsRemoteVideoPlayerOperationsToTheAgent() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val component = ComponentName("com.amazon.alexa.agent", "com.amazon.alexa.agent.VskAgentService")
        val action = "com.amazon.alexa.vsk_app_agent_api.IVSKAgent"
        // Bind requests for this intent get the in-process agent, so no real agent app is needed.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(action).setComponent(component), component, agent)
        val packageManager = shadowOf(app.packageManager)
        // The package, its granted permission, the service and the intent filter stand for an
        // installed agent, so intent resolution finds the service.
        packageManager.installPackage(PackageInfo().apply {
            packageName = component.packageName
            requestedPermissions = arrayOf("amazon.speech.permission.SEND_DATA_TO_ALEXA")
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
        })
        packageManager.addOrUpdateService(ServiceInfo().apply {
            packageName = component.packageName
            name = component.className
            permission = "com.amazon.alexa.vsk_app_agent_api.permission.BIND_SERVICE_PERMISSION"
        })
        packageManager.addIntentFilterForService(component, IntentFilter(action))

        val controller = VskController().also { it.init(app) }
        controller.reportCapabilities()
        controller.testCapabilities()
        // The five-second bound makes a binding that never arrives fail on the count instead of
        // hanging.
        val deadline = System.currentTimeMillis() + 5000
        while (received.size < 2 && System.currentTimeMillis() < deadline) {
            // The binder arrives on the main looper while the agent thread waits for it.
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep lets the agent thread run between looper idles.
            Thread.sleep(10)
        }
        // Cleanup runs before the asserts, so a failed assert leaves no binding or thread behind.
        controller.cleanup()

        assertEquals(2, received.size)
        // Capabilities come first and the test directive second, in the order of the calls above.
        val capability = JSONObject(received[0])
        assertEquals("Alexa.RemoteVideoPlayer", capability.getString("interface"))
        // Compared as a string, so the operation order in the array matters.
        assertEquals(
            "[\"SearchAndPlay\",\"SearchAndDisplayResults\"]",
            capability.getJSONObject("configurations").getJSONArray("operations").toString()
        )
        assertEquals("test-directive", received[1])
    }
}
