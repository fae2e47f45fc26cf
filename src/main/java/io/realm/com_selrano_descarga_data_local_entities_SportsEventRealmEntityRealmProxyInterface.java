/*
 * Lists the getter and setter pairs Realm's proxy provides for a sports event, each pair reading
 * or writing one stored field. Besides plain text fields it holds a list of badge strings and
 * single links to a tournament, playback data, two teams, analytics metadata and stream
 * availability. One event therefore ties together several other stored entities.
 */
package io.realm;

import com.selrano.descarga.data.local.entities.SportsTeamRealmEntity;
import com.selrano.descarga.data.local.entities.TournamentRealmEntity;
import com.selrano.descarga.data.local.entities.video.AnalyticsMetadataRealmEntity;
import com.selrano.descarga.data.local.entities.video.PlaybackDataRealmEntity;
import com.selrano.descarga.data.local.entities.video.VideoContentStreamAvailabilityRealmEntity;

/**
 * Interface that will be implemented by the Realm "proxy" class.
 */
public interface com_selrano_descarga_data_local_entities_SportsEventRealmEntityRealmProxyInterface {
  String realmGet$id();
  void realmSet$id(String value);
  String realmGet$name();
  void realmSet$name(String value);
  /**
   * A RealmList of strings, so order is kept and duplicates are not rejected here.
   */
  RealmList<String> realmGet$badges();
  void realmSet$badges(RealmList<String> value);
  String realmGet$publishState();
  void realmSet$publishState(String value);
  TournamentRealmEntity realmGet$tournament();
  void realmSet$tournament(TournamentRealmEntity value);
  PlaybackDataRealmEntity realmGet$playbackData();
  void realmSet$playbackData(PlaybackDataRealmEntity value);
  /**
   * localTeam and awayTeam share the SportsTeamRealmEntity type, so the two sides are told apart
   * only by which accessor pair is used.
   */
  SportsTeamRealmEntity realmGet$localTeam();
  void realmSet$localTeam(SportsTeamRealmEntity value);
  SportsTeamRealmEntity realmGet$awayTeam();
  void realmSet$awayTeam(SportsTeamRealmEntity value);
  AnalyticsMetadataRealmEntity realmGet$pageAnalyticsMetadata();
  void realmSet$pageAnalyticsMetadata(AnalyticsMetadataRealmEntity value);
  VideoContentStreamAvailabilityRealmEntity realmGet$videoContentStreamAvailability();
  void realmSet$videoContentStreamAvailability(VideoContentStreamAvailabilityRealmEntity value);
}
