/*
 * Starts the EvreRen SDK with an app id, retries failed starts, and turns SDK callbacks into two
 * flows for the rest of the app to collect. init resets the error count, calls start and then sets
 * the policy. The start callback publishes Success once a vid exists, or retries after one second
 * until the limit is passed and then publishes Error. The challenge handlers run because this
 * object is passed to the SDK as its delegate, and every emission is launched in one scope built
 * on the injected dispatcher.
 */
package com.selrano.descarga.data.managers.evreren

import android.app.Application

import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.EvreRenDelegate
import com.evreren.mobile_sdk.main.PXPolicy
import com.selrano.descarga.domain.delegates.EvreRenManager
import com.selrano.descarga.domain.delegates.EvreRenState
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EvreRenDataManager(
    private val application: Application,
    private val dispatcher: CoroutineDispatcher
) : EvreRenManager, EvreRenDelegate {

    private var isDoctorAppEnabled: Boolean = false

    /**
     * Created on first use and not cancelled anywhere here, so launched emissions and retries run
     * for as long as this object lives.
     */
    private val attachedScope by lazy {
        CoroutineScope(Job() + dispatcher)
    }
    /**
     * With no replay, a challenge event emitted while nobody collects is dropped, and late
     * collectors see only later events.
     */
    private val bindingChallengeFlow = MutableSharedFlow<Resource<Boolean>>()
    /**
     * Starts at Idle and, as a StateFlow, keeps only the latest value, so emitting the same state
     * twice does not notify collectors again.
     */
    private val bindingInitStateFlow =
        MutableStateFlow<EvreRenState>(EvreRenState.Idle)
    override val initStateFlow: Flow<EvreRenState> = bindingInitStateFlow.asStateFlow()
    override val challengeFlow: Flow<Resource<Boolean>> = bindingChallengeFlow.asSharedFlow()


    /**
     * A blocked request is reported as Loading, meaning a challenge is pending; the message is not
     * passed on.
     */
    override fun evrerenRequestBlockedHandler(message: String) {
        emitChallengeFlow(Resource.Loading())
    }

    override fun evrerenChallengeSolvedHandler(message: String) {
        emitChallengeFlow(Resource.Success(true))
    }

    override fun evrerenChallengeCancelledHandler(message: String) {
        emitChallengeFlow(Resource.Error(Throwable(message)))
    }

    /**
     * Emitting inside launch lets the SDK callback return without waiting for collectors.
     */
    private fun emitChallengeFlow(resource: Resource<Boolean>) {
        attachedScope.launch {
            bindingChallengeFlow.emit(resource)
        }
    }

    internal fun emitStateFlow(state: EvreRenState) {
        attachedScope.launch {
            bindingInitStateFlow.emit(state)
        }
    }

    override fun init(id: String) {
        Timber.d("EvreRen SDK version: ${EvreRen.sdkVersion()}")
        // Resetting here gives each init call the full retry budget, even after an earlier run
        // ended in Error.
        numErrors = 0
        start(application, id, dispatcher)
        setPolicy()
    }

    override fun onConsumed() {
        emitChallengeFlow(Resource.Empty)
    }

    private var sdkEnabled: Boolean = false
    override val isSdkInitialized: Boolean
        get() = sdkEnabled

    internal var numErrors = 0

    internal fun start(
        application: Application,
        appId: String,
        dispatcher: CoroutineDispatcher
    ) {
        EvreRen.start(
            application,
            appId,
            this,
            isDoctorAppEnabled
        ) { success ->
            sdkEnabled = success
            if (success) {
                attachedScope.launch {
                    // If vid is null, isSdkInitialized still reports true, but no state is
                    // emitted.
                    EvreRen.vid()?.let { vid ->
                        Timber.d("EvreRen Instance started with vid: $vid")
                        numErrors = 0
                        emitStateFlow(EvreRenState.Success)
                    }
                }
            } else {
                attachedScope.launch {
                    // numErrors rises before each retry, so failures seen at counts 0 to 5 retry,
                    // and the next one, at 6, emits Error: seven start attempts in all.
                    if (numErrors > MAX_RETRIES) {
                        Timber.d("EvreRen Instance Error")
                        emitStateFlow(EvreRenState.Error)
                    } else {
                        numErrors++
                        delay(1000L)
                        start(application, appId, dispatcher)
                    }
                }
            }
        }
    }

    private fun setPolicy() {
        val policy = PXPolicy().apply {
            // Automatic interception is off, so EvreRen headers reach requests only through
            // EvreRenInterceptor.
            requestsInterceptedAutomaticallyEnabled = false
        }
        EvreRen.setPolicy(policy)
    }

    companion object {
        const val MAX_RETRIES = 5
    }
}
