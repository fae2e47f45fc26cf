/*
 * Holds one text span from a response: its text, styles and optional link.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.TextPartStyle

data class TextPartFragment(
  val text: String,
  val styles: List<TextPartStyle>,
  val link: String?,
) : Fragment.Data
