/*
 * Produces a fixed segment-fetch message; its String argument is ignored.
 */
package com.welredor.android.engine

internal object FetchedSegmentsMessage : Function1<String, String> {
    override fun invoke(p1: String) = "Fetched segment information"
}
