/*
 * Lazily builds log text saying a fallback trigger expired, with its id.
 */
package bo.app

internal class FallbackExpiredMessage(private val triggeredAction: b3) : Function0<String> {
    override fun invoke(): String =
        "Fallback trigger has expired. Trigger id: ${triggeredAction.id}"
}
