/*
 * Static HTTP helpers that run a get or post task, wait for its result and return the response
 * body as a string, plus a query-string builder with URL encoding.
 */
package com.jalvilix.androidsdk.cva.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public class HttpHelper {

    public static String fetch(String url) {
        HttpGetTask task = new HttpGetTask();
        String data = "";
        try {
            // get() waits for the task to finish; an interruption or a failure inside the task is
            // printed and an empty string is returned.
            data = task.execute(url).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static String appendQuery(String url, HashMap<String, String> query) {
        if ((url == null || url.length() == 0) || (query == null || query.isEmpty()))
            return url;

        String queryParams = "";

        // Pairs with a null key or value are skipped and the rest are joined with "&" in HashMap
        // iteration order; for example {"q":"a b"} on "/p" gives "/p?q=a+b". If every pair is
        // skipped, the result ends in a bare "?".
        for (String key : query.keySet()) {
            if (key == null)
                continue;
            String value = query.get(key);
            if (value == null)
                continue;

            key = urlEncode(key);
            value = urlEncode(value);

            String newstr = key + "=" + value;

            queryParams = queryParams + newstr + "&";
        }

        if (queryParams.length() > 0)
            queryParams = queryParams.substring(0, queryParams.length() - 1);

        return url + "?" + queryParams;
    }

    /**
     * Form-style UTF-8 encoding, so spaces become "+"; if the charset were unsupported, an empty
     * string would be returned.
     */
    private static String urlEncode(String input) {
        String result = "";
        try {
            result = URLEncoder.encode(input, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String postJson(String url, JSONObject jsonValue) {
        HttpPostTask task = new HttpPostTask();

        String jsonString = jsonValue instanceof JSONObject ? jsonValue.toString() : jsonValue.toString();

        String resultString = "";

        // An empty serialized body returns an empty string without starting the task.
        if (jsonString == null || jsonString.length() == 0) {
            return resultString;
        }

        try {
            resultString = task.execute(url, jsonString).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return resultString;
    }
}
