/*
 * Singleton log text for an action without trigger metadata, so no fallback runs.
 */
package bo.app

internal object NoTriggerMetadataMessage : Function0<String> {
    override fun invoke(): String =
        "Triggered action has no trigger metadata and cannot fallback. Doing nothing."
}
