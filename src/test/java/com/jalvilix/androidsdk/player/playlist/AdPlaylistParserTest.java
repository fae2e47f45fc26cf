/*
 * Checks AdPlaylistParser and the HLS PlaylistParser. The ad tests write VAST or VMAP documents
 * into a temporary folder and pass their file: URIs to parseAdPlaylist. They check how many
 * playables come back and which media URL each one plays. A VAST document yields one playable per
 * inline ad. A VMAP document yields only the ads in its "start" breaks, and a break that cannot be
 * read is skipped while later breaks are kept. A missing file gives null. Before each test, a
 * configuration is created, since ad playables read the SDK's playback options.
 */
package com.jalvilix.androidsdk.player.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixSDKException;
import com.jalvilix.androidsdk.player.hls.PlaylistParser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Pre-roll ads (job 71's ad path): an ad tag is read as VAST (all its ads) or as VMAP (only the
 * breaks at the start), each ad becoming a playable.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPlaylistParserTest {
    /**
     * Each test gets a fresh folder that is deleted afterwards, so file names can repeat across
     * tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds one inline VAST ad with a single progressive mp4 MediaFile at the given URL. The id
     * also serves as the ad title.
     */
    private static String inlineAd(String id, String media) {
        return "<Ad id=\"" + id + "\"><InLine><AdSystem>test</AdSystem><AdTitle>" + id + "</AdTitle>"
                + "<Impression><![CDATA[https://track.example/imp]]></Impression>"
                + "<Creatives><Creative><Linear><Duration>00:00:15</Duration><MediaFiles>"
                + "<MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\"><![CDATA[" + media + "]]></MediaFile>"
                + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad>";
    }

    /**
     * Returns the file's URI string, so the parser reads the tag from local disk rather than the
     * network.
     */
    private String file(String name, String content) throws Exception {
        final File f = folder.newFile(name);
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return f.toURI().toString();
    }

    @Before
    public void config() throws Exception {
        // Ad playables take the SDK's playback options, which need a configuration.
        final boolean[] done = new boolean[1];
        JalvilixConfig.createNew(ApplicationProvider.getApplicationContext(), "key", "secret", new JSONObject(), "",
                new JalvilixConfig.JalvilixConfigCallback() {
                    @Override
                    public void created(JalvilixConfig config) {
                        done[0] = true;
                    }

                    @Override
                    public void onError(JalvilixSDKException e) {
                    }
                });
        // The wait ends after about five seconds whether or not created ran. Unlike the other
        // setups, there is no assertion, so a missing configuration surfaces in the tests
        // themselves.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void vastTagGivesOnePlayablePerAd() throws Exception {
        final String url = file("vast.xml", "<VAST version=\"3.0\">"
                + inlineAd("a1", "https://cdn.example/a1.mp4") + inlineAd("a2", "https://cdn.example/a2.mp4") + "</VAST>");

        // The third argument is copied onto each playable, which getUpdateUrl returns.
        final ArrayList<Playable> ads = AdPlaylistParser.parseAdPlaylist(url, true, "https://update.example/");

        assertEquals(2, ads.size());
        // Playables keep document order: the first is a1, whose URL path is "/a1.mp4".
        assertEquals("/a1.mp4", ads.get(0).getCurrentPlayURL().getPath());
        assertEquals("https://update.example/", ads.get(1).getUpdateUrl());
    }

    @Test
    public void vmapTagKeepsOnlyTheBreaksAtTheStart() throws Exception {
        // One break has timeOffset "start" and one sits at ten minutes. Only the first is expected
        // to become a playable.
        final String url = file("vmap.xml", "<vmap:VMAP xmlns:vmap=\"http://www.iab.net/videosuite/vmap\" version=\"1.0\">"
                + "<vmap:AdBreak timeOffset=\"start\" breakType=\"linear\" breakId=\"pre\"><vmap:AdSource id=\"s1\">"
                + "<vmap:VASTAdData><VAST version=\"3.0\">" + inlineAd("pre", "https://cdn.example/pre.mp4") + "</VAST></vmap:VASTAdData>"
                + "</vmap:AdSource></vmap:AdBreak>"
                + "<vmap:AdBreak timeOffset=\"00:10:00.000\" breakType=\"linear\" breakId=\"mid\"><vmap:AdSource id=\"s2\">"
                + "<vmap:VASTAdData><VAST version=\"3.0\">" + inlineAd("mid", "https://cdn.example/mid.mp4") + "</VAST></vmap:VASTAdData>"
                + "</vmap:AdSource></vmap:AdBreak></vmap:VMAP>");

        final ArrayList<Playable> ads = AdPlaylistParser.parseAdPlaylist(url, true, null);

        assertEquals(1, ads.size());
        assertEquals("/pre.mp4", ads.get(0).getCurrentPlayURL().getPath());
    }

    @Test
    public void brokenBreakKeepsTheBreaksAfterIt() throws Exception {
        // The first pre-roll break carries a tracking event VMAP does not know, so only it is dropped.
        final String url = file("vmap-broken.xml", "<vmap:VMAP xmlns:vmap=\"http://www.iab.net/videosuite/vmap\" version=\"1.0\">"
                + "<vmap:AdBreak timeOffset=\"start\" breakType=\"linear\" breakId=\"pre1\"><vmap:TrackingEvents>"
                + "<vmap:Tracking event=\"impression\"><![CDATA[https://track.example/pre1]]></vmap:Tracking>"
                + "</vmap:TrackingEvents></vmap:AdBreak>"
                + "<vmap:AdBreak timeOffset=\"start\" breakType=\"linear\" breakId=\"pre2\"><vmap:AdSource id=\"s2\">"
                + "<vmap:VASTAdData><VAST version=\"3.0\">" + inlineAd("pre2", "https://cdn.example/pre2.mp4") + "</VAST></vmap:VASTAdData>"
                + "</vmap:AdSource></vmap:AdBreak></vmap:VMAP>");

        final ArrayList<Playable> ads = AdPlaylistParser.parseAdPlaylist(url, true, null);

        assertEquals(1, ads.size());
        assertEquals("/pre2.mp4", ads.get(0).getCurrentPlayURL().getPath());
    }

    @Test
    public void unreachableTagGivesNull() {
        // The file is never created, so the tag cannot be read and the parser returns null rather
        // than an empty list.
        assertNull(AdPlaylistParser.parseAdPlaylist(new File(folder.getRoot(), "none.xml").toURI().toString(), true, null));
    }

    /** Stream playlists: a live playlist, with no ENDLIST tag, keeps the segments after its last discontinuity. */
    @Test
    public void playlistWithoutEndlistKeepsItsLastSegments() {
        // The playlist has one ad segment, a discontinuity, then one content segment, with no
        // ENDLIST tag.
        final PlaylistParser.Playlist playlist = new PlaylistParser().parsePlaylist("#EXTM3U\n"
                + "#JALVILIX-SEGMENT-INFO:type=ad\n#EXTINF:6.0,\nad1.ts\n#EXT-X-DISCONTINUITY\n"
                + "#JALVILIX-SEGMENT-INFO:type=master\n#EXTINF:10.0,\ncontent1.ts\n");

        // The discontinuity splits the playlist into 2 parts, and the total is 6.0 + 10.0 = 16.0
        // seconds across both segments.
        assertEquals(2, playlist.getDiscCount());
        assertEquals(16.0, playlist.getTotalDuration(), 0.001);
    }
}
