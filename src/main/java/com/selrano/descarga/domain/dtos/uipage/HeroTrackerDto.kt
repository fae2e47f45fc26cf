/*
 * Pairs an id with a mutable set of seen hero item strings.
 */
package com.selrano.descarga.domain.dtos.uipage

import java.util.HashSet

data class HeroTrackerDto(
    val id: String,
    val heroItemsSeen: HashSet<String>
)
