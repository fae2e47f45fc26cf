/*
 * Accessor pairs through which Realm's proxy reads and writes an Epg category's id, title,
 * description and list of image entities.
 */
package io.realm;

import com.selrano.descarga.data.local.entities.ImageRealmEntity;

/**
 * Interface that will be implemented by the Realm "proxy" class.
 */
public interface com_selrano_descarga_data_local_entities_channels_EpgCategoryRealmEntityRealmProxyInterface {
  String realmGet$id();
  void realmSet$id(String value);
  String realmGet$title();
  void realmSet$title(String value);
  String realmGet$description();
  void realmSet$description(String value);
  /**
   * A RealmList, so the images keep the order in which they were stored.
   */
  RealmList<ImageRealmEntity> realmGet$imageAssets();
  void realmSet$imageAssets(RealmList<ImageRealmEntity> value);
}
