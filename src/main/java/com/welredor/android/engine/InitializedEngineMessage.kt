/*
 * Supplies the fixed log text saying that an engine was initialized.
 */
package com.welredor.android.engine

internal object InitializedEngineMessage : Function0<String> {
    override fun invoke() = "Initialized engine..."
}
