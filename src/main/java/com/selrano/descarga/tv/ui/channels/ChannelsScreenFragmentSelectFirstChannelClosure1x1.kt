/*
 * Decides which EPG channel or category the channels screen opens on from deep-link states. A
 * sub-section state sets the fragment's deeplinkArrived flag. It then either opens the channel
 * named by the URI's last path segment, looked up in the channel bindings held by the EPG view
 * model, or selects the first channel and switches to a category with a matching title. A None
 * state selects the first channel only while no deep link has arrived, so the default runs at most
 * once and never overrides a deep link.
 */
package com.selrano.descarga.tv.ui.channels

import com.selrano.descarga.domain.dtos.UiNavigationMenuType
import com.selrano.descarga.extensions.isEpgChannel
import com.selrano.descarga.extensions.normalizeChannelId
import com.selrano.descarga.presentation.viewmodels.channels.ChannelsViewModel
import com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract
import com.selrano.descarga.presentation.viewmodels.epg.states.EpgScreenContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelsScreenFragmentSelectFirstChannelClosure1x1(
    private val fragment: ChannelsScreenFragment,
    private val scope: CoroutineScope
) : FlowCollector<DeepLinkContract.DeepLinkState> {
    override suspend fun emit(value: DeepLinkContract.DeepLinkState) {
        when (value) {
            is DeepLinkContract.DeepLinkState.ChannelsSubSectionState -> {
                // This is set before the URI is checked, so even a sub-section state without a URI
                // stops a later None state from selecting the first channel.
                fragment.deeplinkArrived = true
                value._deepLink?.uri?.let { uri ->
                    val isEpgChannel =
                        uri.lastPathSegment.isEpgChannel()
                    if (isEpgChannel) {
                        val channelId =
                            uri.lastPathSegment.normalizeChannelId()
                        // Takes the first state flow whose current value is the bindings state. If
                        // no flow holds one, the channel below is null, the index is 0, and the
                        // first channel is selected instead.
                        val sharedChannelBindings =
                            fragment.epgViewModel.stateFlows.firstOrNull { it.value is EpgScreenContract.EpgCategoryChannelBindingsState }?.let { it.value as EpgScreenContract.EpgCategoryChannelBindingsState }
                        val linkedChannel =
                            sharedChannelBindings?.getChannelById(
                                channelId
                            )
                        val linkedChannelIndex =
                            sharedChannelBindings?.getIndexById(
                                channelId
                            ) ?: 0
                        linkedChannel?.node?.let { linkedChannelNode ->
                            linkedChannelNode.id?.let { channelId ->
                                fragment.epgViewModel.setEvent(
                                    EpgScreenContract.Event.SelectEpgChannel(
                                        channelId
                                    )
                                )
                            }
                            // Opens the linked channel as the active program, using its first
                            // upcoming schedule entry, or null when that schedule is empty or
                            // absent.
                            fragment.onProgramClicked(
                                linkedChannelIndex,
                                ChannelsViewModel.EpgProgramType.ACTIVE,
                                linkedChannelNode.channel?.upcomingSchedule?.firstOrNull(),
                                linkedChannelNode,
                                fragment.configViewModel.getLandingPath(UiNavigationMenuType.CTV_APP_STICKY),
                                linkedChannelNode.channel
                            )

                            // Mark internal deep link as handled
                            fragment.deepLinkViewModel.setEvent(
                                DeepLinkContract.Event.DeeplinkConsumed
                            )
                        } ?: run {
                            // Reached when the id is not among the bindings or its entry has no
                            // node; the deep link is then not marked consumed.
                            fragment.selectFirstEPGChannel()
                        }
                    } else {

                        fragment.selectFirstEPGChannel()

                        // The first channel is selected before the category lookup, so the
                        // category switch comes last. Nothing else changes when no category has
                        // this title or the match has no id.
                        val category = fragment.getCategoryByTitle(uri.lastPathSegment)
                        category?.id?.let {
                            fragment.onChannelChangedUpdateCategory(it)
                        }
                    }
                }
            }

            is DeepLinkContract.DeepLinkState.None -> {
                if (!fragment.deeplinkArrived) {
                    fragment.selectFirstEPGChannel()
                    fragment.deeplinkArrived = true
                }
            }

            else -> {}
        }
    }

}
