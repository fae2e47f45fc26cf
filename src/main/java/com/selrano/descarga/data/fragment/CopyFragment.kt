/*
 * Carries a translated text module: its id, type, text, language and translation key, all of them
 * required.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.UiModuleType

data class CopyFragment(
  val id: String,
  val moduleType: UiModuleType,
  val text: String,
  val language: String,
  val translationKey: String
) : Fragment.Data
