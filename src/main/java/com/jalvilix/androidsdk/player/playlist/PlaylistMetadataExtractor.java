/*
 * Downloads a playlist into a temporary file in the app cache, scans it line by line for the known
 * "#JALVILIX" tags, and collects their values into a PlaylistMetadata through its builder.
 * extractFromUrl passes its file to extractFromFile, which reads each line once and hands each
 * matching tag to applyTag. If a tag appears twice, the last value wins, because each builder
 * setter simply overwrites the earlier one.
 */
package com.jalvilix.androidsdk.player.playlist;

import android.content.Context;

import com.jalvilix.androidsdk.util.JalvilixNetwork;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.google.common.collect.ImmutableSet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class PlaylistMetadataExtractor {
  private static final String logTag = "JalvilixPlaylistMetadataExtractor";
  private static final String cachePrefix = "cached-playlist";
  private static final String cacheSuffix = "m3u8";

  private final Context context;

  public PlaylistMetadataExtractor(Context context) {
    this.context = context;
  }

  /**
   * Tags are matched exactly against the text before the first colon; any other "#JALVILIX" tag is
   * ignored.
   */
  static final ImmutableSet<String> knownTags = ImmutableSet.of(
          "#JALVILIX-STREAM-CUE",
          "#JALVILIX-STREAM-CUE-SEC",
          "#JALVILIX-STREAM-INFO",
          "#JALVILIX-SEGMENT-INFO",
          "#JALVILIX-STREAM-ID",
          "#JALVILIX-TIMED-METADATA",
          "#JALVILIX-CDN-PROVIDER",
          "#JALVILIX-SESSION-ID");

  /**
   * An IOException from the download is printed and not rethrown, and the temp file is still
   * parsed, so the result can have every field null. Only creating the temp file or reading it can
   * throw to the caller.
   */
  public PlaylistMetadata extractFromUrl(String url) throws IOException {
    File tempFile = File.createTempFile(cachePrefix, cacheSuffix, context.getCacheDir());
    try {
      JalvilixNetwork.wgetToFile(url, 3, tempFile);
      AnvtLog.d(logTag, "Downloaded playlist.");
    } catch (IOException e) {
      e.printStackTrace();
    }
    return extractFromFile(tempFile);
  }

  public PlaylistMetadata extractFromFile(File playlistFile) throws IOException {
    PlaylistMetadata.PlaylistMetadataBuilder builder = PlaylistMetadata.newBuilder();
    try (BufferedReader reader = new BufferedReader(new FileReader(playlistFile.getAbsolutePath()))) {
      for (String line; (line = reader.readLine()) != null; ) {
        // A line has to start with "#JALVILIX" and contain a colon to be looked at.
        if (line.contains(":") && line.startsWith("#JALVILIX")) {
          // Cutting at the first colon means "#JALVILIX-STREAM-CUE-SEC:5" yields the tag
          // "#JALVILIX-STREAM-CUE-SEC" and never the shorter "#JALVILIX-STREAM-CUE", and a value
          // that holds its own colons keeps them.
          String tag = line.substring(0, line.indexOf(':'));
          if (knownTags.contains(tag)) {
            // Skips the colon and one following space if present, e.g. "#JALVILIX-STREAM-ID: abc" gives "abc";
            // "#JALVILIX-STREAM-ID:" with nothing after it gives an empty value.
            String value = line.substring(line.indexOf(':') + 1);
            if (value.startsWith(" ")) {
              value = value.substring(1);
            }
            applyTag(builder, tag, value);
          }
        }
      }
    }
    return builder.build();
  }

  /**
   * The cases must mirror knownTags. A tag that is in the set but has no case here is dropped
   * without notice, because the switch has no default branch.
   */
  private void applyTag(PlaylistMetadata.PlaylistMetadataBuilder builder, String tag, String value) {
    switch (tag) {
      case "#JALVILIX-STREAM-CUE-SEC":
        builder.setStreamCueSec(value);
        break;
      case "#JALVILIX-STREAM-CUE":
        builder.setStreamCue(value);
        break;
      case "#JALVILIX-STREAM-INFO":
        builder.setStreamInfo(value);
        break;
      case "#JALVILIX-SEGMENT-INFO":
        builder.setSegmentInfo(value);
        break;
      case "#JALVILIX-STREAM-ID":
        builder.setStreamId(value);
        break;
      case "#JALVILIX-TIMED-METADATA":
        builder.setTimedMetadata(value);
        break;
      case "#JALVILIX-CDN-PROVIDER":
        builder.setCdnProvider(value);
        break;
      case "#JALVILIX-SESSION-ID":
        builder.setSessionId(value);
        break;
    }
  }
}
