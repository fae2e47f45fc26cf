/*
 * Retrofit API for play sessions: a POST opens one for a user type, and a PUT sends a body to the
 * session whose id is in the path.
 */
package com.selrano.descarga.data.remote.services

import com.selrano.descarga.data.remote.requests.ContinuePlaySessionRequest
import com.selrano.descarga.data.remote.responses.continue_watching.PlaySessionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface HeartbeatAuthServices {

    /**
     * The leading slash makes Retrofit resolve the path from the host root and drop any path in
     * the base URL.
     */
    @POST("/v1/play-session")
    suspend fun startPlaySession(
        @Query("type") userType: String,
    ): Response<PlaySessionResponse>

    @PUT("/v1/play-session/{sessionId}")
    suspend fun continuePlaySession(
        @Path("sessionId") sessionId: String,
        @Body body: ContinuePlaySessionRequest,
    ): Response<PlaySessionResponse>
}
