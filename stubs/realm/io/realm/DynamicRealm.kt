// Stand-in for io.realm.DynamicRealm of the Realm Java library (realm-android-library): the untyped view of a
// realm that a migration gets, here only its schema.
package io.realm

/**
 * A realm seen through class names instead of model classes, as migrations see it.
 */
class DynamicRealm internal constructor(private val store: RealmStore) {

    val schema: RealmSchema
        get() = RealmSchema(store)
}
