// Stand-in for io.realm.RealmResults of the Realm Java library (realm-android-library): the stored objects
// a query matched, in the order they were stored.
package io.realm

/**
 * The result of RealmQuery.findAll.
 */
class RealmResults<E : RealmObject> internal constructor(
    private val realm: Realm,
    rows: List<E>
) : AbstractList<E>() {

    /**
     * This is a copy taken at findAll, so later writes don't show here, unlike Realm's live
     * results.
     */
    private val rows = ArrayList(rows)

    override val size: Int
        get() = rows.size

    override fun get(index: Int): E = rows[index]

    /**
     * Deletes every object of the result from the realm (needs its write transaction); the result is then
     * empty, as a live Realm result would be. Says whether anything was deleted.
     */
    fun deleteAllFromRealm(): Boolean {
        realm.checkOpen()
        if (rows.isEmpty()) {
            return false
        }
        rows.forEach { realm.store.delete(it) }
        rows.clear()
        return true
    }
}
