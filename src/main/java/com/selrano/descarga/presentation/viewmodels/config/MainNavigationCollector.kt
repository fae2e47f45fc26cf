/*
 * Maps each navigation Resource to a MainNavigationScreenState on ConfigViewModel, reshaping a
 * successful menu before publishing it. On Success it first reads the categorical-submenu
 * preference. When that is on, it regroups the categorical items and applies only the top-nav
 * entry point experiment. Otherwise it threads one UINavigationDto through a fixed chain of
 * view-model transforms driven by experimentsGateHelper values and the current profile. Each step
 * takes the previous result, so their order decides the final menu.
 */
package com.selrano.descarga.presentation.viewmodels.config

import com.selrano.descarga.domain.dtos.NavigationIconName
import com.selrano.descarga.domain.dtos.NavigationItemDto
import com.selrano.descarga.domain.dtos.UINavigationDto
import com.selrano.descarga.domain.dtos.UiNavigationMenuType
import com.selrano.descarga.domain.dtos.getMenuTypeNavItems
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract.Effect
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract.MainNavigationScreenState
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract.MainNavigationScreenState.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

internal class MainNavigationCollector(private val viewModel: ConfigViewModel) :
    FlowCollector<Resource<UINavigationDto>> {
    override suspend fun emit(value: Resource<UINavigationDto>) {
        when (value) {
            is Resource.Loading -> {
                viewModel.setState(MainNavigationScreenState.Loading(value.data))
            }
            is Resource.Empty -> {
                viewModel.setState(MainNavigationScreenState.Idle)
            }
            is Resource.Success<UINavigationDto> -> {
                // Only the first value of the preference flow is read, and a flow that completes
                // without emitting yields null.
                val areCategoriesEnabled =
                    viewModel.preferencesDataRepository.isCategoricalSubmenuEnabled
                        .firstOrNull()

                // Comparing with true treats a null preference as disabled, so the full experiment
                // chain runs instead.
                if (areCategoriesEnabled == true) {
                    // Keep the first two categories and group the rest under a "more" entry
                    val newCategoricalItems = mutableListOf<NavigationItemDto>()
                    val categoricalItems =
                        value.data.getMenuTypeNavItems(UiNavigationMenuType.MOBILE_APP_CATEGORICAL)
                            .toMutableList()
                    newCategoricalItems.addAll(categoricalItems.take(2))
                    // This drops the two items just copied, leaving the rest as children of the
                    // "more" entry, and minOf stops subList from failing when there are fewer than
                    // two.
                    categoricalItems.subList(0, minOf(2, categoricalItems.size)).clear()
                    // For categorical items A, B, C, D, E this yields A, B and a CATEGORICAL_MORE
                    // entry holding C, D, E. With only A it yields A and a "more" entry with no
                    // children, and with no items just the empty "more" entry.
                    newCategoricalItems.add(
                        NavigationItemDto(
                            "CATEGORICAL_MORE",
                            "CATEGORICAL_MORE",
                            "Más",
                            NavigationIconName.DOWNLOADS.name,
                            NavigationIconName.DOWNLOADS.name,
                            categoricalItems.toList()
                        )
                    )
                    // toList above gave the "more" entry its own list, so clearing here leaves its
                    // children intact.
                    categoricalItems.clear()

                    // Only categorical menu items change, and each of their sections is copied
                    // with newCategoricalItems as its first property. A null list or null sections
                    // stay null.
                    val newNavigationItems =
                        value.data.list?.map { navitem ->
                            if (navitem.menuType == UiNavigationMenuType.MOBILE_APP_CATEGORICAL) {
                                navitem.copy(
                                    sections =
                                    navitem.sections?.map { section ->
                                        section.copy(newCategoricalItems)
                                    }
                                )
                            } else navitem
                        }

                    // This branch applies only the top-nav entry point experiment and skips every
                    // transform below.
                    viewModel.setState(
                        Success(
                            viewModel.checkForNavigationExperiments(
                                UINavigationDto(newNavigationItems),
                                viewModel.experimentsGateHelper.findValueForTopNavEntryPointExperiment()
                            )

                        )
                    )
                    return
                }

                //Unrelated to categoricalsubmenu feature flag

                var navigationResponse = value.data
                // Entries with no target placement, or with one set to "none", are applied one at
                // a time, each call taking the previous result.
                viewModel.experimentsGateHelper.findValueForNavigationMultipleExperiment()
                    .filter {
                        it["targetPlacement"].isNullOrBlank()
                                || it["targetPlacement"]?.lowercase() == "none"
                    }.forEach {
                        navigationResponse =
                            viewModel.checkForNavigationExperiments(navigationResponse, it)
                    }

                // This picks sticky-menu entries meant to be placed in the categorical menu,
                // excluding any with a blank urlPath.
                val targetPlacementCategoricalList =
                    viewModel.experimentsGateHelper.findValueForNavigationMultipleExperiment().filter {
                        it["menuType"] == UiNavigationMenuType.MOBILE_APP_STICKY.rawValue &&
                                it["targetPlacement"] == UiNavigationMenuType.MOBILE_APP_CATEGORICAL.rawValue &&
                                !it["urlPath"].isNullOrBlank()
                    }
                if (targetPlacementCategoricalList.isNotEmpty()) {
                    navigationResponse = viewModel.checkForCategoricalTargetPlacementExperiments(
                        navigationResponse,
                        targetPlacementCategoricalList
                    )
                }

                // Sticky-placement entries are applied after the categorical ones, and only when
                // at least one has a non-blank urlPath.
                viewModel.experimentsGateHelper.findValueForNavigationMultipleExperiment().filter {
                    it["targetPlacement"] == UiNavigationMenuType.MOBILE_APP_STICKY.rawValue &&
                            !it["urlPath"].isNullOrBlank()
                }.also { targetPlacementStickyList ->
                    if (targetPlacementStickyList.isNotEmpty()) {
                        navigationResponse = viewModel.checkForStickyTargetPlacementExperiments(
                            navigationResponse,
                            targetPlacementStickyList
                        )
                    }
                }

                // The urlPaths moved into the categorical menu are cleared from the sticky menu,
                // but only after both placement steps have run.
                val urlPathsToRemoveFromSticky =
                    targetPlacementCategoricalList.mapNotNull { it["urlPath"] }

                if (urlPathsToRemoveFromSticky.isNotEmpty()) {
                    navigationResponse = viewModel.cleanUpStickyMenuForCategoricalExperiments(
                        navigationResponse,
                        urlPathsToRemoveFromSticky
                    )
                }

                // Dynamic pages entries are applied only when the experiment returns a non-empty
                // list.
                viewModel.experimentsGateHelper.findValueForDynamicPagesExperiment()
                    .takeIf { it.isNotEmpty() }
                    ?.also { dynamicPagesExperimentList ->
                        navigationResponse =
                            viewModel.checkForDynamicPagesExperiments(
                                navigationResponse,
                                dynamicPagesExperimentList
                            )
                    }

                // Premium items are removed only when the kids profile flag is on and the current
                // profile is a kid profile. A null flag or null profile counts as no.
                if (viewModel.experimentsGateHelper.findValueForIsKidsProfileEnabled() == true &&
                    viewModel.getCurrentProfile()?.isKidProfile == true
                ) {
                    navigationResponse = viewModel.removePremiumItemsForKids(navigationResponse)
                }

                // This runs last, on the fully transformed menu, and only its result is published.
                navigationResponse = viewModel.checkAndMatchNavigationMenu(navigationResponse)
                viewModel.setState(Success(navigationResponse))
            }
            is Resource.Error -> {
                viewModel.setState(MainNavigationScreenState.Error)
                viewModel.setEffect { Effect.GetMainNavigationError(value.exception.message) }
            }
        }
    }
}
