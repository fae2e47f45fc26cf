// Stand-in for androidx.tvprovider's WatchNextProgram (not served): a row of the home screen's
// Watch Next list.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.tv.TvContract;

import java.util.Arrays;

public final class WatchNextProgram extends BasePreviewProgram {

    public static final int WATCH_NEXT_TYPE_CONTINUE = TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE;
    public static final int WATCH_NEXT_TYPE_NEXT = TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_NEXT;
    public static final int WATCH_NEXT_TYPE_WATCHLIST = TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_WATCHLIST;

    public static final String[] PROJECTION = withWatchNextColumns();

    private WatchNextProgram(ContentValues values) {
        super(values);
    }

    private static String[] withWatchNextColumns() {
        String[] columns = Arrays.copyOf(PROGRAM_COLUMNS, PROGRAM_COLUMNS.length + 2);
        columns[PROGRAM_COLUMNS.length] = TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE;
        columns[PROGRAM_COLUMNS.length + 1] = TvContract.WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS;
        return columns;
    }

    /** The row the cursor is on. */
    public static WatchNextProgram fromCursor(Cursor cursor) {
        return new WatchNextProgram(readRow(cursor));
    }

    public static final class Builder extends BasePreviewProgram.Builder<Builder> {
        public Builder() {
        }

        public Builder(WatchNextProgram other) {
            super(other);
        }

        public Builder setWatchNextType(int watchNextType) {
            return put(TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE, watchNextType);
        }

        public Builder setLastEngagementTimeUtcMillis(long timeMillis) {
            return put(TvContract.WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS, timeMillis);
        }

        public WatchNextProgram build() {
            return new WatchNextProgram(values);
        }
    }
}
