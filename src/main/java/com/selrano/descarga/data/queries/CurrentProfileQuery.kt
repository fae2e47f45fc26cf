/*
 * Defines a variable-free GraphQL query for the current profile and the typed result it is decoded
 * into. The client gets the request text from document() or the id from id(), then reads the JSON
 * reply through adapter(). That adapter builds Data holding a nested CurrentProfile, its analytics
 * key/value list and its icon with gradient colors. rootField() gives the compiled selection tree
 * for the same fields. The document text, the selections and the data classes must all name the
 * same fields, since each one is used to read or describe the same reply.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.adapter.CurrentProfileQuery_ResponseAdapter
import com.selrano.descarga.data.queries.selections.CurrentProfileQuerySelections
import com.selrano.descarga.data.type.KidCategory
import com.selrano.descarga.data.type.ProfileIconColor
import com.selrano.descarga.data.type.UserAccessLevel
import java.util.Date

class CurrentProfileQuery : Query<CurrentProfileQuery.Data> {
    // The query has no variables, so any two instances are equal.
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    /**
     * Every instance returns the same hash, which keeps hashCode consistent with equals treating
     * all instances as equal.
     */
    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Left empty because the query declares no variables, so nothing is written to the writer.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * obj() wraps the generated Data adapter so the reply is read as a JSON object.
     */
    override fun adapter(): Adapter<Data> = CurrentProfileQuery_ResponseAdapter.Data.obj()

    /**
     * The tree is rooted at a field named data of the schema's Query type, with the generated
     * selections below it.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.selrano.descarga.data.type.Query.type
    )
        .selections(selections = CurrentProfileQuerySelections.__root)
        .build()

    /**
     * data:
     *
     * ```
     * query CurrentProfileQuery {
     *   currentProfile {
     *     id
     *     userId
     *     profileId
     *     installId
     *     installDate
     *     name
     *     requestCountry
     *     analyticsMetadata {
     *       keyValues {
     *         key
     *         value
     *       }
     *     }
     *     accessLevel
     *     isMainProfile
     *     isKidProfile
     *     kidCategory
     *     icon {
     *       isDefault
     *       letter
     *       color
     *       gradientColors {
     *         startColor
     *         midColor
     *         endColor
     *       }
     *     }
     *   }
     * }
     * ```
     */
    data class Data(
        val currentProfile: CurrentProfile?,
    ) : Query.Data

    /**
     * Non-null properties come back set whenever a profile is decoded; only the nullable ones need
     * null checks.
     */
    data class CurrentProfile(
        val id: String,
        val userId: String?,
        val profileId: String?,
        val installId: String?,
        val installDate: Date?,
        val name: String?,
        val requestCountry: String,
        val analyticsMetadata: AnalyticsMetadata,
        val accessLevel: UserAccessLevel,
        val isMainProfile: Boolean,
        val isKidProfile: Boolean,
        val kidCategory: KidCategory?,
        val icon: Icon,
    )

    data class AnalyticsMetadata(
        val keyValues: List<KeyValue>,
    )

    data class KeyValue(
        val key: String,
        val value: String?,
    )

    data class Icon(
        val isDefault: Boolean,
        val letter: String?,
        val color: ProfileIconColor,
        val gradientColors: GradientColors,
    )

    /**
     * All three colors are typed Any, so callers must check the runtime type before using a value.
     */
    data class GradientColors(
        val startColor: Any,
        val midColor: Any,
        val endColor: Any,
    )

    companion object {
        const val OPERATION_ID: String =
            "9110fd102e99e6b5acb62f9cd3e0433e3f7a5ad9192ab9b809a513a3f3c6e650"

        /**
         * The getter returns one literal, whose field list must stay in step with the data classes
         * and the response adapter.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query CurrentProfileQuery { currentProfile { id userId profileId installId installDate name requestCountry analyticsMetadata { keyValues { key value } } accessLevel isMainProfile isKidProfile kidCategory icon { isDefault letter color gradientColors { startColor midColor endColor } } } }"

        /**
         * Matches the name given after the query keyword in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "CurrentProfileQuery"
    }
}
