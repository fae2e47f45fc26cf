/*
 * Wraps the generated binding inflater as a function object that builds the subscription screen
 * binding.
 */
package com.selrano.descarga.tv.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrano.descarga.tv.databinding.FragmentMySubscriptionScreenBinding

internal object MySubscriptionFragmentBindLayoutClosure :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentMySubscriptionScreenBinding {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): FragmentMySubscriptionScreenBinding {
        // Arguments pass straight through: inflater, optional parent, then whether to attach to
        // it.
        return FragmentMySubscriptionScreenBinding.inflate(p0, p1, p2)
    }

}
