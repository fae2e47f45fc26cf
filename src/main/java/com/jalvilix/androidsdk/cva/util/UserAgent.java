/*
 * Builds a user agent string from the app name and version, a fixed SDK tag, the Java VM name and
 * version, and Android device details, joined by single spaces in that order.
 */
package com.jalvilix.androidsdk.cva.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.jalvilix.androidsdk.core.context.AppContextHolder;

import java.util.Arrays;
import java.util.List;

public class UserAgent {

    public static String buildUserAgent() {
        StringBuilder stringBuilder = new StringBuilder();
        // AppName/AppVersion cva/SDKVersion
        // VMName/VMversion
        stringBuilder.append(appNameAndVersion()).append(" ")
                .append(sdkVersion()).append(" ")
                .append(javaVmInfo()).append(" ")
                .append(osInfo());
        String result = stringBuilder.toString();
        return result;
    }

    private static String appNameAndVersion() {
        String appNameValue="App";
        String appVersionValue="v0";
        // Without an app context the defaults give "App/v0".
        if (AppContextHolder.appContext!=null) {
            // Get the name of the app
            try {
                // Getting the package name betwen last two dots with underscore
                // For example if the package name is "com.stackoverflow.app" the
                // result string would be "stackoverflow_app"
                if (AppContextHolder.appContext.getPackageName() != null) {
                    // Spilt package name by dots
                    appNameValue = AppContextHolder.appContext.getPackageName();
                    // Keeps the last two dot-separated parts joined by "_"; a package name without
                    // dots is used whole.
                    List<String> listOfPackageSubstrings = Arrays.asList(appNameValue.split("\\."));
                    if (listOfPackageSubstrings.size() > 1) {
                        appNameValue = listOfPackageSubstrings.get(listOfPackageSubstrings.size() - 2) + "_" + listOfPackageSubstrings.get(listOfPackageSubstrings.size() - 1);
                    }

                }

                // Get the version of the app
                PackageInfo appPackageInfo = AppContextHolder.appContext.getPackageManager().getPackageInfo(AppContextHolder.appContext.getPackageName(), 0);
                // A missing versionName keeps "v0"; if the package lookup throws, the name found
                // so far is kept with the default version.
                if (appPackageInfo.versionName != null)
                    appVersionValue = appPackageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return appNameValue+"/"+appVersionValue;
    }

    private static String sdkVersion() {
        return "cva/v1.a.0.3";
    }

    private static String javaVmInfo() {
        // A missing property appears as "null" in the result, through string concatenation.
        String vmName = System.getProperty("java.vm.name");
        String vmVersion = System.getProperty("java.vm.version");
        return vmName+"/"+vmVersion;
    }

    private static String osInfo() {
        // Produces "(Linux; U; Android " followed by the os.version property, "/", the SDK level,
        // "; ", the device name and " Build/" with the incremental build, closed by ")".
        String systemAndroidVersion = System.getProperty("os.version");
        String deviceName = Build.DEVICE;
        int osVersion = Build.VERSION.SDK_INT;
        String incrementalVersion = Build.VERSION.INCREMENTAL;

        return "(Linux; U; Android "+systemAndroidVersion+"/"+String.valueOf(osVersion)+"; "+deviceName+" Build/"+incrementalVersion+")";
    }
}
