/*
 * Adds a KeyView_ model, set up by the builder lambda, to the collector.
 */
package com.selrano.descarga.tv.ui.customviews

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.keyView(modelInitializer: KeyViewBuilder.() -> Unit) {
    add(KeyView_().apply { modelInitializer() })
}
