/*
 * Shows the TV profiles screen, in one of two layouts: a grid of profiles with edit and subscribe
 * actions, or a single kids-profile card with a change-profile button. prepareView builds the
 * layout, starts collectors on the activity-shared multiple-profiles view model's state flows, and
 * then sends the events that load profiles and icon colors. Picking a different profile in the
 * grid clears continue-watching data and writes the new profile id and flags to user preferences.
 * It then requests a token refresh and calls restartAfterTokenRefresh. Every navigation goes
 * through the activity's nav host controller and does nothing when the activity is gone.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import kotlinx.coroutines.flow.StateFlow
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.extensions.backgroundGradientDrawable
import com.selrano.descarga.extensions.goneView
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.navigateFading
import com.selrano.descarga.extensions.setupColoredText
import com.selrano.descarga.extensions.visibleView
import com.selrano.descarga.interfaces.ProfileClickListener
import com.selrano.descarga.presentation.viewmodels.continue_watching.ContinueWatchingViewModel
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.MultipleProfilesViewModel
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentProfilesScreenBinding
import com.selrano.descarga.tv.interfaces.MainScreenFragmentContract
import com.selrano.descarga.ui.views.base.BaseAuthScreenFragment
import com.selrano.descarga.ui.views.controllers.ProfilesController
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Implements MainScreenFragmentContract so the main screen can ask about focus and menu rules, and
 * ProfileClickListener so the profiles controller can report grid clicks and focus back here.
 */
