/*
 * Converts ad bid-link request data between its data-layer entity and its domain DTO. It copies
 * the same seventeen fields by name in both directions, with no defaults, conversions or checks. A
 * request mapped one way and then back therefore carries the same field values.
 */
package com.selrano.descarga.data.mappers

import com.selrano.descarga.data.entities.video.ads.BidLinksRequestEntity
import com.selrano.descarga.domain.dtos.video.ads.BidLinksRequestDto
import com.selrano.descarga.domain.mapper.Mapper

class BidLinkRequestEntityMapper : Mapper<BidLinksRequestEntity, BidLinksRequestDto> {
    /**
     * Entity to domain: every field passes through unchanged. A field added to both types must be
     * added here and in reverseMap so the two directions stay symmetric.
     */
    override fun map(value: BidLinksRequestEntity) = BidLinksRequestDto(
            route = value.route,
            width = value.width,
            height = value.height,
            cachebuster = value.cachebuster,
            doNotTrack = value.doNotTrack,
            limitAd = value.limitAd,
            deviceId = value.deviceId,
            usPrivacy = value.usPrivacy,
            ip = value.ip,
            userAgent = value.userAgent,
            appBundle = value.appBundle,
            contentGenre = value.contentGenre,
            rating = value.rating,
            language = value.language,
            contentLivestream = value.contentLivestream,
            irisContentId = value.irisContentId,
            numberOfAds = value.numberOfAds
    )

    /**
     * Domain to entity, the exact mirror of map. Keeping the argument lists in the same order
     * makes a field missed on one side easy to spot.
     */
    override fun reverseMap(value: BidLinksRequestDto) = BidLinksRequestEntity(
            route = value.route,
            width = value.width,
            height = value.height,
            cachebuster = value.cachebuster,
            doNotTrack = value.doNotTrack,
            limitAd = value.limitAd,
            deviceId = value.deviceId,
            usPrivacy = value.usPrivacy,
            ip = value.ip,
            userAgent = value.userAgent,
            appBundle = value.appBundle,
            contentGenre = value.contentGenre,
            rating = value.rating,
            language = value.language,
            contentLivestream = value.contentLivestream,
            irisContentId = value.irisContentId,
            numberOfAds = value.numberOfAds
    )
}
