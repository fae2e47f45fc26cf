package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.Optional

// ====================================================
// Input type specifications
// ====================================================

/**
 * A Key-Value pair input
 */
data class KeyValuePairInput(
    /**
     * The property name
     */
    val key: String,
    /**
     * The property value
     */
    val `value`: Optional<String> = Optional.Absent
)
