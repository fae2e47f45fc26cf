package io.realm;

import com.selrano.descarga.data.local.entities.channels.EpgCategoryChannelNodeRealmEntity;

/**
 * Interface that will be implemented by the Realm "proxy" class.
 */
public interface com_selrano_descarga_data_local_entities_channels_EpgCategoryChannelBindingEdgeRealmEntityRealmProxyInterface {
  /**
   * Each edge pairs a paging cursor with a linked node.
   */
  String realmGet$cursor();
  void realmSet$cursor(String value);
  EpgCategoryChannelNodeRealmEntity realmGet$node();
  void realmSet$node(EpgCategoryChannelNodeRealmEntity value);
}
