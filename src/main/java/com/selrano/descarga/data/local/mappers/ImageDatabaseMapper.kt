/*
 * Translates image records between Realm entities and domain DTOs by copying media type, link and
 * role field by field. The two single-item mapImage overloads do the conversion and return null
 * for null input. The list methods loop over them, treat a null list as empty and drop null
 * results. They produce a plain List when reading from storage and a RealmList when writing to it.
 */
package com.selrano.descarga.data.local.mappers

import com.selrano.descarga.data.local.entities.ImageRealmEntity
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import io.realm.RealmList

class ImageDatabaseMapper {

    fun mapImageListToDto(value: List<ImageRealmEntity>?): List<ImageDto> {
        return value?.mapNotNull { mapImage(it) } ?: listOf()
    }

    /**
     * Gives the same result as mapImageListToDto.
     */
    fun mapImageListFromRealmEntity(value: List<ImageRealmEntity>?): List<ImageDto> {
        return value?.mapNotNull { mapImage(it) } ?: listOf()
    }

    fun mapImageListFromDto(value: List<ImageDto>?): RealmList<ImageRealmEntity> {
        // Every DTO of the input becomes one stored image, in order; a Realm list holds no null
        // slots.
        val realmList = RealmList<ImageRealmEntity>()
        value?.forEach {
            mapImage(it)?.let { image -> realmList.add(image) }
        }
        return realmList
    }

    /**
     * Gives the same result as mapImageListFromDto.
     */
    fun mapImageList(value: List<ImageDto>?): RealmList<ImageRealmEntity> {
        val realmList = RealmList<ImageRealmEntity>()
        value?.forEach {
            mapImage(it)?.let { image -> realmList.add(image) }
        }
        return realmList
    }

    /**
     * Unlike the other list readers, this one takes a non-null list, so a null list has to be
     * handled by the caller.
     */
    fun mapImages(assets: List<ImageRealmEntity>): List<ImageDto> {
        val videoImages = mutableListOf<ImageDto>()
        assets.forEach {
            val asset = mapImage(it)
            asset?.let { image -> videoImages.add(image) }
        }
        return videoImages
    }

    fun mapImage(value: ImageDto?): ImageRealmEntity? {
        value ?: return null
        return ImageRealmEntity(
            mediaType = value.mediaType,
            link = value.link,
            imageRole = value.imageRole
        )
    }

    fun mapImage(value: ImageRealmEntity?): ImageDto? {
        value ?: return null
        return ImageDto(
            mediaType = value.mediaType,
            link = value.link,
            imageRole = value.imageRole

        )
    }
}
