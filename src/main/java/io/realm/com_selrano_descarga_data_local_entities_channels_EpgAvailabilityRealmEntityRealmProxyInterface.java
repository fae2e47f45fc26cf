package io.realm;

/**
 * Interface that will be implemented by the Realm "proxy" class.
 */
public interface com_selrano_descarga_data_local_entities_channels_EpgAvailabilityRealmEntityRealmProxyInterface {
  /**
   * Same shape as the channel availability entity, but a separate type.
   */
  Boolean realmGet$isBlocked();
  void realmSet$isBlocked(Boolean value);
  String realmGet$reason();
  void realmSet$reason(String value);
}
