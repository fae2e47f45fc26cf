/*
 * Singleton log text for an unexpected error while parsing stored triggered actions.
 */
package bo.app

internal object ParseExceptionMessage : Function0<String> {
    override fun invoke(): String =
        "Encountered unexpected exception while parsing stored triggered actions."
}
