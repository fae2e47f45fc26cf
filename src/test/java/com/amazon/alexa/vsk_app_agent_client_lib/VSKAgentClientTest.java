package com.amazon.alexa.vsk_app_agent_client_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;

import androidx.test.core.app.ApplicationProvider;

import com.amazon.alexa.vsk_app_agent_api.AddOrUpdateCapabilitiesRequest;
import com.amazon.alexa.vsk_app_agent_api.AlexaCapability;
import com.amazon.alexa.vsk_app_agent_api.IVSKAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** The Alexa capability report (job 74): the client binds the VSK agent and hands it the request. */
@RunWith(RobolectricTestRunner.class)
public class VSKAgentClientTest {
    /**
     * The package and service that the client's bind intent resolves to in these tests.
     */
    private static final String AGENT_PACKAGE = "com.amazon.alexa.agent";
    private static final ComponentName AGENT =
            new ComponentName(AGENT_PACKAGE, AGENT_PACKAGE + ".VskAgentService");

    private Application app;
    /**
     * What the stub received, in call order; the tests assert on the whole list.
     */
    private final List<String> received = new ArrayList<>();
    private final IVSKAgent.Stub agent = new IVSKAgent.Stub() {
        @Override
        public boolean addOrUpdateCapabilities(AddOrUpdateCapabilitiesRequest request) {
            // One entry for each capability in the request.
            for (AlexaCapability capability : request.getCapabilities()) {
                received.add(capability.getCapabilityJson());
            }
            // The stub always reports success.
            return true;
        }

        @Override
        public void sendCapabilityTestDirective() {
            received.add("test-directive");
        }
    };

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // Binding an intent with this action and component hands back the stub's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.amazon.alexa.vsk_app_agent_api.IVSKAgent").setComponent(AGENT), AGENT, agent);
    }

    /**
     * Declares the service as guarded by bindPermission. When the flag is set, the package also
     * requests and is granted the send-data permission.
     */
    private void installAgent(String bindPermission, boolean holdsAlexaPermission) {
        if (holdsAlexaPermission) {
            PackageInfo info = new PackageInfo();
            info.packageName = AGENT_PACKAGE;
            info.requestedPermissions = new String[] {"amazon.speech.permission.SEND_DATA_TO_ALEXA"};
            info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        ServiceInfo service = new ServiceInfo();
        service.packageName = AGENT_PACKAGE;
        service.name = AGENT.getClassName();
        service.permission = bindPermission;
        // Adding again replaces the earlier service entry, which the second test relies on.
        shadowOf(app.getPackageManager()).addOrUpdateService(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(AGENT,
                new android.content.IntentFilter("com.amazon.alexa.vsk_app_agent_api.IVSKAgent"));
    }

    /** Runs the call off the main thread, as the client requires, while the main looper delivers the binder. */
    private <T> T offMainThread(Callable<T> call) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            Future<T> result = executor.submit(call);
            long deadline = System.currentTimeMillis() + 5000;
            // Binder callbacks come through the main looper, so it is idled every 10 ms while the
            // worker waits, for up to 5 s.
            while (!result.isDone() && System.currentTimeMillis() < deadline) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // Throws TimeoutException if the call is still running one second after the loop.
            return result.get(1, TimeUnit.SECONDS);
        } finally {
            // Interrupts a call that is still running, so no worker outlives the test.
            executor.shutdownNow();
        }
    }

    private AddOrUpdateCapabilitiesRequest request() {
        return new AddOrUpdateCapabilitiesRequest(
                Collections.singletonList(new AlexaCapability("{\"interface\":\"Alexa.RemoteVideoPlayer\"}")));
    }

    @Test
    public void reportsCapabilitiesToTheInstalledAgent() throws Exception {
        installAgent("com.amazon.alexa.vsk_app_agent_api.permission.BIND_SERVICE_PERMISSION", true);
        VSKAgentClient client = new VSKAgentClient(app);

        assertTrue(offMainThread(() -> client.addOrUpdateCapabilities(request(), 2, TimeUnit.SECONDS)));
        offMainThread(() -> {
            client.sendCapabilityTestDirective();
            return null;
        });
        // Capability first and test directive second: the calls reach the agent in the order they
        // were made.
        assertEquals(List.of("{\"interface\":\"Alexa.RemoteVideoPlayer\"}", "test-directive"), received);
    }

    @Test
    public void refusesOnTheMainThreadAndWithoutATrustedAgent() throws Exception {
        VSKAgentClient client = new VSKAgentClient(app);
        installAgent("com.amazon.alexa.vsk_app_agent_api.permission.BIND_SERVICE_PERMISSION", true);
        // Called on the test's main thread, so the client returns false.
        assertFalse("main thread", client.addOrUpdateCapabilities(request()));

        installAgent("some.other.permission", true);
        assertFalse("service not guarded by the bind permission",
                offMainThread(() -> client.addOrUpdateCapabilities(request(), 1, TimeUnit.SECONDS)));
        // Neither refused call reached the stub.
        assertTrue(received.isEmpty());
    }
}
