/*
 * Extends the ExoPlayer DASH manifest with two extra strings, a CDN name and a session ID, which
 * AktaDashManifestParser fills in. Every other constructor argument goes unchanged to
 * DashManifest.
 */
package com.jalvilix.androidsdk.util.dash;

import android.net.Uri;

import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.ProgramInformation;
import com.google.android.exoplayer2.source.dash.manifest.ServiceDescriptionElement;
import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement;

import java.util.List;

/**
 * Custom manifest for DASH which supports CDN provider and DCS session ID
 */
public class AktaDashManifest extends DashManifest {

    /**
     * Never null: the constructor stores "" when no CDN name was supplied.
     */
    public final String cdn;
    /**
     * Never null: holds "" when no session ID was supplied.
     */
    public final String dcsSessionId;

    /**
     * @see DashManifest
     */
    public AktaDashManifest(long availabilityStartTimeMs, long durationMs, long minBufferTimeMs,
                            boolean dynamic, long minUpdateTimeMs, long timeShiftBufferDepthMs, long suggestedPresentationDelayMs, long publishTimeMs,
                            ProgramInformation programInformation, UtcTimingElement utcTiming, ServiceDescriptionElement serviceDescription,
                            Uri location, List<Period> periods,
                            String cdn, String  sessionId) {

        // The base manifest keeps all standard MPD values and the period list.
        super(availabilityStartTimeMs, durationMs, minBufferTimeMs, dynamic, minUpdateTimeMs, timeShiftBufferDepthMs, suggestedPresentationDelayMs,
                publishTimeMs, programInformation, utcTiming, serviceDescription, location, periods);
        // Null inputs are turned into "" here, so readers of cdn and dcsSessionId need no null
        // checks.
        this.cdn = cdn == null ? "" : cdn;
        this.dcsSessionId = sessionId != null ? sessionId : "";
    }
}
