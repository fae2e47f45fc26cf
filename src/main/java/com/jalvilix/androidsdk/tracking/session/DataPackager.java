package com.jalvilix.androidsdk.tracking.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalvilix.androidsdk.core.context.AppContextHolder;
import com.jalvilix.androidsdk.core.context.MetadataKeys;
import com.jalvilix.androidsdk.cva.util.CvaLogger;
import com.jalvilix.androidsdk.cva.util.DataManipulator;
import com.jalvilix.androidsdk.cva.util.UuidGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Core class responsible of packaging and build tracking data fields for payload dispatching.
 *
 * <p>This class handles the construction of various payload sections
 * used in network requests.</p>
 *
 * <b> The core responsibilities of the DataPackager class can be summarized as follows:</b> 
 * <ul>
 *     <li>
 *         <b>Data aggregation:</b><br>
 *         Aggregates and builds different types of fields to be sent in payloads 
 *         (e.g., device info, ad details, content data).
 *     </li>
 *     <li>
 *         <b>Remapping and processing:</b><br>
 *        Processes keys via {@link DataManipulator} and maps fields using {@link TrackerConfig}.
 *     </li>
 *     <li>
 *         <b>Assembly of final payloads:</b><br>
 *        Combines all the fields into a complete payload that will be sent to the network layer.
 *     </li>
 *</ul>
 *
 * <hr>
 *
 *  {@link DataPackager} is used across the entire tracking lifecycle. 
 *  Its main responsibilities include remapping various fields using {@link TrackerConfig},
 *  while preserving the grouping structure as defined by {@link TrackerConfig}, 
 *  and ultimately assembling these fields into a well-formed payload for dispatch to the backend network layer.
 *  <ul>
 *  <li>Generates and manage device-related metadata (device info, user ID, location).</li>
 *  <li>Manages ad-specific data fields.</li>
 *  <li>Controls metadata related to the video content and its customization.</li>
 *  <li>Maintains playback-related properties and quality metrics.</li>
 *  <li>Combines multiple field groups into one structured payload object for network transmission.</li>
 *  <li>Handles data remapping through TrackerConfig to ensure consistent field names.</li>
 *  </ul>
 */

public class DataPackager {

    /**
     * Key name under which the user ID is persisted in the default SharedPreferences; renaming it
     * would orphan stored IDs and generate new ones.
     */
    private static final String logTag = "CVADataPackager";
    private static final String userIdKey = "USER_ID_KEY_IN_USER_DEFAULTS";

    // Using HashMaps with key value pairs for internal fields.
    private HashMap<String, String> deviceFields;                       // Device-related fields, such as device type, operating system details, tracker, stream and user IDs.
    private HashMap<String, String> adFields;                           // Ad-related tracking fields, such as ad IDs, names and pod positions.
    private HashMap<String, String> contentGeneralFields;               // General content fields related to the video or media being tracked.
    private HashMap<String, String> linearFields;                       // Linear-specific content fields such as channel and event identifiers.
    private HashMap<String, String> playingEventFields;                 // Playback-related fields such as seconds, hot spots and bitrate.
    private HashMap<String, String> locationFields;                     // Location-related fields holding the device latitude and longitude.
    private HashMap<String, String> customerContentFields;              // Customer-provided content metadata, such as title, description and custom data.
    private HashMap<String, String> customerLinearFields;               // Customer-provided linear program metadata, such as title, start and end time.


    /**
     * Builds device-related fields for tracking.
     *
     * @param trackerId The tracker ID that represents the primary resource.
     * @param streamId  The stream ID for the current playback session.
     * @return A HashMap containing device-related metadata fields.
     */
    public HashMap<String, String> buildDeviceFields(String trackerId, String streamId) {
        // Replaces deviceFields on every call, so fields from any earlier call are dropped rather
        // than merged.
        String deviceType = android.os.Build.DEVICE;
        // Joins kernel version and build incremental with an underscore, e.g. "4.14.186" and
        // "G973FXXU9" give "4.14.186_G973FXXU9".
        String deviceOsV = System.getProperty("os.version") + "_" + android.os.Build.VERSION.INCREMENTAL;
        deviceFields = new HashMap<>();
        deviceFields.put(MetadataKeys.deviceTypeKey, deviceType);
        deviceFields.put(MetadataKeys.deviceOsKey, deviceOsV);
        deviceFields.put(MetadataKeys.playerTypeKey, "android");
        deviceFields.put(MetadataKeys.trackerIdKey, trackerId);
        deviceFields.put(MetadataKeys.streamIdKey, streamId);

        // Try to fetch persisted userId; if missing, initialize and persist a new UUID.
        String userId = null;
        // Without a context no user ID is added, so u:id is simply absent from device fields.
        Context appContext = AppContextHolder.appContext;
       
        if (appContext != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(appContext);
            userId = pref.getString(userIdKey, null);

            // Generated once per install; apply() writes asynchronously, but the in-memory
            // preferences already hold the value for later reads.
            if (userId == null) {
                // initialize once and persist for subsequent events
                userId = UuidGenerator.generateUuid();
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(userIdKey, userId).apply();
            }
            // add userId to the payload for tracking in event fields
            deviceFields.put(MetadataKeys.userIdKey, userId);
            CvaLogger.verbose(logTag, "set " + MetadataKeys.userIdKey + "=" + userId);
        }

        return deviceFields;
    }

