/*
 * Throwable with a fixed message, signalling that a model to map was null.
 */
package com.selrano.descarga.data.remote.utils

class MapperNullException : Throwable() {
    override val message: String
        get() = "Model cannot be null"
}
