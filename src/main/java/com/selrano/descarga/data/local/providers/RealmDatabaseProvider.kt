/*
 * Configures a Realm file with a schema version chosen by the caller and installs it as the
 * process-wide default configuration. getInstance then opens the default instance. It therefore
 * gets this file only while no other code sets a different default after construction.
 */
package com.selrano.descarga.data.local.providers

import android.content.Context
import com.selrano.descarga.data.datasources.DatabaseProvider
import io.realm.Realm
import io.realm.RealmConfiguration

class RealmDatabaseProvider : DatabaseProvider {

    constructor(context: Context, schemaVersion: Long) {
        configureRealm(context, schemaVersion)
    }

    private fun configureRealm(context: Context, schemaVersion: Long) {
        Realm.init(context)
        val sRealmConfiguration: RealmConfiguration = RealmConfiguration.Builder()
            .name(REALM_NAME)
            .schemaVersion(schemaVersion)
            .deleteRealmIfMigrationNeeded() // A schema change wipes the stored data instead of migrating it.
            .build()

        Realm.setDefaultConfiguration(sRealmConfiguration)
    }

    override fun getInstance(): Realm {
        val instance = Realm.getDefaultInstance()
        // Refreshes by hand when auto-refresh is off, so the caller sees the latest committed
        // data.
        if (!instance.isAutoRefresh) {
            instance.refresh()
        }
        return instance
    }

    companion object {
        private const val REALM_NAME = "disk_cache"
    }
}
