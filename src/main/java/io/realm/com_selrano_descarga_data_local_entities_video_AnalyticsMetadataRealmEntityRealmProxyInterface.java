/*
 * Declares the Realm accessor pair for the single keyValues string of analytics metadata.
 */
package io.realm;

public interface com_selrano_descarga_data_local_entities_video_AnalyticsMetadataRealmEntityRealmProxyInterface {
    public String realmGet$keyValues();
    public void realmSet$keyValues(String value);
}
