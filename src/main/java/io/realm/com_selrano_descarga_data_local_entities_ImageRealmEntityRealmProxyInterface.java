package io.realm;

/**
 * Interface that will be implemented by the Realm "proxy" class.
 */
public interface com_selrano_descarga_data_local_entities_ImageRealmEntityRealmProxyInterface {
  /**
   * Every field here is a nullable String.
   */
  String realmGet$customId();
  void realmSet$customId(String value);
  String realmGet$mediaType();
  void realmSet$mediaType(String value);
  String realmGet$link();
  void realmSet$link(String value);
  String realmGet$imageRole();
  void realmSet$imageRole(String value);
}
