/*
 * Holds the value of a successful Result; get returns it unchanged.
 */
package com.selrano.descarga.data.remote.utils

data class Success<out T> internal constructor(val data: T) : Result<T>() {

    override fun get(): T = data

}
