/*
 * Same nullable text and styles pair as the privacy entities, with both defaulting to null when
 * omitted.
 */
package com.selrano.descarga.data.entities.live

data class TakeoverHeaderEntity(
    var styles: List<String>? = null,
    var text: String? = null
)
