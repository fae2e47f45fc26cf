/*
 * Keeps a map from placeholder strings such as "{{AD_ID}}" to current values and substitutes them
 * into strings handed to it. The constructor seeds defaults, and the data, internal and video
 * event callbacks inherited from BaseEventListener overwrite values as a video loads, program
 * metadata arrives, a VAST ad comes in, and ads, content or slate start. replaceMacros refreshes
 * the date and time entries and then replaces every map key found in the input. expandMacros and
 * macrosFromJson apply that to map values or JSON values through the static instance, which each
 * constructor sets and release clears. Some map writes and replaceMacros hold the object's lock.
 */
package com.jalvilix.androidsdk.macro;

import android.os.Build;
import android.os.Bundle;

import com.jalvilix.androidsdk.analytics.BaseEventListener;
import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseEventListener so that the SDK's event callbacks below can update the placeholder
 * values.
 */
public class MacroManager extends BaseEventListener {

    private static final String LOG_TAG = "MacroManager: ";
    /**
     * Holds the most recently constructed manager; null after release, which makes expandMacros
     * leave values unchanged and macrosFromJson return an empty map.
     */
    private static MacroManager instance;
    /**
     * Alias table used by macrosFromJson: a JSON value equal to one of its keys is swapped for the
     * mapped string before expansion. It is replaced whenever loaded video JSON or program
     * metadata carries a "derived_metadata" object.
     */
    private JSONObject derivedMetadata = new JSONObject();
    public String lastExpanded = "";
    /**
     * Compared in updateTimeMacros; the sentinel -1 forces a refresh of the date and time entries.
     */
    private long lastTimeUpdateMillis = -1;

    /**
     * Each constant holds the literal placeholder text used as a map key. Constant names and
     * placeholders can differ (TIME_MIN matches "{{TIME_MINUTE}}", OS matches "{{SYSTEM_NAME}}",
     * MVPD_ID matches "{{MVPD}}"), and CATEGORIES and PROGRAM_NAME use square brackets instead of
     * braces.
     */
    private enum MacroKey {
        PLAYER_NAME( "{{PLAYER_NAME}}" ),
        PLAYER_VERSION( "{{PLAYER_VERSION}}" ),
        CHAPTER_POSITION( "{{CHAPTER_POSITION}}" ),
        AD_POD_POSITION( "{{AD_POD_POSITION}}" ),
        AD_POD_TYPE("{{AD_POD_TYPE}}"),
        AD_LENGTH( "{{AD_LENGTH}}" ),
        AD_ID( "{{AD_ID}}" ),
        MVPD_ID( "{{MVPD}}" ),
        VIDEO_PLAY_TYPE( "{{VIDEO_PLAY_TYPE}}" ),
        DATE( "{{DATE}}" ),
        DATE_DAY( "{{DATE_DAY}}"),
        TIME_HOUR( "{{TIME_HOUR}}" ),
        TIME_MIN( "{{TIME_MINUTE}}" ),
        VIDEO_LENGTH( "{{VIDEO_LENGTH}}" ),
        VIDEO_URL("{{VIDEO_URL}}"),
        TITLE("{{TITLE}}"),
        DEVICE("{{DEVICE}}"),
        OS("{{SYSTEM_NAME}}"),
        STREAMTYPE("{{STREAMTYPE}}"),
        COMSCORE_CLIP_LENGTH("{{COMSCORE_CLIP_LENGTH}}"),
        CHANNEL_ID("{{CHANNEL_ID}}"),
        CATEGORIES("[[CATEGORIES]]"),
        PROGRAM_NAME("[[PROGRAM_NAME]]"),
        NIELSEN_AD_LOAD_TYPE("{{NIELSEN_AD_LOAD_TYPE}}");


        private final String template;

        MacroKey( String s ) {
            this.template = s;
        }

        private String value() {
            return template;
        }
    }

    /**
     * Placeholder text to current value. Only keys present here are substituted, so placeholders
     * such as AD_POD_TYPE, VIDEO_URL, TITLE, CATEGORIES and PROGRAM_NAME stay verbatim in
     * templates until an event puts them.
     */
    private HashMap<String,String> macros = new HashMap<String, String>();

