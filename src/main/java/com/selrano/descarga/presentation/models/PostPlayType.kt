/*
 * Lists the three kinds of post-play UI: skip, next episode and upsell.
 */
package com.selrano.descarga.presentation.models

enum class PostPlayType {
    SKIP_UI, NEXT_EPISODE, UPSELL_UI
}
