package io.realm;

/**
 * Interface that will be implemented by the Realm "proxy" class.
 */
public interface com_selrano_descarga_data_local_entities_channels_ChannelAvailabilityRealmEntityRealmProxyInterface {
  /**
   * Boxed flag, so null is distinct from false; reason is a free-form string.
   */
  Boolean realmGet$isBlocked();
  void realmSet$isBlocked(Boolean value);
  String realmGet$reason();
  void realmSet$reason(String value);
}
