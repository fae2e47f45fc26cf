/*
 * Shared attribute key names for instrumentation, exposed to Java under the
 * InstrumentationServiceKt class name.
 */
@file:JvmName("InstrumentationServiceKt")

package com.selrano.descarga.domain.utils

const val PLATFORM = "platform"
const val DEVICE_TYPE = "device-type"
const val APP_VERSION = "app-version"
const val PLATFORM_VERSION = "platform-version"
const val SEGMENT_ANONYMOUS_ID = "segmentAnonymousId"
const val INSTALL_ID = "installId"
