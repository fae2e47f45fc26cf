package com.welredor.android.common.cache

/**
 * Holds one value; [get] gives null when there is none (or it is no longer valid).
 */
interface Cache<T : Any> {
    /**
     * Treat null as a miss: obtain the value again and set it.
     */
    fun get(): T?
    fun set(value: T)
}
