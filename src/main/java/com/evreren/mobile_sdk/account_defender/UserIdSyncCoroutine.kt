package com.evreren.mobile_sdk.account_defender

import com.evreren.mobile_sdk.local_data.LocalDataKey
import com.evreren.mobile_sdk.local_data.LocalDataStore
import com.evreren.mobile_sdk.session.PXSessionsManager
import kotlinx.coroutines.withContext

/**
 * Syncs the user id stored for a session with the given one; does nothing when the session is not
 * found or when the value is unchanged.
 */
internal class UserIdSyncCoroutine(
    private val sessionId: String, private val userId: String?
) {

    suspend fun run() = withContext(AccountDefender.dispatcher) {
        val session = PXSessionsManager.findSession(sessionId) ?: return@withContext

        // An empty string is treated the same as null, so it clears the stored user id rather than
        // being stored.
        val newUserId = userId?.takeIf { it.isNotEmpty() }
        val storedUserId =
            LocalDataStore.read(
                LocalDataKey.USER_ID,
                session.sessionId
            )

        if (newUserId != null) {
            if (storedUserId == null) {
                // Case 1: nothing stored => store the new user id.
                LocalDataStore.write(newUserId, LocalDataKey.USER_ID, session.sessionId)

                AccountDefender.refreshSession(session, newUserId, null, null)
            } else if (newUserId != storedUserId) {
                // Case 2: user id changed => keep the stored user id as the old user id and store the new one.
                LocalDataStore.write(
                    storedUserId,
                    LocalDataKey.OLD_USER_ID,
                    session.sessionId
                )
                // The old id is written before the new one overwrites USER_ID; reversing the order
                // would lose the previous value.
                LocalDataStore.write(newUserId, LocalDataKey.USER_ID, session.sessionId)

                AccountDefender.refreshSession(
                    session,
                    newUserId,
                    storedUserId,
                    null
                )
            }
        } else if (storedUserId != null) {
            // Case 3: user id set to null/empty => store the former user id as the old user id and set the user id to null.
            LocalDataStore.write(
                storedUserId,
                LocalDataKey.OLD_USER_ID,
                session.sessionId
            )
            // Unlike the other cases, clearing the id does not refresh the session.
            LocalDataStore.write(null, LocalDataKey.USER_ID, session.sessionId)
        }

    }

}
