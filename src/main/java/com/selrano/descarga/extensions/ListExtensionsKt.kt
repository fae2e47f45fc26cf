/*
 * Gives the second list element, or null for lists shorter than two.
 */
package com.selrano.descarga.extensions

fun <T> List<T>.secondOrNull(): T? {
    return if (this.isEmpty() || this.size == 1) null else this[1]
}
