package com.welredor.android

/**
 * The properties of a tracked event or page: values are strings, numbers, booleans or nested
 * properties.
 */
class EventProperties private constructor(private val values: Map<String, Any>) {

    /**
     * The properties as plain maps, nested properties included, as the engine reads them.
     */
    internal fun toMap(): Map<String, Any> =
        values.mapValues { (_, value) -> if (value is EventProperties) value.toMap() else value }

    /**
     * Collects properties one by one; a key given twice keeps its last value.
     */
    class Builder {
        private val values = LinkedHashMap<String, Any>()

        fun with(key: String, value: Any): Builder = apply { values[key] = value }

        /**
         * The map is copied, so later with calls on this builder leave the built properties
         * unchanged.
         */
        fun build(): EventProperties = EventProperties(LinkedHashMap(values))
    }

    companion object {
        /**
         * A key repeated among the pairs keeps its last value, as with the builder.
         */
        fun from(vararg properties: Pair<String, Any>): EventProperties = EventProperties(linkedMapOf(*properties))
    }
}
