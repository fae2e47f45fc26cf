/*
 * Does the same check for (user id, segments) pairs, returning true only when the id equals the
 * held userId.
 */
package com.welredor.android.engine

import com.welredor.android.event.UserIdAndSessionId

internal class UserIdMatchesSegments(
    private val userIdAndSessionId: UserIdAndSessionId
) : Function1<Pair<String, Set<String>>, Boolean> {
    override fun invoke(p1: Pair<String, Set<String>>) =
        userIdAndSessionId.userId == p1.first
}