    /**
     * Builds location-related fields for tracking.
     *
     * @param lat  The latitude of the device's location.
     * @param lon  The longitude of the device's location.
     * @return A HashMap containing location-related metadata fields.
     */
    public HashMap<String, String> buildLocationFields(String lat, String lon) {
        // Replaced on each call; buildPayload includes it only while privacyLocationCollection is
        // true.
        locationFields = new HashMap<>();
        // Wraps each value in literal braces, e.g. lat "40.7" and lon "-74.0" give
        // "{40.7};{-74.0}".
        String latLngLocation = "{" + lat + "}" + ";" + "{" +  lon + "}";
        locationFields.put(MetadataKeys.urlLocationKey, latLngLocation);

        // Returns a copy, so callers cannot modify the internal map; the same holds for the merge
        // methods below.
        return new HashMap<>(locationFields);
    }

    /**
     * Merges the general content fields in an internal hashmap using the original general content fields and applies any necessary transformations.
     *
     * @param contentMetadataCopy A HashMap containing the content metadata fields to merge, and to remap if necessary.
     * @return The merged HashMap with processed content fields.
     */
    public HashMap<String, String> mergeContentGeneralFields(HashMap<String, String> contentMetadataCopy) {
        // The section accumulates across calls; putAll overwrites matching keys, and a field is
        // never removed once set.
        if(contentGeneralFields == null) {
            contentGeneralFields = new HashMap<>();
        }
        // TrackerConfig.metadataContentGeneralFields are list of fields which only approved keys will be copied.
        // This redirects the corresponding value pair to a new key name
        // {key: "value"} = {remappedKey: "value"}
        HashMap<String, String> remapped = DataManipulator.remapKeys(TrackerConfig.getInstance().metadataContentGeneralFields,contentMetadataCopy);
        contentGeneralFields.putAll(remapped);

        return new HashMap<>(contentGeneralFields);
    }

    /**
     * Merges the ad fields in an internal hashmap using the original ad fields and applies any necessary transformations.
     *
     * @param inputFields A HashMap containing the ad related fields to merge, and to remap if necessary.
     * @return The merged HashMap.
     */
    public HashMap<String, String> mergeAdFields (HashMap<String, String> inputFields) {
        if(adFields == null) {
            adFields = new HashMap<>();
        }
        // TrackerConfig.metadataAdFields are list of fields which only approved keys will be copied.
        // This redirects the corresponding value pair to a new key name
        // {key: "value"} = {remappedKey: "value"}
        HashMap<String, String> remapped = DataManipulator.remapKeys(TrackerConfig.getInstance().metadataAdFields, inputFields);
        adFields.putAll(remapped);
        return  new HashMap<>(adFields);
    }

    /**
     * Merges the linear content fields into an internal hashmap from the provided original metadata and applies any necessary transformations.
     *
     * @param inputFields A HashMap containing the linear content metadata fields to merge, and to remap if necessary.
     * @return The merged HashMap.
     */
    public HashMap<String, String> mergeLinearFields(HashMap<String, String> inputFields) {
        // Initialize linearFields if it hasn't been initialized yet
        if(linearFields == null) {
            linearFields = new HashMap<>();
        }

        // TrackerConfig.metadataLinearFields are list of fields which only approved keys will be copied.
        // This redirects the corresponding value pair to a new key name
        // {key: "value"} = {remappedKey: "value"}
        HashMap<String, String> remapped = DataManipulator.remapKeys(TrackerConfig.getInstance().metadataLinearFields, inputFields);
        linearFields.putAll(remapped);
        return new HashMap<>(linearFields);
    }

