/*
 * Turns multiple-profiles screen events into use-case calls that list, create, update and delete
 * profiles and fetch icon colors and kid ages. handleEvent routes each event to a private method,
 * which builds that use case's Params and launches a coroutine in viewModelScope to collect the
 * returned flow. The profile list and color requests first check their operation's current UiState
 * and proceed only from Idle. The selected profile and the post-signup flag are set and read by
 * callers; no event in this class changes them.
 */
package com.selrano.descarga.presentation.viewmodels.multiple_profiles

import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.dtos.ProfileIconType
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.usecases.CreateProfileUseCase
import com.selrano.descarga.domain.usecases.DeleteProfileUseCase
import com.selrano.descarga.domain.usecases.GetAvailableProfileColorsUseCase
import com.selrano.descarga.domain.usecases.GetKidAgesUseCase
import com.selrano.descarga.domain.usecases.GetProfilesListUseCase
import com.selrano.descarga.domain.usecases.IsKidProfilesEnabledUseCase
import com.selrano.descarga.domain.usecases.UpdateProfileUseCase
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MultipleProfilesViewModel(
    internal val getProfilesListUseCase: GetProfilesListUseCase,
    private val getProfileColorsListUseCase: GetAvailableProfileColorsUseCase,
    private val createProfileUseCase: CreateProfileUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val deleteProfileUseCase: DeleteProfileUseCase,
    private val isKidProfilesEnabledUseCase: IsKidProfilesEnabledUseCase,
    private val getKidAgesUseCase: GetKidAgesUseCase
) : BaseViewModelNew<MultipleProfilesContract.Event, UiState, MultipleProfilesContract.Effect>() {

    /**
     * Only selectProfile changes this; null means no profile is chosen.
     */
    var selectedProfile: ProfileDto? = null
        private set
    /**
     * Starts false and changes only through its setter, so nothing here resets it between events.
     */
    private var shownCreateProfileScreenAfterSignup = false

    /**
     * Supplies one Idle state per operation; the gating checks in getAvailableProfiles and
     * getAvailableProfileColors search stateFlows for a value of their own state type.
     */
    override fun getInitialStates(): List<UiState> {
        return listOf(
            MultipleProfilesContract.AvailableProfilesState.Idle,
            MultipleProfilesContract.AvailableProfileColorsState.Idle,
            MultipleProfilesContract.CreateProfileState.Idle,
            MultipleProfilesContract.UpdateProfileState.Idle,
            MultipleProfilesContract.DeleteProfileState.Idle,
            MultipleProfilesContract.IsKidProfileEnabledState.Idle,
            MultipleProfilesContract.KidAgesState.Idle
        )
    }

    fun selectProfile(profile: ProfileDto?) {
        selectedProfile = profile
    }

    fun setShownCreateProfileScreenAfterSignup(shown: Boolean) {
        shownCreateProfileScreenAfterSignup = shown
    }

    fun wasShownCreateProfileScreenAfterSignup(): Boolean {
        return shownCreateProfileScreenAfterSignup
    }

    /**
     * Each branch unpacks the event's fields and passes them on by position; GetKidAges carries no
     * data.
     */
    override fun handleEvent(event: MultipleProfilesContract.Event) {
        when (event) {
            is MultipleProfilesContract.Event.GetAvailableProfiles -> getAvailableProfiles(
                event.profileImageWidth,
                event.forceCall
            )
            is MultipleProfilesContract.Event.GetAvailableProfileIconColors -> getAvailableProfileColors(
                event.iconWidth,
                event.pickerWidth
            )
            is MultipleProfilesContract.Event.GetKidAges -> getAvailableKidAges()
            is MultipleProfilesContract.Event.CreateProfile -> createProfile(
                event.name,
                event.color,
                event.isKidProfile,
                event.kidCategory
            )
            is MultipleProfilesContract.Event.UpdateProfile -> updateProfile(
                event.profileId,
                event.name,
                event.color,
                event.isKidProfile,
                event.kidCategory
            )
            is MultipleProfilesContract.Event.DeleteProfile -> deleteProfile(event.profileId)
        }
    }

    /**
     * forceCall defaults to false, so direct callers get the Idle-gated behaviour unless they ask
     * otherwise.
     */
    internal fun getAvailableProfiles(profileImageWidth: Int?, forceCall: Boolean = false) {
        val defaultImgWidth = DEFAULT_PROFILE_IMAGE_WIDTH
        // Proceeds on forceCall or when the available-profiles state is still Idle, so repeated
        // requests after loading starts are ignored. If no flow holds an AvailableProfilesState,
        // the safe call yields null, which is not Idle, and only forceCall can trigger a load.
        if (forceCall || stateFlows.firstOrNull { it.value is MultipleProfilesContract.AvailableProfilesState }?.value
            is MultipleProfilesContract.AvailableProfilesState.Idle
        ) {
            // A null width falls back to the default; for example, GetAvailableProfiles(null,
            // false) from Idle builds Params(100).
            val params = GetProfilesListUseCase.Params(profileImageWidth ?: defaultImgWidth)
            viewModelScope.launch {
                // The profile list is not requested directly: the kid-profiles-enabled flow is
                // collected first, and the prepared params are handed to
                // KidProfileEnabledCollector together with this view model.
                isKidProfilesEnabledUseCase.execute(null).collect(KidProfileEnabledCollector(this@MultipleProfilesViewModel, params))
            }
        }
    }

    private fun getAvailableProfileColors(
        iconWidth: Int,
        pickerWidth: Int,
    ) {
        // Same Idle gate as the profile list but with no force flag, so once this state leaves
        // Idle, later color events do nothing.
        if (stateFlows.firstOrNull { it.value is MultipleProfilesContract.AvailableProfileColorsState }?.value
            is MultipleProfilesContract.AvailableProfileColorsState.Idle
        ) {
            val params = GetAvailableProfileColorsUseCase.Params(iconWidth, pickerWidth)
            viewModelScope.launch {
                getProfileColorsListUseCase.execute(params)
                    .onStart(MultipleProfilesViewModelGetAvailableProfileColorsClosure1x1())
                    .collect(MultipleProfilesViewModelGetAvailableProfileColorsClosure1x2(this@MultipleProfilesViewModel))
            }
        }
    }

    private fun getAvailableKidAges() {
        // Not gated by state: every GetKidAges event starts a new collection.
        viewModelScope.launch {
            getKidAgesUseCase.execute(null).collect(MultipleProfilesViewModelGetAvailableKidAgesClosure1x1(this@MultipleProfilesViewModel))
        }
    }

    private fun createProfile(
        name: String,
        color: ProfileIconType,
        isKidProfile: Boolean,
        kidCategory: String?
    ) {
        val params = CreateProfileUseCase.Params(
            name = name,
            color = color ,
            isKidProfile = isKidProfile,
            kidCategory = kidCategory
        )
        // Each event launches its own coroutine, so two quick CreateProfile events run two
        // creations concurrently; onStart's action runs before the use case's flow is collected.
        viewModelScope.launch {
            createProfileUseCase.execute(params)
                .onStart(MultipleProfilesViewModelCreateProfileClosure1x1())
                .collect(MultipleProfilesViewModelCreateProfileClosure1x2(this@MultipleProfilesViewModel))
        }
    }

    private fun updateProfile(
        profileId: String,
        name: String,
        color: ProfileIconType,
        isKidProfile: Boolean,
        kidCategory: String?
    ) {
        val params = UpdateProfileUseCase.Params(
            profileId = profileId,
            color = color,
            name = name,
            isKidProfile = isKidProfile,
            kidCategory = kidCategory
        )
        viewModelScope.launch {
            updateProfileUseCase.execute(params)
                .onStart(MultipleProfilesViewModelUpdateProfileClosure1x1())
                .collect(MultipleProfilesViewModelUpdateProfileClosure1x2(this@MultipleProfilesViewModel, profileId, isKidProfile))
        }
    }

    private fun deleteProfile(profileId: String) {
        val params = DeleteProfileUseCase.Params(profileId)
        // The collection is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            deleteProfileUseCase.execute(params)
                .onStart(MultipleProfilesViewModelDeleteProfileClosure1x1())
                .collect(MultipleProfilesViewModelDeleteProfileClosure1x2(this@MultipleProfilesViewModel))
        }
    }

    companion object {
        /**
         * Image width used when a GetAvailableProfiles event carries no width.
         */
        private const val DEFAULT_PROFILE_IMAGE_WIDTH = 100
    }
}
