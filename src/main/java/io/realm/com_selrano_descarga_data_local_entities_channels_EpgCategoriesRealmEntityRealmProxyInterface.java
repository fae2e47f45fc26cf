/*
 * Accessor pairs for one page of Epg categories: an id, a list of category entities, paging info
 * with cursors and next and previous flags, and a ttl.
 */
package io.realm;

import com.selrano.descarga.data.local.entities.PageInfoRealmEntity;
import com.selrano.descarga.data.local.entities.channels.EpgCategoryRealmEntity;

/**
 * Interface that will be implemented by the Realm "proxy" class.
 */
public interface com_selrano_descarga_data_local_entities_channels_EpgCategoriesRealmEntityRealmProxyInterface {
  String realmGet$id();
  void realmSet$id(String value);
  /**
   * Holds EpgCategoryRealmEntity items directly, while pageInfo describes this page as a whole.
   */
  RealmList<EpgCategoryRealmEntity> realmGet$edges();
  void realmSet$edges(RealmList<EpgCategoryRealmEntity> value);
  PageInfoRealmEntity realmGet$pageInfo();
  void realmSet$pageInfo(PageInfoRealmEntity value);
  Long realmGet$ttl();
  void realmSet$ttl(Long value);
}
