// Stand-in for androidx.tvprovider's PreviewProgram (not served): a program of the app's preview
// channel on the home screen.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.tv.TvContract;

import java.util.Arrays;

public final class PreviewProgram extends BasePreviewProgram {

    public static final String[] PROJECTION = withChannel();

    private PreviewProgram(ContentValues values) {
        super(values);
    }

    private static String[] withChannel() {
        String[] columns = Arrays.copyOf(PROGRAM_COLUMNS, PROGRAM_COLUMNS.length + 1);
        columns[PROGRAM_COLUMNS.length] = TvContract.PreviewPrograms.COLUMN_CHANNEL_ID;
        return columns;
    }

    /** The row the cursor is on. */
    public static PreviewProgram fromCursor(Cursor cursor) {
        return new PreviewProgram(readRow(cursor));
    }

    public long getChannelId() {
        Long id = values.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID);
        return id == null ? -1L : id;
    }

    public boolean hasAnyUpdatedValues(PreviewProgram update) {
        return hasAnyUpdatedValuesOf(update);
    }

    public static final class Builder extends BasePreviewProgram.Builder<Builder> {
        public Builder() {
        }

        public Builder(PreviewProgram other) {
            super(other);
        }

        public Builder setChannelId(long channelId) {
            return put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
        }

        public PreviewProgram build() {
            return new PreviewProgram(values);
        }
    }
}
