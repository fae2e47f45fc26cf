package com.amazon.alexa.vsk_app_agent_client_lib;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.amazon.alexa.router.common.BaseClient;
import com.amazon.alexa.router.common.BinderConverter;
import com.amazon.alexa.router.common.SyncClient;
import com.amazon.alexa.vsk_app_agent_api.AddOrUpdateCapabilitiesRequest;
import com.amazon.alexa.vsk_app_agent_api.IVSKAgent;
import com.amazon.alexa.vsk_app_agent_client_lib.utils.LogTag;

import java.util.concurrent.TimeUnit;

/**
 * Public client for making calls to Alexa.
 */

public class VSKAgentClient {
    private static final String TAG = LogTag.forClass(VSKAgentClient.class);

    /**
     * Permission to bind to the VSK App Agent service.
     */
    private static final String BIND_PERMISSION =
            "com.amazon.alexa.vsk_app_agent_api.permission.BIND_SERVICE_PERMISSION";

    /**
     * Permission held by the VSK App Agent service.
     */
    private static final String PERMISSION_HELD_BY_SERVICE = "amazon.speech.permission.SEND_DATA_TO_ALEXA";

    /**
     * Intent action to use to bind to the service.
     */
    private static final Intent BIND_INTENT = new Intent("com.amazon.alexa.vsk_app_agent_api.IVSKAgent");

    private final Context context;

    public VSKAgentClient(final Context context) {
        // Keeps the application context so the client does not hold on to an Activity beyond its
        // lifetime.
        this.context = context.getApplicationContext();
    }

    /**
     * Add or update the Alexa capabilities for your device. This method will call Alexa to add or update
     * the capabilities represented as Json strings.
     *
     * @return boolean indicating the success/failure of the request
     */
    public boolean addOrUpdateCapabilities(AddOrUpdateCapabilitiesRequest capabilities) {
        // Declared outside the try so the finally block can tear down whatever client was created,
        // even when the call throws.
        SyncClient<IVSKAgent> syncClient = null;

        try {
            if (!checkPreconditions()) {
                return false;
            }

            syncClient = createClient();
            IVSKAgent agent = syncClient.getService();
            if (agent == null) {
                return false;
            }

            // A fresh client is bound and torn down on every call; no connection is reused between
            // requests.
            return agent.addOrUpdateCapabilities(capabilities);
        } catch (Throwable error) {
            Log.e(TAG, "Error calling addOrUpdateCapabilities.", error);
        } finally {
            if (syncClient != null) {
                syncClient.teardown();
            }
        }
        return false;
    }

    /**
     * Add or update the Alexa capabilities for your device. This method will call Alexa to add or update
     * the capabilities represented as Json strings.
     * If the request cannot be finished within the given time (due to service not available or
     * client slow to process the request), it will time out and return false.
     *
     * @param timeout maximum amount of time to wait for the request to finish
     * @return boolean indicating the success/failure of the request
     */
    public boolean addOrUpdateCapabilities(AddOrUpdateCapabilitiesRequest capabilities,
                                           long timeout, TimeUnit timeUnit) {
        SyncClient<IVSKAgent> syncClient = null;

        try {
            if (!checkPreconditions()) {
                return false;
            }

            syncClient = createClient();
            // Waits at most the given timeout for the service; a null result covers both a timeout
            // and a failed bind.
            IVSKAgent agent = syncClient.getService(timeout, timeUnit);
            if (agent == null) {
                return false;
            }

            return agent.addOrUpdateCapabilities(capabilities);
        } catch (Throwable error) {
            Log.e(TAG, "Error calling addOrUpdateCapabilities.", error);
        } finally {
            if (syncClient != null) {
                syncClient.teardown();
            }
        }
        return false;
    }

    /**
     * Calls the VSK service to generate a capability state test directive.
     */
    public void sendCapabilityTestDirective() {
        SyncClient<IVSKAgent> syncClient = null;

        try {
            if (!checkPreconditions()) {
                return;
            }

            syncClient = createClient();
            IVSKAgent agent = syncClient.getService();
            if (agent == null) {
                return;
            }

            agent.sendCapabilityTestDirective();
        } catch (Throwable error) {
            Log.e(TAG, "Error calling sendCapabilityTestDirective.", error);
        } finally {
            if (syncClient != null) {
                syncClient.teardown();
            }
        }
    }

    /**
     * Blocking binds must not run on the main thread, and the call is refused when no matching
     * service with the expected permissions is installed.
     */
    private boolean checkPreconditions() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The new Exception is passed only so the log records the stack trace of the offending
            // caller.
            Log.e(TAG, "IVSKAgent invoked on the main thread! This is not allowed!", new Exception());
            return false;
        }

        if (!BaseClient.serviceExists(context, BIND_INTENT, BIND_PERMISSION, PERMISSION_HELD_BY_SERVICE)) {
            Log.w(TAG, "The IVSKAgent service does not exist on this device.");
            return false;
        }

        return true;
    }

    /**
     * Initialises the client before returning, so callers can ask it for the service straight
     * away.
     */
    private SyncClient<IVSKAgent> createClient() {
        final BinderConverter<IVSKAgent> binderConverter = new BinderConverter<IVSKAgent>() {
            @Override
            public IVSKAgent convertBinderToService(IBinder binder) {
                // Turns the raw binder into the typed AIDL interface used for the calls.
                return IVSKAgent.Stub.asInterface(binder);
            }
        };

        SyncClient<IVSKAgent> syncClient =
                new SyncClient<>(context, BIND_INTENT, BIND_PERMISSION,
                        PERMISSION_HELD_BY_SERVICE, binderConverter);
        syncClient.init();
        return syncClient;
    }
}
