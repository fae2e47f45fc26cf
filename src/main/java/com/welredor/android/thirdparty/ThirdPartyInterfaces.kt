package com.welredor.android.thirdparty

import com.welredor.android.engine.EventSyncEngine
import com.welredor.android.engine.model.QueryState
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Keeps the user's third-party segments (by provider) up to date while [process] runs.
 */
interface ThirdPartyDataProcessor {
    fun process(): Completable
    fun thirdPartyDataObservable(): Observable<Map<String, List<String>>>
}

/**
 * Sends events to third parties when the user enters or leaves their segments.
 */
interface ThirdPartyDataEventProcessor {
    fun process(initialQueryStates: Pair<String, Map<String, QueryState.EventSyncQueryState>>, engine: EventSyncEngine): Completable
}
