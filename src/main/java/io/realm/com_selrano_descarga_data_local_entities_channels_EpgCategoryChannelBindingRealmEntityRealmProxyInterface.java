/*
 * Accessor pairs for a paged list of a category's channel bindings: an id, a list of edge entities
 * that each carry a cursor and a node, the page info, and a ttl.
 */
package io.realm;

import com.selrano.descarga.data.local.entities.PageInfoRealmEntity;
import com.selrano.descarga.data.local.entities.channels.EpgCategoryChannelBindingEdgeRealmEntity;

/**
 * Interface that will be implemented by the Realm "proxy" class.
 */
public interface com_selrano_descarga_data_local_entities_channels_EpgCategoryChannelBindingRealmEntityRealmProxyInterface {
  String realmGet$id();
  void realmSet$id(String value);
  /**
   * Each edge keeps its own cursor, while pageInfo holds the start and end cursors and next and
   * previous flags for the whole page.
   */
  RealmList<EpgCategoryChannelBindingEdgeRealmEntity> realmGet$edges();
  void realmSet$edges(RealmList<EpgCategoryChannelBindingEdgeRealmEntity> value);
  PageInfoRealmEntity realmGet$pageInfo();
  void realmSet$pageInfo(PageInfoRealmEntity value);
  Long realmGet$ttl();
  void realmSet$ttl(Long value);
}
