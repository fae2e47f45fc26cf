package com.welredor.android.rhinoengine

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

internal object EngineScheduler : () -> Scheduler {
    /**
     * Every call builds a new single-thread scheduler whose thread requests a 65536-byte stack.
     */
    override fun invoke(): Scheduler = Schedulers
        .from(
            Executors.newSingleThreadExecutor { r ->
                Thread(null, r, "Engine", 64 * 1024L)
            }
        )
}
