package com.evreren.mobile_sdk.detections.device

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import com.evreren.mobile_sdk.reachability.NetworkType
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the device values of a detection from the platform. A value the platform refuses (for
 * lack of a permission, say) is left null rather than failing the detection.
 */
internal class DeviceInfoCollector {

    /**
     * Reads files, network interfaces and a sticky broadcast inline, so the call blocks for the
     * length of those reads.
     */
    fun collect(context: Context): DeviceInfo {
        val metrics = context.resources.displayMetrics
        // Without the activity service, MemoryInfo keeps its zero defaults, so both memory values
        // read 0.
        val memory = ActivityManager.MemoryInfo().also {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(it)
        }
        // Sizes of the data partition, where app data lives.
        val storage = StatFs(Environment.getDataDirectory().path)
        val orientation = when (context.resources.configuration.orientation) {
            // Anything other than landscape, including undefined, is reported as portrait.
            Configuration.ORIENTATION_LANDSCAPE -> "landscape"
            else -> "portrait"
        }
        return DeviceInfo(
            vendorId = vendorId(context),
            manufacturer = Build.MANUFACTURER,
            brand = Build.BRAND,
            cpuAbi = Build.SUPPORTED_ABIS.firstOrNull() ?: "",
            screenDpi = metrics.densityDpi,
            sdkType = Build.TYPE,
            deviceModel = Build.MODEL,
            osVersion = Build.VERSION.RELEASE,
            fingerprint = Build.FINGERPRINT,
            timeZone = TimeZone.getDefault().id,
            orientation = orientation,
            bootTimeMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime(),
            screenWidth = metrics.widthPixels,
            screenHeight = metrics.heightPixels,
            totalMemory = memory.totalMem,
            freeMemory = memory.availMem,
            totalStorage = storage.totalBytes,
            freeStorage = storage.availableBytes,
            cpuCores = Runtime.getRuntime().availableProcessors(),
            isRooted = isRooted(),
            isEmulator = isEmulator(),
            networkType = networkType(context),
            locale = Locale.getDefault().toLanguageTag(),
            connectionIp = connectionIp(),
            networkSpeed = networkSpeed(context),
            battery = battery(context),
        )
    }

    /**
     * May be null, which DeviceInfo allows.
     */
    @SuppressLint("HardwareIds")
    private fun vendorId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    // A su binary on the system paths, or a build signed with test keys, marks a rooted device.
    private fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true ||
            listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }

    /**
     * These build strings only hint at an emulator. A device with altered builds can read either
     * way.
     */
    private fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") ||
            Build.HARDWARE.contains("goldfish") ||
            Build.HARDWARE.contains("ranchu") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for")

    private fun networkType(context: Context): NetworkType? {
        // No connectivity service gives null.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        return try {
            // With no active network, getNetworkCapabilities returns null, and so does this.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return null
            when {
                // WiFi is checked first, so a network with both transports counts as WiFi.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                else -> null
            }
        } catch (e: SecurityException) {
            // Reading network state can be refused without its permission. The type is then left
            // null.
            null
        }
    }

    // The first IPv4 address of an interface that is up and not loopback; empty when there is none.
    private fun connectionIp(): String = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address }
            ?.hostAddress ?: ""
    } catch (e: Exception) {
        ""
    }

    // The radio technology code; reading it needs the phone-state permission, so it may be refused.
    @SuppressLint("MissingPermission")
    private fun networkSpeed(context: Context): Int? = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.dataNetworkType
    } catch (e: SecurityException) {
        null
    }

    private fun battery(context: Context): BatteryInfo? {
        // A null receiver only reads the sticky battery broadcast and registers nothing, so there
        // is nothing to unregister.
        val intent: Intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return null
        return BatteryInfo(
            level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1),
            health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN),
            plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0),
            status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN),
            technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY),
            temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0),
            voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0),
        )
    }
}
