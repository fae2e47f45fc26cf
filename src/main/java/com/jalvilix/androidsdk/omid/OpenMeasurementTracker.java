/*
 * Connects player and ad events to an Open Measurement ad session for one player instance. The
 * constructor starts fetching the OMID JS service script; until it arrives, trackEvent queues each
 * event as a Runnable, and onServiceLoaded then posts the queued events to the main-looper handler
 * in order. dispatchEvent maps each OmEvent to session actions, and OM_INITIALIZE has to be
 * handled before OM_AD_START, because startAdSession builds its context from the partner that
 * activateOmid creates. OM_AD_START builds and starts the session; quartile, pause, buffer, volume
 * and interaction reports are sent only while adSession is non-null. reportError latches an error
 * state that drops later events, and stop posts session close and teardown.
 */
package com.jalvilix.androidsdk.omid;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.configs.OpenMeasurementConfig;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;
import com.jalvilix.androidsdk.util.JalvilixAsyncUtil;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.Callback;
import com.jalvilix.androidsdk.util.VastAdVerification;
import com.iab.omid.library.aktatech.Omid;
import com.iab.omid.library.aktatech.adsession.AdEvents;
import com.iab.omid.library.aktatech.adsession.AdSession;
import com.iab.omid.library.aktatech.adsession.AdSessionConfiguration;
import com.iab.omid.library.aktatech.adsession.AdSessionContext;
import com.iab.omid.library.aktatech.adsession.CreativeType;
import com.iab.omid.library.aktatech.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.aktatech.adsession.ImpressionType;
import com.iab.omid.library.aktatech.adsession.Owner;
import com.iab.omid.library.aktatech.adsession.Partner;
import com.iab.omid.library.aktatech.adsession.VerificationScriptResource;
import com.iab.omid.library.aktatech.adsession.media.InteractionType;
import com.iab.omid.library.aktatech.adsession.media.MediaEvents;
import com.iab.omid.library.aktatech.adsession.media.Position;
import com.iab.omid.library.aktatech.adsession.media.VastProperties;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The OpenMeasurementTracker manages the OMID sdk integration for a single JalvilixPlayer instance.
 *
 * This class implements different methods to interact with the OMID SDK service to create and track
 * ad sessions. Events are passed to the method trackEvent, and this class takes care of verifying state
 * and tracking the different ad session events accordingly. Events received before the OMID JS service
 * is loaded are queued and dispatched once it is available.
 */
public class OpenMeasurementTracker {

    private static final String  LOG_TAG             = "OpenMeasurementTracker";
    /**
     * IDs of player overlay views that are looked up under playerUi at every ad start and
     * registered as friendly obstructions with purpose OTHER, so controls, captions and ad
     * containers drawn over the video are not counted as covering it; an ID with no matching view
     * is skipped.
     */
    private static int[] obstructionViewIds = {
            R.id.jalvilixControlBar,
            R.id.jalvilixCC,
            com.jalvilix.androidsdk.R.id.adVpaidView,
            com.jalvilix.androidsdk.R.id.dfpAdContainer,
            com.jalvilix.androidsdk.R.id.iconOverlayLayout,
            com.jalvilix.androidsdk.R.id.spinningWheel
    };

    /*
    Cached url and resource script of the JS OMID service.
     */
    private static String cachedServiceUrl = null;
    /**
     * Static, so it is shared by every tracker instance; loadOmidService reuses it only when it
     * and cachedServiceUrl are both non-null and the requested URL matches ignoring case.
     */
    private static String cachedServiceScript = null;

    private Context   context;
    /**
     * Main-looper handler that runs every dispatched event and the stop task, so session state is
     * only touched on that thread; destroy sets it to null, which is why trackEvent copies it to a
     * local first.
     */
    private Handler   handler;
    protected boolean omidActive = false;
    /**
     * Set by reportError and not cleared by any method here; once true, trackEvent drops events
     * and loadOmidService returns at once.
     */
    protected boolean inErrorState = false;
    /**
     * True while the asynchronous script fetch is running; the fetch callback resets it whatever
     * the result.
     */
    protected boolean serviceLoading = false;
    /**
     * Created by activateOmid; createSessionContext passes it into the native session context, so
     * ad sessions can only be built after OM_INITIALIZE succeeded.
     */
    protected Partner partner;

