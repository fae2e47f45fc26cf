/*
 * Enumerates two player kinds, told apart only by constant name.
 */
package com.selrano.descarga.presentation.models.video

enum class PlayerType {
    ExoPlayer,
    AktaPlayer
}
