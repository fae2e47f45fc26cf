/*
 * Declares Realm accessor pairs for a similar-videos record: an id and an ordered RealmList of
 * linked video entities.
 */
package io.realm;

import com.selrano.descarga.data.local.entities.VideoRealmEntity;

public interface com_selrano_descarga_data_local_entities_video_SimilarVideoRealmEntityRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<VideoRealmEntity> realmGet$similarVideos();
    public void realmSet$similarVideos(RealmList<VideoRealmEntity> value);
}
