/*
 * Holds the schema version number given to the continue-watching Realm configuration.
 */
package com.selrano.descarga.data.local.providers

object DataConstants {
    const val LAST_PROD_VERSION_CODE = 476L
}
