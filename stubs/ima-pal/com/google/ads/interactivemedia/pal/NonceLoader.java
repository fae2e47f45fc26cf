// Stand-in for the IMA Programmatic Access Library (play-services-pal), which no served package provides.
package com.google.ads.interactivemedia.pal;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

/** Makes a nonce manager per request; the nonce is an opaque random token. */
public class NonceLoader {
    private final Context context;
    private final ConsentSettings consentSettings;
    private final SecureRandom random = new SecureRandom();

    public NonceLoader(Context context, ConsentSettings consentSettings) {
        this.context = context;
        this.consentSettings = consentSettings;
    }

    public Task<NonceManager> loadNonceManager(NonceRequest request) {
        if (request == null) return Tasks.forException(new IllegalArgumentException("NonceRequest is null"));
        final byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        // This task is already complete; the library's finishes later.
        return Tasks.forResult(new NonceManager(Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)));
    }
}
