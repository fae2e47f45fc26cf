/*
 * Manages offline video downloads on top of ExoPlayer's DownloadManager, with one static manager,
 * cache, database provider and HTTP factory that are created lazily and shared by every instance.
 * Each instance registers itself as the manager's listener, loads the persisted download index
 * into a map keyed by request id on a background executor, keeps that map current from
 * state-change callbacks, and turns those callbacks into SDK data events. downloadAsset loads the
 * asset on the executor and hands a DownloadHelper to a DownloadSession. The session prepares the
 * helper, fetches an offline Widevine license when the stream carries DRM data, selects tracks,
 * packs the MediaItem into the request data and sends the request to the download service.
 * createMediaItem reverses this, rebuilding a playable MediaItem with the stored keySetId, while
 * startService must run first so the service commands have a class to target.
 */
package com.jalvilix.androidsdk.integration.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Pair;

import com.jalvilix.androidsdk.api.PlaybackLoader;
import com.jalvilix.androidsdk.media.MediaItemFactory;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.integration.api.OfflineDownloadAPI;
import com.jalvilix.androidsdk.integration.models.OfflineVideo;
import com.jalvilix.androidsdk.integration.offline.OfflineLicenseTask;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.jalvilix.androidsdk.util.JalvilixNetwork;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Acts both as the OfflineDownloadAPI implementation and as the listener that mirrors
 * DownloadManager state into the in-memory map and the SDK event stream.
 */
public class BundleCodec extends OfflineDownloadAPI implements DownloadManager.Listener {

    /**
     * Log tag used by every log call here, including those inside DownloadSession.
     */
    private static final String TAG = "DownloadAPIImpl";
    /**
     * Subfolder of the download directory where SimpleCache stores the downloaded media.
     */
    private static final String DOWNLOADS_FOLDER = "downloads";

    /**
     * Static singletons are filled by the getters below and shared by all instances. Only one
     * SimpleCache may own a folder, so keeping one static cache lets several instances reuse it.
     */
    public static Cache cache;
    protected static DatabaseProvider databaseProvider;
    protected static File downloadDirectory;
    protected static DownloadManager downloadManager;

    /**
     * Two worker threads run loadExistingDownloads and the preparation step of downloadAsset, so
     * index reads and asset loading stay off the caller's thread.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    /**
     * Holds the application context weakly. If the reference is cleared, get() returns null and
     * that null is passed to the service and helper calls.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Latest Download snapshot per request id. It is filled by loadExistingDownloads, overwritten
     * on every onDownloadChanged, and read by decodePlaybackDuration and createMediaItem.
     */
    private final HashMap<String, Download> downloadsById;
    /**
     * Only the session from the most recent downloadAsset call is held here, and release()
     * releases that one.
     */
    private DownloadSession downloadSession;
    /**
     * Set by startService. Every DownloadService command here passes it, so startService has to be
     * called before pause, resume, delete or download requests.
     */
    private Class<? extends DownloadService> serviceClass;

    /**
     * Shared with the DownloadManager, the license helper and DownloadHelper. Methods that read
     * the field directly rely on getDownloadManager having created it first when the manager was
     * built in the constructor.
     */
    protected static HttpDataSource.Factory httpDataSourceFactory;

    public BundleCodec(Context context) {
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        downloadsById = new HashMap<>();

        // The first instance builds the static manager together with its database, cache and HTTP
        // factory; later instances reuse it.
        downloadManager = getDownloadManager(context);
        // The listener is registered before the index load starts, so changes arriving during the
        // load still update downloadsById.
        downloadManager.addListener(this);
        // The load runs asynchronously. Until it finishes, createMediaItem and
        // decodePlaybackDuration can return null for downloads that already exist.
        loadExistingDownloads();
    }

