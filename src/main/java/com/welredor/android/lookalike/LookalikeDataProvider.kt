package com.welredor.android.lookalike

import com.welredor.android.engine.model.LookalikeData
import io.reactivex.Observable

/**
 * Supplies the lookalike models; a new value replaces the previous one.
 */
interface LookalikeDataProvider {
    fun lookalikeData(): Observable<LookalikeData>
}
