package com.welredor.android.identify

import com.welredor.android.identify.db.model.AliasInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Publishes the user's aliases to the server.
 */
interface AliasPublisher {
    /**
     * The aliases, once first published.
     */
    fun publishFirst(): Single<List<AliasInfo>>

    /**
     * Publishes every later change from [published].
     */
    fun publishChanges(published: List<AliasInfo>): Completable
}

/**
 * Publishes properties attached to the user's aliases.
 */
interface AliasPropertiesPublisher {
    /**
     * Completion is the only result; unlike AliasPublisher, there is no first-publish step to wait
     * on.
     */
    fun publish(): Completable
}

/**
 * Supplies the current user id; a new value means the user changed.
 */
interface UserIdProvider {
    fun userIdObservable(): Observable<String>
}
