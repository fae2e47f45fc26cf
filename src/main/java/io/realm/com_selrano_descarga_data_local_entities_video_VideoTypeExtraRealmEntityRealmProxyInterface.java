/*
 * Declares Realm accessor pairs for extra-type video data: an extraType string, a link to playback
 * data and a list of parent entities.
 */
package io.realm;

import com.selrano.descarga.data.local.entities.ParentRealmEntity;
import com.selrano.descarga.data.local.entities.video.PlaybackDataRealmEntity;

public interface com_selrano_descarga_data_local_entities_video_VideoTypeExtraRealmEntityRealmProxyInterface {
    public String realmGet$extraType();
    public void realmSet$extraType(String value);
    public PlaybackDataRealmEntity realmGet$playbackData();
    public void realmSet$playbackData(PlaybackDataRealmEntity value);
    /**
     * The parents field is a to-many RealmList, so one extra can point to several parents.
     */
    public RealmList<ParentRealmEntity> realmGet$parents();
    public void realmSet$parents(RealmList<ParentRealmEntity> value);
}
