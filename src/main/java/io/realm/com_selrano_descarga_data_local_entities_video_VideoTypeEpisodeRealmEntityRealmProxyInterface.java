/*
 * Declares Realm accessor pairs for episode type data: season and series ids, a series title, a
 * short code, an episode number, an episode type and a link to playback data.
 */
package io.realm;

import com.selrano.descarga.data.local.entities.video.PlaybackDataRealmEntity;

public interface com_selrano_descarga_data_local_entities_video_VideoTypeEpisodeRealmEntityRealmProxyInterface {
    public String realmGet$seasonId();
    public void realmSet$seasonId(String value);
    public String realmGet$seriesId();
    public void realmSet$seriesId(String value);
    public String realmGet$seriesTitle();
    public void realmSet$seriesTitle(String value);
    public String realmGet$shortCode();
    public void realmSet$shortCode(String value);
    /**
     * The episodeNumber field is a primitive int, so unlike the boxed fields in these entities it
     * cannot hold null.
     */
    public int realmGet$episodeNumber();
    public void realmSet$episodeNumber(int value);
    public String realmGet$episodeType();
    public void realmSet$episodeType(String value);
    public PlaybackDataRealmEntity realmGet$playbackData();
    public void realmSet$playbackData(PlaybackDataRealmEntity value);
}
