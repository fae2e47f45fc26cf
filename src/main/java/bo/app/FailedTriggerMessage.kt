/*
 * Lazily builds log text for a failed triggered action, naming its id in angle brackets.
 */
package bo.app

internal class FailedTriggerMessage(private val triggeredAction: b3) : Function0<String> {
    override fun invoke(): String =
        "Trigger manager received failed triggered action with id: <${triggeredAction.id}>." +
            " Will attempt to perform fallback triggered actions, if present."
}