    public MacroManager() {
        //put sdk and player name here
        macros.put( MacroKey.PLAYER_NAME.value(), JalvilixSDK.getPlayerName() );
        macros.put( MacroKey.PLAYER_VERSION.value(), JalvilixSDK.getSDKVersion() );
        // "-1" marks positions, lengths and ids that are not yet known.
        macros.put( MacroKey.CHAPTER_POSITION.value(), "-1" );
        macros.put( MacroKey.AD_POD_POSITION.value(), "-1" );
        macros.put( MacroKey.AD_LENGTH.value(), "-1" );
        macros.put( MacroKey.AD_ID.value(), "-1" );
        macros.put( MacroKey.MVPD_ID.value(), "" );
        macros.put( MacroKey.VIDEO_PLAY_TYPE.value(), "manual" );
        // Manufacturer upper-cased, then a space, then the model string.
        macros.put( MacroKey.DEVICE.value(), Build.MANUFACTURER.toUpperCase() + " " + Build.MODEL );
        macros.put( MacroKey.OS.value(), "Android " + Build.VERSION.RELEASE );
        // Seeding STREAMTYPE with "" keeps it non-null, which the equals calls in onVideoEvent
        // depend on.
        macros.put( MacroKey.STREAMTYPE.value(), "" );
        macros.put( MacroKey.COMSCORE_CLIP_LENGTH.value(), "0" );
        macros.put( MacroKey.CHANNEL_ID.value(), "" );
        macros.put( MacroKey.NIELSEN_AD_LOAD_TYPE.value(), "2" );
        macros.put( MacroKey.VIDEO_LENGTH.value(), "0" );
        // Ad-id placeholders start as "" so they expand to nothing until a VAST ad supplies
        // values.
        resetAdIds();

        //statically set this object to be the instance of the singleton
        instance = this;
    }

    public static MacroManager getInstance() {
        return instance;
    }

    @Override
    public void release() {
        super.release();
        // Clearing the static reference stops expansion through expandMacros and macrosFromJson on
        // any manager object.
        instance = null;
        lastExpanded = "";
    }

    /**
     * Synchronized so substitution does not interleave with the synchronized writes in the event
     * handlers. String.replace is literal, not regex. HashMap order is unspecified, so a value
     * that itself contains a placeholder may or may not be expanded. Example:
     * "t={{TIME_HOUR}}:{{TIME_MINUTE}}" at 9:05 becomes "t=09:05". Null input is returned as null.
     */
    public synchronized String replaceMacros( String input )
    {
        if (input != null) {
            updateTimeMacros();
            try {
                for (String macro : macros.keySet()) {
                    input = input.replace(macro, macros.get(macro));
                }
            }
            catch (Exception e) {
                // An exception stops the loop, and the partly replaced string is still returned
                // with the remaining placeholders left in place.
                AnvtLog.e(LOG_TAG, "Likely exception while accessing macro map concurrently. " + e );
            }
        }
        return input;
    }

    /**
     * The caller's map is rewritten in place first; the returned map is a separate HashMap holding
     * the same entries.
     */
    public HashMap<String,String> expandMacros( HashMap<String,String> input ) {
        resolveAll(input);
        //return a copy of the expanded map
        return new HashMap<String, String>(input);
    }

    /**
     * Putting to an existing key while iterating keySet is not a structural change to a HashMap,
     * so the loop does not trip its fail-fast check. Expansion goes through the static instance
     * rather than this object.
     */
    private void resolveAll(HashMap<String,String> input) {
        if (input != null) {
            for (String key : input.keySet()) {
                String value = input.get(key);
                if (instance != null) {
                    input.put(key, instance.replaceMacros(value));
                }
                else {
                    input.put(key, value);
                }
            }
        }

    }

    /**
     * Each JSON value is read as a string, mapped through derivedMetadata when it matches a key
     * there, and then expanded. Example: json {"c3":"t"} with derivedMetadata {"t":"{{TITLE}}"}
     * and TITLE set to "Pilot" gives {"c3":"Pilot"}.
     */
    public HashMap<String,String> macrosFromJson(JSONObject json) {
        HashMap<String,String> out = new HashMap<String, String>();

        Iterator<String> numIter = json.keys();
        if (instance == null) {
            AnvtLog.e(LOG_TAG, "MacroManager is null");
            return out;
        }
        while ( numIter.hasNext() ) {
            String key = numIter.next();
            String raw = json.optString( key );
            if ( derivedMetadata != null && derivedMetadata.optString( raw, null ) != null ) {
                raw = derivedMetadata.optString( raw, null );
            }
            // Values that are empty before expansion are dropped, so their keys are absent from
            // the result.
            if ( raw.length() != 0 ) {
                raw = instance.replaceMacros( raw );
                out.put( key, raw );
            }
        }

        return out;
    }

