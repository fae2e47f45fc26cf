// Stand-in for Google Play services' instant-apps PackageManagerCompat (play-services-instantapps):
// answers from the platform's own package manager.
package com.google.android.gms.instantapps;

import android.content.Context;

public final class PackageManagerCompat {

    private final Context context;

    PackageManagerCompat(Context context) {
        this.context = context;
    }

    public boolean isInstantApp() {
        // Needs API 26, unlike the library.
        return context.getPackageManager().isInstantApp();
    }
}
