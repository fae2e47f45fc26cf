/*
 * Supplies the Realm instance used for local database access.
 */
package com.selrano.descarga.data.datasources

import io.realm.Realm

interface DatabaseProvider {
    fun getInstance(): Realm
}
