/*
 * Describes one stream by its content id and URL, DRM, license provider and URL, certificate URL,
 * skd value, ad provider, media format and tracking metadata, all required and non-null.
 */
package com.selrano.descarga.domain.dtos.video

data class AsJarvisVideoStream(
    val __typename: String,
    val contentId: String,
    val contentUrl: String,
    val drm: JarvisVideoStreamDrm,
    val dynamicAdProvider: DynamicAdProvider,
    val fpCertificateUrl: String,
    val licenseProvider: LicenseProvider,
    val licenseUrl: String,
    val skd: String,
    val mediaFormat: JarvisVideoStreamMediaFormat,
    val trackingMetadata: TrackingMetadata
)
