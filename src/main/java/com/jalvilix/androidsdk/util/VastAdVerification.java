/*
 * Wraps one ad verification entry and reads its vendor, tracking array, JavaScript resources and
 * params lazily, caching each value in a field on first access. getJSResource builds on
 * getJsResources to pick a resource by its "api_framework", and getURLForJSResource turns that
 * resource's "url" into a URL.
 */
package com.jalvilix.androidsdk.util;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VastAdVerification {

    private JSONObject vastAdVerification;

    private String vendor;
    private JSONArray tracking;
    private JSONArray jsResources;

    private String params;

    public VastAdVerification(JSONObject adVerification) throws JSONException{
        this.vastAdVerification = adVerification;
    }

    public JSONObject getVastAdVerification(){
        return this.vastAdVerification;
    }

    public String getVendor(){

        // Vendor and params cache an empty string when the key is absent, so the JSON is read at
        // most once for them.
        if(vendor == null && this.vastAdVerification != null){
            vendor = this.vastAdVerification.optString("vendor", "");
        }

        return vendor;
    }

    public JSONArray  getTracking(){

        // An absent array leaves the field null, so the lookup is repeated on each call.
        if(tracking == null && this.vastAdVerification != null){
            tracking = this.vastAdVerification.optJSONArray("tracking");
        }
        return tracking;
    }


    public JSONArray getJsResources(){

        if(jsResources == null && this.vastAdVerification != null){
            jsResources = this.vastAdVerification.optJSONArray("js_resource");
        }

        return jsResources;
    }

    /**
     * Matches "api_framework" case-insensitively, returns the first match, and returns an empty
     * object when nothing matches.
     */
    public JSONObject getJSResource(String jsResourceName){
        JSONArray jsResources = this.getJsResources();
        if(jsResources != null){
            for(int i = 0; i < jsResources.length(); i++){
                JSONObject resource = jsResources.optJSONObject(i);
                String framework = resource.optString("api_framework", "");

                if(framework.equalsIgnoreCase(jsResourceName)){
                    return resource;
                }
            }
        }
        return new JSONObject();
    }

    public URL getURLForJSResource(String jsResourceName) throws MalformedURLException {
        JSONObject resource = this.getJSResource(jsResourceName);

        String urlString = resource.optString("url", "");
        // When no resource matches, the URL string is empty and the URL constructor throws
        // MalformedURLException to the caller.
        URL url = new URL(urlString);

        return url;
    }

    public String getParams(){

        if(params == null && this.vastAdVerification != null){
            params = this.vastAdVerification.optString("params", "");
        }

        return params;
    }

}
