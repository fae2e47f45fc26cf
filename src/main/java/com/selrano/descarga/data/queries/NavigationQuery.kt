/*
 * Defines a GraphQL query with no variables that fetches the UI navigation tree, along with the
 * Kotlin types its response is read into. Apollo uses id(), document() and name() to identify and
 * send the request, rootField() to describe what is selected, and adapter() to turn the JSON reply
 * into Data, which nests navigations, sections, items and one level of sub-items.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.adapter.NavigationQuery_ResponseAdapter
import com.selrano.descarga.data.queries.selections.NavigationQuerySelections
import com.selrano.descarga.data.type.UiNavigationIconName
import com.selrano.descarga.data.type.UiNavigationMenuType

class NavigationQuery : Query<NavigationQuery.Data> {
    /**
     * Instances hold no state, so any two instances of this exact class are equal, and hashCode
     * agrees by hashing the class alone.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes nothing because the query declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = NavigationQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named "data", typed as the schema Query type, and carries the selections
     * held in NavigationQuerySelections.__root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Query.type
    )
    .selections(NavigationQuerySelections.__root)
    .build()

    data class Data(
    val uiNavigation: List<UiNavigation>
    ) : Query.Data

    data class UiNavigation(
    val sections: List<Section>,
    val menuType: UiNavigationMenuType,
    val id: String
    )

    data class Section(
    val items: List<Item>
    )

    data class Item(
    val id: String,
    val urlPath: String,
    val text: String,
    val iconName: UiNavigationIconName?,
    val icon: Icon?,
    val subItems: List<SubItem>
    )

    data class Icon(
    val link: String
    )

    data class SubItem(
    val id: String,
    val urlPath: String,
    val text: String,
    val iconName: UiNavigationIconName?,
    val icon: Icon1?
    )

    /**
     * Same shape as Icon, but kept as its own type for icons under sub-items.
     */
    data class Icon1(
    val link: String
    )

    companion object {
        const val OPERATION_ID: String =
                "6eed4f753aa1800ee7977be6748b43f3a285257d8ffd8f694be2ab1a2ee40f4a"

        /**
         * A getter, so this text is produced on each read rather than stored as a constant.
         */
        val OPERATION_DOCUMENT: String
            get() = "query NavigationQuery { uiNavigation { sections { items { id urlPath text iconName icon { link } subItems { id urlPath text iconName icon { link } } } } menuType id } }"

        const val OPERATION_NAME: String = "NavigationQuery"
    }
}
