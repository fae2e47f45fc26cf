/*
 * Turns each Resource<String> that the flow emits into a ToolsViewModel update. Loading, Empty and
 * Success become screen states, while Error becomes a one-off effect.
 */
package com.selrano.descarga.presentation.viewmodels.tools

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.tools.states.ToolsContract
import kotlinx.coroutines.flow.FlowCollector

internal class ToolsViewModelTruoptikRequestClosure1x2(
    private val viewModel: ToolsViewModel
) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Loading -> viewModel.setState(ToolsContract.ToolsState.Loading)
            is Resource.Empty -> viewModel.setState(ToolsContract.ToolsState.Idle)
            is Resource.Success -> viewModel.setState(ToolsContract.ToolsState.Success(value.data))
            is Resource.Error -> viewModel.setEffect(ToolsViewModelTruoptikRequestClosure1x2x1(value))
        }
    }

}
