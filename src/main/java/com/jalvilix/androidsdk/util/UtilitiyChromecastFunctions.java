/*
 * Builds JSON messages for a cast receiver. A verification payload carries the access key together
 * with either a hashed request or a token. Custom-data payloads describe the content to play along
 * with ad plugin, plugin config and user settings read from the global config singleton. The
 * verification path hashes accessKey|id|timestamp|secret with MD5 and wraps api and user objects
 * in a type/content envelope. The custom-data methods start from buildBasePayload and add a
 * content id or an external URL, plus an optional token. Depending on the overload, failures give
 * null or an empty string.
 */
package com.jalvilix.androidsdk.util;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilitiyChromecastFunctions {

    private static final String TAG = UtilitiyChromecastFunctions.class.getSimpleName();

    /**
     * Passes isToken as false, so the hashed form is built.
     */
    public static String getChromecastVerificationPayload(String accessKey, String secret) {
        return getChromecastVerificationPayload(accessKey,secret,Boolean.valueOf(false));
    }

    /**
     * isToken is unboxed at the first check, so it must not be null.
     */
    public static String getChromecastVerificationPayload(String accessKey, String secret, Boolean isToken) {
        JSONObject apiObject = new JSONObject();
        if (!isToken){
            // Whole seconds since the epoch as text; for example, 12,345 ms becomes "12".
            String timeStamp = String.valueOf(System.currentTimeMillis() / 1000L);
            // A 30-character id drawn from 0-9 and a-z. The same id goes into the hash input and
            // into anvrid, and the same timestamp goes into anvts.
            String uuid = new RandomString(30).nextString();
            String secretConcat = accessKey + "|" + uuid + "|" + timeStamp + "|" +  secret;
            // Uses the platform default charset for the bytes, which on Android is UTF-8.
            byte [] bytes = secretConcat.getBytes();

            MessageDigest md5 = null;
            try {
                md5 = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                AnvtLog.e("nll", "Md5 digest init error");
                // If MD5 is unavailable the caller gets null and no payload at all.
                return null;
            }
            md5.update(bytes, 0, bytes.length);
            String md5Hex = new String(UtilityFunctions.toHex(md5.digest()));

            try {
                // Lowercasing the hex text makes the stored value independent of the letter case
                // that toHex produces.
                apiObject.put("anvstk",md5Hex.toLowerCase());
                apiObject.put("anvts",timeStamp);
                apiObject.put("anvrid",uuid);
            } catch (JSONException e) {
                e.printStackTrace();
                AnvtLog.e(TAG, "API object creation error");
                return null;
            }
        }else {
            try {
                // In token mode the secret argument is sent as anvstk2 unchanged, with no hash,
                // timestamp or id.
                apiObject.put("anvstk2",secret);
            } catch (JSONException e) {
                e.printStackTrace();
                AnvtLog.e(TAG, "API object creation using token error");
                return null;
            }
        }

        // The user object carries secret only in the hashed form; anvkey is present in both forms.
        JSONObject userObject = new JSONObject();
        try {
            if (!isToken) {
                userObject.put("secret", secret);
            }
            userObject.put("anvkey", accessKey);
        } catch (JSONException e) {
            e.printStackTrace();
            AnvtLog.e(TAG, "user object creation error");
            return null;
        }

        JSONObject postObject = new JSONObject();
        try {
            postObject.put("api",apiObject);
            postObject.put("user",userObject);
        } catch (JSONException e) {
            e.printStackTrace();
            AnvtLog.e(TAG, "post object creation error");
            return null;
        }

        JSONObject payloadObject = new JSONObject();
        try {
            payloadObject.put("type","verification");
            // content holds postObject serialized to a string rather than nested, so the result
            // looks like {"type":"verification","content":"{\"api\":{...},\"user\":{...}}"}.
            payloadObject.put("content", JSONObjectInstrumentation.toString(postObject));
        } catch (JSONException e) {
            e.printStackTrace();
            AnvtLog.e(TAG, "Unable to construct Chromecast verification payload");
            return null;
        }

        return JSONObjectInstrumentation.toString(payloadObject);
    }

    public static String getChromecastCustomPayloadForExternalURL(String accessKey, String jwtToken, String url, int startPositionInSec) {
        return getChromecastCustomPayloadForExternalURL(accessKey, jwtToken, url, startPositionInSec, null, null);
    }

    /**
     * Adds xUrl to the base payload. token is added only for a non-null, non-empty mediaToken. A
     * JSON error gives an empty string, not null.
     */
    public static String getChromecastCustomPayloadForExternalURL(String accessKey, String jwtToken, String url, int startPositionInSec, JSONObject chromecastUserSenderData, String mediaToken) {
        JSONObject customDataMessage = null;
        try {
            customDataMessage = buildBasePayload(accessKey, startPositionInSec, chromecastUserSenderData);
            customDataMessage.put("xUrl", url);
            if (mediaToken != null && mediaToken.length() > 0) {
                customDataMessage.put("token", mediaToken);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AnvtLog.d(TAG, "Unable to create the custom playload");
            return "";
        }
        return JSONObjectInstrumentation.toString(customDataMessage);
    }

    public static String getChromecastCustomPayload(String accessKey, String jwtToken, String contentId, int startPositionInSec) {
        return getChromecastCustomPayload(accessKey, jwtToken, contentId, startPositionInSec, null, null);
    }

    /**
     * Same as the external-URL form, except that the content id goes under video instead of xUrl.
     */
    public static String getChromecastCustomPayload(String accessKey, String jwtToken, String contentId, int startPositionInSec, JSONObject chromecastUserSenderData, String mediaToken) {
        JSONObject customDataMessage = null;
        try {
            customDataMessage = buildBasePayload(accessKey, startPositionInSec, chromecastUserSenderData);
            customDataMessage.put("video", contentId);
            if (mediaToken != null && mediaToken.length() > 0) {
                customDataMessage.put("token", mediaToken);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AnvtLog.d(TAG, "Unable to create the custom playload");
            return "";
        }
        return JSONObjectInstrumentation.toString(customDataMessage);
    }

    public static JSONObject getChromecastCustomPayload(String accessKey, String contentId, int startPositionInSec) {
        return  getChromecastCustomPayload(accessKey, contentId, startPositionInSec, null, null);
    }

    /**
     * Builds the same fields as the string overload above but returns the JSONObject itself, or
     * null on a JSON error.
     */
    public static JSONObject getChromecastCustomPayload(String accessKey, String contentId, int startPositionInSec, JSONObject chromecastUserSenderData, String mediaToken) {
        JSONObject customDataMessage = null;
        try {
            customDataMessage = buildBasePayload(accessKey, startPositionInSec, chromecastUserSenderData);
            customDataMessage.put("video", contentId);
            if (mediaToken != null && mediaToken.length() > 0) {
                customDataMessage.put("token", mediaToken);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AnvtLog.d(TAG, "Unable to create the custom payload");
            return null;
        }
        return customDataMessage;
    }

    /**
     * Builds the shared custom data from the global JalvilixConfig: ad plugins, plugin config and
     * user info.
     */
    private static JSONObject buildBasePayload(String accessKey, int startPositionInSec, JSONObject chromecastUserSenderData) throws JSONException {
        // The result has the shape {accessKey, startAt, plugins, config:{plugins}, user}, with
        // startAt in seconds as passed in.
        JSONObject customDataMessage = new JSONObject();
        customDataMessage.put("accessKey", accessKey);
        customDataMessage.put("startAt", startPositionInSec);

        // pluginsObject collects only the active server-side ad entries. The config plugins object
        // starts from the config's toJsonPlugins and receives the dfp and freewheel entries too,
        // but not the gam entry.
        JSONObject pluginsObject = new JSONObject();
        JSONObject freewheelObject = new JSONObject();

        Map<String, String> gamParamMap = JalvilixConfig.getInstance().gam.getAdTagParameters();

        // The freewheel object is always built, but it is attached only when that plugin is
        // active, as checked further down.
        freewheelObject.put("serverSide", JalvilixConfig.getInstance().freewheel.getFWSettings());
        JSONObject pluginsConfigObject = JalvilixConfig.getInstance().toJsonPlugins();

        // When buildDfpObject returns an object, the same object is added under dfp in both plugin
        // objects.
        JSONObject serverSideDFP = buildDfpObject();
        if (serverSideDFP != null) {
            pluginsObject.put("dfp", serverSideDFP);
            pluginsConfigObject.put("dfp", serverSideDFP);
        }

        // The gam entry needs both a non-null parameter map and an active flag. Any exception here
        // is caught, so the payload is still built without that entry.
        try {
            if (null != gamParamMap) {
                if (JalvilixConfig.getInstance().gam.isActive()) {
                    JSONObject serverSideGAM = new JSONObject();
                    serverSideGAM.put("adTagParameters", new JSONObject(gamParamMap));
                    pluginsObject.put("gam", serverSideGAM);
                }
            }
        } catch (Exception e) {

        }
        // The same freewheel object instance goes into both the plugins and the config plugins.
        if (JalvilixConfig.getInstance().freewheel.isActive()) {
            pluginsObject.put("freewheel", freewheelObject);
            pluginsConfigObject.put("freewheel", freewheelObject);
        }

        customDataMessage.put("plugins", pluginsObject); //Setting plugins
        JSONObject configsObject = new JSONObject();
        configsObject.put("plugins", pluginsConfigObject);
        customDataMessage.put("config", configsObject); //Setting configs

        JSONObject userInfoObject = new JSONObject();

        // Each field is looked up by key in the config's user info. When a lookup returns null,
        // JSONObject.put removes the key, so the field is simply absent.
        userInfoObject.put("mvpd", JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId));
        userInfoObject.put("homeZip", JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.homezip));
        userInfoObject.put("geoZip", JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.geoZip));
        userInfoObject.put("encryptedHomeZip", JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.encryptedHomezip));
        userInfoObject.put("longitude", JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.longitude));
        userInfoObject.put("latitude", JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.latitude));
        // Sender data, when given, ends up at user.derivedMetadata.chromecast.
        if (null != chromecastUserSenderData) {
            JSONObject metadataObject = new JSONObject();
            metadataObject.put("chromecast", chromecastUserSenderData);
            userInfoObject.put("derivedMetadata", metadataObject);
        }
        customDataMessage.put("user", userInfoObject); //Setting User Data
        return customDataMessage;
    }

    /**
     * Returns null unless the dfp plugin is active and its server_url parameter is non-empty. It
     * then copies each name in DFPParams.dfpParams and each DFPParam constant, with its configured
     * value, into serverSide. Any exception, including a null server_url value failing isEmpty,
     * returns null, which leaves dfp out of the payload.
     */
    private static JSONObject buildDfpObject() {
        try {

            if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.dfp) && (!JalvilixConfig.getInstance().dfp.getParam(JalvilixConfig.DFPParam.server_url.toString()).isEmpty())) {
                JSONObject serverSideDFP = new JSONObject();
                JSONObject dfpObject = new JSONObject();

                for (String param : new ArrayList<>(DFPParams.dfpParams)) {
                    serverSideDFP.put(param, JalvilixConfig.getInstance().dfp.getParam(param));
                }
                for (JalvilixConfig.DFPParam param : JalvilixConfig.DFPParam.values()) {
                    serverSideDFP.put(String.valueOf(param), JalvilixConfig.getInstance().dfp.getParam(param.toString()));
                }
                dfpObject.put("serverSide", serverSideDFP);
                return dfpObject;
            }
            return null;

        } catch (Exception e){
            return null;
        }
    }

}
