// Stand-in for the storage engine of the Realm Java library (realm-android-library), whose native core
// cannot load here: one in-memory store per realm name, holding the model objects themselves.
package io.realm

import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

/**
 * What reflection tells about one model class: its stored fields, its primary key and whether it is embedded.
 */
internal class ModelInfo private constructor(val type: Class<*>) {

    /** The persisted fields, from the class up to (not including) RealmObject; @Ignore fields are not stored. */
    val fields: List<Field>
    val fieldsByName: Map<String, Field>
    val primaryKey: Field?

    /** Embedded objects live inside their parent and have no table of their own. */
    val embedded: Boolean = type.getAnnotation(RealmClass::class.java)?.embedded == true

    init {
        val found = ArrayList<Field>()
        var c: Class<*>? = type
        while (c != null && c != RealmObject::class.java && c != Any::class.java) {
            c.declaredFields
                .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
                .filter { !it.isSynthetic && !it.isAnnotationPresent(Ignore::class.java) }
                .forEach { it.isAccessible = true; found.add(it) }
            c = c.superclass
        }
        fields = found
        fieldsByName = found.associateBy { it.name }
        primaryKey = found.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
    }

    /** Realm model classes must have a no-argument constructor; Realm builds its objects through it too. */
    fun newInstance(): RealmObject {
        val constructor = type.getDeclaredConstructor()
        constructor.isAccessible = true
        return constructor.newInstance() as RealmObject
    }

    /** The field a query names; like Realm, an unknown name is an error rather than no match. */
    fun queryField(name: String): Field = fieldsByName[name]
        ?: throw IllegalArgumentException("${type.simpleName} stores no field '$name'")

    companion object {
        private val cache = ConcurrentHashMap<Class<*>, ModelInfo>()

        fun of(type: Class<*>): ModelInfo = cache.getOrPut(type) { ModelInfo(type) }
    }
}

/**
 * The rows of one model class, in insertion order, with an index by primary key when the class has one.
 */
internal class Table(val info: ModelInfo) {
    /**
     * Rows keep insertion order, and a cancelled delete puts a row back at its old index; Realm
     * promises no order for results that are not sorted.
     */
    val rows = ArrayList<RealmObject>()
    val byKey = HashMap<Any?, RealmObject>()

    fun add(row: RealmObject, index: Int = rows.size) {
        rows.add(index, row)
        info.primaryKey?.let { byKey[it.get(row)] = row }
    }

    /** Returns where the row stood, or -1 when it is not (or no longer) in the table. */
    fun remove(row: RealmObject): Int {
        val index = rows.indexOfFirst { it === row }
        if (index >= 0) {
            rows.removeAt(index)
            info.primaryKey?.let { byKey.remove(it.get(row)) }
        }
        return index
    }
}

/**
 * The data of one realm (one configuration name), shared by every Realm instance opened on it. Writes run in
 * one write transaction at a time and are undone if the transaction fails; readers wait while another thread
 * writes, so they only see committed data.
 */
internal class RealmStore(val name: String, var schemaVersion: Long) {

    private val lock = ReentrantReadWriteLock()
    private val tables = LinkedHashMap<Class<*>, Table>()
    private val schemas = LinkedHashMap<String, RealmObjectSchema>()

    /** Steps that revert the open write transaction, applied last-first on cancel. */
    private var undo: ArrayList<() -> Unit>? = null

    fun beginWrite() {
        check(!lock.isWriteLockedByCurrentThread) { "this thread is already writing to '$name'" }
        lock.writeLock().lock()
        undo = ArrayList()
    }

    fun commitWrite() {
        requireWrite()
        undo = null
        lock.writeLock().unlock()
    }

    fun cancelWrite() {
        requireWrite()
        undo?.asReversed()?.forEach { it() }
        undo = null
        lock.writeLock().unlock()
    }

    /**
     * Realm's readers never wait for a writer and see the last committed version; in this stub a
     * read blocks until another thread's write transaction ends.
     */
    fun <R> read(block: () -> R): R = lock.readLock().withLock(block)

    private fun requireWrite() {
        check(lock.isWriteLockedByCurrentThread) { "a change to '$name' outside executeTransaction" }
    }

