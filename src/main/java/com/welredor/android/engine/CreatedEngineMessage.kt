/*
 * Supplies the fixed log text saying that an engine was created.
 */
package com.welredor.android.engine

internal object CreatedEngineMessage : Function0<String> {
    override fun invoke() = "Created engine..."
}
