/*
 * This is a second stateless do-nothing () -> Unit singleton, and invoking it has no effect.
 */
package com.selrano.descarga.tv.ui.profile

object DevToolsScreenFragmentShowRestartConfDialogClosure2 : () -> Unit {
    override fun invoke() {
        /* No-op */
    }
}
