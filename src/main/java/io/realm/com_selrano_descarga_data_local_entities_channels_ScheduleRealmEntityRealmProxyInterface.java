/*
 * Declares the realmGet$ and realmSet$ pair Realm uses for each stored field of a schedule entry:
 * id, start and end dates, title and subtitle, a linked video, EPG availability, a VOD flag,
 * tracking metadata and a list of images. On a managed object, these accessors read and write the
 * database row.
 */
package io.realm;

import com.selrano.descarga.data.local.entities.ImageRealmEntity;
import com.selrano.descarga.data.local.entities.VideoRealmEntity;
import com.selrano.descarga.data.local.entities.channels.EpgAvailabilityRealmEntity;
import com.selrano.descarga.data.local.entities.video.TrackingMetadataRealmEntity;

import java.util.Date;

public interface com_selrano_descarga_data_local_entities_channels_ScheduleRealmEntityRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    public Date realmGet$endDate();
    public void realmSet$endDate(Date value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    /**
     * The video, epgAvailability and trackingMetadata fields are links to other Realm objects, not
     * plain values.
     */
    public VideoRealmEntity realmGet$video();
    public void realmSet$video(VideoRealmEntity value);
    public EpgAvailabilityRealmEntity realmGet$epgAvailability();
    public void realmSet$epgAvailability(EpgAvailabilityRealmEntity value);
    /**
     * The flag is a boxed Boolean, so it can be null, which is distinct from false.
     */
    public Boolean realmGet$vodAvailable();
    public void realmSet$vodAvailable(Boolean value);
    public TrackingMetadataRealmEntity realmGet$trackingMetadata();
    public void realmSet$trackingMetadata(TrackingMetadataRealmEntity value);
    /**
     * On a managed object, the image list is a live RealmList that reflects changes in the
     * database.
     */
    public RealmList<ImageRealmEntity> realmGet$imageAssets();
    public void realmSet$imageAssets(RealmList<ImageRealmEntity> value);
}
