package com.jalvilix.androidsdk.util;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The names of every DFP parameter set through the DFP config, so that ad requests and cast
 * payloads can send them on.
 */
public class DFPParams {
    /**
     * Kept in insertion order with each name once. Iterating the set needs a lock on it.
     */
    public static final Set<String> dfpParams = Collections.synchronizedSet(new LinkedHashSet<String>());
}
