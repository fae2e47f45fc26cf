/*
 * Declares the accessor pairs for a stored Epg channel. It has an id, a number, text fields,
 * badges and images, a background colour string and a live flag. It also links to stream,
 * availability, tracking and analytics records, and holds a schedule list and a ttl. The
 * availability record carries a blocked flag and a reason, and the schedule is an ordered list of
 * schedule entities.
 */
package io.realm;

import com.selrano.descarga.data.local.entities.ImageRealmEntity;
import com.selrano.descarga.data.local.entities.channels.ChannelAvailabilityRealmEntity;
import com.selrano.descarga.data.local.entities.channels.ScheduleRealmEntity;
import com.selrano.descarga.data.local.entities.channels.StreamRealmEntity;
import com.selrano.descarga.data.local.entities.video.AnalyticsMetadataRealmEntity;
import com.selrano.descarga.data.local.entities.video.TrackingMetadataRealmEntity;

/**
 * Interface that will be implemented by the Realm "proxy" class.
 */
public interface com_selrano_descarga_data_local_entities_channels_EpgChannelRealmEntityRealmProxyInterface {
  String realmGet$id();
  void realmSet$id(String value);
  /**
   * A primitive int, unlike the boxed fields, so it cannot hold null.
   */
  int realmGet$channelNumber();
  void realmSet$channelNumber(int value);
  String realmGet$title();
  void realmSet$title(String value);
  String realmGet$description();
  void realmSet$description(String value);
  RealmList<String> realmGet$badges();
  void realmSet$badges(RealmList<String> value);
  RealmList<ImageRealmEntity> realmGet$imageAssets();
  void realmSet$imageAssets(RealmList<ImageRealmEntity> value);
  /**
   * Stored as a string, so no colour format is checked here.
   */
  String realmGet$backgroundColor();
  void realmSet$backgroundColor(String value);
  /**
   * A stored Boolean that may be null; nothing here ties it to the schedule entries.
   */
  Boolean realmGet$isLive();
  void realmSet$isLive(Boolean value);
  StreamRealmEntity realmGet$stream();
  void realmSet$stream(StreamRealmEntity value);
  ChannelAvailabilityRealmEntity realmGet$channelAvailability();
  void realmSet$channelAvailability(ChannelAvailabilityRealmEntity value);
  RealmList<ScheduleRealmEntity> realmGet$schedule();
  void realmSet$schedule(RealmList<ScheduleRealmEntity> value);
  /**
   * Boxed, so it may be null; no unit is given here.
   */
  Long realmGet$ttl();
  void realmSet$ttl(Long value);
  TrackingMetadataRealmEntity realmGet$trackingMetadata();
  void realmSet$trackingMetadata(TrackingMetadataRealmEntity value);
  AnalyticsMetadataRealmEntity realmGet$pageAnalyticsMetadata();
  void realmSet$pageAnalyticsMetadata(AnalyticsMetadataRealmEntity value);
}
