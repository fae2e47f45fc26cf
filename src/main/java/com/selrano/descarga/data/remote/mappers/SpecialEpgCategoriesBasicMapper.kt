/*
 * Converts one special EPG category from the basic query into an EpgCategoryEntity. It copies id,
 * title and description, and maps each image asset through ImageResponseMapper.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.channels.EpgCategoryEntity
import com.selrano.descarga.data.queries.SpecialEpgCategoriesBasicQuery
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.mapper.Mapper

class SpecialEpgCategoriesBasicMapper :
    Mapper<SpecialEpgCategoriesBasicQuery.SpecialEpgCategory, EpgCategoryEntity> {
    private val imageMapper = ImageResponseMapper()

    override fun map(value: SpecialEpgCategoriesBasicQuery.SpecialEpgCategory): EpgCategoryEntity {
        return mapEdge(value)
    }

    private fun mapEdge(node: SpecialEpgCategoriesBasicQuery.SpecialEpgCategory): EpgCategoryEntity {
        return EpgCategoryEntity(
            id = node.id,
            title = node.title,
            description = node.description,
            imageAssets = node.imageAssets.map {
                // A null image mapping becomes an empty ImageDto, so imageAssets keeps one entry
                // per source asset, in the same order.
                return@map imageMapper.mapImage(it.fragments.imageAssetFragment) ?: ImageDto()
            }
        )
    }
}
