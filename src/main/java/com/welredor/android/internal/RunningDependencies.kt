package com.welredor.android.internal

import com.welredor.android.TriggerAction
import com.welredor.android.engine.EventSyncEngine
import com.welredor.android.engine.model.Event
import java.util.UUID

/**
 * What the app's calls work with once the engine runs: the engine and the current user, session
 * and page view.
 */
internal class RunningDependencies(
    private val engine: EventSyncEngine,
    private val session: Session,
    private val currentTimeMillis: () -> Long
) {
    /**
     * Passes one event of the current session and page view to the engine.
     */
    fun track(name: String, properties: Map<String, Any>) {
        // One event per call, stamped with the clock and with the session and view ids as they are
        // at this moment.
        engine.processEvents(listOf(Event(name, properties, currentTimeMillis(), session.sessionId, session.viewId)))
    }

    /**
     * Starts a new page view and tracks it; closing the result ends that view.
     */
    fun startPage(properties: Map<String, Any>, title: String): TriggerAction {
        // A fresh id for each page, so close() can tell whether this page is still the current
        // one.
        val viewId = UUID.randomUUID().toString()
        // Set before tracking, so the page view event itself carries the new view id.
        session.viewId = viewId
        track(PAGE_VIEW_EVENT, properties + (TITLE to title))
        return object : TriggerAction {
            override fun close() {
                // A later page may have started already; only this page's view ends here.
                if (session.viewId == viewId) session.viewId = ""
            }
        }
    }

    /**
     * The app came back after the session timed out: the engine continues in a new session.
     */
    fun startSession() {
        // The user stays the same and only the session id changes; the engine gets no initial
        // events.
        session.sessionId = UUID.randomUUID().toString()
        engine.updateSession(session.userId, session.sessionId, emptyList())
    }

    private companion object {
        const val PAGE_VIEW_EVENT = "page_view"
        const val TITLE = "title"
    }
}

/**
 * The user the SDK tracks, and their current session and page view ("" when on no page).
 */
internal class Session(val userId: String) {
    /**
     * Volatile, so a change made on one thread is seen by reads on others.
     */
    @Volatile var sessionId: String = UUID.randomUUID().toString()
    @Volatile var viewId: String = ""
}
