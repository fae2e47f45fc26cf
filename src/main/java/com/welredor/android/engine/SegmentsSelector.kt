/*
 * Returns only the segment set from a (String, segments) pair.
 */
package com.welredor.android.engine

internal object SegmentsSelector : Function1<Pair<String, Set<String>>, Set<String>> {
    override fun invoke(p1: Pair<String, Set<String>>) =
        p1.second
}
