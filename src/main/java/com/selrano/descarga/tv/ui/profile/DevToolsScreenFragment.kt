/*
 * Builds a developer tools screen that shows tracking and install identifiers and binds debug
 * switches, a country list and an image quality slider to values in PreferencesRepository.
 * onViewCreated fills the identifier rows, then calls one init function per option. Most of those
 * launch a coroutine in the view lifecycle scope that collects a repository flow and passes each
 * value to a collector object. Some also register listeners that launch a save coroutine. Toggles
 * that need a restart go through initRestartRequiredToggle, whose confirmation dialog reference is
 * cleared in onStop and onDestroy.
 */
package com.selrano.descarga.tv.ui.profile

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.braze.Braze
import com.kochava.tracker.Tracker
import com.selrano.descarga.app.base.BaseLandscapeFragment
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.extensions.adjustHeightToFitAllItems
import com.selrano.descarga.extensions.createSimpleDialog
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentDevToolsScreenBinding
import com.selrano.descarga.tv.interfaces.MainScreenFragmentContract

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * The MainScreenFragmentContract members below return fixed values or do nothing, so this screen
 * never reports a row position, top or bottom row, or hero target to the caller.
 */
class DevToolsScreenFragment : BaseLandscapeFragment<FragmentDevToolsScreenBinding>(), MainScreenFragmentContract {

    /**
     * Injected lazily by Koin on first access, which happens in onViewCreated or later, after the
     * fragment is attached.
     */
    internal val preferencesDataRepository: PreferencesRepository by inject()
    private val userPreferencesRepository: UserPreferencesRepository by inject()

    /**
     * The getter returns the same shared closure on every read rather than building a new lambda.
     */
    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDevToolsScreenBinding
        get() = DevToolsScreenFragmentBindLayoutClosure

    override fun prepareView(savedInstanceState: Bundle?) {
        // No need to prepare view for Dev tools
    }

    override fun getCurrentRowPosition(): Int = 0

    /**
     * Always true, so the menu may be opened from this screen for any action.
     */
    override fun isSafeToOpenMenu(action: MainScreenFragmentContract.ActionToOpenMenu): Boolean = true

    override fun performActionAfterBack() {
        // No further action is required after back action
    }

    override fun isInTopRow(): Boolean = false

    override fun isInBottomRow(): Boolean = false

    override fun isHeroTarget(): Boolean = false

    override fun restoreFocus() {
        // no-op
    }

    override fun menuToggleChanged(isOpen: Boolean) {
        // no-op
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class runs first so that binding is ready before any row below is written.
        super.onViewCreated(view, savedInstanceState)

        binding.devToolsUserId.devToolsListItemTitle.text =
            getString(R.string.user_id_param)
        binding.devToolsUserId.devToolsListItemValue.text = segmentHelper.segmentHelperInner.id()

        binding.devToolsSessionId.devToolsListItemTitle.text =
            getString(R.string.session_id_param)
        binding.devToolsSessionId.devToolsListItemValue.text = segmentHelper.segmentHelperInner.sessionId()

        binding.devToolsKochavaId.devToolsListItemTitle.text =
            getString(R.string.kochava_device_id_param)
        binding.devToolsKochavaId.devToolsListItemValue.text = Tracker.getInstance().deviceId

        binding.devToolsInstallId.devToolsListItemTitle.text =
            getString(R.string.install_id_param)
        binding.devToolsInstallId.devToolsListItemValue.text = envConfig.installId

        // The Braze rows are filled only when Braze is enabled. Otherwise they keep whatever their
        // layout defines.
        if (segmentHelper.segmentHelperInner.isBrazeEnabled()) {
            binding.devToolsBrazeDeviceId.devToolsListItemTitle.text = getString(R.string.braze_device_id_param)
            // If the fragment has no context, the Braze device ID value is left unset while the
            // title is still written.
            context?.let {
                binding.devToolsBrazeDeviceId.devToolsListItemValue.text = Braze.getInstance(it).deviceId
            }
            binding.devToolsBrazeId.devToolsListItemTitle.text = getString(R.string.braze_id_param)
            binding.devToolsBrazeId.devToolsListItemValue.text = segmentHelper.segmentHelperInner.brazeId
        }

        // Runs in a coroutine because reading the repository flows suspends. The
        // viewLifecycleOwner scope cancels it if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.devToolsIzziId.devToolsListItemTitle.text =
                getString(R.string.izzi_id_param)
            if (!featureGateHelper.isIzziAutomaticRegistrationEnabled) {
                binding.devToolsIzziId.devToolsListItemValue.setText(R.string.izzi_disabled)
            } else {
                // firstOrNull takes only the first emitted value of each flow. An empty flow gives
                // null, which string interpolation prints as the text "null".
                binding.devToolsIzziId.devToolsListItemValue.text =
                    "${userPreferencesRepository.izziChipId.firstOrNull()} - ${userPreferencesRepository.izziSubscriberId.firstOrNull()}"
            }
        }

