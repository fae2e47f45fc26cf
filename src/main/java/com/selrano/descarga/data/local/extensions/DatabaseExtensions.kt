/*
 * RealmQuery extensions that either run a query and return detached copies or delete the matches,
 * plus a helper that replaces a RealmList's contents. The read helpers pass results through
 * copyFromRealm, giving unmanaged objects that outlive the Realm instance. The delete helpers must
 * run inside a write transaction.
 */
package com.selrano.descarga.data.local.extensions

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmQuery

@Suppress("UNCHECKED_CAST")
private fun <T : RealmObject, S: RealmQuery<T>>findFirstSafe(
    query: S
): T? {
    val realm = query.realm
    // This stays null when nothing matches; otherwise it is replaced by the unmanaged copy.
    var result = query.findFirst()
    result?.let {
        realm.copyFromRealm(it)
    }?.let {
        result = it
    }
    return result
}

@Suppress("UNCHECKED_CAST")
private fun <T : RealmObject, S: RealmQuery<T>>findFirstAndRemoveSafe(
    query: S
) {
    query.findFirst()?.deleteFromRealm()
}

@Suppress("UNCHECKED_CAST")
private fun <T : RealmObject, S: RealmQuery<T>>findAllAndRemoveSafe(
    query: S
) {
    query.findAll()?.deleteAllFromRealm()
}

private fun <T : RealmObject, S: RealmQuery<T>>findAllSafe(
    query: S
): List<T> {
    val realm = query.realm
    var result = query.findAll()
    realm.copyFromRealm(result).let {
        return it
    }
}

fun <S : RealmObject>RealmQuery<S>.allSafe() = findAllSafe(this)

fun <S : RealmObject>RealmQuery<S>.firstSafe() = findFirstSafe(this)

fun <S : RealmObject>RealmQuery<S>.deleteSafe() = findFirstAndRemoveSafe(this)

fun <S : RealmObject>RealmQuery<S>.deleteAllSafe() = findAllAndRemoveSafe(this)

/**
 * The list is cleared first, so it ends holding exactly the given items, in their order.
 */
fun <T> RealmList<T>.mapRealmList(list: List<T>) {
    this.clear()
    this.addAll(list)
}
