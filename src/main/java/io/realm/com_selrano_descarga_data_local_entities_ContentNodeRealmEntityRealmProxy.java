/*
 * Maps the ContentNodeRealmEntity model onto a Realm table row. The proxy subclass reads and
 * writes its ten properties straight through the row, using column keys that
 * ContentNodeRealmEntityColumnInfo resolves once per schema. Static helpers move data in both
 * directions: copy and update fill an OsObjectBuilder from a plain object, insert and
 * insertOrUpdate write embedded objects under a given parent column, and createDetachedCopy builds
 * a plain object back from a managed one. Linked video, image and sponsor objects are handed to
 * their own proxies, with a shared identity cache so each source object is written once. A proxy
 * needs its context injected before any accessor runs.
 */
package io.realm;

import android.util.JsonReader;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for a managed ContentNodeRealmEntity. Its overridden realmGet$ and realmSet$ methods
 * never touch the superclass fields; they go to the row held in proxyState, so a value set here is
 * stored in the Realm rather than kept in memory.
 */
public class com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxy
    extends com.selrano.descarga.data.local.entities.ContentNodeRealmEntity
    implements RealmObjectProxy, com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface {

    /**
     * Holds the column key of each property for one schema. The keys are looked up by property
     * name once, and the accessors then index the row with these longs instead of names.
     */
    static final class ContentNodeRealmEntityColumnInfo extends ColumnInfo {
        /**
         * The ten key fields are assigned in only two places: the schema constructor, which reads
         * them from the schema, and copy, which takes them from another instance.
         */
        long idColKey;
        long videoColKey;
        long imageColKey;
        long progressPercentageColKey;
        long heroImageColKey;
        long logoImageColKey;
        long titleColKey;
        long subTitleColKey;
        long clickTrackingJsonColKey;
        long sponsorMetadataColKey;

        /**
         * Resolves every key from the live schema. The count given to super, 10, matches the ten
         * addColumnDetails calls below, one per property; both name arguments are the same string
         * for every property.
         */
        ContentNodeRealmEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            // Lookup uses the same class-name string as the schema builder and ClassNameHelper;
            // the three must stay in step for the keys to resolve.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ContentNodeRealmEntity");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.videoColKey = addColumnDetails("video", "video", objectSchemaInfo);
            this.imageColKey = addColumnDetails("image", "image", objectSchemaInfo);
            this.progressPercentageColKey = addColumnDetails("progressPercentage", "progressPercentage", objectSchemaInfo);
            this.heroImageColKey = addColumnDetails("heroImage", "heroImage", objectSchemaInfo);
            this.logoImageColKey = addColumnDetails("logoImage", "logoImage", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.subTitleColKey = addColumnDetails("subTitle", "subTitle", objectSchemaInfo);
            this.clickTrackingJsonColKey = addColumnDetails("clickTrackingJson", "clickTrackingJson", objectSchemaInfo);
            this.sponsorMetadataColKey = addColumnDetails("sponsorMetadata", "sponsorMetadata", objectSchemaInfo);
        }

        /**
         * Copy constructor: super copies the base bookkeeping with the requested mutability, then
         * copy(src, this) moves the ten keys across.
         */
        ContentNodeRealmEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ContentNodeRealmEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ContentNodeRealmEntityColumnInfo src = (ContentNodeRealmEntityColumnInfo) rawSrc;
            final ContentNodeRealmEntityColumnInfo dst = (ContentNodeRealmEntityColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.videoColKey = src.videoColKey;
            dst.imageColKey = src.imageColKey;
            dst.progressPercentageColKey = src.progressPercentageColKey;
            dst.heroImageColKey = src.heroImageColKey;
            dst.logoImageColKey = src.logoImageColKey;
            dst.titleColKey = src.titleColKey;
            dst.subTitleColKey = src.subTitleColKey;
            dst.clickTrackingJsonColKey = src.clickTrackingJsonColKey;
            dst.sponsorMetadataColKey = src.sponsorMetadataColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this object's table; assigned only in realm$injectObjectContext, together
     * with proxyState, and read by every accessor.
     */
    private ContentNodeRealmEntityColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm instance and row. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<com.selrano.descarga.data.local.entities.ContentNodeRealmEntity> proxyState;
    /**
     * Lazily built view of the map column, kept so repeated gets return one RealmDictionary; null
     * until the first realmGet$clickTrackingJson call.
     */
    private RealmDictionary<java.lang.String> clickTrackingJsonRealmDictionary;

    /**
     * proxyState must already be set by realm$injectObjectContext when this line runs. Marking
     * construction finished moves every setter from its under-construction branch to the normal
     * write path.
     */
    com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so only values set earlier on this same thread are seen here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContentNodeRealmEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.selrano.descarga.data.local.entities.ContentNodeRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Both values matter only while construction is in progress: acceptDefaultValue false
        // makes setters drop their value, and excluded names make link setters skip their field.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public java.lang.String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads by column key, so a schema whose id column moved still reads correctly as long as
        // columnInfo was resolved against it.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false here, so a value assigned while the proxy is being
            // built, for example by a field initializer, is dropped and the row keeps what it
            // already held.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the row is addressed through its table plus object key rather
            // than through the row's own setters.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Outside construction the realm is checked on every write, the same as on reads.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idColKey, value);
        }
    }

    @Override
    public com.selrano.descarga.data.local.entities.VideoRealmEntity realmGet$video() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink comes first because getLink has no key to return for an empty link.
        if (proxyState.getRow$realm().isNullLink(columnInfo.videoColKey)) {
            return null;
        }
        // getLink yields the target's object key in its own table; get wraps that key as a
        // VideoRealmEntity.
        return proxyState.getRealm$realm().get(com.selrano.descarga.data.local.entities.VideoRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.videoColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$video(com.selrano.descarga.data.local.entities.VideoRealmEntity value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded field name skips the link entirely and leaves whatever the row already
            // holds.
            if (proxyState.getExcludeFields$realm().contains("video")) {
                return;
            }
            // For a plain object the returned managed copy replaces value, so the key read a few
            // lines below belongs to a stored row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            // Null clears the link rather than pointing it at any object.
            if (value == null) {
                row.nullifyLink(columnInfo.videoColKey);
            } else {
                proxyState.checkValidObject(value);
                // The link stores only the target's object key, read from the target's own proxy
                // state.
                row.getTable().setLink(columnInfo.videoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, null likewise clears the link; no target object is touched.
            proxyState.getRow$realm().nullifyLink(columnInfo.videoColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.videoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public com.selrano.descarga.data.local.entities.ImageRealmEntity realmGet$image() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.imageColKey)) {
            return null;
        }
        // Each call wraps the key afresh, so two calls return two proxies for one row; compare
        // them with equals, which matches on path, table and key.
        return proxyState.getRealm$realm().get(com.selrano.descarga.data.local.entities.ImageRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.imageColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$image(com.selrano.descarga.data.local.entities.ImageRealmEntity value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The excluded name is the property name "image", so excluding it leaves this link as
            // it was while the heroImage and logoImage links are unaffected.
            if (proxyState.getExcludeFields$realm().contains("image")) {
                return;
            }
            // A value already managed by a Realm is used as is; only a plain object is copied in.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.imageColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.imageColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.imageColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.imageColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public java.lang.Integer realmGet$progressPercentage() {
        proxyState.getRealm$realm().checkIfValid();
        // Without this check a null column would come back as a number instead of null.
        if (proxyState.getRow$realm().isNull(columnInfo.progressPercentageColKey)) {
            return null;
        }
        // The int result is boxed into the Integer return type.
        return (int) proxyState.getRow$realm().getLong(columnInfo.progressPercentageColKey);
    }

    @Override
    public void realmSet$progressPercentage(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is tested before unboxing; passing a null Integer to setLong would throw
            // NullPointerException.
            if (value == null) {
                row.getTable().setNull(columnInfo.progressPercentageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.progressPercentageColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.progressPercentageColKey);
        } else {
            // Outside construction the same null split applies, writing through the row directly.
            proxyState.getRow$realm().setLong(columnInfo.progressPercentageColKey, value);
        }
    }

    @Override
    public com.selrano.descarga.data.local.entities.ImageRealmEntity realmGet$heroImage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.heroImageColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.selrano.descarga.data.local.entities.ImageRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.heroImageColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$heroImage(com.selrano.descarga.data.local.entities.ImageRealmEntity value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("heroImage")) {
                return;
            }
            // copyToRealmOrUpdate is used for the plain image here as well, matching image and
            // logoImage.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.heroImageColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.heroImageColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.heroImageColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.heroImageColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public com.selrano.descarga.data.local.entities.ImageRealmEntity realmGet$logoImage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.logoImageColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.selrano.descarga.data.local.entities.ImageRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.logoImageColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$logoImage(com.selrano.descarga.data.local.entities.ImageRealmEntity value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("logoImage")) {
                return;
            }
            // A plain image is copied in before linking, so the link never points at an object
            // outside the Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.logoImageColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.logoImageColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.logoImageColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.logoImageColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public java.lang.String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    @Override
    public void realmSet$title(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
        }
    }

    @Override
    public java.lang.String realmGet$subTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subTitleColKey);
    }

    @Override
    public void realmSet$subTitle(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subTitleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.subTitleColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subTitleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subTitleColKey, value);
        }
    }

    @Override
    public io.realm.RealmDictionary<java.lang.String> realmGet$clickTrackingJson() {
        proxyState.getRealm$realm().checkIfValid();
        // The realm check still runs on the cached path, so a closed realm fails here even after
        // the dictionary was built.
        if (clickTrackingJsonRealmDictionary != null) {
            return this.clickTrackingJsonRealmDictionary;
        } else {
            // The field type passed has to be the map type the schema declares for this column.
            OsMap osMap = proxyState.getRow$realm().getValueMap(columnInfo.clickTrackingJsonColKey, RealmFieldType.STRING_TO_STRING_MAP);
            this.clickTrackingJsonRealmDictionary = new RealmDictionary<java.lang.String>(proxyState.getRealm$realm(), osMap, java.lang.String.class);
            return this.clickTrackingJsonRealmDictionary;
        }
    }

    @Override
    public void realmSet$clickTrackingJson(io.realm.RealmDictionary<java.lang.String> value) {
        // While under construction the method only decides whether to write; the write itself
        // happens below on both paths.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("clickTrackingJson")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        // Fetches the map again instead of using the cached dictionary, so this works even if
        // realmGet$clickTrackingJson was never called.
        OsMap osMap = proxyState.getRow$realm().getValueMap(columnInfo.clickTrackingJsonColKey, RealmFieldType.STRING_TO_STRING_MAP);
        if (value != null) {
            // Clearing first means keys missing from value are removed, not kept.
            osMap.clear();
            Set<java.util.Map.Entry<java.lang.String, java.lang.String>> entries = value.entrySet();
            // Entries are put in the order the source entry set yields them; since map keys are
            // unique, order does not change the result.
            for (Map.Entry<java.lang.String, java.lang.String> item : entries) {
                java.lang.String entryKey = item.getKey();
                java.lang.String entryValue = item.getValue();
                osMap.put(entryKey, entryValue);
            }
        }
    }

    @Override
    public com.selrano.descarga.data.local.entities.SponsorMetadataRealmEntity realmGet$sponsorMetadata() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.sponsorMetadataColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.selrano.descarga.data.local.entities.SponsorMetadataRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.sponsorMetadataColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$sponsorMetadata(com.selrano.descarga.data.local.entities.SponsorMetadataRealmEntity value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sponsorMetadata")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // copyToRealm inserts the object as a new one; the returned managed copy then
                // supplies the key for the link.
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.sponsorMetadataColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.sponsorMetadataColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.sponsorMetadataColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.sponsorMetadataColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Declares the table as this proxy expects it: 10 persisted properties and 0 computed ones,
     * listed in the same order as the column-info constructor. Each link names its target by
     * internal class name, and clickTrackingJson is a string-to-string map.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The property count 10 has to match the number of add calls below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ContentNodeRealmEntity", true, 10, 0);
        // id, title and subTitle are declared as STRING and progressPercentage as INTEGER, each
        // with the three trailing flags false.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "video", RealmFieldType.OBJECT, "VideoRealmEntity");
        builder.addPersistedLinkProperty("", "image", RealmFieldType.OBJECT, "ImageRealmEntity");
        // Declared as INTEGER while the model type is Integer; values are stored as long and
        // narrowed back on read.
        builder.addPersistedProperty("", "progressPercentage", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("", "heroImage", RealmFieldType.OBJECT, "ImageRealmEntity");
        builder.addPersistedLinkProperty("", "logoImage", RealmFieldType.OBJECT, "ImageRealmEntity");
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "subTitle", RealmFieldType.STRING, false, false, false);
        // Map property with STRING_TO_STRING_MAP, matching the type the accessors pass to
        // getValueMap.
        builder.addPersistedMapProperty("", "clickTrackingJson", RealmFieldType.STRING_TO_STRING_MAP, false);
        // The target name must equal the internal class name of the sponsor table for the link to
        // resolve.
        builder.addPersistedLinkProperty("", "sponsorMetadata", RealmFieldType.OBJECT, "SponsorMetadataRealmEntity");
        return builder.build();
    }

    /**
     * Returns the instance built at class load; every caller gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema, which must contain ContentNodeRealmEntity
     * since the constructor looks it up by that name.
     */
    public static ContentNodeRealmEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ContentNodeRealmEntityColumnInfo(schemaInfo);
    }

    /**
     * Returns the same string as ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static java.lang.String getSimpleClassName() {
        return "ContentNodeRealmEntity";
    }

    /**
     * Exposes the internal table name as a compile-time constant; it has to stay equal to the
     * names used in the schema builder and the column-info lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ContentNodeRealmEntity";
    }

    @SuppressWarnings("cast")
    public static com.selrano.descarga.data.local.entities.ContentNodeRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm,
        RealmModel parent, String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        throw new UnsupportedOperationException("Creation of RealmModels from JSON containing RealmDictionary properties is not supported yet.");
    }

    @SuppressWarnings("cast")
    public static com.selrano.descarga.data.local.entities.ContentNodeRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        throw new UnsupportedOperationException("Creation of RealmModels from JSON containing RealmDictionary properties is not supported yet.");
    }

    /**
     * Fills the thread's object context, constructs the proxy, whose realm$injectObjectContext
     * takes these values, and clears the context afterwards so a later construction on this thread
     * cannot pick up this row.
     */
    static com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxy newProxyInstance(BaseRealm realm,
        Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes acceptDefaultValue false and an empty exclusion list, so setters run during
        // construction write nothing and none are skipped by name.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.ContentNodeRealmEntity.class), false, Collections.<String> emptyList());
        // When the constructor returns, construction is already marked finished, so any setter
        // called on obj from here on writes through the row.
        com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxy obj = new com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxy();
        // Cleared even though the proxy has copied what it needs; the values are not left on the
        // thread for the next construction.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is a live proxy of a Realm at the same path, and throws
     * IllegalArgumentException when that Realm belongs to another thread; frozen and unmanaged
     * objects fall through. Then a cache hit returns the managed copy made earlier in the same
     * call tree, and a miss delegates to copy. The update flag is only passed on to linked
     * objects.
     */
    public static com.selrano.descarga.data.local.entities.ContentNodeRealmEntity copyOrUpdate(Realm realm, ContentNodeRealmEntityColumnInfo columnInfo, com.selrano.descarga.data.local.entities.ContentNodeRealmEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object or one with no realm skips this block and is copied like a plain object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread test runs before the path test, so an object of this very file opened on
            // another thread is still rejected.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object is already stored here, so no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object identity; a hit means this object was copied earlier
        // in the same operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.selrano.descarga.data.local.entities.ContentNodeRealmEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes id, progress, title, subTitle and the dictionary through one OsObjectBuilder, creates
     * the row, wraps it in a proxy and caches it under the source, then sets the five links
     * through the proxy's setters. Each link target comes from the cache, or else from its own
     * proxy's copyOrUpdate with the same update flag, cache and flags.
     */
    public static com.selrano.descarga.data.local.entities.ContentNodeRealmEntity copy(Realm realm, ContentNodeRealmEntityColumnInfo columnInfo, com.selrano.descarga.data.local.entities.ContentNodeRealmEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.selrano.descarga.data.local.entities.ContentNodeRealmEntity) cachedRealmObject;
        }

        // The cast relies on the source implementing the accessor interface, so the reads below go
        // through realmGet$ methods.
        com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface unmanagedSource = (com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) newObject;

        // The target table is looked up by model class in the receiving realm.
        Table table = realm.getTable(com.selrano.descarga.data.local.entities.ContentNodeRealmEntity.class);
        // flags are handed to the builder, which applies them when the object is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addInteger(columnInfo.progressPercentageColKey, unmanagedSource.realmGet$progressPercentage());
        builder.addString(columnInfo.titleColKey, unmanagedSource.realmGet$title());
        builder.addString(columnInfo.subTitleColKey, unmanagedSource.realmGet$subTitle());
        // The dictionary is added in the same builder as the scalar columns, so it is written when
        // the row is created.
        builder.addStringValueDictionary(columnInfo.clickTrackingJsonColKey, unmanagedSource.realmGet$clickTrackingJson());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is constructed after the row exists; its setters are past construction, so the
        // link setters below write directly and expect managed targets.
        com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxy managedCopy = newProxyInstance(realm, row);
        // Caching before any link is set lets a cycle that leads back to newObject find this copy.
        cache.put(newObject, managedCopy);

        // Finally set any link/objects and persist any changes to row
        com.selrano.descarga.data.local.entities.VideoRealmEntity videoObj = unmanagedSource.realmGet$video();
        // A null source link is applied as an explicit link clear through the setter.
        if (videoObj == null) {
            managedCopy.realmSet$video(null);
        } else {
            // The cache is keyed by the source object, so a video reached twice in one copy is
            // stored once and both links share it.
            com.selrano.descarga.data.local.entities.VideoRealmEntity cachevideo = (com.selrano.descarga.data.local.entities.VideoRealmEntity) cache.get(videoObj);
            if (cachevideo != null) {
                managedCopy.realmSet$video(cachevideo);
            } else {
                // A video not yet copied goes through its own proxy's copyOrUpdate with this
                // copy's update flag, cache and flags; the managed result is then linked.
                managedCopy.realmSet$video(com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.copyOrUpdate(realm, (com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.VideoRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.VideoRealmEntity.class), videoObj, update, cache, flags));
            }
        }
        com.selrano.descarga.data.local.entities.ImageRealmEntity imageObj = unmanagedSource.realmGet$image();
        if (imageObj == null) {
            managedCopy.realmSet$image(null);
        } else {
            // If image is the same plain object already copied for another property, this hit
            // returns that copy.
            com.selrano.descarga.data.local.entities.ImageRealmEntity cacheimage = (com.selrano.descarga.data.local.entities.ImageRealmEntity) cache.get(imageObj);
            if (cacheimage != null) {
                managedCopy.realmSet$image(cacheimage);
            } else {
                managedCopy.realmSet$image(com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.copyOrUpdate(realm, (com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.ImageRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.ImageRealmEntity.class), imageObj, update, cache, flags));
            }
        }
        com.selrano.descarga.data.local.entities.ImageRealmEntity heroImageObj = unmanagedSource.realmGet$heroImage();
        if (heroImageObj == null) {
            managedCopy.realmSet$heroImage(null);
        } else {
            // If heroImage is the same plain object as image, this hit returns the copy made just
            // above, so both columns link to one row.
            com.selrano.descarga.data.local.entities.ImageRealmEntity cacheheroImage = (com.selrano.descarga.data.local.entities.ImageRealmEntity) cache.get(heroImageObj);
            if (cacheheroImage != null) {
                managedCopy.realmSet$heroImage(cacheheroImage);
            } else {
                managedCopy.realmSet$heroImage(com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.copyOrUpdate(realm, (com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.ImageRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.ImageRealmEntity.class), heroImageObj, update, cache, flags));
            }
        }
        com.selrano.descarga.data.local.entities.ImageRealmEntity logoImageObj = unmanagedSource.realmGet$logoImage();
        if (logoImageObj == null) {
            managedCopy.realmSet$logoImage(null);
        } else {
            com.selrano.descarga.data.local.entities.ImageRealmEntity cachelogoImage = (com.selrano.descarga.data.local.entities.ImageRealmEntity) cache.get(logoImageObj);
            if (cachelogoImage != null) {
                managedCopy.realmSet$logoImage(cachelogoImage);
            } else {
                managedCopy.realmSet$logoImage(com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.copyOrUpdate(realm, (com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.ImageRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.ImageRealmEntity.class), logoImageObj, update, cache, flags));
            }
        }
        // The sponsor link follows the same cache-then-copyOrUpdate order as the image links.
        com.selrano.descarga.data.local.entities.SponsorMetadataRealmEntity sponsorMetadataObj = unmanagedSource.realmGet$sponsorMetadata();
        if (sponsorMetadataObj == null) {
            managedCopy.realmSet$sponsorMetadata(null);
        } else {
            com.selrano.descarga.data.local.entities.SponsorMetadataRealmEntity cachesponsorMetadata = (com.selrano.descarga.data.local.entities.SponsorMetadataRealmEntity) cache.get(sponsorMetadataObj);
            if (cachesponsorMetadata != null) {
                managedCopy.realmSet$sponsorMetadata(cachesponsorMetadata);
            } else {
                // The sponsor goes through its own proxy's copyOrUpdate, whatever copyToRealm the
                // setter would use for a plain value during construction.
                managedCopy.realmSet$sponsorMetadata(com_selrano_descarga_data_local_entities_SponsorMetadataRealmEntityRealmProxy.copyOrUpdate(realm, (com_selrano_descarga_data_local_entities_SponsorMetadataRealmEntityRealmProxy.SponsorMetadataRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.SponsorMetadataRealmEntity.class), sponsorMetadataObj, update, cache, flags));
            }
        }

        // Returns the proxy, which already holds the row with all scalars, the dictionary and the
        // links set.
        return managedCopy;
    }

    /**
     * Creates a new embedded object under the parent's column and fills it from the plain object,
     * writing only non-null values, so a null leaves the fresh object's default. The new key is
     * cached before links are written, and each linked object is looked up in the cache or
     * inserted through its own proxy, whose returned key becomes the link.
     */
    public static long insert(Realm realm, Table parentObjectTable, final long parentColumnKey, final long parentObjectKey, com.selrano.descarga.data.local.entities.ContentNodeRealmEntity object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.selrano.descarga.data.local.entities.ContentNodeRealmEntity.class);
        // The raw pointer is taken once and passed to every static native write on this object.
        long tableNativePtr = table.getNativePtr();
        ContentNodeRealmEntityColumnInfo columnInfo = (ContentNodeRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.ContentNodeRealmEntity.class);

        // The new object is attached at parentColumnKey of the row parentObjectKey in
        // parentObjectTable; its returned key is what each native write below addresses.
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        // Caching right after creation lets a link back to this object reuse the key instead of
        // inserting again.
        cache.put(object, objKey);
        java.lang.String realmGet$id = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$id();
        // A null id is skipped, leaving the new object's default in the column.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        }

        com.selrano.descarga.data.local.entities.VideoRealmEntity videoObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$video();
        if (videoObj != null) {
            // A cache hit means the video was already written in this batch, so its key is reused
            // and no second row is inserted.
            Long cachevideo = cache.get(videoObj);
            if (cachevideo == null) {
                // The linked video is inserted without a parent, through its own proxy's insert,
                // which also records it in the shared cache.
                cachevideo = com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.insert(realm, videoObj, cache);
            }
            // Stores the linked object's key in the video column of the new object.
            Table.nativeSetLink(tableNativePtr, columnInfo.videoColKey, objKey, cachevideo, false);
        }

        com.selrano.descarga.data.local.entities.ImageRealmEntity imageObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$image();
        if (imageObj != null) {
            Long cacheimage = cache.get(imageObj);
            if (cacheimage == null) {
                cacheimage = com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.insert(realm, imageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.imageColKey, objKey, cacheimage, false);
        }
        java.lang.Integer realmGet$progressPercentage = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$progressPercentage();
        if (realmGet$progressPercentage != null) {
            // Unboxes the Integer into the long column; the null check above keeps the unboxing
            // from throwing NullPointerException.
            Table.nativeSetLong(tableNativePtr, columnInfo.progressPercentageColKey, objKey, realmGet$progressPercentage, false);
        }

        com.selrano.descarga.data.local.entities.ImageRealmEntity heroImageObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$heroImage();
        if (heroImageObj != null) {
            Long cacheheroImage = cache.get(heroImageObj);
            if (cacheheroImage == null) {
                cacheheroImage = com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.insert(realm, heroImageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.heroImageColKey, objKey, cacheheroImage, false);
        }

        com.selrano.descarga.data.local.entities.ImageRealmEntity logoImageObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$logoImage();
        if (logoImageObj != null) {
            Long cachelogoImage = cache.get(logoImageObj);
            if (cachelogoImage == null) {
                cachelogoImage = com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.insert(realm, logoImageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.logoImageColKey, objKey, cachelogoImage, false);
        }
        java.lang.String realmGet$title = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
        }
        java.lang.String realmGet$subTitle = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$subTitle();
        if (realmGet$subTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subTitleColKey, objKey, realmGet$subTitle, false);
        }

        // The source may be plain or managed; either way its entries are read through the
        // RealmDictionary interface.
        RealmDictionary<java.lang.String> clickTrackingJsonUnmanagedDictionary = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$clickTrackingJson();
        if (clickTrackingJsonUnmanagedDictionary != null) {
            // The map is reached through an OsMap on the new row; entries are added one by one to
            // the new object's map, so it ends with the same keys and values as the source.
            OsMap clickTrackingJsonOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.clickTrackingJsonColKey);
            Set<Map.Entry<java.lang.String, java.lang.String>> entries = clickTrackingJsonUnmanagedDictionary.entrySet();
            for (Map.Entry<java.lang.String, java.lang.String> entry : entries) {
                java.lang.String entryKey = entry.getKey();
                java.lang.String clickTrackingJsonUnmanagedEntryValue = entry.getValue();
                clickTrackingJsonOsMap.put(entryKey, clickTrackingJsonUnmanagedEntryValue);
            }
        }

        // The sponsor link is handled last, after the dictionary, using the same cache-or-insert
        // order as the other links.
        com.selrano.descarga.data.local.entities.SponsorMetadataRealmEntity sponsorMetadataObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$sponsorMetadata();
        if (sponsorMetadataObj != null) {
            Long cachesponsorMetadata = cache.get(sponsorMetadataObj);
            if (cachesponsorMetadata == null) {
                cachesponsorMetadata = com_selrano_descarga_data_local_entities_SponsorMetadataRealmEntityRealmProxy.insert(realm, sponsorMetadataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sponsorMetadataColKey, objKey, cachesponsorMetadata, false);
        }
        // Returns the embedded object's key; callers can pass it on as a link or cache value.
        return objKey;
    }

    /**
     * Repeats the single insert for each object from the iterator, with two skips: an object
     * already in the cache is passed over, and a live proxy of this same Realm path only has its
     * existing key recorded. Every new object is created under the same parent table, key and
     * column.
     */
    public static void insert(Realm realm, Table parentObjectTable, final long parentColumnKey, final long parentObjectKey, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.selrano.descarga.data.local.entities.ContentNodeRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        ContentNodeRealmEntityColumnInfo columnInfo = (ContentNodeRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.ContentNodeRealmEntity.class);
        com.selrano.descarga.data.local.entities.ContentNodeRealmEntity object = null;
        // An empty iterator writes nothing and returns without touching the table.
        while (objects.hasNext()) {
            object = (com.selrano.descarga.data.local.entities.ContentNodeRealmEntity) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator is
            // written once.
            if (cache.containsKey(object)) {
                continue;
            }
            // Frozen proxies and proxies of another Realm file fail this test and are written as
            // new objects.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // The existing key goes into the cache so later links to this object point at the
                // stored row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }

            // Each iteration creates its own embedded object; the remaining steps match the single
            // insert, writing only non-null values.
            long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
            cache.put(object, objKey);
            java.lang.String realmGet$id = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
            }

            com.selrano.descarga.data.local.entities.VideoRealmEntity videoObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$video();
            if (videoObj != null) {
                Long cachevideo = cache.get(videoObj);
                if (cachevideo == null) {
                    cachevideo = com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.insert(realm, videoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.videoColKey, objKey, cachevideo, false);
            }

            com.selrano.descarga.data.local.entities.ImageRealmEntity imageObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$image();
            if (imageObj != null) {
                Long cacheimage = cache.get(imageObj);
                if (cacheimage == null) {
                    cacheimage = com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.insert(realm, imageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.imageColKey, objKey, cacheimage, false);
            }
            java.lang.Integer realmGet$progressPercentage = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$progressPercentage();
            if (realmGet$progressPercentage != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.progressPercentageColKey, objKey, realmGet$progressPercentage, false);
            }

            com.selrano.descarga.data.local.entities.ImageRealmEntity heroImageObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$heroImage();
            if (heroImageObj != null) {
                Long cacheheroImage = cache.get(heroImageObj);
                if (cacheheroImage == null) {
                    cacheheroImage = com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.insert(realm, heroImageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.heroImageColKey, objKey, cacheheroImage, false);
            }

            com.selrano.descarga.data.local.entities.ImageRealmEntity logoImageObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$logoImage();
            if (logoImageObj != null) {
                Long cachelogoImage = cache.get(logoImageObj);
                if (cachelogoImage == null) {
                    cachelogoImage = com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.insert(realm, logoImageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.logoImageColKey, objKey, cachelogoImage, false);
            }
            java.lang.String realmGet$title = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
            }
            java.lang.String realmGet$subTitle = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$subTitle();
            if (realmGet$subTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subTitleColKey, objKey, realmGet$subTitle, false);
            }

            RealmDictionary<java.lang.String> clickTrackingJsonUnmanagedDictionary = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$clickTrackingJson();
            if (clickTrackingJsonUnmanagedDictionary != null) {
                OsMap clickTrackingJsonOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.clickTrackingJsonColKey);
                Set<Map.Entry<java.lang.String, java.lang.String>> entries = clickTrackingJsonUnmanagedDictionary.entrySet();
                for (Map.Entry<java.lang.String, java.lang.String> entry : entries) {
                    java.lang.String entryKey = entry.getKey();
                    java.lang.String clickTrackingJsonUnmanagedEntryValue = entry.getValue();
                    clickTrackingJsonOsMap.put(entryKey, clickTrackingJsonUnmanagedEntryValue);
                }
            }

            com.selrano.descarga.data.local.entities.SponsorMetadataRealmEntity sponsorMetadataObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$sponsorMetadata();
            if (sponsorMetadataObj != null) {
                Long cachesponsorMetadata = cache.get(sponsorMetadataObj);
                if (cachesponsorMetadata == null) {
                    cachesponsorMetadata = com_selrano_descarga_data_local_entities_SponsorMetadataRealmEntityRealmProxy.insert(realm, sponsorMetadataObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.sponsorMetadataColKey, objKey, cachesponsorMetadata, false);
            }
        }
    }

    /**
     * Unlike insert, writes every column: nulls become explicit column nulls and missing links are
     * cleared. A live proxy of this Realm returns its own key straight away without writing
     * anything. Past that check a new embedded object is always created.
     */
    public static long insertOrUpdate(Realm realm, Table parentObjectTable, final long parentColumnKey, final long parentObjectKey, com.selrano.descarga.data.local.entities.ContentNodeRealmEntity object, Map<RealmModel, Long> cache) {
        // Only a non-frozen proxy whose realm is at the same path takes this early return.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.selrano.descarga.data.local.entities.ContentNodeRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        ContentNodeRealmEntityColumnInfo columnInfo = (ContentNodeRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.ContentNodeRealmEntity.class);

        // The object is created under the given parent before any value is written.
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        // Cached before links are followed so cycles back to this object reuse this key.
        cache.put(object, objKey);
        java.lang.String realmGet$id = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        } else {
            // Writes an explicit null instead of skipping, so the column reflects a null source.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }

        com.selrano.descarga.data.local.entities.VideoRealmEntity videoObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$video();
        if (videoObj != null) {
            Long cachevideo = cache.get(videoObj);
            if (cachevideo == null) {
                // Linked objects go through the target's insertOrUpdate rather than insert, so
                // linked types use their own insert-or-update path.
                cachevideo = com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.insertOrUpdate(realm, videoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.videoColKey, objKey, cachevideo, false);
        } else {
            // Clearing instead of skipping keeps the link column empty when the source has no
            // video.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.videoColKey, objKey);
        }

        com.selrano.descarga.data.local.entities.ImageRealmEntity imageObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$image();
        if (imageObj != null) {
            Long cacheimage = cache.get(imageObj);
            if (cacheimage == null) {
                cacheimage = com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.insertOrUpdate(realm, imageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.imageColKey, objKey, cacheimage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.imageColKey, objKey);
        }
        java.lang.Integer realmGet$progressPercentage = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$progressPercentage();
        if (realmGet$progressPercentage != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.progressPercentageColKey, objKey, realmGet$progressPercentage, false);
        } else {
            // A null progress becomes a column null, the same as through
            // realmSet$progressPercentage.
            Table.nativeSetNull(tableNativePtr, columnInfo.progressPercentageColKey, objKey, false);
        }

        com.selrano.descarga.data.local.entities.ImageRealmEntity heroImageObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$heroImage();
        if (heroImageObj != null) {
            Long cacheheroImage = cache.get(heroImageObj);
            if (cacheheroImage == null) {
                cacheheroImage = com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.insertOrUpdate(realm, heroImageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.heroImageColKey, objKey, cacheheroImage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.heroImageColKey, objKey);
        }

        com.selrano.descarga.data.local.entities.ImageRealmEntity logoImageObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$logoImage();
        if (logoImageObj != null) {
            Long cachelogoImage = cache.get(logoImageObj);
            if (cachelogoImage == null) {
                cachelogoImage = com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.insertOrUpdate(realm, logoImageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.logoImageColKey, objKey, cachelogoImage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.logoImageColKey, objKey);
        }
        java.lang.String realmGet$title = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, objKey, false);
        }
        java.lang.String realmGet$subTitle = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$subTitle();
        if (realmGet$subTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subTitleColKey, objKey, realmGet$subTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subTitleColKey, objKey, false);
        }

        RealmDictionary<java.lang.String> clickTrackingJsonUnmanagedDictionary = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$clickTrackingJson();
        // A null dictionary leaves the new object's map empty; otherwise its entries are put as in
        // insert.
        if (clickTrackingJsonUnmanagedDictionary != null) {
            OsMap clickTrackingJsonOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.clickTrackingJsonColKey);
            Set<Map.Entry<java.lang.String, java.lang.String>> entries = clickTrackingJsonUnmanagedDictionary.entrySet();
            for (Map.Entry<java.lang.String, java.lang.String> entry : entries) {
                java.lang.String entryKey = entry.getKey();
                java.lang.String clickTrackingJsonUnmanagedEntryValue = entry.getValue();
                clickTrackingJsonOsMap.put(entryKey, clickTrackingJsonUnmanagedEntryValue);
            }
        }

        com.selrano.descarga.data.local.entities.SponsorMetadataRealmEntity sponsorMetadataObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$sponsorMetadata();
        if (sponsorMetadataObj != null) {
            Long cachesponsorMetadata = cache.get(sponsorMetadataObj);
            if (cachesponsorMetadata == null) {
                cachesponsorMetadata = com_selrano_descarga_data_local_entities_SponsorMetadataRealmEntityRealmProxy.insertOrUpdate(realm, sponsorMetadataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sponsorMetadataColKey, objKey, cachesponsorMetadata, false);
        } else {
            // A null sponsor clears the link, as for the other links in this method.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sponsorMetadataColKey, objKey);
        }
        return objKey;
    }

    /**
     * Runs insertOrUpdate's null-writing rules for each object from the iterator, with the same
     * two skips as the batch insert: cached objects are passed over and same-path live proxies
     * only record their key.
     */
    public static void insertOrUpdate(Realm realm, Table parentObjectTable, final long parentColumnKey, final long parentObjectKey, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.selrano.descarga.data.local.entities.ContentNodeRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        ContentNodeRealmEntityColumnInfo columnInfo = (ContentNodeRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.ContentNodeRealmEntity.class);
        com.selrano.descarga.data.local.entities.ContentNodeRealmEntity object = null;
        while (objects.hasNext()) {
            object = (com.selrano.descarga.data.local.entities.ContentNodeRealmEntity) objects.next();
            // Duplicates in the iterator are handled by the cache check alone, so the first
            // occurrence wins.
            if (cache.containsKey(object)) {
                continue;
            }
            // Same test as in the batch insert: frozen or foreign-file proxies are written as new
            // objects.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }

            // New objects are created under the one parent shared by the whole batch.
            long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
            cache.put(object, objKey);
            java.lang.String realmGet$id = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }

            com.selrano.descarga.data.local.entities.VideoRealmEntity videoObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$video();
            if (videoObj != null) {
                Long cachevideo = cache.get(videoObj);
                if (cachevideo == null) {
                    cachevideo = com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.insertOrUpdate(realm, videoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.videoColKey, objKey, cachevideo, false);
            } else {
                // Links without a source value are cleared, as in the single insertOrUpdate.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.videoColKey, objKey);
            }

            com.selrano.descarga.data.local.entities.ImageRealmEntity imageObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$image();
            if (imageObj != null) {
                Long cacheimage = cache.get(imageObj);
                if (cacheimage == null) {
                    cacheimage = com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.insertOrUpdate(realm, imageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.imageColKey, objKey, cacheimage, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.imageColKey, objKey);
            }
            java.lang.Integer realmGet$progressPercentage = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$progressPercentage();
            if (realmGet$progressPercentage != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.progressPercentageColKey, objKey, realmGet$progressPercentage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.progressPercentageColKey, objKey, false);
            }

            com.selrano.descarga.data.local.entities.ImageRealmEntity heroImageObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$heroImage();
            if (heroImageObj != null) {
                Long cacheheroImage = cache.get(heroImageObj);
                if (cacheheroImage == null) {
                    cacheheroImage = com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.insertOrUpdate(realm, heroImageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.heroImageColKey, objKey, cacheheroImage, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.heroImageColKey, objKey);
            }

            com.selrano.descarga.data.local.entities.ImageRealmEntity logoImageObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$logoImage();
            if (logoImageObj != null) {
                Long cachelogoImage = cache.get(logoImageObj);
                if (cachelogoImage == null) {
                    cachelogoImage = com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.insertOrUpdate(realm, logoImageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.logoImageColKey, objKey, cachelogoImage, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.logoImageColKey, objKey);
            }
            java.lang.String realmGet$title = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, objKey, false);
            }
            java.lang.String realmGet$subTitle = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$subTitle();
            if (realmGet$subTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subTitleColKey, objKey, realmGet$subTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subTitleColKey, objKey, false);
            }

            RealmDictionary<java.lang.String> clickTrackingJsonUnmanagedDictionary = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$clickTrackingJson();
            if (clickTrackingJsonUnmanagedDictionary != null) {
                OsMap clickTrackingJsonOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.clickTrackingJsonColKey);
                Set<Map.Entry<java.lang.String, java.lang.String>> entries = clickTrackingJsonUnmanagedDictionary.entrySet();
                for (Map.Entry<java.lang.String, java.lang.String> entry : entries) {
                    java.lang.String entryKey = entry.getKey();
                    java.lang.String clickTrackingJsonUnmanagedEntryValue = entry.getValue();
                    clickTrackingJsonOsMap.put(entryKey, clickTrackingJsonUnmanagedEntryValue);
                }
            }

            com.selrano.descarga.data.local.entities.SponsorMetadataRealmEntity sponsorMetadataObj = ((com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) object).realmGet$sponsorMetadata();
            if (sponsorMetadataObj != null) {
                Long cachesponsorMetadata = cache.get(sponsorMetadataObj);
                if (cachesponsorMetadata == null) {
                    cachesponsorMetadata = com_selrano_descarga_data_local_entities_SponsorMetadataRealmEntityRealmProxy.insertOrUpdate(realm, sponsorMetadataObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.sponsorMetadataColKey, objKey, cachesponsorMetadata, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.sponsorMetadataColKey, objKey);
            }
        }
    }

    /**
     * Builds a plain ContentNodeRealmEntity from a managed one, following links to at most
     * maxDepth. Depth grows by one per link, so with maxDepth 1 a node at depth 0 gets its video,
     * images and sponsor copied at depth 1, while their own links at depth 2 come back null. The
     * cache maps each managed object to its copy and the shallowest depth at which it was reached.
     */
    public static com.selrano.descarga.data.local.entities.ContentNodeRealmEntity createDetachedCopy(com.selrano.descarga.data.local.entities.ContentNodeRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past the limit or a null link returns null, which the caller then stores as an
        // empty link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is shared across the whole detach, so an object reachable by two paths maps to
        // one plain copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.selrano.descarga.data.local.entities.ContentNodeRealmEntity unmanagedObject;
        // A copy made at depth 2 is reused when met again at depth 2 or deeper; met at depth 1, it
        // is refilled so links one level further down get copied too.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.selrano.descarga.data.local.entities.ContentNodeRealmEntity) cachedObject.object;
            }
            // Refilling reuses the same plain object, so references handed out earlier see the
            // deeper copy.
            unmanagedObject = (com.selrano.descarga.data.local.entities.ContentNodeRealmEntity) cachedObject.object;
            // The new, lower depth is recorded so later visits at this depth reuse the copy.
            cachedObject.minDepth = currentDepth;
        } else {
            // The model's own class is instantiated, not the proxy, so the result is a plain
            // object.
            unmanagedObject = new com.selrano.descarga.data.local.entities.ContentNodeRealmEntity();
            // Cached before the fields are filled, so a link that leads back to this object finds
            // this copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface unmanagedCopy = (com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) unmanagedObject;
        com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface realmSource = (com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of video
        unmanagedCopy.realmSet$video(com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.createDetachedCopy(realmSource.realmGet$video(), currentDepth + 1, maxDepth, cache));

        // Deep copy of image
        unmanagedCopy.realmSet$image(com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.createDetachedCopy(realmSource.realmGet$image(), currentDepth + 1, maxDepth, cache));

        // Deep copy of progressPercentage
        unmanagedCopy.realmSet$progressPercentage(realmSource.realmGet$progressPercentage());

        // Deep copy of heroImage
        unmanagedCopy.realmSet$heroImage(com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.createDetachedCopy(realmSource.realmGet$heroImage(), currentDepth + 1, maxDepth, cache));

        // Deep copy of logoImage
        unmanagedCopy.realmSet$logoImage(com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.createDetachedCopy(realmSource.realmGet$logoImage(), currentDepth + 1, maxDepth, cache));

        // Deep copy of title
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());

        // Deep copy of subTitle
        unmanagedCopy.realmSet$subTitle(realmSource.realmGet$subTitle());

        // Deep copy of clickTrackingJson
        unmanagedCopy.realmSet$clickTrackingJson(new RealmDictionary<java.lang.String>());
        // The managed dictionary's entries are copied into the fresh unmanaged RealmDictionary, so
        // the copy no longer reads from the Realm; dictionary entries are copied whatever the
        // depth.
        @SuppressWarnings("unchecked")
        RealmDictionary<java.lang.String> managedclickTrackingJsonDictionary = (RealmDictionary<java.lang.String>) realmSource.realmGet$clickTrackingJson();
        // Iterating the managed dictionary reads from the realm, so this has to run on a thread
        // where that realm is usable.
        for (java.util.Map.Entry<java.lang.String, java.lang.String> entry : managedclickTrackingJsonDictionary.entrySet()) {
            unmanagedCopy.realmGet$clickTrackingJson().put(entry.getKey(), entry.getValue());
        }

        // Deep copy of sponsorMetadata
        unmanagedCopy.realmSet$sponsorMetadata(com_selrano_descarga_data_local_entities_SponsorMetadataRealmEntityRealmProxy.createDetachedCopy(realmSource.realmGet$sponsorMetadata(), currentDepth + 1, maxDepth, cache));

        // Returns the cached instance, filled in place.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed object with every value of newObject: scalars, the dictionary
     * and each link. A null link becomes addNull, and a non-null target is taken from the cache or
     * copied through its proxy's copyOrUpdate with update forced to true. Values are gathered in
     * one OsObjectBuilder and applied to realmObject's row at the end; the same managed instance
     * is returned.
     */
    static com.selrano.descarga.data.local.entities.ContentNodeRealmEntity update(Realm realm, ContentNodeRealmEntityColumnInfo columnInfo, com.selrano.descarga.data.local.entities.ContentNodeRealmEntity realmObject, com.selrano.descarga.data.local.entities.ContentNodeRealmEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface managedObject = (com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) realmObject;
        com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface realmObjectSource = (com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(com.selrano.descarga.data.local.entities.ContentNodeRealmEntity.class);
        // flags are given to the builder and applied when it updates the object.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());

        com.selrano.descarga.data.local.entities.VideoRealmEntity videoObj = realmObjectSource.realmGet$video();
        if (videoObj == null) {
            // addNull queues a link clear, so a null source removes an existing link rather than
            // keeping it.
            builder.addNull(columnInfo.videoColKey);
        } else {
            // A target already copied in this operation is reused from the cache instead of being
            // copied twice.
            com.selrano.descarga.data.local.entities.VideoRealmEntity cachevideo = (com.selrano.descarga.data.local.entities.VideoRealmEntity) cache.get(videoObj);
            if (cachevideo != null) {
                builder.addObject(columnInfo.videoColKey, cachevideo);
            } else {
                // The update flag is fixed to true here, whatever the caller's flag was earlier in
                // the graph.
                builder.addObject(columnInfo.videoColKey, com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.copyOrUpdate(realm, (com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxy.VideoRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.VideoRealmEntity.class), videoObj, true, cache, flags));
            }
        }

        com.selrano.descarga.data.local.entities.ImageRealmEntity imageObj = realmObjectSource.realmGet$image();
        if (imageObj == null) {
            builder.addNull(columnInfo.imageColKey);
        } else {
            com.selrano.descarga.data.local.entities.ImageRealmEntity cacheimage = (com.selrano.descarga.data.local.entities.ImageRealmEntity) cache.get(imageObj);
            if (cacheimage != null) {
                builder.addObject(columnInfo.imageColKey, cacheimage);
            } else {
                builder.addObject(columnInfo.imageColKey, com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.copyOrUpdate(realm, (com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.ImageRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.ImageRealmEntity.class), imageObj, true, cache, flags));
            }
        }
        // addInteger takes the Integer as is, and a null is passed through unchanged.
        builder.addInteger(columnInfo.progressPercentageColKey, realmObjectSource.realmGet$progressPercentage());

        com.selrano.descarga.data.local.entities.ImageRealmEntity heroImageObj = realmObjectSource.realmGet$heroImage();
        if (heroImageObj == null) {
            builder.addNull(columnInfo.heroImageColKey);
        } else {
            com.selrano.descarga.data.local.entities.ImageRealmEntity cacheheroImage = (com.selrano.descarga.data.local.entities.ImageRealmEntity) cache.get(heroImageObj);
            if (cacheheroImage != null) {
                builder.addObject(columnInfo.heroImageColKey, cacheheroImage);
            } else {
                builder.addObject(columnInfo.heroImageColKey, com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.copyOrUpdate(realm, (com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.ImageRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.ImageRealmEntity.class), heroImageObj, true, cache, flags));
            }
        }

        com.selrano.descarga.data.local.entities.ImageRealmEntity logoImageObj = realmObjectSource.realmGet$logoImage();
        if (logoImageObj == null) {
            builder.addNull(columnInfo.logoImageColKey);
        } else {
            com.selrano.descarga.data.local.entities.ImageRealmEntity cachelogoImage = (com.selrano.descarga.data.local.entities.ImageRealmEntity) cache.get(logoImageObj);
            if (cachelogoImage != null) {
                builder.addObject(columnInfo.logoImageColKey, cachelogoImage);
            } else {
                builder.addObject(columnInfo.logoImageColKey, com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.copyOrUpdate(realm, (com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxy.ImageRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.ImageRealmEntity.class), logoImageObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.subTitleColKey, realmObjectSource.realmGet$subTitle());
        // The whole dictionary is handed to the builder together with the other columns.
        builder.addStringValueDictionary(columnInfo.clickTrackingJsonColKey, realmObjectSource.realmGet$clickTrackingJson());

        com.selrano.descarga.data.local.entities.SponsorMetadataRealmEntity sponsorMetadataObj = realmObjectSource.realmGet$sponsorMetadata();
        if (sponsorMetadataObj == null) {
            builder.addNull(columnInfo.sponsorMetadataColKey);
        } else {
            com.selrano.descarga.data.local.entities.SponsorMetadataRealmEntity cachesponsorMetadata = (com.selrano.descarga.data.local.entities.SponsorMetadataRealmEntity) cache.get(sponsorMetadataObj);
            if (cachesponsorMetadata != null) {
                builder.addObject(columnInfo.sponsorMetadataColKey, cachesponsorMetadata);
            } else {
                builder.addObject(columnInfo.sponsorMetadataColKey, com_selrano_descarga_data_local_entities_SponsorMetadataRealmEntityRealmProxy.copyOrUpdate(realm, (com_selrano_descarga_data_local_entities_SponsorMetadataRealmEntityRealmProxy.SponsorMetadataRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.SponsorMetadataRealmEntity.class), sponsorMetadataObj, true, cache, flags));
            }
        }

        // Nothing reaches the row until this call; realmObject must be a managed proxy, as the
        // cast requires.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObject);
        // The managed object is returned unchanged as an instance; its row now holds the new
        // values.
        return realmObject;
    }

    /**
     * Takes the unmanaged object first and the managed one second, then calls update with the
     * order swapped to managed, then unmanaged.
     */
    public static void updateEmbeddedObject(Realm realm, com.selrano.descarga.data.local.entities.ContentNodeRealmEntity unmanagedObject, com.selrano.descarga.data.local.entities.ContentNodeRealmEntity managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ContentNodeRealmEntityColumnInfo columnInfo = (ContentNodeRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.selrano.descarga.data.local.entities.ContentNodeRealmEntity.class);
        // Column info comes from the realm's schema, so callers need not supply it.
        update(realm, columnInfo, managedObject, unmanagedObject, cache, flags);
    }

    @Override
    public java.lang.String toString() {
        // An invalid object prints only "Invalid object" and reads no columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each getter below runs its own realm check and row read.
        StringBuilder stringBuilder = new StringBuilder("ContentNodeRealmEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{video:");
        // Only whether the link is set is shown; the linked object's fields are not read.
        stringBuilder.append(realmGet$video() != null ? "VideoRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? "ImageRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progressPercentage:");
        // A present Integer is appended as its number; a null prints the word null.
        stringBuilder.append(realmGet$progressPercentage() != null ? realmGet$progressPercentage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heroImage:");
        stringBuilder.append(realmGet$heroImage() != null ? "ImageRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoImage:");
        stringBuilder.append(realmGet$logoImage() != null ? "ImageRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subTitle:");
        stringBuilder.append(realmGet$subTitle() != null ? realmGet$subTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clickTrackingJson:");
        // Building the string creates the cached dictionary view if it did not exist yet.
        stringBuilder.append("RealmDictionary<String>").append("[").append(realmGet$clickTrackingJson().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sponsorMetadata:");
        stringBuilder.append(realmGet$sponsorMetadata() != null ? "SponsorMetadataRealmEntity" : "null");
        stringBuilder.append("}");
        // The closing bracket ends the proxy[ opened at the start.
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
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Starts at 17, and each field multiplies the running value by 31 before adding its own
        // hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long key is folded into an int as (int) (objKey ^ (objKey >>> 32)): key 5
        // contributes 5, and key 4294967297 contributes 0, because its high word 1 cancels its low
        // word 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so a proxy never equals a plain model object holding the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;
        com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxy aContentNodeRealmEntity = (com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aContentNodeRealmEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-aware: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same file are kept apart even at the same version.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The shared realms' version IDs must match, so objects read at different versions of the
        // same file are unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aContentNodeRealmEntity.proxyState.getRow$realm().getTable().getName();
        // Table names use the same null-aware comparison as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after the realm and table checks that give the key its
        // meaning.
        if (proxyState.getRow$realm().getObjectKey() != aContentNodeRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        // All checks passed: same file, state, version, table and key.
        return true;
    }
}
