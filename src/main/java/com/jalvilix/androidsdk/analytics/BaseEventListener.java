package com.jalvilix.androidsdk.analytics;

/**
 * Base of the SDK's event-driven plugins: keeps whether the plugin has been released, after which
 * it ignores events.
 */
public abstract class BaseEventListener extends Commands {

    /**
     * Volatile so a release on one thread is seen by events arriving on another.
     */
    protected volatile boolean closed = false;

    @Override
    public void release() {
        closed = true;
    }
}
