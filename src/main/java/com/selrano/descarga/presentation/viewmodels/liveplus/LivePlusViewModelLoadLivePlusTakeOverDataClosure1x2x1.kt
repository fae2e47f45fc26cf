/*
 * Wraps a Resource as a producer of the take-over error effect, which carries the error message,
 * or an empty string if it is null, and the error code.
 */
package com.selrano.descarga.presentation.viewmodels.liveplus

import com.selrano.descarga.domain.dtos.live.TakeOverDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.liveplus.states.LivePlusContract

/**
 * Builds the take over error effect from an error resource
 */
internal class LivePlusViewModelLoadLivePlusTakeOverDataClosure1x2x1(
    private val resource: Resource<TakeOverDto>
) : () -> LivePlusContract.Effect {
    override fun invoke(): LivePlusContract.Effect {
        // Callers must pass a Resource.Error, because any other resource makes this cast throw.
        val error = resource as Resource.Error
        return LivePlusContract.Effect.LivePlusTakeOverError(
            error.exception.message ?: "",
            error.errorCode
        )
    }
}
