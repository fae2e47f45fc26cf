/*
 * Static helpers that reshape string maps: one renames keys through a mapping table, the other
 * reduces a map of mixed values to strings.
 */
package com.jalvilix.androidsdk.cva.util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DataManipulator {
    private static final String TAG = "CVADataManipulator";

    // 'values' is mapped to 'keys' using the 'keys' hash map
    // For example, if,
    //      keys["age"] = "ag"
    //      keys["test"] = ""
    //      values["age"] = "22"
    //      values["weight"] = "120"
    //      values["test"] = "this"
    // then, function will return:
    //      result["ag"] = "22"
    public static HashMap<String, String> remapKeys(HashMap<String, String> keys, HashMap<String, String> values) {
        // Only keys present in the mapping table are visited, so values without a mapping are
        // dropped. If two source keys map to the same result key, the one iterated later wins, and
        // HashMap order is unspecified.
        HashMap<String, String> resultHashMap = new HashMap<String, String>();

        for (String valueKey : keys.keySet()) {
            String resultKey = keys.get(valueKey);
            if (resultKey == null || resultKey.length() == 0) {
                continue;
            }

            String value = values.get(valueKey);
            if (value == null || value.length() == 0) {
                continue;
            }

            resultHashMap.put(resultKey, value);
        }

        return resultHashMap;
    }

    public static HashMap<String, String> toStringValueMap(HashMap<String, Object> objectValueHashMap) {
        // A null input is logged as an error and yields an empty map rather than null.
        HashMap<String, String> resultHashMap = new HashMap<String, String>();

        if (objectValueHashMap == null) {
            CvaLogger.error(TAG, "Input value getStringValueHashMapFromObjectValueHashMap:objectValueHashMap is null.");
            return resultHashMap;
        }

        for (Map.Entry<String, Object> stringValuesSetElement : objectValueHashMap.entrySet()) {
            String stringKey = stringValuesSetElement.getKey();
            // Only String values and JSONObject values, the latter serialized with toString, are
            // kept; numbers, booleans, nulls and other types are silently left out.
            Object objectValue = stringValuesSetElement.getValue();

            // JSON object needs to be serialized
            if (objectValue instanceof String)
                resultHashMap.put(stringKey, (String) objectValue);
            else if (objectValue instanceof JSONObject) {
                resultHashMap.put(stringKey, objectValue.toString());
            }
        }

        return resultHashMap;
    }

}
