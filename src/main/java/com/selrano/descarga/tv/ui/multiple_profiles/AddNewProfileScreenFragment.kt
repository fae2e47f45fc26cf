/*
 * Screen for creating a new profile, reusing the profile editing screen it extends and sending its
 * result to an activity-scoped MultipleProfilesViewModel. prepareView reads a signup flag from the
 * arguments before running the parent setup, then wires the buttons and starts observing. Save
 * stays disabled until the name field has text; on click it sends UpdateProfile for the first
 * available profile when coming from signup, otherwise CreateProfile. The observer follows the
 * view model's create-profile state flow, shows loading, and on a successful result logs an
 * analytics event and navigates up.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.dtos.ProfileIconType
import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.MultipleProfilesViewModel
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.videoplayer.extensions.show
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AddNewProfileScreenFragment : EditSingleProfileScreenFragment() {

    private val multipleProfilesViewModel: MultipleProfilesViewModel by activityViewModel()
    override var isCreateProfile: Boolean = true
    override fun getFragmentFingerprint(): FragmentFingerprint = FragmentFingerprint("AddNewProfileScreenFragment")

    override fun prepareView(savedInstanceState: Bundle?) {
        // Set before super.prepareView runs, so the flag already holds its value during the parent
        // setup and setupLayout; a missing argument or bundle counts as false.
        isComingFromSignup = arguments?.getBoolean("is_from_signup", false) ?: false
        super.prepareView(savedInstanceState)
        // Assigned after the parent setup, so a profile being created is not deletable whatever
        // that setup left.
        isDeletable = false
        setupLayout()
        initObservers()
        segmentHelper.userLandedOnAddProfileScreen()
        multipleProfilesViewModel.setShownCreateProfileScreenAfterSignup(true)
    }

    private fun setupLayout() {
        with(binding) {
            descriptionTextview.show()
            titleTextview.text = getString(R.string.create_profile)
            saveButton.text = getString(R.string.create_profile)
            // These two calls take opposite conditions, so the signup flag decides which of the
            // cancel and later buttons is affected.
            cancelButton.goneViewWhen(isComingFromSignup)
            maybeLaterButton.goneViewWhen(!isComingFromSignup)
            // Enabled only by the text watcher below: typing "A" enables it, and clearing the
            // field disables it again; whitespace-only text also enables it, leaving the rest to
            // checkInput.
            saveButton.isEnabled = false
            if (isComingFromSignup)
                nameEdittext.hint = getString(R.string.my_profile)

            saveButton.setOnClickListener {
                val input = nameEdittext.text
                if (checkInput(input.toString())) {
                    val name = input.toString()
                    segmentHelper.userClickCreateProfileButton(saveButton.text.toString())
                    createNewProfile(
                        name,
                        isKidProfile = binding.kidProfileCb.isChecked,
                        kidCategory = if (binding.kidProfileCb.isChecked) selectedKidAgeId else null
                    )
                }
            }
            maybeLaterButton.setOnClickListener {
                onNavigateUp()
            }

            nameEdittext.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.saveButton.isEnabled = s.toString().isNotEmpty()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            cancelButton.setOnClickListener {
                segmentHelper.userClickCancelCreateProfileButton(cancelButton.text.toString())
                onNavigateUp()
            }
        }
    }

    private fun createNewProfile(name: String, isKidProfile: Boolean, kidCategory: String?) {
        if (isComingFromSignup) {
            // After signup the first available profile is renamed instead of a new one being
            // created; with no available profile, orEmpty turns the null id into an empty string.
            val parentId = availableProfiles.firstOrNull()?.id
            multipleProfilesViewModel.setEvent(
                MultipleProfilesContract.Event.UpdateProfile(
                    parentId.orEmpty(),
                    name,
                    selectedColor?.color ?: ProfileIconType.UNKNOWN,
                    isKidProfile,
                    kidCategory
                )
            )
        } else {
            multipleProfilesViewModel.setEvent(
                MultipleProfilesContract.Event.CreateProfile(
                    name,
                    selectedColor?.color ?: ProfileIconType.UNKNOWN,
                    isKidProfile,
                    kidCategory
                )
            )
        }

    }

    private fun initObservers() {
        launchAtStart {
            // Takes the first state flow whose current value is a CreateProfileState; if there is
            // none, collect is skipped and the screen never reacts to the result. The cast below
            // relies on that flow emitting only CreateProfileState values.
            multipleProfilesViewModel.stateFlows.firstOrNull {
                it.value is MultipleProfilesContract.CreateProfileState
            }?.collect {
                when (val state = it as MultipleProfilesContract.CreateProfileState) {
                    is MultipleProfilesContract.CreateProfileState.Loading -> {
                        showLoadingState(true)
                    }

                    is MultipleProfilesContract.CreateProfileState.Success -> {
                        // A Success with success false leaves the screen open; states other than
                        // Loading and Success are ignored.
                        if (state.success) {
                            if (!binding.kidProfileCb.isChecked)
                                segmentHelper.newProfileSavedSuccessfully()
                            else
                                segmentHelper.newKidsProfileSavedSuccessfully(
                                    currentKidsRatings?.split(",")?.map { it.trim() }.orEmpty()
                                )
                            onNavigateUp()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onColorClicked(index: Int, color: AvailableProfileIconColorDto) {
        super.onColorClicked(index, color)
        // Stored so createNewProfile sends the colour last clicked.
        selectedColor = color
    }
}
