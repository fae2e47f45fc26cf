package com.welredor.android.common

/**
 * One value stored under a name; [getRaw] gives its stored (serialised) form.
 */
interface NamedRepositoryAdapter<T> {
    fun get(): T?
    fun store(value: T)
    /**
     * Lets a caller read the stored form without turning it into T.
     */
    fun getRaw(): String?
}
