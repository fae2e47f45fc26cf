package io.realm;

/**
 * Interface that will be implemented by the Realm "proxy" class.
 */
public interface com_selrano_descarga_data_local_entities_ParentRealmEntityRealmProxyInterface {
  /**
   * Only id and title are stored for a parent.
   */
  String realmGet$id();
  void realmSet$id(String value);
  String realmGet$title();
  void realmSet$title(String value);
}
