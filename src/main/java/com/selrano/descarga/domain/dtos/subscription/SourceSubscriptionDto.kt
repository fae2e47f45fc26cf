/*
 * Enumerates the payment sources a subscription can come from, ten in all.
 */
package com.selrano.descarga.domain.dtos.subscription

enum class SourceSubscriptionDto {
    GOOGLE_PLAY,
    APPLE_PAY,
    BANGO,
    ROKU_PAY,
    AMAZON_APP_STORE,
    CONEKTA,
    SAMSUNG,
    TMOBILE,
    MARKET_ONE,
    MELI
}
