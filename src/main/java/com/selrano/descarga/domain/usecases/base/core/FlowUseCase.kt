package com.selrano.descarga.domain.usecases.base.core

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Base use case that runs the built request flow on the given dispatcher and
 * turns failures while building the request into an error resource.
 */
abstract class FlowUseCase<in Params, Model>(private val dispatcher: CoroutineDispatcher) {
    /**
     * Ready-made error flow that subclasses can return when a required parameter is missing.
     */
    fun getDefaultParamError() = flow {
        emit(Resource.Error(exception = Throwable("Param cannot be null")))
    }

    suspend fun execute(params: Params?): Flow<Resource<Model>> {
        // Only exceptions thrown while building the flow are caught here; errors raised later
        // during collection still reach the collector.
        return try {
            buildRequest(params).flowOn(dispatcher)
        } catch (exception: Exception) {
            flow {
                emit(Resource.Error(exception as Throwable))
            }
        }
    }

    @Throws(InterruptedException::class)
    abstract fun buildRequest(params: Params?): Flow<Resource<Model>>
}
