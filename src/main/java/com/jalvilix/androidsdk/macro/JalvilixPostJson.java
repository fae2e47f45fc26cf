/*
 * Builds the JSON body of a post request as a JSONObject whose "api", "user" and "content"
 * children are live section objects, refreshed from stored values and the JalvilixConfig singleton
 * every time toString runs. Callers store auth, event and api values through the protected
 * putters, and may set a time offset and PAL nonce. toString then rebuilds "ads", signs the api
 * section with a fresh random token and timestamp, writes user info and active plugin blocks, and
 * flushes event fields before serializing. copy and clone re-parse the serialized text into a new
 * instance and attach fresh section objects that carry the stored values.
 */
package com.jalvilix.androidsdk.macro;

import android.content.Context;
import android.util.SparseArray;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixSdkController;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.DFPParams;
import com.jalvilix.androidsdk.util.RandomString;
import com.jalvilix.androidsdk.util.UtilityFunctions;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JalvilixPostJson extends JSONObject {
    /**
     * Log tag shared with the inner sections, which read it through getTag.
     */
    private static String TAG = "JalvilixJSON";
    static String getTag(){
        return TAG;
    }

    /**
     * The constructors put these same instances into this object, so any later change to a section
     * shows up in the output without a second put.
     */
    private AuthSection apiSection;
    private UserSection userSection;
    private EventParams eventSection;

    /**
     * A copy shares this generator instance rather than creating its own.
     */
    private RandomString randomGenerator;

    //Timeoffset field
    private int timeOffset = Integer.MIN_VALUE;
    //PalNonce field
    private String palNonce;

    /**
     * Default device label; the constructor checks TV before tablet, so a device that matches both
     * is reported as "androidtv".
     */
    private String platform = "android";
    public JalvilixPostJson(Context context){
        super();

        apiSection = new AuthSection();
        userSection = new UserSection();
        eventSection = new EventParams();

        if (UtilityFunctions.isTV(context)){
            platform = "androidtv";
        }
        else if (UtilityFunctions.isTablet(context)){
            platform = "androidtab";
        }
        randomGenerator = new RandomString(30);
        palNonce = null;
        // A JSONException here is only printed, which would leave the object missing the later
        // keys.
        try {
            this.put("api", apiSection);
            this.put("user", userSection);
            this.put("content", eventSection);
            this.put("sdkver",JalvilixSdkController.getSDKVersion());
            this.put("version","3.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy, so a failed copy returns null instead of throwing
        // CloneNotSupportedException.
        return copy();
    }

    private JalvilixPostJson(JalvilixPostJson other) throws JSONException {
        // Parsing the other object's text copies every top-level key, including "sdkver",
        // "version", "rstv" and the last "ads", but only as plain JSONObjects with no refill
        // logic.
        super(other.toString());
        timeOffset = other.timeOffset;
        randomGenerator = other.randomGenerator;
        palNonce = other.palNonce;
        platform = other.platform;
        //need to re init the objects here, holding the other's values, and attach them
        apiSection = new AuthSection();
        userSection = new UserSection();
        eventSection = new EventParams();
        putAll(apiSection, getJSONObject("api"));
        putAll(userSection, getJSONObject("user"));
        // Only auth and event values are carried over; the plugin arrays are refilled from config
        // in toString whenever their plugin is active.
        userSection.authValues = other.userSection.authValues.clone();
        eventSection.values = other.eventSection.values.clone();
        this.put("api", apiSection);
        this.put("user", userSection);
        this.put("content", eventSection);
    }

    /**
     * Copies top-level keys one by one; nested objects are not duplicated, so both objects refer
     * to the same nested values.
     */
    private static void putAll(JSONObject to, JSONObject from) throws JSONException {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
    }

    public JalvilixPostJson copy(){
        // Serializing first brings every section up to date before it is copied.
        toString();
        JalvilixPostJson ret = null;
        try{ ret = new JalvilixPostJson(this); }
        catch (Exception e){
            e.printStackTrace();
        }
        return ret;
    }
    /**
     * Integer.MIN_VALUE marks "no offset set", so that exact value can't be used as a real offset.
     */
    public boolean hasTimeOffset(){ return this.timeOffset != Integer.MIN_VALUE; }
    public void setTimeOffset(int time){ this.timeOffset = time; }
    public void setPalNonce(String nonce){ this.palNonce = nonce;}

    /**
     * Builds a standalone ads block from config alone, without this instance's PAL nonce.
     */
    public static JSONObject createAdsJson(){
        AdsSection ret = new AdsSection();
        ret.fillAds();
        return ret;
    }

    /**
     * Has side effects and is called again by copy, so each call rebuilds "ads", regenerates the
     * token fields unless "anvstk2" is present, and rewrites user and content; two calls give
     * different anvrid and anvts values.
     */
    @Override
    public String toString(){
        // if the openPixel plugin is active, populate packet body
        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.openpixel)){
            for (JalvilixConfig.OpenPixelParam params: JalvilixConfig.OpenPixelParam.values()) {
                String openPixelValue = JalvilixConfig.getInstance().openPixel.getParam(params.toString());
                // Values are URL-encoded on the way in by putOpenPixel, as are the Nielsen and
                // comScore values below.
                userSection.putOpenPixel(params, openPixelValue);
            }
        }

        // if the nielsenOCR plugin is active, populate packet body
        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.nielsenocr)){
            for (JalvilixConfig.NielsenOCRParam params: JalvilixConfig.NielsenOCRParam.values()) {
                String nielsenValue = JalvilixConfig.getInstance().nielsenOCR.getParam(params.toString());
                userSection.putNielsen(params, nielsenValue);
            }
        }

        // if the comscore-VCE plugin is active, populate packet body
        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.comscorevce)){
            for (JalvilixConfig.ComscoreVCEParam params: JalvilixConfig.ComscoreVCEParam.values()) {
                String comscoreValue = JalvilixConfig.getInstance().comscoreVCE.getParam(params.toString());
                userSection.putComscore(params, comscoreValue);
            }
        }

        // A new ads section is made on every call, so ad values from an earlier serialization
        // never linger.
        AdsSection jsonAds = new AdsSection();
        //INSERT PALNONCE HERE
        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.pal) && palNonce != null){
            JalvilixConfig.getInstance().dfp.setParam(JalvilixConfig.DFPParam.pal_nonce.toString(), palNonce);
            jsonAds.putDfp(JalvilixConfig.DFPParam.pal_nonce, palNonce);
        }

        jsonAds.fillAds();
        try {
            this.put("ads",jsonAds);
        } catch (JSONException e) {
            AnvtLog.e(TAG,"Error putting adJSON into JalvilixPost");
            e.printStackTrace();
        }
        // Order matters only for the returned text: every section must be filled before
        // super.toString serializes the tree.
        apiSection.fillToken();
        userSection.fillUser();
        eventSection.flush();
        return super.toString();
    }

    /**
     * Returns the stored value, which is "" for any param that was never set, because UserSection
     * seeds each one.
     */
    protected String getAuthValue(AuthParam param){ return userSection.getAuth(param); }

    protected void putAuthValue(AuthParam param, String value){
        userSection.putAuth(param,value);
    }

    /**
     * Setting one event field clears the rest of its group; see EventParams.putEvent.
     */
    protected void putEventValue(EventParam param, String value){ eventSection.putEvent(param, value); }

    protected void putApiValue(String key, String value){
        apiSection.putApi(key,value);
    }

    /**
     * Nothing in fillUser touches "rstv", so the event stays in the user section across
     * serializations and is carried into copies through the parsed text.
     */
    public void setEvent(String eventString){
        try {
            JSONObject event = new JSONObject();
            event.put("event",eventString);
            userSection.put("rstv",event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each constant's ordinal is the key for its value in UserSection.authValues.
     */
    public enum AuthParam{
        MVPD, SHORT_TOKEN, RESOURCE ,MAXRATING,ERR_MSG
    }
    /**
     * A non-static inner class, because fillUser reads the outer platform field.
     */
    private class UserSection extends JSONObject{

        /**
         * Each array is keyed by the ordinal of its enum constant.
         */
        private SparseArray<String> authValues = new SparseArray<String>();
        private SparseArray<String> openPixelValues = new SparseArray<String>();
        private SparseArray<String> nielsenValues = new SparseArray<String>();
        private SparseArray<String> comscoreValues = new SparseArray<String>();

        /**
         * Seeds every known param with "", so the getters return "" rather than null for params
         * that were never set.
         */
        public UserSection(){
            super();
            openPixelValues = new SparseArray<String>();

            for(AuthParam p: AuthParam.values()) {
               putAuth(p,"");
            }

            for(JalvilixConfig.OpenPixelParam openPixelParam: JalvilixConfig.OpenPixelParam.values()){
                putOpenPixel(openPixelParam,"");
            }

            for(JalvilixConfig.NielsenOCRParam nielsenOCRParam: JalvilixConfig.NielsenOCRParam.values()){
                putNielsen(nielsenOCRParam,"");
            }

            for(JalvilixConfig.ComscoreVCEParam comscoreVCEParam: JalvilixConfig.ComscoreVCEParam.values()){
                putComscore(comscoreVCEParam,"");
            }
        }

        private String getAuth(AuthParam param){
            return authValues.get(param.ordinal());
        }
        private String getOpenPixel(JalvilixConfig.OpenPixelParam param){
            return openPixelValues.get(param.ordinal());
        }
        private String getNielsen(JalvilixConfig.NielsenOCRParam param){
            return nielsenValues.get(param.ordinal());
        }
        private String getComscore(JalvilixConfig.ComscoreVCEParam param){
            return comscoreValues.get(param.ordinal());
        }

        /**
         * Stores the value unchanged, unlike the three plugin putters below, which URL-encode it.
         */
        protected void putAuth(AuthParam param, String value) {
            authValues.put(param.ordinal(),value);
        }

        /**
         * URL-encodes with UTF-8 before storing; for example "a b&c" is stored as "a+b%26c".
         */
        protected void putOpenPixel(JalvilixConfig.OpenPixelParam param, String value) {
            try {
                value = URLEncoder.encode(value,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            openPixelValues.put(param.ordinal(),value);
        }

        protected void putNielsen(JalvilixConfig.NielsenOCRParam param, String value) {
            try {
                value = URLEncoder.encode(value,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            nielsenValues.put(param.ordinal(),value);
        }

        protected void putComscore(JalvilixConfig.ComscoreVCEParam param, String value) {
            try {
                value = URLEncoder.encode(value,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            comscoreValues.put(param.ordinal(),value);
        }

        /**
         * Writes each UserInfo value under its post key, then the device label and device id, then
         * a block for each active plugin. A plugin block, once written, stays in this object even
         * if the plugin is deactivated later, because nothing removes it. Returns false when a
         * JSONException stops it partway.
         */
        private boolean fillUser(){
            try {
                for(JalvilixConfig.UserInfo param: JalvilixConfig.UserInfo.values()){
                    String value = JalvilixConfig.getInstance().userInfo.getUserInfo(param);
                    this.put(param.getPostObjectKey(),value);
                }
                this.put("device",platform);
                // Add device id to the packet
                String deviceId = JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.deviceId);
                this.put("device_id", deviceId);

                JSONObject authJson = new JSONObject();
                for(AuthParam param: AuthParam.values())
                    authJson.put(param.toString().toLowerCase(Locale.US),getAuth(param));

                JSONObject openPixelJson = new JSONObject();
                for(JalvilixConfig.OpenPixelParam param: JalvilixConfig.OpenPixelParam.values())
                    openPixelJson.put(param.toString().toLowerCase(Locale.US),getOpenPixel(param));

                JSONObject nielsenJson = new JSONObject();
                for(JalvilixConfig.NielsenOCRParam param: JalvilixConfig.NielsenOCRParam.values())
                    nielsenJson.put(param.toString().toLowerCase(Locale.US),getNielsen(param));

                JSONObject comscoreJson = new JSONObject();
                for(JalvilixConfig.ComscoreVCEParam param: JalvilixConfig.ComscoreVCEParam.values())
                    comscoreJson.put(param.toString().toLowerCase(Locale.US),getComscore(param));

                if(JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.openpixel)) {
                    this.put("openpixel", openPixelJson);
                }

                if(JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.nielsenocr)) {
                    this.put("nielsen", nielsenJson);
                }

                if(JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.comscorevce)) {
                    this.put("comscore", comscoreJson);
                }

                // Google DCM values are read straight from config at this point and are not
                // URL-encoded, unlike the other plugin values.
                if(JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.googledcm)){
                    JSONObject googleDCMJSON = new JSONObject();

                    for(JalvilixConfig.GoogleDCMParam param : JalvilixConfig.GoogleDCMParam.values()){
                        googleDCMJSON.put(param.toString().toLowerCase(Locale.US), JalvilixConfig.getInstance().googleDCM.getParam(param.toString()));
                    }
                    this.put("googleDCM", googleDCMJSON);
                }

                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * BOUNDARY divides the fields into two groups: ordinals 0 to 2 (mcp_video_id, mpx_guid,
     * mcp_channel_id) and 4 to 5 (mcp_event_id, mcp_upid). BOUNDARY itself is never emitted.
     */
    protected enum EventParam{
        mcp_video_id , mpx_guid, mcp_channel_id, BOUNDARY, mcp_event_id , mcp_upid
    }

    private class EventParams extends JSONObject{
        /**
         * Indexed by EventParam ordinal; "" means unset.
         */
        private String[] values;

        public EventParams(){
            super();
            values = new String[EventParam.values().length];
            for(int i = 0; i < values.length; ++i)
                values[i] = "";
        }

        /**
         * Clears the whole group the param belongs to and then sets it. For example, putting
         * mpx_guid (ordinal 1) blanks indexes 0 to 2 before setting index 1, while putting
         * mcp_event_id (ordinal 4) blanks indexes 3 to 5 and sets index 4. Putting BOUNDARY itself
         * clears the upper group and stores a value that flush skips.
         */
        public void putEvent(EventParam param, String value) {
            int boundary = EventParam.BOUNDARY.ordinal();
            int ordinal = param.ordinal();
            if(ordinal < boundary) {
                for (int i = 0; i < boundary; ++i)
                    values[i] = "";
            }else
            for(int i = boundary; i < EventParam.values().length; ++i)
                values[i] = "";
            values[param.ordinal()] = value;
        }

        /**
         * Non-empty values are put and empty ones removed, so fields cleared by putEvent drop out
         * of "content". Null entries are skipped, leaving any earlier key as it was.
         */
        private boolean flush(){
            try {
                for (int i = 0; i < EventParam.values().length; ++i)
                    if (i != EventParam.BOUNDARY.ordinal() && values[i] != null) {
                        if (!values[i].isEmpty())
                            this.put(EventParam.values()[i].toString(), values[i]);
                        else
                            this.remove(EventParam.values()[i].toString());
                    }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
    }
    /**
     * Holds the api credentials plus a signature that fillToken regenerates on every
     * serialization.
     */
    private class AuthSection extends JSONObject{
        private String randomToken;
        private long timestamp;
        private String hash;
        /**
         * Reused on every call; digest() resets it, so successive hashes don't mix.
         */
        private MessageDigest digest;

        public AuthSection(){
            super();
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        public void putApi(String key, String value){
            try {
                this.put(key,value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Formats the unsigned value with zero padding to two uppercase hex digits per byte; a
         * 16-byte digest always gives 32 characters, and the byte 0x0A gives "0A".
         */
        private String toHex(byte[] bytes) {
            BigInteger bi = new BigInteger(1, bytes);
            return String.format("%0" + (bytes.length << 1) + "X", bi);
        }

        /**
         * Timestamp is in epoch seconds plus the optional offset. The signature is anvack, token,
         * timestamp and secKey joined by "|", encoded with the platform default charset. If
         * "anvstk2" is already present, the stored fields are left untouched and the freshly
         * computed values are discarded.
         */
        public boolean fillToken(){
            randomToken = randomGenerator.nextString();
            timestamp = System.currentTimeMillis()/1000;
            //Get Offset Time Stamp
            if(hasTimeOffset())
                timestamp += (long)timeOffset;
            String signature = JalvilixConfig.getInstance().anvack
                    + "|" + randomToken
                    + "|" + timestamp
                    + "|" + JalvilixConfig.getInstance().secKey;
            byte[] signatureBytes = signature.getBytes();
            digest.update(signatureBytes);
            hash = toHex(digest.digest());
            try {
                if(this.has("anvstk2")){
                    AnvtLog.d(getTag(), "Token Present. Not filling anvstk.");
                    //do nothing!
                }else {
                    this.put("anvrid", randomToken);
                    this.put("anvstk", hash.toLowerCase(Locale.US));
                    this.put("anvts", timestamp);
                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
    }


    /**
     * Holds the Freewheel and DFP ad parameters of the post body.
     */
    private static class AdsSection extends JSONObject{
        /**
         * Keyed by enum ordinal; dfpValues also holds named params under hashKey(name).
         */
        SparseArray<String> freewheelValues;
        SparseArray<String> dfpValues;
        JSONObject customData;

        private AdsSection(){
            super();
            freewheelValues = new SparseArray<String>();
            dfpValues = new SparseArray<String>();
            // Seeds "" only when the plugin is active. Because fillAds emits a block whenever its
            // array is non-empty, an active plugin's block appears even when there is no server
            // URL.
            if(JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.freewheel)){for(JalvilixConfig.FWParam p: JalvilixConfig.FWParam.values()) { putFreewheel(p,""); }}
            if(JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.dfp)){
                for(JalvilixConfig.DFPParam p: JalvilixConfig.DFPParam.values()) {
                    putDfp(p,"");
                }
            }
        }
        private String getDfp(JalvilixConfig.DFPParam param) { return dfpValues.get(param.ordinal());  }
        /**
         * Named params share dfpValues with the ordinal-keyed entries, under the key that hashKey
         * computes from the name.
         */
        private String getDfpByName(String name) {return dfpValues.get(hashKey(name));}
        private String getFreewheel(JalvilixConfig.FWParam param){ return freewheelValues.get(param.ordinal()); }
        private void putFreewheel(JalvilixConfig.FWParam param, String value){ freewheelValues.put(param.ordinal(),value); }
        private void putDfpName(String name, String value) { dfpValues.put(hashKey(name), value); }
        private void putDfp(JalvilixConfig.DFPParam param, String value) { dfpValues.put(param.ordinal(),value); }
        //hashing function: maps a parameter name to a key built from its hashCode and its MD5 digits
        public int hashKey(String str) {
            int h = str.hashCode();
            try {
                MessageDigest m = MessageDigest.getInstance("MD5");
                m.reset();
                m.update(str.getBytes());
                byte[] digest = m.digest();
                BigInteger bigInt = new BigInteger(1, digest);
                String result = bigInt.toString(10);
                while (result.length() < 32) {
                    result = "0" + result;
                }

                for (int i = 0; i < result.length(); i++) {
                    h = h + result.charAt(i);
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            return h;
        }

        /**
         * Freewheel and DFP values are copied from config only when that plugin is active and its
         * server_url is non-empty; the blocks are then written from whatever the arrays hold.
         */
        private void fillAds() {
            try {
                // If freewheel is active and has a server URL
                if(JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.freewheel) && !JalvilixConfig.getInstance().freewheel.getParam(JalvilixConfig.FWParam.server_url.toString()).isEmpty())
                {
                    for(JalvilixConfig.FWParam params: JalvilixConfig.FWParam.values()){
                        String oldString = "[" + params.toString() + "]";
                        String tempValue = JalvilixConfig.getInstance().freewheel.getParam(params.toString());
                        // A value equal to "[name]" is treated as an unfilled placeholder, so the
                        // seeded "" is kept instead.
                        if(!tempValue.equals(oldString))
                            putFreewheel(params, tempValue);
                    }
                    // IF an Freewheel post macro is specified, add it to Freewheel packet
                    if (JalvilixConfig.getInstance().freewheel.getFWCustomData() != null)
                        customData = JalvilixConfig.getInstance().freewheel.getFWCustomData();
                }
                // A copy of the shared name list, so the loops below work on their own list.
                ArrayList<String> dfpParams= new ArrayList<String>(DFPParams.dfpParams);
                // If we have an DFP event and a server URL
                if(JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.dfp) && !JalvilixConfig.getInstance().dfp.getParam(JalvilixConfig.DFPParam.server_url.toString()).isEmpty())
                {
                    for(String name: dfpParams){
                        // Named params are stored first; the enum params are stored after them
                        // under their ordinals.
                        putDfpName(name, JalvilixConfig.getInstance().dfp.getParam(name));
                    }
                    for(JalvilixConfig.DFPParam p: JalvilixConfig.DFPParam.values()) {
                        putDfp(p, JalvilixConfig.getInstance().dfp.getParam(p.toString()));
                    }
                }

                if(freewheelValues.size() > 0){
                    JSONObject freewheelJson = new JSONObject();
                    for( JalvilixConfig.FWParam param: JalvilixConfig.FWParam.values())
                        freewheelJson.put(param.toString().toLowerCase(Locale.US), getFreewheel(param));
                    // IF an Freewheel post macro is specified, add it to Freewheel packet
                    if(customData != null)
                        freewheelJson.put("custom", customData);
                    // Emits every FWParam, with null for any ordinal that was never put.
                    this.put("freewheel",freewheelJson);
                }

                if(dfpValues.size() > 0){
                    JSONObject dfpJson = new JSONObject();
                    for(String name: dfpParams)
                        dfpJson.put(name.toLowerCase(Locale.US), getDfpByName(name));
                    for(JalvilixConfig.DFPParam params: JalvilixConfig.DFPParam.values())
                        dfpJson.put(params.toString().toLowerCase(Locale.US), getDfp(params));

                    //Add dynamic key value pairs AdRequests
                    HashMap<String, String> dfpKeyValues = JalvilixConfig.getInstance().dfp.getDFPKeyValues();
                    Set<String> keySet = dfpKeyValues.keySet();

                    for(String current : keySet){
                        dfpJson.put(current, dfpKeyValues.get(current));
                    }
                    // Replaces any earlier "dfp" key in this section, since JSONObject.put
                    // overwrites.
                    this.put("dfp", dfpJson);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
