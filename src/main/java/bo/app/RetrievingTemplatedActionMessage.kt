/*
 * Lazily builds log text for loading a templated triggered action from local storage by id.
 */
package bo.app

internal class RetrievingTemplatedActionMessage(private val triggeredAction: b3) :
    Function0<String> {
    override fun invoke(): String =
        "Retrieving templated triggered action id ${triggeredAction.id} from local storage."
}
