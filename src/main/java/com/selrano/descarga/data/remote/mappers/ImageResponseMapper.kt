/*
 * Converts image asset fragments into ImageDto values holding the link and the role name. The
 * fragments may be raw or nested inside carousel, sports event and sports team fragments. Each
 * list helper unwraps every asset to its ImageAssetFragment and skips any result that is null. The
 * two sports event helpers also turn a null list into an empty one.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.fragment.ImageAssetFragment
import com.selrano.descarga.data.fragment.SportsEventContentFragment
import com.selrano.descarga.data.fragment.SportsEventContentSmallFragment
import com.selrano.descarga.data.fragment.SportsTeamFragment
import com.selrano.descarga.data.fragment.VideoCarouselSmallFragment
import com.selrano.descarga.domain.dtos.uipage.ImageDto

class ImageResponseMapper {

    /**
     * A null fragment maps to null; imageRole is the enum constant name of the image role, for
     * example its exact upper-case spelling.
     */
    fun mapImage(value: ImageAssetFragment?): ImageDto? {
        return value?.let {
             ImageDto(link = it.link, imageRole = it.imageRole.name)
        }
    }

    /**
     * Gives the same output as mapImage, and the nested list helpers below call this one.
     */
    fun mapToImageDto(value: ImageAssetFragment?): ImageDto? {
        return value?.let {
            ImageDto(link = it.link, imageRole = it.imageRole.name)
        }
    }

    /**
     * The elements are non-null, so mapNotNull keeps every asset in its original order.
     */
    fun mapImages(imageAssets: List<ImageAssetFragment>) =
        imageAssets.mapNotNull { mapImage(it) }

    fun mapToImageDtos(imageAssets: List<ImageAssetFragment>) =
        imageAssets.mapNotNull { mapToImageDto(it) }

  fun mapSmallFragImages(imageAssets: List<VideoCarouselSmallFragment.ImageAsset>) =
    imageAssets.mapNotNull { mapToImageDto(it.fragments.imageAssetFragment) }

  /**
   * A null input list returns an empty list rather than null.
   */
  fun mapSportEventImages(imageAssets: List<SportsEventContentFragment.ImageAsset>?) =
        imageAssets?.mapNotNull { mapToImageDto(it.fragments.imageAssetFragment) } ?: emptyList()

  fun mapSportEventImagesToImageDto(imageAssets: List<SportsEventContentSmallFragment.ImageAsset>?) =
    imageAssets?.mapNotNull { mapToImageDto(it.fragments.imageAssetFragment) } ?: emptyList()

  fun mapSportTeamImagesToImageDto(imageAssets: List<SportsTeamFragment.ImageAsset>) =
    imageAssets.mapNotNull { mapToImageDto(it.fragments.imageAssetFragment) }
}
