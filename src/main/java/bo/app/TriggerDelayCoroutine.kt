/*
 * Suspend function that first logs a delay message, then calls a on the triggered action with
 * values from k6.a and k6.b on the manager, the event and the delay.
 */
package bo.app

import com.braze.support.BrazeLogger

/**
 * Trigger the triggered action.
 */
internal class TriggerDelayCoroutine(
    private val triggeredAction: b3,
    private val manager: k6,
    private val event: w2,
    private val delay: Long,
    private val logDelay: Long
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The logged value comes from logDelay, a separate field from the delay passed on below,
        // so the two need not match.
        BrazeLogger.brazelog(k6.a(), message = TriggerDelayMessage(logDelay))
        triggeredAction.a(
            k6.a(manager),
            k6.b(manager),
            event,
            delay
        )
    }
}
