/*
 * Suspend function that, when invoked, calls a on the triggered action with values from k6.a and
 * k6.b on the manager, then the event and the delay.
 */
package bo.app

internal class FallbackTriggerCoroutine(
    private val triggeredAction: b3,
    private val manager: k6,
    private val event: w2,
    private val delay: Long
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        triggeredAction.a(
            k6.a(manager),
            k6.b(manager),
            event,
            delay
        )
    }
}
