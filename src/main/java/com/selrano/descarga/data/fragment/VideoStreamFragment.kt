/*
 * Fragment data that carries one required string identifier, mcpId, for a video stream.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment

data class VideoStreamFragment(
  val mcpId: String,
) : Fragment.Data
