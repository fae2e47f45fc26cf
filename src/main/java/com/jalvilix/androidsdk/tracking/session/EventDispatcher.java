package com.jalvilix.androidsdk.tracking.session;

import com.jalvilix.androidsdk.core.context.MetadataKeys;
import com.jalvilix.androidsdk.cva.util.CvaLogger;
import com.jalvilix.androidsdk.cva.util.HttpHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import org.json.JSONObject;

/**
 * Core class responsible for dispatching network events from the SDK to the backend.
 *
 * <p>This class encapsulates logic for network communication, event queuing,
 * and dispatching payloads.</p>
 *
 * <b> The core responsibilities of the EventDispatcher class can be summarized as follows:</b> 
 * <ul>
 *     <li>
 *         <b>Event payload queuing:</b><br>
 *         Queues event payloads while no network host is configured and sends them once it is.
 *     </li>
 *     <li>
 *         <b>Network communication:</b><br>
 *        Sends tracked events to the analytics backend using the configured network host.
 *     </li>
 *     <li>
 *         <b>Fetch helper:</b><br>
 *       Constructs the final URL using HttpHelper and sends the data to the backend for processing and analysis.
 *     </li>
 *</ul>
 */
public class EventDispatcher {

    private static final String logTag = "CVAEventDispatcher";
    private Boolean offlineMode = false;
    /**
     * Raw Queue of payload maps; the queue persists across calls, and everything in it is drained
     * once a host exists.
     */
    private Queue pendingEvents = new LinkedList<>(); // FIFO - first in first out

    /**
     * Dispatches an event with the provided event name and metadata.
     *
     * @param eventType The name of the event.
     * @param payload A map containing the metadata for the event.
     * @return The last fetch URL built, or an empty string if the event was only queued.
     */
    public String dispatchEvent(String eventType, Map<String, String> payload) {
        return queueAndSendEvent(eventType, payload, false);
    }

    /**
     * Queues and sends an event with the provided event name and metadata.
     *
     * @param eventType The name of the event.
     * @param payload A map containing the metadata for the event.
     * @param offlineMode Not used; the dispatcher's own offline flag applies.
     * @return The last fetch URL built, or an empty string if the event was only queued.
     */
    public String queueAndSendEvent(String eventType, Map<String, String> payload, Boolean offlineMode) {
        // add e:id and enqueue event payload map
        HashMap<String, String> pencilPushPayload = new HashMap<>(payload);
        // Works on a copy, so the caller's map is not modified; a null payload throws before the
        // event is queued.
        pencilPushPayload.put(MetadataKeys.eventIdKey, eventType);
        pendingEvents.add(pencilPushPayload);

        String host = TrackerConfig.getInstance().networkHost;
        String fetchUrl = "";
        // Queued events have no size limit while the host is null.
        if (host == null) {
            CvaLogger.warn(logTag, "networkHost is not available. Event PayLoad is queued.");
            return fetchUrl;
        }
        while (!pendingEvents.isEmpty()) {
            // pop first event from queue
            HashMap<String, String> pendingEvent = (HashMap<String, String>) pendingEvents.poll();

            // construct fetch URL from event payload map
            fetchUrl = HttpHelper.appendQuery(TrackerConfig.getInstance().networkHost, pendingEvent);
            if (fetchUrl == null || fetchUrl.length() == 0) {
                CvaLogger.warn(logTag, "Unable to send report.");
                continue;
            }

            // offlineMode is never changed from false in this class because setOfflineMode ignores
            // its argument.
            if (this.offlineMode) {
                continue;
            }

            // append timestamp query
            fetchUrl = fetchUrl + "&ct=" + String.valueOf(System.currentTimeMillis());

            // send fetch GET request
            HttpHelper.fetch(fetchUrl);
        }
        // Only the URL of the last drained event is returned; when that event was skipped, the URL
        // has no ct parameter.
        return fetchUrl;
    }

    /**
     * Dispatches customer payload data as a JSON object.
     *
     * @param eventType The type of the event.
     * @param customerJsonObject The JSON object containing customer-related data.
     * @return The URL used to send the request, an empty string if no network host is set, or null for an unsupported event type.
     */
    public String dispatchCustomerPayload(String eventType, JSONObject customerJsonObject, String resourceId, String trackerUrl) {
        String url = "";

        // Guard against a missing network host and log warning.
        String host = TrackerConfig.getInstance().networkHost;
        if (host == null) {
            CvaLogger.warn(logTag, "networkHost is not available yet. Dispatching customer payload JsonObject failed.");
            return url;
        }

        // Throws a NullPointerException if eventType is null.
        if (eventType.equals(MetadataKeys.putContentStartMetadataEvent)) {
            url = host + "/v1alpha/trackers/" + resourceId + "/videos/" + trackerUrl;
        } else if (eventType.equals(MetadataKeys.putProgramChangedMetadataEvent)) {
            url = host + "/v1alpha/trackers/" + resourceId + "/events/" + trackerUrl;
        } else {
            return null;
        }

        // Appends "&ct=" with no "?", so trackerUrl is expected to already carry a query string.
        url = url + "&ct=" + String.valueOf(System.currentTimeMillis());

        HttpHelper.postJson(url, customerJsonObject);

        return url;
    }

    /**
     * Ignores its argument; the offline flag cannot be changed through this method.
     */
    public void setOfflineMode(Boolean offlineMode) {
        // No-op.
    }
}
