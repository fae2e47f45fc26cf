/*
 * Declares Realm accessor pairs for a video type holder that has four links, one each for series,
 * episode, movie and extra type data.
 */
package io.realm;

import com.selrano.descarga.data.local.entities.video.VideoTypeEpisodeRealmEntity;
import com.selrano.descarga.data.local.entities.video.VideoTypeExtraRealmEntity;
import com.selrano.descarga.data.local.entities.video.VideoTypeMovieRealmEntity;
import com.selrano.descarga.data.local.entities.video.VideoTypeSeriesRealmEntity;

public interface com_selrano_descarga_data_local_entities_video_VideoTypeDataRealmEntityRealmProxyInterface {
    /**
     * Each of the four links has its own getter and setter pair, and any of them can be null, so
     * callers check which link is present before using it.
     */
    public VideoTypeSeriesRealmEntity realmGet$asVideoTypeSeriesData();
    public void realmSet$asVideoTypeSeriesData(VideoTypeSeriesRealmEntity value);
    public VideoTypeEpisodeRealmEntity realmGet$asVideoTypeEpisodeData();
    public void realmSet$asVideoTypeEpisodeData(VideoTypeEpisodeRealmEntity value);
    public VideoTypeMovieRealmEntity realmGet$asVideoTypeMovieData();
    public void realmSet$asVideoTypeMovieData(VideoTypeMovieRealmEntity value);
    public VideoTypeExtraRealmEntity realmGet$asVideoTypeExtraData();
    public void realmSet$asVideoTypeExtraData(VideoTypeExtraRealmEntity value);
}
