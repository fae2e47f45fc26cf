// Stand-in for io.realm.RealmObject of the Realm Java library (realm-android-library): the base of the
// app's model classes, which stay plain objects; a stored one knows the in-memory store holding it.
package io.realm

/**
 * Base class of Realm model classes.
 */
abstract class RealmObject {

    /** The store this object is a row of; null for an unmanaged object (a new one or a detached copy). */
    @Transient
    internal var managingStore: RealmStore? = null

    /** Removes this stored object from its realm; needs that realm's write transaction. */
    fun deleteFromRealm() {
        val owner = managingStore ?: throw IllegalStateException("${javaClass.simpleName} is not stored in a realm")
        owner.delete(this)
    }
}
