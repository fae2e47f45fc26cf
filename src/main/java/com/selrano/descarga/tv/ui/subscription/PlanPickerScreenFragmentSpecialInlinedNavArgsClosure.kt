package com.selrano.descarga.tv.ui.subscription

import android.os.Bundle

import androidx.fragment.app.Fragment

/** Supplies the navigation arguments of [fragment], failing when it has none. */
class PlanPickerScreenFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) : () -> Bundle {

    /**
     * Throws IllegalStateException when no arguments Bundle was set, rather than handing back an
     * empty one.
     */
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
