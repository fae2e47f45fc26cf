/*
 * Singleton log text used when no test triggered actions exist.
 */
package bo.app

internal object NoTestTriggersMessage : Function0<String> {
    override fun invoke(): String =
        "No test triggered actions found."
}
