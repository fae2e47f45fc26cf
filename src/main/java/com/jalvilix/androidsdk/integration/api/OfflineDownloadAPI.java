package com.jalvilix.androidsdk.integration.api;

import android.content.Context;

import com.jalvilix.androidsdk.integration.impl.BundleCodec;
import com.jalvilix.androidsdk.integration.models.OfflineVideo;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Requirements;

import java.util.List;

/**
 * Interface for offline download connectivity with the AMP SDK
 */
public abstract class OfflineDownloadAPI {
    /**
     * Requests that an asset be downloaded.
     * @param mediaUrl Media URL to be downloaded.
     */
    public abstract void downloadAsset(String mediaUrl);

    /**
     * Requests that an offline asset be deleted.
     * @param mediaUrl Media URL to be deleted.
     */
    public abstract void deleteAsset(String mediaUrl);

    /**
     * Requests that all offline assets be deleted.
     */
    public abstract void deleteAllAssets();

    /**
     * Returns a List<OfflineVideo> of all assets that are offline or currently downloading.
     */
    public abstract List<OfflineVideo> offlineAssetList();

    /**
     * Release the DownloadManager.
     */
    public abstract void release();

    /**
     * resume all downloading.
     */
    public abstract void resumeAllDownloading();

    /**
     * pause all downloading.
     */
    public abstract void pauseAllDownloading();

    /**
     * query if a url is currently downloading. Return true if it is.
     */
    public abstract boolean isDownloading(String mediaUrl);

    /**
     * query decode the playbacktime from the content at the mediaUrl link.
     * @param mediaUrl the url of the media content to extract duration time.
     * @return a Long containing the duration of the content.
     */
    public abstract Long decodePlaybackDuration(String mediaUrl);

    /** get the maximum number of parralel downloads */
    public abstract int getMaxParallelsDownload();

    /** get the Requirements used by the download manager */
    public abstract Requirements getRequirements();

    /** get access to the DownloadManager */
    public static DownloadManager getDownloadManager(Context context) {
        // Delegates to BundleCodec, so callers can reach the DownloadManager through the API class
        // without holding an OfflineDownloadAPI instance.
        return BundleCodec.getDownloadManager(context);
    }

    /** set the maximum number of parallel downloads */
    public abstract void setMaxParallelsDownload(int maxParallelsDownload);

    /** set the Requirements used by the download manager */
    public abstract void setRequirements(Requirements requirements);

    /**
     * Takes the DownloadService subclass to start, letting the app supply its own service class
     * rather than a fixed one.
     */
    public abstract void startService(Class<? extends DownloadService> clazz);
}
