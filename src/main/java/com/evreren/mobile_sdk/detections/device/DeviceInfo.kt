package com.evreren.mobile_sdk.detections.device

import com.evreren.mobile_sdk.reachability.NetworkType

/**
 * A snapshot of the device as reported to the collector. Nullable fields are those the platform
 * may refuse or not know.
 */
internal class DeviceInfo(
    val vendorId: String?,
    val manufacturer: String,
    val brand: String,
    val cpuAbi: String,
    val screenDpi: Int,
    val sdkType: String?,
    val deviceModel: String,
    val osVersion: String,
    val fingerprint: String?,
    val timeZone: String?,
    val orientation: String,
    val bootTimeMillis: Long,
    val screenWidth: Int,
    val screenHeight: Int,
    val totalMemory: Long,
    val freeMemory: Long,
    val totalStorage: Long,
    val freeStorage: Long,
    val cpuCores: Int,
    val isRooted: Boolean,
    val isEmulator: Boolean,
    val networkType: NetworkType?,
    val locale: String?,
    val connectionIp: String,
    val networkSpeed: Int?,
    val battery: BatteryInfo?,
)

/**
 * Battery values as the sticky battery broadcast gives them: temperature in tenths of a degree,
 * voltage in millivolts, health/plugged/status as BatteryManager constants.
 */
internal class BatteryInfo(
    val level: Int,
    val health: Int,
    val plugged: Int,
    val status: Int,
    val technology: String?,
    val temperature: Int,
    val voltage: Int,
)
