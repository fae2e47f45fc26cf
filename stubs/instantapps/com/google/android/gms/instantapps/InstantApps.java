// Stand-in for Google Play services' instant-apps entry point (play-services-instantapps), which no
// served package provides: only the call the SDK makes.
package com.google.android.gms.instantapps;

import android.content.Context;

public final class InstantApps {

    private InstantApps() {
    }

    public static PackageManagerCompat getPackageManagerCompat(Context context) {
        return new PackageManagerCompat(context);
    }
}
