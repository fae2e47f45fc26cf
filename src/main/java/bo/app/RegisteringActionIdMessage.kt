/*
 * Lazily builds log text naming one triggered action id being registered.
 */
package bo.app

internal class RegisteringActionIdMessage(private val triggeredAction: b3) : Function0<String> {
    override fun invoke(): String =
        "Registering triggered action id ${triggeredAction.id} "
}
