/*
 * Singleton log text for finding test triggered actions and firing a test event.
 */
package bo.app

internal object TestTriggersFoundMessage : Function0<String> {
    override fun invoke(): String =
        "Test triggered actions found, triggering test event."
}
