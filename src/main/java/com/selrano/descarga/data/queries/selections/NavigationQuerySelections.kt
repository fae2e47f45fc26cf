package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.IconAsset
import com.selrano.descarga.data.type.UiNavigationIconName
import com.selrano.descarga.data.type.UiNavigationItem
import com.selrano.descarga.data.type.UiNavigationMenu
import com.selrano.descarga.data.type.UiNavigationMenuType
import com.selrano.descarga.data.type.UiNavigationSection

/**
 * Selection tree of NavigationQuery, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object NavigationQuerySelections {
  /**
   * __icon and __icon1 hold the same field. Each belongs to a different path, items.icon and
   * subItems.icon, so each parent gets its own list. Editing one leaves the other as it was.
   */
  private val __icon: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "link",
      type = GraphQLString.type
    )
    .build()
  )

  private val __icon1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "link",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Sub-items select no subItems of their own, so the fetched tree stops two levels down. Any
   * deeper items the server may hold are not requested.
   */
  private val __subItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "urlPath",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "iconName",
      type = UiNavigationIconName.type
    )
    .build(),
    CompiledField.Builder(
      name = "icon",
      type = IconAsset.type
    )
    .selections(__icon1)
    .build()
  )

  /**
   * iconName and icon are both nullable. An item can carry either, both or neither, so rendering
   * needs a fallback when both are null.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "urlPath",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "iconName",
      type = UiNavigationIconName.type
    )
    .build(),
    CompiledField.Builder(
      name = "icon",
      type = IconAsset.type
    )
    .selections(__icon)
    .build(),
    CompiledField.Builder(
      name = "subItems",
      type = UiNavigationItem.type.notNull().list().notNull()
    )
    .selections(__subItems)
    .build()
  )

  /**
   * A section selects only its items, with no id. Sections can be told apart only by their
   * position in the list.
   */
  private val __sections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = UiNavigationItem.type.notNull().list().notNull()
    )
    .selections(__items)
    .build()
  )

  private val __uiNavigation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sections",
      type = UiNavigationSection.type.notNull().list().notNull()
    )
    .selections(__sections)
    .build(),
    CompiledField.Builder(
      name = "menuType",
      type = UiNavigationMenuType.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build()
  )

  /**
   * uiNavigation takes no arguments, so every run of this query shares one cache entry. The list
   * and its menus are non-null, but the list may still be empty.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uiNavigation",
      type = UiNavigationMenu.type.notNull().list().notNull()
    )
    .selections(__uiNavigation)
    .build()
  )
}