    private OpenMeasurementConfig config;
    private OpenMeasurementManager manager;
    /**
     * Serves as the ready flag: while null, trackEvent queues events instead of posting them;
     * onServiceLoaded sets it and destroy clears it again.
     */
    private String                        omidJsService      = null;
    private JalvilixPlayerUI                  playerUi           = null;
    private AdSession                     adSession;
    private AdSessionConfiguration        adSessionConfiguration;
    private AdSessionContext              adSessionContext;
    private List<VerificationScriptResource> verificationResources;
    private AdEvents                      adEvents;
    private MediaEvents                   mediaEvents;
    /**
     * Events received before the script arrived, in arrival order; guarded by this object's
     * monitor, and set to null by destroy so later trackEvent calls do nothing.
     */
    private ArrayList<Runnable> pendingTasks;
    /**
     * Bundle of the last ad start whose setup fully succeeded, read by getAdPosition and
     * getAdDuration; closeAdSession leaves it in place.
     */
    private Bundle adStartBundle;

    /**
     * currentVolume is what trackVolumeChange reports and mediaEvents.start receives, while
     * previousVolume holds the level before a mute. Example: at 0.6, mute sets previous to 0.6 and
     * current to 0, and unmute restores 0.6.
     */
    private float currentVolume = 1.0f;
    private float previousVolume = 1.0f;
    /**
     * Record whether a buffer start or a pause is open, so a resume only sends bufferFinish or
     * resume for states that were actually entered.
     */
    private boolean buffering = false;
    private boolean paused = false;



    /**
     * Validation runs before the fetch, so a config with a missing required field latches the
     * error state and loadOmidService returns without making a request.
     */
    public OpenMeasurementTracker(OpenMeasurementManager manager, Context context, OpenMeasurementConfig config){
        this.context = context;
        this.config = config;
        this.manager = manager;
        // Bound to the main looper, so every event is handled on the UI thread even when
        // trackEvent is called from another thread.
        handler = new Handler(Looper.getMainLooper());
        pendingTasks = new ArrayList<>();
        validateConfig();
        loadOmidService(config.omidJsServiceUrl);
    }

    /**
     * Only logs and latches the error state; an ad session that is already open is not closed
     * here.
     */
    public void reportError(String e){
        AnvtLog.e(LOG_TAG, e);
        inErrorState = true;
    }

    /**
     * Needs to be set before OM_AD_START: registerAdView returns false without it, and that aborts
     * the session start.
     */
    public void setPlayerUi(JalvilixPlayerUI ui){
        playerUi = ui;
    }

