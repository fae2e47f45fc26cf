/*
 * Binds TrackingMetadataRealmEntity to a row in a Realm table as a proxy subclass, with three
 * string-to-string map properties and one embedded AdvertisingMetadataRealmEntity link. Instance
 * getters and setters read and write through the row held in proxyState, using native column keys
 * that TrackingMetadataRealmEntityColumnInfo resolves once per schema. Static helpers move data
 * between unmanaged and managed objects. copyOrUpdate, copy and update build managed rows from
 * unmanaged objects; insert and insertOrUpdate write rows straight under a parent row;
 * createDetachedCopy produces unmanaged copies. Each static path passes an identity cache keyed by
 * source object, which lets a second parent claiming the same embedded child be caught and
 * rejected. newProxyInstance is the intended way to construct a proxy, because it fills the
 * thread-local object context that realm$injectObjectContext reads.
 */
package io.realm;

import android.util.JsonReader;

import com.selrano.descarga.data.local.entities.video.AdvertisingMetadataRealmEntity;
import com.selrano.descarga.data.local.entities.video.TrackingMetadataRealmEntity;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsMap;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Equality and hashing below follow the row's identity (realm path, table and object key), not the
 * stored values, so two proxies for the same row compare equal even if they were read separately.
 */
@SuppressWarnings("all")
public class com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy extends TrackingMetadataRealmEntity
    implements RealmObjectProxy, com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface {

    /**
     * Holds the native column key for each of the four properties, resolved by name from the
     * "TrackingMetadataRealmEntity" object schema. The getters, setters and static writers all
     * index the row through these keys, so the keys must come from the same schema as the Realm
     * being accessed.
     */
    static final class TrackingMetadataRealmEntityColumnInfo extends ColumnInfo {
        long analyticsMetadataColKey;
        long advertisingMetadataColKey;
        long advertisingMetadataJsonColKey;
        long sharedMetadataColKey;

        TrackingMetadataRealmEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 4 matches the four addColumnDetails calls below; a new property
            // needs both a new call and a larger count.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TrackingMetadataRealmEntity");
            // The Java field name and the internal column name are passed as the same string here,
            // so each property is stored under its own field name.
            this.analyticsMetadataColKey = addColumnDetails("analyticsMetadata", "analyticsMetadata", objectSchemaInfo);
            this.advertisingMetadataColKey = addColumnDetails("advertisingMetadata", "advertisingMetadata", objectSchemaInfo);
            this.advertisingMetadataJsonColKey = addColumnDetails("advertisingMetadataJson", "advertisingMetadataJson", objectSchemaInfo);
            this.sharedMetadataColKey = addColumnDetails("sharedMetadata", "sharedMetadata", objectSchemaInfo);
        }

        /**
         * Clone path used by copy(boolean). The base constructor records the mutability, and
         * copy(src, this) then carries over the four keys, which the base class does not know
         * about.
         */
        TrackingMetadataRealmEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TrackingMetadataRealmEntityColumnInfo(this, mutable);
        }

        /**
         * Every key field must be copied here. A property left out would keep its default of 0 in
         * the clone and point reads and writes at the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TrackingMetadataRealmEntityColumnInfo src = (TrackingMetadataRealmEntityColumnInfo) rawSrc;
            final TrackingMetadataRealmEntityColumnInfo dst = (TrackingMetadataRealmEntityColumnInfo) rawDst;
            dst.analyticsMetadataColKey = src.analyticsMetadataColKey;
            dst.advertisingMetadataColKey = src.advertisingMetadataColKey;
            dst.advertisingMetadataJsonColKey = src.advertisingMetadataJsonColKey;
            dst.sharedMetadataColKey = src.sharedMetadataColKey;
        }
    }

    /**
     * Passed as the public-name argument wherever the schema builder asks for one, next to the
     * internal name.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo. It
     * describes what the on-disk schema for this type is expected to hold.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Any getter, setter, hashCode or
     * equals called before that throws a NullPointerException.
     */
    private TrackingMetadataRealmEntityColumnInfo columnInfo;
    private ProxyState<TrackingMetadataRealmEntity> proxyState;
    /**
     * Lazily created wrappers around the native maps, one per dictionary property. Once built they
     * are reused for the life of this proxy, so repeated getter calls return the same
     * RealmDictionary instance.
     */
    private RealmDictionary<String> analyticsMetadataRealmDictionary;
    private RealmDictionary<String> advertisingMetadataJsonRealmDictionary;
    private RealmDictionary<String> sharedMetadataRealmDictionary;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * before this runs; otherwise construction fails with a NullPointerException.
     */
    com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection run once. A second call would replace proxyState and the cached context
        // with whatever the thread-local holds at that moment, which may be empty or belong to
        // another row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the realm, row, column info and default-value settings that newProxyInstance
        // placed in the thread-local context just before calling the constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TrackingMetadataRealmEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TrackingMetadataRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public RealmDictionary<String> realmGet$analyticsMetadata() {
        // The validity check runs on every call, even when the cached dictionary is returned, so a
        // closed or invalid Realm is reported here rather than when the map is later used.
        proxyState.getRealm$realm().checkIfValid();
        if (analyticsMetadataRealmDictionary != null) {
            return analyticsMetadataRealmDictionary;
        } else {
            // The wrapper is live over the native map, so entries added elsewhere to the same row
            // show up through it without calling the getter again.
            OsMap osMap = proxyState.getRow$realm().getValueMap(columnInfo.analyticsMetadataColKey, RealmFieldType.STRING_TO_STRING_MAP);
            analyticsMetadataRealmDictionary = new RealmDictionary<String>(proxyState.getRealm$realm(), osMap, String.class);
            return analyticsMetadataRealmDictionary;
        }
    }

    @Override
    public void realmSet$analyticsMetadata(RealmDictionary<String> value) {
        // While the proxy is still under construction, the setter is ignored unless default values
        // are accepted and this field is not excluded. newProxyInstance passes false for accepting
        // defaults, so for proxies of existing rows any assignment during construction leaves the
        // stored map untouched.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("analyticsMetadata")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsMap osMap = proxyState.getRow$realm().getValueMap(columnInfo.analyticsMetadataColKey, RealmFieldType.STRING_TO_STRING_MAP);
        // A null argument leaves the stored map as it was rather than emptying it. Only a non-null
        // map replaces the contents.
        if (value == null) {
            return;
        }
        // Replacement is total: the map is cleared and then refilled from the argument. For
        // example, stored {a:1, b:2} set to {b:3} ends as {b:3}. If value is this property's own
        // cached dictionary, the clear empties it before the loop reads it.
        osMap.clear();
        for (java.util.Map.Entry<String, String> item: value.entrySet()) {
            String entryKey = item.getKey();
            String entryValue = item.getValue();
            osMap.put(entryKey, entryValue);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public AdvertisingMetadataRealmEntity realmGet$advertisingMetadata() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null without touching the linked table. Otherwise the object key
        // from getLink is wrapped in a fresh AdvertisingMetadataRealmEntity proxy on each call,
        // with no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.advertisingMetadataColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AdvertisingMetadataRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.advertisingMetadataColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$advertisingMetadata(AdvertisingMetadataRealmEntity value) {
        // The cast requires the owning realm to be a Realm instance; any other BaseRealm kind
        // makes this setter throw ClassCastException before any check runs.
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        // The construction-time branch mirrors the dictionary setters: it returns early unless
        // defaults are accepted and the field is not excluded.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("advertisingMetadata")) {
                return;
            }
            // An unmanaged value is turned into a new embedded child under this row's
            // advertisingMetadata field and filled from the value. value is then swapped for that
            // managed proxy, so the setLink below always receives a managed object.
            if (value != null && !RealmObject.isManaged(value)) {
                AdvertisingMetadataRealmEntity proxyObject = realm.createEmbeddedObject(AdvertisingMetadataRealmEntity.class, this, "advertisingMetadata");
                com_selrano_descarga_data_local_entities_video_AdvertisingMetadataRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                value = proxyObject;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.advertisingMetadataColKey);
                return;
            }
            // Checks that the linked object is valid for this proxy's Realm before its object key
            // is stored in the link column.
            this.proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.advertisingMetadataColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null clears the link. The previous embedded child is no longer
        // referenced from this field.
        if (value == null) {
            this.proxyState.getRow$realm().nullifyLink(columnInfo.advertisingMetadataColKey);
            return;
        }
        // A managed value is only checked for validity; it is not linked directly. Both managed
        // and unmanaged values fall through to the copy below.
        if (RealmObject.isManaged(value)) {
            this.proxyState.checkValidObject(value);
        }
        // Assignment always copies: a new embedded object is created under this field and filled
        // from value. The caller's object is not the one stored, so later changes to it do not
        // reach this row.
        AdvertisingMetadataRealmEntity proxyObject = realm.createEmbeddedObject(AdvertisingMetadataRealmEntity.class, this, "advertisingMetadata");
        com_selrano_descarga_data_local_entities_video_AdvertisingMetadataRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
    }

    @Override
    public RealmDictionary<String> realmGet$advertisingMetadataJson() {
        proxyState.getRealm$realm().checkIfValid();
        if (advertisingMetadataJsonRealmDictionary != null) {
            return advertisingMetadataJsonRealmDictionary;
        } else {
            OsMap osMap = proxyState.getRow$realm().getValueMap(columnInfo.advertisingMetadataJsonColKey, RealmFieldType.STRING_TO_STRING_MAP);
            advertisingMetadataJsonRealmDictionary = new RealmDictionary<String>(proxyState.getRealm$realm(), osMap, String.class);
            return advertisingMetadataJsonRealmDictionary;
        }
    }

    @Override
    public void realmSet$advertisingMetadataJson(RealmDictionary<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("advertisingMetadataJson")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsMap osMap = proxyState.getRow$realm().getValueMap(columnInfo.advertisingMetadataJsonColKey, RealmFieldType.STRING_TO_STRING_MAP);
        if (value == null) {
            return;
        }
        osMap.clear();
        for (java.util.Map.Entry<String, String> item: value.entrySet()) {
            String entryKey = item.getKey();
            String entryValue = item.getValue();
            osMap.put(entryKey, entryValue);
        }
    }

    @Override
    public RealmDictionary<String> realmGet$sharedMetadata() {
        proxyState.getRealm$realm().checkIfValid();
        if (sharedMetadataRealmDictionary != null) {
            return sharedMetadataRealmDictionary;
        } else {
            OsMap osMap = proxyState.getRow$realm().getValueMap(columnInfo.sharedMetadataColKey, RealmFieldType.STRING_TO_STRING_MAP);
            sharedMetadataRealmDictionary = new RealmDictionary<String>(proxyState.getRealm$realm(), osMap, String.class);
            return sharedMetadataRealmDictionary;
        }
    }

    @Override
    public void realmSet$sharedMetadata(RealmDictionary<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sharedMetadata")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsMap osMap = proxyState.getRow$realm().getValueMap(columnInfo.sharedMetadataColKey, RealmFieldType.STRING_TO_STRING_MAP);
        if (value == null) {
            return;
        }
        osMap.clear();
        for (java.util.Map.Entry<String, String> item: value.entrySet()) {
            String entryKey = item.getKey();
            String entryValue = item.getValue();
            osMap.put(entryKey, entryValue);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments 4 and 0 match the four persisted properties added below and no computed
        // ones. The type is declared embedded by the true flag, which fits the write paths in this
        // class that create rows only under a parent.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "TrackingMetadataRealmEntity", true, 4, 0);
        builder.addPersistedMapProperty(NO_ALIAS, "analyticsMetadata", RealmFieldType.STRING_TO_STRING_MAP, false);
        // The link target is named by its internal class name, which must match the schema name of
        // AdvertisingMetadataRealmEntity.
        builder.addPersistedLinkProperty(NO_ALIAS, "advertisingMetadata", RealmFieldType.OBJECT, "AdvertisingMetadataRealmEntity");
        builder.addPersistedMapProperty(NO_ALIAS, "advertisingMetadataJson", RealmFieldType.STRING_TO_STRING_MAP, false);
        builder.addPersistedMapProperty(NO_ALIAS, "sharedMetadata", RealmFieldType.STRING_TO_STRING_MAP, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a specific live schema, so each Realm's schema gets its own
     * instance.
     */
    public static TrackingMetadataRealmEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TrackingMetadataRealmEntityColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "TrackingMetadataRealmEntity";
    }

    /**
     * Always throws, because this type has dictionary properties and JSON import does not handle
     * them. Callers cannot build this type from a JSONObject.
     */
    public static TrackingMetadataRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parent, String parentProperty, JSONObject json, boolean update)
            throws JSONException {
        throw new UnsupportedOperationException("Creation of RealmModels from JSON containing RealmDictionary properties is not supported yet.");
    }

    /**
     * Always throws for the same reason when the data comes from a JsonReader stream.
     */
    public static TrackingMetadataRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        throw new UnsupportedOperationException("Creation of RealmModels from JSON containing RealmDictionary properties is not supported yet.");
    }

    static com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for proxies of existing rows
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Fills the thread-local context with the row, its column info, no default values and no
        // excluded fields, so that realm$injectObjectContext picks them up during the constructor
        // call on the next line.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TrackingMetadataRealmEntity.class), false, Collections.<String> emptyList());
        com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy obj = new com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy();
        // Clearing right after construction stops this row's context from being read by the next
        // proxy constructed on the same thread.
        objectContext.clear();
        return obj;
    }

    public static TrackingMetadataRealmEntity copyOrUpdate(Realm realm, TrackingMetadataRealmEntityColumnInfo columnInfo, TrackingMetadataRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object that is already managed, not frozen and attached to a realm is checked first.
        // Frozen objects and unmanaged ones skip this block and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Managed objects from a Realm opened on another thread are rejected rather than read
            // across threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A managed object from a Realm at the same path is returned as it is, without copying
            // and without a cache entry.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed copies already made during this operation, so a
        // source seen twice returns the first copy instead of creating another row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TrackingMetadataRealmEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static TrackingMetadataRealmEntity copy(Realm realm, TrackingMetadataRealmEntityColumnInfo columnInfo, TrackingMetadataRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TrackingMetadataRealmEntity) cachedRealmObject;
        }

        // The source is read through the accessor interface, so the same code serves plain
        // entities and proxies from another Realm.
        com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface unmanagedSource = (com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(TrackingMetadataRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addStringValueDictionary(columnInfo.analyticsMetadataColKey, unmanagedSource.realmGet$analyticsMetadata());
        builder.addStringValueDictionary(columnInfo.advertisingMetadataJsonColKey, unmanagedSource.realmGet$advertisingMetadataJson());
        builder.addStringValueDictionary(columnInfo.sharedMetadataColKey, unmanagedSource.realmGet$sharedMetadata());

        Row row = builder.createNewObject();
        com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy managedCopy = newProxyInstance(realm, row);
        // The source is cached before its child is processed, so a cycle back to this source
        // resolves to managedCopy instead of recursing.
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        AdvertisingMetadataRealmEntity advertisingMetadataObj = unmanagedSource.realmGet$advertisingMetadata();
        if (advertisingMetadataObj == null) {
            managedCopy.realmSet$advertisingMetadata(null);
        } else {
            AdvertisingMetadataRealmEntity cacheadvertisingMetadata = (AdvertisingMetadataRealmEntity) cache.get(advertisingMetadataObj);
            // The child is already in the cache, meaning an earlier parent copied it during this
            // operation. An embedded object may have only one parent, so the copy is aborted with
            // an exception.
            if (cacheadvertisingMetadata != null) {
                throw new IllegalArgumentException(
                    "Embedded objects can only have one parent pointing to them."
                        + " This object was already copied, so another object is pointing to it: cacheadvertisingMetadata.toString()");
            }
            // The embedded child row is created on the parent's own row and column, and the
            // returned key is wrapped in a proxy. The proxy is cached before updateEmbeddedObject
            // fills its fields.
            long objKey = managedCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.advertisingMetadataColKey, RealmFieldType.OBJECT);
            Table linkedObjectTable = realm.getTable(AdvertisingMetadataRealmEntity.class);
            Row linkedObjectRow = linkedObjectTable.getUncheckedRow(objKey);
            AdvertisingMetadataRealmEntity linkedObject = com_selrano_descarga_data_local_entities_video_AdvertisingMetadataRealmEntityRealmProxy.newProxyInstance(realm, linkedObjectRow);
            cache.put(advertisingMetadataObj, (RealmObjectProxy)linkedObject);
            com_selrano_descarga_data_local_entities_video_AdvertisingMetadataRealmEntityRealmProxy.updateEmbeddedObject(realm, advertisingMetadataObj, linkedObject, cache, flags);
        }

        return managedCopy;
    }

    /**
     * Writes one object as a new embedded row under the given parent row and column, and returns
     * the new object key. Unlike copy, it builds no proxies; the cache maps each source object to
     * the row key it received.
     */
    public static long insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, TrackingMetadataRealmEntity object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TrackingMetadataRealmEntity.class);
        table.getNativePtr();
        TrackingMetadataRealmEntityColumnInfo columnInfo = (TrackingMetadataRealmEntityColumnInfo) realm.getSchema().getColumnInfo(TrackingMetadataRealmEntity.class);
        // The new row is cached before the child is handled, so the duplicate-parent check below
        // can see objects written earlier in this same call tree.
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey) ;
        cache.put(object, objKey);
        com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface unmanagedObject = (com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface) object;
        RealmDictionary<String> analyticsMetadataUnmanagedDictionary = unmanagedObject.realmGet$analyticsMetadata();
        // A null dictionary writes nothing, so the new row keeps an empty map for that property.
        // Non-null entries are put one by one into the native map.
        if (analyticsMetadataUnmanagedDictionary != null) {
            OsMap analyticsMetadataOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.analyticsMetadataColKey);
            for (java.util.Map.Entry<String, String> entry: analyticsMetadataUnmanagedDictionary.entrySet()) {
                String entryKey = entry.getKey();
                String analyticsMetadataUnmanagedEntryValue = entry.getValue();
                analyticsMetadataOsMap.put(entryKey, analyticsMetadataUnmanagedEntryValue);
            }
        }

        AdvertisingMetadataRealmEntity advertisingMetadataObj = unmanagedObject.realmGet$advertisingMetadata();
        if (advertisingMetadataObj != null) {
            Long cacheadvertisingMetadata = cache.get(advertisingMetadataObj);
            // A child already present in the cache was written under another parent during this
            // operation; embedded objects allow only one parent, so the insert throws.
            if (cacheadvertisingMetadata != null) {
                throw new IllegalArgumentException(
                    "Embedded objects can only have one parent pointing to them."
                        + " This object was already copied, so another object is pointing to it: "
                        + cacheadvertisingMetadata.toString());
            }
            // Recurses with this row as the parent, so the child becomes an embedded object in
            // this row's advertisingMetadata column.
            com_selrano_descarga_data_local_entities_video_AdvertisingMetadataRealmEntityRealmProxy.insert(realm, table, columnInfo.advertisingMetadataColKey, objKey, advertisingMetadataObj, cache);
        }

        RealmDictionary<String> advertisingMetadataJsonUnmanagedDictionary = unmanagedObject.realmGet$advertisingMetadataJson();
        if (advertisingMetadataJsonUnmanagedDictionary != null) {
            OsMap advertisingMetadataJsonOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.advertisingMetadataJsonColKey);
            for (java.util.Map.Entry<String, String> entry: advertisingMetadataJsonUnmanagedDictionary.entrySet()) {
                String entryKey = entry.getKey();
                String advertisingMetadataJsonUnmanagedEntryValue = entry.getValue();
                advertisingMetadataJsonOsMap.put(entryKey, advertisingMetadataJsonUnmanagedEntryValue);
            }
        }

        RealmDictionary<String> sharedMetadataUnmanagedDictionary = unmanagedObject.realmGet$sharedMetadata();
        if (sharedMetadataUnmanagedDictionary != null) {
            OsMap sharedMetadataOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.sharedMetadataColKey);
            for (java.util.Map.Entry<String, String> entry: sharedMetadataUnmanagedDictionary.entrySet()) {
                String entryKey = entry.getKey();
                String sharedMetadataUnmanagedEntryValue = entry.getValue();
                sharedMetadataOsMap.put(entryKey, sharedMetadataUnmanagedEntryValue);
            }
        }
        return objKey;
    }

    /**
     * Bulk form of insert: every object is placed under the same parent row and column. The cache
     * spans the whole iteration and any nested children.
     */
    public static void insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TrackingMetadataRealmEntity.class);
        table.getNativePtr();
        TrackingMetadataRealmEntityColumnInfo columnInfo = (TrackingMetadataRealmEntityColumnInfo) realm.getSchema().getColumnInfo(TrackingMetadataRealmEntity.class);
        TrackingMetadataRealmEntity object = null;
        while (objects.hasNext()) {
            object = (TrackingMetadataRealmEntity) objects.next();
            // Objects already in the cache were written earlier in this call, or through another
            // parent, and are skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed, non-frozen object from a Realm at the same path is not rewritten; only
            // its existing object key is recorded in the cache.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey) ;
            cache.put(object, objKey);
            com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface unmanagedObject = (com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface) object;
            RealmDictionary<String> analyticsMetadataUnmanagedDictionary = unmanagedObject.realmGet$analyticsMetadata();
            if (analyticsMetadataUnmanagedDictionary != null) {
                OsMap analyticsMetadataOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.analyticsMetadataColKey);
                for (java.util.Map.Entry<String, String> entry: analyticsMetadataUnmanagedDictionary.entrySet()) {
                    String entryKey = entry.getKey();
                    String analyticsMetadataUnmanagedEntryValue = entry.getValue();
                    analyticsMetadataOsMap.put(entryKey, analyticsMetadataUnmanagedEntryValue);
                }
            }

            AdvertisingMetadataRealmEntity advertisingMetadataObj = unmanagedObject.realmGet$advertisingMetadata();
            if (advertisingMetadataObj != null) {
                Long cacheadvertisingMetadata = cache.get(advertisingMetadataObj);
                if (cacheadvertisingMetadata != null) {
                    throw new IllegalArgumentException(
                        "Embedded objects can only have one parent pointing to them."
                            + " This object was already copied, so another object is pointing to it: "
                            + cacheadvertisingMetadata.toString());
                }
                com_selrano_descarga_data_local_entities_video_AdvertisingMetadataRealmEntityRealmProxy.insert(realm, table, columnInfo.advertisingMetadataColKey, objKey, advertisingMetadataObj, cache);
            }

            RealmDictionary<String> advertisingMetadataJsonUnmanagedDictionary = unmanagedObject.realmGet$advertisingMetadataJson();
            if (advertisingMetadataJsonUnmanagedDictionary != null) {
                OsMap advertisingMetadataJsonOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.advertisingMetadataJsonColKey);
                for (java.util.Map.Entry<String, String> entry: advertisingMetadataJsonUnmanagedDictionary.entrySet()) {
                    String entryKey = entry.getKey();
                    String advertisingMetadataJsonUnmanagedEntryValue = entry.getValue();
                    advertisingMetadataJsonOsMap.put(entryKey, advertisingMetadataJsonUnmanagedEntryValue);
                }
            }

            RealmDictionary<String> sharedMetadataUnmanagedDictionary = unmanagedObject.realmGet$sharedMetadata();
            if (sharedMetadataUnmanagedDictionary != null) {
                OsMap sharedMetadataOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.sharedMetadataColKey);
                for (java.util.Map.Entry<String, String> entry: sharedMetadataUnmanagedDictionary.entrySet()) {
                    String entryKey = entry.getKey();
                    String sharedMetadataUnmanagedEntryValue = entry.getValue();
                    sharedMetadataOsMap.put(entryKey, sharedMetadataUnmanagedEntryValue);
                }
            }
        }
    }

    /**
     * Same steps as the single insert, with two differences: a managed same-path object returns
     * its existing key without writing or caching, and a missing child is written as an explicit
     * null link.
     */
    public static long insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, TrackingMetadataRealmEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TrackingMetadataRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        TrackingMetadataRealmEntityColumnInfo columnInfo = (TrackingMetadataRealmEntityColumnInfo) realm.getSchema().getColumnInfo(TrackingMetadataRealmEntity.class);
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey) ;
        cache.put(object, objKey);
        com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface unmanagedObject = (com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface) object;
        RealmDictionary<String> analyticsMetadataUnmanagedDictionary = unmanagedObject.realmGet$analyticsMetadata();
        if (analyticsMetadataUnmanagedDictionary != null) {
            OsMap analyticsMetadataOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.analyticsMetadataColKey);
            for (java.util.Map.Entry<String, String> entry: analyticsMetadataUnmanagedDictionary.entrySet()) {
                String entryKey = entry.getKey();
                String analyticsMetadataUnmanagedEntryValue = entry.getValue();
                analyticsMetadataOsMap.put(entryKey, analyticsMetadataUnmanagedEntryValue);
            }
        }

        AdvertisingMetadataRealmEntity advertisingMetadataObj = unmanagedObject.realmGet$advertisingMetadata();
        if (advertisingMetadataObj != null) {
            Long cacheadvertisingMetadata = cache.get(advertisingMetadataObj);
            if (cacheadvertisingMetadata != null) {
                throw new IllegalArgumentException(
                    "Embedded objects can only have one parent pointing to them."
                        + " This object was already copied, so another object is pointing to it: "
                        + cacheadvertisingMetadata.toString());
            }
            // The child goes through insertOrUpdate as well, so a managed child from the same
            // Realm path returns its own key and is not rewritten.
            com_selrano_descarga_data_local_entities_video_AdvertisingMetadataRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.advertisingMetadataColKey, objKey, advertisingMetadataObj, cache);
        } else {
            // With no child, the link column of the new row is set to null directly through the
            // native table pointer taken above.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.advertisingMetadataColKey, objKey);
        }

        RealmDictionary<String> advertisingMetadataJsonUnmanagedDictionary = unmanagedObject.realmGet$advertisingMetadataJson();
        if (advertisingMetadataJsonUnmanagedDictionary != null) {
            OsMap advertisingMetadataJsonOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.advertisingMetadataJsonColKey);
            for (java.util.Map.Entry<String, String> entry: advertisingMetadataJsonUnmanagedDictionary.entrySet()) {
                String entryKey = entry.getKey();
                String advertisingMetadataJsonUnmanagedEntryValue = entry.getValue();
                advertisingMetadataJsonOsMap.put(entryKey, advertisingMetadataJsonUnmanagedEntryValue);
            }
        }

        RealmDictionary<String> sharedMetadataUnmanagedDictionary = unmanagedObject.realmGet$sharedMetadata();
        if (sharedMetadataUnmanagedDictionary != null) {
            OsMap sharedMetadataOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.sharedMetadataColKey);
            for (java.util.Map.Entry<String, String> entry: sharedMetadataUnmanagedDictionary.entrySet()) {
                String entryKey = entry.getKey();
                String sharedMetadataUnmanagedEntryValue = entry.getValue();
                sharedMetadataOsMap.put(entryKey, sharedMetadataUnmanagedEntryValue);
            }
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate: it applies the same cache skip and same-path shortcut as the
     * bulk insert, and writes a null link for an object with no child.
     */
    public static void insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TrackingMetadataRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        TrackingMetadataRealmEntityColumnInfo columnInfo = (TrackingMetadataRealmEntityColumnInfo) realm.getSchema().getColumnInfo(TrackingMetadataRealmEntity.class);
        TrackingMetadataRealmEntity object = null;
        while (objects.hasNext()) {
            object = (TrackingMetadataRealmEntity) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey) ;
            cache.put(object, objKey);
            com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface unmanagedObject = (com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface) object;
            RealmDictionary<String> analyticsMetadataUnmanagedDictionary = unmanagedObject.realmGet$analyticsMetadata();
            if (analyticsMetadataUnmanagedDictionary != null) {
                OsMap analyticsMetadataOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.analyticsMetadataColKey);
                for (java.util.Map.Entry<String, String> entry: analyticsMetadataUnmanagedDictionary.entrySet()) {
                    String entryKey = entry.getKey();
                    String analyticsMetadataUnmanagedEntryValue = entry.getValue();
                    analyticsMetadataOsMap.put(entryKey, analyticsMetadataUnmanagedEntryValue);
                }
            }

            AdvertisingMetadataRealmEntity advertisingMetadataObj = unmanagedObject.realmGet$advertisingMetadata();
            if (advertisingMetadataObj != null) {
                Long cacheadvertisingMetadata = cache.get(advertisingMetadataObj);
                if (cacheadvertisingMetadata != null) {
                    throw new IllegalArgumentException(
                        "Embedded objects can only have one parent pointing to them."
                            + " This object was already copied, so another object is pointing to it: "
                            + cacheadvertisingMetadata.toString());
                }
                com_selrano_descarga_data_local_entities_video_AdvertisingMetadataRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.advertisingMetadataColKey, objKey, advertisingMetadataObj, cache);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.advertisingMetadataColKey, objKey);
            }

            RealmDictionary<String> advertisingMetadataJsonUnmanagedDictionary = unmanagedObject.realmGet$advertisingMetadataJson();
            if (advertisingMetadataJsonUnmanagedDictionary != null) {
                OsMap advertisingMetadataJsonOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.advertisingMetadataJsonColKey);
                for (java.util.Map.Entry<String, String> entry: advertisingMetadataJsonUnmanagedDictionary.entrySet()) {
                    String entryKey = entry.getKey();
                    String advertisingMetadataJsonUnmanagedEntryValue = entry.getValue();
                    advertisingMetadataJsonOsMap.put(entryKey, advertisingMetadataJsonUnmanagedEntryValue);
                }
            }

            RealmDictionary<String> sharedMetadataUnmanagedDictionary = unmanagedObject.realmGet$sharedMetadata();
            if (sharedMetadataUnmanagedDictionary != null) {
                OsMap sharedMetadataOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.sharedMetadataColKey);
                for (java.util.Map.Entry<String, String> entry: sharedMetadataUnmanagedDictionary.entrySet()) {
                    String entryKey = entry.getKey();
                    String sharedMetadataUnmanagedEntryValue = entry.getValue();
                    sharedMetadataOsMap.put(entryKey, sharedMetadataUnmanagedEntryValue);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. It returns
     * null for a null source or when currentDepth exceeds maxDepth.
     */
    public static TrackingMetadataRealmEntity createDetachedCopy(TrackingMetadataRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each copy together with the smallest depth it was reached at. A repeat
        // visit at the same or a greater depth reuses the copy as it is.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TrackingMetadataRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TrackingMetadataRealmEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TrackingMetadataRealmEntity)cachedObject.object;
            }
            unmanagedObject = (TrackingMetadataRealmEntity)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface unmanagedCopy = (com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface) unmanagedObject;
        com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface realmSource = (com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each dictionary is replaced by a fresh RealmDictionary and filled entry by entry, so the
        // detached copy holds maps that do not read from the Realm.
        unmanagedCopy.realmSet$analyticsMetadata(new RealmDictionary<String>());
        RealmDictionary<String> managedanalyticsMetadataDictionary = realmSource.realmGet$analyticsMetadata();
        for (java.util.Map.Entry<String, String> entry: managedanalyticsMetadataDictionary.entrySet()) {
            unmanagedCopy.realmGet$analyticsMetadata().put(entry.getKey(), entry.getValue());
        }

        // Deep copy of advertisingMetadata
        unmanagedCopy.realmSet$advertisingMetadata(com_selrano_descarga_data_local_entities_video_AdvertisingMetadataRealmEntityRealmProxy.createDetachedCopy(realmSource.realmGet$advertisingMetadata(), currentDepth + 1, maxDepth, cache));

        // Deep copy of advertisingMetadataJson
        unmanagedCopy.realmSet$advertisingMetadataJson(new RealmDictionary<String>());
        RealmDictionary<String> managedadvertisingMetadataJsonDictionary = realmSource.realmGet$advertisingMetadataJson();
        for (java.util.Map.Entry<String, String> entry: managedadvertisingMetadataJsonDictionary.entrySet()) {
            unmanagedCopy.realmGet$advertisingMetadataJson().put(entry.getKey(), entry.getValue());
        }

        // Deep copy of sharedMetadata
        unmanagedCopy.realmSet$sharedMetadata(new RealmDictionary<String>());
        RealmDictionary<String> managedsharedMetadataDictionary = realmSource.realmGet$sharedMetadata();
        for (java.util.Map.Entry<String, String> entry: managedsharedMetadataDictionary.entrySet()) {
            unmanagedCopy.realmGet$sharedMetadata().put(entry.getKey(), entry.getValue());
        }
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed embedded row with the values of newObject and returns the
     * same realmObject. Dictionaries are staged in the builder; the link is handled directly.
     */
    static TrackingMetadataRealmEntity update(Realm realm, TrackingMetadataRealmEntityColumnInfo columnInfo, TrackingMetadataRealmEntity realmObject, TrackingMetadataRealmEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface realmObjectTarget = (com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface) realmObject;
        com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface realmObjectSource = (com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(TrackingMetadataRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addStringValueDictionary(columnInfo.analyticsMetadataColKey, realmObjectSource.realmGet$analyticsMetadata());
        AdvertisingMetadataRealmEntity advertisingMetadataObj = realmObjectSource.realmGet$advertisingMetadata();
        if (advertisingMetadataObj == null) {
            // A missing child is staged as null, so the existing link is cleared when the builder
            // is applied.
            builder.addNull(columnInfo.advertisingMetadataColKey);
        } else {
            AdvertisingMetadataRealmEntity cacheadvertisingMetadata = (AdvertisingMetadataRealmEntity) cache.get(advertisingMetadataObj);
            // A child already in the cache has a parent from earlier in this operation; embedded
            // objects allow only one parent, so the update throws.
            if (cacheadvertisingMetadata != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheadvertisingMetadata.toString()");
            }
            // A fresh embedded child is created on the target row before the builder applies its
            // values, so the link change happens ahead of the dictionary writes.
            long objKey = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.advertisingMetadataColKey, RealmFieldType.OBJECT);
            Table linkedObjectTable = realm.getTable(AdvertisingMetadataRealmEntity.class);
            Row linkedObjectRow = linkedObjectTable.getUncheckedRow(objKey);
            AdvertisingMetadataRealmEntity proxyObject = com_selrano_descarga_data_local_entities_video_AdvertisingMetadataRealmEntityRealmProxy.newProxyInstance(realm, linkedObjectRow);
            cache.put(advertisingMetadataObj, (RealmObjectProxy)proxyObject);
            com_selrano_descarga_data_local_entities_video_AdvertisingMetadataRealmEntityRealmProxy.updateEmbeddedObject(realm, advertisingMetadataObj, proxyObject, cache, flags);
        }
        builder.addStringValueDictionary(columnInfo.advertisingMetadataJsonColKey, realmObjectSource.realmGet$advertisingMetadataJson());
        builder.addStringValueDictionary(columnInfo.sharedMetadataColKey, realmObjectSource.realmGet$sharedMetadata());
        // Applies the staged dictionaries and the null link, if one was staged, to the existing
        // row in place instead of creating a new one.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObject);
        return realmObject;
    }

    /**
     * Looks up column info from the realm's own schema, then calls update with the managed object
     * as the target and the unmanaged object as the source. The argument order is reversed from
     * this method's.
     */
    public static void updateEmbeddedObject(Realm realm, TrackingMetadataRealmEntity unmanagedObject, TrackingMetadataRealmEntity managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy.TrackingMetadataRealmEntityColumnInfo columnInfo = (com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy.TrackingMetadataRealmEntityColumnInfo) realm.getSchema().getColumnInfo(TrackingMetadataRealmEntity.class);
        update(realm, columnInfo, managedObject, unmanagedObject, cache, flags);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed-over object reports "Invalid object" rather than throwing from the
        // getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Dictionaries appear only as their size and the link only as its type name or null. For
        // example, two analytics entries and no child give
        // "{analyticsMetadata:RealmDictionary<String>[2]},{advertisingMetadata:null}" inside the
        // brackets.
        StringBuilder stringBuilder = new StringBuilder("TrackingMetadataRealmEntity = proxy[");
        stringBuilder.append("{analyticsMetadata:");
        stringBuilder.append("RealmDictionary<String>");
        stringBuilder.append("[").append(realmGet$analyticsMetadata().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{advertisingMetadata:");
        stringBuilder.append(realmGet$advertisingMetadata() != null ? "AdvertisingMetadataRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{advertisingMetadataJson:");
        stringBuilder.append("RealmDictionary<String>");
        stringBuilder.append("[").append(realmGet$advertisingMetadataJson().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sharedMetadata:");
        stringBuilder.append("RealmDictionary<String>");
        stringBuilder.append("[").append(realmGet$sharedMetadata().size()).append("]");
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
        // Hashes the same realm path, table name and object key that equals compares. equals also
        // checks frozen state and version, but objects that are equal still always hash the same.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves. For example, key
        // 4294967297 (high 1, low 1) contributes 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal, so an unmanaged
        // TrackingMetadataRealmEntity never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy aTrackingMetadataRealmEntity = (com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aTrackingMetadataRealmEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Proxies from a live Realm and a frozen one differ even for the same row. So do snapshots
        // taken at different versions, checked on the next line.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTrackingMetadataRealmEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After path, frozen state, version and table all match, the object key alone decides
        // equality; field contents are never compared.
        if (proxyState.getRow$realm().getObjectKey() != aTrackingMetadataRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal schema name as a compile-time constant; it must stay in step with the
     * name used in the ColumnInfo lookup and the schema builder.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TrackingMetadataRealmEntity";
    }
}
