// Stand-in for androidx.tvprovider's PreviewChannelHelper (not served): publishes and deletes the
// app's channel and programs through the platform's TV provider.
package androidx.tvprovider.media.tv;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.tv.TvContract;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

public final class PreviewChannelHelper {
    private final Context context;

    public PreviewChannelHelper(Context context) {
        this.context = context;
    }

    /**
     * Inserts the channel and stores its logo; returns the new channel id.
     * @throws IllegalStateException when the provider refuses the channel
     */
    public long publishChannel(PreviewChannel channel) {
        Uri uri = context.getContentResolver().insert(TvContract.Channels.CONTENT_URI, channel.toContentValues());
        if (uri == null || uri.equals(Uri.EMPTY)) {
            throw new IllegalStateException("Failed to insert the preview channel");
        }
        long channelId = ContentUris.parseId(uri);
        if (channel.logo != null) {
            // A logo that cannot be stored leaves the channel in place here; the library deletes
            // the channel and throws IOException.
            try (OutputStream out = context.getContentResolver()
                    .openOutputStream(TvContract.buildChannelLogoUri(channelId))) {
                if (out != null) {
                    channel.logo.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } catch (IOException | SecurityException e) {
                // The channel stands without its logo; the launcher shows the app name instead.
            }
        }
        return channelId;
    }

    /** Returns the new program id, or -1 when the provider refuses the row. */
    public long publishPreviewProgram(PreviewProgram program) {
        Uri uri = context.getContentResolver().insert(TvContract.PreviewPrograms.CONTENT_URI, program.toContentValues());
        return uri == null || uri.equals(Uri.EMPTY) ? -1L : ContentUris.parseId(uri);
    }

    public void deletePreviewProgram(long programId) {
        context.getContentResolver().delete(TvContract.buildPreviewProgramUri(programId), null, null);
    }

    public void deletePreviewChannel(long channelId) {
        context.getContentResolver().delete(TvContract.buildChannelUri(channelId), null, null);
    }
}
