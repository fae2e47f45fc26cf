/*
 * Has the shape of a flow completion callback and ignores both the collector and any throwable. So
 * a trending call that ends, whether it succeeds or fails, still hands off to the next queued one
 * through processNextTrendingCall.
 */
package com.selrano.descarga.presentation.viewmodels.asynccarousels

import com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

// Takes the next queued trending request, if any, and processes it.
internal class AsyncCarouselsViewModelProcessNextTrendingCallClosure2(
    private val model: AsyncCarouselsViewModel
) : suspend (FlowCollector<Resource<AsyncCarouselDto>>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<AsyncCarouselDto>>, e: Throwable?) {
        if (model.trendingQueue.isNotEmpty()) {
            val nextParams = model.trendingQueue.poll()
            if (nextParams != null) {
                // A request whose carousel id is missing from asyncMap is dropped, and the chain
                // of queued calls stops there.
                val index = model.asyncMap[nextParams.carouselId]
                if (index != null) {
                    model.processNextTrendingCall(nextParams, index)
                }
            }
        }
    }
}
