/*
 * Splits the query part of a URI into name and value pairs, with each value URL-decoded. One
 * method returns a list of UriParameter objects that keeps duplicates in order; the other returns
 * a HashMap in which a later duplicate name replaces an earlier one. Both follow the same steps:
 * null gives null, an empty string gives an empty result, text up to the first ? is dropped, and
 * the rest is split on & and then on =.
 */
package com.jalvilix.androidsdk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UriParser {
    public static List<UriParameter>parsing(String uri){
        if (uri==null){
            return null;
        }
        List<UriParameter> parameters = new ArrayList<>();
        if (uri.length()==0){
            return parameters;
        }
        // A string with no ? is treated as a bare query, so a=1&b=2 parses the same as x?a=1&b=2.
        int index = uri.indexOf("?");
        if (index>=0){
            uri = uri.substring(index+1);
        }
        String []params = uri.split("&");
        if(params.length==0){
            return parameters;
        }
        for (String param: params) {
            // Only pairs with exactly two parts are kept. a=1 is kept, while a, a= and a=b=c are
            // dropped, because split discards trailing empty strings. =1 is kept with an empty
            // name.
            String[] parts = param.split("=");
            if(parts.length==2){
                try {
                    // Only the value is decoded: + becomes a space and %XX sequences are expanded.
                    // Names are kept as written.
                    UriParameter uriParameter = new UriParameter(parts[0], URLDecoder.decode(parts[1],"UTF-8"));
                    parameters.add(uriParameter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return parameters;

    }
    public static Map<String, String> parsingUrl2Map(String uri) {
        if (uri == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        if (uri.length() == 0) {
            return map;
        }
        int index = uri.indexOf("?");
        if (index >= 0) {
            uri = uri.substring(index + 1);
        }
        String[] params = uri.split("&");
        if (params.length == 0) {
            return map;
        }
        for (String param : params) {
            String[] parts = param.split("=");
            if (parts.length == 2) {
                try {
                    // When a name repeats, the last pair wins, unlike the list form.
                    map.put(parts[0], URLDecoder.decode(parts[1], "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }
    static public class UriParameter{
        public String name;
        public String value;
        public UriParameter(String name, String value){
            this.name = name;
            this.value = value;
        }
    };
}
