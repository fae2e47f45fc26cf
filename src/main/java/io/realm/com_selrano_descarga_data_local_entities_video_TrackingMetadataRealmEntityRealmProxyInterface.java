/*
 * Declares Realm accessor pairs for tracking metadata: one link to an advertising metadata object
 * and three string-keyed dictionaries.
 */
package io.realm;

import com.selrano.descarga.data.local.entities.video.AdvertisingMetadataRealmEntity;

public interface com_selrano_descarga_data_local_entities_video_TrackingMetadataRealmEntityRealmProxyInterface {
    public AdvertisingMetadataRealmEntity realmGet$advertisingMetadata();
    public void realmSet$advertisingMetadata(AdvertisingMetadataRealmEntity value);
    /**
     * Each RealmDictionary maps string keys to string values. The advertisingMetadataJson field is
     * a separate field from the linked advertisingMetadata object, with its own accessors.
     */
    public RealmDictionary<String> realmGet$advertisingMetadataJson();
    public void realmSet$advertisingMetadataJson(RealmDictionary<String> value);
    public RealmDictionary<String> realmGet$analyticsMetadata();
    public void realmSet$analyticsMetadata(RealmDictionary<String> value);
    public RealmDictionary<String> realmGet$sharedMetadata();
    public void realmSet$sharedMetadata(RealmDictionary<String> value);
}
