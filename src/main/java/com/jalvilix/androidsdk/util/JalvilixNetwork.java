package com.jalvilix.androidsdk.util;

import android.content.Context;
import android.webkit.WebSettings;

import com.jalvilix.androidsdk.util.vast.VastResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Blocking HTTP helpers of the SDK (GET with retries, POST, download to a file), all sending the
 * SDK's user agent. Callers run them off the main thread.
 */
public class JalvilixNetwork {
    private static final String TAG = JalvilixNetwork.class.getSimpleName();
    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final int READ_TIMEOUT_MS = 10000;
    /** Characters that encodeURI leaves as they are, as in JavaScript's encodeURI. */
    private static final String URI_SAFE = "-_.!~*'();/?:@&=+$,#%";

    /**
     * When set, this is the User-Agent of every request made here; while it is null, the system's
     * http.agent value is sent instead.
     */
    public static String userAgent = null;
    public static String userAgentX = null;
    public static String proxyServerUserAgent = null;

    /**
     * Falls back to the system's http.agent value when the WebView user agent cannot be read.
     */
    public static String getWebViewUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            AnvtLog.w(TAG, "No web view user agent: " + e.getMessage());
            return System.getProperty("http.agent");
        }
    }

    public static String getDefaultUserAgent() {
        return userAgent != null ? userAgent : System.getProperty("http.agent");
    }

    /**
     * Percent-encodes what may not stand in a URI (spaces, non-ASCII), keeping the URI's own
     * delimiters and any existing escapes.
     */
    public static String encodeURI(String uri) {
        if (uri == null) return null;
        final StringBuilder sb = new StringBuilder();
        // Works on the UTF-8 bytes, so a non-ASCII character becomes one escape per byte: "é"
        // gives "%C3%A9". Because '%' is in URI_SAFE, an existing "%20" stays as it is rather than
        // becoming "%2520".
        for (byte b : uri.getBytes(StandardCharsets.UTF_8)) {
            // Masks the byte to 0..255. A negative Java byte would otherwise match none of the
            // ranges and format as "FFFFFFC3".
            final int c = b & 0xFF;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || URI_SAFE.indexOf(c) >= 0) {
                sb.append((char) c);
            } else {
                // A space gives "%20".
                sb.append('%').append(String.format("%02X", c));
            }
        }
        return sb.toString();
    }

    private static URLConnection open(String url, int connectTimeout, int readTimeout, String agent) throws IOException {
        final URLConnection conn = new URL(url).openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        // A null agent leaves the connection's own default User-Agent.
        if (agent != null) conn.setRequestProperty("User-Agent", agent);
        return conn;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) out.write(buf, 0, n);
            // The whole body is held in memory and decoded as UTF-8, whatever charset the server
            // names.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static int code(URLConnection conn) throws IOException {
        // A connection that is not HTTP (such as file:) has no status, so it counts as success.
        return conn instanceof HttpURLConnection ? ((HttpURLConnection) conn).getResponseCode() : 200;
    }

    /**
     * GETs the URL as text, trying up to retries times. Gives null when every try fails or the
     * server does not answer 2xx.
     */
    public static String wgetText(String url, int retries) {
        // Keeps only the data of the answer; the status and the failure text are dropped.
        final VastResponse r = wgetVastText(url, retries, CONNECT_TIMEOUT_MS, READ_TIMEOUT_MS, getDefaultUserAgent());
        return r.data;
    }

    /**
     * Always tries at least once, even when retries is 0 or negative, with no pause between tries.
     * Gives the first 2xx answer, a 4xx answer at once, or else the last failure: a non-2xx status
     * or an exception message.
     */
    public static VastResponse wgetVastText(String url, int retries, int connectTimeout, int readTimeout, String agent) {
        VastResponse last = new VastResponse("No attempt made");
        for (int i = 0; i < Math.max(1, retries); i++) {
            try {
                final URLConnection conn = open(url, connectTimeout, readTimeout, agent);
                final int code = code(conn);
                if (code >= 200 && code < 300) {
                    return new VastResponse(code, read(conn.getInputStream()), null);
                }
                // When the server sends an error body, it is read and passed along with the
                // status.
                final InputStream err = conn instanceof HttpURLConnection ? ((HttpURLConnection) conn).getErrorStream() : null;
                last = new VastResponse(code, null, err == null ? null : read(err));
                // A client error will not change on a retry.
                if (code >= 400 && code < 500) return last;
            } catch (IOException | RuntimeException e) {
                AnvtLog.w(TAG, "GET " + url + " failed: " + e.getMessage());
                last = new VastResponse(e.getMessage());
            }
        }
        return last;
    }

    /**
     * Always tries at least once, and retries every non-2xx status, 4xx included. It rethrows the
     * last IOException when all tries fail. Each try reopens the file, so a partial file from an
     * earlier try is overwritten. A RuntimeException is not caught and ends the loop.
     */
    public static void wgetToFile(String url, int retries, File file) throws IOException {
        IOException last = new IOException("No attempt made");
        for (int i = 0; i < Math.max(1, retries); i++) {
            try {
                final URLConnection conn = open(url, CONNECT_TIMEOUT_MS, READ_TIMEOUT_MS, getDefaultUserAgent());
                final int code = code(conn);
                if (code < 200 || code >= 300) throw new IOException("HTTP " + code + " for " + url);
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    final byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                }
                return;
            } catch (IOException e) {
                last = e;
            }
        }
        throw last;
    }

    /** GETs the URL and hands over its open body stream, or null when it cannot be had. */
    public static InputStream getInputStream(String url) {
        try {
            final URLConnection conn = open(url, CONNECT_TIMEOUT_MS, READ_TIMEOUT_MS, getDefaultUserAgent());
            return conn.getInputStream();
        } catch (IOException | RuntimeException e) {
            AnvtLog.e(TAG, "Unable to open " + url + ": " + e.getMessage());
            return null;
        }
    }

    /** POSTs the body with the given content type; gives the answer's text, or null on failure. */
    public static String wpostString(String url, String body, String contentType) {
        try {
            final URLConnection conn = open(url, CONNECT_TIMEOUT_MS, READ_TIMEOUT_MS, getDefaultUserAgent());
            // Only an HTTP connection has a request method to set.
            if (conn instanceof HttpURLConnection) ((HttpURLConnection) conn).setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = conn.getOutputStream()) {
                // A null body is sent as the text "null".
                out.write(String.valueOf(body).getBytes(StandardCharsets.UTF_8));
            }
            // Reading the status after the body has been written and closed is what completes the
            // request.
            final int code = code(conn);
            if (code < 200 || code >= 300) {
                AnvtLog.e(TAG, "POST " + url + " answered " + code);
                return null;
            }
            return read(conn.getInputStream());
        } catch (IOException | RuntimeException e) {
            AnvtLog.e(TAG, "POST " + url + " failed: " + e.getMessage());
            return null;
        }
    }
}
