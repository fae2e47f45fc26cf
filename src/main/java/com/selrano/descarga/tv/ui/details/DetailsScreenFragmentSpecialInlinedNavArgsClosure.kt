/*
 * Supplies the fragment's argument bundle on demand. It throws IllegalStateException, naming the
 * fragment, when no arguments were set.
 */
package com.selrano.descarga.tv.ui.details

import android.os.Bundle
import androidx.fragment.app.Fragment

class DetailsScreenFragmentSpecialInlinedNavArgsClosure(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
