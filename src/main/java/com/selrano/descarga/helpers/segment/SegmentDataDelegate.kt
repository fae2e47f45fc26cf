package com.selrano.descarga.helpers.segment

import com.segment.analytics.kotlin.core.Analytics
import com.selrano.descarga.domain.delegates.SegmentDelegate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Gives the user layer the installation id, which is Segment's anonymous id: the anonymous user is
 * created with it and consent receipts carry it.
 */
class SegmentDataDelegate(
    private val dispatcher: CoroutineDispatcher,
    private val analytics: Analytics
) : SegmentDelegate {

    // Read from Segment's stored user info off the caller's thread; Segment creates the id on its
    // first start, so an empty id only means Segment has not started yet.
    override val installationId: Flow<String?> = flow {
        // Each collector reads the id anew and gets one value: null rather than an empty string.
        emit(analytics.anonymousId().takeIf { it.isNotEmpty() })
    }.flowOn(dispatcher)
}
