/*
 * Lets the user edit one profile on a TV screen, or create one when a subclass sets
 * isCreateProfile: its name, an icon color picked from a six-column grid, and an optional kid age
 * rating. prepareView reads the selected profile from the activity-scoped
 * MultipleProfilesViewModel, builds the views, starts collectors on the view model's state flows
 * and effects, and then requests profiles, icon colors and kid ages. Age choices come back from
 * child dialogs through fragment result listeners registered in onCreate. Those listeners call
 * updateKidAge, which keeps selectedKidAgeId, currentKidsRatings and the checkbox in step. Save
 * checks the name and sends an UpdateProfile event, delete is confirmed through a dialog, and
 * cancel clears the selection before navigating up.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import kotlinx.coroutines.flow.StateFlow
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.dtos.ProfileIconType
import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.domain.dtos.profile.KidAgeDto
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.extensions.backgroundGradientDrawable
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.invisibleView
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.extensions.visibleView
import com.selrano.descarga.interfaces.ProfileClickListener
import com.selrano.descarga.presentation.viewmodels.continue_watching.ContinueWatchingViewModel
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.MultipleProfilesViewModel
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentEditSingleProfileScreenBinding
import com.selrano.descarga.tv.ui.views.focus_containers.OnColorsFocusChanged
import com.selrano.descarga.ui.views.base.BaseAuthScreenFragment
import com.selrano.descarga.ui.views.controllers.ProfileColorsController
import com.selrano.descarga.videoplayer.extensions.hide
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

open class EditSingleProfileScreenFragment : BaseAuthScreenFragment<FragmentEditSingleProfileScreenBinding>(),
    ProfileClickListener, OnColorsFocusChanged {
    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditSingleProfileScreenBinding
        get() = FragmentEditSingleProfileScreenBinding::inflate

    /**
     * Profiles already on the account; checkProfileExists reads this list to reject a second
     * profile with the same first letter and color.
     */
    internal var availableProfiles: List<ProfileDto> = emptyList()
    /**
     * Stays null until kid ages arrive, and every age dialog is guarded by a let on it, so none of
     * them opens before then.
     */
    internal var availableAges: List<KidAgeDto>? = null
    internal var profile: ProfileDto? = null
    /**
     * Set only through updateProfileColor; updateProfile falls back to ProfileIconType.UNKNOWN
     * while it is null.
     */
    protected var selectedColor: AvailableProfileIconColorDto? = null
    /**
     * Sent as kidCategory only when the kid checkbox is checked at save time; cleared by
     * updateKidAge(false).
     */
    protected var selectedKidAgeId: String? = null
    protected var currentKidsRatings: String? = null

    internal val profileColorsController: ProfileColorsController by lazy {
        ProfileColorsController(this, true)
    }

    private val multipleProfilesViewModel: MultipleProfilesViewModel by activityViewModel()

    internal val continueWatchingViewModel: ContinueWatchingViewModel by activityViewModel()
    /**
     * When true, the checkbox click handler refuses kid activation the same way it does for the
     * main profile.
     */
    protected var isComingFromSignup: Boolean = false
    protected var isDeletable: Boolean = false

    internal val userPreferencesRepository: UserPreferencesRepository by inject()
    /**
     * Read by position: the controller's selectedIndex indexes it in onColorClicked and
     * checkProfileExists, so its order must match the adapter's items.
     */
    internal var colorsList: List<AvailableProfileIconColorDto> = listOf()
    open var isCreateProfile: Boolean = false
    internal var isCurrentProfileUpdated: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered on childFragmentManager, so only results from this fragment's own child
        // dialogs arrive here; a missing profile id is sent as an empty string.
        childFragmentManager.setFragmentResultListener("CONFIRM_DELETION", this) { requestKey, bundle ->
            when (requestKey) {
                "CONFIRM_DELETION" -> {
                    multipleProfilesViewModel.setEvent(MultipleProfilesContract.Event.DeleteProfile(profile?.id.orEmpty()))
                }
            }
        }

        // The age dialog returns id, name and ratings as strings, and any of them can be null if
        // the bundle lacks the key.
        childFragmentManager.setFragmentResultListener("SELECT_AGE", this) { requestKey, bundle ->
            when (requestKey) {
                "SELECT_AGE" -> {
                    updateKidAge(
                        true,
                        bundle.getString("KEY_ID"),
                        bundle.getString("KEY_NAME"),
                        bundle.getString("KEY_RATINGS")
                    )
                }
            }
        }

        // The confirmation dialog reports which action the user confirmed as the dialogType
        // string, compared against the enum's toString().
        childFragmentManager.setFragmentResultListener("CONFIRM_UNCHECK", this) { requestKey, bundle ->
            when (requestKey) {
                "CONFIRM_UNCHECK" -> {
                    when (bundle.getString("dialogType")) {
                        ConfirmUncheckKidProfileDialog.DialogType.ACTIVATE.toString() -> {
                            availableAges?.let {
                                // The checkbox stays unchecked until an age actually comes back
                                // through SELECT_AGE, so dismissing the age dialog leaves the
                                // profile non-kid.
                                binding.kidProfileCb.isChecked = false
                                SelectKidProfileAgeDialog(it).show(childFragmentManager, "SelectKidProfileAgeDialog")
                            }
                        }
                        ConfirmUncheckKidProfileDialog.DialogType.DEACTIVATE.toString() -> {
                            updateKidAge(false)
                        }
                    }
                }
            }
        }
    }

    override fun prepareView(savedInstanceState: Bundle?) {
        // Defaults to false when no arguments or key are present, which hides the delete button.
        isDeletable = arguments?.getBoolean("can_delete_profile") ?: false
        profile = multipleProfilesViewModel.selectedProfile
        // Order matters: setupProfilesLayout registers the name TextWatcher before
        // setupSelectedProfile calls setText, and setupKid writes the default checkbox text before
        // setupSelectedProfile can overwrite it with the profile's age.
        setupProfilesLayout()
        setupKid()
        setupSelectedProfile()
        initObservers()
        // Sent after the collectors are launched; since StateFlow collectors always receive the
        // current value first, a result that arrives earlier is not lost.
        multipleProfilesViewModel.setEvent(MultipleProfilesContract.Event.GetAvailableProfiles(100))
        multipleProfilesViewModel.setEvent(MultipleProfilesContract.Event.GetAvailableProfileIconColors(100, 100))
        multipleProfilesViewModel.setEvent(MultipleProfilesContract.Event.GetKidAges)
        if (!isCreateProfile) {
            // The edit-screen analytics event is skipped in create mode.
            segmentHelper.editSingleProfileScreenEvent()
        }

        binding.root.initFocusedView()
        binding.containerLayout.setOnColorsFocus(this)
    }

    private fun setupProfilesLayout() {
        binding.uiProfileColorsListContainer.root.showView()
        binding.descriptionTextview.hide()

        // Deletion is offered only when the navigation argument allowed it.
        binding.deleteButton.goneViewWhen(!isDeletable)

        binding.uiProfileColorsListContainer.colorsRv.adapter = profileColorsController.adapter
        // Six spans per row; the controller's spanSizeLookup decides how many of those spans each
        // item takes.
        val layoutManager = GridLayoutManager(context, 6)
        layoutManager.spanSizeLookup = profileColorsController.spanSizeLookup
        binding.uiProfileColorsListContainer.colorsRv.layoutManager = layoutManager

        binding.nameInputLayout.setEndIconOnClickListener {
            // Clearing the text fires afterTextChanged, so the icon switches back to the image
            // view.
            binding.nameEdittext.text?.clear()
        }
        binding.nameEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                updateProfileIcon(changeByUserTexting = true)
            }
        })
        binding.saveButton.setOnClickListener {
            val name = binding.nameEdittext.text
            // checkInput shows its own snackbar on failure, so nothing is sent and no analytics
            // event is logged for invalid names.
            if (checkInput(name.toString())) {
                segmentHelper.userClickedButtonProfileEditSingleProfile(binding.saveButton.text.toString())
                updateProfile(
                    name.toString(),
                    binding.kidProfileCb.isChecked,
                    if (binding.kidProfileCb.isChecked) selectedKidAgeId else null
                )
            }
        }
        binding.deleteButton.setOnClickListener {
            segmentHelper.userClickedButtonProfileEditSingleProfile(binding.deleteButton.text.toString())
            showDeleteProfileDialog()
        }
        binding.cancelButton.setOnClickListener {
            segmentHelper.userClickedButtonProfileEditSingleProfile(binding.cancelButton.text.toString())
            // onNavigateUp also clears the view model's selected profile.
            onNavigateUp() }
        binding.aboutProfilesButton.setOnClickListener { showCreateProfilesDialog() }
    }

    private fun showCreateProfilesDialog() {
        CreateProfilesDialog.newInstance().show(childFragmentManager, "CreateProfilesDialog")
    }

    internal fun setupSelectedProfile() {
        profile?.let {
            // In create mode the selected profile only provides the initial color, and the name
            // field starts empty.
            if (isCreateProfile) {
                binding.nameEdittext.text?.clear()
            } else {
                // setText fires the TextWatcher, which already sets the letter from the name
                // before the explicit updateProfileIcon call below.
                binding.nameEdittext.setText(it.name)
                if (it.isKidProfile == true) {
                    selectedKidAgeId = it.kidCategory
                    // If the ages list hasn't loaded yet or holds no match, the fallback branch
                    // still marks the profile as kid, with empty name and ratings lines under the
                    // title.
                    val selectedKid = availableAges?.firstOrNull { kid -> kid.id == it.kidCategory }
                    if (selectedKid != null) {
                        updateKidAge(true, selectedKid.id, selectedKid.name, selectedKid.ratings)
                    } else {
                        updateKidAge(true, it.kidCategory, "", "")
                    }
                }
            }
            // Called without the typing flag so that the rule blanking the main profile's default
            // icon letter gets applied.
            updateProfileIcon()
            val colorIndex = profileColorsController.getIndexByColor(it.icon?.color?.rawValue)
            // The color argument is ignored by onColorClicked, which reads colorsList at the
            // index; while colorsList lacks that index, selectedColor stays null and the border is
            // left as it was.
            onColorClicked(
                colorIndex,
                AvailableProfileIconColorDto(ProfileIconType.fromValue(it.icon?.color?.rawValue))
            )
        }
    }

    private fun setupKid() {
        // Each collector picks the first view model flow whose current value has the wanted state
        // type; if none matches at that moment, the cast gives null and nothing is collected.
        launchAtStart {
            (multipleProfilesViewModel.stateFlows.firstOrNull { kidProfileViewModel ->
                kidProfileViewModel.value is MultipleProfilesContract.KidAgesState
            } as StateFlow<MultipleProfilesContract.KidAgesState>?)?.collect(EditSingleProfileScreenFragmentSetupKidClosure1x1(this@EditSingleProfileScreenFragment))
        }
        launchAtStart {
            (multipleProfilesViewModel.stateFlows.firstOrNull { kidProfileViewModel ->
                kidProfileViewModel.value is MultipleProfilesContract.IsKidProfileEnabledState
            } as StateFlow<MultipleProfilesContract.IsKidProfileEnabledState>?)?.collect(EditSingleProfileScreenFragmentSetupKidClosure2x1(this@EditSingleProfileScreenFragment))
        }

        binding.kidProfileCb.text = Html.fromHtml(
            "<b>${getString(R.string.activate_kid_profile)}</b><br><small>${getString(R.string.select_max_rating)}</small>"
        )
        binding.editRatingButton.invisibleView()
        if (!isCreateProfile) {
            // In edit mode the checkbox starts disabled and unfocusable, so its click handler does
            // not fire while it stays that way.
            binding.kidProfileCb.isEnabled = false
            binding.kidProfileCb.isFocusable = false
        }

        // A CheckBox toggles its state before onClick runs, so isChecked here is the state the
        // user just asked for, and each branch below decides whether to keep or revert it.
        binding.kidProfileCb.setOnClickListener {
            if ((profile?.isMainProfile == true && !isCreateProfile) || isComingFromSignup) {
                binding.kidProfileCb.isChecked = false
                showSnackbar(getString(R.string.kid_profile_main_profile_error), true)
            } else {
                if (binding.kidProfileCb.isChecked) {
                    // Reverted at once; only updateKidAge(true), driven by the SELECT_AGE result,
                    // leaves the box checked.
                    binding.kidProfileCb.isChecked = false
                    if (isCreateProfile) {
                        availableAges?.let {
                            SelectKidProfileAgeDialog(it)
                                .show(childFragmentManager, "SelectKidProfileAgeDialog")
                        }
                    } else if (profile?.isKidProfile == true){
                        availableAges?.let {
                            SelectKidProfileAgeDialog(it)
                                .show(childFragmentManager, "SelectKidProfileAgeDialog")
                        }
                    } else {
                        // A non-kid profile being edited must confirm activation first; on
                        // ACTIVATE the onCreate listener opens the age dialog.
                        ConfirmUncheckKidProfileDialog(ConfirmUncheckKidProfileDialog.DialogType.ACTIVATE)
                            .show(childFragmentManager, "ConfirmUncheckKidProfileDialog")
                    }
                } else {
                    if (isCreateProfile) {
                        updateKidAge(false)
                    } else {
                        if (profile?.isKidProfile == true) {
                            // Kept checked until the user confirms; the DEACTIVATE result then
                            // calls updateKidAge(false).
                            binding.kidProfileCb.isChecked = true
                            ConfirmUncheckKidProfileDialog(ConfirmUncheckKidProfileDialog.DialogType.DEACTIVATE)
                                .show(childFragmentManager, "ConfirmUncheckKidProfileDialog")
                        } else {
                            updateKidAge(false)
                        }
                    }
                }
            }
        }

        binding.editRatingButton.setOnClickListener {
            availableAges?.let {
                // Passes the current age id so the dialog can mark the present choice.
                SelectKidProfileAgeDialog(it, selectedKidAgeId)
                    .show(childFragmentManager, "SelectKidProfileAgeDialog")
            }
        }
    }

    internal fun updateKidAge(
        selected: Boolean,
        id: String? = null,
        name: String? = null,
        ratings: String? = null
    ) {
        if (selected) {
            // Values are stored as given; a null name or ratings prints as the text null in the
            // template below.
            this.selectedKidAgeId = id
            currentKidsRatings = ratings
            binding.kidProfileCb.isChecked = true
            binding.kidProfileCb.text = Html.fromHtml(
                "<b>${getString(R.string.activate_kid_profile)}</b><br><small>$name<br>$ratings</small>"
            )
            binding.editRatingButton.visibleView()
        } else {
            // Clearing the id here is what makes a later save send no kidCategory.
            this.selectedKidAgeId = null
            currentKidsRatings = null
            binding.kidProfileCb.isChecked = false
            binding.kidProfileCb.text = Html.fromHtml(
                "<b>${getString(R.string.activate_kid_profile)}</b><br><small>${getString(R.string.select_max_rating)}</small>"
            )
            binding.editRatingButton.invisibleView()
        }
    }

    private fun updateProfile(name: String, isKidProfile: Boolean, kidCategory: String?) {
        multipleProfilesViewModel.setEvent(
            MultipleProfilesContract.Event.UpdateProfile(
                profileId = profile?.id.orEmpty(),
                name = name,
                color = selectedColor?.color ?: ProfileIconType.UNKNOWN,
                isKidProfile = isKidProfile,
                kidCategory = kidCategory
            )
        )
    }

    private fun initObservers() {
        launchAtStart {
            (multipleProfilesViewModel.stateFlows.firstOrNull { multipleProfilesViewModel ->
                multipleProfilesViewModel.value is MultipleProfilesContract.AvailableProfileColorsState
            } as StateFlow<MultipleProfilesContract.AvailableProfileColorsState>?)?.collect(EditSingleProfileScreenFragmentInitObserversClosure1x1(this@EditSingleProfileScreenFragment))
        }
        launchAtStart {
            (multipleProfilesViewModel.stateFlows.firstOrNull { multipleProfilesViewModel ->
                multipleProfilesViewModel.value is MultipleProfilesContract.AvailableProfilesState
            } as StateFlow<MultipleProfilesContract.AvailableProfilesState>?)?.collect(EditSingleProfileScreenFragmentInitObserversClosure2x1(this@EditSingleProfileScreenFragment))
        }
        // Effects are collected in lifecycleScope rather than through launchAtStart, so they are
        // consumed as one-shot events and not read from the state flows.
        lifecycleScope.launch {
            multipleProfilesViewModel.effect.collect(EditSingleProfileScreenFragmentInitObserversClosure3x1(this@EditSingleProfileScreenFragment))
        }
        lifecycleScope.launch {
            configViewModel.effect.collect(ConfigEffectCollector(this@EditSingleProfileScreenFragment))
        }
        launchAtStart {
            (multipleProfilesViewModel.stateFlows.firstOrNull { multipleProfilesViewModel ->
                multipleProfilesViewModel.value is MultipleProfilesContract.UpdateProfileState
            } as StateFlow<MultipleProfilesContract.UpdateProfileState>?)?.collect(EditSingleProfileScreenFragmentInitObserversClosure5x1(this@EditSingleProfileScreenFragment))
        }
        launchAtStart {
            (multipleProfilesViewModel.stateFlows.firstOrNull { multipleProfilesViewModel ->
                multipleProfilesViewModel.value is MultipleProfilesContract.DeleteProfileState
            } as StateFlow<MultipleProfilesContract.DeleteProfileState>?)?.collect(EditSingleProfileScreenFragmentInitObserversClosure6x1(this@EditSingleProfileScreenFragment, this))
        }
    }

    internal fun updateProfileIcon(changeByUserTexting: Boolean = false) {
        var name = binding.nameEdittext.text?.toString() ?: ""
        // An empty name skips the letter logic, and the checks below hide the letter and show the
        // image.
        if (name.isNotEmpty()) {
            if (changeByUserTexting) {
                // Only the first character, uppercased, is shown: typing "anna" shows "A".
                binding.layoutProfileItem.letterTextview.text = name.first().toString().uppercase()
            } else {
                if (profile?.isMainProfile == true) {
                    if (profile?.icon?.isDefault == true) {
                        // A main profile with a default icon shows the image, not a letter, until
                        // the user types.
                        name = ""
                        binding.layoutProfileItem.letterTextview.text = name
                    }
                }
            }
        }
        binding.layoutProfileItem.letterTextview.goneViewWhen(name.isEmpty())
        binding.layoutProfileItem.profileImageview.goneViewWhen(name.isNotEmpty())
    }

    internal fun updateProfileColor(profileColor: AvailableProfileIconColorDto?) {
        selectedColor = profileColor
        if (profileColor != null) {
            // Both gradient colors must be non-null here; the !! operators throw if either is
            // missing.
            binding.layoutProfileItem.viewBorderColor.backgroundGradientDrawable(
                profileColor.gradientColors?.startColor!!,
                profileColor.gradientColors?.endColor!!
            )
        }
    }

    protected fun checkInput(name: String?): Boolean {
        return when {
            // Checks run in this order and stop at the first failure, each with its own message.
            name.isNullOrEmpty() -> {
                showSnackbar(getString(R.string.empty_input_error), false)
                false
            }
            // Rejects names that start with a digit or a symbol, such as "1anna" or " anna".
            !name.first().isLetter() -> {
                showSnackbar(getString(R.string.first_letter_error), false)
                false
            }
            checkProfileExists() -> {
                showSnackbar(getString(R.string.color_and_letter_error), false)
                false
            }
            else -> true
        }
    }

    // True when another profile already uses the typed first letter with the selected color
    private fun checkProfileExists(): Boolean {
        // checkInput has already rejected an empty name, so this is not null when reached through
        // save.
        val firstLetter = binding.nameEdittext.text?.firstOrNull()
        // Compares the lowercased first letter and the raw color value against the color at the
        // controller's selected index; typing "maria" clashes with another profile whose icon
        // letter is "M" in the same color.
        return availableProfiles.filter { it.id != profile?.profileId }.any { profile ->
            profile.icon?.letter?.firstOrNull()?.toString()?.lowercase() == firstLetter?.toString()?.lowercase() &&
                profile.icon?.color?.rawValue == colorsList.getOrNull(profileColorsController.selectedIndex)?.color?.colorName &&
                this@EditSingleProfileScreenFragment.profile?.id != profile.id
        }
    }

    /**
     * Unused by this screen; the listener interface requires these callbacks.
     */
    override fun onNewProfileClicked() = Unit

    override fun profileClicked(index: Int, profile: ProfileDto) = Unit

    override fun onColorClicked(index: Int, color: AvailableProfileIconColorDto) {
        // The index, not the color argument, decides the selection, so the highlighted item and
        // selectedColor both follow colorsList.
        profileColorsController.selectedIndex = index
        updateProfileColor(colorsList.getOrNull(index))
    }

    override fun profileFocused(index: Int) = Unit

    internal fun showWhosWatchingScreen() {
        // Uses the activity's nav host rather than this fragment's controller, and does nothing
        // when the fragment has no activity.
        activity?.findNavController(R.id.nav_host_fragment)?.run {
            navigate(
                R.id.tv_nav_whos_watching,
                bundleOf("whos_watching_selection_required" to true)
            )
        }
    }

    override fun getFragmentFingerprint() = FragmentFingerprint("EditSingleProfileScreenFragment")

    private fun showDeleteProfileDialog() {
        DeleteProfileDialog.newInstance()
            .show(childFragmentManager, "DeleteProfileDialog")
    }

    internal fun onNavigateUp() {
        // Cleared before leaving, so the next screen that reads selectedProfile does not get this
        // one.
        multipleProfilesViewModel.selectProfile(null)
        findNavController().navigateUp()
    }

    open fun showLoadingState(status: Boolean = false) {
        runProtected {
            // GONE rather than INVISIBLE, so the progress bar takes no space when hidden.
            binding.progressBar.root.visibility = (if (status) View.VISIBLE else View.GONE)
        }
    }

    override fun focusIsOnColorsView(isFocused: Boolean) {
        // Forwards focus from the container to the colors controller, which keeps it in
        // isFocusOnRecycler.
        profileColorsController.isFocusOnRecycler = isFocused
    }
}
