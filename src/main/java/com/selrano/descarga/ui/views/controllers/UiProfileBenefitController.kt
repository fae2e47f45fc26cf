/*
 * Epoxy controller that builds one benefit row per item, with ids from list position, and rebuilds
 * whenever a non-empty list is assigned.
 */
package com.selrano.descarga.ui.views.controllers

import com.airbnb.epoxy.EpoxyController
import com.selrano.descarga.ui.views.BenefitItemView_

class UiProfileBenefitController : EpoxyController() {

    var benefitItems: List<BenefitItem> = listOf()
        set(value) {
            field = value
            // An empty list, as set by onDestroy, triggers no rebuild.
            if (field.isNotEmpty()) {
                requestModelBuild()
            }
        }

    override fun buildModels() {
        benefitItems.forEachIndexed { i: Int, benefit: BenefitItem ->
            BenefitItemView_()
                .id("benefit_$i")
                .benefitText(benefit.text)
                .addTo(this)
        }
    }

    fun onDestroy() {
        benefitItems = listOf()
    }
}
