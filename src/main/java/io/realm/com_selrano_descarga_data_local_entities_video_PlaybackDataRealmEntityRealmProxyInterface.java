/*
 * Declares Realm accessor pairs for playback data: links to stream metadata, a stream, profile
 * media status and tracking metadata, plus kickoff, scheduled start and scheduled end dates and a
 * streamId string.
 */
package io.realm;

import com.selrano.descarga.data.local.entities.channels.StreamRealmEntity;
import com.selrano.descarga.data.local.entities.video.ProfileMediaStatusRealmEntity;
import com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity;
import com.selrano.descarga.data.local.entities.video.TrackingMetadataRealmEntity;

import java.util.Date;

public interface com_selrano_descarga_data_local_entities_video_PlaybackDataRealmEntityRealmProxyInterface {
    public StreamMetadataRealmEntity realmGet$streamMetadata();
    public void realmSet$streamMetadata(StreamMetadataRealmEntity value);
    /**
     * The stream field is a link to a stream object, while streamId is a separate string. Each has
     * its own setter, so writing one does not write the other.
     */
    public StreamRealmEntity realmGet$stream();
    public void realmSet$stream(StreamRealmEntity value);
    public Date realmGet$kickoffDate();
    public void realmSet$kickoffDate(Date value);
    public Date realmGet$scheduledStartTime();
    public void realmSet$scheduledStartTime(Date value);
    public Date realmGet$scheduledEndTime();
    public void realmSet$scheduledEndTime(Date value);
    public ProfileMediaStatusRealmEntity realmGet$profileMediaStatus();
    public void realmSet$profileMediaStatus(ProfileMediaStatusRealmEntity value);
    public String realmGet$streamId();
    public void realmSet$streamId(String value);
    public TrackingMetadataRealmEntity realmGet$trackingMetadata();
    public void realmSet$trackingMetadata(TrackingMetadataRealmEntity value);
}
