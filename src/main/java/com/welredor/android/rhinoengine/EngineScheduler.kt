package com.welredor.android.rhinoengine

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

internal object EngineScheduler : () -> Scheduler {
    /**
     * Every call builds a new single-thread scheduler whose thread requests a 1 MiB stack: Rhino's
     * interpreter overflows a 64 KiB one on JVMs that take that request as it stands.
     */
    override fun invoke(): Scheduler = Schedulers
        .from(
            Executors.newSingleThreadExecutor { r ->
                Thread(null, r, "Engine", 1024 * 1024L)
            }
        )
}
