package com.jalvilix.androidsdk.util;

/**
 * A one-argument callback whose result the caller may use (for example as a "done" flag).
 */
public interface Callback {
    /**
     * The argument may be null, for example after a failed download.
     */
    Object call(Object arg);
}
