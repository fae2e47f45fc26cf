package io.realm;

import com.selrano.descarga.data.local.entities.channels.EpgChannelRealmEntity;

/**
 * Interface that will be implemented by the Realm "proxy" class.
 */
public interface com_selrano_descarga_data_local_entities_channels_EpgCategoryChannelNodeRealmEntityRealmProxyInterface {
  /**
   * Links one category id to a linked channel entity.
   */
  String realmGet$id();
  void realmSet$id(String value);
  String realmGet$categoryId();
  void realmSet$categoryId(String value);
  EpgChannelRealmEntity realmGet$channel();
  void realmSet$channel(EpgChannelRealmEntity value);
}
