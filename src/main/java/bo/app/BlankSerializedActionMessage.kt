/*
 * Lazily builds the log text for a null or blank stored action string.
 */
package bo.app

internal class BlankSerializedActionMessage(private val actionId: String?) : Function0<String> {
    override fun invoke(): String =
        "Received null or blank serialized triggered action string for action " +
            "id $actionId from shared preferences. Not parsing."
}
