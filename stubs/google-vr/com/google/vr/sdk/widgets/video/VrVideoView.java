// Stand-in for the Google VR SDK video widget (com.google.vr:sdk-videowidget), which no served package provides.
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * A view standing where the 360-degree video would render. It renders nothing; it keeps the
 * loaded video, the play state, the playhead (advancing with the clock while playing) and the
 * volume, and reports a successful load to its listener.
 */
public class VrVideoView extends FrameLayout {

    /** Options for loading a video. */
    public static class Options {
        public static final int FORMAT_HLS = 2;
        public int inputFormat;
    }

    private VrVideoEventListener listener = new VrVideoEventListener();
    private Uri uri;
    private boolean playing;
    private boolean rendering = true;
    private long positionMs;
    private long playStartedAt;
    private float volume = 1f;
    private boolean infoButtonEnabled = true;

    public VrVideoView(Context context) {
        super(context);
    }

    public void setInfoButtonEnabled(boolean enabled) {
        infoButtonEnabled = enabled;
    }

    public void setEventListener(VrVideoEventListener listener) {
        this.listener = listener != null ? listener : new VrVideoEventListener();
    }

    public void loadVideo(Uri uri, Options options) throws IOException {
        if (uri == null) throw new IOException("No video URI");
        this.uri = uri;
        positionMs = 0;
        playing = false;
        // Only onLoadSuccess is ever called here; the SDK also reports onNewFrame for each frame
        // and onCompletion at the end.
        post(() -> listener.onLoadSuccess());
    }

    public void playVideo() {
        if (uri == null || playing) return;
        playStartedAt = SystemClock.elapsedRealtime();
        playing = true;
    }

    public void pauseVideo() {
        if (!playing) return;
        positionMs = getCurrentPosition();
        playing = false;
    }

    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
        playStartedAt = SystemClock.elapsedRealtime();
    }

    public long getCurrentPosition() {
        return playing ? positionMs + SystemClock.elapsedRealtime() - playStartedAt : positionMs;
    }

    /** The length is not known without a decoder, so this answers -1 as for a live stream. */
    public long getDuration() {
        return -1;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void pauseRendering() {
        rendering = false;
    }

    public void resumeRendering() {
        rendering = true;
    }
}
