/*
 * Returns the fragment's arguments bundle, throwing IllegalStateException instead of returning
 * null when none were set.
 */
package com.selrano.descarga.tv.ui.details

import android.os.Bundle

import androidx.fragment.app.Fragment

class MatchDetailsScreenFragmentSpecialInlinedNavArgsClosure(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
