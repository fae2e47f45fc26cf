/*
 * Binds the PlaybackDataRealmEntity model to a Realm table of the same name. Each instance reads
 * and writes that table's eight columns through a ProxyState, which holds the Realm, the Row and
 * the resolved column keys. Three links (streamMetadata, profileMediaStatus, trackingMetadata) are
 * embedded children owned by this row, while stream points at an independent StreamRealmEntity
 * row. The static helpers fill rows from JSON, copy unmanaged object graphs in (copy, update,
 * insert, insertOrUpdate) and copy managed rows back out (createDetachedCopy). They pass an
 * identity cache through nested calls, so an object met twice in one operation is handled once. A
 * proxy learns its Realm and Row from a thread-local context that newProxyInstance fills right
 * before construction and clears right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.selrano.descarga.data.local.entities.channels.StreamRealmEntity;
import com.selrano.descarga.data.local.entities.video.PlaybackDataRealmEntity;
import com.selrano.descarga.data.local.entities.video.ProfileMediaStatusRealmEntity;
import com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity;
import com.selrano.descarga.data.local.entities.video.TrackingMetadataRealmEntity;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so Realm can hand out this type wherever a PlaybackDataRealmEntity is
 * expected. Every realmGet$/realmSet$ override reads or writes the database row through proxyState
 * instead of Java fields, so a field change is visible to every other object reading the same row.
 */
