/*
 * Lazily builds log text for running a fallback action, giving its id and its delay in
 * milliseconds.
 */
package bo.app

internal class FallbackPerformingMessage(private val triggeredAction: b3, private val delay: Long) :
    Function0<String> {
    override fun invoke(): String =
        "Performing fallback triggered action with id: <${triggeredAction.id}> with a " +
            "delay: $delay ms"
}