    /**
     *  Stops the Tracker in a controlled way: tears down the ad session and clears the resources
     *  of the current tracker instance.
     */
    public void stop(){
        // Posted rather than run inline, so it runs after events already posted to the handler and
        // on the same thread as them; destroy then removes anything posted after it.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                closeAdSession(false);
                destroy();
            }
        };
        handler.post(task);
    }


    public void trackEvent(OmEvent event){
        trackEvent(event,null, context);
    }

    public void trackEvent(final OmEvent event, final Bundle bundle ){
        trackEvent(event,bundle, context);
    }
    /**
     * Drops the event in error state, queues it while the script is missing, and otherwise posts
     * it. The check and the add share a monitor with onServiceLoaded, so an event is either queued
     * before the flush or sees the script present, and is never left in the queue after the flush.
     */
    public void trackEvent(final OmEvent event, final Bundle bundle, final Context context ){

        if(inErrorState){
            AnvtLog.w(LOG_TAG, "OpenMeasurementManager is in error state. Ignoring event: " + event);
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                dispatchEvent(event,bundle, context);
            }
        };
        synchronized (this){
            // Null only after destroy, so events that arrive after stop are discarded.
            if(pendingTasks == null) return;
            if(omidJsService == null){
                pendingTasks.add(task);
                return;
            }
        }
        // Read into a local because destroy can set the field to null between the check and the
        // post.
        Handler h = handler;
        if(h != null) h.post(task);
    }

    /**
     * Flag and volume fields are updated even when no ad session exists, so a later ad starts with
     * the current volume, while each track method returns early without a session.
     */
    private void dispatchEvent(OmEvent event, Bundle bundle, Context context ){

        switch (event){
            case OM_INITIALIZE:
                activateOmid();
                break;
            case OM_PLAYER_ERROR:
                closeAdSession(false);
                break;
            case OM_PLAYER_VIEW_UPDATED:
                registerAdView();
                break;
            case OM_PLAYER_PAUSED:
                paused = true;
                trackUserPause();
                break;
            // A resume closes an open buffer before reporting a user resume. Example: pause,
            // buffer start, resume sends pause, bufferStart, bufferFinish and resume; a resume
            // with neither state open sends nothing.
            case OM_PLAYER_RESUMED:
                if(buffering) trackBufferEnd();
                if(paused) trackUserResume();
                paused = false;
                buffering = false;
                break;
            case OM_PLAYER_BUFFER_START:
                buffering = true;
                trackBufferStart();
                break;
            case OM_PLAYER_BUFFER_END:
                // Ignored unless a buffer start is open, so a resume that already closed buffering
                // does not lead to a second bufferFinish.
                if(buffering){
                    buffering = false;
                    trackBufferEnd();
                }
                break;
            case OM_PLAYER_MUTE:
                previousVolume = currentVolume;
                currentVolume = 0.0f;
                trackVolumeChange();
                break;
            case OM_PLAYER_UNMUTE:
                currentVolume = previousVolume;
                trackVolumeChange();
                break;
            case OM_PLAYER_VOLUME_CHANGED:
                // A volume from the bundle sets both fields, so a later unmute returns to this
                // level; a missing key keeps currentVolume, and without a bundle the current value
                // is sent again.
                if(bundle != null) currentVolume = previousVolume = (float) bundle.getFloat("volume",currentVolume);
                trackVolumeChange();
                break;
            case OM_AD_START:
                // Session setup has to come first: trackAdStart sends loaded, impression and
                // start, and returns without a call if setup failed and left adSession null.
                startAdSession(bundle);
                trackAdStart();
                break;
            case OM_AD_25_PERCENT:
                trackAdFirstQuartile();
                break;
            case OM_AD_50_PERCENT:
                trackAdMidpoint();
                break;
            case OM_AD_75_PERCENT:
                trackAdThirdQuartile();
                break;
            case OM_AD_COMPLETE:
                // A completed ad reports complete, while skip, player error and abort all report
                // skipped.
                closeAdSession(true);
                break;
            case OM_AD_SKIP:
                closeAdSession(false);
                break;
            case OM_AD_USER_INTERACTION:
                trackUserInteraction(bundle);
                break;
        }
    }


    private void validateConfig(){
        // The four listed fields are required; omidApiVersion may be null and is only used for the
        // log message in activateOmid.
        if(config == null || config.partnerAppVersion == null || config.partnerName == null || config.namespace == null || config.omidJsServiceUrl == null){
            reportError("Invalid OpenMeasurementConfig. Verify that all the required parameters are set.");
        }
    }

    /**
     * Uses the static cached script when the URL matches; otherwise it starts one asynchronous
     * fetch with a 10000 ms timeout. A null result latches the error state, and events that were
     * queued stay in the queue.
     */
    private void loadOmidService(final String urlCopy){

        // Nothing to do once the script is loaded or the tracker has failed.
        if(omidJsService != null || inErrorState) return;

        if(cachedServiceUrl != null && urlCopy.equalsIgnoreCase(cachedServiceUrl) && cachedServiceScript != null){
            onServiceLoaded(cachedServiceScript);
            return;
        }

        // A call made while a fetch is running is reported as an error instead of starting a
        // second request.
        if(urlCopy == null || omidJsService != null || serviceLoading){
            reportError("Failed to load the omidJSService.");
            return;
        }

        serviceLoading = true;
        JalvilixAsyncUtil.asyncWget(urlCopy, 10000, new Callback() {
            @Override
            public Object call(Object o) {

                serviceLoading = false;
                if(o == null){
                    reportError("Could not load the OMIDJSService. Please verify: " + urlCopy);
                    return null;
                }
                onServiceLoaded((String) o );
                return null;
            }
        });
    }

    /**
     * Synchronized with trackEvent so that setting the ready flag and flushing happen together;
     * queued tasks are posted in queue order, so events keep their original order after the load.
     */
    private synchronized void onServiceLoaded(String js){
        omidJsService = js;
        if(pendingTasks != null && pendingTasks.size() > 0){
            for (Runnable r:pendingTasks) {
                handler.post(r);
            }
            pendingTasks.clear();
        }
    }

    /**
     * An inactive SDK after activate and an exception during partner creation both latch the error
     * state; the version string is used only for logging.
     */
    private void activateOmid(){

        try {
            String version = config.omidApiVersion != null ? config.omidApiVersion : Omid.getVersion();
            Omid.activate(context);
            omidActive = Omid.isActive();
            if(!omidActive){
                reportError("OMID SDK failed to activate.");
                return;
            }
            partner = Partner.createPartner(config.partnerName, config.partnerAppVersion);
            AnvtLog.d(LOG_TAG,"OMSDK successfully activated. OMID API Version: "  + version);
        } catch (Exception e) {
            e.printStackTrace();
            reportError("Error when creating Partner. Verify configuration partnerName and partnerAppVersion");
        }
    }


    /**
     * An open session is closed as skipped first. Each step runs only if every earlier one
     * succeeded, so the first failure picks the message, and abortAdSession then releases whatever
     * was built. start is the last call, after the trackers, view and obstructions are registered.
     */
    private void startAdSession(Bundle bundle){
        AnvtLog.i(LOG_TAG, "startAdSession");
        String errorMessage = null;
        if(adSession != null){
            abortAdSession();
        }

        if(!createVerificationResources(bundle)){
            errorMessage =  "Failed to prepare verification resources";
        }
        if(errorMessage == null && !createSessionConfiguration(Owner.NATIVE)){
            errorMessage =  "Failed to prepare AdSessionConfiguration";
        }
        if(errorMessage == null && !createSessionContext("")){
            errorMessage =  "Failed to prepare AdEvents and VideoEvents resources";
        }
        if(errorMessage == null && !createAdSession()){
            errorMessage =  "Failed to prepare AdSession";
        }
        if(errorMessage == null && !createEventTrackers()){
            errorMessage =  "Failed to prepare AdEvents and VideoEvents resources";
        }
        if(errorMessage == null && !registerAdView()){
            errorMessage =  "Failed to prepare viewability";
        }
        if(errorMessage == null && !addFriendlyObstructions()){
            errorMessage =  "Failed to prepare ad view friendly obstructions. Verify that your friendly views are a family of the View class";
        }
        if(errorMessage != null){
            AnvtLog.w(LOG_TAG, errorMessage + ". Ad session not started");
            abortAdSession();
            return;
        }

        adStartBundle = bundle;

        adSession.start();
    }

    private boolean createVerificationResources(Bundle bundle) {
        verificationResources = new ArrayList<>();
        // Entries come from the bundle's verifications JSON array, with an empty array when the
        // bundle or key is missing.
        String verifications = bundle != null ? bundle.getString("verifications","[]") : "[]";
        JSONArray verificationsArray = null;
        try {
            verificationsArray = new JSONArray(verifications);
        } catch (JSONException e) {
            AnvtLog.w(LOG_TAG, "Could not parse verification resources. Verify Verification metadata: " + verifications);
            e.printStackTrace();
            return false;
        }
        // One resource per entry, built from its omid JS URL. Entries that throw or give null are
        // skipped, so only an unparseable array fails the step. Example: three entries with a
        // malformed middle one give two resources.
        for (int i = 0; i < verificationsArray.length(); i++)
        {
            VerificationScriptResource resource;
            try {
                VastAdVerification verification = new VastAdVerification(verificationsArray.getJSONObject(i));
                URL url = verification.getURLForJSResource("omid");
                String vendorkey = verification.getVendor();
                String params = verification.getParams();

                // Without params the vendor key is not passed; with params, vendor, URL and params
                // go together.
                if(params==null || params.length() <=0){
                    resource = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url);
                }else{
                    resource = VerificationScriptResource.createVerificationScriptResourceWithParameters(vendorkey, url, params);
                }

                if(resource == null) continue;

            } catch (Exception e) {
                AnvtLog.w(LOG_TAG, "Could not create VerificationScriptResources. Verify Verification metadata: " + verifications);
                continue;
            }
            verificationResources.add(resource);
        }
        return true;
    }

    private boolean createSessionConfiguration(Owner contentAndAdsOwner ) {
        try {
            // Video creative, impression counted when rendering begins, and the same owner passed
            // for both owner arguments.
            adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.VIDEO,
                    ImpressionType.BEGIN_TO_RENDER,
                    contentAndAdsOwner,
                    contentAndAdsOwner,
                    false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean createSessionContext(String customRefData){
        try {
            // Needs the partner from activateOmid and the loaded script text; any exception
            // becomes false.
            adSessionContext = AdSessionContext.createNativeAdSessionContext(partner, omidJsService, verificationResources, customRefData,null);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private boolean createAdSession(){
        try {
            // Only IllegalArgumentException is turned into false here.
            adSession = AdSession.createAdSession(adSessionConfiguration,adSessionContext);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Also run for OM_PLAYER_VIEW_UPDATED, so the session follows a replaced player view; it
     * returns false with no session or no player UI, and during startAdSession that aborts the
     * start.
     */
    private boolean registerAdView() {
        if(adSession == null || playerUi == null) return  false;
        try{
            adSession.registerAdView(playerUi);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Registers the overlays in obstructionViewIds plus views supplied through JalvilixConfig, and
     * any exception fails the step.
     */
    private boolean addFriendlyObstructions(){
        try
        {
            for (int id : obstructionViewIds) {
                View view = playerUi.findViewById(id);
                if (view != null) {
                    adSession.addFriendlyObstruction(view, FriendlyObstructionPurpose.OTHER, null);
                }
            }
            ArrayList<View> views = JalvilixConfig.getInstance().ui.friendlyObstructionViews;
            if (views != null && !views.isEmpty()) {
                AnvtLog.d(LOG_TAG, "Found Friendly Views. Registering them with OpenMeasurement...");
                // The loop runs over a clone, so changes to the shared list during registration do
                // not disturb the iteration.
                for(View v : (ArrayList<View>) views.clone()) {
                    adSession.addFriendlyObstruction(v, FriendlyObstructionPurpose.OTHER, null);
                }
            }
            return true;
        }
        catch (Exception e){
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Runs before adSession.start in startAdSession, and failure to create either tracker aborts
     * the start.
     */
    private boolean createEventTrackers(){
        try {
            adEvents    = AdEvents.createAdEvents(adSession);
            mediaEvents = MediaEvents.createMediaEvents(adSession);
        } catch (IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Treats a discarded session, whether half-built or being replaced, as skipped.
     */
    private void abortAdSession() {
        closeAdSession(false);
    }


    /**
     * Finish the AdSession, reporting it as completed or skipped, and remove the reference to it.
     * The session resources are released as well. If there is no active AdSession at the time
     * this is called, only the resources are released.
     *
     */
    private void closeAdSession(boolean completed) {
        AnvtLog.i(LOG_TAG, "closeAdSession. Ad completed: " + completed);
        // Only an active AdSession instance is finished.
        if (adSession != null) {
            // Wrapped so that finish still runs when mediaEvents was never created or the report
            // throws.
            try {
                if(completed) mediaEvents.complete();
                else mediaEvents.skipped();
            } catch (Exception e){
                e.printStackTrace();
            }
            adSession.finish();
            // Removes the reference to the AdSession, then it is available for GC.
            adSession = null;
        }

        // Resources are released even when no session exists, so a failed start keeps nothing from
        // that attempt.
        if(verificationResources != null){
            verificationResources.clear();
            verificationResources = null;
        }

        if(adSessionConfiguration != null){
            adSessionConfiguration = null;
        }

        if(adEvents != null){
            adEvents = null;
        }

        if(mediaEvents != null ){
            mediaEvents = null;
        }
    }

    private void trackAdStart()
    {
        if (adSession == null)
            return;
        AnvtLog.i(LOG_TAG, "trackAdStart");
        try{
            // Reports non-skippable media with the first flag true and the position taken from the
            // start bundle, before the impression.
            VastProperties videoProperties = VastProperties.createVastPropertiesForNonSkippableMedia( true, getAdPosition());
            adEvents.loaded(videoProperties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        adEvents.impressionOccurred();

        try {
            // Example: a start bundle with duration 15.0 and a volume of 0.6 gives start(15.0,
            // 0.6).
            mediaEvents.start(getAdDuration(), getVolume());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sent only while a session exists; exceptions from the SDK are logged and dropped, as in the
     * midpoint and third-quartile methods below.
     */
    private void trackAdFirstQuartile() {
        if (adSession == null)
            return;
        AnvtLog.i(LOG_TAG, "trackAdFirstQuartile");
        try {
            mediaEvents.firstQuartile();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void trackAdMidpoint() {
        if (adSession == null)
            return;
        AnvtLog.i(LOG_TAG, "trackAdMidPoint");
        try {
            mediaEvents.midpoint();
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    private void trackAdThirdQuartile() {
        if (adSession == null)
            return;
        AnvtLog.i(LOG_TAG, "trackAdThirdQuartile");
        try {
            mediaEvents.thirdQuartile();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends currentVolume, so a mute reports 0 and an unmute reports the restored level.
     */
    private void trackVolumeChange(){
        if (adSession == null)
            return;
        AnvtLog.i(LOG_TAG, "trackVolumeChanged");
        try{
            mediaEvents.volumeChange(currentVolume);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trackUserResume(){
        if (adSession == null)
            return;
        AnvtLog.i(LOG_TAG, "trackUserResume");
        try {
            mediaEvents.resume();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void trackUserPause(){
        if (adSession == null)
            return;

        AnvtLog.i(LOG_TAG, "trackUserPause");
        try {
            mediaEvents.pause();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void trackBufferStart(){
        if (adSession == null)
            return;

        AnvtLog.i(LOG_TAG, "trackVideoBufferStart");
        try {
            mediaEvents.bufferStart();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void trackBufferEnd(){
        if (adSession == null)
            return;

        AnvtLog.i(LOG_TAG, "trackVideoBufferEnd");
        try {
            mediaEvents.bufferFinish();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only the reasons acceptinvitation and clickthrough map to interaction types, and any other
     * reason sends nothing; a null bundle throws inside the try and is caught.
     */
    private void trackUserInteraction(Bundle bundle) {
        if (adSession == null)
            return;

        AnvtLog.i(LOG_TAG, "trackAdUserInteraction");
        try {
            String reason = bundle.getString("reason");
            if(reason != null){
                if(reason.equals("acceptinvitation")) {
                    mediaEvents.adUserInteraction(InteractionType.INVITATION_ACCEPTED);
                } else if(reason.equals("clickthrough")) {
                    mediaEvents.adUserInteraction(InteractionType.CLICK);
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs on the handler thread from stop. Posted work is removed first, then the queue and the
     * ready flag are cleared under the monitor, so a concurrent trackEvent sees pendingTasks null
     * and returns.
     */
    private void destroy(){
        handler.removeCallbacksAndMessages(null);
        handler = null;
        synchronized (this){
            omidJsService = null;
            if(pendingTasks != null){
                pendingTasks.clear();
                pendingTasks = null;
            }
        }

        if(verificationResources != null){
            verificationResources.clear();
            verificationResources = null;
        }
        manager = null;
    }

    /**
     * Preroll when there is no start bundle or the type is missing or unknown; the type is matched
     * ignoring case, so MidRoll gives MIDROLL.
     */
    private Position getAdPosition(){
        Position adPosition = Position.PREROLL;
        if(adStartBundle == null) return adPosition;

        String type = adStartBundle.getString("type");
        if(type != null){
            if(type.equalsIgnoreCase("midroll")) adPosition = Position.MIDROLL;
            else if(type.equalsIgnoreCase("postroll")) adPosition = Position.POSTROLL;
        }
        return adPosition;
    }

    private float getAdDuration(){
        // Duration is read as a double and narrowed to float; 0 when the key or the bundle is
        // missing.
        return adStartBundle != null ? (float)adStartBundle.getDouble("duration", 0): 0;
    }

    private float getVolume(){
        return currentVolume;
    }
}
