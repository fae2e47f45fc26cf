/*
 * Declares the accessor pairs through which Realm's proxy reads and writes each stored field of a
 * video. Besides text and dates, the record holds string lists such as genres, keywords and
 * badges, and lists of ratings, contributors and images. It also holds single links to publishing,
 * usage, type, analytics and stream availability records, plus a list of other videos of the same
 * entity type. Its numeric and flag fields are all boxed and so may be null.
 */
package io.realm;

import com.selrano.descarga.data.local.entities.ImageRealmEntity;
import com.selrano.descarga.data.local.entities.VideoRealmEntity;
import com.selrano.descarga.data.local.entities.series.ContentUsageRealmEntity;
import com.selrano.descarga.data.local.entities.series.ContributorRealmEntity;
import com.selrano.descarga.data.local.entities.series.PublishWindowRealmEntity;
import com.selrano.descarga.data.local.entities.series.RatingRealmEntity;
import com.selrano.descarga.data.local.entities.video.AnalyticsMetadataRealmEntity;
import com.selrano.descarga.data.local.entities.video.VideoContentStreamAvailabilityRealmEntity;
import com.selrano.descarga.data.local.entities.video.VideoTypeDataRealmEntity;

import java.util.Date;

/**
 * Interface that will be implemented by the Realm "proxy" class.
 */
public interface com_selrano_descarga_data_local_entities_VideoRealmEntityRealmProxyInterface {
  String realmGet$id();
  void realmSet$id(String value);
  String realmGet$title();
  void realmSet$title(String value);
  /**
   * java.util.Date holds a point in time with no time zone of its own.
   */
  Date realmGet$dateModified();
  void realmSet$dateModified(Date value);
  Date realmGet$dateReleased();
  void realmSet$dateReleased(Date value);
  /**
   * Stored apart from dateReleased, so nothing here keeps the year and the date consistent.
   */
  Integer realmGet$yearReleased();
  void realmSet$yearReleased(Integer value);
  String realmGet$description();
  void realmSet$description(String value);
  RealmList<String> realmGet$genres();
  void realmSet$genres(RealmList<String> value);
  String realmGet$headline();
  void realmSet$headline(String value);
  RealmList<String> realmGet$keywords();
  void realmSet$keywords(RealmList<String> value);
  String realmGet$language();
  void realmSet$language(String value);
  RealmList<String> realmGet$badges();
  void realmSet$badges(RealmList<String> value);
  String realmGet$supplier();
  void realmSet$supplier(String value);
  String realmGet$publishState();
  void realmSet$publishState(String value);
  RealmList<RatingRealmEntity> realmGet$ratings();
  void realmSet$ratings(RealmList<RatingRealmEntity> value);
  /**
   * A stored Boolean beside the publishWindow link, so it holds whatever was last written rather
   * than a value derived from the window.
   */
  Boolean realmGet$withinPublishWindow();
  void realmSet$withinPublishWindow(Boolean value);
  PublishWindowRealmEntity realmGet$publishWindow();
  void realmSet$publishWindow(PublishWindowRealmEntity value);
  RealmList<ContributorRealmEntity> realmGet$contributors();
  void realmSet$contributors(RealmList<ContributorRealmEntity> value);
  String realmGet$copyrightNotice();
  void realmSet$copyrightNotice(String value);
  Integer realmGet$copyrightYear();
  void realmSet$copyrightYear(Integer value);
  RealmList<String> realmGet$copyrightOwners();
  void realmSet$copyrightOwners(RealmList<String> value);
  String realmGet$videoType();
  void realmSet$videoType(String value);
  ContentUsageRealmEntity realmGet$contentUsage();
  void realmSet$contentUsage(ContentUsageRealmEntity value);
  /**
   * No unit is given here; null is allowed since the type is boxed.
   */
  Long realmGet$ttl();
  void realmSet$ttl(Long value);
  RealmList<ImageRealmEntity> realmGet$imageAssets();
  void realmSet$imageAssets(RealmList<ImageRealmEntity> value);
  VideoTypeDataRealmEntity realmGet$videoTypeData();
  void realmSet$videoTypeData(VideoTypeDataRealmEntity value);
  AnalyticsMetadataRealmEntity realmGet$pageAnalyticsMetadata();
  void realmSet$pageAnalyticsMetadata(AnalyticsMetadataRealmEntity value);
  VideoContentStreamAvailabilityRealmEntity realmGet$videoContentStreamAvailability();
  void realmSet$videoContentStreamAvailability(VideoContentStreamAvailabilityRealmEntity value);
  /**
   * Links back to VideoRealmEntity, so video records can form chains or cycles through this list.
   */
  RealmList<VideoRealmEntity> realmGet$similarVideos();
  void realmSet$similarVideos(RealmList<VideoRealmEntity> value);
  String realmGet$contentVertical();
  void realmSet$contentVertical(String value);
  String realmGet$mcpId();
  void realmSet$mcpId(String value);
}