        // Throws on the main thread with nothing to catch it, so a click deliberately crashes the
        // app.
        binding.devToolsCrashButton.setOnClickListener {
            throw RuntimeException("TV - Developer Tools Test Crash")
        }

        // Each init call starts its own coroutines. collect suspends until its flow completes, so
        // one coroutine per observed flow keeps each observation from blocking the others.
        setupCountryList()
        initErrorSwitchOption()
        initConvivaSwitchOption()
        initTokenErrorSwitchOption()
        initImageKitOptimizationOption()
        initDataCacheSwitchOption()
        initIabQASwitchOption()
        initForcePaywallOption()
        initShowUpdateScreenOption()
        initForceExoPlayerOption()
        initForceSkyStbOption()
        initMultipleProfilesOption()
        initSwitchingPlanPickerOption()
        initLoggingInProdOption()
        initKidsProfilesOption()

        // isActive is read once here. Later changes to segmentHelper.isQAEnabled are not reflected
        // in this toggle.
        initRestartRequiredToggle(
            toggle = binding.segmentQASwitch,
            isActive = segmentHelper.isQAEnabled
        ) { enabled ->
            preferencesDataRepository.updateSegmentQAEnabled(
                enabled
            )
        }
    }

    private fun initShowUpdateScreenOption() {
        binding.showUpdateScreenSwitch.let { showUpdateScreenSwitch ->
            viewLifecycleOwner.lifecycleScope.launch {
                preferencesDataRepository.isShowUpdateScreenEnabled
                    .collect(DevToolsScreenFragmentInitShowUpdateScreenOptionClosure1x1(showUpdateScreenSwitch, this@DevToolsScreenFragment))
            }
        }
    }

    private fun initForceSkyStbOption() {
        binding.forceSkyStbSwitch.let { forceSkyScreenSwitch ->
            viewLifecycleOwner.lifecycleScope.launch {
                preferencesDataRepository.isForcingSkyScreen
                    .collect(DevToolsScreenFragmentInitForceSkyStbOptionClosure1x1(forceSkyScreenSwitch, this@DevToolsScreenFragment))
            }
        }
    }

    private fun initForceExoPlayerOption() {
        binding.forceExoPlayerSwitch.let { forceExoPlayerSwitch ->
            viewLifecycleOwner.lifecycleScope.launch {
                preferencesDataRepository.isForcingExoPlayer
                    .collect(DevToolsScreenFragmentInitForceExoPlayerOptionClosure1x1(forceExoPlayerSwitch, this@DevToolsScreenFragment))
            }
        }
    }

    private fun initMultipleProfilesOption() {
        binding.showMultipleProfilesSwitch.let { multipleProfilesSwitch ->
            viewLifecycleOwner.lifecycleScope.launch {
                preferencesDataRepository.isMultipleProfilesEnabled
                    .collect(DevToolsScreenFragmentInitMultipleProfilesOptionClosure1x1(multipleProfilesSwitch, this@DevToolsScreenFragment))
            }
        }
    }

    private fun initConvivaSwitchOption() {
        binding.convivaSwitch.let { convivaDebugEnabledSwitch ->
            viewLifecycleOwner.lifecycleScope.launch {
                preferencesDataRepository.isConvivaDebugEnabled
                    .collect(DevToolsScreenFragmentInitConvivaSwitchOptionClosure1x1(convivaDebugEnabledSwitch, this@DevToolsScreenFragment))
            }
        }
    }

    /**
     * The check listener is registered before the collecting coroutine starts. Every check change
     * launches a coroutine built with the new isChecked value.
     */
    private fun initErrorSwitchOption() {
        binding.errorInterceptorSwitch.let { errorInterceptorSwitch ->
            errorInterceptorSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewLifecycleOwner.lifecycleScope.launch(
                    block = DevToolsScreenFragmentInitErrorSwitchOptionClosure1x1(this@DevToolsScreenFragment, isChecked)
                )
            }

            viewLifecycleOwner.lifecycleScope.launch {
                preferencesDataRepository.isErrorInterceptorEnabled
                    .collect(DevToolsScreenFragmentInitErrorSwitchOptionClosure2x1(errorInterceptorSwitch))
            }
        }
    }

    private fun initTokenErrorSwitchOption() {
        binding.tokenErrorInterceptorSwitch.let { errorInterceptorSwitch ->
            viewLifecycleOwner.lifecycleScope.launch {
                preferencesDataRepository.isTokenErrorInterceptorEnabled
                    .collect(DevToolsScreenFragmentInitTokenErrorSwitchOptionClosure1x1(errorInterceptorSwitch, this@DevToolsScreenFragment))
            }
        }
    }

    /**
     * Returns true for every event that is not ACTION_DOWN, including a null event, so those
     * events count as handled. On ACTION_DOWN only BACK is handled: it navigates up and returns
     * true, while any other key returns false.
     */
    @Suppress("Detekt.LabeledExpression")
    public fun onKeyDown(event: KeyEvent?): Boolean {
        // We only want to process the action down of the dpad
        if (event?.action == KeyEvent.ACTION_DOWN) {
            return when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    findNavController().navigateUp()
                    true
                }

                else -> false
            }
        }
        return true
    }

    /**
     * Holds the last tapped country text, or null when none is chosen. It lives on the fragment,
     * so it survives view recreation and seeds the adapter on the next setupCountryList.
     */
    internal var currentCountry: String? = null

    private fun setupCountryList() {
        binding.devToolsCountrySelection.devToolsCountrySelectionList.let { list ->
            list.adapter = CountrySelectionAdapter(
                requireContext(),
                R.layout.dev_tools_country_item,
                resources.getStringArray(R.array.country_list),
                currentCountry
            )
            // The cast requires each row view of the item layout to be a TextView, or a click
            // throws ClassCastException.
            list.onItemClickListener = AdapterView.OnItemClickListener { _, view, _, _ ->
                (view as TextView).text.toString().let {
                    // Tapping the chosen country again clears it. With current "A", tapping "A"
                    // gives null and tapping "B" gives "B".
                    currentCountry = if (currentCountry != it) {
                        it
                    } else {
                        null
                    }
                }

                // The save coroutine runs after currentCountry has been updated above, so it is
                // built against the new value.
                viewLifecycleOwner.lifecycleScope.launch(
                    block = DevToolsScreenFragmentSetupCountryListClosure1x1(this@DevToolsScreenFragment)
                )
            }

            viewLifecycleOwner.lifecycleScope.launch {
                preferencesDataRepository.countrySelection
                    .collect(DevToolsScreenFragmentSetupCountryListClosure2x1(this@DevToolsScreenFragment, list))
            }

            list.adjustHeightToFitAllItems()
        }
    }

    private fun initImageKitOptimizationOption() {
        binding.optimizeImageKitProgress.let { optimizeImageKitProgress ->
            binding.optimizeImageKitToggleSwitch.let { optimizeImageKitToggleSwitch ->
                optimizeImageKitProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    // fromUser is not checked, so progress set in code also launches the save
                    // coroutine, the same as a drag.
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        // Quality never goes below 25 percent
                        val imageKitQuality = AtomicReference<Int?>(if (progress < 25) 25 else progress)
                        viewLifecycleOwner.lifecycleScope.launch(
                            block = DevToolsScreenFragmentInitImageKitOptimizationOptionOnProgressChangedClosure1x1(
                                this@DevToolsScreenFragment,
                                imageKitQuality
                            )
                        )
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                })

                // The percent and the enabled flag come from two separate flows in two coroutines,
                // so their values can arrive in any order.
                viewLifecycleOwner.lifecycleScope.launch {
                    preferencesDataRepository.imageKitOptimizationPercent
                        .collect(DevToolsScreenFragmentInitImageKitOptimizationOptionClosure2x1(optimizeImageKitProgress, optimizeImageKitToggleSwitch, this@DevToolsScreenFragment))
                }

                viewLifecycleOwner.lifecycleScope.launch {
                    preferencesDataRepository.isImageKitOptimizationEnabled
                        .collect(DevToolsScreenFragmentInitImageKitOptimizationOptionClosure3x1(optimizeImageKitToggleSwitch, this@DevToolsScreenFragment))
                }
            }
        }
    }

    private fun initDataCacheSwitchOption() {
        binding.cacheHandlerSwitch.let { dataCacheSwitch ->
            viewLifecycleOwner.lifecycleScope.launch {
                preferencesDataRepository.isCacheHandlerEnabled
                    .collect(DevToolsScreenFragmentInitDataCacheSwitchOptionClosure1x1(dataCacheSwitch, this@DevToolsScreenFragment))
            }
        }
    }

    private fun initIabQASwitchOption() {
        binding.iabQASwitch.let { dataIabQASwitch ->
            viewLifecycleOwner.lifecycleScope.launch {
                preferencesDataRepository.isIabQAEnabled
                    .collect(DevToolsScreenFragmentInitIabQASwitchOptionClosure1x1(dataIabQASwitch, this@DevToolsScreenFragment))
            }
        }
    }

    private fun initForcePaywallOption() {
        binding.forcePaywallSwitch.let { forcePaywallSwitch ->
            viewLifecycleOwner.lifecycleScope.launch {
                preferencesDataRepository.isForcePaywall
                    .collect(DevToolsScreenFragmentInitForcePaywallOptionClosure1x1(forcePaywallSwitch, this@DevToolsScreenFragment))
            }
        }
    }

    /**
     * Holds the most recently shown restart dialog so resetMemberVariables can dismiss it. It is
     * null when no dialog has been created or after a reset.
     */
    private var restartConfDialog: AlertDialog? = null

    /**
     * saveState is a suspend function because the positive action launches it in a coroutine.
     */
    internal fun initRestartRequiredToggle(
        toggle: SwitchCompat,
        isActive: Boolean,
        saveState: suspend (Boolean) -> Unit
    ) = with(toggle) {
        visibility = View.VISIBLE
        // The initial state is set before the listener is attached, so showing the saved value
        // does not open a dialog.
        isChecked = isActive
        setOnCheckedChangeListener { _, enabled ->
            if (enabled != isActive) {
                showRestartConfDialog(
                    positiveAction = DevToolsScreenFragmentInitRestartRequiredToggleClosure1x1x1(
                        this@DevToolsScreenFragment,
                        saveState,
                        this
                    ),
                    negativeAction = { isChecked = isActive }
                )
            }
        }
    }

    private fun showRestartConfDialog(
        positiveAction: () -> Unit = DevToolsScreenFragmentShowRestartConfDialogClosure,
        negativeAction: () -> Unit = DevToolsScreenFragmentShowRestartConfDialogClosure2
    ) {
        // Without an activity nothing is shown, and restartConfDialog keeps its previous value.
        activity?.let {
            restartConfDialog = it.createSimpleDialog(
                getString(R.string.restart_required_title),
                getString(R.string.restart_required_message),
                positiveAction,
                negativeAction
            )
            restartConfDialog?.show()
        }
    }

    override fun getFragmentFingerprint(): FragmentFingerprint = FragmentFingerprint("DevToolsScreenFragment")

    /**
     * Dismissing the dialog in onStop removes it from the screen whenever the fragment stops, not
     * only when it is destroyed.
     */
    override fun onStop() {
        super.onStop()
        resetMemberVariables()
    }

    /**
     * Safe to call more than once. After the first call the reference is null, so apply is
     * skipped, and only a dialog that is showing is dismissed.
     */
    private fun resetMemberVariables() {
        restartConfDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        restartConfDialog = null
    }

    private fun initSwitchingPlanPickerOption() {
        binding.switchingPlanPickerSwitch.let { switchingPlanPickerSwitch ->
            viewLifecycleOwner.lifecycleScope.launch {
                preferencesDataRepository.isSwitchingPlanPickerEnabled
                    .collect(DevToolsScreenFragmentInitSwitchingPlanPickerOptionClosure1x1(switchingPlanPickerSwitch, this@DevToolsScreenFragment))
            }
        }
    }

    private fun initLoggingInProdOption() {
        binding.prodDebuggerSwitch.let { prodDebuggerSwitch ->
            viewLifecycleOwner.lifecycleScope.launch {
                preferencesDataRepository.isLoggingInProdEnabled
                    .collect(DevToolsScreenFragmentInitLoggingInProdOptionClosure1x1(prodDebuggerSwitch, this@DevToolsScreenFragment))
            }
        }
    }

    private fun initKidsProfilesOption() {
        binding.kidsProfilesSwitch.let { kidsProfilesSwitch ->
            viewLifecycleOwner.lifecycleScope.launch {
                preferencesDataRepository.isKidsProfilesEnabled
                    .collect(DevToolsScreenFragmentInitKidsProfilesOptionClosure1x1(kidsProfilesSwitch, this@DevToolsScreenFragment))
            }
        }
    }

    /**
     * Also resets here to cover a destroy that happens while a dialog reference is still held.
     */
    override fun onDestroy() {
        super.onDestroy()
        resetMemberVariables()
    }
}
