/*
 * Maps an exact uppercase string to a ContentType, with null, lowercase or unrecognised text
 * giving UNKNOWN; the enum is Serializable for Java serialization.
 */
package com.selrano.descarga.presentation.models.video

import java.io.Serializable

enum class ContentType : Serializable {
    MOVIE,
    EPISODE,
    SERIES,
    EXTRA,
    UNKNOWN;

    companion object{
        fun fromValue(value: String?) : ContentType {
            return when(value){
                "MOVIE" -> MOVIE
                "EPISODE" -> EPISODE
                "SERIES" -> SERIES
                "EXTRA" -> EXTRA
                else ->  UNKNOWN
            }
        }
    }
}
