/*
 * Base view model with one event stream, one-shot effects and several state slots. setEvent emits
 * onto a shared flow that the view model itself collects and passes to handleEvent. setEffect
 * queues effects on a channel that is exposed as a flow. Each initial state from getInitialStates
 * gets its own MutableStateFlow slot.
 */
package com.selrano.descarga.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class BaseViewModelNew<Event : UiEvent, State : UiState, Effect : UiEffect> : ViewModel() {
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event = _event.asSharedFlow()

    /**
     * A rendezvous channel: each effect reaches only one collector, and send suspends until some
     * collector receives it.
     */
    private val _effect: Channel<Effect> = Channel()
    val effect = _effect.receiveAsFlow()

    private val stateFlowList = mutableListOf<MutableStateFlow<State>>()

    private val mInitialStates by lazy {
        getInitialStates()
    }

    protected abstract fun getInitialStates(): List<State>
    protected abstract fun handleEvent(event: Event)

    /**
     * getInitialStates runs here, during base construction, before a subclass's own property
     * initializers have run.
     */
    init {
        mInitialStates.forEach {
            stateFlowList.add(MutableStateFlow(it))
        }
        subscribeEvents()
    }

    // A state replaces the stored one that shares its parent type
    fun setState(newState: State) {
        val foundOldState =  stateFlowList.firstOrNull {
            val flowState = it.value
            // Slots match on the direct superclass, so subclasses of one sealed state class share
            // a slot. If no slot matches, the new state is dropped.
            flowState::class.java.superclass ==  newState::class.java.superclass
        }
        foundOldState?.value = newState
    }

    inline fun <reified S: State> getState(): S? {
        return stateFlows
            .firstOrNull { it.value is S }?.value as? S
    }

    inline fun <reified S: State> getStateFlow(): StateFlow<S>? {
        return stateFlows
            .firstOrNull { it.value is S } as? StateFlow<S>
    }

    /**
     * Returns a snapshot copy, so callers cannot add or remove slots.
     */
    val stateFlows: List<MutableStateFlow<State>> get() = stateFlowList.toList()

    private fun subscribeEvents() {
        viewModelScope.launch {
            event.collect {
                handleEvent(it)
            }
        }
    }

    fun setEvent(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }

    fun setEffect(builder: () -> Effect) {
        val effectValue = builder()
        viewModelScope.launch { _effect.send(effectValue) }
    }
}
