/*
 * Declares Realm accessor pairs for stream availability: a nullable isBlocked flag and a reason
 * string.
 */
package io.realm;

public interface com_selrano_descarga_data_local_entities_video_VideoContentStreamAvailabilityRealmEntityRealmProxyInterface {
    public Boolean realmGet$isBlocked();
    public void realmSet$isBlocked(Boolean value);
    public String realmGet$reason();
    public void realmSet$reason(String value);
}
