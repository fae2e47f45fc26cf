/*
 * Holds the values of the "#JALVILIX" playlist tags as eight nullable strings, built through an
 * abstract builder whose concrete form comes from newBuilder, and serializes them to JSON.
 */
package com.jalvilix.androidsdk.player.playlist;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

abstract public class PlaylistMetadata {
  /**
   * Each setter returns the builder so calls can chain; with the builder from newBuilder, a field
   * that is never set stays null in the built object.
   */
  abstract static class PlaylistMetadataBuilder {
    public abstract PlaylistMetadataBuilder setStreamCueSec(String value);

    public abstract PlaylistMetadataBuilder setStreamCue(String value);

    public abstract PlaylistMetadataBuilder setStreamInfo(String value);

    public abstract PlaylistMetadataBuilder setSegmentInfo(String value);

    public abstract PlaylistMetadataBuilder setStreamId(String value);

    public abstract PlaylistMetadataBuilder setTimedMetadata(String value);

    public abstract PlaylistMetadataBuilder setCdnProvider(String value);

    public abstract PlaylistMetadataBuilder setSessionId(String value);

    public abstract PlaylistMetadata build();
  }

  /**
   * Returns the package's value builder, so callers get a builder without depending on the
   * concrete class.
   */
  public static PlaylistMetadataBuilder newBuilder() {
    return new PlaylistMetadataValue.PlaylistMetadataValueBuilder();
  }

  @Nullable
  public abstract String getStreamCueSec();

  @Nullable
  public abstract String getStreamCue();

  @Nullable
  public abstract String getStreamInfo();

  @Nullable
  public abstract String getSegmentInfo();

  @Nullable
  public abstract String getStreamId();

  @Nullable
  public abstract String getTimedMetadata();

  @Nullable
  public abstract String getCdnProvider();

  @Nullable
  public abstract String getSessionId();

  /**
   * putOpt skips null values, so a tag absent from the playlist leaves no key here, while a tag
   * with nothing after its colon is written as an empty string. Keys differ from the getter names;
   * for example, getCdnProvider maps to "jalvilixCDNProvider".
   */
  public JSONObject toJson() throws JSONException {
    JSONObject result = new JSONObject();
    result.putOpt("jalvilixStreamCueSec", getStreamCueSec());
    result.putOpt("jalvilixStreamCue", getStreamCue());
    result.putOpt("jalvilixStreamInfo", getStreamInfo());
    result.putOpt("jalvilixStreamId", getStreamId());
    result.putOpt("jalvilixSegmentInfo", getSegmentInfo());
    result.putOpt("jalvilixTimedMetadata", getTimedMetadata());
    result.putOpt("jalvilixCDNProvider", getCdnProvider());
    result.putOpt("jalvilixSessionID", getSessionId());
    return result;
  }
}
