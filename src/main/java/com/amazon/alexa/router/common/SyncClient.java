package com.amazon.alexa.router.common;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A {@link BaseClient} whose caller waits, off the main thread, for the bound service.
 */
public class SyncClient<T> extends BaseClient<T> {
    /** How long {@link #getService()} waits for the binder when no timeout is given. */
    private static final long DEFAULT_TIMEOUT_SECONDS = 5;

    /**
     * Has a count of one: the first outcome, available or lost, releases every waiter. Later
     * outcomes only change service.
     */
    private final CountDownLatch connected = new CountDownLatch(1);
    /**
     * Volatile because it is written on the main thread and read by the waiting thread.
     */
    private volatile T service;

    public SyncClient(Context context, Intent bindIntent, String bindPermission,
                      String permissionHeldByService, BinderConverter<T> binderConverter) {
        super(context, bindIntent, bindPermission, permissionHeldByService, binderConverter);
    }

    public T getService() throws InterruptedException {
        return getService(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Waits at most the timeout for the binder; null when it did not come or the bind failed.
     */
    public T getService(long timeout, TimeUnit timeUnit) throws InterruptedException {
        // The await result is ignored. On timeout this returns whatever service holds, null if
        // nothing came. Don't call this on the main thread: the binder is delivered there, so
        // waiting on it would block until the timeout.
        connected.await(timeout, timeUnit);
        return service;
    }

    @Override
    protected void onServiceAvailable(T service) {
        this.service = service;
        connected.countDown();
    }

    @Override
    protected void onServiceLost() {
        service = null;
        // Once the latch is at zero, further countDown calls do nothing.
        connected.countDown();
    }
}
