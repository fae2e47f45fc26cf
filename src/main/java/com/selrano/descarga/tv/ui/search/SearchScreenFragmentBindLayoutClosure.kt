/*
 * Exposes FragmentSearchBinding::inflate as a reusable three-argument function that inflates the
 * search layout binding.
 */
package com.selrano.descarga.tv.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selrano.descarga.tv.databinding.FragmentSearchBinding

internal object SearchScreenFragmentBindLayoutClosure :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSearchBinding> by FragmentSearchBinding::inflate
