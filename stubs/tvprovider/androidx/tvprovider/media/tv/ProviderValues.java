// Stand-in support for androidx.tvprovider (not served): the column values that channels and
// programs carry, as written to and read from the platform's TV provider.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import java.util.Objects;

/** Column values of one provider row; rows read back keep every column the cursor held. */
abstract class ProviderValues {
    final ContentValues values;

    ProviderValues(ContentValues values) {
        this.values = new ContentValues(values);
    }

    public long getId() {
        Long id = values.getAsLong(BaseColumns._ID);
        return id == null ? -1L : id;
    }

    /** The values to insert or update with: no row id, and no browsable flag (the system owns it). */
    public ContentValues toContentValues() {
        ContentValues copy = new ContentValues(values);
        copy.remove(BaseColumns._ID);
        copy.remove("browsable");
        return copy;
    }

    /** Whether [update] sets any column to something other than this row holds. */
    boolean hasAnyUpdatedValuesOf(ProviderValues update) {
        for (String key : update.values.keySet()) {
            if (!Objects.equals(values.get(key), update.values.get(key))) {
                return true;
            }
        }
        return false;
    }

    static ContentValues readRow(Cursor cursor) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            String name = cursor.getColumnName(i);
            switch (cursor.getType(i)) {
                case Cursor.FIELD_TYPE_INTEGER:
                    row.put(name, cursor.getLong(i));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    row.put(name, cursor.getDouble(i));
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    row.put(name, cursor.getBlob(i));
                    break;
                case Cursor.FIELD_TYPE_NULL:
                    row.putNull(name);
                    break;
                default:
                    row.put(name, cursor.getString(i));
            }
        }
        return row;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + values;
    }
}
