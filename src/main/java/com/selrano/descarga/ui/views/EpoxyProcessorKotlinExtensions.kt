/*
 * Lets Kotlin model-building code add each listed Epoxy model by a function named after it. Each
 * function creates the matching underscore-suffixed model, runs the caller's lambda on it to set
 * attributes, and adds it to the collector.
 */
package com.selrano.descarga.ui.views

import com.airbnb.epoxy.ModelCollector

/**
 * Unused warnings are suppressed because a function here may have no caller.
 */
@Suppress("unused")
fun ModelCollector.benefitItemView(modelInitializer: BenefitItemViewBuilder.() -> Unit) {
  add(BenefitItemView_().apply { modelInitializer() })
}

@Suppress("unused")
fun ModelCollector.epgChannelCategoryView(modelInitializer: EpgChannelCategoryViewBuilder.() ->
    Unit) {
  add(EpgChannelCategoryView_().apply { modelInitializer() })
}

@Suppress("unused")
fun ModelCollector.epgChannelRowView(modelInitializer: EpgChannelRowViewBuilder.() -> Unit) {
  add(EpgChannelRowView_().apply { modelInitializer() })
}

@Suppress("unused")
fun ModelCollector.newProfileIconView(modelInitializer: NewProfileIconViewBuilder.() -> Unit) {
  add(NewProfileIconView_().apply { modelInitializer() })
}

@Suppress("unused")
fun ModelCollector.profileColorView(modelInitializer: ProfileColorViewBuilder.() -> Unit) {
  add(ProfileColorView_().apply { modelInitializer() })
}

@Suppress("unused")
fun ModelCollector.profileIconView(modelInitializer: ProfileIconViewBuilder.() -> Unit) {
  add(ProfileIconView_().apply { modelInitializer() })
}
