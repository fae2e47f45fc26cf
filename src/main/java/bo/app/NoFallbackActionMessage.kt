/*
 * Singleton log text for a triggered action that lacks any fallback action.
 */
package bo.app

internal object NoFallbackActionMessage : Function0<String> {
    override fun invoke(): String =
        "Triggered action has no fallback action to perform. Doing nothing."
}
