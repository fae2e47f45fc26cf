/*
 * Drives the Live Plus screen: UI events start coroutine loads of control and take-over data, and
 * their Resource results become separate control, take-over and playback states or one-shot error
 * effects. Assigning liveControlDto stores the filterMatches result and runs validateEvent.
 * validateEvent can stop playback of the selected event once its scheduled end has passed, and
 * then sets the control state back to Idle. Playback state is read back by scanning stateFlows for
 * the entry holding a playback-type value. Error codes from failed control loads and the LP005
 * case are sent to the instrumentation service as LivePlus events.
 */
package com.selrano.descarga.presentation.viewmodels.liveplus

import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.dtos.live.LiveControlDto
import com.selrano.descarga.domain.dtos.live.LiveSportsEventDto
import com.selrano.descarga.domain.dtos.live.TakeOverDto
import com.selrano.descarga.domain.dtos.live.filterMatches
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.GetLiveControlUseCase
import com.selrano.descarga.domain.usecases.GetLiveTakeOverUseCase
import com.selrano.descarga.domain.utils.IInstrumentationService
import com.selrano.descarga.domain.utils.InstrumentEventCategory
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.liveplus.states.LivePlusContract
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LivePlusViewModel(
    private val getLiveControlUseCase: GetLiveControlUseCase,
    private val getLiveTakeOverUseCase: GetLiveTakeOverUseCase,
    private val instrumentationService: IInstrumentationService,
) : BaseViewModelNew<LivePlusContract.Event, UiState, LivePlusContract.Effect>() {
    /**
     * Each assignment also runs validateEvent, so it can move playback to Stopped and always ends
     * with a setState call for control Idle.
     */
    var liveControlDto: LiveControlDto? = null
        /**
         * Sets live control values and filters matches
         */
        set(value) {
            // A null value stays null; otherwise only the filtered result is stored.
            field = value?.filterMatches()
            validateEvent(value)
        }
    var takeOverDto: TakeOverDto? = null
        internal set

    var takeoverFilename: String? = null

    var selectedLiveSportsEvent: LiveSportsEventDto? = null

    /**
     * In this class it is read only by sendAPIDownError, where it gates the LP005 report.
     */
    var holdApiCalls = false

    /**
     * There is one Idle entry for each independent state stream (control, take-over and playback),
     * and later lookups find an entry by the type of its value.
     */
    override fun getInitialStates(): List<UiState> {
        return listOf(
            LivePlusContract.LivePlusControlState.Idle,
            LivePlusContract.LivePlusTakeOverState.Idle,
            LivePlusContract.LivePlusPlaybackState.Idle
        )
    }

    override fun handleEvent(event: LivePlusContract.Event) {
        when (event) {
            // Live Plus Control Data
            is LivePlusContract.Event.LoadLivePlusControlData -> {
                loadLivePlusControlData(event.link)
            }
            // Live Plus Take Over Data
            is LivePlusContract.Event.LoadLivePlusTakeOverData -> {
                loadLivePlusTakeOverData()
            }
        }
    }

    private fun loadLivePlusControlData(link: String) {
        // Work runs in viewModelScope, so collection is cancelled when the ViewModel is cleared,
        // and each event starts a new collector.
        viewModelScope.launch {
            getLiveControlUseCase.execute(link)
                .onStart {
                    setState(LivePlusContract.LivePlusControlState.Loading)
                }
                .collect { control ->
                    when (control) {
                        is Resource.Success -> {
                            Timber.d("LivePlusFlow %s","LivePlusControlData Success")
                            setState(LivePlusContract.LivePlusControlState.Success(control.data))
                        }
                        is Resource.Loading -> {
                            Timber.d("LivePlusFlow %s","LivePlusControlData Loading")
                            setState(LivePlusContract.LivePlusControlState.Loading)
                        }
                        is Resource.Error -> {
                            Timber.d("LivePlusFlow %s","LivePlusControlData Error: ${control.exception.message}")
                            // Errors are sent as a one-shot effect rather than a state, so the
                            // control state keeps its last value, such as Loading from onStart; a
                            // null message becomes an empty string.
                            setEffect {
                                LivePlusContract.Effect.LivePlusControlError(
                                    control.exception.message?:"",
                                    control.errorCode
                                )
                            }

                            // Only errors that carry a code are recorded to instrumentation.
                            control.errorCode?.let { errorCode ->
                                recordLivePlusError(errorCode)
                            }

                        }
                        // Nothing came back: the control state stays as it was
                        is Resource.Empty -> Timber.d("LivePlusFlow %s","LivePlusControlData Empty")
                    }

                }
        }
    }

    private fun loadLivePlusTakeOverData() {
        viewModelScope.launch {
            // The results are handled by a separate collector object that is given this ViewModel.
            getLiveTakeOverUseCase.execute(null)
                .onStart {
                    setState(LivePlusContract.LivePlusTakeOverState.Loading)
                }.collect(LivePlusViewModelLoadLivePlusTakeOverDataClosure1x2(this@LivePlusViewModel))
        }
    }

    /**
     * Stops playback when the selected event is playing and its scheduled end time has passed
     * @param liveControl LiveControlDto
     */
    private fun validateEvent(liveControl: LiveControlDto?) {
        // If liveControl or its sportsEvents is null, the scan is skipped, but Idle is still set
        // at the end.
        liveControl?.let { assets ->
            assets.sportsEvents?.let { events ->
                events.forEach { asset ->
                    val playState = this.stateFlows.find {
                        it.value is LivePlusContract.LivePlusPlaybackState
                    }?.value

                    // Example: the selected event's id matches, the state is Playing and
                    // scheduledEndTime was one minute ago, so before(now) is true and playback
                    // becomes Stopped; a null end time does not equal true, so playback continues.
                    if (playState == LivePlusContract.LivePlusPlaybackState.Playing &&
                        asset.id == selectedLiveSportsEvent?.id &&
                        asset.playbackData?.scheduledEndTime?.before(Date()) == true
                    ) {
                        setState(LivePlusContract.LivePlusPlaybackState.Stopped)
                    }
                }
            }
        }

        setState(LivePlusContract.LivePlusControlState.Idle)
    }

    /**
     *  Check if Live Plus video is playing
     */
    fun isLivePlusPlaying() : Boolean {
        // Returns false when no playback-type state exists or its value is anything other than
        // Playing.
        return LivePlusContract.LivePlusPlaybackState.Playing == this.stateFlows.find {
            it.value is LivePlusContract.LivePlusPlaybackState
        }?.value
    }

    /**
     * Records the LP005 error when API calls are held and there are no sports events.
     */
    fun sendAPIDownError() {
        // A null control or a null sportsEvents makes the check false, so only an empty, non-null
        // list counts.
        if (holdApiCalls && liveControlDto?.sportsEvents?.isEmpty() == true) {
            recordLivePlusError("LP005")
        }
    }
    /**
     * Send the error associated with a Live Plus Error
     * @param errorCode String, the error that is received on the Live Plus View Model
     * */
    internal fun recordLivePlusError(errorCode: String) {
        // The error code is the only property sent; the platform string and the null last argument
        // are fixed.
        val properties = HashMap<String, String>()
        properties["error"] = errorCode
        instrumentationService.recordEvent(
            InstrumentEventCategory.LivePlus,
            "android",
            properties,
            null
        )
    }
}
