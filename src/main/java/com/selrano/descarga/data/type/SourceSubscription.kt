/*
 * Maps the ten subscription sources from their wire strings to entries, with UNKNOWN__ for sources
 * this client does not list. The companion's type names the same ten schema values.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Subscription source
 *
 */
@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
enum class SourceSubscription(rawValue: String) {
  GOOGLE_PLAY("GOOGLE_PLAY"),

  APPLE_PAY("APPLE_PAY"),

  BANGO("BANGO"),

  ROKU_PAY("ROKU_PAY"),

  AMAZON_APP_STORE("AMAZON_APP_STORE"),

  CONEKTA("CONEKTA"),

  SAMSUNG("SAMSUNG"),

  TMOBILE("TMOBILE"),

  MARKET_ONE("MARKET_ONE"),

  MELI("MELI"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  val rawValue: String

  init {
    this.rawValue = rawValue
  }

  companion object {
    val type: EnumType = EnumType(
        name = "SourceSubscription",
        values = listOf("GOOGLE_PLAY", "APPLE_PAY", "BANGO", "ROKU_PAY", "AMAZON_APP_STORE",
            "CONEKTA", "SAMSUNG", "TMOBILE", "MARKET_ONE", "MELI")
    )

    /**
     * Runs a linear exact match over all eleven entries. "MELI" gives MELI, while "meli" or a new
     * source gives UNKNOWN__, so a when over the result needs a branch for it.
     */
    fun safeValueOf(rawValue: String): SourceSubscription = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * Returns the ten known sources, UNKNOWN__ excluded, in the same order as the list in type.
     */
    fun knownValues(): Array<SourceSubscription> = arrayOf(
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
    )
  }
}
