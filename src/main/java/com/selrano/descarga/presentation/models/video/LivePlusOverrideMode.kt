/*
 * Three override modes, Serializable so values can go through Java serialization.
 */
package com.selrano.descarga.presentation.models.video

import java.io.Serializable

enum class LivePlusOverrideMode: Serializable {
    DEFAULT, STATIC, URL
}