    /**
     * Returns false on every path. On VIDEO_LOAD_SUCCESS, URL and title are stored before
     * videoJson is checked, so they update even when the method returns early.
     */
    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent what, String msg, Bundle bundlePayload) {
        if ( what == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS ) {
            String url = bundlePayload.getString("playURL");
            if (url != null) {
                macros.put(MacroKey.VIDEO_URL.value(), url);
            }
            String title = bundlePayload.getString( "def_title" );
            if (title != null) {
                macros.put(MacroKey.TITLE.value(), title);
            }
            String videoJson = bundlePayload.getString("videoJson");
            if ( videoJson != null ) {
                try {
                    // A video_type of "2" marks Live, which gets clip length "0". Anything else is
                    // VOD, with duration in seconds times 1000: duration 95 gives "95000", and a
                    // missing duration (-1) gives "-1000".
                    JSONObject data = new JSONObject( bundlePayload.getString("videoJson" ) );
                    int duration = data.optInt( "duration", -1 );
                    String video_type = data.optString( "video_type" );
                    synchronized (this) {
                        // optString yields "" when upload_id is absent, so CHANNEL_ID is cleared
                        // in that case.
                        macros.put(MacroKey.CHANNEL_ID.value(), data.optString("upload_id"));
                        if (video_type.equalsIgnoreCase("2")) {
                            macros.put(MacroKey.STREAMTYPE.value(), "Live");
                            macros.put(MacroKey.COMSCORE_CLIP_LENGTH.value(), "0");
                        } else {
                            macros.put(MacroKey.STREAMTYPE.value(), "VOD");
                            macros.put(MacroKey.COMSCORE_CLIP_LENGTH.value(), duration * 1000 + "");
                        }
                        // Categories and program name are only overwritten by non-empty values, so
                        // earlier values persist otherwise.
                        if (data.optString("categories") != null && !data.optString("categories").isEmpty())
                            macros.put(MacroKey.CATEGORIES.value(), data.optString("categories"));
                        if (data.optString("program_name") != null && !data.optString("program_name").isEmpty())
                            macros.put(MacroKey.PROGRAM_NAME.value(), data.optString("program_name"));
                    }
                    JSONObject derived_metadata = null;
                    if ( data.optJSONObject( "derived_metadata" ) != null )
                        derived_metadata = data.optJSONObject( "derived_metadata" );
                    if ( derived_metadata != null )
                        derivedMetadata = derived_metadata;

                    // MVPD_ID keeps its previous value (initially "") unless user info holds a
                    // non-empty id.
                    if(JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId) != null &&
                        !JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId).equals("")) {
                        synchronized (this) {
                            macros.put(MacroKey.MVPD_ID.value(), JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId));
                        }
                    }

                } catch (JSONException e) {
                }
            } else {
                return false;
            }
        }
        else if ( what ==  JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA ) {
            // Resets NIELSEN_AD_LOAD_TYPE to "2" on each program metadata event before the DAI
            // rules can change it.
            synchronized (this) {
                macros.put(MacroKey.NIELSEN_AD_LOAD_TYPE.value(), "2");
            }
            try {
                JSONObject jsonString = new JSONObject(bundlePayload.getString("metaDataString"));
                JSONObject derived_metadata = null;
                JSONObject metaDataJSON = null;
                // The metadata may be wrapped in an "event" object; otherwise the top-level object
                // is used.
                if ( jsonString.optJSONObject( "event" ) != null )
                    metaDataJSON = jsonString.optJSONObject( "event" );
                else
                    metaDataJSON = jsonString;
                if ( metaDataJSON.optJSONObject( "derived_metadata" ) != null )
                    derived_metadata = metaDataJSON.optJSONObject( "derived_metadata" );
                if ( derived_metadata != null )
                    derivedMetadata = derived_metadata;
                if (metaDataJSON.optJSONObject("custom_metadata_map") != null) {
                    JSONObject cmdm = metaDataJSON.optJSONObject("custom_metadata_map");
                    if ( cmdm != null ) {
                        JSONArray dai_rules = cmdm.optJSONArray("dai_rules");
                        if ( dai_rules != null ) {
                            // Both rule tokens are needed to choose "1", so fewer than two entries
                            // leaves "2".
                            if ( dai_rules.length() < 2 )
                                return false;
                            // Entries are joined with '#' and checked by substring. Example:
                            // ["no_network_dai","no_local_dai"] gives
                            // "no_network_dai#no_local_dai#", which contains both, so the type
                            // becomes "1".
                            String merged = "";
                            for (int i = 0; i < dai_rules.length(); i++) {
                                merged += dai_rules.getString( i ) + "#";
                            }
                            if ( merged.contains( "no_network_dai" ) && merged.contains( "no_local_dai" ) ) {
                                synchronized (this) {
                                    macros.put(MacroKey.NIELSEN_AD_LOAD_TYPE.value(), "1");
                                }
                            }
                        }
                    }
                }
            }
            catch (JSONException e) {
                // On a parse failure the type stays at the "2" set above.
                e.printStackTrace();
            }

        }
        return false;
    }

    /**
     * Each incoming VAST ad first clears the ad-id entries so the previous ad's ids do not carry
     * over. Only the first "pars" entry named "moat" (any case) is used, because the method
     * returns after it.
     */
    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent e, Bundle kv) {
        if ( e == AdEventSource.InternalEvent.EVENT_INCOMING_VAST_AD) {
            resetAdIds();
            try {
                JSONObject vData = new JSONObject(kv.getString("vast"));
                JSONArray pars = vData.optJSONArray("pars");
                if ( pars != null ) {
                    for ( int i = 0; i < pars.length(); i++ ) {
                        JSONObject jObj = pars.getJSONObject( i );
                        if ( jObj.optString( "name", null ) != null ) {
                            String pName = jObj.optString( "name" );
                            if ( pName.equalsIgnoreCase( "moat" ) ) {
                                String pValue = jObj.optString("value");
                                setAdIds(pValue);
                                return false;
                            }
                        }
                    }
                }
            }
            catch ( JSONException jse ) {

            }

        }
        return false;
    }

    /**
     * VIDEO_STARTED and STREAMINFO_AD_STARTED are tested by separate ifs, but an event matches at
     * most one branch.
     */
    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent what, Bundle bundlePayload) {
        if ( what == JalvilixGlobals.VideoEvent.VIDEO_STARTED ) {
            if ( macros.get( MacroKey.STREAMTYPE.value() ) == null ) {
                boolean isVod = bundlePayload.getBoolean( "curIsVod", true );
                macros.put( MacroKey.STREAMTYPE.value(), isVod ? "VOD" : "Live" );
            }
            // VIDEO_LENGTH is filled only while it is still "0". The bundle duration is divided by
            // 1000, so 95000 gives "95.0".
            String vLen = macros.get( MacroKey.VIDEO_LENGTH.value() );
            if ( vLen == null || vLen.equals( "0" ) ) {
                double duration = bundlePayload.getDouble( "duration", 0.0 ) / 1000.0;
                macros.put( MacroKey.VIDEO_LENGTH.value(), "" + duration );
            }
        }
        if ( what == JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED ) {
            if ( bundlePayload.containsKey( "adid" ) ) {
                   synchronized (this) {
                       macros.put( MacroKey.AD_ID.value(), bundlePayload.getString( "adid" ) );
                   }
            }
            if ( bundlePayload.containsKey( "type" ) ) {
                   synchronized (this) {
                       macros.put( MacroKey.AD_POD_TYPE.value(), bundlePayload.getString( "type" ) );
                   }
            }
            // Clip length comes from the ad's "dur" times 1000 only for VOD: dur 30 gives "30000".
            // getInt returns 0 if the value is not an int.
            if ( macros.get( MacroKey.STREAMTYPE.value() ).equals( "VOD" )  ) {
                if (bundlePayload.containsKey("dur")) {
                    synchronized (this) {
                        macros.put(MacroKey.COMSCORE_CLIP_LENGTH.value(), "" + bundlePayload.getInt("dur") * 1000);
                    }
                }
            }
        }
        else if ( what == JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED ) {
            // For VOD content, clip length is VIDEO_LENGTH times 1000 as a double string, so
            // "95.0" gives "95000.0". A parse failure is logged and the old value is kept.
            String vLen = "0";
            synchronized (this) {
                if ( macros.get( MacroKey.STREAMTYPE.value() ).equals( "VOD" )  ) {
                    if ( macros.get( MacroKey.VIDEO_LENGTH.value() ) != null ) {
                        vLen = macros.get( MacroKey.VIDEO_LENGTH.value() );
                    }
                    try {
                        macros.put( MacroKey.COMSCORE_CLIP_LENGTH.value(), "" + Double.parseDouble( vLen ) * 1000.0 );
                    }
                    catch ( java.lang.NumberFormatException nfe) {
                        AnvtLog.e(LOG_TAG, "Failed parsing VIDEO_LENGTH: " + nfe.getLocalizedMessage() );
                    }
                }
            }
        }
        else if ( what == JalvilixGlobals.VideoEvent.STREAMINFO_SLATE_STARTED ) {
            // Slate fills both the pod type and the ad id with "slate".
            synchronized (this) {
                macros.put( MacroKey.AD_POD_TYPE.value(), "slate");
                macros.put( MacroKey.AD_ID.value(), "slate");
            }
        }
        return false;
    }

    /**
     * Declaration order matters: setAdIds assigns split values to these constants by position.
     */
    private enum AdIdMacroKey {
        NETWORK_ID("{{NETWORK_ID}}"),
        ADVERTISER_ID("{{ADVERTISER_ID}}"),
        CAMPAIGN_ID("{{CAMPAIGN_ID}}"),
        LINEITEM_ID("{{LINEITEM_ID}}"),
        CREATIVE_ID("{{CREATIVE_ID}}"),
        SERIES_ID("{{SERIES_ID}}"),
        ASSET_ID("{{ASSET_ID}}"),
        SITE_ID("{{SITE_ID}}"),
        SECTION_ID("{{SECTION_ID}}"),
        IO_ID("{{IO_ID}}"),
        ADUNIT_ID("{{ADUNIT_ID}}");

        private final String template;

        AdIdMacroKey( String s) {
            this.template = s;
        }


        private String value() {
            return template;
        }
    }

    private void resetAdIds() {
        AdIdMacroKey[] keys  = MacroManager.AdIdMacroKey.values();
        for ( AdIdMacroKey key : keys ) {
            macros.put( key.value(), "");
        }
    }

    // values are ';'-separated and assigned to the ad id macros in declaration order
    private void setAdIds(String adIDs) {
        // split drops trailing empty strings. Entries beyond the eleven keys are ignored, and keys
        // without an entry keep the "" from resetAdIds. Example: "n1;a2;c3" sets NETWORK_ID,
        // ADVERTISER_ID and CAMPAIGN_ID only.
        if (adIDs == null || adIDs.isEmpty()) { return; }
        String[] adIDList = adIDs.split(";");
        AnvtLog.d(LOG_TAG, "AdIDs are " + Arrays.toString(adIDList));
        MacroManager.AdIdMacroKey[] keys  = MacroManager.AdIdMacroKey.values();
        for ( int i = 0; i < Math.min(adIDList.length, keys.length); i++ ) {
            macros.put(keys[i].value(), adIDList[i]);
        }
    }

    /**
     * Hour (0 to 23) and minute are zero-padded to two digits from the default-zone calendar, so
     * 9:05 gives "09" and "05".
     */
    private void updateTimeMacros() {
        long curMillis = System.currentTimeMillis();
        if (lastTimeUpdateMillis == -1 || curMillis - lastTimeUpdateMillis > 30000) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(curMillis);
            int minute = calendar.get(Calendar.MINUTE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            String hourStr;
            String minStr;
            if (hour < 10) {
                hourStr = "0" + Integer.toString(hour);
            }
            else {
                hourStr = Integer.toString(hour);
            }
            if (minute < 10) {
                minStr = "0" + Integer.toString(minute);
            }
            else {
                minStr = Integer.toString(minute);
            }
            // Locale.US keeps the weekday name in English whatever the device locale is.
            String day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US);
            macros.put(MacroKey.DATE_DAY.value(), day);
            macros.put(MacroKey.DATE.value(), currentDateString());
            macros.put(MacroKey.TIME_HOUR.value(), hourStr);
            macros.put(MacroKey.TIME_MIN.value(), minStr);
        }
    }

    /**
     * Builds MM/DD/YYYY with both month and day zero-padded. Example: month 3, day 7 gives
     * "03/07/" followed by the year.
     */
    private static String currentDateString() {
        Calendar calendar = Calendar.getInstance();
        java.util.Date currentTime = new java.util.Date();
        calendar.setTimeInMillis(currentTime.getTime());

        String dateString;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        dateString = Integer.toString(month) + "/" + Integer.toString(day) + "/" + Integer.toString(year);

        // The default string above already covers two-digit month and day; these branches add the
        // leading zeros for single digits.
        if (month < 10 && day < 10) {
            dateString = "0" + Integer.toString(month) + "/0" + Integer.toString(day) + "/" + Integer.toString(year);
        } else if (month < 10) {
            dateString = "0" + Integer.toString(month) + "/" + Integer.toString(day) + "/" + Integer.toString(year);
        } else if (day < 10) {
            dateString = Integer.toString(month) + "/0" + Integer.toString(day) + "/" + Integer.toString(year);
        }
        return dateString;
    }
}
