package com.jalvilix.androidsdk.cva.util;

import android.os.AsyncTask;

import com.jalvilix.androidsdk.util.JalvilixNetwork;

/**
 * GETs a URL's text off the calling thread; gives the empty string when it cannot be had.
 */
public class HttpGetTask extends AsyncTask<String, Void, String> {
    @Override
    protected String doInBackground(String... params) {
        final String text = JalvilixNetwork.wgetText(params[0], 1);
        // A failure comes back as an empty string, never null.
        return text == null ? "" : text;
    }
}
