/*
 * Inflates the match details screen layout through its generated view binding and returns that
 * binding to the caller.
 */
package com.selrano.descarga.tv.ui.details

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selrano.descarga.tv.databinding.FragmentMatchDetailsScreenBinding

internal object MatchDetailsScreenFragmentBindLayoutClosure :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentMatchDetailsScreenBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentMatchDetailsScreenBinding {
        // When attachToParent is true, the inflated root is also added to parent.
        return FragmentMatchDetailsScreenBinding.inflate(inflater, parent, attachToParent)
    }
}
