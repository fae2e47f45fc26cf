/*
 * Maps StreamMetadataRealmEntity, a record of six nullable fields (four integers and two
 * booleans), onto a Realm table, and moves its values between that table, JSON and plain unmanaged
 * instances. A managed instance holds a ProxyState and a set of column keys, and every getter and
 * setter goes through them to its row after checking that the Realm is still valid.
 * newProxyInstance fills the thread's object context before it constructs a proxy, so that
 * realm$injectObjectContext can pick up the Realm, row and column keys; it clears the context
 * afterwards. The static copy, insert, insertOrUpdate and update methods write values column by
 * column with keys from StreamMetadataRealmEntityColumnInfo, and they use caches keyed by the
 * source object so that the same input is not written twice in one pass. createDetachedCopy goes
 * the other way, turning managed rows into unmanaged objects down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of StreamMetadataRealmEntity: it overrides the realmGet$/realmSet$ accessors so
 * that reads and writes go to a database row instead of Java fields. The static helpers below are
 * the entry points used to create, copy, insert and detach instances of this type.
 */
@SuppressWarnings("all")
public class com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy extends com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity
    implements RealmObjectProxy, com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface {

    /**
     * Holds the column key for each of the six persisted fields, resolved by name against the open
     * schema. The accessors and bulk writers look up columns only through these keys, never
     * through fixed positions.
     */
    static final class StreamMetadataRealmEntityColumnInfo extends ColumnInfo {
        /**
         * Keys are filled once, either by the schema constructor or by copy(ColumnInfo,
         * ColumnInfo), and are used as the first argument of every Row and Table call in this
         * class.
         */
        long durationColKey;
        long introStartPositionColKey;
        long introEndPositionColKey;
        long outroStartPositionColKey;
        long outroSkippableColKey;
        long introSkippableColKey;

        StreamMetadataRealmEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Six is the number of columns registered below; it matches the six properties
            // declared in createExpectedObjectSchemaInfo.
            super(6);
            // The lookup uses the same internal name that getSimpleClassName and ClassNameHelper
            // return, so renaming the table means changing all three together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StreamMetadataRealmEntity");
            // addColumnDetails takes the Java field name and the internal column name, which are
            // identical here, records the pair, and returns the key stored in the field.
            this.durationColKey = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.introStartPositionColKey = addColumnDetails("introStartPosition", "introStartPosition", objectSchemaInfo);
            this.introEndPositionColKey = addColumnDetails("introEndPosition", "introEndPosition", objectSchemaInfo);
            this.outroStartPositionColKey = addColumnDetails("outroStartPosition", "outroStartPosition", objectSchemaInfo);
            this.outroSkippableColKey = addColumnDetails("outroSkippable", "outroSkippable", objectSchemaInfo);
            this.introSkippableColKey = addColumnDetails("introSkippable", "introSkippable", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own bookkeeping along with the mutable flag,
         * and copy(src, this) then transfers the six keys, which the base class does not know
         * about.
         */
        StreamMetadataRealmEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance with the same keys, so a caller can hold a snapshot with its
            // own mutability setting while the original is left unchanged.
            return new StreamMetadataRealmEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be instances of this column-info class; any other ColumnInfo
            // subtype fails here with a ClassCastException before any key is copied.
            final StreamMetadataRealmEntityColumnInfo src = (StreamMetadataRealmEntityColumnInfo) rawSrc;
            final StreamMetadataRealmEntityColumnInfo dst = (StreamMetadataRealmEntityColumnInfo) rawDst;
            dst.durationColKey = src.durationColKey;
            dst.introStartPositionColKey = src.introStartPositionColKey;
            dst.introEndPositionColKey = src.introEndPositionColKey;
            dst.outroStartPositionColKey = src.outroStartPositionColKey;
            dst.outroSkippableColKey = src.outroSkippableColKey;
            dst.introSkippableColKey = src.introSkippableColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and then shared; getExpectedObjectSchemaInfo hands
     * out this same object on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; every accessor dereferences it, so it must be
     * non-null before any getter or setter runs on a managed proxy.
     */
    private StreamMetadataRealmEntityColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm, its row, the default-value policy and the exclude list. It
     * stays null until realm$injectObjectContext runs.
     */
    private ProxyState<com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity> proxyState;

    @SuppressWarnings("generated")
    com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy() {
        // Dereferences proxyState, so realm$injectObjectContext must already have run for this
        // object. Once construction is marked finished, setters stop taking the under-construction
        // branch and write straight to the row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call is a no-op, so a proxy keeps the Realm and row it was first bound to even
        // if the thread's context changes later.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that newProxyInstance fills just before calling the
        // constructor; if the context is empty, the fields below are taken from whatever it holds
        // at that moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StreamMetadataRealmEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag decides whether field initialisers that run during construction
        // reach the row; newProxyInstance passes false, so for proxies built there, those writes
        // are dropped by the setters.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.durationColKey)) {
            return null;
        }
        // The column holds a 64-bit integer; the cast narrows it to int by keeping only the low 32
        // bits.
        return (int) proxyState.getRow$realm().getLong(columnInfo.durationColKey);
    }

    @Override
    public void realmSet$duration(Integer value) {
        // True only inside the constructor chain; it lets field initialisers of the entity run
        // without having to pass the validity check below.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Under construction, the write goes through the table by object key, and the trailing
            // true flags it as a default value rather than an explicit user write.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.durationColKey, row$realm.getObjectKey(), true);
            } else {
                // The Integer is unboxed and widened to long for storage, so the later getter cast
                // returns the same value for any int.
                row$realm.getTable().setLong(columnInfo.durationColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, writes require a valid Realm; Realm itself rejects writes made
        // outside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null is stored as a real null, which the getter reports as null, not as zero.
            proxyState.getRow$realm().setNull(columnInfo.durationColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.durationColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$introStartPosition() {
        // Same read pattern as realmGet$duration, reading the introStartPosition column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.introStartPositionColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.introStartPositionColKey);
    }

    @Override
    public void realmSet$introStartPosition(Integer value) {
        // Mirrors realmSet$duration: under construction, the value is written only when defaults
        // are accepted and is marked as a default.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.introStartPositionColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.introStartPositionColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        // Regular write path: validity is checked first, then null clears the column and any other
        // value is stored as a long.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.introStartPositionColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.introStartPositionColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$introEndPosition() {
        // Reads introEndPosition; null in the row stays null here, so callers must handle a
        // missing value.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.introEndPositionColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.introEndPositionColKey);
    }

    @Override
    public void realmSet$introEndPosition(Integer value) {
        // Same two-phase write as the other setters, targeting introEndPositionColKey.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.introEndPositionColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.introEndPositionColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        // Validity is checked on every regular write, so writing through a proxy whose Realm has
        // been closed throws instead of silently doing nothing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.introEndPositionColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.introEndPositionColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$outroStartPosition() {
        // Reads outroStartPosition with the same null mapping and int narrowing as the other
        // integer getters.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.outroStartPositionColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.outroStartPositionColKey);
    }

    @Override
    public void realmSet$outroStartPosition(Integer value) {
        // Setter for outroStartPosition, with the same construction-time default handling as the
        // other fields.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.outroStartPositionColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.outroStartPositionColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        // Same validity check and null handling as the other integer setters.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.outroStartPositionColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.outroStartPositionColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$outroSkippable() {
        // Boolean getters follow the integer pattern; a null column yields a null Boolean, not
        // false.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.outroSkippableColKey)) {
            return null;
        }
        // getBoolean already returns a primitive boolean; it is autoboxed to the Boolean return
        // type.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.outroSkippableColKey);
    }

    @Override
    public void realmSet$outroSkippable(Boolean value) {
        // Boolean counterpart of the integer setters: the same construction-time gate, with
        // setBoolean in place of setLong.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.outroSkippableColKey, row$realm.getObjectKey(), true);
            } else {
                // The Boolean is unboxed here; null never reaches this branch because it is
                // handled by setNull above.
                row$realm.getTable().setBoolean(columnInfo.outroSkippableColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        // Regular write path for outroSkippable, after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.outroSkippableColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.outroSkippableColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$introSkippable() {
        // Reads introSkippable; three states are possible: true, false and null.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.introSkippableColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.introSkippableColKey);
    }

    @Override
    public void realmSet$introSkippable(Boolean value) {
        // Same two-phase write as outroSkippable, targeting introSkippableColKey.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.introSkippableColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setBoolean(columnInfo.introSkippableColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        // Validity check, then null clears the column and a Boolean value is stored as-is.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.introSkippableColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.introSkippableColKey, value);
        }
    }

    /**
     * Describes the table this proxy expects, so the shape can be checked against or used to
     * create the actual schema; property names must match the ones passed to addColumnDetails.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 6 and 0 are capacities that match six persisted properties and no computed
        // properties; adding a field means raising the first count.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "StreamMetadataRealmEntity", true, 6, 0);
        // Each property is declared with all three trailing flags false, and the accessors above
        // read and write null for every column.
        builder.addPersistedProperty("", "duration", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "introStartPosition", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "introEndPosition", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "outroStartPosition", RealmFieldType.INTEGER, false, false, false);
        // The two BOOLEAN properties back the Boolean accessors; declaring them INTEGER would not
        // match getBoolean and setBoolean.
        builder.addPersistedProperty("", "outroSkippable", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "introSkippable", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the shared instance built at class initialisation, not a fresh build.
        return expectedObjectSchemaInfo;
    }

    public static StreamMetadataRealmEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves column keys against the given schema; call it again after the schema changes,
        // because keys from an older schema may not match.
        return new StreamMetadataRealmEntityColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Same internal name used for the schema lookup and in ClassNameHelper.
        return "StreamMetadataRealmEntity";
    }

    /**
     * Creates a new embedded object under parentObject's parentProperty, then fills it from the
     * JSON object. A key that is missing leaves the field unchanged, and a key set to JSON null
     * sets it to null.
     */
    public static com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parentObject, String parentProperty, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The object is created in the Realm before any field is read, so a JSONException thrown
        // later leaves an embedded object that is only partly filled.
        com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity obj = realm.createEmbeddedObject(com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity.class, parentObject, parentProperty);
        com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface objProxy = (com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) obj;
        // has is checked before isNull so that an absent key is told apart from an explicit null;
        // only the second case writes null.
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                objProxy.realmSet$duration(null);
            } else {
                // getInt throws JSONException when the value is neither a number nor a numeric
                // string; a fractional number such as 12.7 is truncated to 12.
                objProxy.realmSet$duration((int) json.getInt("duration"));
            }
        }
        if (json.has("introStartPosition")) {
            if (json.isNull("introStartPosition")) {
                objProxy.realmSet$introStartPosition(null);
            } else {
                objProxy.realmSet$introStartPosition((int) json.getInt("introStartPosition"));
            }
        }
        if (json.has("introEndPosition")) {
            if (json.isNull("introEndPosition")) {
                objProxy.realmSet$introEndPosition(null);
            } else {
                objProxy.realmSet$introEndPosition((int) json.getInt("introEndPosition"));
            }
        }
        if (json.has("outroStartPosition")) {
            if (json.isNull("outroStartPosition")) {
                objProxy.realmSet$outroStartPosition(null);
            } else {
                objProxy.realmSet$outroStartPosition((int) json.getInt("outroStartPosition"));
            }
        }
        if (json.has("outroSkippable")) {
            if (json.isNull("outroSkippable")) {
                objProxy.realmSet$outroSkippable(null);
            } else {
                // getBoolean accepts true or false, or the strings "true" and "false" in any case;
                // any other value throws JSONException.
                objProxy.realmSet$outroSkippable((boolean) json.getBoolean("outroSkippable"));
            }
        }
        if (json.has("introSkippable")) {
            if (json.isNull("introSkippable")) {
                objProxy.realmSet$introSkippable(null);
            } else {
                objProxy.realmSet$introSkippable((boolean) json.getBoolean("introSkippable"));
            }
        }
        // Returns the managed embedded object; its setters wrote straight into the row as they
        // were called above.
        return obj;
    }

    /**
     * Parses a single JSON object from the stream into a new unmanaged instance; the result is not
     * stored in any Realm by this method.
     */
    public static com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain entity, not a proxy, so the setters below set Java fields and never touch the
        // database.
        com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity obj = new com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity();
        com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface objProxy = (com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) obj;
        // The reader must be placed at the start of an object; anything else throws before any
        // field is set.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("duration")) {
                // peek lets an explicit JSON null be told apart from a number, since nextInt
                // cannot consume a null token.
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws if the token cannot be read as an int, for example a
                    // fractional number or a string that is not numeric.
                    objProxy.realmSet$duration((int) reader.nextInt());
                } else {
                    // The null token still has to be consumed, or the next nextName call would
                    // find a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$duration(null);
                }
            } else if (name.equals("introStartPosition")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$introStartPosition((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$introStartPosition(null);
                }
            } else if (name.equals("introEndPosition")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$introEndPosition((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$introEndPosition(null);
                }
            } else if (name.equals("outroStartPosition")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$outroStartPosition((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$outroStartPosition(null);
                }
            } else if (name.equals("outroSkippable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$outroSkippable((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$outroSkippable(null);
                }
            } else if (name.equals("introSkippable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$introSkippable((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$introSkippable(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so that the reader sits after this object for whatever the
        // caller parses next.
        reader.endObject();
        return obj;
    }

    /**
     * Wraps an existing row in a proxy. The thread context has to be set before the constructor
     * runs and cleared right after, which is why these three steps stay together in this order.
     */
    static com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false here turns off default values: writes made by field initialisers during
        // construction are dropped by the setters, so the existing row is not overwritten.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity.class), false, Collections.<String>emptyList());
        com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy obj = new com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy();
        // Clearing stops a later construction on this thread from picking up this row and Realm by
        // mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object managed by realm for the given entity, either the object itself, an
     * earlier copy from the cache, or a new copy made by copy().
     */
    public static com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity copyOrUpdate(Realm realm, StreamMetadataRealmEntityColumnInfo columnInfo, com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged objects skip this block and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from another thread is rejected even when it belongs to the same
            // file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file means the object is already managed here, so it is
            // returned without copying.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds sources already copied in this operation; returning the cached copy
        // keeps one managed object per source.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity) cachedRealmObject;
        } else {
            // A managed object from a different file on the same thread also reaches this line and
            // is copied by value.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row in the entity's table holding the six values read from newObject, wraps it
     * in a proxy, and records the pair in the cache.
     */
    public static com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity copy(Realm realm, StreamMetadataRealmEntityColumnInfo columnInfo, com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again so that copy stays correct even when called directly, without
        // going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity) cachedRealmObject;
        }

        com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface unmanagedSource = (com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity.class);
        // The builder gathers the values and then creates the object in one step, instead of
        // running the six setters against a half-built proxy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Null getter results are passed on unchanged, so nulls in the source become nulls in the
        // new row.
        builder.addInteger(columnInfo.durationColKey, unmanagedSource.realmGet$duration());
        builder.addInteger(columnInfo.introStartPositionColKey, unmanagedSource.realmGet$introStartPosition());
        builder.addInteger(columnInfo.introEndPositionColKey, unmanagedSource.realmGet$introEndPosition());
        builder.addInteger(columnInfo.outroStartPositionColKey, unmanagedSource.realmGet$outroStartPosition());
        builder.addBoolean(columnInfo.outroSkippableColKey, unmanagedSource.realmGet$outroSkippable());
        builder.addBoolean(columnInfo.introSkippableColKey, unmanagedSource.realmGet$introSkippable());

        // createNewObject inserts the row; newProxyInstance then binds a proxy to it without
        // applying default values.
        com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Stored before returning so that later references to the same source within this
        // operation return this copy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Inserts one object as an embedded child of the parent row identified by table, column key
     * and object key, and returns the new child's key.
     */
    public static long insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        StreamMetadataRealmEntityColumnInfo columnInfo = (StreamMetadataRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity.class);
        // The child is created and linked to the parent first; the values are written into it
        // afterwards.
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        // Recorded before the fields are written, so the caller can map this source to its key
        // even though this method does not check the cache itself.
        cache.put(object, objKey);
        // Reading through the proxy interface works whether the object is unmanaged or managed
        // elsewhere; a null value skips the write and leaves the new child's default.
        Number realmGetterTmpDuration = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$duration();
        if (realmGetterTmpDuration != null) {
           // The final false marks this as an explicit value, not a default; longValue widens the
           // int without loss.
           Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, objKey, realmGetterTmpDuration.longValue(), false);
        }
        Number realmGetterTmpIntroStartPosition = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$introStartPosition();
        if (realmGetterTmpIntroStartPosition != null) {
           Table.nativeSetLong(tableNativePtr, columnInfo.introStartPositionColKey, objKey, realmGetterTmpIntroStartPosition.longValue(), false);
        }
        Number realmGetterTmpIntroEndPosition = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$introEndPosition();
        if (realmGetterTmpIntroEndPosition != null) {
           Table.nativeSetLong(tableNativePtr, columnInfo.introEndPositionColKey, objKey, realmGetterTmpIntroEndPosition.longValue(), false);
        }
        Number realmGetterTmpOutroStartPosition = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$outroStartPosition();
        if (realmGetterTmpOutroStartPosition != null) {
           Table.nativeSetLong(tableNativePtr, columnInfo.outroStartPositionColKey, objKey, realmGetterTmpOutroStartPosition.longValue(), false);
        }
        Boolean realmGetterTmpOutroSkippable = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$outroSkippable();
        if (realmGetterTmpOutroSkippable != null) {
           Table.nativeSetBoolean(tableNativePtr, columnInfo.outroSkippableColKey, objKey, realmGetterTmpOutroSkippable, false);
        }
        Boolean realmGetterTmpIntroSkippable = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$introSkippable();
        if (realmGetterTmpIntroSkippable != null) {
           Table.nativeSetBoolean(tableNativePtr, columnInfo.introSkippableColKey, objKey, realmGetterTmpIntroSkippable, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert: every new object becomes an embedded child under the same parent
     * column. Table, pointer and column keys are looked up once outside the loop.
     */
    public static void insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long objKey;
        Table table = realm.getTable(com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity.class);
        // The native pointer lets each field be written with a static native call instead of going
        // through Row objects.
        long tableNativePtr = table.getNativePtr();
        StreamMetadataRealmEntityColumnInfo columnInfo = (StreamMetadataRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity.class);
        com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity object = null;
        while (objects.hasNext()) {
            object = (com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity) objects.next();
            // An object already in the cache has been handled in this pass and is skipped; repeats
            // in the iterator do not create more children.
            if(cache.containsKey(object)) {
                continue;
            }
            // An object already managed by this same file is not copied again; its existing key is
            // cached and no new child is created.
            if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Each remaining object gets its own embedded child; nulls are skipped in the same way
            // as in the single-object insert.
            objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
            cache.put(object, objKey);
            Number realmGetterTmpDuration = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$duration();
            if (realmGetterTmpDuration != null) {
               Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, objKey, realmGetterTmpDuration.longValue(), false);
            }
            Number realmGetterTmpIntroStartPosition = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$introStartPosition();
            if (realmGetterTmpIntroStartPosition != null) {
               Table.nativeSetLong(tableNativePtr, columnInfo.introStartPositionColKey, objKey, realmGetterTmpIntroStartPosition.longValue(), false);
            }
            Number realmGetterTmpIntroEndPosition = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$introEndPosition();
            if (realmGetterTmpIntroEndPosition != null) {
               Table.nativeSetLong(tableNativePtr, columnInfo.introEndPositionColKey, objKey, realmGetterTmpIntroEndPosition.longValue(), false);
            }
            Number realmGetterTmpOutroStartPosition = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$outroStartPosition();
            if (realmGetterTmpOutroStartPosition != null) {
               Table.nativeSetLong(tableNativePtr, columnInfo.outroStartPositionColKey, objKey, realmGetterTmpOutroStartPosition.longValue(), false);
            }
            Boolean realmGetterTmpOutroSkippable = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$outroSkippable();
            if (realmGetterTmpOutroSkippable != null) {
               Table.nativeSetBoolean(tableNativePtr, columnInfo.outroSkippableColKey, objKey, realmGetterTmpOutroSkippable, false);
            }
            Boolean realmGetterTmpIntroSkippable = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$introSkippable();
            if (realmGetterTmpIntroSkippable != null) {
               Table.nativeSetBoolean(tableNativePtr, columnInfo.introSkippableColKey, objKey, realmGetterTmpIntroSkippable, false);
            }
        }
    }

    /**
     * Like insert, but any null field is written as an explicit null instead of being skipped, so
     * every column of the new child is set.
     */
    public static long insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity object, Map<RealmModel, Long> cache) {
        // An object already managed by this file returns its existing key and writes nothing;
        // frozen or unmanaged objects go on to the copy below.
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        StreamMetadataRealmEntityColumnInfo columnInfo = (StreamMetadataRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity.class);
        // A new embedded child is created on every call that gets this far; the cache is written
        // but not read first.
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        cache.put(object, objKey);
        Number realmGetterTmpDuration = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$duration();
        if (realmGetterTmpDuration != null) {
           Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, objKey, realmGetterTmpDuration.longValue(), false);
        } else {
           // This explicit null write is what sets insertOrUpdate apart from insert, which leaves
           // a null field at its column default.
           Table.nativeSetNull(tableNativePtr, columnInfo.durationColKey, objKey, false);
        }
        Number realmGetterTmpIntroStartPosition = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$introStartPosition();
        if (realmGetterTmpIntroStartPosition != null) {
           Table.nativeSetLong(tableNativePtr, columnInfo.introStartPositionColKey, objKey, realmGetterTmpIntroStartPosition.longValue(), false);
        } else {
           Table.nativeSetNull(tableNativePtr, columnInfo.introStartPositionColKey, objKey, false);
        }
        Number realmGetterTmpIntroEndPosition = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$introEndPosition();
        if (realmGetterTmpIntroEndPosition != null) {
           Table.nativeSetLong(tableNativePtr, columnInfo.introEndPositionColKey, objKey, realmGetterTmpIntroEndPosition.longValue(), false);
        } else {
           Table.nativeSetNull(tableNativePtr, columnInfo.introEndPositionColKey, objKey, false);
        }
        Number realmGetterTmpOutroStartPosition = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$outroStartPosition();
        if (realmGetterTmpOutroStartPosition != null) {
           Table.nativeSetLong(tableNativePtr, columnInfo.outroStartPositionColKey, objKey, realmGetterTmpOutroStartPosition.longValue(), false);
        } else {
           Table.nativeSetNull(tableNativePtr, columnInfo.outroStartPositionColKey, objKey, false);
        }
        Boolean realmGetterTmpOutroSkippable = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$outroSkippable();
        if (realmGetterTmpOutroSkippable != null) {
           Table.nativeSetBoolean(tableNativePtr, columnInfo.outroSkippableColKey, objKey, realmGetterTmpOutroSkippable, false);
        } else {
           Table.nativeSetNull(tableNativePtr, columnInfo.outroSkippableColKey, objKey, false);
        }
        Boolean realmGetterTmpIntroSkippable = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$introSkippable();
        if (realmGetterTmpIntroSkippable != null) {
           Table.nativeSetBoolean(tableNativePtr, columnInfo.introSkippableColKey, objKey, realmGetterTmpIntroSkippable, false);
        } else {
           Table.nativeSetNull(tableNativePtr, columnInfo.introSkippableColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk insertOrUpdate: the same skip rules as the bulk insert, but each field of each new
     * child is always written, with null when the source value is null.
     */
    public static void insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long objKey;
        Table table = realm.getTable(com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        StreamMetadataRealmEntityColumnInfo columnInfo = (StreamMetadataRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity.class);
        com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity object = null;
        while (objects.hasNext()) {
            object = (com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity) objects.next();
            // Repeats of the same source in the iterator are skipped once the first one has been
            // recorded.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already in this file keep their row; only their key is recorded, so nothing
            // is overwritten.
            if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
            cache.put(object, objKey);
            Number realmGetterTmpDuration = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$duration();
            if (realmGetterTmpDuration != null) {
               Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, objKey, realmGetterTmpDuration.longValue(), false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.durationColKey, objKey, false);
            }
            Number realmGetterTmpIntroStartPosition = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$introStartPosition();
            if (realmGetterTmpIntroStartPosition != null) {
               Table.nativeSetLong(tableNativePtr, columnInfo.introStartPositionColKey, objKey, realmGetterTmpIntroStartPosition.longValue(), false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.introStartPositionColKey, objKey, false);
            }
            Number realmGetterTmpIntroEndPosition = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$introEndPosition();
            if (realmGetterTmpIntroEndPosition != null) {
               Table.nativeSetLong(tableNativePtr, columnInfo.introEndPositionColKey, objKey, realmGetterTmpIntroEndPosition.longValue(), false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.introEndPositionColKey, objKey, false);
            }
            Number realmGetterTmpOutroStartPosition = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$outroStartPosition();
            if (realmGetterTmpOutroStartPosition != null) {
               Table.nativeSetLong(tableNativePtr, columnInfo.outroStartPositionColKey, objKey, realmGetterTmpOutroStartPosition.longValue(), false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.outroStartPositionColKey, objKey, false);
            }
            Boolean realmGetterTmpOutroSkippable = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$outroSkippable();
            if (realmGetterTmpOutroSkippable != null) {
               Table.nativeSetBoolean(tableNativePtr, columnInfo.outroSkippableColKey, objKey, realmGetterTmpOutroSkippable, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.outroSkippableColKey, objKey, false);
            }
            Boolean realmGetterTmpIntroSkippable = ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) object).realmGet$introSkippable();
            if (realmGetterTmpIntroSkippable != null) {
               Table.nativeSetBoolean(tableNativePtr, columnInfo.introSkippableColKey, objKey, realmGetterTmpIntroSkippable, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.introSkippableColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object; the cache maps each managed source to its copy
     * and to the smallest depth at which it was found.
     */
    public static com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity createDetachedCopy(com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit the result is null. With maxDepth 0, a call at depth 0 copies and a
        // call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity unmanagedObject;
        // The first time a source is seen, a new unmanaged instance is created and cached with the
        // current depth.
        if (cachedObject == null) {
            unmanagedObject = new com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Found again at the same or a greater depth: the cached copy is already at least
                // as complete, so it is returned unchanged.
                return (com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity) cachedObject.object;
            }
            unmanagedObject = (com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity) cachedObject.object;
            // Found again at a smaller depth, for example first at 3 and now at 1: the same
            // instance is refilled and minDepth becomes 1, so references to it stay shared.
            cachedObject.minDepth = currentDepth;
        }
        com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface unmanagedCopy = (com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) unmanagedObject;
        com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface realmSource = (com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // Each read goes through the proxy getter, so an invalid source throws here; on the
        // unmanaged copy the setters only set fields.
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$introStartPosition(realmSource.realmGet$introStartPosition());
        unmanagedCopy.realmSet$introEndPosition(realmSource.realmGet$introEndPosition());
        unmanagedCopy.realmSet$outroStartPosition(realmSource.realmGet$outroStartPosition());
        unmanagedCopy.realmSet$outroSkippable(realmSource.realmGet$outroSkippable());
        unmanagedCopy.realmSet$introSkippable(realmSource.realmGet$introSkippable());

        return unmanagedObject;
    }

    /**
     * Overwrites the six values of an existing managed embedded object with those read from
     * newObject, then returns the managed object.
     */
    static com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity update(Realm realm, StreamMetadataRealmEntityColumnInfo columnInfo, com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity realmObject, com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface objProxy = (com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) realmObject;
        com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface realmObjectSource = (com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity.class);
        // Values are collected first and applied in one step by updateExistingEmbeddedObject,
        // which writes into realmObject's row and creates no new row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.durationColKey, ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) realmObjectSource).realmGet$duration());
        builder.addInteger(columnInfo.introStartPositionColKey, ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) realmObjectSource).realmGet$introStartPosition());
        builder.addInteger(columnInfo.introEndPositionColKey, ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) realmObjectSource).realmGet$introEndPosition());
        builder.addInteger(columnInfo.outroStartPositionColKey, ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) realmObjectSource).realmGet$outroStartPosition());
        builder.addBoolean(columnInfo.outroSkippableColKey, ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) realmObjectSource).realmGet$outroSkippable());
        builder.addBoolean(columnInfo.introSkippableColKey, ((com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface) realmObjectSource).realmGet$introSkippable());
        // Nulls gathered from the source are applied as nulls, so this clears fields that are null
        // in newObject.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObject);
        return realmObject;
    }

    /**
     * Public entry point that looks up the current column keys itself. The arguments are passed to
     * update in the order it expects: managed target first, unmanaged source second.
     */
    public static void updateEmbeddedObject(Realm realm, com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity unmanagedObject, com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        StreamMetadataRealmEntityColumnInfo columnInfo = (StreamMetadataRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity.class);
        // The column info is looked up on every call, so keys always match the schema in use when
        // the call is made.
        update(realm, columnInfo, managedObject, unmanagedObject, cache, flags);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, because the getters below would throw on a deleted object or a closed
        // Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StreamMetadataRealmEntity = proxy[");
        stringBuilder.append("{duration:");
        // Each getter is called twice, once for the null test and once for the value, and each
        // call checks validity again.
        stringBuilder.append(realmGet$duration() != null ? realmGet$duration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{introStartPosition:");
        stringBuilder.append(realmGet$introStartPosition() != null ? realmGet$introStartPosition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{introEndPosition:");
        stringBuilder.append(realmGet$introEndPosition() != null ? realmGet$introEndPosition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outroStartPosition:");
        stringBuilder.append(realmGet$outroStartPosition() != null ? realmGet$outroStartPosition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outroSkippable:");
        stringBuilder.append(realmGet$outroSkippable() != null ? realmGet$outroSkippable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{introSkippable:");
        stringBuilder.append(realmGet$introSkippable() != null ? realmGet$introSkippable() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The usual 17/31 scheme: each part multiplies the running total by 31 before adding its
        // own hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half; a key of 5
        // contributes 5, since its high half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a proxy never equals a plain unmanaged entity.
        if (o == null || getClass() != o.getClass()) return false;

        com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy aStreamMetadataRealmEntity = (com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aStreamMetadataRealmEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-aware path comparison; equal paths, or both null, go on to the next checks.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check means the same row seen through two different Realm versions is not
        // equal; hashCode ignores the version, but since equal objects still share path, table and
        // key, their hashes still match.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStreamMetadataRealmEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test compares object keys; table and file have already matched above.
        return proxyState.getRow$realm().getObjectKey() == aStreamMetadataRealmEntity.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Exposes the internal table name as a constant, the same string used for the schema lookup
     * and by getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "StreamMetadataRealmEntity";
    }
}
