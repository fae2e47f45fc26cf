/*
 * Handles navigation effects for the channels screen: on retry it re-sends only the loads whose
 * latest state is not a success, and when an in-app message closes it restarts the idle handler.
 */
package com.selrano.descarga.tv.ui.channels

import com.selrano.descarga.domain.dtos.EpgParams
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.epg.states.EpgScreenContract
import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract

import kotlinx.coroutines.flow.FlowCollector

internal class ChannelsScreenFragmentObserveNavigationStateClosure1x1(private val `$owner`: ChannelsScreenFragment) :
    FlowCollector<NavContract.Effect> {
    override suspend fun emit(value: NavContract.Effect) {
        if (value is NavContract.Effect.Retry) {
            // Matches the state flow by its current value's type; if none matches, the value is
            // null, which is not Success, so the token retry is still sent.
            if ((`$owner`.userViewModel as BaseViewModelNew<*, *, *>).stateFlows.find {
                    it.value is UserContract.CreateAnonUserState
                }?.value !is UserContract.CreateAnonUserState.Success) {
                `$owner`.userViewModel.setEvent(UserContract.Event.RetryGetToken)
            }

            val trackingInput = TrackingSectionInput(`$owner`.urlPath)
            // One params object, built from the owner's urlPath, serves both EPG load events
            // below.
            val epgParams = EpgParams(3, trackingInput)
            // Bindings and categories are checked separately, so a retry reloads just the one that
            // has not succeeded.
            if ((`$owner`.epgViewModel as BaseViewModelNew<*, *, *>).stateFlows.find {
                    it.value is EpgScreenContract.EpgCategoryChannelBindingsState
                }?.value !is EpgScreenContract.EpgCategoryChannelBindingsState.Success) {
                `$owner`.epgViewModel.setEvent(EpgScreenContract.Event.LoadEpgChannelsBindings(epgParams))
            }

            if ((`$owner`.epgViewModel as BaseViewModelNew<*, *, *>).stateFlows.find {
                    it.value is EpgScreenContract.EpgCategoriesState
                }?.value !is EpgScreenContract.EpgCategoriesState.Success) {
                `$owner`.epgViewModel.setEvent(EpgScreenContract.Event.LoadEpgCategories(epgParams))
            }
        } else if (value is NavContract.Effect.InAppMessageClosed) {
            // Any other navigation effect type matches neither branch and is ignored.
            `$owner`.startUserIdleHandler(false)
        }
    }
}
