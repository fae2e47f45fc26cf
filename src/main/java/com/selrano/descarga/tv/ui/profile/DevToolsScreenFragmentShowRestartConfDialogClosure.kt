/*
 * This is a stateless singleton callback whose invoke does nothing, for places that need a () ->
 * Unit.
 */
package com.selrano.descarga.tv.ui.profile

object DevToolsScreenFragmentShowRestartConfDialogClosure : () -> Unit {
    override fun invoke() {
        /* No-op */
    }
}
