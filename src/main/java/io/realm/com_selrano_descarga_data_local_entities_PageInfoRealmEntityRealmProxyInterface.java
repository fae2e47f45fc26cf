package io.realm;

/**
 * Interface that will be implemented by the Realm "proxy" class.
 */
public interface com_selrano_descarga_data_local_entities_PageInfoRealmEntityRealmProxyInterface {
  /**
   * Boxed flags, so null means unknown and is distinct from false.
   */
  Boolean realmGet$hasNextPage();
  void realmSet$hasNextPage(Boolean value);
  Boolean realmGet$hasPreviousPage();
  void realmSet$hasPreviousPage(Boolean value);
  /**
   * Cursors are opaque strings passed back for the next or previous page.
   */
  String realmGet$startCursor();
  void realmSet$startCursor(String value);
  String realmGet$endCursor();
  void realmSet$endCursor(String value);
}
