/*
 * Inflates the welcome screen binding as a three-argument function object that takes an inflater,
 * an optional parent and an attach flag, each passed straight through.
 */
package com.selrano.descarga.tv.ui.auth

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selrano.descarga.tv.databinding.FragmentWelcomeScreenBinding

import kotlin.jvm.functions.Function3

internal object WelcomeScreenFragmentBindLayoutClosure :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentWelcomeScreenBinding> {
    override fun invoke(
        i: LayoutInflater,
        c: ViewGroup?,
        root: Boolean
    ): FragmentWelcomeScreenBinding {
        return FragmentWelcomeScreenBinding.inflate(i, c, root)
    }
}
