/*
 * Shows the TV profile picker. It lists the available profiles in a grid and, when one is chosen,
 * either switches to it, restarts on the current one, or goes back. prepareView sets up back
 * handling, the grid and the state observers, then asks the shared view model for profiles. The
 * observers collect deep-link and profile states and pass them to closures that hold this
 * fragment. Switching stores the new profile in user preferences, asks for a new token and shows a
 * loader until restartAfterTokenRefresh calls back.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import kotlinx.coroutines.flow.StateFlow
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.navigateFading
import com.selrano.descarga.extensions.setGradientColors
import com.selrano.descarga.interfaces.ProfileClickListener
import com.selrano.descarga.presentation.viewmodels.continue_watching.ContinueWatchingViewModel
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.MultipleProfilesViewModel
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentWhosWatchingScreenBinding
import com.selrano.descarga.ui.views.base.BaseAuthScreenFragment
import com.selrano.descarga.ui.views.controllers.ProfilesController
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/*
Description:   Who's Watching screen Fragment
 */
class WhosWatchingScreenFragment(
) : BaseAuthScreenFragment<FragmentWhosWatchingScreenBinding>(),
  ProfileClickListener {

  /**
   * Both view models are scoped to the host activity, so their state is shared with other
   * fragments of that activity and outlives this fragment's view.
   */
  private val multipleProfilesViewModel: MultipleProfilesViewModel by activityViewModel()
  private val continueWatchingViewModel: ContinueWatchingViewModel by activityViewModel()
  private val userPreferencesRepository: UserPreferencesRepository by inject()

  /**
   * Is false when there are no arguments or no such key. When true, clicking the profile that is
   * already selected restarts on it instead of navigating up.
   */
  private val restartOnCurrentProfile by lazy {
    arguments?.getBoolean("whos_watching_selection_required", false) ?: false
  }

  /**
   * When true, the controller shows no add-profile item and the setup button is gone.
   */
  private val hideEditAndAdd by lazy {
    arguments?.getBoolean("whos_watching_show_edit", false) ?: false
  }

  /**
   * Built once, on first use. This fragment is its click listener, so profileClicked and
   * onNewProfileClicked receive its item events.
   */
  internal val profilesController by lazy {
    ProfilesController(
      itemsCentered = true,
      showAddNewProfileButton = !hideEditAndAdd,
      profileClickListener = this,
      isTV = true,
      showHighlightedSelectedItem = true
    )
  }

  override val bindLayout: (
    inflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean
  ) -> FragmentWhosWatchingScreenBinding
        get() = WhosWatchingScreenFragmentBindLayoutClosure

  override fun getFragmentFingerprint() = FragmentFingerprint("WhosWatchingScreenFragment")

  /**
   * The back handler and the grid are set up before the observers start and before the profile
   * request is sent.
   */
  override fun prepareView(savedInstanceState: Bundle?) {
    overrideBackButtonHandler()
    setupProfilesLayout()
    initObservers()

    // Fetch available profiles
    multipleProfilesViewModel.setEvent(MultipleProfilesContract.Event.GetAvailableProfiles(100))

    /* Analytics: Who's Watching Screen */
    segmentHelper.whoIsWatchingScreenEvent()
  }

  /* Override default back button behavior */
  private fun overrideBackButtonHandler() {
    // If the fragment is detached, activity is null and no callback is added. The fragment is the
    // callback's lifecycle owner, so the dispatcher drops the callback when the fragment is
    // destroyed.
    activity?.onBackPressedDispatcher.run {
      this?.addCallback(this@WhosWatchingScreenFragment, WhosWatchingScreenFragmentOverrideBackButtonHandlerClosure())
    }
  }

  private fun setupProfilesLayout() = with(binding) {
    /* Hide setup button when edit and add are hidden */
    setupButton.goneViewWhen(hideEditAndAdd)

    /* Texts Gradient Apply */
    titleTextview.setGradientColors(intArrayOf(R.color.rose, R.color.vermilion))

    /* Profiles Recyclerview adapter and layout */
    uiProfilesListContainer.profilesRv.adapter = profilesController.adapter
    // With 3 items per row, the grid gets 6 spans. The controller's spanSizeLookup sets each
    // cell's span count, and itemsLineBreak tells it where a row ends.
    val itemsPerRow = resources.getInteger(R.integer.multi_profiles_settings_item_count)
    val layoutManager = GridLayoutManager(context, itemsPerRow * 2) // 2 spaces per item
    layoutManager.spanSizeLookup = profilesController.spanSizeLookup
    uiProfilesListContainer.profilesRv.layoutManager = layoutManager
    profilesController.itemsLineBreak = itemsPerRow

    /* Setup Button Click Listener */
    setupButton.setOnClickListener {
      /* Analytics: Admin Profiles Clicked */
      segmentHelper.userClickAdminProfile(setupButton.text.toString())
      // Navigates with the activity's nav host controller. Does nothing if the fragment is no
      // longer attached.
      activity?.findNavController(R.id.nav_host_fragment)
        ?.navigateFading(R.id.tv_nav_edit_profiles)
    }

  }

  /* Initialize Observers */
  private fun initObservers() {
    /*
    Initialize observer to handle deep link state
     */
    launchAtStart {
      // Collects the first state flow whose current value is a DeepLinkState. If no flow matches,
      // nothing is collected.
      deepLinkViewModel.stateFlows
        .firstOrNull { it.value is DeepLinkContract.DeepLinkState }
        ?.collect(WhosWatchingScreenFragmentInitObserversClosure1x1(this@WhosWatchingScreenFragment))
    }

    /**
     * Initialize observer to handle available profiles
     */
    launchAtStart {
      // The cast is unchecked. It relies on the filter having found an AvailableProfilesState as
      // the flow's current value.
      multipleProfilesViewModel.stateFlows
        .firstOrNull { it.value is MultipleProfilesContract.AvailableProfilesState }
        ?.let { it as StateFlow<MultipleProfilesContract.AvailableProfilesState> }
        ?.collect(WhosWatchingScreenFragmentInitObserversClosure2x1(this@WhosWatchingScreenFragment))
    }
  }

  /*
  Navigate to Add New Profile Page
   */
  override fun onNewProfileClicked() {
    /* Analytic: Triggered Add More Profiles clicked */
    segmentHelper.userClickNewProfileButtonInWhosWatching()
    activity?.findNavController(R.id.nav_host_fragment)
      ?.navigateFading(R.id.tv_nav_add_new_profile)
  }

  /**
   * Has three outcomes: switch when the clicked profile is not the selected one, restart when
   * restartOnCurrentProfile is set, otherwise go back.
   */
  override fun profileClicked(index: Int, profile: ProfileDto) {
    if(profilesController.selectedId != profile.id) {

      /* Analytics: Different Profile Selected */
      segmentHelper.userSelectDifferentProfileInWhosWatching()

      // Set before the coroutine starts, so a second click on the same profile goes to the other
      // branches. If profileId is null, only this selection changes.
      profilesController.selectedId = profile.id
      /* Handle current profile selection */
      profile.profileId?.let { newProfileId ->
          continueWatchingViewModel.setEvent(ContinueWatchingScreenContract.Event.ClearContinueWatchingDB)
          // Tied to the view lifecycle, so the work is cancelled if the view is destroyed midway.
          viewLifecycleOwner.lifecycleScope.launch {
            showLoadingState(true)

            /* Store the newly selected profile */
            userPreferencesRepository.updateCurrentProfileId(newProfileId)
            // These preference writes run in order before the token refresh event is sent.
            userPreferencesRepository.updateIsChangingProfile(true)
            // A null kid flag is stored as false.
            userPreferencesRepository.updateIsKidsProfile(profile.isKidProfile ?: false)
            clearPostAuthenticationDeepLinkPath()

            /* Refresh the token for the active profile */
            userViewModel.setEvent(UserContract.Event.RefreshTokenSingle)
            // The loader is hidden only through this callback.
            restartAfterTokenRefresh { showLoadingState(false) }
          }
      }
    } else if (restartOnCurrentProfile) {
        // Restarts on the same profile without writing preferences. The loader is shown right away
        // rather than inside the coroutine.
        continueWatchingViewModel.setEvent(ContinueWatchingScreenContract.Event.ClearContinueWatchingDB)
        showLoadingState(true)
        clearPostAuthenticationDeepLinkPath()
        userViewModel.setEvent(UserContract.Event.RefreshTokenSingle)
        viewLifecycleOwner.lifecycleScope.launch { restartAfterTokenRefresh { showLoadingState(false) } }
    } else {
      // Uses the fragment's own nav controller to leave the screen.
      findNavController().navigateUp()
    }
  }

  /**
   * Both are no-ops, required by ProfileClickListener.
   */
  override fun profileFocused(index: Int) {}
  override fun onColorClicked(index: Int, color: AvailableProfileIconColorDto) {}

  /**
   * Shows the progress bar while loading data
   */
  private fun showLoadingState(
    loading: Boolean = false,
  ) {
    // Shown until the app restarts on the chosen profile; hidden again if the token refresh fails.
    binding.progressBar.root.visibility = if (loading) View.VISIBLE else View.GONE
  }
}
