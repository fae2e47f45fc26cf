/*
 * Builds a UiRegistrationWallEntity from the first registration-wall module in a page query. It
 * takes the header text parts, the two call-to-action labels, the benefits and five
 * device-specific fill images. When no wall module is found, the text and list fields take empty
 * defaults. The image fields then receive whatever mapImage returns for a null fragment.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.uipage.UiRegistrationWallEntity
import com.selrano.descarga.data.queries.UIRegistrationWallQuery
import com.selrano.descarga.domain.mapper.Mapper

class UiRegistrationWallResponseMapper : Mapper<UIRegistrationWallQuery.Data, UiRegistrationWallEntity> {

    private val helper = ResponseDataMapperHelper()
    private val imageMapper = ImageResponseMapper()

    override fun map(value: UIRegistrationWallQuery.Data): UiRegistrationWallEntity {
        // firstOrNull yields null when edges exist but none is a registration wall.
        // A null page, module list or edge list, or no wall module, falls through to the defaults below.
        val rwFragment = value.uiPage?.uiModules?.edges?.firstOrNull {
            // Matches on the node's registration-wall cast, so modules of any other type give null
            // here and are skipped.
            it.node?.asUiRegistrationWall != null
        }?.node?.asUiRegistrationWall?.fragments?.uiRegistrationWallFragment
        // Each header part goes through ResponseDataMapperHelper.mapTextPart in its original
        // order. The value propositions are stored as benefits exactly as given.
        return UiRegistrationWallEntity(
            header = rwFragment?.header?.map { helper.mapTextPart(it.fragments.textPartFragment) } ?: listOf(),
            signInCtaText = rwFragment?.signInCtaText ?: "",
            registerCtaText = rwFragment?.registerCtaText ?: "",
            benefits = rwFragment?.valuePropositions ?: listOf(),
            portraitFillImage = imageMapper.mapImage(rwFragment?.uiRegistrationWallPortraitFillImage?.fragments?.imageAssetFragment),
            landscapeFillImage = imageMapper.mapImage(rwFragment?.uiRegistrationWallLandscapeFillImage?.fragments?.imageAssetFragment),
            mobileFillImage = imageMapper.mapImage(rwFragment?.mobileFillImage?.fragments?.imageAssetFragment),
            tabletFillImage = imageMapper.mapImage(rwFragment?.tabletFillImage?.fragments?.imageAssetFragment),
            ctvFillImage = imageMapper.mapImage(rwFragment?.ctvFillImage?.fragments?.imageAssetFragment)
        )
    }
}
