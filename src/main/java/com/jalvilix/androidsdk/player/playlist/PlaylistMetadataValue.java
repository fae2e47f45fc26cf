/*
 * Immutable implementation of PlaylistMetadata that keeps the eight tag values in final fields.
 * Its constructor is private, so it can only be created through the nested builder, which collects
 * values in mutable fields and copies them into a new instance on build. Equality and hashing are
 * value-based and handle nulls, so two results extracted from playlists with the same tag values
 * compare equal and hash alike.
 */
package com.jalvilix.androidsdk.player.playlist;

import javax.annotation.Nullable;

final class PlaylistMetadataValue extends PlaylistMetadata {
  /**
   * All eight parameters are Strings in the builder's field order, so swapping two arguments would
   * still compile but would store values under the wrong getters; any of them may be null.
   */
  private PlaylistMetadataValue(
          @Nullable String streamCueSec,
          @Nullable String streamCue,
          @Nullable String streamInfo,
          @Nullable String segmentInfo,
          @Nullable String streamId,
          @Nullable String timedMetadata,
          @Nullable String cdnProvider,
          @Nullable String sessionId) {
    this.streamCueSec = streamCueSec;
    this.streamCue = streamCue;
    this.streamInfo = streamInfo;
    this.segmentInfo = segmentInfo;
    this.streamId = streamId;
    this.timedMetadata = timedMetadata;
    this.cdnProvider = cdnProvider;
    this.sessionId = sessionId;
  }

  @Override
  @Nullable
  public String getStreamCueSec() {
    return streamCueSec;
  }

  @Override
  @Nullable
  public String getStreamCue() {
    return streamCue;
  }

  @Override
  @Nullable
  public String getStreamInfo() {
    return streamInfo;
  }

  @Override
  @Nullable
  public String getSegmentInfo() {
    return segmentInfo;
  }

  @Override
  @Nullable
  public String getStreamId() {
    return streamId;
  }

  @Override
  @Nullable
  public String getTimedMetadata() {
    return timedMetadata;
  }

  @Override
  @Nullable
  public String getCdnProvider() {
    return cdnProvider;
  }

  @Override
  @Nullable
  public String getSessionId() {
    return sessionId;
  }

  private final String streamCueSec;
  private final String streamCue;
  private final String streamInfo;
  private final String segmentInfo;
  private final String streamId;
  private final String timedMetadata;
  private final String cdnProvider;
  private final String sessionId;

  /**
   * Null fields print as the text "null", so an unset stream id shows as "streamId=null". The
   * label reads "JalvilixPlaylistMetadata" rather than the class name.
   */
  @Override
  public String toString() {
    return "JalvilixPlaylistMetadata{"
            + "streamCueSec=" + streamCueSec + ", "
            + "streamCue=" + streamCue + ", "
            + "streamInfo=" + streamInfo + ", "
            + "segmentInfo=" + segmentInfo + ", "
            + "streamId=" + streamId + ", "
            + "timedMetadata=" + timedMetadata + ", "
            + "cdnProvider=" + cdnProvider + ", "
            + "sessionId=" + sessionId
            + "}";
  }

  /**
   * Accepts any PlaylistMetadata and compares through its getters, so an object with the same
   * values compares equal even if its class differs. Each field matches when both sides are null
   * or both strings are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlaylistMetadata) {
      PlaylistMetadata that = (PlaylistMetadata) o;
      return (this.streamCueSec == null ? that.getStreamCueSec() == null : this.streamCueSec.equals(that.getStreamCueSec()))
              && (this.streamCue == null ? that.getStreamCue() == null : this.streamCue.equals(that.getStreamCue()))
              && (this.streamInfo == null ? that.getStreamInfo() == null : this.streamInfo.equals(that.getStreamInfo()))
              && (this.segmentInfo == null ? that.getSegmentInfo() == null : this.segmentInfo.equals(that.getSegmentInfo()))
              && (this.streamId == null ? that.getStreamId() == null : this.streamId.equals(that.getStreamId()))
              && (this.timedMetadata == null ? that.getTimedMetadata() == null : this.timedMetadata.equals(that.getTimedMetadata()))
              && (this.cdnProvider == null ? that.getCdnProvider() == null : this.cdnProvider.equals(that.getCdnProvider()))
              && (this.sessionId == null ? that.getSessionId() == null : this.sessionId.equals(that.getSessionId()));
    }
    return false;
  }

  /**
   * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
   * field's hash, using 0 for null; int overflow wraps silently. With only streamCueSec set, the
   * first step gives 1000003 ^ streamCueSec.hashCode(), and each later step multiplies and XORs in
   * 0. Fields that equals treats as equal feed the same values in, so equal objects of this class
   * get equal hashes.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.streamCueSec == null ? 0 : this.streamCueSec.hashCode();
    h *= 1000003;
    h ^= this.streamCue == null ? 0 : this.streamCue.hashCode();
    h *= 1000003;
    h ^= this.streamInfo == null ? 0 : this.streamInfo.hashCode();
    h *= 1000003;
    h ^= this.segmentInfo == null ? 0 : this.segmentInfo.hashCode();
    h *= 1000003;
    h ^= this.streamId == null ? 0 : this.streamId.hashCode();
    h *= 1000003;
    h ^= this.timedMetadata == null ? 0 : this.timedMetadata.hashCode();
    h *= 1000003;
    h ^= this.cdnProvider == null ? 0 : this.cdnProvider.hashCode();
    h *= 1000003;
    h ^= this.sessionId == null ? 0 : this.sessionId.hashCode();
    return h;
  }

  /**
   * Mutable collector of the tag values. Setters overwrite, so a repeated tag keeps the last value
   * it was given, and fields that are never set stay null.
   */
  static final class PlaylistMetadataValueBuilder
          extends PlaylistMetadata.PlaylistMetadataBuilder {
    private String streamCueSec;
    private String streamCue;
    private String streamInfo;
    private String segmentInfo;
    private String streamId;
    private String timedMetadata;
    private String cdnProvider;
    private String sessionId;

    @Override
    public PlaylistMetadataBuilder setStreamCueSec(String streamCueSec) {
      this.streamCueSec = streamCueSec;
      return this;
    }

    @Override
    public PlaylistMetadataBuilder setStreamCue(String streamCue) {
      this.streamCue = streamCue;
      return this;
    }

    @Override
    public PlaylistMetadataBuilder setStreamInfo(String streamInfo) {
      this.streamInfo = streamInfo;
      return this;
    }

    @Override
    public PlaylistMetadataBuilder setSegmentInfo(String segmentInfo) {
      this.segmentInfo = segmentInfo;
      return this;
    }

    @Override
    public PlaylistMetadataBuilder setStreamId(String streamId) {
      this.streamId = streamId;
      return this;
    }

    @Override
    public PlaylistMetadataBuilder setTimedMetadata(String timedMetadata) {
      this.timedMetadata = timedMetadata;
      return this;
    }

    @Override
    public PlaylistMetadataBuilder setCdnProvider(String cdnProvider) {
      this.cdnProvider = cdnProvider;
      return this;
    }

    @Override
    public PlaylistMetadataBuilder setSessionId(String sessionId) {
      this.sessionId = sessionId;
      return this;
    }

    /**
     * Each call creates a new instance from the current fields, so the builder can be changed or
     * reused after building without affecting results it already returned.
     */
    @Override
    public PlaylistMetadata build() {
      return new PlaylistMetadataValue(
              this.streamCueSec,
              this.streamCue,
              this.streamInfo,
              this.segmentInfo,
              this.streamId,
              this.timedMetadata,
              this.cdnProvider,
              this.sessionId);
    }
  }
}
