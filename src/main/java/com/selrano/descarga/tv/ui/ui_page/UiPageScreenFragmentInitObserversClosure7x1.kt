/*
 * Collects hero states; anything other than a Success, or a Success without a hero item, is
 * ignored.
 */
package com.selrano.descarga.tv.ui.ui_page

import com.selrano.descarga.presentation.viewmodels.hero.states.HeroContract
import kotlinx.coroutines.flow.FlowCollector

internal class UiPageScreenFragmentInitObserversClosure7x1(
    private val fragment: UiPageScreenFragment
) : FlowCollector<HeroContract.HeroState> {
    override suspend fun emit(value: HeroContract.HeroState) {
        if (value is HeroContract.HeroState.Success) {
            value.heroItem?.let { heroItem ->
                fragment.currentHeroEdge = heroItem
                fragment.setupHeroOrBannerNavigation(fragment.currentHeroEdge?.heroNode)
            }
        }
    }
}
