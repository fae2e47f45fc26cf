package io.realm;

import com.selrano.descarga.data.local.entities.ImageRealmEntity;

/**
 * Interface that will be implemented by the Realm "proxy" class.
 */
public interface com_selrano_descarga_data_local_entities_SportsTeamRealmEntityRealmProxyInterface {
  /**
   * A team's images are a list of image entities.
   */
  String realmGet$id();
  void realmSet$id(String value);
  String realmGet$name();
  void realmSet$name(String value);
  RealmList<ImageRealmEntity> realmGet$imageAssets();
  void realmSet$imageAssets(RealmList<ImageRealmEntity> value);
}