    /**
     * Merges the playing event fields into an internal hashmap using the provided original metadata and applies any necessary transformations.
     *
     * @param inputFields A HashMap containing the playing event fields to merge, and to remap if necessary.
     * @return The merged HashMap.
     */
    public HashMap<String, String> mergePlayingEventFields(HashMap<String, String> inputFields) {
        // Initialize playingEventFields if it hasn't been initialized yet
        if(playingEventFields == null) {
            playingEventFields = new HashMap<>();
        }

        // TrackerConfig.metadataPlayingEventFields are list of fields which only approved keys will be copied.
        // This redirects the corresponding value pair to a new key name
        // {key: "value"} = {remappedKey: "value"}
        HashMap<String, String> remapped = DataManipulator.remapKeys(TrackerConfig.getInstance().metadataPlayingEventFields, inputFields);
        playingEventFields.putAll(remapped);

        return new HashMap<>(playingEventFields);
    }

    /**
     * Merges customer-related content fields into an internal hashmap using the provided original metadata and applies any necessary transformations.
     *
     * @param inputFields A HashMap containing the customer content fields to merge, and to remap if necessary.
     * @return The merged HashMap.
     */
    public HashMap<String, String> mergeCustomerContentFields(HashMap<String, String> inputFields) {
        // Initialize customerContentFields if it hasn't been initialized yet
        if (customerContentFields == null) {
            customerContentFields = new HashMap<>();
        }

        // Remap customer keys to internal keys.
        // This only does the key name remapping, and final expected format transformation happens in buildCustomerContentJson.
        HashMap<String, String> remapped = DataManipulator.remapKeys(TrackerConfig.getInstance().metadataCustomerContentFields, inputFields);
        customerContentFields.putAll(remapped);

        return new HashMap<>(customerContentFields);
    }

    /**
     * Merges customer-related linear content fields into an internal hashmap using the provided original metadata and applies any necessary transformations.
     *
     * @param inputFields A HashMap containing the linear customer content fields to merge, and to remap if necessary.
     * @return The merged HashMap.
     */
    public HashMap<String, String> mergeCustomerLinearFields(HashMap<String, String> inputFields) {
        // Initialize customerLinearFields if it hasn't been initialized yet
        if (customerLinearFields == null) {
            customerLinearFields = new HashMap<>();
        }

        // Remap customer keys to internal keys.
        // This only does the key name remapping, and final expected format transformation happens in buildCustomerLinearJson.
        HashMap<String, String> remapped = DataManipulator.remapKeys(TrackerConfig.getInstance().metadataCustomerLinearFields, inputFields);
        customerLinearFields.putAll(remapped);

        return new HashMap<>(customerLinearFields);
    }

    /**
     * Builds and returns a payload containing all relevant metadata and event data.
     *
     * @param ignoreFlags Additional field maps merged into the payload last; null entries are skipped.
     * @param hasDeviceData Whether device data should be included.
     * @param hasContentGeneralFields Whether general content fields should be included.
     * @param hasAdFields Whether ad fields should be included.
     * @param hasLinearFields Whether linear content fields should be included.
     * @param hasPlayingEventFields Whether playing event fields should be included.
     * @return A HashMap containing all the built payload data.
     */
    public HashMap<String, String> buildPayload(ArrayList<HashMap<String, String>> ignoreFlags, Boolean hasDeviceData, Boolean hasContentGeneralFields, Boolean hasAdFields, Boolean hasLinearFields, Boolean hasPlayingEventFields) {
        // Later putAll calls override earlier sections on key collisions, so ignoreFlags maps win
        // over everything, and device fields override location.
        HashMap result = new HashMap();
        // Add each non-null section
        if(TrackerConfig.getInstance().privacyLocationCollection && locationFields != null) {
            result.putAll(locationFields);
        }
        if(hasDeviceData && deviceFields != null) {
            result.putAll(deviceFields);
        }
        if(hasContentGeneralFields && contentGeneralFields != null) {
            result.putAll(contentGeneralFields);
        }
        if(hasAdFields && adFields != null) {
            result.putAll(adFields);
        }
        if(hasLinearFields && linearFields != null) {
            result.putAll(linearFields);
        }
        if(hasPlayingEventFields && playingEventFields != null) {
            result.putAll(playingEventFields);
        }

        // Each non-null map is merged in list order, so a later map overrides an earlier one on
        // shared keys.
        if (ignoreFlags != null) {
            for (HashMap<String, String> flag: ignoreFlags) {
                if (flag != null) {
                    result.putAll(flag);
                }
            }
        }

        return result;
    }

