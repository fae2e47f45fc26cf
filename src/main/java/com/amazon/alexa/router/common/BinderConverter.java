package com.amazon.alexa.router.common;

import android.os.IBinder;

/**
 * Turns the raw binder of a bound service into the typed interface that the client calls.
 */
public interface BinderConverter<T> {
    /**
     * A Stub.asInterface method fits here, such as IVSKAgent.Stub::asInterface.
     */
    T convertBinderToService(IBinder binder);
}
