/*
 * Turns the navigation query result into a UINavigationDto, keeping the order of menus, sections,
 * items and sub-items. Each menu gets its id, a menu type looked up from the menu type's raw
 * value, and its sections; each section wraps its items, and each item carries one level of
 * sub-items. Sub-items are given an empty sub-item list, so the tree stops at two levels.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.queries.NavigationQuery
import com.selrano.descarga.domain.dtos.NavigationItemDto
import com.selrano.descarga.domain.dtos.NavigationMenuDto
import com.selrano.descarga.domain.dtos.SectionDto
import com.selrano.descarga.domain.dtos.UINavigationDto
import com.selrano.descarga.domain.dtos.UiNavigationMenuType
import com.selrano.descarga.domain.mapper.Mapper

class NavigationResponseMapper : Mapper<NavigationQuery.Data, UINavigationDto> {
    override fun map(value: NavigationQuery.Data): UINavigationDto {
        return UINavigationDto(
            list = value.uiNavigation.map {
                NavigationMenuDto(
                    id = it.id,
                    menuType = UiNavigationMenuType.fromValue(it.menuType.rawValue),
                    sections = mapSections(it.sections)
                )
            }
        )
    }

    /**
     * The map call is used only for its add side effect; the filled mutable list keeps input order
     * and is empty when sections is empty.
     */
    private fun mapSections(sections: List<NavigationQuery.Section>): MutableList<SectionDto> {
        return mutableListOf<SectionDto>().also { mappedSections ->
            sections.map { mappedSections.add(mapSection(it)) }
        }
    }

    private fun mapSection(section: NavigationQuery.Section): SectionDto {
        return SectionDto(mapItems(section.items))
    }

    private fun mapItems(items: List<NavigationQuery.Item>): MutableList<NavigationItemDto> {
        return mutableListOf<NavigationItemDto>().also { mappedItems ->
            items.map { mappedItems.add(mapItem(it)) }
        }
    }

    /**
     * A null icon or iconName leaves icon or iconName null instead of failing.
     */
    private fun mapItem(item: NavigationQuery.Item): NavigationItemDto {
        // Sub-items are mapped with their own mapper because they are a separate query type.
        return NavigationItemDto(
            id = item.id,
            urlPath = item.urlPath,
            text = item.text,
            icon = item.icon?.link,
            iconName = item.iconName?.name,
            subItems = mapSubItems(item.subItems)
        )
    }

    private fun mapSubItems(subItems: List<NavigationQuery.SubItem>): MutableList<NavigationItemDto> {
        return mutableListOf<NavigationItemDto>().also { mappedSubItems ->
            subItems.map { mappedSubItems.add(mapSubItem(it)) }
        }
    }

    /**
     * Nested sub-items are never read, so a sub-item always ends with an empty sub-item list.
     */
    private fun mapSubItem(item: NavigationQuery.SubItem): NavigationItemDto {
        return NavigationItemDto(
            id = item.id,
            urlPath = item.urlPath,
            text = item.text,
            icon = item.icon?.link,
            iconName = item.iconName?.name,
            subItems = emptyList()
        )
    }
}
