/*
 * Builds a landscape screen whose dismiss button starts focused and goes back, while a login
 * button, shown only to anonymous users, swaps this screen for authentication in email login
 * state. prepareView sets up the buttons, applies a gradient to the header text, and loads the
 * background image through a Glide request manager injected by Koin.
 */
package com.selrano.descarga.tv.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.findNavController

import com.bumptech.glide.RequestManager
import com.selrano.descarga.app.base.BaseLandscapeFragment
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.intoCardWithoutPlaceholderDynamicSize
import com.selrano.descarga.extensions.setGradientColors
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentSkyScreenFragmentBinding

import org.koin.android.ext.android.inject

class SkyScreenFragment : BaseLandscapeFragment<FragmentSkyScreenFragmentBinding>() {

    private val glideRequestManager by inject<RequestManager>()

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSkyScreenFragmentBinding
        get() = FragmentSkyScreenFragmentBinding::inflate

    override fun getFragmentFingerprint(): FragmentFingerprint = FragmentFingerprint("SkyScreenFragment")

    override fun prepareView(savedInstanceState: Bundle?) {
        setupViews()
    }

    private fun setupViews() {
        setupButtons()
        // Hidden for any user who is not anonymous, so only anonymous users are offered the login
        // route.
        binding.skyLogUserButton.goneViewWhen(!userViewModel.isUserAnonymous())
        binding.skyHeaderTopTextView.setGradientColors(
            intArrayOf(
                R.color.magenta,
                R.color.magenta,
                R.color.vermilion
            )
        )
        glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
            "https://images.media-host.example/dev/reg-wall/Background_US_MX.webp",
            binding.backgroundImage
        )
    }

    private fun setupButtons() {
        // Gives the dismiss button initial focus, so the first confirm press leaves the screen
        // instead of opening login.
        binding.skyNoNowButton.requestFocus()
        binding.skyNoNowButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.skyLogUserButton.setOnClickListener {
            navigateToLogin()
        }
    }

    private fun navigateToLogin() {
        // Nothing happens when the fragment has no activity, since the safe calls short-circuit.
        activity?.findNavController(R.id.nav_host_fragment)
            ?.apply {
                // Leaves this screen before opening authentication, so authentication takes its
                // place instead of being stacked above it.
                navigateUp()
                navigate(
                    R.id.tv_nav_authentication,
                    Bundle().apply {
                        putString("login_state", "email")
                    }
                )
            }
    }
}
