/*
 * Lists three purchase sources as plain enum constants without extra data.
 */
package com.selrano.descarga.domain.dtos.subscription

enum class IAPSources {
    GOOGLE_PLAY,
    AMAZON_APP_STORE,
    BANGO;
}
