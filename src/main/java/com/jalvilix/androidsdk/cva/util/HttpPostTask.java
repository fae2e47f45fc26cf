package com.jalvilix.androidsdk.cva.util;

import android.os.AsyncTask;

import com.jalvilix.androidsdk.util.JalvilixNetwork;

/**
 * POSTs a JSON body (second parameter) to a URL (first) off the calling thread; gives the answer,
 * or the empty string when the POST fails.
 */
public class HttpPostTask extends AsyncTask<String, Void, String> {
    @Override
    protected String doInBackground(String... params) {
        // Needs both parameters; a call with only the URL throws ArrayIndexOutOfBoundsException.
        final String answer = JalvilixNetwork.wpostString(params[0], params[1], "application/json; charset=utf-8");
        return answer == null ? "" : answer;
    }
}
