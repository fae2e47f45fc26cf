/*
 * Opens the Realm file that holds continue-watching data, keeping its configuration in this object
 * instead of making it the process default. The configuration is built once in the constructor,
 * and each getInstance call opens a new Realm that the caller must close.
 */
package com.selrano.descarga.data.local.providers

import android.content.Context
import com.selrano.descarga.data.datasources.DatabaseProvider
import com.selrano.descarga.data.local.migration.DatabaseMigration
import io.realm.Realm
import io.realm.RealmConfiguration

class ContinueWatchingDatabaseProvider : DatabaseProvider {

    private lateinit var configuration: RealmConfiguration

    constructor(context: Context) {
        configureRealm(context)
    }

    private fun configureRealm(context: Context) {
        Realm.init(context)
        // The schema version comes from DataConstants, with DatabaseMigration registered and
        // deleteRealmIfMigrationNeeded also set on the same builder.
        configuration = RealmConfiguration.Builder()
            .name(REALM_NAME)
            .schemaVersion(DataConstants.LAST_PROD_VERSION_CODE)
            .migration(DatabaseMigration())
            .deleteRealmIfMigrationNeeded()
            .build()
    }

    override fun getInstance(): Realm {
        val instance = Realm.getInstance(configuration)
        // Without auto-refresh, for example on a thread with no Looper, the instance could show an
        // older snapshot, so it is refreshed by hand.
        if (!instance.isAutoRefresh) {
            instance.refresh()
        }
        return instance
    }

    companion object {
        private const val REALM_NAME = "continue_watching_cache"
    }
}
