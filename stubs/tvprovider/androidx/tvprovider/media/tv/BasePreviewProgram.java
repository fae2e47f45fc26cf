// Stand-in for androidx.tvprovider's BasePreviewProgram (not served): the program columns shared
// by preview-channel programs and Watch Next programs.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.media.tv.TvContentRating;
import android.media.tv.TvContract;
import android.net.Uri;

public abstract class BasePreviewProgram extends ProviderValues {

    BasePreviewProgram(ContentValues values) {
        super(values);
    }

    /** Columns both program tables have, for reading rows back. */
    static final String[] PROGRAM_COLUMNS = {
            TvContract.PreviewPrograms._ID,
            TvContract.PreviewPrograms.COLUMN_TITLE,
            TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION,
            TvContract.PreviewPrograms.COLUMN_CONTENT_ID,
            TvContract.PreviewPrograms.COLUMN_TYPE,
            TvContract.PreviewPrograms.COLUMN_AUTHOR,
            TvContract.PreviewPrograms.COLUMN_RELEASE_DATE,
            TvContract.PreviewPrograms.COLUMN_EPISODE_DISPLAY_NUMBER,
            TvContract.PreviewPrograms.COLUMN_SEASON_DISPLAY_NUMBER,
            TvContract.PreviewPrograms.COLUMN_DURATION_MILLIS,
            TvContract.PreviewPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS,
            TvContract.PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO,
            TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI,
            TvContract.PreviewPrograms.COLUMN_CONTENT_RATING,
            TvContract.PreviewPrograms.COLUMN_INTENT_URI,
            TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID,
            TvContract.PreviewPrograms.COLUMN_BROWSABLE,
    };

    public String getContentId() {
        return values.getAsString(TvContract.PreviewPrograms.COLUMN_CONTENT_ID);
    }

    /** Rows the user removed from the home screen come back not browsable. */
    public boolean isBrowsable() {
        Integer browsable = values.getAsInteger(TvContract.PreviewPrograms.COLUMN_BROWSABLE);
        return browsable == null || browsable == 1;
    }

    /** Fluent setters; T is the concrete builder, so chains keep its own setters. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        final ContentValues values;

        Builder() {
            values = new ContentValues();
        }

        Builder(BasePreviewProgram other) {
            values = new ContentValues(other.values);
        }

        T put(String column, Object value) {
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof Integer) {
                values.put(column, (Integer) value);
            } else if (value instanceof Long) {
                values.put(column, (Long) value);
            } else {
                values.put(column, value.toString());
            }
            return (T) this;
        }

        public T setTitle(String title) {
            return put(TvContract.PreviewPrograms.COLUMN_TITLE, title);
        }

        public T setDescription(String description) {
            return put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description);
        }

        public T setContentId(String contentId) {
            return put(TvContract.PreviewPrograms.COLUMN_CONTENT_ID, contentId);
        }

        public T setType(int type) {
            return put(TvContract.PreviewPrograms.COLUMN_TYPE, type);
        }

        public T setAuthor(String author) {
            return put(TvContract.PreviewPrograms.COLUMN_AUTHOR, author);
        }

        public T setReleaseDate(String releaseDate) {
            return put(TvContract.PreviewPrograms.COLUMN_RELEASE_DATE, releaseDate);
        }

        public T setEpisodeNumber(int episodeNumber) {
            return put(TvContract.PreviewPrograms.COLUMN_EPISODE_DISPLAY_NUMBER, String.valueOf(episodeNumber));
        }

        public T setSeasonNumber(int seasonNumber) {
            return put(TvContract.PreviewPrograms.COLUMN_SEASON_DISPLAY_NUMBER, String.valueOf(seasonNumber));
        }

        public T setDurationMillis(int durationMillis) {
            return put(TvContract.PreviewPrograms.COLUMN_DURATION_MILLIS, durationMillis);
        }

        public T setLastPlaybackPositionMillis(int positionMillis) {
            return put(TvContract.PreviewPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS, positionMillis);
        }

        public T setPosterArtAspectRatio(int ratio) {
            return put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, ratio);
        }

        public T setPosterArtUri(Uri posterArtUri) {
            return put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, posterArtUri);
        }

        public T setIntentUri(Uri intentUri) {
            return put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, intentUri);
        }

        public T setInternalProviderId(String internalProviderId) {
            return put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, internalProviderId);
        }

        /** Stored as the provider keeps ratings: flattened, comma separated. */
        public T setContentRatings(TvContentRating[] ratings) {
            // A null array throws here and an empty one stores an empty string; the library's
            // builder stores null for both.
            StringBuilder flat = new StringBuilder();
            for (TvContentRating rating : ratings) {
                if (flat.length() > 0) flat.append(',');
                flat.append(rating.flattenToString());
            }
            return put(TvContract.PreviewPrograms.COLUMN_CONTENT_RATING, flat.toString());
        }
    }
}
