/*
 * Tells whether any direct child node of the graph has exactly the given route.
 */
package com.selrano.descarga.extensions

import androidx.collection.forEach
import androidx.navigation.NavGraph

fun NavGraph.containsRoute(route: String): Boolean {
    this.nodes.forEach { _, destination ->
        if (destination.route == route) return true
    }
    return false
}
