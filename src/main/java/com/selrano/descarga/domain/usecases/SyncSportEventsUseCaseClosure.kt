/*
 * Compares next-event entries by start epoch time, so sorting with it puts the earliest event
 * first.
 */
package com.selrano.descarga.domain.usecases

class SyncSportEventsUseCaseClosure : Comparator<SyncSportEventsUseCase.NextEventInfo> {
    override fun compare(a: SyncSportEventsUseCase.NextEventInfo, b: SyncSportEventsUseCase.NextEventInfo): Int {
        return compareValues(a.startAtEpochTime, b.startAtEpochTime)
    }
}
