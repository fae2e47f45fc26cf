/*
 * Getter and setter pairs for a tournament's id, type, name and list of image entities, each
 * reading or writing one field through Realm's proxy.
 */
package io.realm;

import com.selrano.descarga.data.local.entities.ImageRealmEntity;

/**
 * Interface that will be implemented by the Realm "proxy" class.
 */
public interface com_selrano_descarga_data_local_entities_TournamentRealmEntityRealmProxyInterface {
  String realmGet$id();
  void realmSet$id(String value);
  /**
   * Kept as a plain string, so no set of allowed values is checked here.
   */
  String realmGet$tournamentType();
  void realmSet$tournamentType(String value);
  String realmGet$name();
  void realmSet$name(String value);
  RealmList<ImageRealmEntity> realmGet$imageAssets();
  void realmSet$imageAssets(RealmList<ImageRealmEntity> value);
}
