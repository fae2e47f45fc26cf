// Stand-in for io.realm.RealmObjectSchema of the Realm Java library (realm-android-library): one class of a
// realm's schema, with the names and types of its fields.
package io.realm

/**
 * The fields of one class of a realm's schema.
 */
class RealmObjectSchema internal constructor(internal val className: String) {

    /** Field name to the type it holds: a Java class name, or a linked class name with "RealmList<>" for lists. */
    private val fields = LinkedHashMap<String, String>()

    /**
     * Any class is accepted here, unlike Realm, which throws IllegalArgumentException for an
     * unsupported field type.
     */
    fun addField(fieldName: String, fieldType: Class<*>): RealmObjectSchema = add(fieldName, fieldType.simpleName)

    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema): RealmObjectSchema =
        add(fieldName, "RealmList<${objectSchema.className}>")

    fun addRealmObjectField(fieldName: String, objectSchema: RealmObjectSchema): RealmObjectSchema =
        add(fieldName, objectSchema.className)

    fun hasField(fieldName: String): Boolean = fieldName in fields

    private fun add(fieldName: String, type: String): RealmObjectSchema {
        require(fieldName !in fields) { "$className has a field $fieldName already" }
        fields[fieldName] = type
        return this
    }

    companion object {
        /** The schema of a model class as its stored fields give it. */
        internal fun of(className: String, info: ModelInfo): RealmObjectSchema =
            RealmObjectSchema(className).also { schema ->
                info.fields.forEach { schema.fields[it.name] = it.type.simpleName }
            }
    }
}
