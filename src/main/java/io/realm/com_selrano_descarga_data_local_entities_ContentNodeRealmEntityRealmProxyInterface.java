/*
 * Declares the getter and setter pair through which Realm's proxy reads and writes each stored
 * field of a content node. The fields are text values, links to image, video and sponsor entities,
 * a string-to-string dictionary of click tracking data and a progress percentage.
 */
package io.realm;

import com.selrano.descarga.data.local.entities.ImageRealmEntity;
import com.selrano.descarga.data.local.entities.SponsorMetadataRealmEntity;
import com.selrano.descarga.data.local.entities.VideoRealmEntity;

/**
 * Interface that will be implemented by the Realm "proxy" class.
 */
public interface com_selrano_descarga_data_local_entities_ContentNodeRealmEntityRealmProxyInterface {
  String realmGet$id();
  void realmSet$id(String value);
  String realmGet$title();
  void realmSet$title(String value);
  String realmGet$subTitle();
  void realmSet$subTitle(String value);
  ImageRealmEntity realmGet$image();
  void realmSet$image(ImageRealmEntity value);
  ImageRealmEntity realmGet$heroImage();
  void realmSet$heroImage(ImageRealmEntity value);
  ImageRealmEntity realmGet$logoImage();
  void realmSet$logoImage(ImageRealmEntity value);
  VideoRealmEntity realmGet$video();
  void realmSet$video(VideoRealmEntity value);
  RealmDictionary<String> realmGet$clickTrackingJson();
  void realmSet$clickTrackingJson(RealmDictionary<String> value);
  /**
   * Boxed Integer, so progress may be stored as null; no range is enforced here.
   */
  Integer realmGet$progressPercentage();
  void realmSet$progressPercentage(Integer value);
  SponsorMetadataRealmEntity realmGet$sponsorMetadata();
  void realmSet$sponsorMetadata(SponsorMetadataRealmEntity value);
}