    /**
     * Builds the manager on first use. The database provider is shared with the cache, and six
     * threads run the actual segment downloads.
     */
    public static DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            downloadManager = new DownloadManager(context,
                    getDatabaseProvider(context),
                    getOrCreateCache(context),
                    getHttpDataSourceFactory(),
                    Executors.newFixedThreadPool(6));
        }
        return downloadManager;
    }

    /**
     * Starts the download service. If the service cannot be started in the background,
     * it is started in the foreground instead.
     * @param clazz The download service class to start.
     */
    @Override
    public void startService(final Class<? extends DownloadService> clazz) {
        serviceClass = clazz;
        // DownloadService.start throws IllegalStateException when the app may not start a
        // background service; the catch starts it as a foreground service instead.
        try {
            DownloadService.start(contextRef.get(), clazz);
        } catch (IllegalStateException e) {
            DownloadService.startForeground(contextRef.get(), clazz);
        }
    }

    /**
     * Release and clear any download sessions and listeners.
     */
    @Override
    public void release() {
        // Releasing the session releases its DownloadHelper and cancels any pending license task.
        if (downloadSession != null) {
            downloadSession.release();
            downloadSession = null;
        }
        // Only this listener is detached. The static manager keeps running for other instances and
        // the service.
        downloadManager.removeListener(this);
    }

    /**
     * Load any pre-existing downloads from download index.
     */
    private void loadExistingDownloads() {
        // Each row of the persisted index is stored under its request id. An IOException is only
        // logged, leaving whatever rows were read before it, and the Boolean result is never read.
        Callable<Boolean> addAllDownloadsToMap = () -> {
            try (DownloadCursor downloads = downloadManager.getDownloadIndex().getDownloads()) {
                while (downloads.moveToNext()) {
                    Download download = downloads.getDownload();
                    downloadsById.put(download.request.id, download);
                }
            } catch (IOException e) {
                AnvtLog.w(TAG, "Failed to query downloads" + e.getMessage());
            }
            return true;
        };
        FutureTask<Boolean> future = new FutureTask<>(addAllDownloadsToMap);
        executor.execute(future);
    }

    /**
     * Set up the max downloads that can handle in parallel.
     */
    @Override
    public void setMaxParallelsDownload(int maxParallelsDownload) {
        if (downloadManager != null) {
            downloadManager.setMaxParallelDownloads(maxParallelsDownload);
        }
    }

    /**
     * Get the max downloads that can handle in parallel.
     */
    @Override
    public int getMaxParallelsDownload() {
        // Returns -1 as a sentinel when no manager exists.
        return (downloadManager != null) ? downloadManager.getMaxParallelDownloads() : -1;
    }

    /**
     * Set up the download requirements.
     */
    @Override
    public void setRequirements(Requirements requirements) {
        if (downloadManager != null) {
            downloadManager.setRequirements(requirements);
        }
    }

    /**
     * Get the download requirements.
     */
    @Override
    public Requirements getRequirements() {
        // Returns null when no manager exists.
        return (downloadManager != null) ? downloadManager.getRequirements() : null;
    }

    /**
     * Check the state of the current downloading process.
     *
     * @param assetId Only downloading configured by assetId will be checked.
     * @return true. If the downloading process is running. Otherwise, false.
     */
    @Override
    public boolean isDownloading(String assetId) {
        // getCurrentDownloads lists only downloads the manager is still handling, so a finished
        // download yields false. With no current downloads the loop is skipped and false is
        // returned.
        List<Download> currentDownloads = downloadManager.getCurrentDownloads();
        if (currentDownloads != null && !currentDownloads.isEmpty()) {
            for (Download download : currentDownloads) {
                if (download.request.id.equals(assetId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /***
     * Get the time remaining before the license of a video expires.
     */
    @Override
    public Long decodePlaybackDuration(String assetId) {
        // Reads the in-memory map, not the index, and only downloads stored with a keySetId,
        // meaning DRM downloads, go further.
        Download download = downloadsById.get(assetId);
        if (download != null && download.request.keySetId != null) {
            try {
                byte[] keySetId = download.request.keySetId;
                // A Widevine helper is created per call. getLicenseDurationRemainingSec returns
                // remaining seconds as (license duration, playback duration), and this method
                // returns the second value. For example, (86400, 172800) gives 172800.
                OfflineLicenseHelper wvLicenseHelper = OfflineLicenseHelper.newWidevineInstance(
                        "", httpDataSourceFactory,
                        new DrmSessionEventListener.EventDispatcher());
                Pair<Long, Long> licenseDuration = wvLicenseHelper.getLicenseDurationRemainingSec(keySetId);
                AnvtLog.d(TAG, "AssetId: " + assetId + " " + licenseDuration.toString());
                return licenseDuration.second;
            } catch (Exception e) {
                AnvtLog.e(TAG, e.getMessage());
                return null;
            }
        }
        return null;
    }

    /**
     * Pause all downloading video processes.
     */
    @Override
    public void pauseAllDownloading() {
        // All service commands here are sent with foreground set to true.
        DownloadService.sendPauseDownloads(contextRef.get(), serviceClass, true);
    }

    /**
     * Resume all downloading video processes.
     */
    @Override
    public void resumeAllDownloading() {
        DownloadService.sendResumeDownloads(contextRef.get(), serviceClass, true);
    }

    /**
     * Delete a video asset from local storage.
     */
    @Override
    public void deleteAsset(String assetId) {
        // Removal is carried out by the service; the resulting onDownloadRemoved callback
        // publishes the removal event.
        DownloadService.sendRemoveDownload(contextRef.get(), serviceClass, assetId, /* foreground= */ true);
    }

    /**
     * Delete all video assets from local storage.
     */
    @Override
    public void deleteAllAssets() {
        DownloadService.sendRemoveAllDownloads(contextRef.get(), serviceClass, /* foreground= */ true);
    }

    /**
     * Start or restart downloading a video from an assetId.
     *
     * @param assetId The video asset Id to download.
     */
    @Override
    public void downloadAsset(String assetId) {
        // The bundle is built before any work so that each failure event carries the asset's
        // description.
        Bundle bundle = new Bundle();
        OfflineVideo offlineVideo = new OfflineVideo(assetId);
        bundle.putString("offlineVideo", offlineVideo.toString());
        // Without a config instance the method returns silently and publishes no event.
        if (JalvilixConfig.getInstance() == null) return;
        Callable<Boolean> prepareForDownload = () -> {
            try {
                // Loading the video can involve network work, which is why this runs on the
                // executor.
                Playable playable = PlaybackLoader.loadMcpVideo(assetId);
                if (playable == null) {
                    bundle.putString("reason", "Can't prepare video for download");
                    JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.OFFLINE_VIDEO_DOWNLOAD_FAILED, "Offline", bundle);
                    return false;
                }
                MediaItem item = MediaItemFactory.createMediaItem(playable);
                RenderersFactory renderersFactory = createRenderersFactory(contextRef.get());
                DownloadHelper downloadHelper = DownloadHelper.forMediaItem(contextRef.get(), item, renderersFactory, httpDataSourceFactory);
                // The DownloadSession constructor starts helper preparation immediately, so the
                // outcome arrives later in onPrepared or onPrepareError.
                downloadSession = new DownloadSession(downloadHelper, item);
            } catch (Exception e) {
                // Any exception from loading, building the item or creating the helper is reported
                // with the same reason as a null playable.
                bundle.putString("reason", "Can't prepare video for download");
                JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.OFFLINE_VIDEO_DOWNLOAD_FAILED, "Offline", bundle);
                return false;
            }
            return true;
        };
        FutureTask<Boolean> future = new FutureTask<>(prepareForDownload);
        executor.execute(future);
    }

    /**
     * Get downloaded offline video list.
     *
     * @return the offline video assets list.
     */
    @Override
    public List<OfflineVideo> offlineAssetList() {
        // Reads the persisted index on every call instead of the map, so it reflects stored
        // downloads even before loadExistingDownloads finishes.
        List<OfflineVideo> offlineVideos = new ArrayList<>();
        try {
            DownloadCursor downloadCursor = downloadManager.getDownloadIndex().getDownloads();
            // The moveToFirst/do-while pair visits each row once, and an empty index gives an
            // empty list. Any exception is printed and the rows collected so far are returned.
            if (downloadCursor.moveToFirst()) {
                do {
                    Download download = downloadCursor.getDownload();
                    offlineVideos.add(new OfflineVideo(download));
                } while (downloadCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return offlineVideos;
    }

    /*******************MediaItem helpers *********************/
    public static Bundle bundleFromBytes(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end of the data, so it must be rewound to 0 before
        // readBundle.
        parcel.setDataPosition(0);
        Bundle bundle = parcel.readBundle(BundleCodec.class.getClassLoader());
        // The parcel is returned to the pool after reading and must not be used again.
        parcel.recycle();
        return bundle;
    }

    /**
     * Rebuilds a playable MediaItem for a downloaded asset from the request stored in the map, or
     * returns null when the asset is unknown.
     */
    public MediaItem createMediaItem(String assetId) {
        try {
            Download download = downloadsById.get(assetId);
            if (download == null) {
                return null;
            }

            DownloadRequest downloadRequest = download.request;
            // The request data holds the MediaItem bundle written by buildDownloadRequest.
            // Decoding it recovers the metadata, including the license extras.
            byte[] bytes = download.request.data;
            Bundle bundle = bundleFromBytes(bytes);
            MediaItem mediaItem = MediaItem.CREATOR.fromBundle(bundle);
            MediaMetadata mediaMetadata = mediaItem.mediaMetadata;
            // The DRM configuration carries only the Widevine scheme and the stored keySetId, so
            // playback uses the saved offline license.
            MediaItem.DrmConfiguration drmConfiguration = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setKeySetId(downloadRequest.keySetId)
                    .setMultiSession(false)
                    .build();
            // Starts from the request's own MediaItem and overlays the request fields, the offline
            // DRM configuration and the decoded metadata.
            return download.request
                    .toMediaItem()
                    .buildUpon()
                    .setMediaId(downloadRequest.id)
                    .setUri(downloadRequest.uri)
                    .setCustomCacheKey(downloadRequest.customCacheKey)
                    .setMimeType(downloadRequest.mimeType)
                    .setStreamKeys(downloadRequest.streamKeys)
                    .setDrmConfiguration(drmConfiguration)
                    .setMediaMetadata(mediaMetadata)
                    .build();
        } catch (Exception e) {
            // Any decoding or building failure, for example null request data, is treated like a
            // missing download.
            return null;
        }
    }

    /**
     * Called when initialization finishes.
     *
     * @param downloadManager The reporting instance.
     */
    @Override
    public void onInitialized(DownloadManager downloadManager) {
        AnvtLog.d(TAG, "Is initialize: " + downloadManager.isInitialized());
    }

    @Override
    public void onDownloadsPausedChanged(DownloadManager downloadManager, boolean downloadsPaused) {
        // Published without a bundle, so listeners learn only that download state changed.
        JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.OFFLINE_VIDEO_DOWNLOAD_EVENT, "Offline", null);
    }

    /**
     * Called when the state of a {@link Download} changes.
     *
     * @param downloadManager The reporting instance.
     * @param download The state of the download.
     * @param finalException The exception the download ended with, or null if none.
     */
    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        // Every state change replaces the map entry, keeping keySetId and state current for the
        // lookup methods.
        downloadsById.put(download.request.id, download);
        // A non-null finalException marks a failed download, and its message, possibly null,
        // becomes the reason.
        if (finalException != null) {
            String reason = finalException.getMessage();
            Bundle bundle = new Bundle();
            OfflineVideo offlineVideo = new OfflineVideo(download);
            bundle.putString("offlineVideo", offlineVideo.toString());
            bundle.putString("reason", reason);
            JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.OFFLINE_VIDEO_DOWNLOAD_FAILED, "Offline", bundle);
        } else {
            JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.OFFLINE_VIDEO_DOWNLOAD_EVENT, "Offline", null);
        }
    }

    @Override
    public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        // The event carries the removed download's description.
        Bundle bundle = new Bundle();
        OfflineVideo offlineVideo = new OfflineVideo(download);
        bundle.putString("offlineVideo", offlineVideo.toString());
        JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.OFFLINE_VIDEO_DOWNLOAD_REMOVED, "Offline", bundle);
        AnvtLog.d(TAG, "Is Removed: " + offlineVideo.assetId);
    }

    @Override
    public void onIdle(DownloadManager downloadManager) {
        AnvtLog.d(TAG, "onIdle:");
    }

    @Override
    public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {
        AnvtLog.d(TAG, "onRequirementsStateChanged: " + requirements.getRequirements() );
    }

    @Override
    public void onWaitingForRequirementsChanged(DownloadManager downloadManager, boolean waitingForRequirements) {
        AnvtLog.d(TAG, "onWaitingForRequirementsChanged: " + waitingForRequirements);
    }

    /******************* Builders  *********************/
    public static RenderersFactory createRenderersFactory(Context context) {
        // Extension renderers are turned off, so DownloadHelper maps tracks using only the
        // built-in renderers.
        return new DefaultRenderersFactory(context.getApplicationContext())
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
    }

    /**
     * Prefers app-specific external storage and falls back to internal files when
     * getExternalFilesDir returns null. The result is cached after the first call, and
     * synchronization keeps concurrent first calls from racing.
     */
    private static synchronized File getDownloadDirectory(Context context) {
        if (downloadDirectory == null) {
            downloadDirectory = context.getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = context.getFilesDir();
            }
        }
        return downloadDirectory;
    }

    public static Cache getOrCreateCache(Context context) {
        if (cache == null) {
            File cacheDirectory = new File(getDownloadDirectory(context), DOWNLOADS_FOLDER);
            // NoOpCacheEvictor never evicts, so downloaded data stays until it is removed. The
            // cache shares the database provider with the manager.
            cache = new SimpleCache(cacheDirectory, new NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        return cache;
    }

    public static DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            // This one database backs both the download index and the cache index.
            databaseProvider = new StandaloneDatabaseProvider(context);
        }
        return databaseProvider;
    }

    public static HttpDataSource.Factory getHttpDataSourceFactory() {
        if (httpDataSourceFactory == null) {
            // Installs a process-wide default CookieHandler as a side effect, which applies to
            // every HttpURLConnection in the app, not only to downloads.
            CookieManager manager = new CookieManager();
            manager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
            CookieHandler.setDefault(manager);
            // Cross-protocol redirects are allowed, so redirects between http and https are
            // followed.
            httpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(JalvilixNetwork.userAgent)
                    .setAllowCrossProtocolRedirects(true);
        }
        return httpDataSourceFactory;
    }

    /**
     * Handles one download attempt. Preparation leads to onPrepared, then an optional license
     * fetch to onLicenseFetched, then startDownloadForHelper, selectTracks and
     * buildDownloadRequest, and finally the service request. Each failure along the way publishes
     * a failure event.
     */
    public final class DownloadSession implements DownloadHelper.Callback {

        private final DownloadHelper downloadHelper;
        private final MediaItem mediaItem;
        private OfflineLicenseTask offlineLicenseTask;
        /**
         * keySetId stays null for clear content, and copyWithKeySetId then attaches no key.
         */
        private byte[] keySetId;
        /**
         * (-1, -1) means no license is known, and buildDownloadRequest then writes -1 for both
         * extras.
         */
        private Pair<Long, Long> licenseDuration = new Pair<>(-1L, -1L);
        /**
         * Initializes a new download session from a {@link DownloadHelper}. Immediately starts the
         * preparing process.
         *
         * @param downloadHelper the download helper for the content to download.
         * @param mediaItem The MediaItem of the content.
         */
        public DownloadSession(DownloadHelper downloadHelper, MediaItem mediaItem) {
            this.downloadHelper = downloadHelper;
            this.mediaItem = mediaItem;
            downloadHelper.prepare(this);
        }

        public void release() {
            if (downloadHelper != null) {
                downloadHelper.release();
            }
            if (offlineLicenseTask != null) {
                // cancel(false) does not interrupt a task that is already running; it only stops a
                // pending one.
                offlineLicenseTask.cancel(false);
            }
        }

        @Override
        public void onPrepared(DownloadHelper helper) {
            // A DRM format is looked for only when the item has a local configuration, which holds
            // the DRM settings passed to the license task.
            Format format = findDrmFormat(helper);
            if (format != null && mediaItem.localConfiguration != null) {
                Bundle bundle = new Bundle();
                OfflineVideo offlineVideo = new OfflineVideo(mediaItem.mediaId, Download.STATE_FAILED);
                bundle.putString("offlineVideo", offlineVideo.toString());
                // The license can only be requested when the manifest holds scheme data. Otherwise
                // a failure is published and nothing is downloaded.
                if (!hasDrmData(format.drmInitData)) {
                    String reason = "Downloading content where DRM scheme data is not located in the manifest is not supported";
                    bundle.putString("reason", reason);
                    JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.OFFLINE_VIDEO_DOWNLOAD_FAILED, "Offline", bundle);
                    AnvtLog.e(TAG, reason);
                    return;
                }
                // The task receives this session and the helper so it can call onLicenseFetched or
                // onLicenseError once it finishes.
                offlineLicenseTask = new OfflineLicenseTask(format, mediaItem.localConfiguration.drmConfiguration, httpDataSourceFactory, this, helper);
                AsyncTaskInstrumentation.execute(offlineLicenseTask);
            } else {
                // Content without DRM goes straight to track selection.
                startDownloadForHelper(helper);
            }
        }

        @Override
        public void onPrepareError(DownloadHelper helper, IOException e) {
            // Live streams are reported with their own reason. Any other preparation error uses a
            // generic reason.
            boolean isLiveContent = e instanceof DownloadHelper.LiveContentUnsupportedException;
            String reason = isLiveContent ? "Downloading live content unsupported" : "Failed to start download";
            Bundle bundle = new Bundle();
            OfflineVideo offlineVideo = new OfflineVideo(mediaItem.mediaId, Download.STATE_FAILED);
            bundle.putString("offlineVideo", offlineVideo.toString());
            bundle.putString("reason", reason);
            JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.OFFLINE_VIDEO_DOWNLOAD_FAILED, "Offline", bundle);
            AnvtLog.e(TAG, reason + "\n" + e.getMessage());
        }

        /**
         * Scans every period, renderer, track group and format, and returns the first format with
         * DRM init data. It returns null when none has any, meaning the content is clear.
         */
        private Format findDrmFormat(DownloadHelper helper) {
            for (int periodIndex = 0; periodIndex < helper.getPeriodCount(); periodIndex++) {
                MappingTrackSelector.MappedTrackInfo trackInfo = helper.getMappedTrackInfo(periodIndex);
                for (int rendererIndex = 0; rendererIndex < trackInfo.getRendererCount(); rendererIndex++) {
                    TrackGroupArray trackGroups = trackInfo.getTrackGroups(rendererIndex);
                    for (int trackIndex = 0; trackIndex < trackGroups.length; trackIndex++) {
                        TrackGroup trackGroup = trackGroups.get(trackIndex);
                        for (int formatIndex = 0; formatIndex < trackGroup.length; formatIndex++) {
                            Format format = trackGroup.getFormat(formatIndex);
                            if (format.drmInitData != null) {
                                return format;
                            }
                        }
                    }
                }
            }
            return null;
        }

        private void startDownloadForHelper(DownloadHelper helper) {
            // With no periods there are no tracks to select, so the whole stream is requested as
            // is. The helper is released only after the request has been built from it.
            if (helper.getPeriodCount() == 0) {
                AnvtLog.d(TAG, "No periods found. Downloading entire stream.");
                startDownloadWithoutHelper();
                downloadHelper.release();
                return;
            }
            Bundle bundle = new Bundle();
            OfflineVideo offlineVideo = new OfflineVideo(mediaItem.mediaId);
            bundle.putString("offlineVideo", offlineVideo.toString());
            selectTracks();
        }

        public void selectTracks() {
            // Renderer types and groups are taken from period 0's mapping and applied to every
            // period.
            MappingTrackSelector.MappedTrackInfo trackInfo = downloadHelper.getMappedTrackInfo(0);
            for (int periodIndex = 0; periodIndex < downloadHelper.getPeriodCount(); periodIndex++) {
                // Each period gets fresh parameters that force the highest supported bitrate, so
                // the top-quality video and audio tracks are chosen.
                TrackSelectionParameters.Builder builder = new TrackSelectionParameters.Builder(contextRef.get())
                        .setForceHighestSupportedBitrate(true);
                for (int rendererIndex = 0; rendererIndex < trackInfo.getRendererCount(); rendererIndex++) {
                    // For text renderers the override lists every track in a group. For example, a
                    // group of three subtitle tracks gives indices [0, 1, 2].
                    if (trackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT) {
                        TrackGroupArray trackGroups = trackInfo.getTrackGroups(rendererIndex);
                        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                            TrackGroup trackGroup = trackGroups.get(groupIndex);
                            List<Integer> trackIndices = new ArrayList<>();
                            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                                trackIndices.add(trackIndex);
                            }
                            builder.setOverrideForType(new TrackSelectionOverride(trackGroup, trackIndices));
                        }
                    }
                }
                // Replaces the helper's default selection for this period with the parameters just
                // built.
                downloadHelper.replaceTrackSelections(periodIndex, builder.build());
            }
            DownloadRequest downloadRequest = buildDownloadRequest();
            Bundle bundle = new Bundle();
            OfflineVideo offlineVideo = new OfflineVideo(mediaItem.mediaId);
            bundle.putString("offlineVideo", offlineVideo.toString());
            // The request is built only after selections are replaced, so it includes the chosen
            // stream keys.
            sendDownloadRequest(downloadRequest);
        }

        /**
         * Returns true only if at least one scheme entry carries data. Null init data, or data
         * with zero schemes, returns false.
         */
        private boolean hasDrmData(DrmInitData drmInitData) {
            if (drmInitData == null) {
                return false;
            }
            for (int schemeIndex = 0; schemeIndex < drmInitData.schemeDataCount; schemeIndex++) {
                if (drmInitData.get(schemeIndex).hasData()) {
                    return true;
                }
            }
            return false;
        }

        private void startDownloadWithoutHelper() {
            DownloadRequest downloadRequest = buildDownloadRequest();
            sendDownloadRequest(downloadRequest);
        }

        /**
         * The key and durations are stored before startDownloadForHelper, so buildDownloadRequest
         * includes them.
         */
        public void onLicenseFetched(DownloadHelper helper, byte[] keySetId, Pair<Long, Long> licenseDuration) {
            this.keySetId = keySetId;
            this.licenseDuration = licenseDuration;
            startDownloadForHelper(helper);
        }

        /**
         * A license failure publishes a failure event and starts no download.
         */
        public void onLicenseError(DrmSession.DrmSessionException e) {
            AnvtLog.e(TAG, "Failed to fetch offline DRM license\n" + e.getMessage());
            Bundle bundle = new Bundle();
            OfflineVideo offlineVideo = new OfflineVideo(mediaItem.mediaId, Download.STATE_FAILED);
            bundle.putString("offlineVideo", offlineVideo.toString());
            bundle.putString("reason", "Failed to fetch offline DRM license");
            JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.OFFLINE_VIDEO_DOWNLOAD_FAILED, "Offline", bundle);
        }

        private void sendDownloadRequest(DownloadRequest downloadRequest) {
            // Relies on serviceClass having been set by startService.
            DownloadService.sendAddDownload(contextRef.get(), serviceClass, downloadRequest, /* foreground= */ true);
        }

        private DownloadRequest buildDownloadRequest() {
            // The existing extras are reused and written into when present; otherwise a new Bundle
            // is used.
            Bundle extras = mediaItem.mediaMetadata.extras != null ? mediaItem.mediaMetadata.extras : new Bundle();
            // The expiry is the current time plus the license seconds in milliseconds. For
            // example, 3600 s at a current time of 1,000,000 ms gives 4,600,000. A negative
            // duration, such as the default, stores -1.
            extras.putLong("licenseExpirationDateMS",
                    licenseDuration.first >= 0 ? System.currentTimeMillis() + (licenseDuration.first * 1000) : -1);
            // Stores the playback duration in seconds as returned by the license, or -1 by
            // default.
            extras.putLong("totalPlaybackDuration", licenseDuration.second);
            MediaMetadata mediaMetadata = mediaItem.mediaMetadata.buildUpon().setExtras(extras).build();
            MediaItem localMediaItem = mediaItem.buildUpon().setMediaMetadata(mediaMetadata).build();
            Bundle bundle = localMediaItem.toBundle();
            // The request id is the item's mediaId, and isDownloading, deleteAsset and the map all
            // look downloads up by this id. The marshalled item becomes the request data that
            // createMediaItem decodes.
            return downloadHelper
                    .getDownloadRequest(localMediaItem.mediaId, marshallBundle(bundle))
                    .copyWithKeySetId(keySetId);
        }

        /**
         * Serializes the bundle into a Parcel byte array, the format bundleFromBytes reads back.
         */
        private byte[] marshallBundle(Bundle bundle) {
            Parcel parcel = Parcel.obtain();
            parcel.writeBundle(bundle);
            byte[] bytes = parcel.marshall();
            parcel.recycle();
            return bytes;
        }
    }

}