    /**
     * Builds a JSON object containing customer-related content data.
     *
     * The method will construct a payload that contains relevant content fields such as title,
     * description, images, duration, streaming URLs, and custom data.
     *
     * @return A {@link JSONObject} containing the customer content payload
     */
    public JSONObject buildCustomerContentJson() {
        // Reads customerContentFields directly, so it throws a NullPointerException if
        // mergeCustomerContentFields has never been called.
        JSONObject customerContentJson = new JSONObject();

        // A JSONException, for example from a malformed customData string, stops building partway,
        // and the partially filled object is still returned.
        try {
            // Title: Set title if present and non-null
            Object title = customerContentFields.get(MetadataKeys.titleKey);
            if (title != null && title instanceof String) {
                customerContentJson.put(MetadataKeys.titleKey, title);
            }

            // Description: Set description if present and non-null
            Object description = customerContentFields.get(MetadataKeys.descriptionKey);
            if (description != null && description instanceof String) {
                customerContentJson.put(MetadataKeys.descriptionKey, description);
            }

            // Thumbnail: Construct thumbnail image object if imageUrl is present.
            // Final JSON structure: "contentImages": { "thumbnailImage": {"imageUrl": "thumbnailURL"} }
            Object thumbnail =  customerContentFields.get(MetadataKeys.thumbnailUrlKey);
            if (thumbnail != null && thumbnail instanceof String) {
                JSONObject imageUrlJson = new JSONObject();
                imageUrlJson.put("imageUrl", thumbnail);
                JSONObject thumbnailImageJson = new JSONObject();
                thumbnailImageJson.put("thumbnailImage", imageUrlJson);
                customerContentJson.put("contentImages", thumbnailImageJson);
            }

            // Published time: Set publishedTime if present and non-null
            Object publishedTime = customerContentFields.get(MetadataKeys.publishedTimeKey);
            if (publishedTime != null && publishedTime instanceof String) {
                customerContentJson.put(MetadataKeys.publishedTimeKey, publishedTime);
            }

            // Duration: Set duration if present and non-null
            Object duration = customerContentFields.get(MetadataKeys.durationKey);
            if (duration != null && duration instanceof String) {
                customerContentJson.put(MetadataKeys.durationKey, duration);
            }


            // VideoSrc and VideoType: Construct player object if both values are present.
            // Final JSON structure: "player": {"html5Player": {"videoSrc": "url", "videoType": "type"} }
            Object videoSrc = customerContentFields.get(MetadataKeys.videoSrcKey);
            Object videoType =  customerContentFields.get(MetadataKeys.videoTypeKey);
            // The player object is written only when both source and type are present; either one
            // alone is dropped.
            if (videoSrc != null && videoSrc instanceof String && videoType != null && videoType instanceof String) {
                JSONObject videoJson = new JSONObject();
                videoJson.put(MetadataKeys.videoSrcKey, videoSrc);
                videoJson.put(MetadataKeys.videoTypeKey, videoType);

                JSONObject playerJson = new JSONObject();
                playerJson.put("html5Player", videoJson);
                customerContentJson.put("player", playerJson);
            }

            // Build customData section: Includes programName, seasonNumber, episodeNumber.
            // Also includes any extra custom fields from customData JSON string
            JSONObject customDataJson = new JSONObject();

            Object programName = customerContentFields.get(MetadataKeys.programNameKey);
            if (programName != null && programName instanceof String) {
                customDataJson.put(MetadataKeys.programNameKey, programName);
            }

            Object seasonNumber = customerContentFields.get(MetadataKeys.seasonNumberKey);
            if (seasonNumber != null && seasonNumber instanceof String) {
                customDataJson.put(MetadataKeys.seasonNumberKey, seasonNumber);
            }

            Object episodeNumber = customerContentFields.get(MetadataKeys.episodeNumberKey);
            if (episodeNumber != null && episodeNumber instanceof String) {
                customDataJson.put(MetadataKeys.episodeNumberKey, episodeNumber);
            }

            // Merge custom data JSON string into customDataJson if present
            Object customData = customerContentFields.get(MetadataKeys.customDataKey);
            if (customData != null && customData instanceof String) {
                // customData must be a JSON object string; each value is read with getString, so
                // non-string values are coerced to text.
                JSONObject customDataJsonStr = new JSONObject((String) customData);
                Iterator<String> keys = customDataJsonStr.keys();
                while(keys.hasNext()) {
                    String key = keys.next();
                    String value = customDataJsonStr.getString(key);
                    // Entries from the customData string are added after programName, seasonNumber
                    // and episodeNumber, so matching keys there replace those values.
                    customDataJson.put(key, value);
                }
            }

            // Add customData only if it has content
            if (customDataJson.length() > 0) {
                customerContentJson.put(MetadataKeys.customDataKey, customDataJson);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return customerContentJson;
    }

    /**
     * Builds a JSON object containing customer-related linear content data.
     *
     * The method will construct a payload that contains relevant linear content fields such as title,
     * description, images, duration, start and end time, and custom data.
     *
     * @return A {@link JSONObject} containing the customer linear content payload
     */
    public JSONObject buildCustomerLinearJson() {
        // Same structure as the content builder, but with start and end time and no player object;
        // it also throws a NullPointerException if mergeCustomerLinearFields was never called.
        JSONObject customerProgramJson = new JSONObject();

        try {
            // Title: Set title if present and non-null
            Object title = customerLinearFields.get(MetadataKeys.titleKey);
            if (title != null && title instanceof String) {
                customerProgramJson.put(MetadataKeys.titleKey, title);
            }

            // Description: Set description if present and non-null
            Object description = customerLinearFields.get(MetadataKeys.descriptionKey);
            if (description != null && description instanceof String) {
                customerProgramJson.put(MetadataKeys.descriptionKey, description);
            }

            // Thumbnail: Construct thumbnail image object if imageUrl is present.
            // Final JSON structure: "contentImages": { "thumbnailImage": {"imageUrl": "thumbnailURL"} }
            Object thumbnail = customerLinearFields.get(MetadataKeys.thumbnailUrlKey);
            if (thumbnail != null && thumbnail instanceof String) {
                JSONObject imageUrlJson = new JSONObject();
                imageUrlJson.put("imageUrl", thumbnail);

                JSONObject thumbnailImageJson = new JSONObject();
                thumbnailImageJson.put("thumbnailImage", imageUrlJson);

                customerProgramJson.put("contentImages", thumbnailImageJson);
            }

            // Published time: Set publishedTime if present and non-null
            Object publishedTime = customerLinearFields.get(MetadataKeys.publishedTimeKey);
            if (publishedTime != null && publishedTime instanceof String) {
                customerProgramJson.put(MetadataKeys.publishedTimeKey, publishedTime);
            }

            // Duration: Set duration if present and non-null
            Object duration = customerLinearFields.get(MetadataKeys.durationKey);
            if (duration != null && duration instanceof String) {
                customerProgramJson.put(MetadataKeys.durationKey, duration);
            }

            // StartTime: Set startTime if present and non-null
            Object startTime = customerLinearFields.get(MetadataKeys.startTimeKey);
            if (startTime != null && startTime instanceof String) {
                customerProgramJson.put(MetadataKeys.startTimeKey, startTime);
            }


            // EndTime: Set endTime if present and non-null
            Object endTime = customerLinearFields.get(MetadataKeys.endTimeKey);
            if (endTime != null && endTime instanceof String) {
                customerProgramJson.put(MetadataKeys.endTimeKey, endTime);
            }

            // Build customData section: Includes programName, seasonNumber, episodeNumber.
            // Also includes any extra custom fields from customData JSON string
            JSONObject customData = new JSONObject();
            Object programName = customerLinearFields.get(MetadataKeys.programNameKey);
            if (programName != null && programName instanceof String) {
                customData.put(MetadataKeys.programNameKey, programName);
            }

            // Add seasonNumber to customData, if present.
            Object seasonNumber = customerLinearFields.get(MetadataKeys.seasonNumberKey);
            if (seasonNumber != null && seasonNumber instanceof String) {
                customData.put(MetadataKeys.seasonNumberKey, seasonNumber);
            }

            // Add episodeNumber to customData, if present.
            Object episodeNumber = customerLinearFields.get(MetadataKeys.episodeNumberKey);
            if (episodeNumber != null && episodeNumber instanceof String) {
                customData.put(MetadataKeys.episodeNumberKey, episodeNumber);
            }

            // Merge custom data JSON string into customData if present
            Object customDataObj = customerLinearFields.get(MetadataKeys.customDataKey);
            if (customDataObj != null && customDataObj instanceof String) {
                // The same override rules as the content builder apply: string-coerced values that
                // replace the program fields on key clashes.
                JSONObject customDataStr = new JSONObject((String) customDataObj);
                Iterator<String> keys = customDataStr.keys();
                while(keys.hasNext()) {
                    String key = keys.next();
                    String value = customDataStr.getString(key);
                    customData.put(key, value);
                }
            }

            // Add customData only if it has content
            if (customData.length() > 0) {
                customerProgramJson.put(MetadataKeys.customDataKey, customData);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return customerProgramJson;
    }
}
