/*
 * Gives typed read, write and delete access to one Realm object class, chosen by the Class passed
 * in, on top of any DatabaseProvider. Every method borrows a fresh Realm through
 * useSafeRealmInstance, runs its query or transaction, and closes the Realm before returning. Most
 * methods wrap the work in trackStart and trackEnd. The id-based methods expect the class to have
 * a field named id.
 */
package com.selrano.descarga.data.local.repositories

import com.selrano.descarga.data.datasources.DatabaseProvider
import com.selrano.descarga.data.local.extensions.allSafe
import com.selrano.descarga.data.local.extensions.deleteAllSafe
import com.selrano.descarga.data.local.extensions.deleteSafe
import com.selrano.descarga.data.local.extensions.firstSafe
import com.selrano.descarga.domain.repositories.DatabaseRepository
import com.selrano.descarga.domain.utils.trackEnd
import com.selrano.descarga.domain.utils.trackStart
import io.realm.Realm
import io.realm.RealmObject

class DatabaseDataRepository<T : RealmObject>(
    private val databaseProvider: DatabaseProvider,
    private val clazz: Class<T>
) : DatabaseRepository<T> {

    /**
     * The Realm is closed by use whether block returns or throws. Any exception still reaches the
     * caller after the close.
     */
    private fun <R> useSafeRealmInstance(block: (Realm) -> R): R {
        return databaseProvider.getInstance().use {
            return@use block(it)
        }
    }

    override suspend fun fetchAll(): List<T> {
        return useSafeRealmInstance { realm ->
            realm.where(clazz).allSafe()
        }
    }

    override suspend fun fetchAllWithPrefix(prefix: String): List<T> {
        return useSafeRealmInstance { realm ->
            val track = trackStart(className = "DatabaseDataRepository", function = "fetchAllWithPrefix")
            // beginsWith needs id to be a string field. With prefix "ab", the ids "abc" and "ab"
            // match but "xab" does not.
            val result = realm.where(clazz)
                .beginsWith("id", prefix)
                .allSafe()

            // If the query throws, this line is skipped and the span is never ended, though the
            // Realm is still closed.
            trackEnd(track)
            return@useSafeRealmInstance result
        }
    }

    override suspend fun fetch(id: Int): T? {
        return useSafeRealmInstance { realm ->
            val track = trackStart("DatabaseDataRepository", "fetch", "idInt:$id")
            val result = realm.where(clazz).equalTo("id", id).firstSafe()
            trackEnd(track)
            return@useSafeRealmInstance result
        }
    }

    override suspend fun fetch(id: String): T? {
        return useSafeRealmInstance { realm ->
            val track = trackStart("DatabaseDataRepository", "fetch", "idStr:$id")
            val result = realm.where(clazz).equalTo("id", id).firstSafe()
            trackEnd(track)
            return@useSafeRealmInstance result
        }
    }

    override suspend fun fetchByIdName(id: String, keyName: String): T? {
        return useSafeRealmInstance { realm ->
            val track =
                trackStart("DatabaseDataRepository", "fetchById", "idStr:$id, keyName:$keyName")
            // keyName picks the field to compare. For keyName "slug" and id "x", this returns what
            // firstSafe yields for objects whose slug equals "x".
            val result = realm.where(clazz).equalTo(keyName, id).firstSafe()
            trackEnd(track)
            return@useSafeRealmInstance result
        }
    }

    override suspend fun update(obj: T) {
        useSafeRealmInstance { realm ->
            val track =
                trackStart(className = "DatabaseDataRepository", function = "update", extraMsg = obj.toString())
            // executeTransaction commits when the lambda returns and cancels the write if it
            // throws. A failed insertOrUpdate therefore leaves stored data unchanged.
            realm.executeTransaction { itRealm ->
                itRealm.insertOrUpdate(obj)
            }
            trackEnd(track)
        }
    }

    override suspend fun delete(id: Int) {
        useSafeRealmInstance { realm ->
            val track = trackStart("DatabaseDataRepository", "delete", "idInt:$id")
            realm.executeTransaction {
                realm.where(clazz).equalTo("id", id).deleteSafe()
            }
            trackEnd(track)
        }
    }

    override suspend fun delete(id: String) {
        useSafeRealmInstance { realm ->
            val track = trackStart(className = "DatabaseDataRepository", function = "delete", extraMsg = "idStr:$id")
            realm.executeTransaction {
                it.where(clazz).equalTo("id", id).deleteSafe()
            }
            trackEnd(track)
        }
    }

    override suspend fun deleteAll() {
        useSafeRealmInstance { realm ->
            val track = trackStart("DatabaseDataRepository", "deleteAll")
            realm.executeTransaction {
                it.where(clazz).deleteAllSafe()
            }
            trackEnd(track)
        }
    }

    override suspend fun replaceAll(obj: T) {
        useSafeRealmInstance { realm ->
            val track = trackStart("DatabaseDataRepository", "replaceAll")
            // The delete and the insert share one transaction, so other readers never see the
            // class empty. A failing insert also rolls back the delete.
            realm.executeTransaction {
                it.where(clazz).deleteAllSafe()
                it.insertOrUpdate(obj)
            }
            trackEnd(track)
        }
    }
}
