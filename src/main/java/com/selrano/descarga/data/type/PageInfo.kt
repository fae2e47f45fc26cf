package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

// ====================================================
// Type specifications
// ====================================================

/**
 * Pagination metadata for a particular Connection.
 */
class PageInfo {
    companion object {
        /**
         * Only the name is registered here; paging fields are not declared on this class.
         */
        val type: ObjectType = ObjectType.Builder("PageInfo").build()
    }
}
