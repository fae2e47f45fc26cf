// Stand-in for io.realm.RealmMigration of the Realm Java library (realm-android-library): the app's schema
// upgrade step, run by Realm.getInstance when a store is reopened with a newer schema version.
package io.realm

/**
 * Upgrades the schema of a realm from one schema version to another.
 */
fun interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}
