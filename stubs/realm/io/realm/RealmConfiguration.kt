// Stand-in for io.realm.RealmConfiguration of the Realm Java library (realm-android-library): names the
// in-memory store a Realm opens and says what to do when its schema version goes up.
package io.realm

/**
 * The settings a Realm is opened with; built by [Builder].
 */
class RealmConfiguration private constructor(
    internal val name: String,
    internal val schemaVersion: Long,
    internal val migration: RealmMigration?,
    internal val deleteRealmIfMigrationNeeded: Boolean
) {

    /** Collects the settings; like Realm's, it needs Realm.init to have run first. */
    class Builder {
        private var name = "default.realm"
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null
        private var deleteRealmIfMigrationNeeded = false

        init {
            check(Realm.isInitialized) { "a configuration is built after Realm.init" }
        }

        fun name(filename: String): Builder {
            require(filename.isNotEmpty()) { "the realm name is empty" }
            name = filename
            return this
        }

        fun schemaVersion(schemaVersion: Long): Builder {
            require(schemaVersion >= 0) { "negative schema version $schemaVersion" }
            this.schemaVersion = schemaVersion
            return this
        }

        fun migration(migration: RealmMigration): Builder {
            this.migration = migration
            return this
        }

        fun deleteRealmIfMigrationNeeded(): Builder {
            deleteRealmIfMigrationNeeded = true
            return this
        }

        fun build(): RealmConfiguration =
            RealmConfiguration(name, schemaVersion, migration, deleteRealmIfMigrationNeeded)
    }
}
