/*
 * Lazily builds log text with the list size, e.g. three actions give "Registering 3 new triggered
 * actions."
 */
package bo.app

internal class RegisteringActionsMessage(private val triggeredActions: List<b3>) :
    Function0<String> {
    override fun invoke(): String =
        "Registering ${triggeredActions.size} new triggered actions."
}
