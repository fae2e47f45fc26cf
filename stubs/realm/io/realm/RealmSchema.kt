// Stand-in for io.realm.RealmSchema of the Realm Java library (realm-android-library): the classes of a
// realm's schema, held by its in-memory store.
package io.realm

/**
 * Looks up and adds the classes of a realm's schema by name.
 */
class RealmSchema internal constructor(private val store: RealmStore) {

    /** The schema of a class, or null when the realm has no such class. */
    fun get(className: String): RealmObjectSchema? = store.schema(className)

    /** Adds a class; it must not exist yet, and a write transaction (the migration's) must be open. */
    fun create(className: String): RealmObjectSchema = store.createSchema(className)
}
