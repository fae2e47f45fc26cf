package com.jalvilix.androidsdk.integration.api;

import java.util.ArrayList;

/**
 * Interface for Main API for connectivity with the AMP SDK
 */
public abstract class JalvilixAPI {

    /**
     * Fetch the details of the MCP feed asset whose id is passed in
     * @param id the id of the MCP feed
     * @return True if success
     */
    public boolean getMCPFeed(String id) {
        // Wraps the single id in a one-element list so both overloads share the list-based fetch
        // and return its result unchanged.
        ArrayList<String> ids = new ArrayList<>();
        ids.add(id);
        return getMCPFeed(ids);
    }

    /**
     * Fetch the details of multiple MCP feed assets whose ids are passed in
     * @param ids the ids of the MCP feeds
     * @return True if success
     */
    abstract public boolean getMCPFeed(ArrayList<String> ids);

    /**
     * Close the AMP sdk.
     * @return True if success
     */
    public abstract boolean close();
}
