/*
 * Base for fragments that read three launch flags from the hosting activity's intent and share an
 * activity-scoped navigation view model and an injected image request manager; subclasses call
 * getInitialValues before reading the flags and resetValues to clear them.
 */
package com.selrano.descarga.ui.views.base

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.RequestManager
import com.selrano.descarga.app.base.BaseFragment
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.extensions.safeNavigate
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseLivePlusInitialScreenFragment<VB : ViewBinding> : BaseFragment<VB>() {

    override fun getFragmentFingerprint(): FragmentFingerprint =
        FragmentFingerprint("BaseLivePlusInitialScreenFragment")

    protected val glideRequestManager by inject<RequestManager>()

    /**
     * Scoped to the activity, so fragments in the same activity get the same instance.
     */
    protected val navigationViewModel: NavigationViewModel by activityViewModel()

    protected var isVixPlus = false

    /**
     * Starts true, and getInitialValues keeps true when the extra is absent, but resetValues sets
     * it to false.
     */
    protected var isFromLogOut = true

    var isFromAuth = false

    protected fun getInitialValues() {
        // With no activity or intent, every flag keeps its current value.
        activity?.intent?.let {
            isVixPlus = it.getBooleanExtra("is_vix_plus", false)
            isFromLogOut = it.getBooleanExtra("is_from_log_out", true)
            isFromAuth = it.getBooleanExtra("is_from_auth", false)
        }
    }

    protected fun resetValues() {
        isFromLogOut = false
        isVixPlus = false
        isFromAuth = false
    }

    /**
     * findNavController throws if this fragment has no NavController, so call this only while the
     * fragment is attached.
     */
    fun navigateToSplash(directions: NavDirections) {
        findNavController().safeNavigate(directions)
    }


}
