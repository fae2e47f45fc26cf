/*
 * Provides builder-style functions for adding each view model in this package to an Epoxy
 * ModelCollector. Each function creates a new instance of the matching underscore model class and
 * runs the caller's initializer block on it through apply. It then adds that instance to the
 * collector. Because the block runs inside apply before add, every attribute is set before the
 * model joins the collection.
 */
package com.selrano.descarga.tv.ui.views

import com.airbnb.epoxy.ModelCollector

/**
 * Being inline, the initializer lambda is inlined at the call site instead of being allocated as a
 * separate object.
 */
inline fun ModelCollector.detailsScreenMenuItemView(modelInitializer: DetailsScreenMenuItemViewBuilder.() -> Unit) {
  add(DetailsScreenMenuItemView_().apply { modelInitializer() })
}

inline fun ModelCollector.detailsScreenSeasonsMenuItemView(modelInitializer: DetailsScreenSeasonsMenuItemViewBuilder.() -> Unit) {
  add(DetailsScreenSeasonsMenuItemView_().apply { modelInitializer() })
}

inline fun ModelCollector.episodeItemView(modelInitializer: EpisodeItemViewBuilder.() -> Unit) {
  add(EpisodeItemView_().apply { modelInitializer() })
}

inline fun ModelCollector.menuItemView(modelInitializer: MenuItemViewBuilder.() -> Unit) {
  add(MenuItemView_().apply { modelInitializer() })
}

inline fun ModelCollector.resizableLandscapeCardView(modelInitializer: ResizableLandscapeCardViewBuilder.() -> Unit) {
  add(ResizableLandscapeCardView_().apply { modelInitializer() })
}

inline fun ModelCollector.resizableSearchLandscapeCardView(modelInitializer: ResizableSearchLandscapeCardViewBuilder.() -> Unit) {
  add(ResizableSearchLandscapeCardView_().apply { modelInitializer() })
}
