/*
 * Inflates an ActivityMainBinding from a given LayoutInflater, as a function value usable wherever
 * a (LayoutInflater) -> ActivityMainBinding is expected.
 */
package com.selrano.descarga.tv.ui

import android.view.LayoutInflater

import com.selrano.descarga.tv.databinding.ActivityMainBinding

internal object MainActivityBindLayoutClosure : (LayoutInflater) -> ActivityMainBinding {
    override fun invoke(p0: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(p0)
    }
}
