/*
 * A two-way converter whose collection helpers apply the single-item methods element by element,
 * keeping order and size.
 */
package com.selrano.descarga.domain.mapper

interface Mapper<T1, T2> {
    fun map(value: T1): T2

    fun mapCollection(values: List<T1>): List<T2> {
        return values.map { map(it) }
    }

    /**
     * Throws by default, so reverseMap and reverseMapCollection fail unless an implementor
     * overrides this; an empty list still maps without error.
     */
    fun reverseMap(value: T2): T1 {
        throw UnsupportedOperationException()
    }

    fun reverseMapCollection(values: List<T2>): List<T1> {
        return values.map { reverseMap(it) }
    }

    /**
     * Does nothing by default; an implementor may store the id for later mapping.
     */
    fun setId(id: String) {}
}
