/*
 * Declares Realm accessor pairs for movie type data: an id string and a single link to its
 * playback data.
 */
package io.realm;

import com.selrano.descarga.data.local.entities.video.PlaybackDataRealmEntity;

public interface com_selrano_descarga_data_local_entities_video_VideoTypeMovieRealmEntityRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public PlaybackDataRealmEntity realmGet$playbackData();
    public void realmSet$playbackData(PlaybackDataRealmEntity value);
}
