package com.evreren.mobile_sdk

import android.app.Application
import com.evreren.mobile_sdk.api_data.ApiClient
import com.evreren.mobile_sdk.api_data.ApiDataClient
import com.evreren.mobile_sdk.business_logic.RequestSessionHelper
import com.evreren.mobile_sdk.business_logic.ResponseHandler
import com.evreren.mobile_sdk.detections.DetectionCollector
import com.evreren.mobile_sdk.doctor_app.DoctorController
import com.evreren.mobile_sdk.main.PXPolicy
import com.evreren.mobile_sdk.requests_interceptor.BlockResponseBuilder
import com.evreren.mobile_sdk.session.AppState
import com.evreren.mobile_sdk.session.PXSessionsManager
import com.evreren.mobile_sdk.session.Session
import com.evreren.mobile_sdk.session.SessionStatus
import com.evreren.mobile_sdk.token.TokenFetcher
import java.net.URL
import java.util.UUID
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SDK's front door: starts protection for an app id, gives the headers a protected request
 * carries, and recognises and handles a blocked response.
 */
object EvreRen {

    private const val SDK_VERSION = "1.0.0"

    /** Status given to a body that arrives without one: a block only ever comes back as an error. */
    private const val HTTP_FORBIDDEN = 403

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and every later launch. IO
     * suits the network calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val responseHandler: ResponseHandler = RequestSessionHelper()
    internal var apiClient: ApiClient = ApiDataClient()
    private var delegate: EvreRenDelegate? = null
    private var policy = PXPolicy()

    // Outcome of the last challenge: null while none has finished since the last block
    @Volatile
    private var challengeSolved: Boolean? = null

    fun sdkVersion(): String = SDK_VERSION

    /**
     * Starts the session of [appId]: collects a detection, reads the feature configuration and
     * fetches tokens. [completion] gets true once tokens are held, false when the fetch failed;
     * either way the session then reports its status in the headers.
     */
    fun start(
        application: Application,
        appId: String,
        delegate: EvreRenDelegate?,
        enableDoctorCheck: Boolean,
        completion: (Boolean) -> Unit,
    ) {
        PXSessionsManager.application = application
        PXSessionsManager.appId = appId
        this.delegate = delegate
        val session = PXSessionsManager.sessionFor(appId)
        // The session keeps the policy in force now. A later setPolicy replaces it.
        session.policy = policy
        // The key marks the session as started; headers before this say the SDK is not initialised.
        if (session.sessionKey.isEmpty()) session.sessionKey = UUID.randomUUID().toString()
        // Only the first start with the doctor check enabled creates the controller. Later starts
        // keep it.
        if (enableDoctorCheck && DoctorController.instance == null) {
            DoctorController.instance = DoctorController(appId, application)
        }
        scope.launch {
            // The completion runs on an IO thread, not the main thread.
            completion(startSession(application, session))
        }
    }

    private suspend fun startSession(application: Application, session: Session): Boolean {
        val detection = DetectionCollector(application).collectDetection(AppState.NEW_SESSION, session)
        return try {
            session.featureConfig = apiClient.fetchConfigurations(session, detection)
            // Passes the held visitor id so a repeated start keeps the same vid.
            session.tokens = TokenFetcher(apiClient).fetchToken(session, session.tokens?.vid, detection)
            session.status = SessionStatus.SUCCESS
            true
        } catch (e: SSLPeerUnverifiedException) {
            session.status = SessionStatus.PINNING_ERROR
            false
        } catch (e: Exception) {
            session.status = SessionStatus.CONNECTION_ERROR
            false
        }
    }

    /** The visitor id of the started app, once the collector has given one. */
    fun vid(): String? = PXSessionsManager.findSession(PXSessionsManager.appId)?.tokens?.vid

    fun setPolicy(policy: PXPolicy) {
        this.policy = policy
        // Also updates a session that already exists. A later start applies the stored policy too.
        PXSessionsManager.findSession(PXSessionsManager.appId)?.policy = policy
    }

    /** The headers a protected request carries now; they change as tokens are refreshed. */
    fun headersForURLRequest(): HashMap<String, String> =
        responseHandler.buildAuthorizationHeaders(currentSession(), null)

    fun isRequestBlockedError(response: String): Boolean =
        responseHandler.parseChallengeResponse(response, HTTP_FORBIDDEN) != null

    /**
     * Handles a response body: a block tells the delegate and starts the challenge, and true is
     * returned so the caller passes on [blockedErrorBody] instead. Anything else returns false.
     */
    fun handleResponse(url: URL?, response: String, httpStatusCode: Int): Boolean {
        // A body that is not a block returns false and changes no state.
        val blockResponse = responseHandler.parseChallengeResponse(response, httpStatusCode) ?: return false
        val appId = PXSessionsManager.appId
        // Cleared before any handler runs, so blockedErrorBody reports a pending challenge until
        // this one ends.
        challengeSolved = null
        delegate?.evrerenRequestBlockedHandler(appId)
        val handler = BlockResponseBuilder.blockHandler
        if (handler == null) {
            // Without a registered challenge screen the user cannot solve it, so it ends as
            // cancelled at once and the error body already says so.
            finishChallenge(appId, false)
        } else {
            // handleBlock suspends until the challenge ends. Comparing with true treats a null
            // result as not solved.
            scope.launch { finishChallenge(appId, handler.handleBlock(url, blockResponse) == true) }
        }
        return true
    }

    private fun finishChallenge(appId: String, solved: Boolean) {
        // Set before the delegate is told, so a delegate that reads blockedErrorBody sees this
        // outcome.
        challengeSolved = solved
        if (solved) {
            delegate?.evrerenChallengeSolvedHandler(appId)
        } else {
            delegate?.evrerenChallengeCancelledHandler(appId)
        }
    }

    /** The body that replaces a handled block: it says whether the challenge was solved. */
    fun blockedErrorBody(): String = BlockResponseBuilder.INSTANCE.buildErrorJson(challengeSolved).toString()

    private fun currentSession(): Session =
        PXSessionsManager.findSession(PXSessionsManager.appId) ?: Session(PXSessionsManager.appId)
}
