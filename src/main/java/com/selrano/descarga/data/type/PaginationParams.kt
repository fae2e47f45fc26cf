package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.Optional

// ====================================================
// Input Objects
// ====================================================

/**
 * Pagination params
 */
data class PaginationParams(
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val last: Optional<Int?> = Optional.Absent,
    val before: Optional<String?> = Optional.Absent,
    val page: Optional<Int?> = Optional.Absent,
    val limit: Optional<Int?> = Optional.Absent
)
