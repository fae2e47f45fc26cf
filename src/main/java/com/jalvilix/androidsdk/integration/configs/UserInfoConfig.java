/*
 * Collects per-user values in a map keyed by JalvilixConfig.UserInfo. populateUserInfo fills
 * latitude and longitude from the device's last known location, preferring GPS when fine-location
 * permission is granted and otherwise asking the network provider. It then reverse-geocodes that
 * point to a postal code stored as geoZip. Callers read results with getUserInfo and may add or
 * overwrite entries with setUserInfo. A step that cannot run logs an error and writes nothing
 * further.
 */
package com.jalvilix.androidsdk.integration.configs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * This class contains User INFO individualized settings used by the SDK.
 */
public class UserInfoConfig {
    /**
     * The tag for this class
     */
    public static String TAG = "JalvilixConfig";

    /**
     * The information that is populated
     */
    private HashMap<JalvilixConfig.UserInfo, String> userInfoValues;

    public UserInfoConfig() {
        userInfoValues = new HashMap<>();
    }

    /**
     * Returns null both for keys never set and for keys stored with a null value, such as a geoZip
     * the geocoder returned as null.
     */
    public String getUserInfo(JalvilixConfig.UserInfo infoKey) {
        if (userInfoValues.containsKey(infoKey)) {
            return userInfoValues.get(infoKey);
        }
        return null;
    }

    /**
     * Overwrites any earlier value for the key, and null values are stored as given.
     */
    public void setUserInfo(JalvilixConfig.UserInfo infoKey, String value) {
        userInfoValues.put(infoKey, value);
    }

    /**
     * Populate the user information at the start
     * @param context the context used to access location services
     */
    public void populateUserInfo(Context context) {
        // Without a context neither the location service nor the permission checks are reachable,
        // so nothing is populated.
        if (context == null) {
            AnvtLog.e(TAG, "Context became null");
            return;
        }

        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            AnvtLog.e(TAG, "Unable to get location manager. Location service is turned off???");
            return;
        }

        // Try to get location
        int permissionCheckFine = context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCheckCoarse = context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = null;
        // Either permission is enough to try. With only coarse permission GPS is skipped and the
        // network provider is asked directly, and with neither permission location stays null.
        if (permissionCheckFine == PackageManager.PERMISSION_GRANTED || permissionCheckCoarse == PackageManager.PERMISSION_GRANTED) {
            if (permissionCheckFine == PackageManager.PERMISSION_GRANTED) {
                location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }

            // Try another method of location
            if (location == null) {
                AnvtLog.d(TAG, "Unable to find location using GPS. Trying to use network provider!");
                // Reached when GPS was skipped or had no cached fix.
                location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

        }

        // Get location, populate geoZip, latitude&longitude
        if (location == null) {
            // Nothing is written in this branch, so values from an earlier call or from
            // setUserInfo remain.
            AnvtLog.e(TAG, "Unable to determine location. GEO ZIP, GLT GLG would not be computed. !");
        } else {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            // Stored as decimal strings through string concatenation, for example 40.5 becomes
            // "40.5".
            setUserInfo(JalvilixConfig.UserInfo.latitude, "" + latitude);
            setUserInfo(JalvilixConfig.UserInfo.longitude, "" + longitude);

            // GEO
            try {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                // Asks for at most one address, and only the first result's postal code is used.
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && addresses.size() > 0) {
                    String geoZip = addresses.get(0).getPostalCode();
                    setUserInfo(JalvilixConfig.UserInfo.geoZip, geoZip);
                } else {
                    AnvtLog.e(TAG, "Unable to set geo zip, no addresses!");
                }
            } catch (IOException e) {
                // An I/O failure here leaves latitude and longitude already stored but geoZip
                // unset.
                AnvtLog.e(TAG, "Unable to set geo zip! " + e.getMessage());
            }
        }

    }
}
