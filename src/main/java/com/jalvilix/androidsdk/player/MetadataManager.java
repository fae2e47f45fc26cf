/*
 * Turns raw timed-metadata bytes from internal events into typed internal events: caption text,
 * broadcast ad cues, stream beacons and stream time. onInternalEvent checks the incoming bundle
 * and stores its timestamp, then parseMetadata splits the bytes into URL-encoded key/value pairs
 * and branches on the "type" value. Identifiers from cue "cid" tags (upids) and from beacon
 * "event_id" fields both go through publishEventId, which uses a small state machine to decide
 * when to publish them. lastEventId, lastUpid and lastTimestamp persist across calls and are
 * cleared by reset, which both the constructor and close call.
 */
package com.jalvilix.androidsdk.player;

import android.os.Bundle;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.TimedEvent;
import com.jalvilix.androidsdk.util.UriParser;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MetadataManager extends PlayerBase2 implements AdEventSource.EventListener {
    private static String logTag = "MetadataManager";
    /**
     * The constructor's reset replaces this "0" with an empty string, and the beacon branch treats
     * an empty lastEventId as having no previous event.
     */
    private String lastEventId = "0";
    private String lastUpid = "0";
    /**
     * Timestamp of the most recent metadata message; the caption branch reads this field rather
     * than its parameter, and both hold the same value.
     */
    private long lastTimestamp;

    public MetadataManager() {
        reset();
    }

    /**
     * Only EVENT_NEW_METADATA is acted on, and only when the bundle has both a "metadata" byte
     * array and a "timestamp"; every path returns false.
     */
    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent ev, Bundle b) {
        if (isClosed()) {
            AnvtLog.e(logTag, this.getClass() + " is called after being closed.");
            return false;
        }

        if (ev == AdEventSource.InternalEvent.EVENT_NEW_METADATA) {
            byte[] data = b.getByteArray("metadata");

            if(data == null) {
                AnvtLog.e(logTag, "Null received in metadata");
                return false;
            }

            if(!b.containsKey("timestamp")) {
                AnvtLog.e(logTag, "No timestamp in the metadata.");
                return false;
            }

            // Stored before parsing so the caption branch, which reads the field, sees this
            // message's timestamp.
            lastTimestamp = b.getLong("timestamp");

            parseMetadata(data, lastTimestamp);
        }
        return false;
    }

    /**
     * Example: "type=cue&payload=type%3Dlad%26dur%3D30" decodes to type "cue" with payload
     * "type=lad&dur=30", which is handed to UriParser.parsingUrl2Map and then to the "lad" branch.
     * Any exception in the outer try abandons the whole message.
     */
    private void parseMetadata(byte[] data, long timestamp) {
        if (isClosed()) {
            AnvtLog.e(logTag, this.getClass() + " is called after being closed.");
            return;
        }

        // Decoded with the platform default charset.
        String metadataString = new String(data);
        try {
            Map<String, String> returnedMetaData = new HashMap<String, String>();
            String[] properties = metadataString.split("&");

            // A string made only of separators, such as "&&", splits to an empty array, because
            // split drops trailing empty strings.
            if(properties.length == 0) {
                AnvtLog.e(logTag, "Unable to parse metadata " + metadataString);
                return;
            }

            for(String property : properties) {
                // Only pieces that split into exactly two parts are kept, so "flag", "a=b=c" and
                // "key=" (the trailing empty part is dropped) are ignored. A repeated key
                // overwrites the earlier value.
                String[] values = property.split("=");
                if(values.length == 2) {
                    // A malformed percent escape throws IllegalArgumentException, which the outer
                    // catch logs, and nothing from the message is published.
                    returnedMetaData.put(values[0], URLDecoder.decode(values[1], "UTF-8"));
                }
            }

            String type = returnedMetaData.get("type");
            String payload = returnedMetaData.get("payload");
            String instream = returnedMetaData.get("instream");
            // Read here but used only by the beacon branch.
            String ts_abs = returnedMetaData.get("ts_abs");

            if (type != null && payload != null && type.equalsIgnoreCase("caption")) {
                Map<String, String> caption = UriParser.parsingUrl2Map(payload);
                // The caption event is timed with lastTimestamp and carried as a nested bundle
                // next to its time under "ts".
                TimedEvent caption_event = new TimedEvent(lastTimestamp, TimedEvent.MetadataType.EVENT_CC);
                caption_event.addString("caption", caption.get("text"));

                Bundle bnd = new Bundle();
                bnd.putLong("ts", caption_event.getTime());
                bnd.putBundle("bundle", caption_event.getBundle());
                JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_INCOMING_CC_TEXT, bnd);
            } else if (type != null && payload != null && type.equalsIgnoreCase("cue")) {
                Map<String, String> cue = UriParser.parsingUrl2Map(payload);
                // A cue payload without its own "type" key is only logged.
                if (cue.get("type") == null) {
                    AnvtLog.e(logTag, "Metadata type is not set??? " + payload + " ts:" + timestamp);
                } else if (cue.get("type").equalsIgnoreCase("cid")) {
                    // A cid cue carries a upid. "upip" takes precedence over "dtmf", and either is
                    // passed to publishEventId as a non-beacon id.
                    AnvtLog.d(logTag, "CID tag: " + cue.toString());

                    String eventid = "";

                    boolean has_event = true;
                    if (cue.containsKey("upip")) {
                        eventid = cue.get("upip");
                    } else if (cue.containsKey("dtmf")) {
                        eventid = cue.get("dtmf");
                    } else {
                        AnvtLog.e(logTag, "Unknown CID tag: " + cue.toString());
                        has_event = false;
                    }
                    if (has_event) {
                        publishEventId(eventid, false);
                    }
                } else {
                    // Cues flagged instream "1" publish no ad event.
                    if (instream != null && instream.equalsIgnoreCase("1")) {
                        // Ad breaks flagged as in-stream are not published here.
                    } else {
                        // Unlike "cid", these cue types are matched case-sensitively.
                        if ("ret".equals(cue.get("type"))) {
                            Bundle data_container = new Bundle();
                            data_container.putString("type", "ret");
                            data_container.putLong("ts", timestamp);
                            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_NEW_BROADCAST_AD, data_container);
                        } else if ("lad".equals(cue.get("type"))) {
                            // A missing or non-numeric "dur" makes parseInt throw, and the outer
                            // catch drops the cue. Example: dur=30 gives a single-ad pod with seq
                            // 1, numAds 1, duration 30.0 and podDur 30.
                            int dur = Integer.parseInt(cue.get("dur"));
                            Bundle data_container = new Bundle();
                            data_container.putString("type", "lad");
                            data_container.putInt("seq", 1);
                            data_container.putDouble("duration", dur);
                            data_container.putInt("podDur", dur);
                            data_container.putInt("numAds", 1);
                            data_container.putLong("ts", timestamp);
                            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_NEW_BROADCAST_AD, data_container);
                        } else if ("nad".equals(cue.get("type"))) {
                            // Same fields as "lad"; only the type string differs.
                            int dur = Integer.parseInt(cue.get("dur"));
                            Bundle data_container = new Bundle();
                            data_container.putString("type", "nad");
                            data_container.putInt("seq", 1);
                            data_container.putDouble("duration", dur);
                            data_container.putInt("podDur", dur);
                            data_container.putInt("numAds", 1);
                            data_container.putLong("ts", timestamp);
                            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_NEW_BROADCAST_AD, data_container);
                        }
                    }
                }
            } else if ((type != null && payload != null && type.equalsIgnoreCase("scte") ||
                    (type != null && type.equalsIgnoreCase("cue_end")))) {
                // SCTE and cue end markers need no handling here.
            } else if (type != null && type.equalsIgnoreCase("beacon")) {
                // A payload that is not valid JSON throws before the inner try, so only the outer
                // handler logs it and no beacon is published.
                AnvtLog.d(logTag, "Beacon payload: " + payload);
                JSONObject json = new JSONObject(payload);

                try {
                    Bundle extras = new Bundle();
                    extras.putString("json", payload);
                    if (json.has("event_id")) {
                        String event_id = json.getString("event_id");
                        // The "newEvent" flag is true when the id differs from a non-empty
                        // previous id, false when it repeats, and absent on the first beacon after
                        // reset. Example: "" then A gives no flag, A again gives false, and B
                        // gives true.
                        if (!event_id.equals(lastEventId)) {
                            if (!lastEventId.equals("")) {
                                extras.putBoolean("newEvent", true);

                                AnvtLog.d(logTag, "EVENT HAS CHANGED!!!");
                            }
                        } else {
                            extras.putBoolean("newEvent", false);
                        }
                        // Must follow the comparison above, because publishEventId overwrites
                        // lastEventId.
                        publishEventId(event_id, true);
                        extras.putString("event_id", event_id);
                    } else {
                        // Beacon without event_id
                        extras.putString("event_id", "");
                    }

                    if (json.has("external_id")) {
                        extras.putString("external_id", json.getString("external_id"));
                    }
                    if (json.has("title")) {
                        extras.putString("title", json.getString("title"));
                    }
                    if (json.has("ts_start") && json.has("ts_end")) {
                        try {
                            long ts_start = json.getLong("ts_start");
                            long ts_end = json.getLong("ts_end");
                            // Example: ts_start 1000 and ts_end 4600 give 3600.0, in whatever
                            // units the beacon uses. A non-numeric value throws inside the local
                            // try, so the beacon is still published, just without a duration.
                            double duration = (double)ts_end - (double)ts_start;
                            extras.putDouble("duration", duration);
                        } catch(Exception ex) {
                            AnvtLog.e(logTag, "Exception while calculating duration");
                        }

                    }

                    JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_STREAM_BEACON, extras);

                    // If ts_abs has been passed it with the original metadata, send it with an internal event
                    if(ts_abs != null) {
                        // ts_abs is forwarded unparsed, as a string, after the beacon event.
                        Bundle b = new Bundle();
                        b.putString("timestamp", ts_abs);
                        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_STREAM_TIME, b);
                    }
                } catch(Exception ex) {
                    ex.printStackTrace();
                    AnvtLog.e(logTag, "Exception while parsing metadata");
                }
            } else if (type != null && type.equalsIgnoreCase("black_input")) {
                // Black input markers need no handling.
            }
        } catch (Exception e) {
            e.printStackTrace();
            AnvtLog.e("Exception", "Metadataexception: " + e.getMessage());
        }
    }

    /**
     * Records which kind of id is still expected to change after the other kind has changed.
     */
    private enum ChangeState { WAITING_BEACON_CHANGE, WAITING_UPID_CHANGE, NO_CHANGE };

    /**
     * Shared between beacon and upid calls and read or written only inside the synchronized
     * publishEventId.
     */
    private ChangeState changeState   = ChangeState.NO_CHANGE;
    private long        lastChangeTime = 0;

    /**
     * A new upid is published at once, but a new beacon id is held back. It is published only when
     * the same id arrives again more than upid_period ms after it first changed, while a upid
     * change is still awaited. Example with a 5 s period: beacon B at t=0 moves NO_CHANGE to
     * WAITING_UPID_CHANGE, and B again at t=5001 returns to NO_CHANGE and publishes "mcpid" B. A
     * upid change in between resets the state to NO_CHANGE, so B is never published.
     */
    private synchronized void publishEventId(String new_event_id, boolean isBeaconEvent) {
        boolean collectedEvents = false;
        // Seconds converted to milliseconds, e.g. 5 becomes 5000.0.
        double upid_period = JalvilixConfig.getInstance().video.upidPeriod * 1000.;
        long t = System.currentTimeMillis();

        if (isBeaconEvent) { // New event ID from beacon come.
            // lastChangeTime is set only by beacon changes; upid changes leave it alone.
            if (!new_event_id.equals(lastEventId)) {
                // set lastChange timestamp = current timestamp.
                lastChangeTime = t;
                // if changeState == WAITING_BEACON_CHANGE, changeState = NO_CHANGE
                if (changeState == ChangeState.NO_CHANGE) {
                    changeState = ChangeState.WAITING_UPID_CHANGE;
                } else if (changeState == ChangeState.WAITING_BEACON_CHANGE) {
                    changeState = ChangeState.NO_CHANGE;
                } else if (changeState == ChangeState.WAITING_UPID_CHANGE) {
                    changeState = ChangeState.WAITING_UPID_CHANGE;
                }
            } else {
                // The beacon is published once the upid period has passed without a upid change.
                if (t - lastChangeTime > upid_period) {
                    // A repeat within the period, or in any state other than WAITING_UPID_CHANGE,
                    // publishes nothing.
                    if (changeState == ChangeState.WAITING_UPID_CHANGE) {
                        changeState = ChangeState.NO_CHANGE;
                        collectedEvents = true;
                    }
                }
            }
            // Updated on every beacon call, so the caller's next newEvent comparison sees this id.
            lastEventId = new_event_id;
        } else { // New event ID from upid come.
            // After reset lastUpid is empty, so the first non-empty upid always publishes; a
            // repeated upid publishes nothing.
            if (!new_event_id.equals(lastUpid)) {
                // publish upid immediately.
                collectedEvents = true;

                // if changeState == WAITING_UPID_CHANGE, changeState = NO_CHANGE.
                if(changeState == ChangeState.NO_CHANGE) {
                    changeState = ChangeState.WAITING_BEACON_CHANGE;
                } else if (changeState == ChangeState.WAITING_UPID_CHANGE) {
                    changeState = ChangeState.NO_CHANGE;
                } else if (changeState == ChangeState.WAITING_BEACON_CHANGE) {
                    changeState = ChangeState.WAITING_BEACON_CHANGE;
                }
            }
            lastUpid = new_event_id;
        }
        if(collectedEvents) {
            // The published bundle holds the id plus "mcpid" for beacon ids or "upid" for cue ids.
            Bundle evtBnd = new Bundle();
            evtBnd.putString("id", new_event_id);
            if (isBeaconEvent) {
                evtBnd.putString("type", "mcpid");
            } else {
                evtBnd.putString("type", "upid");
            }

            AnvtLog.e(logTag, " <<<  <<< <<< NEW EVENT >>> >>> >>>  " + evtBnd.getString("type") + " " + new_event_id);
            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_NEW_EVENT, evtBnd);
        }
    }

    @Override
    public void close(boolean unregister) {
        // reset must run before the superclass close, because reset returns early once the object
        // is closed.
        reset();
        super.close(unregister);
    }

    @Override
    public void reset() {
        // After close, reset only logs and keeps the previous ids.
        if (isClosed()) {
            AnvtLog.e(logTag, this.getClass() + " is called after being closed.");
            return;
        }

        lastEventId = "";
        lastUpid = "";
        lastTimestamp = 0;
    }
}
