/*
 * Pairs a content id with an integer position; instances compare by value.
 */
package com.selrano.descarga.data.type

data class ContinueWatchingContentPosition(
  val contentId: String,
  val position: Int
)
