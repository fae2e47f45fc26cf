/*
 * Declares Realm accessor pairs for a content usage record: an id and a nullable downloadable
 * flag.
 */
package io.realm;

public interface com_selrano_descarga_data_local_entities_series_ContentUsageRealmEntityRealmProxyInterface {
    public Boolean realmGet$userDownloadable();
    public void realmSet$userDownloadable(Boolean value);
    public String realmGet$id();
    public void realmSet$id(String value);
}