class ProfilesScreenFragment :
    BaseAuthScreenFragment<FragmentProfilesScreenBinding>(),
    MainScreenFragmentContract,
    ProfileClickListener {

    /**
     * Created on first use, which happens when setupProfilesLayout attaches its adapter; this
     * fragment is passed in as the controller's click listener.
     */
    private val profilesController by lazy {
        ProfilesController(
            true,
            null,
            true,
            this,
            true,
            true
        )
    }

    /**
     * Scoped to the activity, so the same instance and its state flows are shared with other
     * fragments of that activity.
     */
    private val multipleProfilesViewModel: MultipleProfilesViewModel by activityViewModel()

    /**
     * Used here only to clear continue-watching data when the user switches to another profile.
     */
    private val continueWatchingViewModel by activityViewModel<ContinueWatchingViewModel>()

    internal val userPreferencesRepository by inject<UserPreferencesRepository>()

    override fun getFragmentFingerprint(): FragmentFingerprint = FragmentFingerprint("ProfilesScreenFragment")

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfilesScreenBinding
        get() = ProfilesScreenFragmentBindLayoutClosure

    /**
     * Collectors are registered before events are sent; because the collected flows are
     * StateFlows, a result already in place is still delivered as the current value.
     */
    override fun prepareView(savedInstanceState: Bundle?) {
        setupProfilesLayout()
        initObservers()

        // Profiles are requested only when the feature is on and the user is not anonymous, while
        // the icon-color request below is sent in every case.
        if (isMultipleProfilesEnabled() && !isUserAnonymous()) {
            multipleProfilesViewModel.setEvent(
                MultipleProfilesContract.Event.GetAvailableProfiles(
                    100,
                    true
                )
            )
        }
        multipleProfilesViewModel.setEvent(
            MultipleProfilesContract.Event.GetAvailableProfileIconColors(100, 100)
        )
    }

    private fun setupProfilesLayout() = with(binding) {
        // These views are hidden together for a kids profile and shown together otherwise.
        val adultViews = listOf(
            subscribeButton,
            subscribeTextview,
            editProfilesButton,
            uiProfilesListContainer.root
        )
        val curProfile = configViewModel.getCurrentProfile()
        // A null current profile counts as not kids, so it gets the adult layout.
        val currentProfileIsKids = curProfile?.isKidProfile == true

        if (currentProfileIsKids) {
            // With the grid and the edit button gone, pressing down must lead to the
            // change-profile button.
            root.downFocusResource = R.id.change_profile_button
            adultViews.forEach { it.goneView() }
            groupKid.visibleView()

            val name = curProfile?.name
            // For the name "ana", the letter view shows "A", the title shows "ana" and the image
            // is hidden; with a null or empty name, the letter is hidden, the image is shown and
            // the title is left unchanged.
            if (!name.isNullOrEmpty()) {
                layoutProfileItem.letterTextview.text = name.first().toString().uppercase()
                layoutProfileItem.profileTitle.text = name
            }
            layoutProfileItem.letterTextview.goneViewWhen(name.isNullOrEmpty())
            layoutProfileItem.profileImageview.goneViewWhen(name.isNullOrEmpty().not())
            layoutProfileItem.kidLabelView.visibleView()

            changeProfileButton.setOnClickListener {
                // Picks the state flow whose current value is an AvailableProfilesState and keeps
                // that value only if it is Success; any other state, or no matching flow, gives
                // null.
                val multiProfilesState = multipleProfilesViewModel.stateFlows
                    .firstOrNull { it.value is MultipleProfilesContract.AvailableProfilesState }
                    ?.let { it.value as MultipleProfilesContract.AvailableProfilesState }
                    as? MultipleProfilesContract.AvailableProfilesState.Success
                val mainProfile = multiProfilesState
                    ?.data
                    ?.firstOrNull { it.isMainProfile == true }
                val mainProfileId = mainProfile?.profileId
                // Both a profile flagged isMainProfile and its non-null profileId are required;
                // the coroutine runs in the view lifecycle scope, so it is cancelled when the view
                // is destroyed.
                if (mainProfile != null && mainProfileId != null) {
                    viewLifecycleOwner.lifecycleScope.launch(
                        block = ProfilesScreenFragmentSetupProfilesLayoutClosure1x2x1x1(
                            this@ProfilesScreenFragment,
                            mainProfileId,
                            mainProfile
                        )
                    )
                } else {
                    // Fallback if main profile can't be resolved
                    exitKidProfileToWhoIsWatching()
                }
            }

            // The kids layout starts with focus on its only action.
            changeProfileButton.requestFocus()
        } else {
            adultViews.forEach { it.visibleView() }
            groupKid.goneView()
        }

        uiProfilesListContainer.profilesRv.adapter = profilesController.adapter

        // The grid gets twice as many spans as the resource value (4 gives 8), the controller's
        // spanSizeLookup sets each item's width, and itemsLineBreak receives the undoubled value.
        val spanCount = resources.getInteger(R.integer.multi_profiles_settings_item_count)
        GridLayoutManager(context, spanCount * 2).apply {
            spanSizeLookup = profilesController.spanSizeLookup
            uiProfilesListContainer.profilesRv.layoutManager = this
        }

        profilesController.itemsLineBreak = spanCount

        editProfilesButton.setOnClickListener {
            navigateToEditProfiles()
        }

        // The subscribe call to action is hidden for subscribers and for kids profiles.
        val isSubscribedCta = isUserSubscriber() || currentProfileIsKids
        subscribeTextview.goneViewWhen(isSubscribedCta)
        subscribeButton.goneViewWhen(isSubscribedCta)

        subscribeTextview.setupColoredText(
            getString(R.string.profiles_screen_cta_1),
            " " + getString(R.string.profiles_screen_cta_2),
            R.color.primary_color,
            R.color.off_white
        )

        // Uses the default arguments declared for navigateToPlanPicker.
        subscribeButton.setOnClickListener {
            navigateToPlanPicker()
        }
    }

    /**
     * A null color leaves the kids card's border as it is; otherwise the border gets a gradient
     * from the start color to the end color.
     */
    internal fun updateProfileColor(profileColor: AvailableProfileIconColorDto?) {
        with(binding) {
            if (profileColor != null) {
                layoutProfileItem.viewBorderColor.backgroundGradientDrawable(
                    profileColor.gradientColors?.startColor!!,
                    profileColor.gradientColors?.endColor!!
                )
            }
        }
    }

    /**
     * Each collector picks its flow by the type of that flow's current value, just once when it
     * starts; if no flow matches, the safe calls skip collecting entirely.
     */
    private fun initObservers() {
        launchAtStart {
            multipleProfilesViewModel.stateFlows
                .firstOrNull { it.value is MultipleProfilesContract.AvailableProfilesState }
                ?.let { it as StateFlow<MultipleProfilesContract.AvailableProfilesState> }
                ?.collect(ProfilesScreenFragmentInitObserversClosure1x1(this@ProfilesScreenFragment))
        }

        launchAtStart {
            multipleProfilesViewModel.stateFlows
                .firstOrNull { it.value is MultipleProfilesContract.AvailableProfileColorsState }
                ?.let { it as StateFlow<MultipleProfilesContract.AvailableProfileColorsState> }
                ?.collect(ProfilesScreenFragmentInitObserversClosure2x1(this@ProfilesScreenFragment))
        }
    }

    /**
     * The data is copied into a new list for the controller; setInitialSelection must run before
     * focusedIndex is read, so the grid's focus position matches the initial selection.
     */
    internal fun drawProfilesList(data: List<ProfileDto>) {
        profilesController.profilesList = ArrayList(data)
        profilesController.setInitialSelection()
        binding.uiProfilesListContainer.profilesRv.resetFocusPosition(profilesController.focusedIndex)
        binding.uiProfilesListContainer.profilesRv.viewTreeObserver?.addOnGlobalLayoutListener(
            ProfilesScreenFragmentDrawProfilesListClosure(this@ProfilesScreenFragment)
        )
    }

    /**
     * The click is logged with the button's visible label before navigating to the edit-profiles
     * screen.
     */
    private fun navigateToEditProfiles() {
        segmentHelper.userClickEditProfileButton(
            binding.editProfilesButton.text.toString()
        )
        activity?.findNavController(R.id.nav_host_fragment)
            ?.navigateFading(R.id.tv_nav_edit_profiles)
    }

    override fun menuToggleChanged(isOpen: Boolean) = Unit

    /**
     * This screen has no rows for the main screen to track, so the row position is fixed at 0, and
     * the row and hero queries below always answer false.
     */
    override fun getCurrentRowPosition(): Int = 0

    override fun performActionAfterBack() = Unit

    /**
     * BACK always allows the menu; any other action allows it only when focus is outside the
     * profiles list or on its first item. For example, with the third profile focused, a non-BACK
     * action returns false.
     */
    override fun isSafeToOpenMenu(action: MainScreenFragmentContract.ActionToOpenMenu): Boolean {
        return action == MainScreenFragmentContract.ActionToOpenMenu.BACK ||
            (
                !binding.uiProfilesListContainer.root.hasFocus() ||
                    binding.uiProfilesListContainer.profilesRv.isFirstPositionFocused() == true
                )
    }

    override fun isInTopRow(): Boolean = false

    override fun isInBottomRow(): Boolean = false

    override fun isHeroTarget(): Boolean = false

    override fun restoreFocus() {
        binding.uiProfilesListContainer.profilesRv.restoreFocus()
    }

    /**
     * Returns false while the fragment has no view.
     */
    fun hasFocus(): Boolean = view?.hasFocus() ?: false

    override fun onNewProfileClicked() {
        segmentHelper.userClickNewProfileButton()
        activity?.findNavController(R.id.nav_host_fragment)
            ?.navigateFading(R.id.tv_nav_add_new_profile)
    }

    /**
     * The handler receives the fixed and passed flags plus two candidate destinations, and returns
     * the destination id and bundle to use; show_return_button is always true.
     */
    override fun navigateToPaywall(
        shouldPop: Boolean,
        comesFromDeepLink: Boolean,
        comesFromSignUp: Boolean,
        comesFromLogin: Boolean,
        closeOnBackPath: String
    ) {
        val (destination, bundle) = paywallSkyOrPlanPickerParamsHandler(
            params = listOf(
                Pair("show_return_button", true),
                Pair("comes_from_deep_link", comesFromDeepLink),
                Pair("comes_from_signup", comesFromSignUp),
                Pair("comes_from_login", comesFromLogin),
                Pair("close_on_back_path", closeOnBackPath)
            ),
            listOf(R.id.tv_nav_paywall, R.id.tv_sky_fragment)
        )
        // When shouldPop is set, the current entry is popped first, and then navigate runs on the
        // same controller.
        activity?.findNavController(R.id.nav_host_fragment)
            ?.also {
                if (shouldPop) it.navigateUp()
            }
            ?.navigate(destination, bundle)
    }

    override fun navigateToPlanPicker(
        shouldPop: Boolean,
        comesFromDeepLink: Boolean,
        closeOnBackPath: String,
        shouldIncludeDestination: Boolean
    ) {
        // Unlike navigateToPaywall, the signup and login flags are always false here.
        val params = listOf(
            Pair("show_return_button", true),
            Pair("comes_from_deep_link", comesFromDeepLink),
            Pair("comes_from_signup", false),
            Pair("comes_from_login", false),
            Pair("close_on_back_path", closeOnBackPath)
        )
        val (destination, bundle) = paywallSkyOrPlanPickerParamsHandler(
            params = params,
            destinations = listOf(R.id.tv_nav_plan_picker, R.id.tv_sky_fragment)
        )
        activity?.findNavController(R.id.nav_host_fragment)?.also {
            if (shouldPop) {
                it.navigateUp()
            }
        }?.navigate(destination, bundle)
    }

    /**
     * Clicking the already selected profile does nothing; a profile without a profileId only
     * updates the controller's selection.
     */
    override fun profileClicked(index: Int, profile: ProfileDto) {
        if (profilesController.selectedId != profile.id) {
            segmentHelper.userSelectDifferentProfileInSettings(
                profileName = profile.name
            )
            profilesController.selectedId = profile.id
            profile.profileId?.let { newProfileId ->
                continueWatchingViewModel.setEvent(ContinueWatchingScreenContract.Event.ClearContinueWatchingDB)
                viewLifecycleOwner.lifecycleScope.launch {
                    // Loading is shown until the app restarts, and hidden if the refresh fails.
                    showLoadingState(true)
                    userPreferencesRepository.updateCurrentProfileId(newProfileId)
                    userPreferencesRepository.updateIsChangingProfile(true)
                    userPreferencesRepository.updateIsKidsProfile(profile.isKidProfile ?: false)
                    userViewModel.setEvent(UserContract.Event.RefreshTokenSingle)
                    // The callback passed here hides the loading indicator again.
                    restartAfterTokenRefresh { showLoadingState(false) }
                }
            }
        }
    }

    /**
     * Color picks are not used on this screen.
     */
    override fun onColorClicked(index: Int, color: AvailableProfileIconColorDto) = Unit

    /**
     * Keeps the grid's focus position in step with the item the controller reports as focused.
     */
    override fun profileFocused(index: Int) {
        binding.uiProfilesListContainer.profilesRv.resetFocusPosition(index)
    }

    /**
     * The visibility change is wrapped in runProtected; true shows the progress bar and false, the
     * default, hides it with GONE.
     */
    private fun showLoadingState(loading: Boolean = false) {
        runProtected {
            binding.progressBar.root.visibility = if (loading) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Opens who's-watching with the selection required and the edit option hidden; without a nav
     * controller nothing happens.
     */
    internal fun exitKidProfileToWhoIsWatching() {
        val navController = activity?.findNavController(R.id.nav_host_fragment)
        if (navController != null) {
            val args = Bundle().apply {
                putBoolean("whos_watching_selection_required", true)
                putBoolean("whos_watching_show_edit", false)
            }
            navController.navigate(R.id.tv_nav_whos_watching, args)
        }
    }
}
