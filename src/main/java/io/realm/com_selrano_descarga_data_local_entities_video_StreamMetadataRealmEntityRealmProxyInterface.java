/*
 * Declares Realm accessor pairs for stream metadata: a duration, intro and outro skip flags, and
 * intro start, intro end and outro start positions.
 */
package io.realm;

public interface com_selrano_descarga_data_local_entities_video_StreamMetadataRealmEntityRealmProxyInterface {
    public Integer realmGet$duration();
    public void realmSet$duration(Integer value);
    public Boolean realmGet$introSkippable();
    public void realmSet$introSkippable(Boolean value);
    public Integer realmGet$introEndPosition();
    public void realmSet$introEndPosition(Integer value);
    public Integer realmGet$introStartPosition();
    public void realmSet$introStartPosition(Integer value);
    /**
     * The outro has only a start position, while the intro stores both a start and an end
     * position.
     */
    public Boolean realmGet$outroSkippable();
    public void realmSet$outroSkippable(Boolean value);
    public Integer realmGet$outroStartPosition();
    public void realmSet$outroStartPosition(Integer value);
}
