package io.realm

import androidx.test.core.app.ApplicationProvider
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Test-only model classes, shaped like the app's entities (primary key on a constructor property). */
@RealmClass(embedded = true)
open class ProgressPart(var position: Int? = null) : RealmObject()

/**
 * Both model classes are open and give every property a default, because Realm subclasses them and
 * needs a no-argument constructor.
 */
open class WatchedEntry(
    @PrimaryKey
    var id: String? = null,
    var progress: ProgressPart? = null
) : RealmObject()

/**
 * The in-memory Realm as the app's DatabaseDataRepository uses it: upsert by primary key in a transaction,
 * prefix query, detached copies, delete, and a failed transaction leaving the data as it was.
 */
@RunWith(RobolectricTestRunner::class)
class RealmStandInTest {

    @Test
    fun writesQueriesUpdatesAndDeletesInTransactions() {
        // Realm.init must come before any getInstance.
        Realm.init(ApplicationProvider.getApplicationContext())
        val configuration = RealmConfiguration.Builder().name("continue_watching_test").schemaVersion(1).build()
        // use closes the instance even when an assert throws.
        Realm.getInstance(configuration).use { realm ->
            realm.executeTransaction {
                it.insertOrUpdate(WatchedEntry("cw_1", ProgressPart(10)))
                it.insertOrUpdate(WatchedEntry("ep_1", ProgressPart(20)))
                it.insertOrUpdate(WatchedEntry("cw_2", ProgressPart(30)))
            }
            // The same primary key cw_1, so this replaces its progress instead of adding a fourth
            // row.
            realm.executeTransaction { it.insertOrUpdate(WatchedEntry("cw_1", ProgressPart(15))) }

            // Detached copies can be read after the instance closes. The prefix leaves ep_1 out.
            val watching = realm.copyFromRealm(realm.where(WatchedEntry::class.java).beginsWith("id", "cw_").findAll())
            assertEquals(listOf("cw_1" to 15, "cw_2" to 30), watching.map { it.id to it.progress?.position })

            // An exception inside executeTransaction cancels the transaction and is rethrown, so
            // all three rows remain.
            assertThrows(IllegalStateException::class.java) {
                realm.executeTransaction {
                    it.where(WatchedEntry::class.java).findAll().deleteAllFromRealm()
                    error("write failed")
                }
            }
            assertEquals(3, realm.where(WatchedEntry::class.java).findAll().size)

            realm.executeTransaction { it.where(WatchedEntry::class.java).equalTo("id", "cw_2").findFirst()?.deleteFromRealm() }
            assertNull(realm.where(WatchedEntry::class.java).equalTo("id", "cw_2").findFirst())
            // A write outside a transaction throws IllegalStateException.
            assertThrows(IllegalStateException::class.java) { realm.insertOrUpdate(WatchedEntry("cw_3")) }
        }
    }
}
