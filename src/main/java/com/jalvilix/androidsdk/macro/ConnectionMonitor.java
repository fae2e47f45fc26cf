/*
 * Builds and sends the SDK's JSON POST requests for video playback data, custom video info, event
 * metadata, sec keys and authorization checks. All requests share one static JalvilixPostJson
 * body, `postData`, made by `create`; the set*Param helpers and the fetch methods write into it,
 * so values persist into later requests. Each public fetch first calls `syncTime` when the body
 * has no time offset yet, then fills a URL template from JalvilixConfig and appends a cached
 * tracking id. `create` must succeed before any static method is used, since they all read
 * `postData`.
 */
package com.jalvilix.androidsdk.macro;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixPlaybackOptions;
import com.jalvilix.androidsdk.integration.JalvilixSDKException;
import com.jalvilix.androidsdk.util.JalvilixNetwork;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.Duple;
import com.jalvilix.androidsdk.util.UtilityFunctions;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionMonitor
    implements AdEventSource.EventListener, JalvilixGlobals.JalvilixDataEventListener
{
    private static final String TAG = ConnectionMonitor.class.getSimpleName();

    /**
     * Static, so every instance and static call shares one request body; each successful `create`
     * replaces it.
     */
    private static JalvilixPostJson postData;
    /**
     * Server-minus-client clock difference in seconds; 1 is the value used until a sync succeeds.
     */
    private static int timeOffset;
    private static String idPrefix = "a";
    /**
     * Cached tracking id; empty means none has been made yet, and `getTrackingId` fills it on
     * first use.
     */
    private static String sessionId;

    /**
     * Wraps any failure building the post body in JalvilixSDKException. Resetting `sessionId` to
     * empty makes the next request generate a fresh tracking id.
     */
    private ConnectionMonitor(Context ctx) throws JalvilixSDKException
    {
        try {
            postData = new JalvilixPostJson(ctx);
        } catch (Exception e) {
            throw new JalvilixSDKException ("Unable to initialize JalvilixApiV2: " + e.getMessage());
        }
        timeOffset = 1;
        sessionId = new String();
    }

    /**
     * Returns null instead of throwing when construction fails, so callers must check the result
     * before relying on the static state.
     */
    public static ConnectionMonitor create(Context ctx)
    {
        ConnectionMonitor con = null;
        try {
            con = new ConnectionMonitor(ctx);
        } catch (JalvilixSDKException e) {

            AnvtLog.e(TAG, "Error while creating 'Jalvilix Api(v2)' object");
        }
        return con;
    }

    /**
     * Deep-copies the shared body by serializing it and parsing the text back. The result is a
     * plain JSONObject, so edits to it never reach `postData`. Returns null if `postData` is unset
     * or the text cannot be parsed.
     */
    private static JSONObject copyPostData()
    {
        if (postData == null) {
            AnvtLog.e(TAG, "Post object is null???");
            return null;
        }
        JSONObject post = null;
        try {
            String str = postData.toString();
            post = new JSONObject(str);
        } catch (JSONException e) {
            AnvtLog.e(TAG, "Post object could not be copied. Has failed");
            return null;
        }
        return post;
    }

    /**
     * Once generated, the id is reused for every request until the constructor clears it.
     */
    private static String getTrackingId()
    {
        String id = sessionId;
        if (id.length() > 0) {
            return id;
        }

        // This fixed string is longer than seven characters, so only the else branch runs and its
        // last seven characters are kept.
        String apid = "5ca7d2e93c70b5c1ba117a1b34951902e2d9ba50";
        if (apid.length() < 7) {

            apid = String.format("%1s", apid);
        } else {

            apid = apid.substring(apid.length() - 7);
        }
        String rndstr = UtilityFunctions.getRandomString(24);
        // The id is the prefix "a", then those seven characters, then the random string requested
        // with length 24.
        id = idPrefix + apid + rndstr;
        sessionId = id;
        return id;
    }

    /**
     * Syncs the clock only when the body has no offset yet, then requests playback data using the
     * shared body itself.
     */
    public static org.json.JSONObject fetchVideo(String id, String snk, String palNonce)
    {
        if (!postData.hasTimeOffset()) {

            syncTime();
        }
        return fetchVideoFromJson(id, snk, palNonce, postData);
    }

    public static org.json.JSONObject fetchVideoWithOptions(String id, String snk, String palNonce, JalvilixPlaybackOptions jalvilixPlaybackOptions)
    {
        if (!postData.hasTimeOffset()) {

            syncTime();
        }
        return fetchVideoFromJsonWithOptions(id, snk, palNonce, postData, jalvilixPlaybackOptions);
    }


    /**
     * Fills the video URL template, then adds `anvtrid` and `rtyp=fp` as query parameters. The
     * set*Param calls always write to the shared `postData`, so they affect `post` only when the
     * caller passed that same object. Returns null if a required field cannot be set or the
     * request fails.
     */
    public static org.json.JSONObject fetchVideoFromJson(String id, String snk, String palNonce, JSONObject post)
    {
        final String vuri = JalvilixConfig.getInstance().api.getParam(JalvilixConfig.ApiParam.video.toString())
                .replace("{{VIDEO_ID}}", id)
                .replace("{{ANVACK}}", JalvilixConfig.getInstance().anvack);
        Uri url = Uri.parse(vuri);
        url = url.buildUpon()
                .appendQueryParameter("anvtrid", getTrackingId())
                .appendQueryParameter("rtyp", "fp")
                .build();

        // A failure setting the video id aborts the whole fetch with null.
        try {

            setMcpParam(JalvilixPostJson.EventParam.mcp_video_id, id);
        } catch (Exception e) {

            AnvtLog.e(TAG, "Unable to modify post user object.");
            return null;
        }

        // The stream key is optional; null or empty skips it, but a failure while setting it
        // aborts the fetch.
        if (snk != null && snk.length() > 0) {

            try {

                setParam("anvstk2", snk);
            } catch (Exception e) {

                AnvtLog.e(TAG, "Unable to modify post API object.");
                return null;
            }
        }

        // update Adobe Pass settings with custom values
        String mvpd = JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId);
        // Failures writing the user's auth values are only logged; the request still goes out
        // without them.
        if (mvpd != null) {

            try {

                setAdobeParam(JalvilixPostJson.AuthParam.MVPD, mvpd);
            } catch (Exception e) {

                e.printStackTrace();
                AnvtLog.e(TAG, "Unable to update Adobe Pass MVPD with custom value.");
            }
        }
        String short_token = JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdToken);
        if (short_token != null) {

            try {

                setAdobeParam(JalvilixPostJson.AuthParam.SHORT_TOKEN, short_token);
            } catch (Exception e) {

                e.printStackTrace();
                AnvtLog.e(TAG, "Unable to update Adobe Pass short token with custom value.");
            }
        }

        // The nonce setter exists only on JalvilixPostJson, so a plain JSONObject body is sent
        // without it.
        if (post instanceof JalvilixPostJson) {
            if (palNonce != null) {
                ((JalvilixPostJson) post).setPalNonce(palNonce);
            }
        }

        // The body is sent as serialized JSON text; the parsed response, or null, is returned as
        // is.
        final org.json.JSONObject r = apiRequest(url.toString(), post instanceof org.json.JSONObject ? ((org.json.JSONObject)post).toString() : post.toString());
        return r;
    }

    /**
     * Same flow as `fetchVideoFromJson`, with one extra step: when `post` is a JalvilixPostJson
     * and a start event id is set, that id is written into the body.
     */
    public static org.json.JSONObject fetchVideoFromJsonWithOptions(String id, String snk, String palNonce, JSONObject post, JalvilixPlaybackOptions jalvilixPlaybackOptions)
    {
        final String vuri = JalvilixConfig.getInstance().api.getParam(JalvilixConfig.ApiParam.video.toString())
                .replace("{{VIDEO_ID}}", id)
                .replace("{{ANVACK}}", JalvilixConfig.getInstance().anvack);
        Uri url = Uri.parse(vuri);
        url = url.buildUpon()
                .appendQueryParameter("anvtrid", getTrackingId())
                .appendQueryParameter("rtyp", "fp")
                .build();

        try {

            setMcpParam(JalvilixPostJson.EventParam.mcp_video_id, id);
        } catch (Exception e) {

            AnvtLog.e(TAG, "Unable to modify post user object.");
            return null;
        }

        if (snk != null && snk.length() > 0) {

            try {

                setParam("anvstk2", snk);
            } catch (Exception e) {

                AnvtLog.e(TAG, "Unable to modify post API object.");
                return null;
            }
        }

        // update Adobe Pass settings with custom values
        String mvpd = JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId);
        if (mvpd != null) {

            try {

                setAdobeParam(JalvilixPostJson.AuthParam.MVPD, mvpd);
            } catch (Exception e) {

                e.printStackTrace();
                AnvtLog.e(TAG, "Unable to update Adobe Pass MVPD with custom value.");
            }
        }
        String short_token = JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdToken);
        if (short_token != null) {

            try {

                setAdobeParam(JalvilixPostJson.AuthParam.SHORT_TOKEN, short_token);
            } catch (Exception e) {

                e.printStackTrace();
                AnvtLog.e(TAG, "Unable to update Adobe Pass short token with custom value.");
            }
        }

        if (post instanceof JalvilixPostJson) {
            if (palNonce != null) {
                ((JalvilixPostJson) post).setPalNonce(palNonce);
            }
            // jalvilixPlaybackOptions and its startFromEventId are dereferenced only when post is an
            // JalvilixPostJson. Both must be non-null then.
            if(!jalvilixPlaybackOptions.videoInfo.startFromEventId.isEmpty()) {
                ((JalvilixPostJson) post).setEvent(jalvilixPlaybackOptions.videoInfo.startFromEventId);
            }
        }

        final org.json.JSONObject r = apiRequest(url.toString(), post instanceof org.json.JSONObject ? ((org.json.JSONObject)post).toString() : post.toString());
        return r;
    }

    /**
     * Requests playback for a caller-described stream instead of a catalog id. Required keys are
     * taken out of `videoInfo`, and the caller's object is mutated. They are placed in the
     * `content` section of a copy of the shared body, so the shared body is left unchanged.
     */
    public static org.json.JSONObject postVideoInfo(org.json.JSONObject videoInfo, String snk)
    {
        if (!postData.hasTimeOffset()) {

            syncTime();
        }

        final String demoXurl = videoInfo.optString("url", null);
        if (demoXurl == null) {

            AnvtLog.e(TAG, "'url' in video info cannot be null.");
            return null;
        }
        // The key is removed so the copy loop below does not add it to `content` a second time.
        videoInfo.remove("url");

        try {

            // The parsed URL is discarded; this only rejects text that java.net.URL cannot parse.
            URL u = new URL(demoXurl);
        } catch (MalformedURLException e) {

            e.printStackTrace();
            AnvtLog.e(TAG, "Invalid URL");
            return null;
        }

        final String demoVideoFormat = videoInfo.optString("video_format", null);
        if (demoVideoFormat == null) {

            AnvtLog.e(TAG, "'video_format' in video info cannot be null.");
            return null;
        }
        videoInfo.remove("video_format");

        // Mapping: isVod false gives "2", isVod true with isClip false gives "0", and both true
        // gives "1". Only `isVod` is removed afterwards, so `isClip` is still copied into
        // `content` by the loop.
        Boolean demoVOD = videoInfo.optBoolean("isVod", false);
        Boolean demoClip = videoInfo.optBoolean("isClip", false);
        String demoVideoType = "2";
        if (demoVOD) {

            demoVideoType = "0";
            if (demoClip) {

                demoVideoType = "1";
            }
        }
        videoInfo.remove("isVod");


        JSONObject demoPostData = copyPostData();
        if (demoPostData == null) {

            AnvtLog.e(TAG, "Internal error while creating post data.");
            return null;
        }

        try {

            JSONObject demoContent = demoPostData.getJSONObject("content");
            if (demoContent == null) {

                AnvtLog.e(TAG, "Internal error while creating post data.");
                return null;
            }

            demoContent.put("xurl", demoXurl);
            demoContent.put("video_format", demoVideoFormat);
            demoContent.put("video_type", demoVideoType);

            // Every remaining key in `videoInfo` is copied into `content`, so caller keys can
            // overwrite `xurl`, `video_format` or `video_type`.
            Iterator<String> iter = videoInfo.keys();
            while (iter.hasNext()) {

                String key = iter.next();
                demoContent.put(key, videoInfo.get(key));
            }
        } catch (JSONException e) {

            e.printStackTrace();
            AnvtLog.e(TAG, "Internal error while creating post data.");
            return null;
        }

        // The literal "xurl" stands in for the video id in the template, because the stream is
        // named by its URL in the body.
        final String demoUri = JalvilixConfig.getInstance().api.getParam(JalvilixConfig.ApiParam.video.toString())
                .replace("{{VIDEO_ID}}", "xurl")
                .replace("{{ANVACK}}", JalvilixConfig.getInstance().anvack);
        Uri demoUrl = Uri.parse(demoUri);
        demoUrl = demoUrl.buildUpon()
                .appendQueryParameter("anvtrid", getTrackingId())
                .appendQueryParameter("rtyp", "fp")
                .build();

        // When a stream key is given, it is written to the copied `api` section and the `anvrid`,
        // `anvts` and `anvstk` entries are removed from that copy.
        if (snk != null && snk.length() > 0) {

            JSONObject api;
            try {

                api = demoPostData.getJSONObject("api");
                api.put("anvstk2", snk);
                api.remove("anvrid");
                api.remove("anvts");
                api.remove("anvstk");
            } catch (JSONException e) {

                e.printStackTrace();
                AnvtLog.e(TAG, "Internal error while creating post data.");
                return null;
            }
        }

        final org.json.JSONObject r = apiRequest(demoUrl.toString(), demoPostData instanceof org.json.JSONObject ? ((org.json.JSONObject)demoPostData).toString() : demoPostData.toString());
        return r;
    }

    /**
     * Convenience form that sends no stream key and no nonce.
     */
    public static org.json.JSONObject fetchVideoById(String id)
    {
        if (!postData.hasTimeOffset()) {

            syncTime();
        }
        return fetchVideoFromJson(id, null, null, postData);
    }

    /**
     * Returns null when the network call fails or when the text, after unwrapping, is not a JSON
     * object. A parse error is swallowed, so callers only ever see null.
     */
    private static org.json.JSONObject apiRequest(final String api_call, final String post)
    {
        String r = JalvilixNetwork.wpostString(api_call, post, "application/json; charset=utf-8");
        if (r == null) {

            return null;
        }
        // strip the JSONP wrapper if present
        final String PREFIX = "jalvilixVideoJSONLoaded(";
        // Keeps the text between the first '(' and the last ')'. For example,
        // jalvilixVideoJSONLoaded({"a":1}) becomes {"a":1}.
        if (r.startsWith(PREFIX)) {

            // Cutting is based on the first '(' and the last ')', so any parentheses inside the
            // payload are kept.
            int first = r.indexOf('(');
            int last = r.lastIndexOf(')');
            r = r.substring(first + 1, last);
        }
        org.json.JSONObject json = null;
        try {

            json = new org.json.JSONObject(r);
        } catch (JSONException e) {

        }
        return json;
    }

    /**
     * Returns the raw response text, not parsed JSON. The channel id, event id or upid and the
     * nonce are written to the shared body and remain there for later requests.
     */
    public static String fetchEventMetadata(boolean mcpEventid, String eventId, String mcpChannelId, String palNonce)
    {
        if (!postData.hasTimeOffset()) {

            syncTime();
        }

        // A null nonce leaves any nonce already stored in the body unchanged.
        if (palNonce != null) {

            postData.setPalNonce(palNonce);
        }

        postData.putEventValue(JalvilixPostJson.EventParam.mcp_channel_id, mcpChannelId);
        // Only one of mcp_event_id or mcp_upid is written per call; writing one clears the other.
        if (mcpEventid) {

            postData.putEventValue(JalvilixPostJson.EventParam.mcp_event_id, ""+eventId);
        } else {

            postData.putEventValue(JalvilixPostJson.EventParam.mcp_upid, ""+eventId);
        }

        String api;
        // `mcpEventid` picks both the template and its placeholder; if the chosen template is
        // missing or empty, the method returns null without sending.
        if (mcpEventid) {

            api = JalvilixConfig.getInstance().api.getParam(JalvilixConfig.ApiParam.event_metadata_by_mcpeventid.toString());
            if (api == null || api.isEmpty()) {
                AnvtLog.e(TAG, "Unable to fetch metadata from event_metadata_by_mcpeventid API, URI is not set!");
                return null;
            }
            api = api.replace("{{MCP_EVENT_ID}}", ""+eventId);
        } else {

            api = JalvilixConfig.getInstance().api.getParam(JalvilixConfig.ApiParam.event_metadata_by_upid.toString());
            if (api == null || api.isEmpty()) {
                AnvtLog.e(TAG, "Unable to fetch metadata from event_metadata_by_upid API, URI is not set!");
                return null;
            }
            api = api.replace("{{UPID}}", ""+eventId);
        }

        api = api.replace("{{ANVACK}}", JalvilixConfig.getInstance().anvack);

        Uri url = Uri.parse(api);
        url = url.buildUpon()
                .appendQueryParameter("anvtrid", getTrackingId())
                .build();

        String r = JalvilixNetwork.wpostString(url.toString(), postData.toString(), "application/json; charset=utf-8");
        return r;
    }

    /**
     * Returns a pair of the authorization flag and the response text. Network failure gives
     * (false, null). A response without `user.tve-authorized` gives false with the body.
     * Unparsable JSON gives false with an error message.
     */
    public static Duple<Boolean, String> checkTveAuthorized()
    {
        if (!postData.hasTimeOffset()) {

            syncTime();
        }

        String api = JalvilixConfig.getInstance().api.getParam(JalvilixConfig.ApiParam.tve.toString());
        api = api.replace("{{ANVACK}}", JalvilixConfig.getInstance().anvack);

        Uri url = Uri.parse(api);
        url = url.buildUpon()
                .appendQueryParameter("anvtrid", getTrackingId())
                .build();

        // update Adobe Pass settings with custom values
        String mvpd = JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId);
        if (mvpd != null) {

            try {

                setAdobeParam(JalvilixPostJson.AuthParam.MVPD, mvpd);
            } catch (Exception e) {

                e.printStackTrace();
                AnvtLog.e(TAG, "Unable to update Adobe Pass MVPD with custom value.");
            }
        }

        String res = JalvilixNetwork.wpostString(url.toString(), postData.toString(), "application/json; charset=utf-8");
        if (res == null) {

            return new Duple<>(Boolean.valueOf(false), null);
        }

        try {

            JSONObject jresp = new JSONObject(res);
            boolean authorized;
            // A missing `user` object or flag, or a non-boolean flag, counts as not authorized
            // instead of an error.
            try {
                authorized = jresp.getJSONObject("user").getBoolean("tve-authorized");
            } catch (Exception e) {

                authorized = false;
            }
            return new Duple<>(Boolean.valueOf(authorized), jresp instanceof JSONObject ? jresp.toString() : jresp.toString());
        } catch (JSONException e) {

            e.printStackTrace();
            return new Duple<>(Boolean.valueOf(false), "Unable to parse response: " + e.getMessage());
        }
    }

    /**
     * Fetches server time in epoch seconds and stores the offset in the body. For example, server
     * 1700000100 with a client at 1700000090 gives 10. When the URL is unset or the fetch fails,
     * the method returns before `setTimeOffset`, so the body is left without an offset.
     */
    private static void syncTime()
    {
        // Reset first so a failed sync below does not keep an older offset.
        timeOffset = 1;
        String api = JalvilixConfig.getInstance().api.getParam(JalvilixConfig.ApiParam.time.toString());
        if (api == null) {

            AnvtLog.e(TAG, "Unable to synchronized time with the sync-api, sync server url is not set!");
            return;
        }
        api = api.replace("{{ANVACK}}", JalvilixConfig.getInstance().anvack);

        Uri url = Uri.parse(api);
        url = url.buildUpon()
                .appendQueryParameter("anvtrid", getTrackingId())
                .build();

        int retries = 3;
        // The GET is retried up to three times before giving up with null.
        String r = JalvilixNetwork.wgetText(url.toString(), retries);
        if (r == null) {

            AnvtLog.e(TAG, "Unable to synchronized time with the sync-api, unable to connect.");
            return;
        }

        try {

            JSONObject json = new JSONObject(r);
            String ts = json.getString("server_time");
            int svrTime = Integer.parseInt(ts);
            long clientTime = System.currentTimeMillis() / 1000;
            // The difference is taken in long arithmetic and then narrowed to int seconds.
            timeOffset = (int) (svrTime - clientTime);
        } catch (JSONException e) {

            AnvtLog.e(TAG, "Unable to synchronized time with the sync-api, unable parse response.");
        }

        // Reached after a parse failure too, in which case the offset of 1 is stored.
        postData.setTimeOffset(timeOffset);
    }

    /**
     * The key reference is URL-encoded before it replaces {{KEYREF}}. If encoding throws, the
     * placeholder stays in the URL and the request is still sent. Returns the raw response text,
     * or null if the template is unset.
     */
    public static String fetchSecKey(String url)
    {
        if (!postData.hasTimeOffset()) {

            syncTime();
        }

        String api = JalvilixConfig.getInstance().api.getParam(JalvilixConfig.ApiParam.seckey.toString());
        if (api != null && !api.isEmpty()) {

            try {

                api = api.replace("{{KEYREF}}", URLEncoder.encode(url,"UTF-8"));
            } catch (UnsupportedEncodingException e) {

                e.printStackTrace();
            }
        } else {

            AnvtLog.e(TAG, "Unable to get sec key. Server url is not set!");
            return null;
        }

        api = api.replace("{{ANVACK}}", JalvilixConfig.getInstance().anvack);

        Uri request = Uri.parse(api);
        request = request.buildUpon()
                .appendQueryParameter("anvtrid", getTrackingId())
                .build();

        String r = JalvilixNetwork.wpostString(request.toString(), postData.toString(), "application/json; charset=utf-8");
        return r;
    }

    /**
     * Writes into the shared body, so the value is sent with every later request that uses
     * `postData`.
     */
    public static void setAdobeParam(JalvilixPostJson.AuthParam param, String value)
    {
        postData.putAuthValue(param, value);
    }

    /**
     * Same shared-body rule; the field lands in the body's event section.
     */
    public static void setMcpParam(JalvilixPostJson.EventParam param, String value)
    {
        postData.putEventValue(param, value);
    }

    /**
     * Same shared-body rule; the key lands in the body's `api` section.
     */
    public static void setParam(String param, String value)
    {
        postData.putApiValue(param, value);
    }

    /**
     * Only `updateAdobeParameters` commands, matched case-insensitively, are acted on: their
     * error-message extra is copied into the body's auth section. Always returns false, including
     * for events it handled.
     */
    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent event, Bundle data)
    {
        if (event == AdEventSource.InternalEvent.HANDLE_CONFIG_COMMAND) {

            String command = data.getString("command");
            if (command == null) {
                return false;
            }

            if (command.equalsIgnoreCase("updateAdobeParameters")) {
                Bundle extra = data.getBundle("commandExtra");
                if (extra == null) {
                    return false;
                }
                String message = extra.getString(JalvilixPostJson.AuthParam.ERR_MSG.toString());
                if (message != null) {
                    setAdobeParam(JalvilixPostJson.AuthParam.ERR_MSG, message);
                }
            }
        }
        return false;
    }

    /**
     * Data events are ignored; always returns false.
     */
    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String message, Bundle extra) {
        return false;
    }
}
