/*
 * Holds one Truoptik result and, when invoked, builds a ToolsError effect from that result's
 * exception message.
 */
package com.selrano.descarga.presentation.viewmodels.tools

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.tools.states.ToolsContract

// Builds the error effect for a failed Truoptik request
internal class ToolsViewModelTruoptikRequestClosure1x2x1(
    private val resource: Resource<String>
) : () -> ToolsContract.Effect {

    /**
     * The cast assumes the resource is Resource.Error, so any other subtype throws
     * ClassCastException here.
     */
    override fun invoke(): ToolsContract.Effect =
        ToolsContract.Effect.ToolsError((resource as Resource.Error).exception.message)
}
