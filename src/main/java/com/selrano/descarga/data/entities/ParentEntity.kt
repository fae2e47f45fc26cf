/*
 * Holds a parent item's id and title, both nullable.
 */
package com.selrano.descarga.data.entities

data class ParentEntity (
    val id: String?,
    val title: String?,
)
