// Stand-in for androidx.tvprovider's PreviewChannel (not served): the app's channel row on the
// home screen, with its logo kept for publishing.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.tv.TvContract;
import android.net.Uri;

public final class PreviewChannel extends ProviderValues {

    final Bitmap logo;

    private PreviewChannel(ContentValues values, Bitmap logo) {
        super(values);
        this.logo = logo;
    }

    public static final class Columns {
        public static final String[] PROJECTION = {
                TvContract.Channels._ID,
                TvContract.Channels.COLUMN_TYPE,
                TvContract.Channels.COLUMN_DISPLAY_NAME,
                TvContract.Channels.COLUMN_DESCRIPTION,
                TvContract.Channels.COLUMN_APP_LINK_INTENT_URI,
                TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID,
                TvContract.Channels.COLUMN_BROWSABLE,
        };

        private Columns() {
        }
    }

    /** The row the cursor is on. */
    public static PreviewChannel fromCursor(Cursor cursor) {
        return new PreviewChannel(readRow(cursor), null);
    }

    public String getInternalProviderId() {
        return values.getAsString(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID);
    }

    public boolean isBrowsable() {
        Integer browsable = values.getAsInteger(TvContract.Channels.COLUMN_BROWSABLE);
        return browsable != null && browsable == 1;
    }

    public boolean hasAnyUpdatedValues(PreviewChannel update) {
        return hasAnyUpdatedValuesOf(update);
    }

    public static final class Builder {
        private final ContentValues values;
        private Bitmap logo;

        public Builder() {
            values = new ContentValues();
            values.put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW);
        }

        public Builder(PreviewChannel other) {
            values = new ContentValues(other.values);
            logo = other.logo;
        }

        public Builder setInternalProviderId(String internalProviderId) {
            values.put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID, internalProviderId);
            return this;
        }

        public Builder setAppLinkIntentUri(Uri appLinkIntentUri) {
            // A null URI throws here; the library's builder stores null for this column instead.
            values.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, appLinkIntentUri.toString());
            return this;
        }

        public Builder setDisplayName(String displayName) {
            values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, displayName);
            return this;
        }

        public Builder setDescription(String description) {
            values.put(TvContract.Channels.COLUMN_DESCRIPTION, description);
            return this;
        }

        public Builder setLogo(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        public PreviewChannel build() {
            return new PreviewChannel(values, logo);
        }
    }
}
