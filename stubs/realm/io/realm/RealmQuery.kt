// Stand-in for io.realm.RealmQuery of the Realm Java library (realm-android-library): conditions on a model
// class's fields, evaluated over the rows of the in-memory store.
package io.realm

import java.lang.reflect.Field

/**
 * A query on one model class; conditions are joined with AND, as Realm chains them.
 */
class RealmQuery<E : RealmObject> internal constructor(
    val realm: Realm,
    private val clazz: Class<E>
) {
    private val info = ModelInfo.of(clazz)
    private val conditions = ArrayList<(Any) -> Boolean>()

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> {
        val field = fieldOf(fieldName, String::class.java)
        conditions.add { field.get(it) == value }
        return this
    }

    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> {
        val field = fieldOf(fieldName, *INTEGRAL_TYPES)
        // Realm compares integer fields by value, whatever their width.
        conditions.add { (field.get(it) as Number?)?.toLong() == value?.toLong() }
        return this
    }

    fun beginsWith(fieldName: String, value: String): RealmQuery<E> {
        val field = fieldOf(fieldName, String::class.java)
        conditions.add { (field.get(it) as String?)?.startsWith(value) == true }
        return this
    }

    fun findAll(): RealmResults<E> {
        realm.checkOpen()
        return RealmResults(realm, matches())
    }

    fun findFirst(): E? {
        realm.checkOpen()
        return matches().firstOrNull()
    }

    private fun matches(): List<E> = realm.store.rows(clazz)
        .filter { row -> conditions.all { it(row) } }
        .map { clazz.cast(it) }

    /** A field of the class with one of [types]; Realm refuses a condition whose value doesn't fit the field. */
    private fun fieldOf(fieldName: String, vararg types: Class<*>): Field {
        val field = info.queryField(fieldName)
        require(types.any { it == field.type }) {
            "${clazz.simpleName}.$fieldName holds ${field.type.simpleName}, which this condition does not compare"
        }
        return field
    }

    companion object {
        private val INTEGRAL_TYPES = arrayOf(
            Int::class.javaPrimitiveType!!, Int::class.javaObjectType,
            Long::class.javaPrimitiveType!!, Long::class.javaObjectType,
            Short::class.javaPrimitiveType!!, Short::class.javaObjectType,
            Byte::class.javaPrimitiveType!!, Byte::class.javaObjectType
        )
    }
}
