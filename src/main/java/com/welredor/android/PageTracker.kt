package com.welredor.android

/**
 * The page view the app started with [Welredor.trackPage]; [close] when the page is left.
 */
class PageTracker internal constructor(action: TriggerAction) : TriggerAction by action
