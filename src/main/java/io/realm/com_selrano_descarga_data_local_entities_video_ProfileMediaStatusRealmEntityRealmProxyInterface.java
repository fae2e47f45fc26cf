/*
 * Declares Realm accessor pairs for a profile's media status: position, percent complete and a
 * completed flag, each boxed and nullable.
 */
package io.realm;

public interface com_selrano_descarga_data_local_entities_video_ProfileMediaStatusRealmEntityRealmProxyInterface {
    public Integer realmGet$position();
    public void realmSet$position(Integer value);
    public Integer realmGet$percentComplete();
    public void realmSet$percentComplete(Integer value);
    public Boolean realmGet$completed();
    public void realmSet$completed(Boolean value);
}
