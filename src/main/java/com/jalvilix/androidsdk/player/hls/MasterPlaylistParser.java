/*
 * Collects the variant streams of an HLS master playlist and hands out their URLs ranked by
 * closeness to a fixed target bandwidth, so a caller can fall back to the next variant. parse
 * turns each stream tag and the URI line after it into a Variant and appends it to a list that all
 * methods share. getSelectedUrl sorts that list and returns the entry at the cursor. nextUrl only
 * advances the cursor, so getSelectedUrl must run first for the fallback order to follow distance.
 */
package com.jalvilix.androidsdk.player.hls;

import android.net.Uri;

import com.jalvilix.androidsdk.util.AnvtLog;
import com.google.android.exoplayer2.util.UriUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

public class MasterPlaylistParser {
    private static final String TAG = "MasterM3U8";
    /**
     * Reference for ranking: a 1000000 variant (distance 240000) sorts before a 2000000 one
     * (distance 760000).
     */
    private final int TARGET_BANDWIDTH = 1240000;

    private ArrayList<Variant> variants = new ArrayList<>();
    private int currentIndex = 0;

    public MasterPlaylistParser() {}


    /**
     * Appends to the existing list rather than replacing it, so a second call adds to earlier
     * variants; returns false for null content or when no tag yielded a parsable variant.
     */
    public boolean parse(String baseUrl, String content) {
        int variantsFound = 0;
        if (content == null) {
            return false;
        }

        Scanner scanner = new Scanner(content);
        while (scanner.hasNext()) {
            String line = scanner.nextLine();
            // The URI is read from the next line, which is consumed here so the loop never treats
            // it as a tag; a stream tag on the last line is ignored.
            if (line.startsWith("#EXT-X-STREAM-") && scanner.hasNext()) {
                Variant v = parseVariant(baseUrl, line, scanner.nextLine());
                if (v != null) {
                    variants.add(v);
                }
            }
            else if (line.startsWith("#JALVILIX-PREREQ:URI=\"")) {
                AnvtLog.d(TAG, line.substring(20, line.length()-1));
            }
            else if (line.startsWith("#JALVILIX-DEBUG ")) {
                String jalvilixDebugLine = line.substring(14).trim();
                if (jalvilixDebugLine.startsWith("vmap-url:")) {
                    AnvtLog.i(TAG, jalvilixDebugLine);
                }
            }
        }
        scanner.close();

        if (variants.size() > 0) {
            variantsFound = variants.size();
        }

        return variantsFound > 0;
    }

    public String getSelectedUrl() {
        if (variants.size() == 0) {
            return null;
        }
        // Sorting happens on every call here and never in nextUrl, so nextUrl only walks a
        // distance-ordered list after this has run.
        Collections.sort(variants);
        return variants.get(currentIndex).getUrl();
    }

    public String nextUrl() {
        // The cursor moves before the bounds check, so past the last variant it stays beyond the
        // end and hasNextVariant turns false.
        ++currentIndex;
        if (variants.size() == 0 || variants.size() <= currentIndex) {
            return null;
        }
        return variants.get(currentIndex).getUrl();
    }

    public boolean hasNextVariant() {
        // Checks the current cursor, not one step ahead, so it is still true while the cursor is
        // on the last variant.
        return variants.size() > currentIndex;
    }

    private Variant parseVariant(String baseUrl, String streamInfLine, String urlLine) {
        Variant result = null;
        try {
            // Keeps only the text between the first and second colon of the tag line.
            streamInfLine = streamInfLine.split(":")[1];
            String[] values = streamInfLine.split(",");
            if (values.length > 0) {
                // get the bandwidth information
                int bandwidthLoc = -1;
                for (int i=0; i<values.length; i++) {
                    values[i] = values[i].trim();
                    if (values[i].startsWith("BANDWIDTH")) {
                        bandwidthLoc = i;
                        break;
                    }
                }

                if (bandwidthLoc >= 0) {
                    String[] bw = values[bandwidthLoc].split("=");
                    // A missing or non-numeric value throws and is caught below, so the variant is
                    // left out and null is returned.
                    int bandwidth = Integer.parseInt(bw[1]);

                    // create the real url
                    String dataUrl = urlLine;
                    // Absolute http and https URIs are kept as written; anything else is resolved
                    // against baseUrl.
                    if (!dataUrl.startsWith("http://") && !dataUrl.startsWith("https://")) {
                        Uri uri = UriUtil.resolveToUri(baseUrl, dataUrl);
                        dataUrl = uri.toString();
                    }
                    result = new Variant(bandwidth, dataUrl);
                }
            }
        }
        catch (Exception e) {
            AnvtLog.e(TAG, "Unable to parse master m3u8 line: "+streamInfLine+" | "+e.getLocalizedMessage());
        }
        return result;
    }

    public class Variant implements Comparable {
        private int bandwidth;
        private String url;

        @Override
        public int compareTo(Object o) {
            // Variants equally far above and below the target compare as 0, and the stable
            // Collections.sort keeps them in playlist order.
            return compareDistance((Variant)o);
        }

        Variant (int bandwidth, String url) {
            this.bandwidth = bandwidth;
            this.url = url;
        }

        /**
         * Compares with the given one by the absolute distance of the
         * bandwidth to TARGET_BANDWIDTH.
         * @return a negative value if this one is closer, a positive value if the other is closer, 0 for same
         */
        public int compareDistance (Variant other) {
            int myDistance = Math.abs(TARGET_BANDWIDTH-this.bandwidth);
            int otherDistance = Math.abs(TARGET_BANDWIDTH-other.bandwidth);
            int d = myDistance - otherDistance;
            return d;
        }

        public String getUrl() {
            return url;
        }
    }
}
