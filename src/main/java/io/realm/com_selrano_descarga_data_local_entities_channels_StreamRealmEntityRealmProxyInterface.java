/*
 * Declares Realm accessor pairs for a stream's two string fields, mcpId and the HLS manifest link.
 */
package io.realm;

public interface com_selrano_descarga_data_local_entities_channels_StreamRealmEntityRealmProxyInterface {
    public String realmGet$mcpId();
    public void realmSet$mcpId(String value);
    public String realmGet$hlsManifestLink();
    public void realmSet$hlsManifestLink(String value);
}
