/*
 * Maps an embedded episode record onto one row of the "VideoTypeEpisodeRealmEntity" table. A proxy
 * subclass reads and writes seven fields straight through that row, using column keys resolved
 * once into a ColumnInfo. Static helpers move data across the database boundary: they copy plain
 * instances in (copy, insert, insertOrUpdate, update, updateEmbeddedObject), build them from JSON,
 * and copy managed ones back out as plain objects. The nested playbackData child is handed to its
 * own proxy class at each step. A per-thread object context, filled by newProxyInstance and read
 * by realm$injectObjectContext, carries the row binding into each new proxy, and caller-supplied
 * caches stop one source object being written under two parents.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.selrano.descarga.data.local.entities.video.PlaybackDataRealmEntity;
import com.selrano.descarga.data.local.entities.video.VideoTypeEpisodeRealmEntity;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxy
    extends VideoTypeEpisodeRealmEntity
    implements RealmObjectProxy, com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface {

    /**
     * Holds one column key per persisted field, each resolved by name from the live schema. Every
     * accessor and write helper addresses the row through these keys, so they must come from the
     * schema the Realm was opened with.
     */
    static final class VideoTypeEpisodeRealmEntityColumnInfo extends ColumnInfo {
        long seriesIdColKey;
        long seriesTitleColKey;
        long episodeTypeColKey;
        long episodeNumberColKey;
        long seasonIdColKey;
        long playbackDataColKey;
        long shortCodeColKey;

        /**
         * super(7) reserves room for seven columns. This matches the seven addColumnDetails calls
         * below and the property count given to the schema builder, so adding a field means
         * changing all three.
         */
        VideoTypeEpisodeRealmEntityColumnInfo(OsSchemaInfo osSchemaInfo) {
            super(7);
            // The lookup uses the same internal class name as ClassNameHelper.INTERNAL_CLASS_NAME
            // and getSimpleClassName. The three strings must stay identical or the lookup finds no
            // table.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("VideoTypeEpisodeRealmEntity");
            this.seriesIdColKey = addColumnDetails("seriesId", "seriesId", objectSchemaInfo);
            this.seriesTitleColKey = addColumnDetails("seriesTitle", "seriesTitle", objectSchemaInfo);
            this.episodeTypeColKey = addColumnDetails("episodeType", "episodeType", objectSchemaInfo);
            this.episodeNumberColKey = addColumnDetails("episodeNumber", "episodeNumber", objectSchemaInfo);
            this.seasonIdColKey = addColumnDetails("seasonId", "seasonId", objectSchemaInfo);
            this.playbackDataColKey = addColumnDetails("playbackData", "playbackData", objectSchemaInfo);
            this.shortCodeColKey = addColumnDetails("shortCode", "shortCode", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean). The base constructor takes over the
         * shared column details and the mutability flag, and copy(src, this) then duplicates the
         * seven keys.
         */
        VideoTypeEpisodeRealmEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns an independent instance, so changing the keys of the copy leaves this one
         * untouched.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VideoTypeEpisodeRealmEntityColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be this subclass, or the casts throw ClassCastException. Every key
         * field has to be listed here, because a key left out keeps its default of 0 in the
         * destination.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VideoTypeEpisodeRealmEntityColumnInfo src = (VideoTypeEpisodeRealmEntityColumnInfo) rawSrc;
            final VideoTypeEpisodeRealmEntityColumnInfo dst = (VideoTypeEpisodeRealmEntityColumnInfo) rawDst;
            dst.seriesIdColKey = src.seriesIdColKey;
            dst.seriesTitleColKey = src.seriesTitleColKey;
            dst.episodeTypeColKey = src.episodeTypeColKey;
            dst.episodeNumberColKey = src.episodeNumberColKey;
            dst.seasonIdColKey = src.seasonIdColKey;
            dst.playbackDataColKey = src.playbackDataColKey;
            dst.shortCodeColKey = src.shortCodeColKey;
        }
    }

    /**
     * Passed as the alias argument for the class and for every property in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo hands out this same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext. Until then it is null, and every accessor that
     * reads a column key fails.
     */
    private VideoTypeEpisodeRealmEntityColumnInfo columnInfo;
    /**
     * Carries the realm, row, default-value flag and excluded fields for this managed instance. A
     * non-null value also marks injection as done, which is why realm$injectObjectContext checks
     * it first.
     */
    private ProxyState<VideoTypeEpisodeRealmEntity> proxyState;

    /**
     * proxyState must already be non-null when this body runs, which means
     * realm$injectObjectContext has read a context prepared as in newProxyInstance. Marking
     * construction finished moves every setter off its default-value branch and onto the normal
     * row-write branch.
     */
    com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per instance: after proxyState exists it returns at once, so a later call
     * cannot rebind the proxy to another row. Otherwise it copies the column info, realm, row,
     * default-value flag and excluded fields out of the thread's object context. That context must
     * have been filled beforehand, as newProxyInstance does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (VideoTypeEpisodeRealmEntityColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<VideoTypeEpisodeRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the realm before touching the row, then returns the stored string. A null column
     * comes back as null.
     */
    @Override
    public String realmGet$seriesId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seriesIdColKey);
    }

    /**
     * Two paths. While the proxy is still under construction, the write is dropped when
     * acceptDefaultValue is false (newProxyInstance always sets it false); otherwise it goes
     * through the table with the default flag true. After construction, it validates the realm and
     * writes through the row, and a null argument clears the column.
     */
    @Override
    public void realmSet$seriesId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
            // During construction the row is written through its table with the object key, and
            // the trailing true marks the value as a default.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seriesIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.seriesIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // The normal path starts here, and the validity check comes before any write to the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seriesIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.seriesIdColKey, value);
        }
    }

    /**
     * Same read path as seriesId, on the seriesTitle column.
     */
    @Override
    public String realmGet$seriesTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seriesTitleColKey);
    }

    /**
     * Follows the same construction-time and normal branches as the seriesId setter. The column is
     * nullable, so null is stored rather than rejected.
     */
    @Override
    public void realmSet$seriesTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seriesTitleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.seriesTitleColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seriesTitleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.seriesTitleColKey, value);
        }
    }

    /**
     * Reads the episodeType string column. The schema marks it as not required, so null is a legal
     * result.
     */
    @Override
    public String realmGet$episodeType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.episodeTypeColKey);
    }

    /**
     * The null branch clears the column and the non-null branch stores the string. Both respect
     * the under-construction gate above.
     */
    @Override
    public void realmSet$episodeType(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.episodeTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.episodeTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.episodeTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.episodeTypeColKey, value);
        }
    }

    /**
     * The column is a 64-bit integer, and the cast keeps its low 32 bits. Values written through
     * the int setter always fit, so they read back unchanged; for example, 12 stored comes back as
     * 12.
     */
    @Override
    public int realmGet$episodeNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.episodeNumberColKey);
    }

    /**
     * The parameter is primitive, so there is no null branch. The schema marks the column as
     * required, and nulls from JSON are rejected before they reach this setter.
     */
    @Override
    public void realmSet$episodeNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
            final Row row = proxyState.getRow$realm();
            
            // Under construction the value is written with the default flag set, mirroring the
            // string setters.
            row.getTable().setLong(columnInfo.episodeNumberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.episodeNumberColKey, value);
    }

    /**
     * Reads seasonId from its nullable string column.
     */
    @Override
    public String realmGet$seasonId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seasonIdColKey);
    }

    /**
     * Same two-path logic as the other nullable string setters, applied to seasonId.
     */
    @Override
    public void realmSet$seasonId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seasonIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.seasonIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seasonIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.seasonIdColKey, value);
        }
    }

    /**
     * An empty link returns null. Otherwise the linked row key is looked up and wrapped as a
     * PlaybackDataRealmEntity through realm.get, with no excluded fields.
     */
    @Override
    public PlaybackDataRealmEntity realmGet$playbackData() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.playbackDataColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PlaybackDataRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.playbackDataColKey), false, Collections.<String>emptyList());
    }

    /**
     * An embedded child cannot be shared, so this setter never links to the caller's object as a
     * separate owner. Under construction it does nothing if defaults are not accepted or the field
     * is excluded; an unmanaged value is copied into a new child, and a managed one is linked by
     * its key. After construction, null clears the link, and any other value is copied into a
     * freshly created child of this object.
     */
    @Override
    public void realmSet$playbackData(PlaybackDataRealmEntity value) {
        // The cast assumes a typed Realm, because createEmbeddedObject is called on it below.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
            // Get the correct place to add a new embedded object
            if (proxyState.getExcludeFields$realm().contains("playbackData")) {
                return;
            }
            PlaybackDataRealmEntity parent = value;
            // Only an unmanaged value needs a new child row. A managed value already has a row
            // whose key can be linked directly.
            if (value != null && !RealmObject.isManaged(value)) {
                parent = realm.createEmbeddedObject(PlaybackDataRealmEntity.class, this, "playbackData");
                com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy.updateEmbeddedObject(realm, value, parent, new HashMap<>(), Collections.EMPTY_SET);
            }
            final Row row = proxyState.getRow$realm();
            if (parent == null) {
                row.nullifyLink(columnInfo.playbackDataColKey);
            } else {
                // checkValidObject validates the managed child before its object key is written
                // into the link.
                proxyState.checkValidObject(parent);
                row.getTable().setLink(columnInfo.playbackDataColKey, row.getObjectKey(), ((RealmObjectProxy) parent).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // The normal path starts here, and a closed or wrong-thread realm stops it before any
        // change.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.playbackDataColKey);
            return;
        }
        // Managed values are validated first. Unmanaged ones have no realm, so they skip the check
        // and are copied field by field below.
        if (RealmObject.isManaged(value)) {
            proxyState.checkValidObject(value);
        }
        // Get the correct place to add a new embedded object
        PlaybackDataRealmEntity parent = realm.createEmbeddedObject(PlaybackDataRealmEntity.class, this, "playbackData");
        com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy.updateEmbeddedObject(realm, value, parent, new HashMap<>(), Collections.EMPTY_SET);
    }

    /**
     * Reads shortCode from its nullable string column.
     */
    @Override
    public String realmGet$shortCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.shortCodeColKey);
    }

    /**
     * Same construction-time and normal branches as the other string setters, on the shortCode
     * column.
     */
    @Override
    public void realmSet$shortCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shortCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.shortCodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shortCodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.shortCodeColKey, value);
        }
    }

    /**
     * The builder arguments are the class name, the embedded flag (true), seven persisted
     * properties and zero computed ones. Each property then gets flags for primary key, indexed
     * and required, in that order. No property is a primary key or indexed; only episodeNumber is
     * required, and playbackData is an object link to the PlaybackDataRealmEntity table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "VideoTypeEpisodeRealmEntity", true, 7, 0);
        builder.addPersistedProperty(NO_ALIAS, "seriesId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "seriesTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "episodeType", RealmFieldType.STRING, false, false, false);
        // The required flag is true here, and it is what makes a null episodeNumber an error in
        // both JSON paths.
        builder.addPersistedProperty(NO_ALIAS, "episodeNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "seasonId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "playbackData", RealmFieldType.OBJECT, "PlaybackDataRealmEntity");
        builder.addPersistedProperty(NO_ALIAS, "shortCode", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built at class load, and this class's column keys are resolved against
     * that shape.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the seven column keys against a live schema through the name-based constructor.
     */
    public static VideoTypeEpisodeRealmEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VideoTypeEpisodeRealmEntityColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "VideoTypeEpisodeRealmEntity";
    }

    /**
     * Gives callers the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VideoTypeEpisodeRealmEntity";
    }

    /**
     * Creates the child row first, under parent's parentProperty, then sets only the keys present
     * in json. An absent key leaves its column at the new row's default, and an explicit JSON null
     * stores null, except for episodeNumber, which throws IllegalArgumentException because that
     * column is required. For example, {"seriesId":"s1","episodeNumber":3} sets two columns and
     * leaves the other five untouched.
     */
    @SuppressWarnings("cast")
    public static VideoTypeEpisodeRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parent, String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("playbackData")) {
            excludeFields.add("playbackData");
        }
        // The row exists before any setter runs, so each realmSet$ below acts on a managed proxy
        // and writes to the database at once.
        VideoTypeEpisodeRealmEntity obj = realm.createEmbeddedObject(VideoTypeEpisodeRealmEntity.class, parent, parentProperty);
        final com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface objProxy = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) obj);
        if (json.has("seriesId")) {
            if (json.isNull("seriesId")) {
                objProxy.realmSet$seriesId(null);
            } else {
                objProxy.realmSet$seriesId((String) json.getString("seriesId"));
            }
        }
        if (json.has("seriesTitle")) {
            if (json.isNull("seriesTitle")) {
                objProxy.realmSet$seriesTitle(null);
            } else {
                objProxy.realmSet$seriesTitle((String) json.getString("seriesTitle"));
            }
        }
        if (json.has("episodeType")) {
            if (json.isNull("episodeType")) {
                objProxy.realmSet$episodeType(null);
            } else {
                objProxy.realmSet$episodeType((String) json.getString("episodeType"));
            }
        }
        if (json.has("episodeNumber")) {
            if (json.isNull("episodeNumber")) {
                // A JSON null on this required column stops the import with an exception; any
                // fields already set on the new row stay set.
                throw new IllegalArgumentException("Trying to set non-nullable field 'episodeNumber' to null.");
            } else {
                objProxy.realmSet$episodeNumber((int) json.getInt("episodeNumber"));
            }
        }
        if (json.has("seasonId")) {
            if (json.isNull("seasonId")) {
                objProxy.realmSet$seasonId(null);
            } else {
                objProxy.realmSet$seasonId((String) json.getString("seasonId"));
            }
        }
        if (json.has("playbackData")) {
            if (json.isNull("playbackData")) {
                objProxy.realmSet$playbackData(null);
            } else {
                // The nested object is built by its own proxy class as a child of this object
                // under "playbackData", with the same update flag.
                com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, (RealmModel)objProxy, "playbackData", json.getJSONObject("playbackData"), update);
            }
        }
        if (json.has("shortCode")) {
            if (json.isNull("shortCode")) {
                objProxy.realmSet$shortCode(null);
            } else {
                objProxy.realmSet$shortCode((String) json.getString("shortCode"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged instance and writes nothing to the database; realm is only passed on to
     * the nested parser. The reader must be positioned at the start of a JSON object, and it is
     * left just past that object's end. Keys that are not fields are skipped along with their
     * whole value, so arrays or nested objects under unknown keys are consumed too.
     */
    public static VideoTypeEpisodeRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        VideoTypeEpisodeRealmEntity obj = new VideoTypeEpisodeRealmEntity();
        final com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface objProxy = (com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("seriesId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$seriesId((String) reader.nextString());
                } else {
                    // The null token is consumed before the setter runs, which keeps the reader
                    // aligned with the next name.
                    reader.skipValue();
                    objProxy.realmSet$seriesId(null);
                }
            } else if (name.equals("seriesTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$seriesTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$seriesTitle(null);
                }
            } else if (name.equals("episodeType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$episodeType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$episodeType(null);
                }
            } else if (name.equals("episodeNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException when the literal is not an exact int,
                    // for example 2.5 or 3000000000.
                    objProxy.realmSet$episodeNumber((int) reader.nextInt());
                } else {
                    // The null is consumed first, and then the required column rejects it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'episodeNumber' to null.");
                }
            } else if (name.equals("seasonId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$seasonId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$seasonId(null);
                }
            } else if (name.equals("playbackData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$playbackData(null);
                } else {
                    // Parsing recurses into the nested object and leaves the reader after its
                    // closing brace, then the unmanaged child is assigned.
                    PlaybackDataRealmEntity playbackDataObj = com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$playbackData(playbackDataObj);
                }
            } else if (name.equals("shortCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$shortCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$shortCode(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Order matters. The thread's object context is filled with the realm, row, schema column
     * info, acceptDefaultValue false and no excluded fields. The constructor then injects from
     * that context, and the context is cleared so a later proxy built on this thread cannot pick
     * up this row.
     */
    static com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(VideoTypeEpisodeRealmEntity.class), false, Collections.<String>emptyList());
        com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxy obj = new com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object unchanged when it is a non-frozen proxy of a live realm with the same path.
     * It throws when that realm runs on another thread. Frozen objects and objects from another
     * path fall through to a cache lookup and then to copy. For example, a managed instance passed
     * back to its own realm is returned as is, with no write.
     */
    @SuppressWarnings("cast")
    public static VideoTypeEpisodeRealmEntity copyOrUpdate(Realm realm, VideoTypeEpisodeRealmEntityColumnInfo columnInfo, VideoTypeEpisodeRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed copies already made in this operation, so the
        // same source yields the same copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VideoTypeEpisodeRealmEntity) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the six scalar fields through an OsObjectBuilder, creates the row, wraps it and
     * caches it, and only then handles the playbackData link. A null child clears the link. A
     * non-null child gets a new embedded row under the copy, is cached, and is filled by its own
     * proxy class. A child already in the cache throws, because it would gain a second parent.
     */
    public static VideoTypeEpisodeRealmEntity copy(Realm realm, VideoTypeEpisodeRealmEntityColumnInfo columnInfo, VideoTypeEpisodeRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VideoTypeEpisodeRealmEntity) cachedRealmObject;
        }

        com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface unmanagedSource = (com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(VideoTypeEpisodeRealmEntity.class);
        // The caller's import flags are handed to the builder and govern how it writes the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.seriesIdColKey, unmanagedSource.realmGet$seriesId());
        builder.addString(columnInfo.seriesTitleColKey, unmanagedSource.realmGet$seriesTitle());
        builder.addString(columnInfo.episodeTypeColKey, unmanagedSource.realmGet$episodeType());
        builder.addInteger(columnInfo.episodeNumberColKey, unmanagedSource.realmGet$episodeNumber());
        builder.addString(columnInfo.seasonIdColKey, unmanagedSource.realmGet$seasonId());
        builder.addString(columnInfo.shortCodeColKey, unmanagedSource.realmGet$shortCode());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxy managedCopy = newProxyInstance(realm, row);
        // Caching before the link step means a reference that leads back to newObject resolves to
        // managedCopy instead of being copied again.
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        PlaybackDataRealmEntity playbackDataObj = unmanagedSource.realmGet$playbackData();
        if (playbackDataObj == null) {
            managedCopy.realmSet$playbackData(null);
        } else {
            // A cache hit means this child was already copied under another parent, so copying
            // stops with an exception.
            PlaybackDataRealmEntity cacheplaybackData = (PlaybackDataRealmEntity) cache.get(playbackDataObj);
            if (cacheplaybackData != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheplaybackData.toString()");
            }
            // The child row is created through the new parent's row and link column, and the
            // returned key locates it in the child table.
            long objKey = ((RealmObjectProxy) managedCopy).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.playbackDataColKey, RealmFieldType.OBJECT);
            Row objRow = realm.getTable(PlaybackDataRealmEntity.class).getUncheckedRow(objKey);
            PlaybackDataRealmEntity obj = com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy.newProxyInstance(realm, objRow);
            // The child is cached before its fields are filled, so a later reference to the same
            // child object is detected by the check above.
            cache.put(playbackDataObj, (RealmObjectProxy) obj);
            com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy.updateEmbeddedObject(realm, playbackDataObj, obj, cache, flags);
        }
        return managedCopy;
    }

    /**
     * Allocates a new embedded row under the given parent table, column and key, and caches it
     * before writing fields. Null strings are skipped, so those columns keep the new row's
     * default, while episodeNumber is always written. A non-null child is inserted by its own
     * class with this row as parent. Returns the new row's key.
     */
    public static long insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, VideoTypeEpisodeRealmEntity object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VideoTypeEpisodeRealmEntity.class);
        // The native table pointer is read once and reused for every native setter in this method.
        long tableNativePtr = table.getNativePtr();
        VideoTypeEpisodeRealmEntityColumnInfo columnInfo = (VideoTypeEpisodeRealmEntityColumnInfo) realm.getSchema().getColumnInfo(VideoTypeEpisodeRealmEntity.class);
        // The child row is allocated through the parent's link column, so the parent link is set
        // as part of creation.
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        // Recording the key before the child is inserted lets a repeated reference to this object
        // be caught.
        cache.put(object, objKey);
        String realmGet$seriesId = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$seriesId();
        if (realmGet$seriesId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesIdColKey, objKey, realmGet$seriesId, false);
        }
        String realmGet$seriesTitle = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$seriesTitle();
        if (realmGet$seriesTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesTitleColKey, objKey, realmGet$seriesTitle, false);
        }
        String realmGet$episodeType = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$episodeType();
        if (realmGet$episodeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.episodeTypeColKey, objKey, realmGet$episodeType, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeNumberColKey, objKey, ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$episodeNumber(), false);
        String realmGet$seasonId = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$seasonId();
        if (realmGet$seasonId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seasonIdColKey, objKey, realmGet$seasonId, false);
        }

        PlaybackDataRealmEntity playbackDataObj = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$playbackData();
        if (playbackDataObj != null) {
            // A non-null cached key for the child means it is already stored under another parent,
            // which embedded objects forbid.
            Long cacheplaybackData = cache.get(playbackDataObj);
            if (cacheplaybackData != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheplaybackData.toString());
            }
            cacheplaybackData = com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy.insert(realm, table, columnInfo.playbackDataColKey, objKey, playbackDataObj, cache);
        }
        String realmGet$shortCode = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$shortCode();
        if (realmGet$shortCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortCodeColKey, objKey, realmGet$shortCode, false);
        }
        return objKey;
    }

    /**
     * Places every object from the iterator under the same parent table, column and key. An object
     * already in the cache is skipped. An object already managed by a live realm at this path is
     * cached with its existing key and not inserted again. Anything else follows the same steps as
     * the single-object insert. For example, the sequence a, b, a creates two rows, because the
     * second a is found in the cache.
     */
    public static void insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VideoTypeEpisodeRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        VideoTypeEpisodeRealmEntityColumnInfo columnInfo = (VideoTypeEpisodeRealmEntityColumnInfo) realm.getSchema().getColumnInfo(VideoTypeEpisodeRealmEntity.class);
        VideoTypeEpisodeRealmEntity object = null;
        while (objects.hasNext()) {
            object = (VideoTypeEpisodeRealmEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // The object is non-frozen and bound to a realm at this same path, so it already has a
            // row and only its key is recorded.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // A new embedded row is created under the shared parent for each object that reaches
            // this point.
            long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
            cache.put(object, objKey);
            String realmGet$seriesId = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$seriesId();
            if (realmGet$seriesId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seriesIdColKey, objKey, realmGet$seriesId, false);
            }
            String realmGet$seriesTitle = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$seriesTitle();
            if (realmGet$seriesTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seriesTitleColKey, objKey, realmGet$seriesTitle, false);
            }
            String realmGet$episodeType = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$episodeType();
            if (realmGet$episodeType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.episodeTypeColKey, objKey, realmGet$episodeType, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.episodeNumberColKey, objKey, ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$episodeNumber(), false);
            String realmGet$seasonId = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$seasonId();
            if (realmGet$seasonId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seasonIdColKey, objKey, realmGet$seasonId, false);
            }

            PlaybackDataRealmEntity playbackDataObj = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$playbackData();
            if (playbackDataObj != null) {
                Long cacheplaybackData = cache.get(playbackDataObj);
                if (cacheplaybackData != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheplaybackData.toString());
                }
                cacheplaybackData = com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy.insert(realm, table, columnInfo.playbackDataColKey, objKey, playbackDataObj, cache);
            }
            String realmGet$shortCode = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$shortCode();
            if (realmGet$shortCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shortCodeColKey, objKey, realmGet$shortCode, false);
            }
        }
    }

    /**
     * Returns the existing key at once for a non-frozen object already managed by a realm at this
     * path. Otherwise it creates a new embedded row. Unlike insert, every column is written: null
     * strings are stored as explicit nulls, and a missing child clears the link, so no column
     * keeps an earlier value.
     */
    public static long insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, VideoTypeEpisodeRealmEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(VideoTypeEpisodeRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        VideoTypeEpisodeRealmEntityColumnInfo columnInfo = (VideoTypeEpisodeRealmEntityColumnInfo) realm.getSchema().getColumnInfo(VideoTypeEpisodeRealmEntity.class);
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        cache.put(object, objKey);
        String realmGet$seriesId = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$seriesId();
        if (realmGet$seriesId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesIdColKey, objKey, realmGet$seriesId, false);
        } else {
            // An explicit null is written here, where insert would leave the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.seriesIdColKey, objKey, false);
        }
        String realmGet$seriesTitle = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$seriesTitle();
        if (realmGet$seriesTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesTitleColKey, objKey, realmGet$seriesTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seriesTitleColKey, objKey, false);
        }
        String realmGet$episodeType = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$episodeType();
        if (realmGet$episodeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.episodeTypeColKey, objKey, realmGet$episodeType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.episodeTypeColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeNumberColKey, objKey, ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$episodeNumber(), false);
        String realmGet$seasonId = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$seasonId();
        if (realmGet$seasonId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seasonIdColKey, objKey, realmGet$seasonId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seasonIdColKey, objKey, false);
        }

        PlaybackDataRealmEntity playbackDataObj = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$playbackData();
        if (playbackDataObj != null) {
            Long cacheplaybackData = cache.get(playbackDataObj);
            if (cacheplaybackData != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheplaybackData.toString());
            }
            // The child goes through insertOrUpdate as well, so its null fields are also written
            // explicitly.
            cacheplaybackData = com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.playbackDataColKey, objKey, playbackDataObj, cache);
        } else {
            // With no child, the link is cleared explicitly instead of being left as created.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.playbackDataColKey, objKey);
        }
        String realmGet$shortCode = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$shortCode();
        if (realmGet$shortCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortCodeColKey, objKey, realmGet$shortCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shortCodeColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Iterator form of insertOrUpdate, with every object placed under the same parent. It skips
     * cached objects and only records keys for ones already managed at this path. Otherwise it
     * writes every column, nulls and a cleared link included, like the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VideoTypeEpisodeRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        VideoTypeEpisodeRealmEntityColumnInfo columnInfo = (VideoTypeEpisodeRealmEntityColumnInfo) realm.getSchema().getColumnInfo(VideoTypeEpisodeRealmEntity.class);
        VideoTypeEpisodeRealmEntity object = null;
        while (objects.hasNext()) {
            object = (VideoTypeEpisodeRealmEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Each remaining object gets a fresh embedded row under the shared parent, and its key
            // is cached before any field is written.
            long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
            cache.put(object, objKey);
            String realmGet$seriesId = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$seriesId();
            if (realmGet$seriesId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seriesIdColKey, objKey, realmGet$seriesId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seriesIdColKey, objKey, false);
            }
            String realmGet$seriesTitle = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$seriesTitle();
            if (realmGet$seriesTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seriesTitleColKey, objKey, realmGet$seriesTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seriesTitleColKey, objKey, false);
            }
            String realmGet$episodeType = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$episodeType();
            if (realmGet$episodeType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.episodeTypeColKey, objKey, realmGet$episodeType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.episodeTypeColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.episodeNumberColKey, objKey, ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$episodeNumber(), false);
            String realmGet$seasonId = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$seasonId();
            if (realmGet$seasonId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seasonIdColKey, objKey, realmGet$seasonId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seasonIdColKey, objKey, false);
            }

            PlaybackDataRealmEntity playbackDataObj = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$playbackData();
            if (playbackDataObj != null) {
                Long cacheplaybackData = cache.get(playbackDataObj);
                if (cacheplaybackData != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheplaybackData.toString());
                }
                cacheplaybackData = com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.playbackDataColKey, objKey, playbackDataObj, cache);
            } else {
                // Clearing the link when there is no child keeps every column explicitly set for
                // this row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.playbackDataColKey, objKey);
            }
            String realmGet$shortCode = ((com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) object).realmGet$shortCode();
            if (realmGet$shortCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shortCodeColKey, objKey, realmGet$shortCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shortCodeColKey, objKey, false);
            }
        }
    }

    /**
     * Returns null for a null object or once currentDepth exceeds maxDepth. This object is copied
     * at currentDepth and its child at currentDepth + 1, so maxDepth 0 yields a copy whose
     * playbackData is null. The cache records each copy with the smallest depth it was made at. A
     * later visit at the same or greater depth reuses that copy; a shallower visit refills it so
     * links cut off earlier can be followed.
     */
    public static VideoTypeEpisodeRealmEntity createDetachedCopy(VideoTypeEpisodeRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VideoTypeEpisodeRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VideoTypeEpisodeRealmEntity();
            // The copy is cached before its fields are filled, so a reference that comes back to
            // this object returns the same plain instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The earlier copy was made at this depth or shallower, so it already reaches at
                // least as far and is returned unchanged.
                return (VideoTypeEpisodeRealmEntity) cachedObject.object;
            }
            unmanagedObject = (VideoTypeEpisodeRealmEntity) cachedObject.object;
            // The new, smaller depth is recorded and the same instance is filled again below, so
            // every holder of the copy sees the deeper data.
            cachedObject.minDepth = currentDepth;
        }
        com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface unmanagedCopy = (com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) unmanagedObject;
        com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface realmSource = (com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of seriesId
        unmanagedCopy.realmSet$seriesId(realmSource.realmGet$seriesId());

        // Deep copy of seriesTitle
        unmanagedCopy.realmSet$seriesTitle(realmSource.realmGet$seriesTitle());

        // Deep copy of episodeType
        unmanagedCopy.realmSet$episodeType(realmSource.realmGet$episodeType());

        // Deep copy of episodeNumber
        unmanagedCopy.realmSet$episodeNumber(realmSource.realmGet$episodeNumber());

        // Deep copy of seasonId
        unmanagedCopy.realmSet$seasonId(realmSource.realmGet$seasonId());

        // Deep copy of playbackData
        unmanagedCopy.realmSet$playbackData(com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy.createDetachedCopy(realmSource.realmGet$playbackData(), currentDepth + 1, maxDepth, cache));

        // Deep copy of shortCode
        unmanagedCopy.realmSet$shortCode(realmSource.realmGet$shortCode());

        return unmanagedObject;
    }

    /**
     * Overwrites every field of the existing managed row realmObject with the values from
     * newObject. The scalars are collected in the builder and applied in one step by
     * updateExistingEmbeddedObject at the end. A non-null child is created at once under
     * realmObject, cached and filled before that step. A child already in the cache throws,
     * because it cannot have two parents.
     */
    static VideoTypeEpisodeRealmEntity update(Realm realm, VideoTypeEpisodeRealmEntityColumnInfo columnInfo, VideoTypeEpisodeRealmEntity realmObject, VideoTypeEpisodeRealmEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface realmObjectTarget = (com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) realmObject;
        com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface realmObjectSource = (com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(VideoTypeEpisodeRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.seriesIdColKey, realmObjectSource.realmGet$seriesId());
        builder.addString(columnInfo.seriesTitleColKey, realmObjectSource.realmGet$seriesTitle());
        builder.addString(columnInfo.episodeTypeColKey, realmObjectSource.realmGet$episodeType());
        builder.addInteger(columnInfo.episodeNumberColKey, realmObjectSource.realmGet$episodeNumber());
        builder.addString(columnInfo.seasonIdColKey, realmObjectSource.realmGet$seasonId());

        PlaybackDataRealmEntity playbackDataObj = realmObjectSource.realmGet$playbackData();
        if (playbackDataObj == null) {
            // A null child is recorded in the builder as a null link, so applying the builder
            // clears the existing link.
            builder.addNull(columnInfo.playbackDataColKey);
        } else {
            PlaybackDataRealmEntity cacheplaybackData = (PlaybackDataRealmEntity) cache.get(playbackDataObj);
            if (cacheplaybackData != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheplaybackData.toString()");
            }
            // The new child row is created through realmObject's own row, which replaces the
            // link's target before the scalar fields are applied.
            long objKey = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.playbackDataColKey, RealmFieldType.OBJECT);
            Row objRow = realm.getTable(PlaybackDataRealmEntity.class).getUncheckedRow(objKey);
            PlaybackDataRealmEntity proxyObject = com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy.newProxyInstance(realm, objRow);
            cache.put(playbackDataObj, (RealmObjectProxy) proxyObject);
            com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy.updateEmbeddedObject(realm, playbackDataObj, proxyObject, cache, flags);
        }
        builder.addString(columnInfo.shortCodeColKey, realmObjectSource.realmGet$shortCode());

        // Finally, since it is an embedded object we want to check/update the existing object
        // so we can just replace all fields on the existing object.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObject);
        return realmObject;
    }

    /**
     * Looks up the column keys from the live schema and delegates to update. managedObject must be
     * a managed proxy, because update casts it to RealmObjectProxy to reach its row.
     */
    public static void updateEmbeddedObject(Realm realm, VideoTypeEpisodeRealmEntity unmanagedObject, VideoTypeEpisodeRealmEntity managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        VideoTypeEpisodeRealmEntityColumnInfo columnInfo = (VideoTypeEpisodeRealmEntityColumnInfo) realm.getSchema().getColumnInfo(VideoTypeEpisodeRealmEntity.class);
        VideoTypeEpisodeRealmEntity realmObject = (VideoTypeEpisodeRealmEntity) managedObject;
        update(realm, columnInfo, realmObject, unmanagedObject, cache, flags);
    }

    /**
     * An invalid object yields "Invalid object" and its columns are never read. Otherwise the
     * fields are listed in schema order, nulls print as "null" and the child prints only as its
     * type name. For example, seriesId "s1" and episodeNumber 4 give "VideoTypeEpisodeRealmEntity
     * = proxy[{seriesId:s1},{seriesTitle:null},...,{episodeNumber:4},...]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VideoTypeEpisodeRealmEntity = proxy[");
        stringBuilder.append("{seriesId:");
        // A non-null getter is called twice here, so the row is read twice for each non-null
        // string.
        stringBuilder.append(realmGet$seriesId() != null ? realmGet$seriesId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriesTitle:");
        stringBuilder.append(realmGet$seriesTitle() != null ? realmGet$seriesTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{episodeType:");
        stringBuilder.append(realmGet$episodeType() != null ? realmGet$episodeType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{episodeNumber:");
        stringBuilder.append(realmGet$episodeNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seasonId:");
        stringBuilder.append(realmGet$seasonId() != null ? realmGet$seasonId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playbackData:");
        stringBuilder.append(realmGet$playbackData() != null ? "PlaybackDataRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shortCode:");
        stringBuilder.append(realmGet$shortCode() != null ? realmGet$shortCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, the table name and the object key with the usual 17/31 scheme. The
     * 64-bit key is folded into an int by XORing its high and low halves, so key 5 contributes 5.
     * Equal objects always match on all three inputs, so they always get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR fold uses the whole 64-bit key. Keys that differ only in their high half still
        // give different hashes, unless the fold happens to cancel the difference.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same proxy class and agree on realm path,
     * frozen state, version, table name and object key. For example, a frozen snapshot and a live
     * proxy of the same row compare unequal, as do two proxies read at different versions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        @SuppressWarnings("unchecked")
        com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxy aVideoTypeEpisodeRealmEntity = (com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aVideoTypeEpisodeRealmEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The path comparison is written to be null-safe: two null paths count as equal.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Matching versions are required, so proxies of one row taken from different snapshots of
        // the database never count as equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVideoTypeEpisodeRealmEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Same realm, version and table narrow the comparison down to the row itself, and the
        // object key decides it.
        if (proxyState.getRow$realm().getObjectKey() != aVideoTypeEpisodeRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