@SuppressWarnings("all")
public class com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy extends PlaybackDataRealmEntity
    implements RealmObjectProxy, com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface {

    /**
     * INTERNAL_CLASS_NAME must stay equal to the table name used in the schema builder and in the
     * column-info lookup below; if they drifted apart, column resolution would look up a different
     * table.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PlaybackDataRealmEntity";
    }

    /**
     * Maps each persisted property to the column key of the table that is actually open. Keys are
     * resolved by property name, so accessors keep working when physical column layout differs
     * between files. Adding a property means adding a field here, a line in the resolving
     * constructor, a line in copy(src, dst) and raising the capacity passed to super.
     */
    static final class PlaybackDataRealmEntityColumnInfo extends ColumnInfo {
        /**
         * Each ColKey field holds a column key assigned by the schema, not a positional index;
         * every Row and Table call in this class passes one of these to choose the column.
         */
        long streamMetadataColKey;
        long streamColKey;
        long profileMediaStatusColKey;
        long trackingMetadataColKey;
        long scheduledStartTimeColKey;
        long scheduledEndTimeColKey;
        long kickoffDateColKey;
        long streamIdColKey;

        /**
         * Resolves the eight column keys from the live schema once per schema instance; accessors
         * then use the cached longs on every read and write instead of looking names up.
         */
        PlaybackDataRealmEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 8 matches the eight addColumnDetails calls below; both must change
            // together when properties are added or removed.
            super(8);
            // Looked up by internal class name, which must equal the table name declared in
            // createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PlaybackDataRealmEntity");
            this.streamMetadataColKey = addColumnDetails("streamMetadata", "streamMetadata", objectSchemaInfo);
            this.streamColKey = addColumnDetails("stream", "stream", objectSchemaInfo);
            this.profileMediaStatusColKey = addColumnDetails("profileMediaStatus", "profileMediaStatus", objectSchemaInfo);
            this.trackingMetadataColKey = addColumnDetails("trackingMetadata", "trackingMetadata", objectSchemaInfo);
            this.scheduledStartTimeColKey = addColumnDetails("scheduledStartTime", "scheduledStartTime", objectSchemaInfo);
            this.scheduledEndTimeColKey = addColumnDetails("scheduledEndTime", "scheduledEndTime", objectSchemaInfo);
            this.kickoffDateColKey = addColumnDetails("kickoffDate", "kickoffDate", objectSchemaInfo);
            this.streamIdColKey = addColumnDetails("streamId", "streamId", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own name-to-key details, then copy(src,
         * this) copies the eight typed key fields, which the base class does not know about.
         */
        PlaybackDataRealmEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a snapshot of this column info with the requested mutability by delegating to
         * the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PlaybackDataRealmEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PlaybackDataRealmEntityColumnInfo src = (PlaybackDataRealmEntityColumnInfo) rawSrc;
            final PlaybackDataRealmEntityColumnInfo dst = (PlaybackDataRealmEntityColumnInfo) rawDst;
            dst.streamMetadataColKey = src.streamMetadataColKey;
            dst.streamColKey = src.streamColKey;
            dst.profileMediaStatusColKey = src.profileMediaStatusColKey;
            dst.trackingMetadataColKey = src.trackingMetadataColKey;
            dst.scheduledStartTimeColKey = src.scheduledStartTimeColKey;
            dst.scheduledEndTimeColKey = src.scheduledEndTimeColKey;
            dst.kickoffDateColKey = src.kickoffDateColKey;
            dst.streamIdColKey = src.streamIdColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo, so the schema description is not rebuilt per Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread-local context; null until then, so no
     * accessor may run before injection.
     */
    private PlaybackDataRealmEntityColumnInfo columnInfo;
    /**
     * Holds the Realm, the Row, the default-value flag and the excluded field names that every
     * accessor consults; it is also how other proxies reach this object's row key.
     */
    private ProxyState<PlaybackDataRealmEntity> proxyState;

    /**
     * Relies on proxyState already being set when this body runs. Until setConstructionFinished is
     * called, isUnderConstruction() holds, so any realmSet$ call made during construction takes
     * the first branch of each setter. After it, setters write to the row directly.
     */
    com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Idempotent: the early return means a second call keeps the first Realm and Row. The values
     * come from BaseRealm.objectContext, a per-thread slot that newProxyInstance fills just before
     * `new` and clears just after, so this must run on that thread inside that window.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context; if it was never set on this thread, the column info and
        // row read below would be empty.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PlaybackDataRealmEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PlaybackDataRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance passes false here, which makes every setter return early while the
        // object is still under construction, so field initialisers of the model cannot create
        // unintended rows or links.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the Realm first (checkIfValid throws on a closed Realm or a wrong thread), returns
     * null for an empty link, and otherwise asks the Realm for an object bound to the linked
     * embedded row. Compare results with equals rather than ==, since equals is defined by path,
     * table and object key.
     */
    @SuppressWarnings("cast")
    public StreamMetadataRealmEntity realmGet$streamMetadata() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.streamMetadataColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(StreamMetadataRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.streamMetadataColKey), false, Collections.<String>emptyList());
    }

    /**
     * Has two paths. During construction it honours the default-value and exclude-field rules and
     * marks the write as a default. After construction it clears the link on null, or creates a
     * fresh embedded child under this row and copies value's fields into it. Either way, an
     * unmanaged value itself never becomes managed.
     */
    public void realmSet$streamMetadata(StreamMetadataRealmEntity value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("streamMetadata")) {
                return;
            }
            // An unmanaged child cannot be linked by key because it has no row yet, so an embedded
            // row is created under this object's streamMetadata property and filled from value.
            // value is then replaced by that managed proxy, which the link call below needs.
            if (value != null && !RealmObject.isManaged(value)) {
                final StreamMetadataRealmEntity proxyObject = realm.createEmbeddedObject(StreamMetadataRealmEntity.class, this, "streamMetadata");
                com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
                value = proxyObject;
            }

            final Row row = proxyState.getRow$realm();
            // Null during construction clears the link instead of creating an empty child.
            if (value == null) {
                row.nullifyLink(columnInfo.streamMetadataColKey);
                return;
            }
            // checkValidObject rejects a value that is not usable in this proxy's Realm before its
            // row key is read for the link.
            proxyState.checkValidObject(value);
            // The last argument true marks this as a default-value write, which differs from a
            // normal assignment made after construction.
            row.getTable().setLink(columnInfo.streamMetadataColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // Outside construction, a closed Realm or a wrong-thread access fails here before the row
        // is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.streamMetadataColKey);
            return;
        }
        // Best effort check. Object could have been deleted before the update has been executed.
        if (RealmObject.isManaged(value)) {
            proxyState.checkValidObject(value);
        }
        // Runs for managed and unmanaged values alike: a new embedded child is created at this
        // column and value's fields are copied into it. The returned or stored child is therefore
        // a different object from the argument, and the previously linked child is replaced.
        final StreamMetadataRealmEntity proxyObject = realm.createEmbeddedObject(StreamMetadataRealmEntity.class, this, "streamMetadata");
        com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
    }

    /**
     * Unlike the embedded links, stream refers to a standalone StreamRealmEntity row, which other
     * objects may share; a null link yields null.
     */
    @SuppressWarnings("cast")
    public StreamRealmEntity realmGet$stream() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.streamColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(StreamRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.streamColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction, an unmanaged value is first persisted as its own row; afterwards, no
     * copy is made and the link points at value's own row. Outside construction, value must
     * therefore already be managed in this Realm and pass checkValidObject. This setter never
     * creates embedded rows.
     */
    public void realmSet$stream(StreamRealmEntity value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("stream")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // copyToRealmOrUpdate persists the stream as an independent row, or updates a
                // matching existing one, and returns its managed proxy so the link below can use
                // its object key.
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.streamColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.streamColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.streamColKey);
        } else {
            proxyState.checkValidObject(value);
            // Links this row to value's existing row by object key; several playback rows can
            // point at the same stream row this way.
            proxyState.getRow$realm().setLink(columnInfo.streamColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same read pattern as realmGet$streamMetadata, for the embedded profileMediaStatus child.
     */
    @SuppressWarnings("cast")
    public ProfileMediaStatusRealmEntity realmGet$profileMediaStatus() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.profileMediaStatusColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ProfileMediaStatusRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.profileMediaStatusColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-path embedded-copy rules as realmSet$streamMetadata, applied to the
     * profileMediaStatus column and its own exclude-field name.
     */
    public void realmSet$profileMediaStatus(ProfileMediaStatusRealmEntity value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("profileMediaStatus")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final ProfileMediaStatusRealmEntity proxyObject = realm.createEmbeddedObject(ProfileMediaStatusRealmEntity.class, this, "profileMediaStatus");
                com_selrano_descarga_data_local_entities_video_ProfileMediaStatusRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
                value = proxyObject;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.profileMediaStatusColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.profileMediaStatusColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.profileMediaStatusColKey);
            return;
        }
        // Best effort check. Object could have been deleted before the update has been executed.
        if (RealmObject.isManaged(value)) {
            proxyState.checkValidObject(value);
        }
        // As with streamMetadata, a new embedded child always replaces the current one, and
        // value's fields are copied in rather than value being attached.
        final ProfileMediaStatusRealmEntity proxyObject = realm.createEmbeddedObject(ProfileMediaStatusRealmEntity.class, this, "profileMediaStatus");
        com_selrano_descarga_data_local_entities_video_ProfileMediaStatusRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
    }

    /**
     * Same read pattern as the other embedded getters, for trackingMetadata.
     */
    @SuppressWarnings("cast")
    public TrackingMetadataRealmEntity realmGet$trackingMetadata() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.trackingMetadataColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TrackingMetadataRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.trackingMetadataColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same embedded-copy rules as realmSet$streamMetadata, for the trackingMetadata column.
     */
    public void realmSet$trackingMetadata(TrackingMetadataRealmEntity value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("trackingMetadata")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final TrackingMetadataRealmEntity proxyObject = realm.createEmbeddedObject(TrackingMetadataRealmEntity.class, this, "trackingMetadata");
                com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
                value = proxyObject;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.trackingMetadataColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.trackingMetadataColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.trackingMetadataColKey);
            return;
        }
        // Best effort check. Object could have been deleted before the update has been executed.
        if (RealmObject.isManaged(value)) {
            proxyState.checkValidObject(value);
        }
        // Creates the replacement embedded child and copies value's fields into it; the caller's
        // object stays separate from the stored child.
        final TrackingMetadataRealmEntity proxyObject = realm.createEmbeddedObject(TrackingMetadataRealmEntity.class, this, "trackingMetadata");
        com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
    }

    /**
     * The null check comes first so an empty optional date column yields null rather than being
     * read as a date.
     */
    public Date realmGet$scheduledStartTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.scheduledStartTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.scheduledStartTimeColKey);
    }

    /**
     * During construction only acceptDefaultValue is checked; unlike the link setters, the
     * exclude-field list is not consulted for date columns. The final true marks these as
     * default-value writes. After construction, null stores an empty value in the optional column.
     */
    public void realmSet$scheduledStartTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scheduledStartTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.scheduledStartTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scheduledStartTimeColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.scheduledStartTimeColKey, value);
        }
    }

    /**
     * Same null-first read as realmGet$scheduledStartTime, for scheduledEndTime.
     */
    public Date realmGet$scheduledEndTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.scheduledEndTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.scheduledEndTimeColKey);
    }

    /**
     * Same construction and normal paths as realmSet$scheduledStartTime, for scheduledEndTime.
     */
    public void realmSet$scheduledEndTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scheduledEndTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.scheduledEndTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scheduledEndTimeColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.scheduledEndTimeColKey, value);
        }
    }

    /**
     * Same null-first read as the other date getters, for kickoffDate.
     */
    public Date realmGet$kickoffDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.kickoffDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.kickoffDateColKey);
    }

    /**
     * Same construction and normal paths as the other date setters, for kickoffDate.
     */
    public void realmSet$kickoffDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.kickoffDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.kickoffDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kickoffDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.kickoffDateColKey, value);
        }
    }

    /**
     * No separate null check: streamId is declared optional in the schema, so the row read returns
     * null for an empty cell.
     */
    public String realmGet$streamId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.streamIdColKey);
    }

    /**
     * Mirrors the date setters: only acceptDefaultValue gates construction-time writes, and null
     * is written as an explicit empty value in the optional column.
     */
    public void realmSet$streamId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.streamIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.streamIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.streamIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.streamIdColKey, value);
        }
    }

    /**
     * The true flag declares the table embedded, so its rows exist only under a parent object;
     * this is why the insert helpers create rows through OsObject.createEmbeddedObject with a
     * parent key. There are 8 persisted and 0 computed properties, and the link targets are named
     * by internal class name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PlaybackDataRealmEntity", true, 8, 0);
        builder.addPersistedLinkProperty("", "streamMetadata", RealmFieldType.OBJECT, "StreamMetadataRealmEntity");
        builder.addPersistedLinkProperty("", "stream", RealmFieldType.OBJECT, "StreamRealmEntity");
        builder.addPersistedLinkProperty("", "profileMediaStatus", RealmFieldType.OBJECT, "ProfileMediaStatusRealmEntity");
        builder.addPersistedLinkProperty("", "trackingMetadata", RealmFieldType.OBJECT, "TrackingMetadataRealmEntity");
        // The three false flags make the column not a primary key, not indexed and not required,
        // so null dates are allowed; the same holds for streamId below.
        builder.addPersistedProperty("", "scheduledStartTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "scheduledEndTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "kickoffDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "streamId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema this model expects, built once at class initialisation, for comparison
     * against the schema stored in the file.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys for this table from the given schema; each call builds a new column
     * info instance.
     */
    public static PlaybackDataRealmEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlaybackDataRealmEntityColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PlaybackDataRealmEntity";
    }

    /**
     * Creates a new embedded object under parent's parentProperty and fills it from json. A key
     * missing from json leaves that column at its default, while a key present with JSON null
     * clears the field. Nested embedded objects are created directly under the new object rather
     * than through the setters.
     */
    @SuppressWarnings("cast")
    public static PlaybackDataRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm,
                                                                                RealmModel parent,
                                                                                String parentProperty,
                                                                                JSONObject json,
                                                                                boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("streamMetadata")) {
            excludeFields.add("streamMetadata");
        }
        if (json.has("stream")) {
            excludeFields.add("stream");
        }
        if (json.has("profileMediaStatus")) {
            excludeFields.add("profileMediaStatus");
        }
        if (json.has("trackingMetadata")) {
            excludeFields.add("trackingMetadata");
        }
        // Created before any field is read, so nested embedded children below can name objProxy as
        // their parent.
        PlaybackDataRealmEntity obj = realm.createEmbeddedObject(PlaybackDataRealmEntity.class, parent, parentProperty);
        com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface objProxy = (com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) obj;
        if (json.has("streamMetadata")) {
            if (json.isNull("streamMetadata")) {
                objProxy.realmSet$streamMetadata(null);
            } else {
                // Passes objProxy and the property name as parent, so the nested object is created
                // in place; no setter call is needed afterwards.
                com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, (RealmModel) objProxy, "streamMetadata", json.getJSONObject("streamMetadata"), update);
            }
        }
        if (json.has("stream")) {
            if (json.isNull("stream")) {
                objProxy.realmSet$stream(null);
            } else {
                // stream is a standalone object, so it is created or updated through its own JSON
                // path, passing the update flag on, and then linked through the normal setter.
                StreamRealmEntity streamObj = com_selrano_descarga_data_local_entities_channels_StreamRealmEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("stream"), update);
                objProxy.realmSet$stream(streamObj);
            }
        }
        if (json.has("profileMediaStatus")) {
            if (json.isNull("profileMediaStatus")) {
                objProxy.realmSet$profileMediaStatus(null);
            } else {
                com_selrano_descarga_data_local_entities_video_ProfileMediaStatusRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, (RealmModel) objProxy, "profileMediaStatus", json.getJSONObject("profileMediaStatus"), update);
            }
        }
        if (json.has("trackingMetadata")) {
            if (json.isNull("trackingMetadata")) {
                objProxy.realmSet$trackingMetadata(null);
            } else {
                com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, (RealmModel) objProxy, "trackingMetadata", json.getJSONObject("trackingMetadata"), update);
            }
        }
        if (json.has("scheduledStartTime")) {
            if (json.isNull("scheduledStartTime")) {
                objProxy.realmSet$scheduledStartTime(null);
            } else {
                // The value may be a string, parsed by JsonUtils.stringToDate, or a number taken
                // as milliseconds since the epoch; for example 1000 becomes a Date one second
                // after 1970-01-01T00:00:00Z. Any other type fails in getLong with a
                // JSONException.
                Object timestamp = json.get("scheduledStartTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$scheduledStartTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$scheduledStartTime(new Date(json.getLong("scheduledStartTime")));
                }
            }
        }
        if (json.has("scheduledEndTime")) {
            if (json.isNull("scheduledEndTime")) {
                objProxy.realmSet$scheduledEndTime(null);
            } else {
                // Same string-or-milliseconds rule as scheduledStartTime.
                Object timestamp = json.get("scheduledEndTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$scheduledEndTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$scheduledEndTime(new Date(json.getLong("scheduledEndTime")));
                }
            }
        }
        if (json.has("kickoffDate")) {
            if (json.isNull("kickoffDate")) {
                objProxy.realmSet$kickoffDate(null);
            } else {
                // Same string-or-milliseconds rule as scheduledStartTime.
                Object timestamp = json.get("kickoffDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$kickoffDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$kickoffDate(new Date(json.getLong("kickoffDate")));
                }
            }
        }
        if (json.has("streamId")) {
            if (json.isNull("streamId")) {
                objProxy.realmSet$streamId(null);
            } else {
                objProxy.realmSet$streamId((String) json.getString("streamId"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged PlaybackDataRealmEntity: nothing here writes to the Realm, which is only
     * passed on to the nested parsers. The caller must copy the result in to persist it. Keys may
     * appear in any order, unknown keys are skipped, and the reader must be positioned at the
     * start of an object.
     */
    @SuppressWarnings("cast")
    public static PlaybackDataRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PlaybackDataRealmEntity obj = new PlaybackDataRealmEntity();
        com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface objProxy = (com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("streamMetadata")) {
                // A JSON null must still be consumed with skipValue, or the next nextName call
                // would find the null token instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$streamMetadata(null);
                } else {
                    // The nested parser consumes the whole child object, leaving the reader at the
                    // next name of this object.
                    StreamMetadataRealmEntity streamMetadataObj = com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$streamMetadata(streamMetadataObj);
                }
            } else if (name.equals("stream")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stream(null);
                } else {
                    StreamRealmEntity streamObj = com_selrano_descarga_data_local_entities_channels_StreamRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$stream(streamObj);
                }
            } else if (name.equals("profileMediaStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$profileMediaStatus(null);
                } else {
                    ProfileMediaStatusRealmEntity profileMediaStatusObj = com_selrano_descarga_data_local_entities_video_ProfileMediaStatusRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$profileMediaStatus(profileMediaStatusObj);
                }
            } else if (name.equals("trackingMetadata")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$trackingMetadata(null);
                } else {
                    TrackingMetadataRealmEntity trackingMetadataObj = com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$trackingMetadata(trackingMetadataObj);
                }
            } else if (name.equals("scheduledStartTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$scheduledStartTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric timestamp below 0 is read and dropped, leaving the field unset;
                    // for example, -5 is ignored while 0 is kept as the epoch. The JSONObject path
                    // above keeps negative values.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$scheduledStartTime(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed as a date; a non-string token
                    // here makes nextString throw.
                    objProxy.realmSet$scheduledStartTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("scheduledEndTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$scheduledEndTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as scheduledStartTime: negative numbers are consumed but not
                    // stored.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$scheduledEndTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$scheduledEndTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("kickoffDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$kickoffDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as scheduledStartTime: negative numbers are consumed but not
                    // stored.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$kickoffDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$kickoffDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("streamId")) {
                // The null check is inverted compared with the other fields, but the effect is the
                // same: a string is stored, and null is consumed and then stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$streamId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$streamId(null);
                }
            } else {
                // skipValue consumes the entire value, including nested objects and arrays, so an
                // unknown key cannot leave the reader part-way through its value.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is filled with
     * acceptDefaultValue false and no excluded fields, then read by realm$injectObjectContext
     * during construction.
     */
    static com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PlaybackDataRealmEntity.class), false, Collections.<String> emptyList());
        com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy obj = new com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy();
        // Cleared straight away so a later proxy construction on this thread cannot pick up this
        // Realm and Row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object unchanged when it is already managed by a Realm at the same path. It throws
     * when object's Realm belongs to another thread, and returns the earlier result when the cache
     * already holds a copy. Otherwise it copies through copy. A frozen object skips the first
     * check and is copied.
     */
    public static PlaybackDataRealmEntity copyOrUpdate(Realm realm, PlaybackDataRealmEntityColumnInfo columnInfo, PlaybackDataRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread ids must match: objects from another thread's Realm cannot be read here, so
            // the copy is refused with an IllegalArgumentException.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this Realm, so no copy is needed.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PlaybackDataRealmEntity) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies an unmanaged object into a new row. Scalar columns go through OsObjectBuilder first,
     * then the row is created, wrapped and cached, and only then are links filled. Each embedded
     * child gets a fresh embedded row under managedCopy. A stream already seen in this operation
     * is reused, while an embedded child already seen causes an exception.
     */
    public static PlaybackDataRealmEntity copy(Realm realm, PlaybackDataRealmEntityColumnInfo columnInfo, PlaybackDataRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PlaybackDataRealmEntity) cachedRealmObject;
        }

        com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface unmanagedSource = (com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(PlaybackDataRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addDate(columnInfo.scheduledStartTimeColKey, unmanagedSource.realmGet$scheduledStartTime());
        builder.addDate(columnInfo.scheduledEndTimeColKey, unmanagedSource.realmGet$scheduledEndTime());
        builder.addDate(columnInfo.kickoffDateColKey, unmanagedSource.realmGet$kickoffDate());
        builder.addString(columnInfo.streamIdColKey, unmanagedSource.realmGet$streamId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is created with default values off, so the realmSet$ calls below take the
        // normal managed path.
        com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        StreamMetadataRealmEntity streamMetadataObj = unmanagedSource.realmGet$streamMetadata();
        // On the managed copy, null simply clears the link.
        if (streamMetadataObj == null) {
            managedCopy.realmSet$streamMetadata(null);
        } else {
            StreamMetadataRealmEntity cachestreamMetadata = (StreamMetadataRealmEntity) cache.get(streamMetadataObj);
            // A cache hit means this same child instance was already copied under another parent
            // in this operation, for example one StreamMetadataRealmEntity assigned to two
            // playback objects. Embedded rows allow only one parent, so the copy stops with
            // IllegalArgumentException.
            if (cachestreamMetadata != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachestreamMetadata.toString()");
            } else {
                // Creates the child row directly in this object's streamMetadata column and gets
                // its key, then binds a proxy to that row in the child's own table.
                long embeddedObjectKey = managedCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.streamMetadataColKey, RealmFieldType.OBJECT);
                final Row linkedObjectRow = realm.getTable(StreamMetadataRealmEntity.class).getUncheckedRow(embeddedObjectKey);
                final StreamMetadataRealmEntity linkedObject = com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy.newProxyInstance(realm, linkedObjectRow);
                // Cached before its fields are filled, so a later reference to the same child
                // instance in this operation hits the duplicate check above.
                cache.put(streamMetadataObj, (RealmObjectProxy) linkedObject);
                com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy.updateEmbeddedObject(realm, streamMetadataObj, linkedObject, cache, flags);
            }
        }

        StreamRealmEntity streamObj = unmanagedSource.realmGet$stream();
        if (streamObj == null) {
            managedCopy.realmSet$stream(null);
        } else {
            // Shared stream references are allowed: if two playback objects in one copy point at
            // the same StreamRealmEntity instance, the second finds the cached managed row and
            // links to it, so only one row is created.
            StreamRealmEntity cachestream = (StreamRealmEntity) cache.get(streamObj);
            if (cachestream != null) {
                managedCopy.realmSet$stream(cachestream);
            } else {
                // Not yet copied: copyOrUpdate returns an existing managed object or a new copy,
                // honouring the caller's update flag.
                managedCopy.realmSet$stream(com_selrano_descarga_data_local_entities_channels_StreamRealmEntityRealmProxy.copyOrUpdate(realm, (com_selrano_descarga_data_local_entities_channels_StreamRealmEntityRealmProxy.StreamRealmEntityColumnInfo) realm.getSchema().getColumnInfo(StreamRealmEntity.class), streamObj, update, cache, flags));
            }
        }

        // Same embedded-child handling as streamMetadata, for profileMediaStatus.
        ProfileMediaStatusRealmEntity profileMediaStatusObj = unmanagedSource.realmGet$profileMediaStatus();
        if (profileMediaStatusObj == null) {
            managedCopy.realmSet$profileMediaStatus(null);
        } else {
            ProfileMediaStatusRealmEntity cacheprofileMediaStatus = (ProfileMediaStatusRealmEntity) cache.get(profileMediaStatusObj);
            if (cacheprofileMediaStatus != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheprofileMediaStatus.toString()");
            } else {
                long embeddedObjectKey = managedCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.profileMediaStatusColKey, RealmFieldType.OBJECT);
                final Row linkedObjectRow = realm.getTable(ProfileMediaStatusRealmEntity.class).getUncheckedRow(embeddedObjectKey);
                final ProfileMediaStatusRealmEntity linkedObject = com_selrano_descarga_data_local_entities_video_ProfileMediaStatusRealmEntityRealmProxy.newProxyInstance(realm, linkedObjectRow);
                cache.put(profileMediaStatusObj, (RealmObjectProxy) linkedObject);
                com_selrano_descarga_data_local_entities_video_ProfileMediaStatusRealmEntityRealmProxy.updateEmbeddedObject(realm, profileMediaStatusObj, linkedObject, cache, flags);
            }
        }

        // Same embedded-child handling as streamMetadata, for trackingMetadata.
        TrackingMetadataRealmEntity trackingMetadataObj = unmanagedSource.realmGet$trackingMetadata();
        if (trackingMetadataObj == null) {
            managedCopy.realmSet$trackingMetadata(null);
        } else {
            TrackingMetadataRealmEntity cachetrackingMetadata = (TrackingMetadataRealmEntity) cache.get(trackingMetadataObj);
            if (cachetrackingMetadata != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachetrackingMetadata.toString()");
            } else {
                long embeddedObjectKey = managedCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.trackingMetadataColKey, RealmFieldType.OBJECT);
                final Row linkedObjectRow = realm.getTable(TrackingMetadataRealmEntity.class).getUncheckedRow(embeddedObjectKey);
                final TrackingMetadataRealmEntity linkedObject = com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy.newProxyInstance(realm, linkedObjectRow);
                cache.put(trackingMetadataObj, (RealmObjectProxy) linkedObject);
                com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy.updateEmbeddedObject(realm, trackingMetadataObj, linkedObject, cache, flags);
            }
        }

        // Returns the managed proxy with scalars set at creation and all four links filled in.
        return managedCopy;
    }

    /**
     * Writes object as a new embedded row under parentObjectKey's parentColumnKey through native
     * table calls, without building proxies for this row, and returns its object key. Null fields
     * are skipped, so the new row keeps its column defaults. Each embedded child is inserted with
     * this row as its parent, and stream is inserted or reused by cache.
     */
    public static long insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, PlaybackDataRealmEntity object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PlaybackDataRealmEntity.class);
        // The native table pointer is fetched once and reused by every native set call below.
        long tableNativePtr = table.getNativePtr();
        PlaybackDataRealmEntityColumnInfo columnInfo = (PlaybackDataRealmEntityColumnInfo) realm.getSchema().getColumnInfo(PlaybackDataRealmEntity.class);
        // The embedded row is created in the parent's column, which is why the caller supplies
        // parent table, column and key.
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        // Cached before the children, so a duplicate child instance met during this insert
        // triggers the single-parent exception.
        cache.put(object, objKey);

        StreamMetadataRealmEntity streamMetadataObj = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$streamMetadata();
        if (streamMetadataObj != null) {
            // Any cached key means this child instance was already written under some parent in
            // this operation, which an embedded row cannot allow.
            Long cachestreamMetadata = cache.get(streamMetadataObj);
            if (cachestreamMetadata != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachestreamMetadata.toString());
            }
            // Recursive insert with this table, column and objKey as the parent location of the
            // child row.
            com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy.insert(realm, table, columnInfo.streamMetadataColKey, objKey, streamMetadataObj, cache);
        }

        StreamRealmEntity streamObj = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$stream();
        if (streamObj != null) {
            Long cachestream = cache.get(streamObj);
            if (cachestream == null) {
                // A stream not yet written is inserted as its own row; the returned key goes into
                // the link column below.
                cachestream = com_selrano_descarga_data_local_entities_channels_StreamRealmEntityRealmProxy.insert(realm, streamObj, cache);
            }
            // The final false marks this as a normal write, not a default value.
            Table.nativeSetLink(tableNativePtr, columnInfo.streamColKey, objKey, cachestream, false);
        }

        ProfileMediaStatusRealmEntity profileMediaStatusObj = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$profileMediaStatus();
        if (profileMediaStatusObj != null) {
            Long cacheprofileMediaStatus = cache.get(profileMediaStatusObj);
            if (cacheprofileMediaStatus != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheprofileMediaStatus.toString());
            }
            com_selrano_descarga_data_local_entities_video_ProfileMediaStatusRealmEntityRealmProxy.insert(realm, table, columnInfo.profileMediaStatusColKey, objKey, profileMediaStatusObj, cache);
        }

        TrackingMetadataRealmEntity trackingMetadataObj = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$trackingMetadata();
        if (trackingMetadataObj != null) {
            Long cachetrackingMetadata = cache.get(trackingMetadataObj);
            if (cachetrackingMetadata != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachetrackingMetadata.toString());
            }
            com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy.insert(realm, table, columnInfo.trackingMetadataColKey, objKey, trackingMetadataObj, cache);
        }
        Date realmGet$scheduledStartTime = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$scheduledStartTime();
        if (realmGet$scheduledStartTime != null) {
            // Dates are stored as epoch milliseconds from getTime(); for example, new Date(1500)
            // writes 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduledStartTimeColKey, objKey, realmGet$scheduledStartTime.getTime(), false);
        }
        Date realmGet$scheduledEndTime = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$scheduledEndTime();
        if (realmGet$scheduledEndTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduledEndTimeColKey, objKey, realmGet$scheduledEndTime.getTime(), false);
        }
        Date realmGet$kickoffDate = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$kickoffDate();
        if (realmGet$kickoffDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.kickoffDateColKey, objKey, realmGet$kickoffDate.getTime(), false);
        }
        String realmGet$streamId = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$streamId();
        // A null streamId writes nothing, leaving the column empty in the new row.
        if (realmGet$streamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamIdColKey, objKey, realmGet$streamId, false);
        }
        // The key lets the caller, usually a parent insert, record or link this row.
        return objKey;
    }

    /**
     * Inserts each object from the iterator as its own embedded row under the same parent column
     * and key. Objects already in the cache are skipped. An object already managed by a Realm at
     * this path has its existing key cached and is not written again. The per-field steps match
     * the single-object insert.
     */
    public static void insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PlaybackDataRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        PlaybackDataRealmEntityColumnInfo columnInfo = (PlaybackDataRealmEntityColumnInfo) realm.getSchema().getColumnInfo(PlaybackDataRealmEntity.class);
        PlaybackDataRealmEntity object = null;
        while (objects.hasNext()) {
            object = (PlaybackDataRealmEntity) objects.next();
            // The cache check also makes the same instance appearing twice in the iterator produce
            // only one row.
            if(!cache.containsKey(object)) {
                // An object already managed by a Realm at this path keeps its row; only its key is
                // recorded for later links.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // Every remaining object gets a new embedded row under the same parent column and
                // key.
                long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
                cache.put(object, objKey);

                StreamMetadataRealmEntity streamMetadataObj = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$streamMetadata();
                if (streamMetadataObj != null) {
                    Long cachestreamMetadata = cache.get(streamMetadataObj);
                    if (cachestreamMetadata != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachestreamMetadata.toString());
                    }
                    com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy.insert(realm, table, columnInfo.streamMetadataColKey, objKey, streamMetadataObj, cache);
                }

                StreamRealmEntity streamObj = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$stream();
                if (streamObj != null) {
                    Long cachestream = cache.get(streamObj);
                    if (cachestream == null) {
                        cachestream = com_selrano_descarga_data_local_entities_channels_StreamRealmEntityRealmProxy.insert(realm, streamObj, cache);
                    }
                    // Uses a previously written stream row when cached, so repeated streams across
                    // the iterator share one row.
                    Table.nativeSetLink(tableNativePtr, columnInfo.streamColKey, objKey, cachestream, false);
                }

                ProfileMediaStatusRealmEntity profileMediaStatusObj = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$profileMediaStatus();
                if (profileMediaStatusObj != null) {
                    Long cacheprofileMediaStatus = cache.get(profileMediaStatusObj);
                    if (cacheprofileMediaStatus != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheprofileMediaStatus.toString());
                    }
                    com_selrano_descarga_data_local_entities_video_ProfileMediaStatusRealmEntityRealmProxy.insert(realm, table, columnInfo.profileMediaStatusColKey, objKey, profileMediaStatusObj, cache);
                }

                TrackingMetadataRealmEntity trackingMetadataObj = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$trackingMetadata();
                if (trackingMetadataObj != null) {
                    Long cachetrackingMetadata = cache.get(trackingMetadataObj);
                    if (cachetrackingMetadata != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachetrackingMetadata.toString());
                    }
                    com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy.insert(realm, table, columnInfo.trackingMetadataColKey, objKey, trackingMetadataObj, cache);
                }
                Date realmGet$scheduledStartTime = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$scheduledStartTime();
                if (realmGet$scheduledStartTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduledStartTimeColKey, objKey, realmGet$scheduledStartTime.getTime(), false);
                }
                Date realmGet$scheduledEndTime = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$scheduledEndTime();
                if (realmGet$scheduledEndTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduledEndTimeColKey, objKey, realmGet$scheduledEndTime.getTime(), false);
                }
                Date realmGet$kickoffDate = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$kickoffDate();
                if (realmGet$kickoffDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.kickoffDateColKey, objKey, realmGet$kickoffDate.getTime(), false);
                }
                String realmGet$streamId = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$streamId();
                if (realmGet$streamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streamIdColKey, objKey, realmGet$streamId, false);
                }
            }
        }
    }

    /**
     * Like the single-object insert, but it returns the existing key for an object already managed
     * by a Realm at this path. It also writes every column: null values become explicit nullify or
     * setNull calls rather than being skipped. Child rows and the stream use the insertOrUpdate
     * variants.
     */
    public static long insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, PlaybackDataRealmEntity object, Map<RealmModel, Long> cache) {
        // Same-path managed objects already have a row, so nothing is written and their key is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(PlaybackDataRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        PlaybackDataRealmEntityColumnInfo columnInfo = (PlaybackDataRealmEntityColumnInfo) realm.getSchema().getColumnInfo(PlaybackDataRealmEntity.class);
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        cache.put(object, objKey);
        StreamMetadataRealmEntity streamMetadataObj = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$streamMetadata();
        if (streamMetadataObj != null) {
            Long cachestreamMetadata = cache.get(streamMetadataObj);
            if (cachestreamMetadata != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachestreamMetadata.toString());
            }
            com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.streamMetadataColKey, objKey, streamMetadataObj, cache);
        } else {
            // Explicitly clears the link when the source has no child, instead of leaving the
            // column as it was.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.streamMetadataColKey, objKey);
        }

        StreamRealmEntity streamObj = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$stream();
        if (streamObj != null) {
            Long cachestream = cache.get(streamObj);
            if (cachestream == null) {
                // A stream not seen in this operation is inserted or updated through its own
                // table, and the resulting key is linked.
                cachestream = com_selrano_descarga_data_local_entities_channels_StreamRealmEntityRealmProxy.insertOrUpdate(realm, streamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.streamColKey, objKey, cachestream, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.streamColKey, objKey);
        }
        ProfileMediaStatusRealmEntity profileMediaStatusObj = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$profileMediaStatus();
        if (profileMediaStatusObj != null) {
            Long cacheprofileMediaStatus = cache.get(profileMediaStatusObj);
            if (cacheprofileMediaStatus != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheprofileMediaStatus.toString());
            }
            com_selrano_descarga_data_local_entities_video_ProfileMediaStatusRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.profileMediaStatusColKey, objKey, profileMediaStatusObj, cache);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.profileMediaStatusColKey, objKey);
        }
        TrackingMetadataRealmEntity trackingMetadataObj = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$trackingMetadata();
        if (trackingMetadataObj != null) {
            Long cachetrackingMetadata = cache.get(trackingMetadataObj);
            if (cachetrackingMetadata != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachetrackingMetadata.toString());
            }
            com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.trackingMetadataColKey, objKey, trackingMetadataObj, cache);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.trackingMetadataColKey, objKey);
        }
        Date realmGet$scheduledStartTime = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$scheduledStartTime();
        if (realmGet$scheduledStartTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduledStartTimeColKey, objKey, realmGet$scheduledStartTime.getTime(), false);
        } else {
            // Writes an explicit null, matching the nullify calls used for links above.
            Table.nativeSetNull(tableNativePtr, columnInfo.scheduledStartTimeColKey, objKey, false);
        }
        Date realmGet$scheduledEndTime = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$scheduledEndTime();
        if (realmGet$scheduledEndTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduledEndTimeColKey, objKey, realmGet$scheduledEndTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scheduledEndTimeColKey, objKey, false);
        }
        Date realmGet$kickoffDate = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$kickoffDate();
        if (realmGet$kickoffDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.kickoffDateColKey, objKey, realmGet$kickoffDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.kickoffDateColKey, objKey, false);
        }
        String realmGet$streamId = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$streamId();
        if (realmGet$streamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamIdColKey, objKey, realmGet$streamId, false);
        } else {
            // A null streamId is written as an explicit empty value rather than being skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.streamIdColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Iterator form of insertOrUpdate: skips cached objects, records keys of same-path managed
     * objects, and writes every other object as a new embedded row with all columns set or
     * cleared.
     */
    public static void insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PlaybackDataRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        PlaybackDataRealmEntityColumnInfo columnInfo = (PlaybackDataRealmEntityColumnInfo) realm.getSchema().getColumnInfo(PlaybackDataRealmEntity.class);
        PlaybackDataRealmEntity object = null;
        while (objects.hasNext()) {
            object = (PlaybackDataRealmEntity) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from this Realm path only contributes its existing key to the
                // cache.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
                cache.put(object, objKey);

                StreamMetadataRealmEntity streamMetadataObj = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$streamMetadata();
                if (streamMetadataObj != null) {
                    Long cachestreamMetadata = cache.get(streamMetadataObj);
                    if (cachestreamMetadata != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachestreamMetadata.toString());
                    }
                    com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.streamMetadataColKey, objKey, streamMetadataObj, cache);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.streamMetadataColKey, objKey);
                }

                StreamRealmEntity streamObj = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$stream();
                if (streamObj != null) {
                    Long cachestream = cache.get(streamObj);
                    if (cachestream == null) {
                        // Streams are inserted or updated once per operation and then reused from
                        // the cache by later objects.
                        cachestream = com_selrano_descarga_data_local_entities_channels_StreamRealmEntityRealmProxy.insertOrUpdate(realm, streamObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.streamColKey, objKey, cachestream, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.streamColKey, objKey);
                }

                ProfileMediaStatusRealmEntity profileMediaStatusObj = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$profileMediaStatus();
                if (profileMediaStatusObj != null) {
                    Long cacheprofileMediaStatus = cache.get(profileMediaStatusObj);
                    if (cacheprofileMediaStatus != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheprofileMediaStatus.toString());
                    }
                    com_selrano_descarga_data_local_entities_video_ProfileMediaStatusRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.profileMediaStatusColKey, objKey, profileMediaStatusObj, cache);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.profileMediaStatusColKey, objKey);
                }

                TrackingMetadataRealmEntity trackingMetadataObj = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$trackingMetadata();
                if (trackingMetadataObj != null) {
                    Long cachetrackingMetadata = cache.get(trackingMetadataObj);
                    if (cachetrackingMetadata != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachetrackingMetadata.toString());
                    }
                    com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.trackingMetadataColKey, objKey, trackingMetadataObj, cache);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.trackingMetadataColKey, objKey);
                }
                Date realmGet$scheduledStartTime = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$scheduledStartTime();
                if (realmGet$scheduledStartTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduledStartTimeColKey, objKey, realmGet$scheduledStartTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scheduledStartTimeColKey, objKey, false);
                }
                Date realmGet$scheduledEndTime = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$scheduledEndTime();
                if (realmGet$scheduledEndTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduledEndTimeColKey, objKey, realmGet$scheduledEndTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scheduledEndTimeColKey, objKey, false);
                }
                Date realmGet$kickoffDate = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$kickoffDate();
                if (realmGet$kickoffDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.kickoffDateColKey, objKey, realmGet$kickoffDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.kickoffDateColKey, objKey, false);
                }
                String realmGet$streamId = ((com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) object).realmGet$streamId();
                if (realmGet$streamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streamIdColKey, objKey, realmGet$streamId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.streamIdColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into an unmanaged one down to maxDepth link levels. It returns null
     * for a null input or when currentDepth > maxDepth. For example, with maxDepth 0 this object's
     * scalars are copied, but each child call runs at depth 1 and returns null, so all four links
     * end up null.
     */
    public static PlaybackDataRealmEntity createDetachedCopy(PlaybackDataRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PlaybackDataRealmEntity unmanagedObject;
        // First visit: a new unmanaged object is registered with the depth at which it was
        // reached.
        if (cachedObject == null) {
            unmanagedObject = new PlaybackDataRealmEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same depth or deeper, so the earlier copy is at least as
                // complete and is returned as is.
                return (PlaybackDataRealmEntity) cachedObject.object;
            }
            // Reached at a shallower depth than before, for example first at depth 2 and now at
            // depth 1: the same unmanaged object is refilled, so one more level of links can be
            // copied.
            unmanagedObject = (PlaybackDataRealmEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface unmanagedCopy = (com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) unmanagedObject;
        com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface realmSource = (com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) realmObject;

        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of streamMetadata
        unmanagedCopy.realmSet$streamMetadata(com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy.createDetachedCopy(realmSource.realmGet$streamMetadata(), currentDepth + 1, maxDepth, cache));

        // Deep copy of stream
        unmanagedCopy.realmSet$stream(com_selrano_descarga_data_local_entities_channels_StreamRealmEntityRealmProxy.createDetachedCopy(realmSource.realmGet$stream(), currentDepth + 1, maxDepth, cache));

        // Deep copy of profileMediaStatus
        unmanagedCopy.realmSet$profileMediaStatus(com_selrano_descarga_data_local_entities_video_ProfileMediaStatusRealmEntityRealmProxy.createDetachedCopy(realmSource.realmGet$profileMediaStatus(), currentDepth + 1, maxDepth, cache));

        // Deep copy of trackingMetadata
        unmanagedCopy.realmSet$trackingMetadata(com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy.createDetachedCopy(realmSource.realmGet$trackingMetadata(), currentDepth + 1, maxDepth, cache));
        // Scalar fields are copied at every allowed depth; only links are cut off by maxDepth.
        unmanagedCopy.realmSet$scheduledStartTime(realmSource.realmGet$scheduledStartTime());
        unmanagedCopy.realmSet$scheduledEndTime(realmSource.realmGet$scheduledEndTime());
        unmanagedCopy.realmSet$kickoffDate(realmSource.realmGet$kickoffDate());
        unmanagedCopy.realmSet$streamId(realmSource.realmGet$streamId());

        return unmanagedObject;
    }

    /**
     * Overwrites the managed realmObject with newObject's values. Each non-null embedded child is
     * written by creating a fresh embedded row in realmObject's column and filling it, while null
     * children and scalar columns are collected in the builder. The builder applies them to the
     * existing row at the end.
     */
    static PlaybackDataRealmEntity update(Realm realm, PlaybackDataRealmEntityColumnInfo columnInfo, PlaybackDataRealmEntity realmObject, PlaybackDataRealmEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface realmObjectCopy = (com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) realmObject;
        com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface realmObjectSource = (com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(PlaybackDataRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        StreamMetadataRealmEntity streamMetadataObj = realmObjectSource.realmGet$streamMetadata();
        if (streamMetadataObj == null) {
            // A null child is queued as a null link, so the builder clears it when applied.
            builder.addNull(columnInfo.streamMetadataColKey);
        } else {
            StreamMetadataRealmEntity cachestreamMetadata = (StreamMetadataRealmEntity) cache.get(streamMetadataObj);
            if (cachestreamMetadata != null) {
                // A cached child instance already has a parent in this operation; embedded rows
                // allow only one, so the update is refused.
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachestreamMetadata.toString()");
            } else {
                // Creates the new child row directly on the existing managed row, replacing what
                // was linked there before the builder runs.
                long embeddedObjectKey = ((RealmObjectProxy)realmObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.streamMetadataColKey, RealmFieldType.OBJECT);
                final Row row = realm.getTable(StreamMetadataRealmEntity.class).getUncheckedRow(embeddedObjectKey);
                final StreamMetadataRealmEntity proxyObject = com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy.newProxyInstance(realm, row);
                cache.put(streamMetadataObj, (RealmObjectProxy) proxyObject);
                com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxy.updateEmbeddedObject(realm, streamMetadataObj, proxyObject, cache, flags);
            }
        }

        StreamRealmEntity streamObj = realmObjectSource.realmGet$stream();
        if (streamObj == null) {
            builder.addNull(columnInfo.streamColKey);
        } else {
            StreamRealmEntity cachestream = (StreamRealmEntity) cache.get(streamObj);
            if (cachestream != null) {
                // A stream already handled in this operation is linked as is.
                builder.addObject(columnInfo.streamColKey, cachestream);
            } else {
                // update is passed as true here regardless of how this update was reached, so a
                // matching existing stream row is updated rather than duplicated.
                builder.addObject(columnInfo.streamColKey, com_selrano_descarga_data_local_entities_channels_StreamRealmEntityRealmProxy.copyOrUpdate(realm, (com_selrano_descarga_data_local_entities_channels_StreamRealmEntityRealmProxy.StreamRealmEntityColumnInfo) realm.getSchema().getColumnInfo(StreamRealmEntity.class), streamObj, true, cache, flags));
            }
        }

        ProfileMediaStatusRealmEntity profileMediaStatusObj = realmObjectSource.realmGet$profileMediaStatus();
        if (profileMediaStatusObj == null) {
            builder.addNull(columnInfo.profileMediaStatusColKey);
        } else {
            ProfileMediaStatusRealmEntity cacheprofileMediaStatus = (ProfileMediaStatusRealmEntity) cache.get(profileMediaStatusObj);
            if (cacheprofileMediaStatus != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheprofileMediaStatus.toString()");
            } else {
                long embeddedObjectKey = ((RealmObjectProxy)realmObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.profileMediaStatusColKey, RealmFieldType.OBJECT);
                final Row row = realm.getTable(ProfileMediaStatusRealmEntity.class).getUncheckedRow(embeddedObjectKey);
                final ProfileMediaStatusRealmEntity proxyObject = com_selrano_descarga_data_local_entities_video_ProfileMediaStatusRealmEntityRealmProxy.newProxyInstance(realm, row);
                cache.put(profileMediaStatusObj, (RealmObjectProxy) proxyObject);
                com_selrano_descarga_data_local_entities_video_ProfileMediaStatusRealmEntityRealmProxy.updateEmbeddedObject(realm, profileMediaStatusObj, proxyObject, cache, flags);
            }
        }

        TrackingMetadataRealmEntity trackingMetadataObj = realmObjectSource.realmGet$trackingMetadata();
        if (trackingMetadataObj == null) {
            builder.addNull(columnInfo.trackingMetadataColKey);
        } else {
            TrackingMetadataRealmEntity cachetrackingMetadata = (TrackingMetadataRealmEntity) cache.get(trackingMetadataObj);
            if (cachetrackingMetadata != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachetrackingMetadata.toString()");
            } else {
                long embeddedObjectKey = ((RealmObjectProxy)realmObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.trackingMetadataColKey, RealmFieldType.OBJECT);
                final Row row = realm.getTable(TrackingMetadataRealmEntity.class).getUncheckedRow(embeddedObjectKey);
                final TrackingMetadataRealmEntity proxyObject = com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy.newProxyInstance(realm, row);
                cache.put(trackingMetadataObj, (RealmObjectProxy) proxyObject);
                com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy.updateEmbeddedObject(realm, trackingMetadataObj, proxyObject, cache, flags);
            }
        }
        // Null dates and a null streamId are passed to the builder as they are and stored as empty
        // values in these optional columns.
        builder.addDate(columnInfo.scheduledStartTimeColKey, realmObjectSource.realmGet$scheduledStartTime());
        builder.addDate(columnInfo.scheduledEndTimeColKey, realmObjectSource.realmGet$scheduledEndTime());
        builder.addDate(columnInfo.kickoffDateColKey, realmObjectSource.realmGet$kickoffDate());
        builder.addString(columnInfo.streamIdColKey, realmObjectSource.realmGet$streamId());

        // Applies every collected value to realmObject's existing row in one step; no new row is
        // created, so the returned proxy is the one passed in.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObject);
        return realmObject;
    }

    /**
     * Takes (unmanaged, managed) and forwards to update, which expects them the other way round.
     * It also resolves this table's column info from the Realm's schema so callers need not supply
     * it.
     */
    public static void updateEmbeddedObject(Realm realm, PlaybackDataRealmEntity unmanagedObject, PlaybackDataRealmEntity managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        PlaybackDataRealmEntityColumnInfo columnInfo = (PlaybackDataRealmEntityColumnInfo) realm.getSchema().getColumnInfo(PlaybackDataRealmEntity.class);
        update(realm, columnInfo, managedObject, unmanagedObject, cache, flags);
    }

    /**
     * Returns "Invalid object" for a deleted or closed proxy instead of failing in the getters.
     * Linked objects appear only by type name or null, so no child rows are read. A row with only
     * streamId "abc" set yields "PlaybackDataRealmEntity =
     * proxy[{streamMetadata:null},...,{streamId:abc}]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PlaybackDataRealmEntity = proxy[");
        stringBuilder.append("{streamMetadata:");
        stringBuilder.append(realmGet$streamMetadata() != null ? "StreamMetadataRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stream:");
        stringBuilder.append(realmGet$stream() != null ? "StreamRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileMediaStatus:");
        stringBuilder.append(realmGet$profileMediaStatus() != null ? "ProfileMediaStatusRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trackingMetadata:");
        stringBuilder.append(realmGet$trackingMetadata() != null ? "TrackingMetadataRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduledStartTime:");
        // Dates are printed with Date.toString and so follow the default time zone; each getter is
        // called twice, once to test and once to append.
        stringBuilder.append(realmGet$scheduledStartTime() != null ? realmGet$scheduledStartTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduledEndTime:");
        stringBuilder.append(realmGet$scheduledEndTime() != null ? realmGet$scheduledEndTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kickoffDate:");
        stringBuilder.append(realmGet$kickoffDate() != null ? realmGet$kickoffDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streamId:");
        stringBuilder.append(realmGet$streamId() != null ? realmGet$streamId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other proxies and Realm helpers access to this object's Realm and row, for example to
     * read its object key when linking.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes row identity (Realm path, table name, object key), not field values, so editing
     * fields does not change the hash. Objects that equals accepts share all three inputs and so
     * hash alike. Frozen state and version are left out, so proxies of different versions may
     * collide.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half; for
        // example, key 0x1_0000_0002 gives 0x1_0000_0003, which casts to 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Compares row identity: same proxy class, same Realm path, same frozen state, same Realm
     * version, same table name and same object key. Field values are not compared, so two proxies
     * of one row are equal even if read at different times, as long as they share a version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy aPlaybackDataRealmEntity = (com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aPlaybackDataRealmEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies of the same row from Realms at different versions, such as a live Realm and
        // an older frozen snapshot, are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPlaybackDataRealmEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys identify a row only within its table, which is why the table name is
        // compared first.
        if (proxyState.getRow$realm().getObjectKey() != aPlaybackDataRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
