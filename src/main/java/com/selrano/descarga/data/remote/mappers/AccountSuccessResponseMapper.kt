/*
 * Turns an account-success fragment from the query layer into an AccountSuccessNodeDto. mapNode
 * copies the five call-to-action texts unchanged, runs each header, subheader and disclaimer
 * element through the helper's text-part mapping, and converts six images through the image
 * mapper. A default ImageDto stands in whenever an image comes back null. The interface method map
 * does not use this path.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.fragment.AccountSuccessFragment
import com.selrano.descarga.data.queries.UIAccountSuccessQuery
import com.selrano.descarga.domain.dtos.uipage.AccountSuccessNodeDto
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.mapper.Mapper

class AccountSuccessResponseMapper : Mapper<UIAccountSuccessQuery.Data, AccountSuccessNodeDto> {

    private val imageMapper = ImageResponseMapper()
    private val dataMapperhelper = ResponseDataMapperHelper()

    // The query data is not read; an empty node with default values is returned.
    override fun map(value: UIAccountSuccessQuery.Data): AccountSuccessNodeDto {
        return AccountSuccessNodeDto()
    }

    /**
     * Gives null for a null node. Otherwise every image field in the result is non-null, because
     * of the ImageDto fallbacks below.
     */
    fun mapNode(node: AccountSuccessFragment?): AccountSuccessNodeDto? {
        node?.let {
            val optInNotificationsCtaText = it.optInNotificationsCtaText
            val downloadAndOpenAppCtaText = it.downloadAndOpenAppCtaText
            val continueWebCtaText = it.continueWebCtaText
            val subscribeCtaText = it.subscribeCtaText
            val notNowCtaText = it.notNowCtaText
            // Lists are mapped element by element, keeping their order; an empty list yields an
            // empty list.
            val avodHeader = it.avodHeader.map { avodHeader ->
                dataMapperhelper.mapToTextPartDto(avodHeader.fragments.textPartFragment)
            }
            val avodSubHeader = it.avodSubHeader.map { avodSubHeader ->
                dataMapperhelper.mapToTextPartDto(avodSubHeader.fragments.textPartFragment)
            }
            val svodHeader = it.svodHeader.map { svodHeader ->
                dataMapperhelper.mapToTextPartDto(svodHeader.fragments.textPartFragment)
            }
            val svodSubHeader = it.svodSubHeader.map { svodSubHeader ->
                dataMapperhelper.mapToTextPartDto(svodSubHeader.fragments.textPartFragment)
            }
            // A missing ctvFillImage stops the safe-call chain and passes null to mapToImageDto.
            // If that yields null, the elvis operator supplies ImageDto().
            val ctvFillImage = imageMapper.mapToImageDto(it.ctvFillImage?.fragments?.imageAssetFragment)
                ?: ImageDto()
            val desktopFillImage = imageMapper.mapToImageDto(it.desktopFillImage?.fragments?.imageAssetFragment)
                ?: ImageDto()
            // The landscape and portrait images are read without safe calls, so the fragment
            // itself must carry them. Only a null mapper result falls back here.
            val accountSuccessLandscapeFillImage = imageMapper.mapToImageDto(it.accountSuccessLandscapeFillImage.fragments.imageAssetFragment)
                ?: ImageDto()
            val legalDisclaimer = it.legalDisclaimer.map { legalDisclaimer ->
                dataMapperhelper.mapToTextPartDto(legalDisclaimer.fragments.textPartFragment)
            }
            val mobileFillImage = imageMapper.mapToImageDto(it.mobileFillImage?.fragments?.imageAssetFragment)
                ?: ImageDto()
            val accountSuccessPotraitFillImage = imageMapper.mapToImageDto(it.accountSuccessPortraitFillImage.fragments.imageAssetFragment)
                ?: ImageDto()
            val tabletFillImage = imageMapper.mapToImageDto(it.tabletFillImage?.fragments?.imageAssetFragment)
                ?: ImageDto()

            // Arguments are positional, so their order must match the constructor's parameter
            // order. Swapping two values of the same type would still compile.
            return AccountSuccessNodeDto(
                optInNotificationsCtaText,
                downloadAndOpenAppCtaText,
                continueWebCtaText,
                subscribeCtaText,
                notNowCtaText,
                avodHeader,
                avodSubHeader,
                svodHeader,
                svodSubHeader,
                ctvFillImage,
                desktopFillImage,
                accountSuccessLandscapeFillImage,
                legalDisclaimer,
                mobileFillImage,
                accountSuccessPotraitFillImage,
                tabletFillImage
            )
        } ?: return null
    }

}
