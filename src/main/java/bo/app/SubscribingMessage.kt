/*
 * Singleton log text recorded when subscribing to trigger dispatch events.
 */
package bo.app

internal object SubscribingMessage : Function0<String> {
    override fun invoke(): String =
        "Subscribing to trigger dispatch events."
}
