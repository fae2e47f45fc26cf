/*
 * Declares Realm accessor pairs for advertising metadata: three strings for ad unit, key values
 * and ad configuration, each stored whole.
 */
package io.realm;

public interface com_selrano_descarga_data_local_entities_video_AdvertisingMetadataRealmEntityRealmProxyInterface {
    public String realmGet$adUnit();
    public void realmSet$adUnit(String value);
    public String realmGet$keyValues();
    public void realmSet$keyValues(String value);
    public String realmGet$adConfiguration();
    public void realmSet$adConfiguration(String value);
}
