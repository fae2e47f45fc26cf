/*
 * Stores a VideoTypeSeriesRealmEntity as an embedded object in a Realm database. The instance
 * accessors read and write the object's row through proxyState and the column keys held in
 * VideoTypeSeriesRealmEntityColumnInfo. The static methods create, copy, insert, update and detach
 * such objects. A proxy only works after realm$injectObjectContext has taken the realm, row and
 * column info from the shared object context, which newProxyInstance fills just before
 * construction and clears right after. The JSON and insert paths attach new rows to a parent
 * object with createEmbeddedObject, while copy and update go through OsObjectBuilder. The cache
 * maps passed through the copy, insert and detach methods record each source object once, so
 * shared or circular references to linked VideoRealmEntity and SeasonRealmEntity objects resolve
 * to one target.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.selrano.descarga.data.local.entities.VideoRealmEntity;
import com.selrano.descarga.data.local.entities.series.SeasonRealmEntity;
import com.selrano.descarga.data.local.entities.video.VideoTypeSeriesRealmEntity;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass that overrides the entity's realmGet$/realmSet$ accessors so that reads and writes go
 * to a database row instead of Java fields; the static methods serve both managed proxies and
 * plain unmanaged entities.
 */
public class com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxy extends VideoTypeSeriesRealmEntity
        implements RealmObjectProxy, com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface {

    /**
     * Passed as the public-name argument to each schema builder call in
     * createExpectedObjectSchemaInfo; being a compile-time constant, it is already usable when the
     * next field's initializer runs.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this table, set by realm$injectObjectContext and read by every accessor;
     * null until then.
     */
    private VideoTypeSeriesRealmEntityColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it holds the realm, the row, the
     * accept-default flag and the excluded field names that the setters consult.
     */
    private ProxyState<VideoTypeSeriesRealmEntity> proxyState;
    /**
     * Created on the first realmGet$seasons call and reused afterwards, so callers get the same
     * live list wrapper each time.
     */
    private RealmList<SeasonRealmEntity> seasonsRealmList;


    /**
     * setConstructionFinished ends the under-construction phase in which setters only write
     * default values, so setter calls made after this line write straight to the row. proxyState
     * must already be non-null here, which means realm$injectObjectContext has filled it from the
     * object context that newProxyInstance set up.
     */
    com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the object context into this proxy. The early return makes repeated calls harmless,
     * and the first injection wins. The context holds what newProxyInstance passed to
     * objectContext.set: realm, row, column info, the accept-default flag (false there) and the
     * excluded field names.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is only read here; clearing it is left to newProxyInstance after the
        // constructor returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VideoTypeSeriesRealmEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<VideoTypeSeriesRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid throws if the realm is closed or used from the wrong thread. An empty link
     * yields null; otherwise the realm resolves the stored object key into a VideoRealmEntity
     * accessor, with no excluded fields.
     */
    @SuppressWarnings("cast")
    public VideoRealmEntity realmGet$profileCurrentEpisode() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.profileCurrentEpisodeColKey)) {
            return null;
        }
        return (VideoRealmEntity) proxyState.getRealm$realm().get(VideoRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.profileCurrentEpisodeColKey), false, Collections.<String>emptyList());
    }

    /**
     * Has two modes. While under construction, values are dropped unless defaults are accepted and
     * the field is not excluded, and an unmanaged episode is first copied into the realm because a
     * link can only store a managed row's key. After construction the value must already be a
     * valid managed object of this realm, which checkValidObject enforces.
     */
    public void realmSet$profileCurrentEpisode(VideoRealmEntity value) {
        final BaseRealm realm = proxyState.getRealm$realm();
        final Realm realmInstance = (Realm) realm;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("profileCurrentEpisode")) {
                return;
            }
            // copyToRealmOrUpdate turns the unmanaged episode into a managed row, so the object
            // key read two lines below exists.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realmInstance.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.profileCurrentEpisodeColKey);
            } else {
                proxyState.checkValidObject(value);
                // The trailing true flags this as a default-value write, matching the construction
                // phase.
                row.getTable().setLink(columnInfo.profileCurrentEpisodeColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // Normal writes need an open realm on the owning thread and, as Realm requires for any
            // change, an active write transaction.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.profileCurrentEpisodeColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.profileCurrentEpisodeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns a live view over the row's link list, so later changes made through the list show up
     * without calling this again. The wrapper is built from the row's OsList on the first call and
     * cached in seasonsRealmList.
     */
    @SuppressWarnings("cast")
    public RealmList<SeasonRealmEntity> realmGet$seasons() {
        proxyState.getRealm$realm().checkIfValid();
        if (seasonsRealmList != null) {
            return seasonsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seasonsColKey);
            seasonsRealmList = new RealmList<SeasonRealmEntity>(SeasonRealmEntity.class, osList, proxyState.getRealm$realm());
            return seasonsRealmList;
        }
    }

    /**
     * Replaces the stored seasons with value. During construction the same default and exclusion
     * rules apply as for profileCurrentEpisode, and an unmanaged list is first converted into a
     * list of managed items.
     */
    public void realmSet$seasons(RealmList<SeasonRealmEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("seasons")) {
                return;
            }
            // An unmanaged input list is swapped for a new list in which each unmanaged item has
            // been copied into the realm, while null and already-managed items are kept as they
            // are; a managed input list is used unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SeasonRealmEntity> original = value;
                value = new RealmList<SeasonRealmEntity>();
                for (SeasonRealmEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // From here on both modes share one write path, so an accepted default also replaces
        // whatever the row's list held.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seasonsColKey);
        // Same size: overwrite rows in place; otherwise rebuild the whole list
        if (value != null && value.size() == osList.size()) {
            // Example: the row list holds 3 seasons and value has 3, so indices 0, 1 and 2 are
            // overwritten with setRow. If value had 2, the size test would fail and the else
            // branch would clear the list and then append both.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SeasonRealmEntity linkedObject = value.get(i);
                // Each element must be a valid managed object of this realm; checkValidObject
                // throws otherwise, after earlier indices have already been overwritten.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // This branch also runs when value is null: the list is emptied and the method
            // returns, so null stores an empty list rather than a null column.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SeasonRealmEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * A null column yields null; otherwise the stored 64-bit integer is narrowed to int. The
     * setter stores value.intValue(), so numbers written through this class fit without loss.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$seasonsCount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.seasonsCountColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.seasonsCountColKey);
    }

    /**
     * During construction the write is flagged as a default (the trailing true) and skipped when
     * defaults are not accepted; unlike the link setters, plain columns have no excludeFields
     * check. A null clears the column, which the schema allows because the column is not declared
     * required.
     */
    public void realmSet$seasonsCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seasonsCountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.seasonsCountColKey, row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.seasonsCountColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.seasonsCountColKey, value.intValue());
            }
        }
    }

    /**
     * Returns the string read from the row; a null stored through setNull by the setter below is
     * what this getter reads back for an absent subtype.
     */
    @SuppressWarnings("cast")
    public String realmGet$seriesSubType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seriesSubTypeColKey);
    }

    /**
     * Same two-mode pattern as the integer setters: during construction it writes a flagged
     * default only when defaults are accepted, and afterwards it checks the realm and writes
     * directly.
     */
    public void realmSet$seriesSubType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seriesSubTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.seriesSubTypeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.seriesSubTypeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.seriesSubTypeColKey, value);
            }
        }
    }

    /**
     * Same null-then-narrow logic as realmGet$seasonsCount, applied to the episodesCount column.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$episodesCount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.episodesCountColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.episodesCountColKey);
    }

    /**
     * Mirrors realmSet$seasonsCount: null clears the column and any other value is stored through
     * intValue as a 64-bit integer.
     */
    public void realmSet$episodesCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.episodesCountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.episodesCountColKey, row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.episodesCountColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.episodesCountColKey, value.intValue());
            }
        }
    }

    /**
     * Nullable Boolean: an empty column maps to null, so callers must not unbox the result without
     * checking it.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$hasReverseOrder() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.hasReverseOrderColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasReverseOrderColKey);
    }

    /**
     * Writes true, false or null through the same construction-aware pattern as the other scalar
     * setters.
     */
    public void realmSet$hasReverseOrder(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hasReverseOrderColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.hasReverseOrderColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.hasReverseOrderColKey);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.hasReverseOrderColKey, value);
            }
        }
    }

    /**
     * Declares the table the database must hold for this class: 6 persisted properties, matching
     * the six add calls below, and 0 computed ones. The true argument marks the class as embedded,
     * which fits the createEmbeddedObject and updateExistingEmbeddedObject calls used elsewhere
     * here. Link properties name their target class by table name, and the scalar ones pass false
     * for primary key, indexed and required, so each of the four can hold null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, ClassNameHelper.INTERNAL_CLASS_NAME, true, 6, 0);
        builder.addPersistedLinkProperty(NO_ALIAS, "profileCurrentEpisode", RealmFieldType.OBJECT, "VideoRealmEntity");
        builder.addPersistedLinkProperty(NO_ALIAS, "seasons", RealmFieldType.LIST, "SeasonRealmEntity");
        builder.addPersistedProperty(NO_ALIAS, "seasonsCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "seriesSubType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "episodesCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "hasReverseOrder", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so the declared schema is assembled only once.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves this class's column keys from the schema of an opened realm; the resulting object
     * is what realm$injectObjectContext receives through the context.
     */
    public static VideoTypeSeriesRealmEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VideoTypeSeriesRealmEntityColumnInfo(schemaInfo);
    }

    /**
     * The table name from ClassNameHelper, the same one used when declaring the schema.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Creates a new embedded object under parent's parentProperty and fills it from json. Only
     * keys that are present are applied: absent keys keep the new object's initial values, and an
     * explicit JSON null stores null. Nested episode and season objects are created or updated
     * through their own proxies with the same update flag. A value of the wrong JSON type throws
     * JSONException from getInt, getBoolean, getJSONObject or getJSONArray.
     */
    public static VideoTypeSeriesRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parent, String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("profileCurrentEpisode")) {
            excludeFields.add("profileCurrentEpisode");
        }
        if (json.has("seasons")) {
            excludeFields.add("seasons");
        }
        // The new row belongs to parent's parentProperty from the start; this method never creates
        // a standalone object of this class.
        VideoTypeSeriesRealmEntity obj = realm.createEmbeddedObject(VideoTypeSeriesRealmEntity.class, parent, parentProperty);
        final com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface objProxy = (com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) obj;
        if (json.has("profileCurrentEpisode")) {
            if (json.isNull("profileCurrentEpisode")) {
                objProxy.realmSet$profileCurrentEpisode(null);
            } else {
                // The nested JSON object is turned into a managed VideoRealmEntity first, so the
                // setter below receives a managed value it can link to.
                VideoRealmEntity profileCurrentEpisodeObj = com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("profileCurrentEpisode"), update);
                objProxy.realmSet$profileCurrentEpisode(profileCurrentEpisodeObj);
            }
        }
        if (json.has("seasons")) {
            if (json.isNull("seasons")) {
                objProxy.realmSet$seasons(null);
            } else {
                // Existing seasons are cleared first, so the JSON array replaces the list instead
                // of extending it. For example, an array of two objects leaves exactly two seasons
                // in array order, and [] leaves the list empty.
                objProxy.realmGet$seasons().clear();
                JSONArray array = json.getJSONArray("seasons");
                for (int i = 0; i < array.length(); i++) {
                    SeasonRealmEntity item = com_selrano_descarga_data_local_entities_series_SeasonRealmEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$seasons().add(item);
                }
            }
        }
        if (json.has("seasonsCount")) {
            if (json.isNull("seasonsCount")) {
                objProxy.realmSet$seasonsCount(null);
            } else {
                // getInt accepts any value org.json can coerce to an int, such as 3.0 or "3";
                // anything else throws JSONException.
                objProxy.realmSet$seasonsCount((int) json.getInt("seasonsCount"));
            }
        }
        if (json.has("seriesSubType")) {
            if (json.isNull("seriesSubType")) {
                objProxy.realmSet$seriesSubType(null);
            } else {
                objProxy.realmSet$seriesSubType((String) json.getString("seriesSubType"));
            }
        }
        if (json.has("episodesCount")) {
            if (json.isNull("episodesCount")) {
                objProxy.realmSet$episodesCount(null);
            } else {
                objProxy.realmSet$episodesCount((int) json.getInt("episodesCount"));
            }
        }
        if (json.has("hasReverseOrder")) {
            if (json.isNull("hasReverseOrder")) {
                objProxy.realmSet$hasReverseOrder(null);
            } else {
                // getBoolean accepts a JSON boolean or the strings "true" and "false"; other
                // values throw JSONException.
                objProxy.realmSet$hasReverseOrder((boolean) json.getBoolean("hasReverseOrder"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged VideoTypeSeriesRealmEntity from the next JSON object in reader; this
     * object itself is not written to the realm, while nested objects come from their own proxies'
     * createUsingJsonStream with the same realm. Keys may appear in any order, unknown keys are
     * skipped, and a repeated key overwrites the earlier value.
     */
    @SuppressWarnings("cast")
    public static VideoTypeSeriesRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // This is a plain entity, not a proxy, so the setters called below are the entity's own
        // and no construction-phase rules apply.
        final VideoTypeSeriesRealmEntity obj = new VideoTypeSeriesRealmEntity();
        final com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface objProxy = (com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("profileCurrentEpisode")) {
                // A JSON null still has to be consumed with skipValue, or the next nextName call
                // would fail on the unread value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$profileCurrentEpisode(null);
                } else {
                    VideoRealmEntity profileCurrentEpisodeObj = com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$profileCurrentEpisode(profileCurrentEpisodeObj);
                }
            } else if (name.equals("seasons")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seasons(null);
                } else {
                    // A fresh list is installed before reading, so each item appended through
                    // realmGet$seasons lands in this new list; [] gives an empty list, not null.
                    objProxy.realmSet$seasons(new RealmList<SeasonRealmEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SeasonRealmEntity item = com_selrano_descarga_data_local_entities_series_SeasonRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$seasons().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("seasonsCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws if the token cannot be read as an int, for example 2.5.
                    objProxy.realmSet$seasonsCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$seasonsCount(null);
                }
            } else if (name.equals("seriesSubType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$seriesSubType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$seriesSubType(null);
                }
            } else if (name.equals("episodesCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$episodesCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$episodesCount(null);
                }
            } else if (name.equals("hasReverseOrder")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hasReverseOrder((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hasReverseOrder(null);
                }
            } else {
                // Unknown keys are consumed whole, including nested objects or arrays, which keeps
                // the reader aligned for the next nextName.
                reader.skipValue();
            }
        }
        // The loop has consumed every member, so the reader now sits on the closing brace that
        // endObject expects.
        reader.endObject();
        return obj;
    }

    /**
     * Wraps an existing row in a proxy. The object context is the channel through which the realm,
     * row and column info reach realm$injectObjectContext during the constructor, so it is set
     * just before construction and cleared right after.
     */
    static com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(VideoTypeSeriesRealmEntity.class), false, Collections.<String>emptyList());
        com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxy obj = new com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxy();
        // Clearing prevents a later, unrelated construction from picking up this realm and row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object itself when it is a live, non-frozen managed object of the same realm file. A
     * managed object from another thread throws; one from a different file, a frozen one or an
     * unmanaged one is copied. The cache is checked before copying, so an object reached twice
     * during one copy produces a single managed row.
     */
    public static VideoTypeSeriesRealmEntity copyOrUpdate(Realm realm, VideoTypeSeriesRealmEntityColumnInfo columnInfo, VideoTypeSeriesRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VideoTypeSeriesRealmEntity) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new managed row from newObject in two phases: scalar columns go in through
     * OsObjectBuilder in a single creation, then links are set on the returned proxy. flags go to
     * the builder and to nested calls, while update is only forwarded to the nested copyOrUpdate
     * calls.
     */
    public static VideoTypeSeriesRealmEntity copy(Realm realm, VideoTypeSeriesRealmEntityColumnInfo columnInfo, VideoTypeSeriesRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VideoTypeSeriesRealmEntity) cachedRealmObject;
        }
        com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface unmanagedSource = (com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(VideoTypeSeriesRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.seasonsCountColKey, unmanagedSource.realmGet$seasonsCount());
        builder.addString(columnInfo.seriesSubTypeColKey, unmanagedSource.realmGet$seriesSubType());
        builder.addInteger(columnInfo.episodesCountColKey, unmanagedSource.realmGet$episodesCount());
        builder.addBoolean(columnInfo.hasReverseOrderColKey, unmanagedSource.realmGet$hasReverseOrder());


        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance builds the proxy with defaults disabled, so the entity's field
        // initializers cannot overwrite the values just written.
        com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxy managedCopy = newProxyInstance(realm, row);
        // The cache is keyed by the unmanaged source; a cycle that leads back to newObject stops
        // at the cache lookup in copyOrUpdate or copy and reuses managedCopy.
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        VideoRealmEntity profileCurrentEpisodeObj = unmanagedSource.realmGet$profileCurrentEpisode();
        // Construction has already finished here, so the setter needs a managed value; the cache
        // or the nested copyOrUpdate supplies one.
        if (profileCurrentEpisodeObj == null) {
            managedCopy.realmSet$profileCurrentEpisode(null);
        } else {
            VideoRealmEntity cacheprofileCurrentEpisode = (VideoRealmEntity) cache.get(profileCurrentEpisodeObj);
            if (cacheprofileCurrentEpisode != null) {
                managedCopy.realmSet$profileCurrentEpisode(cacheprofileCurrentEpisode);
            } else {
                managedCopy.realmSet$profileCurrentEpisode(com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.copyOrUpdate(realm, (com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.VideoRealmEntityColumnInfo) realm.getSchema().getColumnInfo(VideoRealmEntity.class), profileCurrentEpisodeObj, update, cache, flags));
            }
        }
        RealmList<SeasonRealmEntity> seasonsList = unmanagedSource.realmGet$seasons();
        // A null source list leaves the new row's list as the builder created it.
        if (seasonsList != null) {
            RealmList<SeasonRealmEntity> seasonsManagedList = managedCopy.realmGet$seasons();
            // Clearing first makes the result depend only on the source; each item is then either
            // its cached managed copy or copied now, in source order, so a season listed twice
            // yields the same managed object twice.
            seasonsManagedList.clear();
            for (int i = 0; i < seasonsList.size(); i++) {
                SeasonRealmEntity seasonsItem = seasonsList.get(i);
                SeasonRealmEntity cacheseasons = (SeasonRealmEntity) cache.get(seasonsItem);
                if (cacheseasons != null) {
                    seasonsManagedList.add(cacheseasons);
                } else {
                    seasonsManagedList.add(com_selrano_descarga_data_local_entities_series_SeasonRealmEntityRealmProxy.copyOrUpdate(realm, (com_selrano_descarga_data_local_entities_series_SeasonRealmEntityRealmProxy.SeasonRealmEntityColumnInfo) realm.getSchema().getColumnInfo(SeasonRealmEntity.class), seasonsItem, update, cache, flags));
                }
            }
        }
        return managedCopy;
    }

    /**
     * Writes object as a new embedded object under the parent row's parentColumnKey without
     * creating proxies, and returns its object key. The key is cached before links are followed,
     * so a nested insert that reaches object again reuses this key instead of recursing. Null
     * links and null scalars are simply not written, which leaves the new row's initial column
     * values in place.
     */
    public static long insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, VideoTypeSeriesRealmEntity object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VideoTypeSeriesRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        VideoTypeSeriesRealmEntityColumnInfo columnInfo = (VideoTypeSeriesRealmEntityColumnInfo) realm.getSchema().getColumnInfo(VideoTypeSeriesRealmEntity.class);
        // Attaches the new object to parentObjectKey's parentColumnKey column and returns the new
        // row's key.
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        cache.put(object, objKey);
        VideoRealmEntity profileCurrentEpisodeObj = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$profileCurrentEpisode();
        if (profileCurrentEpisodeObj != null) {
            Long cacheprofileCurrentEpisode = cache.get(profileCurrentEpisodeObj);
            if (cacheprofileCurrentEpisode == null) {
                // Linked episodes are ordinary objects, inserted through their own proxy's insert
                // when the cache does not hold them yet.
                cacheprofileCurrentEpisode = com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.insert(realm, profileCurrentEpisodeObj, cache);
            }
            // The trailing false writes a regular value rather than a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.profileCurrentEpisodeColKey, objKey, cacheprofileCurrentEpisode, false);
        }
        RealmList<SeasonRealmEntity> seasonsList = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$seasons();
        if (seasonsList != null) {
            // Appends to the new row's seasons list in source order, inserting each season first
            // if it is not cached.
            OsList seasonsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.seasonsColKey);
            for (SeasonRealmEntity seasonsItem : seasonsList) {
                Long cacheItemIndexseasons = cache.get(seasonsItem);
                if (cacheItemIndexseasons == null) {
                    cacheItemIndexseasons = com_selrano_descarga_data_local_entities_series_SeasonRealmEntityRealmProxy.insert(realm, seasonsItem, cache);
                }
                seasonsOsList.addRow(cacheItemIndexseasons);
            }
        }
        Number realmGet$seasonsCount = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$seasonsCount();
        if (realmGet$seasonsCount != null) {
            // longValue widens the Integer into the 64-bit column.
            Table.nativeSetLong(tableNativePtr, columnInfo.seasonsCountColKey, objKey, realmGet$seasonsCount.longValue(), false);
        }
        String realmGet$seriesSubType = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$seriesSubType();
        if (realmGet$seriesSubType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesSubTypeColKey, objKey, realmGet$seriesSubType, false);
        }
        Number realmGet$episodesCount = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$episodesCount();
        if (realmGet$episodesCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.episodesCountColKey, objKey, realmGet$episodesCount.longValue(), false);
        }
        Boolean realmGet$hasReverseOrder = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$hasReverseOrder();
        if (realmGet$hasReverseOrder != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasReverseOrderColKey, objKey, realmGet$hasReverseOrder, false);
        }
        return objKey;
    }

    /**
     * Applies the single-object insert logic to each element of objects, all under the same parent
     * row and column. An object already in cache is skipped, and a live managed object of this
     * same realm file is not copied; its existing key is recorded instead. Each element must be a
     * VideoTypeSeriesRealmEntity, or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(VideoTypeSeriesRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        VideoTypeSeriesRealmEntityColumnInfo columnInfo = (VideoTypeSeriesRealmEntityColumnInfo) realm.getSchema().getColumnInfo(VideoTypeSeriesRealmEntity.class);
        VideoTypeSeriesRealmEntity object = null;
        while (objects.hasNext()) {
            object = (VideoTypeSeriesRealmEntity) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator is
            // written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            // Frozen objects fail this test and are copied like unmanaged ones.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Each new element gets its own embedded object under the same parentObjectKey and
            // parentColumnKey.
            long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
            cache.put(object, objKey);
            VideoRealmEntity profileCurrentEpisodeObj = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$profileCurrentEpisode();
            if (profileCurrentEpisodeObj != null) {
                Long cacheprofileCurrentEpisode = cache.get(profileCurrentEpisodeObj);
                if (cacheprofileCurrentEpisode == null) {
                    cacheprofileCurrentEpisode = com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.insert(realm, profileCurrentEpisodeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.profileCurrentEpisodeColKey, objKey, cacheprofileCurrentEpisode, false);
            }
            RealmList<SeasonRealmEntity> seasonsList = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$seasons();
            if (seasonsList != null) {
                // Seasons are appended in iteration order; items already inserted for an earlier
                // element reuse their cached key.
                OsList seasonsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.seasonsColKey);
                for (SeasonRealmEntity seasonsItem : seasonsList) {
                    Long cacheItemIndexseasons = cache.get(seasonsItem);
                    if (cacheItemIndexseasons == null) {
                        cacheItemIndexseasons = com_selrano_descarga_data_local_entities_series_SeasonRealmEntityRealmProxy.insert(realm, seasonsItem, cache);
                    }
                    seasonsOsList.addRow(cacheItemIndexseasons);
                }
            }
            Number realmGet$seasonsCount = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$seasonsCount();
            if (realmGet$seasonsCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.seasonsCountColKey, objKey, realmGet$seasonsCount.longValue(), false);
            }
            String realmGet$seriesSubType = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$seriesSubType();
            if (realmGet$seriesSubType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seriesSubTypeColKey, objKey, realmGet$seriesSubType, false);
            }
            Number realmGet$episodesCount = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$episodesCount();
            if (realmGet$episodesCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.episodesCountColKey, objKey, realmGet$episodesCount.longValue(), false);
            }
            Boolean realmGet$hasReverseOrder = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$hasReverseOrder();
            if (realmGet$hasReverseOrder != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasReverseOrderColKey, objKey, realmGet$hasReverseOrder, false);
            }
        }
    }

    /**
     * Like insert, except that a live managed object of this realm file is returned by its key
     * without any write, nested objects go through insertOrUpdate, and every column is written:
     * null links are nullified and null scalars are set to null.
     */
    public static long insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, VideoTypeSeriesRealmEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(VideoTypeSeriesRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        VideoTypeSeriesRealmEntityColumnInfo columnInfo = (VideoTypeSeriesRealmEntityColumnInfo) realm.getSchema().getColumnInfo(VideoTypeSeriesRealmEntity.class);
        // A new embedded object is created as in insert; the check above is the only path that
        // returns an existing key.
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        cache.put(object, objKey);
        VideoRealmEntity profileCurrentEpisodeObj = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$profileCurrentEpisode();
        if (profileCurrentEpisodeObj != null) {
            Long cacheprofileCurrentEpisode = cache.get(profileCurrentEpisodeObj);
            if (cacheprofileCurrentEpisode == null) {
                cacheprofileCurrentEpisode = com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.insertOrUpdate(realm, profileCurrentEpisodeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.profileCurrentEpisodeColKey, objKey, cacheprofileCurrentEpisode, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.profileCurrentEpisodeColKey, objKey);
        }
        // Same size rule as realmSet$seasons: equal sizes overwrite positions with setRow,
        // otherwise the list is emptied and rebuilt, and a null source list leaves it empty.
        // Example: an empty source list against an empty row list takes the first branch, and its
        // loop runs zero times.
        OsList seasonsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.seasonsColKey);
        RealmList<SeasonRealmEntity> seasonsList = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$seasons();
        if (seasonsList != null && seasonsList.size() == seasonsOsList.size()) {
            int objectCount = seasonsList.size();
            for (int i = 0; i < objectCount; i++) {
                SeasonRealmEntity seasonsItem = seasonsList.get(i);
                Long cacheItemIndexseasons = cache.get(seasonsItem);
                if (cacheItemIndexseasons == null) {
                    cacheItemIndexseasons = com_selrano_descarga_data_local_entities_series_SeasonRealmEntityRealmProxy.insertOrUpdate(realm, seasonsItem, cache);
                }
                seasonsOsList.setRow(i, cacheItemIndexseasons);
            }
        } else {
            seasonsOsList.removeAll();
            if (seasonsList != null) {
                for (SeasonRealmEntity seasonsItem : seasonsList) {
                    Long cacheItemIndexseasons = cache.get(seasonsItem);
                    if (cacheItemIndexseasons == null) {
                        cacheItemIndexseasons = com_selrano_descarga_data_local_entities_series_SeasonRealmEntityRealmProxy.insertOrUpdate(realm, seasonsItem, cache);
                    }
                    seasonsOsList.addRow(cacheItemIndexseasons);
                }
            }
        }
        Number realmGet$seasonsCount = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$seasonsCount();
        if (realmGet$seasonsCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.seasonsCountColKey, objKey, realmGet$seasonsCount.longValue(), false);
        } else {
            // Null is written explicitly, so the column ends up null whatever it held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.seasonsCountColKey, objKey, false);
        }
        String realmGet$seriesSubType = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$seriesSubType();
        if (realmGet$seriesSubType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesSubTypeColKey, objKey, realmGet$seriesSubType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seriesSubTypeColKey, objKey, false);
        }
        Number realmGet$episodesCount = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$episodesCount();
        if (realmGet$episodesCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.episodesCountColKey, objKey, realmGet$episodesCount.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.episodesCountColKey, objKey, false);
        }
        Boolean realmGet$hasReverseOrder = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$hasReverseOrder();
        if (realmGet$hasReverseOrder != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasReverseOrderColKey, objKey, realmGet$hasReverseOrder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hasReverseOrderColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Applies the insertOrUpdate rules to each element, with the same cache skip and same-realm
     * key recording as the iterator form of insert.
     */
    public static void insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(VideoTypeSeriesRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        VideoTypeSeriesRealmEntityColumnInfo columnInfo = (VideoTypeSeriesRealmEntityColumnInfo) realm.getSchema().getColumnInfo(VideoTypeSeriesRealmEntity.class);
        VideoTypeSeriesRealmEntity object = null;
        while (objects.hasNext()) {
            object = (VideoTypeSeriesRealmEntity) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
            cache.put(object, objKey);
            VideoRealmEntity profileCurrentEpisodeObj = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$profileCurrentEpisode();
            if (profileCurrentEpisodeObj != null) {
                Long cacheprofileCurrentEpisode = cache.get(profileCurrentEpisodeObj);
                if (cacheprofileCurrentEpisode == null) {
                    cacheprofileCurrentEpisode = com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.insertOrUpdate(realm, profileCurrentEpisodeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.profileCurrentEpisodeColKey, objKey, cacheprofileCurrentEpisode, false);
            } else {
                // The explicit nullify keeps this variant writing every column, in line with the
                // single-object insertOrUpdate.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.profileCurrentEpisodeColKey, objKey);
            }
            OsList seasonsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.seasonsColKey);
            RealmList<SeasonRealmEntity> seasonsList = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$seasons();
            // An element whose list matches the row list's size overwrites positions in place;
            // otherwise the row list is rebuilt from scratch.
            if (seasonsList != null && seasonsList.size() == seasonsOsList.size()) {
                int objectCount = seasonsList.size();
                for (int i = 0; i < objectCount; i++) {
                    SeasonRealmEntity seasonsItem = seasonsList.get(i);
                    Long cacheItemIndexseasons = cache.get(seasonsItem);
                    if (cacheItemIndexseasons == null) {
                        cacheItemIndexseasons = com_selrano_descarga_data_local_entities_series_SeasonRealmEntityRealmProxy.insertOrUpdate(realm, seasonsItem, cache);
                    }
                    seasonsOsList.setRow(i, cacheItemIndexseasons);
                }
            } else {
                seasonsOsList.removeAll();
                if (seasonsList != null) {
                    for (SeasonRealmEntity seasonsItem : seasonsList) {
                        Long cacheItemIndexseasons = cache.get(seasonsItem);
                        if (cacheItemIndexseasons == null) {
                            cacheItemIndexseasons = com_selrano_descarga_data_local_entities_series_SeasonRealmEntityRealmProxy.insertOrUpdate(realm, seasonsItem, cache);
                        }
                        seasonsOsList.addRow(cacheItemIndexseasons);
                    }
                }
            }
            Number realmGet$seasonsCount = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$seasonsCount();
            if (realmGet$seasonsCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.seasonsCountColKey, objKey, realmGet$seasonsCount.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seasonsCountColKey, objKey, false);
            }
            String realmGet$seriesSubType = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$seriesSubType();
            if (realmGet$seriesSubType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seriesSubTypeColKey, objKey, realmGet$seriesSubType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seriesSubTypeColKey, objKey, false);
            }
            Number realmGet$episodesCount = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$episodesCount();
            if (realmGet$episodesCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.episodesCountColKey, objKey, realmGet$episodesCount.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.episodesCountColKey, objKey, false);
            }
            Boolean realmGet$hasReverseOrder = ((com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) object).realmGet$hasReverseOrder();
            if (realmGet$hasReverseOrder != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasReverseOrderColKey, objKey, realmGet$hasReverseOrder, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hasReverseOrderColKey, objKey, false);
            }
        }
    }

    /**
     * Produces an unmanaged copy of realmObject, following links while currentDepth stays within
     * maxDepth. Returns null for a null object or when currentDepth exceeds maxDepth. The cache
     * maps each managed source to its copy and the smallest depth at which that copy was filled.
     */
    public static VideoTypeSeriesRealmEntity createDetachedCopy(VideoTypeSeriesRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VideoTypeSeriesRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VideoTypeSeriesRealmEntity();
            // New copies are registered before recursing, so a cycle back to realmObject finds
            // this entry and returns the copy instead of looping.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (VideoTypeSeriesRealmEntity) cachedObject.object;
            }
            // Example: an object first copied at depth 3 with maxDepth 4 keeps only one more level
            // of links; reached again at depth 1, it is refilled below with minDepth lowered to 1,
            // so it keeps three more levels in the same instance that earlier references already
            // hold.
            unmanagedObject = (VideoTypeSeriesRealmEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface unmanagedCopy = (com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) unmanagedObject;
        com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface realmSource = (com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of profileCurrentEpisode
        unmanagedCopy.realmSet$profileCurrentEpisode(com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.createDetachedCopy(realmSource.realmGet$profileCurrentEpisode(), currentDepth + 1, maxDepth, cache));
        // Deep copy of seasons
        if (currentDepth == maxDepth) {
            // At the last allowed depth the list is set to null rather than left empty; the
            // episode link above is still handed on with currentDepth + 1, so its proxy applies
            // its own depth check. Example: maxDepth 0 gives a copy whose seasons are null.
            unmanagedCopy.realmSet$seasons(null);
        } else {
            RealmList<SeasonRealmEntity> managedseasonsList = realmSource.realmGet$seasons();
            RealmList<SeasonRealmEntity> unmanagedseasonsList = new RealmList<SeasonRealmEntity>();
            // The new list is installed before it is filled, so the items added below land in the
            // copy's list.
            unmanagedCopy.realmSet$seasons(unmanagedseasonsList);
            int nextDepth = currentDepth + 1;
            int size = managedseasonsList.size();
            for (int i = 0; i < size; i++) {
                SeasonRealmEntity item = com_selrano_descarga_data_local_entities_series_SeasonRealmEntityRealmProxy.createDetachedCopy(managedseasonsList.get(i), nextDepth, maxDepth, cache);
                unmanagedseasonsList.add(item);
            }
        }
        // Scalars are copied at every depth reached, including maxDepth itself.
        unmanagedCopy.realmSet$seasonsCount(realmSource.realmGet$seasonsCount());
        unmanagedCopy.realmSet$seriesSubType(realmSource.realmGet$seriesSubType());
        unmanagedCopy.realmSet$episodesCount(realmSource.realmGet$episodesCount());
        unmanagedCopy.realmSet$hasReverseOrder(realmSource.realmGet$hasReverseOrder());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the managed embedded realmObject with newObject's values in one
     * builder pass. Links come from the cache or from a nested copyOrUpdate with update forced to
     * true, a null seasons list becomes an empty one, and null scalars are written as null.
     * Returns realmObject itself.
     */
    static VideoTypeSeriesRealmEntity update(Realm realm, VideoTypeSeriesRealmEntityColumnInfo columnInfo, VideoTypeSeriesRealmEntity realmObject, VideoTypeSeriesRealmEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface managedProxy = (com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) realmObject;
        com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface realmObjectSource = (com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(VideoTypeSeriesRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        VideoRealmEntity profileCurrentEpisodeObj = realmObjectSource.realmGet$profileCurrentEpisode();
        if (profileCurrentEpisodeObj == null) {
            // A null source episode empties the link instead of leaving the old value.
            builder.addNull(columnInfo.profileCurrentEpisodeColKey);
        } else {
            VideoRealmEntity cacheprofileCurrentEpisode = (VideoRealmEntity) cache.get(profileCurrentEpisodeObj);
            if (cacheprofileCurrentEpisode != null) {
                builder.addObject(columnInfo.profileCurrentEpisodeColKey, cacheprofileCurrentEpisode);
            } else {
                builder.addObject(columnInfo.profileCurrentEpisodeColKey, com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.copyOrUpdate(realm, (com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.VideoRealmEntityColumnInfo) realm.getSchema().getColumnInfo(VideoRealmEntity.class), profileCurrentEpisodeObj, true, cache, flags));
            }
        }
        RealmList<SeasonRealmEntity> seasonsUnmanagedList = realmObjectSource.realmGet$seasons();
        if (seasonsUnmanagedList != null) {
            RealmList<SeasonRealmEntity> seasonsManagedCopy = new RealmList<SeasonRealmEntity>();
            for (int i = 0; i < seasonsUnmanagedList.size(); i++) {
                SeasonRealmEntity seasonsItem = seasonsUnmanagedList.get(i);
                SeasonRealmEntity cacheseasons = (SeasonRealmEntity) cache.get(seasonsItem);
                if (cacheseasons != null) {
                    seasonsManagedCopy.add(cacheseasons);
                } else {
                    seasonsManagedCopy.add(com_selrano_descarga_data_local_entities_series_SeasonRealmEntityRealmProxy.copyOrUpdate(realm, (com_selrano_descarga_data_local_entities_series_SeasonRealmEntityRealmProxy.SeasonRealmEntityColumnInfo) realm.getSchema().getColumnInfo(SeasonRealmEntity.class), seasonsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.seasonsColKey, seasonsManagedCopy);
        } else {
            // An empty list rather than null, so updating with a null list clears the existing
            // seasons.
            builder.addObjectList(columnInfo.seasonsColKey, new RealmList<SeasonRealmEntity>());
        }

        builder.addInteger(columnInfo.seasonsCountColKey, realmObjectSource.realmGet$seasonsCount());
        builder.addString(columnInfo.seriesSubTypeColKey, realmObjectSource.realmGet$seriesSubType());
        builder.addInteger(columnInfo.episodesCountColKey, realmObjectSource.realmGet$episodesCount());
        builder.addBoolean(columnInfo.hasReverseOrderColKey, realmObjectSource.realmGet$hasReverseOrder());
        // Writes the collected values into realmObject's existing row rather than creating a new
        // one.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObject);
        return realmObject;
    }

    /**
     * Argument order matters: unmanagedObject is the source and managedObject the target, and they
     * are passed to update in swapped positions.
     */
    public static void updateEmbeddedObject(Realm realm, VideoTypeSeriesRealmEntity unmanagedObject, VideoTypeSeriesRealmEntity managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final VideoTypeSeriesRealmEntityColumnInfo columnInfo = (VideoTypeSeriesRealmEntityColumnInfo) realm.getSchema().getColumnInfo(VideoTypeSeriesRealmEntity.class);
        update(realm, columnInfo, managedObject, unmanagedObject, cache, flags);
    }

    /**
     * Describes links only by presence and type name and the list only by size, so nested objects
     * are never rendered, e.g. VideoTypeSeriesRealmEntity =
     * proxy[{profileCurrentEpisode:null},{seasons:RealmList<SeasonRealmEntity>[2]},...]. A deleted
     * object or one whose realm is closed yields a fixed text instead of throwing.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VideoTypeSeriesRealmEntity = proxy[");
        {
            stringBuilder.append("{profileCurrentEpisode:");
            stringBuilder.append(realmGet$profileCurrentEpisode() != null ? "VideoRealmEntity" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{seasons:");
            stringBuilder.append("RealmList<SeasonRealmEntity>[").append(realmGet$seasons().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{seasonsCount:");
            stringBuilder.append(realmGet$seasonsCount() != null ? realmGet$seasonsCount() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{seriesSubType:");
            stringBuilder.append(realmGet$seriesSubType() != null ? realmGet$seriesSubType() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{episodesCount:");
            stringBuilder.append(realmGet$episodesCount() != null ? realmGet$episodesCount() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{hasReverseOrder:");
            stringBuilder.append(realmGet$hasReverseOrder() != null ? realmGet$hasReverseOrder() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets copy, insert and equality code reach this object's realm and row; it returns null
     * before injection.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same realm path, table name and object key that equals compares, so equal
     * proxies hash alike; the version ID that equals also checks is left out, which only adds
     * collisions. The key is folded as in Long.hashCode: objKey 5 gives 5 ^ 0 = 5 added to the
     * running total.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same object key in the same table of the same
     * realm file, with the same frozen state and the same version ID. So a frozen snapshot never
     * equals its live counterpart, and proxies from realm instances at different versions compare
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain unmanaged VideoTypeSeriesRealmEntity never equals
        // a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxy aVideoTypeSeriesRealmEntity = (com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aVideoTypeSeriesRealmEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVideoTypeSeriesRealmEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aVideoTypeSeriesRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds one column key per property. The keys are looked up once per schema and then read by
     * the accessors and by the static writers.
     */
    static final class VideoTypeSeriesRealmEntityColumnInfo extends ColumnInfo {
        long profileCurrentEpisodeColKey;
        long seasonsColKey;
        long seasonsCountColKey;
        long seriesSubTypeColKey;
        long episodesCountColKey;
        long hasReverseOrderColKey;

        /**
         * super(6) is given the number of properties. addColumnDetails maps the Java field name to
         * the stored column name (identical here) and returns the column key. The schema lookup
         * uses the same name as ClassNameHelper.INTERNAL_CLASS_NAME.
         */
        VideoTypeSeriesRealmEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VideoTypeSeriesRealmEntity");
            this.profileCurrentEpisodeColKey = addColumnDetails("profileCurrentEpisode", "profileCurrentEpisode", objectSchemaInfo);
            this.seasonsColKey = addColumnDetails("seasons", "seasons", objectSchemaInfo);
            this.seasonsCountColKey = addColumnDetails("seasonsCount", "seasonsCount", objectSchemaInfo);
            this.seriesSubTypeColKey = addColumnDetails("seriesSubType", "seriesSubType", objectSchemaInfo);
            this.episodesCountColKey = addColumnDetails("episodesCount", "episodesCount", objectSchemaInfo);
            this.hasReverseOrderColKey = addColumnDetails("hasReverseOrder", "hasReverseOrder", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class takes care of mutability, and copy then transfers the
         * six keys.
         */
        VideoTypeSeriesRealmEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VideoTypeSeriesRealmEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VideoTypeSeriesRealmEntityColumnInfo src = (VideoTypeSeriesRealmEntityColumnInfo) rawSrc;
            final VideoTypeSeriesRealmEntityColumnInfo dst = (VideoTypeSeriesRealmEntityColumnInfo) rawDst;
            dst.profileCurrentEpisodeColKey = src.profileCurrentEpisodeColKey;
            dst.seasonsColKey = src.seasonsColKey;
            dst.seasonsCountColKey = src.seasonsCountColKey;
            dst.seriesSubTypeColKey = src.seriesSubTypeColKey;
            dst.episodesCountColKey = src.episodesCountColKey;
            dst.hasReverseOrderColKey = src.hasReverseOrderColKey;
        }
    }

    /**
     * INTERNAL_CLASS_NAME is the table's name in the schema, used directly by
     * createExpectedObjectSchemaInfo and getSimpleClassName; it must match the literal passed to
     * getObjectSchemaInfo in the ColumnInfo constructor.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VideoTypeSeriesRealmEntity";
    }
}