    /** A deleteRealmIfMigrationNeeded reopen: the data and the schema start over, as with a new file. */
    fun clear() {
        lock.writeLock().withLock {
            tables.values.forEach { table -> table.rows.forEach { it.managingStore = null } }
            tables.clear()
            schemas.clear()
        }
    }

    private fun table(type: Class<*>): Table = tables.getOrPut(type) {
        val info = ModelInfo.of(type)
        schemas.getOrPut(type.simpleName) { RealmObjectSchema.of(type.simpleName, info) }
        Table(info)
    }

    /** The rows of a class as a snapshot, so a later write doesn't change a result being read. */
    fun rows(type: Class<*>): List<RealmObject> = read { tables[type]?.rows?.toList() ?: emptyList() }

    fun schema(className: String): RealmObjectSchema? = read { schemas[className] }

    fun createSchema(className: String): RealmObjectSchema {
        requireWrite()
        require(className !in schemas) { "'$className' is in the schema of '$name' already" }
        return RealmObjectSchema(className).also { schemas[className] = it }
    }

    /**
     * Stores a copy of the graph under [source]: an object with a primary key updates the stored row of that key
     * in place (so every link to it sees the change) or becomes a new row; an object without one is a new row;
     * an embedded object is copied into its parent. The caller's objects stay unmanaged.
     */
    fun insertOrUpdate(source: RealmObject) {
        requireWrite()
        require(!ModelInfo.of(source.javaClass).embedded) {
            "${source.javaClass.simpleName} is embedded: it is stored with the object holding it"
        }
        upsert(source, IdentityHashMap())
    }

    private fun upsert(source: RealmObject, seen: IdentityHashMap<Any, Any>): RealmObject {
        seen[source]?.let { return it as RealmObject }
        val info = ModelInfo.of(source.javaClass)
        if (info.embedded) {
            val copy = info.newInstance()
            seen[source] = copy
            info.fields.forEach { it.set(copy, storedValue(it.get(source), seen)) }
            return copy
        }
        val table = table(source.javaClass)
        val existing = info.primaryKey?.let { table.byKey[it.get(source)] }
        val target = existing ?: info.newInstance()
        seen[source] = target
        val values = info.fields.map { storedValue(it.get(source), seen) }
        info.fields.forEachIndexed { i, field ->
            if (existing != null) {
                val old = field.get(existing)
                undo?.add { field.set(existing, old) }
            }
            field.set(target, values[i])
        }
        if (existing == null) {
            table.add(target)
            target.managingStore = this
            undo?.add {
                table.remove(target)
                target.managingStore = null
            }
        }
        return target
    }

    private fun storedValue(value: Any?, seen: IdentityHashMap<Any, Any>): Any? =
        copyValue(value) { upsert(it, seen) }

    /** A field value for a copy: model objects go through [copyObject], lists and dictionaries are rebuilt. */
    private fun copyValue(value: Any?, copyObject: (RealmObject) -> RealmObject): Any? = when (value) {
        is RealmObject -> copyObject(value)
        is RealmList<*> -> value.mapTo(RealmList<Any?>()) { copyValue(it, copyObject) }
        is RealmDictionary<*> -> RealmDictionary<Any?>().also { copy ->
            value.forEach { (key, item) -> copy[key] = copyValue(item, copyObject) }
        }
        else -> value
    }

    fun delete(row: RealmObject) {
        requireWrite()
        val table = tables[row.javaClass]
        val index = table?.remove(row) ?: -1
        check(index >= 0) { "this ${row.javaClass.simpleName} was already removed from '$name'" }
        row.managingStore = null
        undo?.add {
            table!!.add(row, index)
            row.managingStore = this
        }
    }

    /** A detached deep copy of a stored object, as copyFromRealm gives; shared objects stay shared in the copy. */
    fun <E : RealmObject> copyOut(row: E): E = read { detached(row, IdentityHashMap()) }

    @Suppress("UNCHECKED_CAST")
    private fun <E : RealmObject> detached(row: E, seen: IdentityHashMap<Any, Any>): E {
        seen[row]?.let { return it as E }
        val info = ModelInfo.of(row.javaClass)
        val copy = info.newInstance()
        seen[row] = copy
        info.fields.forEach { field -> field.set(copy, copyValue(field.get(row)) { detached(it, seen) }) }
        return copy as E
    }
}
