/*
 * A Moshi factory that builds a JSON adapter for Option<X> by wrapping the adapter Moshi resolves
 * for X.
 */
package com.welredor.android.common.moshi

import arrow.core.Option
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object OptionAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return when {
            // Returning null lets Moshi try other factories, so annotated types and anything other
            // than a single-argument Option are declined.
            annotations.isNotEmpty() -> null
            type !is ParameterizedType -> null
            type.rawType != Option::class.java -> null
            type.actualTypeArguments.size != 1 -> null
            else -> {
                val innerType = type.actualTypeArguments[0]
                val adapter = moshi.adapter<Any>(innerType)
                OptionAdapter(adapter)
            }
        }
    }
}
