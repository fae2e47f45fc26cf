/*
 * Holds cursor paging state: flags for earlier and later pages, plus optional boundary cursors.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment

data class PageInfoFragment(
  val hasPreviousPage: Boolean,
  val hasNextPage: Boolean,
  val startCursor: String?,
  val endCursor: String?
) : Fragment.Data
