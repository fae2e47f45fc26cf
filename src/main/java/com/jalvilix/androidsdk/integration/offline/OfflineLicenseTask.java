package com.jalvilix.androidsdk.integration.offline;

import android.os.AsyncTask;
import android.util.Pair;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.jalvilix.androidsdk.integration.impl.BundleCodec;

/**
 * Fetches the offline Widevine license of a download in the background, then tells the download
 * session the key set id and how long the license lasts, or why it failed.
 */
public class OfflineLicenseTask extends AsyncTask<Void, Void, Void> {

    private final Format format;
    private final MediaItem.DrmConfiguration drmConfiguration;
    private final HttpDataSource.Factory httpDataSourceFactory;
    private final BundleCodec.DownloadSession session;
    private final DownloadHelper downloadHelper;

    private byte[] keySetId;
    private Pair<Long, Long> licenseDuration;
    private DrmSession.DrmSessionException error;

    public OfflineLicenseTask(Format format, MediaItem.DrmConfiguration drmConfiguration,
                              HttpDataSource.Factory httpDataSourceFactory,
                              BundleCodec.DownloadSession session, DownloadHelper downloadHelper) {
        this.format = format;
        this.drmConfiguration = drmConfiguration;
        this.httpDataSourceFactory = httpDataSourceFactory;
        this.session = session;
        this.downloadHelper = downloadHelper;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The helper holds a DRM session of its own, so it is built per task and released in the
        // finally block below, whether or not the download succeeds.
        final OfflineLicenseHelper helper = OfflineLicenseHelper.newWidevineInstance(
                String.valueOf(drmConfiguration.licenseUri),
                drmConfiguration.forceDefaultLicenseUri,
                httpDataSourceFactory,
                drmConfiguration.licenseRequestHeaders,
                new DrmSessionEventListener.EventDispatcher());
        try {
            keySetId = helper.downloadLicense(format);
            // The remaining duration is asked for only after the license download returned a key
            // set id. On failure, keySetId and licenseDuration stay null and only error is set.
            licenseDuration = helper.getLicenseDurationRemainingSec(keySetId);
        } catch (DrmSession.DrmSessionException e) {
            error = e;
        } finally {
            helper.release();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // This runs on the main thread after doInBackground. AsyncTask makes the fields written
        // there visible here, so they need no volatile. Exactly one of the two session callbacks
        // is made.
        if (error != null) {
            session.onLicenseError(error);
        } else {
            session.onLicenseFetched(downloadHelper, keySetId, licenseDuration);
        }
    }
}
