/*
 * Declares Realm accessor pairs for series type data: the profile's current episode video, season
 * and episode counts, a sub-type string, a list of seasons and a reverse-order flag.
 */
package io.realm;

import com.selrano.descarga.data.local.entities.VideoRealmEntity;
import com.selrano.descarga.data.local.entities.series.SeasonRealmEntity;

public interface com_selrano_descarga_data_local_entities_video_VideoTypeSeriesRealmEntityRealmProxyInterface {
    public VideoRealmEntity realmGet$profileCurrentEpisode();
    public void realmSet$profileCurrentEpisode(VideoRealmEntity value);
    public Integer realmGet$seasonsCount();
    public void realmSet$seasonsCount(Integer value);
    public Integer realmGet$episodesCount();
    public void realmSet$episodesCount(Integer value);
    public String realmGet$seriesSubType();
    public void realmSet$seriesSubType(String value);
    /**
     * The seasons list is separate from the two counts, which are stored as values with their own
     * setters and are not read from the list.
     */
    public RealmList<SeasonRealmEntity> realmGet$seasons();
    public void realmSet$seasons(RealmList<SeasonRealmEntity> value);
    public Boolean realmGet$hasReverseOrder();
    public void realmSet$hasReverseOrder(Boolean value);
}
