package io.realm;

/**
 * Interface that will be implemented by the Realm "proxy" class.
 */
public interface com_selrano_descarga_data_local_entities_HeroTrackerRealmEntityRealmProxyInterface {
  String realmGet$id();
  void realmSet$id(String value);
  /**
   * Ids of seen hero items; a RealmList may hold duplicates unless callers prevent them.
   */
  RealmList<String> realmGet$heroItemsSeen();
  void realmSet$heroItemsSeen(RealmList<String> value);
}
