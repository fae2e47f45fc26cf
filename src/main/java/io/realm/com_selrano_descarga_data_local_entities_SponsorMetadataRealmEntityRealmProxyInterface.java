package io.realm;

import com.selrano.descarga.data.local.entities.ImageRealmEntity;

/**
 * Interface that will be implemented by the Realm "proxy" class.
 */
public interface com_selrano_descarga_data_local_entities_SponsorMetadataRealmEntityRealmProxyInterface {
  /**
   * The only field is a nested image entity, which may be null.
   */
  ImageRealmEntity realmGet$logoImage();
  void realmSet$logoImage(ImageRealmEntity value);
}
