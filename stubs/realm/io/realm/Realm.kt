// Stand-in for io.realm.Realm of the Realm Java library (realm-android-library), whose native core cannot
// load here: an instance opened on a configuration reads and writes that configuration's in-memory store.
package io.realm

import android.content.Context
import java.io.Closeable

/**
 * One opened realm: queries, write transactions and detached copies over the store of its configuration.
 */
class Realm private constructor(internal val store: RealmStore) : Closeable {

    private var closed = false
    private var inTransaction = false

    /** Every read sees the last committed write, which is what auto-refresh gives a Realm instance. */
    val isAutoRefresh: Boolean
        get() {
            checkOpen()
            // This is always true here, unlike Realm, which auto-refreshes only on a Looper
            // thread.
            return true
        }

    /**
     * Brings the instance up to the latest committed data; here reads always see it, so only the
     * preconditions of Realm's refresh remain.
     */
    fun refresh() {
        checkOpen()
        check(!inTransaction) { "refresh() called while this realm is writing" }
    }

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> {
        checkOpen()
        return RealmQuery(this, clazz)
    }

    /** Runs [transaction] in a write transaction: committed when it returns, rolled back when it throws. */
    fun executeTransaction(transaction: Transaction) {
        checkOpen()
        store.beginWrite()
        inTransaction = true
        try {
            transaction.execute(this)
            store.commitWrite()
        } catch (e: Throwable) {
            store.cancelWrite()
            throw e
        } finally {
            inTransaction = false
        }
    }

    fun insertOrUpdate(realmObject: RealmObject) {
        checkOpen()
        store.insertOrUpdate(realmObject)
    }

    fun <E : RealmObject> copyFromRealm(realmObject: E): E {
        checkOpen()
        checkManagedHere(realmObject)
        return store.copyOut(realmObject)
    }

    fun <E : RealmObject> copyFromRealm(realmObjects: Iterable<E>): List<E> {
        checkOpen()
        return realmObjects.map {
            checkManagedHere(it)
            store.copyOut(it)
        }
    }

    override fun close() {
        closed = true
    }

    internal fun checkOpen() {
        check(!closed) { "this realm was closed" }
    }

    private fun checkManagedHere(realmObject: RealmObject) {
        require(realmObject.managingStore === store) { "copyFromRealm takes objects stored in '${store.name}'" }
    }

    /** The body of executeTransaction, given the Realm it runs in. */
    fun interface Transaction {
        fun execute(realm: Realm)
    }

    companion object {
        private const val DEFAULT_REALM_NAME = "default.realm"

        private var applicationContext: Context? = null
        private var defaultConfiguration: RealmConfiguration? = null
        private val stores = HashMap<String, RealmStore>()

        internal val isInitialized: Boolean
            @Synchronized get() = applicationContext != null

        /**
         * Must run before any configuration is built; the first call also sets a default configuration.
         * The stores live in memory as long as the application does: a new application (a test host
         * starts one per test in the same JVM) begins with none, as a new process would.
         */
        @JvmStatic
        @Synchronized
        fun init(context: Context) {
            val application = context.applicationContext ?: context
            if (applicationContext !== application) {
                applicationContext = application
                stores.clear()
                defaultConfiguration = RealmConfiguration.Builder().name(DEFAULT_REALM_NAME).build()
            }
        }

        @JvmStatic
        @Synchronized
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm {
            val configuration = synchronized(this) { defaultConfiguration }
                ?: throw IllegalStateException("no default configuration: Realm.init has not run")
            return getInstance(configuration)
        }

        /**
         * Opens the store of the configuration's name. A newer schema version either wipes the store
         * (deleteRealmIfMigrationNeeded) or runs the configuration's migration; an older one is refused.
         */
        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm {
            val store = synchronized(this) {
                stores.getOrPut(configuration.name) { RealmStore(configuration.name, configuration.schemaVersion) }
            }
            synchronized(store) {
                val oldVersion = store.schemaVersion
                val newVersion = configuration.schemaVersion
                require(newVersion >= oldVersion) {
                    "'${store.name}' is at schema version $oldVersion; version $newVersion is older"
                }
                // The migration is decided on the version alone here. Realm also needs a migration
                // when the stored schema differs from the model classes, even at the same version.
                if (newVersion > oldVersion) {
                    val migration = configuration.migration
                    when {
                        configuration.deleteRealmIfMigrationNeeded -> store.clear()
                        // A missing migration throws IllegalStateException here, where Realm
                        // throws RealmMigrationNeededException.
                        migration != null -> migrate(store, migration, oldVersion, newVersion)
                        else -> throw IllegalStateException(
                            "'${store.name}' goes from schema version $oldVersion to $newVersion, and its " +
                                "configuration names no migration and no deleteRealmIfMigrationNeeded"
                        )
                    }
                    store.schemaVersion = newVersion
                }
            }
            // Each call gives a new instance, unlike Realm, which reuses one reference-counted
            // instance per thread and configuration.
            return Realm(store)
        }

        private fun migrate(store: RealmStore, migration: RealmMigration, oldVersion: Long, newVersion: Long) {
            store.beginWrite()
            try {
                migration.migrate(DynamicRealm(store), oldVersion, newVersion)
                store.commitWrite()
            } catch (e: Throwable) {
                store.cancelWrite()
                throw e
            }
        }
    }
}
