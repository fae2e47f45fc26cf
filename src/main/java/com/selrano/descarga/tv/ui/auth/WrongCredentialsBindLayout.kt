/*
 * Inflates the wrong-credentials dialog binding as a three-argument function object;
 * WrongCredentialsDialog reads it through its bindLayout getter and passes false as the attach
 * flag.
 */
package com.selrano.descarga.tv.ui.auth

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selrano.descarga.tv.databinding.FragmentWrongCredentialsBinding

import kotlin.jvm.functions.Function3

internal object WrongCredentialsBindLayout :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentWrongCredentialsBinding> {
    override fun invoke(
        i: LayoutInflater,
        c: ViewGroup?,
        root: Boolean
    ): FragmentWrongCredentialsBinding {
        return FragmentWrongCredentialsBinding.inflate(i, c, root)
    }
}
