/*
 * Holds the ChangePlanStatus Apollo ObjectType descriptor, built once with only a name.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class ChangePlanStatus {
    companion object {
        val type = ObjectType.Builder("ChangePlanStatus").build()
    }
}
