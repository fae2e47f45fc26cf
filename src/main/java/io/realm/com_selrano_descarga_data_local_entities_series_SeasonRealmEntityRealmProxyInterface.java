/*
 * Declares Realm accessor pairs for a season: id, title, release year, two lists of linked videos
 * named series and episodes, ttl, a total count and linked page info.
 */
package io.realm;

import com.selrano.descarga.data.local.entities.PageInfoRealmEntity;
import com.selrano.descarga.data.local.entities.VideoRealmEntity;

public interface com_selrano_descarga_data_local_entities_series_SeasonRealmEntityRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public Integer realmGet$yearReleased();
    public void realmSet$yearReleased(Integer value);
    public RealmList<VideoRealmEntity> realmGet$series();
    public void realmSet$series(RealmList<VideoRealmEntity> value);
    /**
     * The series and episodes fields are separate RealmLists of the same video type, each with its
     * own getter and setter.
     */
    public RealmList<VideoRealmEntity> realmGet$episodes();
    public void realmSet$episodes(RealmList<VideoRealmEntity> value);
    /**
     * The Long and Integer fields are boxed, so they can hold null when no value is stored.
     */
    public Long realmGet$ttl();
    public void realmSet$ttl(Long value);
    public Integer realmGet$totalCount();
    public void realmSet$totalCount(Integer value);
    public PageInfoRealmEntity realmGet$pageInfoEntity();
    public void realmSet$pageInfoEntity(PageInfoRealmEntity value);
}
