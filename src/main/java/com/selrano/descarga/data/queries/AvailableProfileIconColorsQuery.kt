/*
 * Defines the GraphQL query that fetches the available profile icon colors, each with its color,
 * gradient colors and two image links sized by the query's iconWidth and pickerWidth. The Apollo
 * runtime takes id(), document() and name() from the companion constants. It writes the two widths
 * through the variables adapter and decodes the response JSON into the nested Data,
 * AvailableProfileIconColor and GradientColors classes through adapter(). rootField() builds the
 * selection tree under the schema's Query root type.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.adapter.AvailableProfileIconColorsQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.AvailableProfileIconColorsQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.AvailableProfileIconColorsQuerySelections
import com.selrano.descarga.data.type.ProfileIconColor

/**
 * As a data class, two queries are equal only when both iconWidth and pickerWidth match.
 */
data class AvailableProfileIconColorsQuery(val iconWidth: Int, val pickerWidth: Int) : Query<AvailableProfileIconColorsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variables adapter writes iconWidth and pickerWidth as the $iconWidth and
        // $pickerWidth values, which the document declares as non-null Int.
        AvailableProfileIconColorsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = AvailableProfileIconColorsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", type = com.selrano.descarga.data.type.Query.type)
        .selections(AvailableProfileIconColorsQuerySelections.__root)
        .build()

    data class Data(
        val availableProfileIconColors: List<AvailableProfileIconColor>
    ) : Query.Data

    /**
     * The two links are requested with the width arguments, so iconWidth 48 sends
     * iconImageLink(width: 48).
     */
    data class AvailableProfileIconColor(
        val color: ProfileIconColor,
        val gradientColors: GradientColors,
        val iconImageLink: String,
        val pickerImageLink: String
    )

    /**
     * The three colors are typed Any, so callers must inspect or cast whatever the response
     * adapter produced.
     */
    data class GradientColors(
        val startColor: Any,
        val midColor: Any,
        val endColor: Any
    )

    companion object {
        const val OPERATION_ID: String = "11c38b02d6545b2c79baf571c2bbcab07246b921015a3c5d137d697b6a7be662"

        val OPERATION_DOCUMENT: String
            get() = "query AvailableProfileIconColorsQuery(\$iconWidth: Int!, \$pickerWidth: Int!) { availableProfileIconColors { color gradientColors { startColor midColor endColor } iconImageLink(width: \$iconWidth) pickerImageLink(width: \$pickerWidth) } }"

        const val OPERATION_NAME: String = "AvailableProfileIconColorsQuery"
    }
}
