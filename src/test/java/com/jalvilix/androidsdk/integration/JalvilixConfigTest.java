package com.jalvilix.androidsdk.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The player SDK's configuration (job 71): createNew reads the config document at the config URL,
 * lays the app's entries over it, and the plugin configs read their JSON paths from the result.
 */
@RunWith(RobolectricTestRunner.class)
public class JalvilixConfigTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = ApplicationProvider.getApplicationContext();

    /** Calls createNew and waits (running the main looper) for its callback. */
    private Object create(String configUrl, JSONObject local) throws Exception {
        // An array so the anonymous callback can store the outcome, either the config or the
        // exception.
        final Object[] result = new Object[1];
        JalvilixConfig.createNew(context, "key", "secret", local, configUrl, new JalvilixConfig.JalvilixConfigCallback() {
            @Override
            public void created(JalvilixConfig config) {
                result[0] = config;
            }

            @Override
            public void onError(JalvilixSDKException e) {
                result[0] = e;
            }
        });
        // Up to 500 rounds of 10 ms, about 5 s; returns null if neither callback ran.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    private String configFile(String json) throws Exception {
        final File f = folder.newFile("config.json");
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // A file: URI, so createNew reads the document from disk.
        return f.toURI().toString();
    }

    @Test
    public void createNewReadsTheConfigDocumentIntoThePluginConfigs() throws Exception {
        // Plugins given in the document are active; a plugin mentioned nowhere stays off.
        final String url = configFile("{\"owner_id\":\"42\","
                + "\"plugins\":{"
                + "\"dfp\":{\"server_url\":\"https://ads.example/\",\"clientSide\":{\"vastLoadTimeout\":2.5,\"bitrate\":0}},"
                + "\"pal\":{\"nonceTimeout\":7},"
                + "\"conviva\":{\"customerKey\":\"ck\",\"sessionClosedDelay\":5}},"
                + "\"restrictions\":{\"authorizations\":{\"tve\":\"YES\",\"mvpd\":\"no\"}}}");
        // The app's own entries override the document's.
        final JSONObject local = new JSONObject("{\"plugins\":{\"chromecast\":{\"appId\":\"CAST1\"},\"conviva\":{\"customerKey\":\"app\"}}}");

        final Object result = create(url, local);

        assertTrue(String.valueOf(result), result instanceof JalvilixConfig);
        final JalvilixConfig config = (JalvilixConfig) result;
        // createNew also makes the result the shared instance.
        assertSame(config, JalvilixConfig.getInstance());
        assertEquals("key", config.anvack);
        assertEquals("42", config.ownerId);

        assertTrue(config.plugin.isActive(JalvilixConfig.Plugin.dfp));
        // Active only because the app's entries enable it.
        assertTrue(config.plugin.isActive(JalvilixConfig.Plugin.chromecast));
        assertFalse(config.plugin.isActive(JalvilixConfig.Plugin.moat));
        assertEquals("https://ads.example/", config.dfp.getParam(JalvilixConfig.DFPParam.server_url.toString()));
        assertEquals(2.5f, config.dfp.clientSide.vastLoadTimeout, 0f);
        assertNull("a zero bitrate means none", config.dfp.clientSide.bitrate);

        assertEquals(7.0, config.pal.nonceTimeout, 0);
        assertEquals("an absent value keeps the default", 240.0, config.pal.noncePeriod, 0);
        // The app's key replaces "ck" from the document, while sessionClosedDelay still comes from
        // the document.
        assertEquals("app", config.conviva.customerKey);
        assertEquals(5L, config.conviva.sessionClosedDelay);
        assertEquals("CAST1", config.chromecast.appId);
        // "YES" enables an authorization; "no" leaves it off.
        assertTrue(config.access.isAuthorizationEnabled(JalvilixConfig.AuthParams.tve));
        assertFalse(config.access.isAuthorizationEnabled(JalvilixConfig.AuthParams.mvpd));
    }

    @Test
    public void createNewReportsAConfigThatCannotBeLoaded() throws Exception {
        // A missing file and a non-JSON file both end in onError, never in created.
        final Object missing = create(new File(folder.getRoot(), "absent.json").toURI().toString(), null);
        assertTrue(String.valueOf(missing), missing instanceof JalvilixSDKException);

        final Object broken = create(configFile("not json"), null);
        assertTrue(String.valueOf(broken), broken instanceof JalvilixSDKException);
    }

    @Test
    public void enablingAPluginAddsItsPlaceholdersAndParamsAreWrittenUnderBothKeyStyles() throws Exception {
        // No document URL and an empty plugins section, so the plugin starts off.
        final JalvilixConfig config = (JalvilixConfig) create("", new JSONObject("{\"plugins\":{}}"));
        assertFalse(config.gam.isActive());
        assertFalse("setParam needs the plugin on", config.gam.setParam("networkCode", "123"));

        // Enabling fills the parameters with bracketed placeholders.
        assertTrue(config.gam.setPluginEnabled(true));
        // Until its placeholders are replaced, GAM pod serving is not ready.
        assertEquals("[networkCode]", config.gam.getParam("networkCode"));
        assertFalse(config.gam.hasRequiredParamsAndActivate());

        assertTrue(config.gam.setParam("networkCode", "123"));
        assertTrue(config.gam.setParam("type", "pod-serve"));
        // Written as networkCode and read as network_code: both key styles hold the value.
        assertEquals("123", config.gam.getParam("network_code"));
        assertTrue(config.gam.hasRequiredParamsAndActivate());

        // Once the section is blocked, writes are refused and earlier values are kept.
        assertTrue(config.gam.setParam("isBlocked", "true"));
        assertFalse("a blocked section takes no writes", config.gam.setParam("type", "other"));
        assertEquals("pod-serve", config.gam.getParam("type"));
    }
}
