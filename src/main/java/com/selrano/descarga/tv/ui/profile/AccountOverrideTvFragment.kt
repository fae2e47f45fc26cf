/*
 * Shows a TV screen where the user picks a date and time into a shared Calendar and then either
 * saves it as an ISO-8601 override string through the preferences repository or clears the
 * override with an empty string. In both cases the screen then navigates up and asks the hosting
 * BaseActivity to restart. Preparing the view starts collecting the stored override and fetches
 * user info on the IO dispatcher, handing the result to a main-dispatcher block. It also fills
 * labels with device, install, session and Braze ids, the country and the subscription type. The
 * date picker chains into the time picker, which rewrites the title text.
 */
package com.selrano.descarga.tv.ui.profile

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.braze.Braze
import com.selrano.descarga.app.base.BaseActivity
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.data.local.preferences.MenuPreferences
import com.selrano.descarga.data.remote.services.IdentityAuthServices
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.utils.user.UserHelperDelegate
import com.selrano.descarga.extensions.formatISO8601Extended
import com.selrano.descarga.extensions.formattedShortDate
import com.selrano.descarga.extensions.safeNavigate
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentAccountOverrideTvBinding
import com.selrano.descarga.ui.views.base.BaseAuthScreenFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.Calendar
import java.util.Locale

/**
 * Fragment that lets the user override the app's date and time and shows account and device details.
 */
class AccountOverrideTvFragment : BaseAuthScreenFragment<FragmentAccountOverrideTvBinding>() {

    private val userHelper: UserHelperDelegate by inject()
    private val authService: IdentityAuthServices by inject()
    internal val preferencesRepository: UserPreferencesRepository by inject()

    /**
     * Created with the current time when the fragment is built. The pickers overwrite only year,
     * month, day, hour and minute, so seconds keep their construction-time value. Pressing enable
     * without picking anything saves that construction time.
     */
    internal val calendar: Calendar = Calendar.getInstance()
    /**
     * Joins the "time travel on" label and the formatted date in the title.
     */
    internal val separator = " - "

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAccountOverrideTvBinding
        get() =
        FragmentAccountOverrideTvBinding::inflate

    override fun getFragmentFingerprint() = FragmentFingerprint("AccountOverrideTvFragment")

        /**
         * The base handling runs first, then the screen is reloaded through action_reload.
         */
        override fun selfNavigate(targetOrientation: Int) {
        super.selfNavigate(targetOrientation)
        findNavController().safeNavigate(R.id.action_reload)
    }

    override fun prepareView(savedInstanceState: Bundle?) {
        initLayout()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on first layout, so focus returns to the date button each
        // time the screen becomes visible.
        requestFocus()
    }

    private fun requestFocus() {
        binding.selectDateButton.requestFocus()
    }

    private fun initLayout() {
        updateTimeOff()
        setupEmail()
        initInformation()
        initListeners()
    }

    private fun initInformation() {
        binding.emailLabel.text = "${getString(R.string.my_email_header)}:"
        binding.deviceIdValue.text = Braze.getInstance(requireContext()).deviceId
        binding.installIdValue.text = envConfig.installId
        binding.sessionIdValue.text = segmentHelper.segmentHelperInner.sessionId()
        binding.brazeIdValue.text = segmentHelper.segmentHelperInner.brazeId
        val currentCountry = MenuPreferences.getInstance().countrySelection
        // A null or empty stored selection falls back to the device locale's display country.
        binding.geoDetails.text = if (currentCountry.isNullOrEmpty()) {
            Locale.getDefault().displayCountry
        } else {
            currentCountry.toString()
        }
        // Subscribers see the SVOD string; everyone else sees AVOD.
        binding.subscriptionStatusDetails.text = if (userHelper.isUserSubscriber()) {
            getString(R.string.subscription_svod)
        } else {
            getString(R.string.subscription_avod)
        }
    }

    private fun initListeners() {
        binding.selectDateButton.setOnClickListener {
            showDatePicker()
        }
        binding.enableOverrideButton.setOnClickListener {
            // The suspending write finishes before navigating up and restarting, so the restarted
            // app reads the new value. The launch uses the view lifecycle scope, so it is
            // cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                preferencesRepository.updateOverrideTimeDate(calendar.time.formatISO8601Extended())
                onNavigateUp()
                continueToRestartApp()
            }
        }
        binding.turnOffOverrideButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // An empty string is what this screen stores to clear the override.
                preferencesRepository.updateOverrideTimeDate("")
                onNavigateUp()
                continueToRestartApp()
            }
        }
    }

    private fun setupEmail() {
        // Any exception from the network call ends the coroutine quietly and leaves the email
        // label unchanged.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val userInfo = try {
                authService.getUser()
            } catch (e: Exception) {
                return@launch
            }
            launch(
                context = Dispatchers.Main,
                block = AccountOverrideTvFragmentSetupEmailClosure1x1(this@AccountOverrideTvFragment, userInfo)
            )
        }
    }

    private fun updateTimeOff() {
        // The collection stays active for as long as the view lifecycle scope, and each emitted
        // value is passed to the closure.
        viewLifecycleOwner.lifecycleScope.launch {
            preferencesRepository.overrideTimeDate.collect(
                AccountOverrideTvFragmentUpdateTimeOffClosure1x1(this@AccountOverrideTvFragment)
            )
        }
    }

    private fun showDatePicker() {
        // The picker opens on the calendar's current date, so reopening it shows the last choice;
        // confirming a date immediately opens the time picker.
        DatePickerDialog(
            requireContext(), { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                showTimePicker()
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun showTimePicker() {
        // The final true argument selects 24-hour mode.
        TimePickerDialog(
            requireContext(), { _, hourOfDay, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                val timeToShow =
                    "${getString(R.string.time_travel_on)}$separator${calendar.time.formattedShortDate(requireContext())}"
                binding.timeSelectionTitle.text = timeToShow
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE), true
        ).show()
    }

    /**
     * The safe cast means nothing happens if the host activity is not a BaseActivity.
     */
    private fun continueToRestartApp() {
        (activity as? BaseActivity<*>)?.restartApp()
    }

    private fun onNavigateUp() {
        findNavController().navigateUp()
    }

}
