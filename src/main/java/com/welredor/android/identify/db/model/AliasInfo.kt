package com.welredor.android.identify.db.model

/**
 * Another id the user is known by, under the given alias type.
 */
data class AliasInfo(val aliasType: String, val aliasId: String)
