/*
 * Carries a completion percentage, a completed flag and a position, all nullable.
 */
package com.selrano.descarga.data.entities.video

data class ProfileMediaStatusEntity(
        val percentComplete: Int?,
        val completed: Boolean?,
        val position: Int?
)
