/*
 * Runs the TV app's side navigation menu. Once configuration loads, it builds a vertical list of
 * rows from the main navigation, tracks which row is selected, and animates the rows between a
 * narrow icon strip and a wide labelled list. Next to it, it keeps a horizontal pill list (the
 * kebab menu) of account and settings entries, built from the settings navigation item and the
 * user's state and updated as subscription state arrives. The host drives it through
 * openMenu/closeMenu, the up/down/enter handlers and the deep-link entry point, and gets results
 * back through the listener properties. MenuController holds the row list and the selected index,
 * while the fragment mirrors that index in currentSelectedMenuIndex and recolours the attached
 * rows itself. A broadcast receiver updates tracking consent, and repeated activations of the last
 * pill open a passcode-guarded developer settings flow.
 */
package com.selrano.descarga.tv.ui.menu

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.selrano.descarga.app.base.BaseLandscapeFragment
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.dtos.NavigationIconName
import com.selrano.descarga.domain.dtos.NavigationItemDto
import com.selrano.descarga.domain.dtos.UINavigationDto
import com.selrano.descarga.domain.dtos.UiNavigationMenuType
import com.selrano.descarga.domain.dtos.getMenuTypeNavItems
import com.selrano.descarga.domain.dtos.getMenuTypeNavItemsAllowingEmpty
import com.selrano.descarga.domain.dtos.getMenuTypeNavItemsWithDefaultUrlPath
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.extensions.collectAtStart
import com.selrano.descarga.extensions.dpToPx
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.MultipleProfilesViewModel
import com.selrano.descarga.presentation.viewmodels.tracking.WelredorSingleton
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.DialogDevSettingsPasscodeBinding
import com.selrano.descarga.tv.databinding.FragmentMenuBinding
import com.selrano.descarga.ui.views.SettingsDevPasscodeDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MenuFragment : BaseLandscapeFragment<FragmentMenuBinding>() {

    /**
     * Scoped to the host activity by Koin, so other fragments in the same activity share this
     * instance.
     */
    private val multipleProfilesViewModel: MultipleProfilesViewModel by activityViewModel()

    private val glideRequestManager: RequestManager by inject()

    /**
     * Internal so package-level closure classes such as the prepareView collector can read it.
     */
    internal val userPreferences: UserPreferencesRepository by inject()

    /**
     * Bottom offsets used by the item decoration in initMenu: 4 dp under ordinary rows, 24 dp
     * under the settings row.
     */
    internal val menuSmallVerticalSpacing = 4.dpToPx()
    internal val menuLargeVerticalSpacing = 24.dpToPx()

    /**
     * Changed only inside the gradient animation callbacks of openMenu and closeMenu, cycling
     * CLOSED to OPENING to OPEN to CLOSING and back to CLOSED.
     */
    private var _menuState: MenuState = MenuState.CLOSED

    /**
     * Set to OPEN_FOCUSED when a pill is focused or chosen, and set back to CLOSED when the
     * vertical menu finishes opening.
     */
    private var _kebabMenuState: KebabMenuState = KebabMenuState.CLOSED

    /**
     * Called at the end of initNavigationComponents with the search and sticky items, the settings
     * item or null, and the path of the selected row; cleared in onDestroyView.
     */
    var menuLoadedListener: ((List<NavigationItemDto>, NavigationItemDto?, String) -> Unit)? = null

    /**
     * Receives the selected row index and the optional key code passed to onMenuEnterClicked.
     */
    var menuItemSelectedListener: ((Int?, Int?) -> Unit)? = null

    /**
     * Receives the urlPath of the chosen pill, or an empty string when the index has no item; it
     * is skipped for the privacy preferences path, which opens the SDK screen instead.
     */
    var kebabMenuItemSelectedListener: ((String) -> Unit)? = null

    var kebabMenuItemFocusedListener: (() -> Unit)? = null

    /**
     * Index of the settings row in the vertical list; becomes 0 when a settings item exists and
     * otherwise stays -1, which switches the default index used by the lookup methods.
     */
    var profileMenuIndex = -1

    /**
     * Index of the last focused pill; -1 until a pill gets focus, so isUserOnFirstItem is true
     * before then.
     */
    private var position = -1

    /**
     * Created in onCreate and unregistered in onDestroy, so it lives for the fragment instance
     * rather than its view.
     */
    private var otCategoryReceiver: BroadcastReceiver? = null

    /**
     * Countdown for the developer menu, starting at 5. Each activation of the last pill lowers it
     * by one, so five presses bring it to 0 and the sixth resets it to 5 and launches the
     * developer flow.
     */
    private var versionTimesClicked = DEVELOPER_SCREEN_ACTIVATION_TOUCHES

    /**
     * Pill drawn as selected; closeMenu reuses it to reopen the same pill when the settings row is
     * selected.
     */
    private var selectedPillIndex = 0

    /**
     * Replaced as a whole in initNavigationComponents and then changed in place by the
     * subscription observer, which inserts or removes the subscribe pill.
     */
    private var pillItems = mutableListOf<NavigationItemDto>()

    override fun getFragmentFingerprint(): FragmentFingerprint = FragmentFingerprint("MenuFragment")

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMenuBinding
        get() = FragmentMenuBinding::inflate

    /**
     * Read once per fragment instance; later flag changes do not affect this menu.
     */
    private val searchDisabled: Boolean by lazy {
        experimentsGateHelper.findValueForIsSearchForKidsDisabled()
    }

    // Named apart on the JVM from BaseFragment.isKidProfile(), whose getter signature it shares.
    @get:JvmName("isKidProfileAtStart")
    private val isKidProfile: Boolean by lazy {
        configViewModel.getCurrentProfile()?.isKidProfile == true
    }

    /**
     * Created on first access, so the selected index and the closed flag it receives are those
     * current at that moment. Its callback recolours the attached rows through updateMenuItems.
     */
    private val menuController by lazy {
        MenuController(
            glideRequestManager,
            currentSelectedMenuIndex,
            _menuState == MenuState.CLOSED
        ) { updateMenuItems() }
    }

    /**
     * -1 means no row has been chosen yet; initNavigationComponents then picks the default.
     */
    private var currentSelectedMenuIndex = -1

    val menuState: MenuState
        get() = _menuState

    private val userHasAccount: Boolean
        get() = !userViewModel.isUserAnonymous()

    val menuContainer: ConstraintLayout
        get() = binding.fragmentMenuContainer

    /**
     * The controller's saved state is restored again in prepareView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        menuController.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handles only the action registered below. A status extra of 1 turns consent on, and any
        // other value, including the missing-extra default of -1, turns it off for both the
        // tracking singleton and the segment integrations.
        otCategoryReceiver = object: BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                if (intent.action == "C0004") {
                    val status: Int =
                        intent.getIntExtra(
                            "OTT_EVENT_STATUS",
                            -1
                        )
                    val consentEnabled = status == 1
                    WelredorSingleton.isWelredorActive = consentEnabled
                    segmentHelper.segmentHelperInner.updateIntegrationsPluginConsentEnabled(consentEnabled)
                }
            }
        }
        // Registered on the activity rather than the view, matching the unregister in onDestroy.
        activity?.registerReceiver(otCategoryReceiver, IntentFilter("C0004"))
    }

    override fun onDestroy() {
        kebabMenuItemSelectedListener = null
        kebabMenuItemFocusedListener = null
        // Unregisters the receiver created in onCreate; this expects onCreate to have run with an
        // attached activity so that the same receiver was registered.
        activity?.unregisterReceiver(otCategoryReceiver)
        menuController.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cleared with the view because it reports view-built data, while the kebab listeners live
        // until onDestroy.
        menuLoadedListener = null
        // Detaches the RecyclerView from the adapter owned by menuController, which outlives the
        // view.
        binding.menuRecyclerView.setAdapter(null)
        super.onDestroyView()
    }

    override fun prepareView(savedInstanceState: Bundle?) {
        // The == true check treats a null flag as disabled.
        if (experimentsGateHelper.findValueForIsKidsProfileEnabled() == true && isKidProfile) {
            binding.menuContainer.background = null
        }
        // A profile is handed to the controller only for signed-in users with multiple profiles
        // enabled; otherwise it gets null.
        menuController.selectedProfile = (
            if (!isUserAnonymous() && isMultipleProfilesEnabled()) configViewModel.getCurrentProfile() else null
        )
        // Restored before the navigation collector starts, so saved controller state is in place
        // before any items are set.
        menuController.onRestoreInstanceState(savedInstanceState)
        // The menu is built from the main navigation once it has loaded.
        collectAtStart(configViewModel, MenuFragmentPrepareViewClosure(this))
    }

    /**
     * Sets up the RecyclerView and its adapter, then builds the rows and pills. It is called with
     * the loaded navigation and a flag that suppresses the logout pill.
     */
    internal fun initMenu(menuItems: UINavigationDto, removeLogout: Boolean) {
        // make sure init runs just one time
        if (binding.menuRecyclerView.childCount > 0) return

        // Computed once and captured by the decoration, so the extra spacing applies only if
        // settings existed when the menu was first built.
        val menuHasSettingsOption = menuItems.getMenuTypeNavItemsAllowingEmpty(
            UiNavigationMenuType.CTV_APP_SETTINGS,
        ).isNotEmpty()
        // Example: when settings is present, adapter position 0 gets a 24 dp bottom offset and
        // every other row gets 4 dp; without settings, every row gets 4 dp.
        binding.menuRecyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The settings entry on top is set apart from the rest of the menu
                    val isSettingsItem = menuHasSettingsOption && parent.getChildAdapterPosition(view) == 0
                    outRect.bottom = if (isSettingsItem) menuLargeVerticalSpacing else menuSmallVerticalSpacing
                }
            }
        )
        // The adapter is attached before initNavigationComponents hands the controller its items.
        binding.menuRecyclerView.adapter = menuController.adapter
        initNavigationComponents(menuItems, removeLogout)
    }

    /**
     * Row order is: the settings item at 0 if present, then search unless hidden for kid profiles,
     * then the sticky items. The same pass builds the pill entries from the settings item's
     * sub-items.
     */
    private fun initNavigationComponents(menuItems: UINavigationDto, removeLogout: Boolean) {
        val settingsItem = menuItems.getMenuTypeNavItemsAllowingEmpty(
            UiNavigationMenuType.CTV_APP_SETTINGS,
        ).firstOrNull()
        val searchIcon = NavigationItemDto(
            urlPath = "/search",
            text = getString(R.string.search_menu),
            icon = NavigationIconName.SEARCH.name,
            subItems = emptyList()
        )
        // Holds search plus the sticky items; the settings row is added separately so it can take
        // index 0.
        val stickyMenu: MutableList<NavigationItemDto> = mutableListOf()
        when {
            // If search is disabled for kids and user has a kids profile search menu item is disabled
            searchDisabled && isKidProfile -> Unit
            else -> stickyMenu.add(searchIcon)
        }
        // Takes the first state flow currently holding a client config state; only a Success value
        // supplies the default URL path for the sticky items.
        val clientConfigState = configViewModel.stateFlows
            .firstOrNull { it.value is ConfigContract.ClientConfigScreenState }
            ?.value
        if (clientConfigState is ConfigContract.ClientConfigScreenState.Success) {
            stickyMenu.addAll(
                menuItems.getMenuTypeNavItemsWithDefaultUrlPath(
                    UiNavigationMenuType.CTV_APP_STICKY,
                    clientConfigState.data.defaultUrlPath
                )
            )
        } else {
            stickyMenu.addAll(
                menuItems.getMenuTypeNavItems(
                    UiNavigationMenuType.CTV_APP_STICKY
                )
            )
        }
        if (!featureGateHelper.isSubscriptionEnabled || userViewModel.isUserSubscriber() || envConfig.deviceResolver.isSkySTB) {
            // Without subscriptions, for subscribers or on a Sky STB the vix+ item is removed
            val stickyType = stickyMenu.map { it.urlPath }
            // Removes every sticky entry with that path, not just the first.
            if (stickyType.contains("/vixplus")) {
                stickyMenu.removeAll { it.urlPath == "/vixplus" }
            }
        }
        val tvMenu = mutableListOf<NavigationItemDto>()

        // Only a present settings item claims index 0, which lets updateMenuItem and closeMenu
        // treat that row as the profile row.
        settingsItem?.also {
            profileMenuIndex = 0
            tvMenu.add(settingsItem)
        }
        tvMenu.addAll(stickyMenu)
        // Only when nothing is selected yet. Example: with settings and search present the list is
        // [settings, search, first sticky], so 2 selects the first sticky item; without settings
        // it is [search, first sticky], so 1 selects the same item.
        if (currentSelectedMenuIndex == -1) currentSelectedMenuIndex =
            if (settingsItem == null || (searchDisabled && isKidProfile)) 1 else 2
        // The selected index is set before the items so the first build already knows which row to
        // highlight.
        menuController.apply {
            selectedIndex = currentSelectedMenuIndex
            this.menuItems = tvMenu
        }

        val uiProfileAnon = NavigationItemDto(
            text = getString(R.string.menu_screen_subscribe_pill_label),
            urlPath = "/auth",
            subItems = emptyList()
        )
        val uiProfileSubscribe = NavigationItemDto(
            text = getString(R.string.menu_screen_subscribe_pill_label),
            urlPath = "/auth",
            subItems = emptyList()
        )
        val uiProfileLogout = NavigationItemDto(
            text = getString(R.string.logout),
            urlPath = "/logout",
            subItems = emptyList()
        )
        val uiProfileMySubscription = NavigationItemDto(
            text = getString(R.string.my_subscription),
            urlPath = "/my-subscription",
            subItems = emptyList()
        )
        val uiProfileProfiles = NavigationItemDto(
            text = getString(R.string.profiles),
            urlPath = "/profiles",
            subItems = emptyList()
        )
        val uiProfileMyData = NavigationItemDto(
            text = getString(R.string.my_data),
            urlPath = "/my-data",
            subItems = emptyList()
        )
        val uiProfileAccountOverride = NavigationItemDto(
            text = getString(R.string.account_override),
            urlPath = "/account-override",
            subItems = emptyList()
        )
        // The observer reads pillItems whenever it emits, so it works on whatever list is current
        // at that moment.
        observeUserSubscriber(uiProfileSubscribe)
        val uiItems = mutableListOf<NavigationItemDto>()

        // Example order for a signed-in adult with multiple profiles: Profiles, My subscription,
        // My data, the settings sub-items, Logout, then Account override if enabled. An anonymous
        // adult gets the subscribe pill and then the sub-items. No pills are built without a
        // settings item that has sub-items.
        settingsItem?.also { item ->
            item.subItems?.also { subItem ->
                if (isMultipleProfilesEnabled() && userHasAccount) uiItems += uiProfileProfiles
                if (!isKidProfile) {
                    if (userHasAccount) {
                        uiItems += uiProfileMySubscription
                        uiItems += uiProfileMyData
                    } else {
                        uiItems += uiProfileAnon
                    }
                }
                uiItems += subItem
                // Logout is only offered to signed-in, non-kid profiles unless the caller removes it
                if (!removeLogout && userHasAccount && !isKidProfile) {
                    uiItems += uiProfileLogout
                }
                if (!isUserAnonymous() && featureGateHelper.isContextOverrideEnabled) {
                    uiItems += uiProfileAccountOverride
                }
            }
        }
        // Replaces the list that the subscription observer may already have changed, then redraws
        // it.
        pillItems = uiItems
        setupPillList()
        // The index passed here is the one chosen above or a previously set one;
        // getMenuPathByIndex turns it into a path.
        menuLoadedListener?.invoke(stickyMenu, settingsItem, getMenuPathByIndex(currentSelectedMenuIndex))
    }

    /**
     * On each Success state, a non-subscriber without the subscribe pill gets it inserted, at 1
     * when the Profiles pill leads the list and at 0 otherwise. A subscriber has it removed. The
     * pill list is redrawn either way.
     */
    private fun observeUserSubscriber(uiProfileSubscribe: NavigationItemDto) {
        val collector = object : FlowCollector<ConfigContract.UserSubscriptionState> {
            override suspend fun emit(state: ConfigContract.UserSubscriptionState) {
                if (state is ConfigContract.UserSubscriptionState.Success) {
                    val existsSubscriberPillItem = pillItems.contains(uiProfileSubscribe)
                    if (!isUserSubscriber() && !existsSubscriberPillItem) {
                        val positionToOverwrite = if (isMultipleProfilesEnabled() && userHasAccount) {
                            1
                        } else {
                            0
                        }
                        pillItems.add(positionToOverwrite, uiProfileSubscribe)
                    } else if (isUserSubscriber()) {
                        pillItems.remove(uiProfileSubscribe)
                    }
                    setupPillList()
                }
            }
        }
        collectAtStart(configViewModel, collector)
    }

    /**
     * Redraws the pill list from pillItems. The callbacks, in order, give each label (empty when
     * null), mark the pill at selectedPillIndex, return true for every item, report focus by
     * index, handle a chosen pill, and count activations of the last pill.
     */
    private fun setupPillList() {
        binding.menuPillList.setup(
            pillItems,
            { it.text.orEmpty() },
            { selectedPillIndex == pillItems.indexOf(it) },
            { true },
            { pillFocusChangeListener(pillItems.indexOf(it)) },
            { kebabPillItem ->
                val indexOfKebab = pillItems.indexOf(kebabPillItem)
                selectedPillIndex = indexOfKebab
                onKebabMenuSelected(indexOfKebab)
                // Redrawn so the selected highlight moves to the new pill.
                setupPillList()
             },
            {
                // Returns true only on the activation that launches the developer flow; all other
                // activations return false.
                if (it == pillItems.last() && versionTimesClicked <= 0) {
                    versionTimesClicked = DEVELOPER_SCREEN_ACTIVATION_TOUCHES
                    onDevMenuLaunched()
                    return@setup true
                }
                if (it == pillItems.last()) {
                    versionTimesClicked--
                }
                return@setup false
            }
        )
    }

    /**
     * Falls back to "/canales" when there are no rows or the row has no path. With rows present,
     * the index must be within the list.
     */
    fun getMenuPathByIndex(index: Int): String {
        return if (menuController.menuItems.isNotEmpty()) {
            menuController.menuItems[index].urlPath ?: "/canales"
        } else {
            "/canales"
        }
    }

    /**
     * Example: with a path that is not found, settings present and search shown, the result is 2;
     * with no settings row, or search hidden for a kid profile, it is 1.
     */
    fun getMenuIndexByPath(urlPath: String): Int {
        val index = menuController.menuItems.indexOfFirst { it.urlPath == urlPath }
        val defaultIndex = when {
            profileMenuIndex == -1 -> 1
            // If it is a kids profile, search is not available, and settings position changes
            searchDisabled && isKidProfile -> 1
            else -> 2
        }
        return if (index > -1) index else defaultIndex
    }

    /**
     * Same lookup and defaults as getMenuIndexByPath, but matches on the row label.
     */
    fun getMenuIndexByText(text: String): Int {
        val index = menuController.menuItems.indexOfFirst { it.text == text }
        val defaultIndex = when {
            profileMenuIndex == -1 -> 1
            // If it is a kids profile, search is not available, and settings position changes
            searchDisabled && isKidProfile -> 1
            else -> 2
        }
        return if (index > -1) index else defaultIndex
    }

    /**
     * Shows the pill list, then focuses and opens every pill whose path matches. The deep link is
     * marked consumed even when nothing matches.
     */
    fun handleDeepLinkToKebabMenu(urlPath: String) {
        onRestoreKebabMenu()
        pillItems.forEachIndexed { index, navigationItemDto ->
            if (navigationItemDto.urlPath == urlPath) {
                binding.menuPillList.selectPill(index)
                pillFocusChangeListener(index)
                onKebabMenuSelected(index)
            }
        }
        deepLinkViewModel.setEvent(DeepLinkContract.Event.DeeplinkConsumed)
    }

    /**
     * Returns "" when there are no rows and may return null when the row has no label; with rows
     * present, the index must be in range.
     */
    fun getMenuNameByIndex(index: Int): String? {
        return if (menuController.menuItems.isNotEmpty()) {
            menuController.menuItems[index].text
        } else ""
    }

    fun onMenuEnterClicked(keyEvent: Int? = null) {
        // The listener sees the index before the controller records it as selected.
        menuItemSelectedListener?.invoke(currentSelectedMenuIndex, keyEvent)
        menuController.updateSelectedIndex(currentSelectedMenuIndex)
    }

    fun selectMenuItem(index: Int) {
        currentSelectedMenuIndex = index
        menuController.selectedIndex = currentSelectedMenuIndex
        // Unlike the up/down handlers, this asks the controller to rebuild its rows instead of
        // recolouring the attached views directly.
        menuController.requestModelBuild()
    }

    private fun onKebabMenuSelected(index: Int) {
        _kebabMenuState = KebabMenuState.OPEN_FOCUSED
        val id = pillItems.getOrNull(index)?.urlPath ?: ""
        // This path opens the SDK preference centre instead of notifying the listener.
        if (id == "/legal/novender") {
            OTPublishersHeadlessSDK(requireActivity()).showPreferenceCenterUI(requireActivity())
        } else {
            kebabMenuItemSelectedListener?.invoke(id)
        }
    }

    private fun pillFocusChangeListener(index: Int) {
        position = index
        _kebabMenuState = KebabMenuState.OPEN_FOCUSED
        kebabMenuItemFocusedListener?.invoke()
    }

    private fun onDevMenuLaunched() {
        // Launched in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects every emission, so each change of the dev settings flag can show the dialog
            // or send a passcode again; a valid passcode opens dev tools.
            configViewModel.areDevSettingsEnabled().collect(MenuFragmentOnDevMenuLaunchedClosure1x1(this@MenuFragment))
        }
    }

    /**
     * True for both OPEN_FOCUSED and OPEN_UNFOCUSED.
     */
    fun isKebabMenuOpen() = _kebabMenuState != KebabMenuState.CLOSED

    fun isKebabMenuFocused() = _kebabMenuState == KebabMenuState.OPEN_FOCUSED

    fun isUserOnFirstItem() = position <= 0

    fun onRestoreKebabMenu() {
        binding.menuPillList.showView()
    }

    /**
     * Ignored while the kebab menu is open; the index stops at 0.
     */
    fun onMenuUpClicked() {
        if (!isKebabMenuOpen()) {
            if (currentSelectedMenuIndex > 0) {
                currentSelectedMenuIndex--
                updateMenuItems()
            }
        }
    }

    fun onMenuDownClicked() {
        if (!isKebabMenuOpen()) {
            // The index stops at the last row, menuSize - 1.
            if (currentSelectedMenuIndex < menuController.menuSize - 1) {
                currentSelectedMenuIndex++
                updateMenuItems()
            }
        }
    }

    /**
     * Recolours only the attached child views, treating the i-th attached child as row i when
     * comparing against the selected and profile indices.
     */
    private fun updateMenuItems() {
        val layoutManager = binding.menuRecyclerView.layoutManager
        layoutManager?.let {
            for (i in 0 until layoutManager.childCount) {
                layoutManager.getChildAt(i)?.let { view ->
                    updateMenuItem(
                        menuItem = view,
                        isSelectedItem = i == currentSelectedMenuIndex,
                        isProfileItem = i == profileMenuIndex
                    )
                }
            }
        }
    }

    /**
     * Applies the resting look of a row. Selected rows get the button background at full alpha;
     * others get no drawable and 0.6 alpha.
     */
    internal fun updateMenuItem(menuItem: View, isSelectedItem: Boolean, isProfileItem: Boolean) {
        val menuItemBg = menuItem.findViewById<AppCompatImageView>(R.id.menu_item_bg)
        menuItemBg?.apply {
            alpha = if (isSelectedItem) PILL_BACKGROUND_ALPHA else KEBAB_BACKGROUND_ALPHA
            setImageDrawable(
                if (isSelectedItem) ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_button_menu
                ) else null
            )
        }
        val menuTextView = menuItem.findViewById<TextView>(R.id.menu_item_text)
        setTextColor(menuTextView, isSelectedItem)
        val selectedIconColor =
            if (_menuState == MenuState.CLOSED) {
                R.color.menu_closed_selected_item_icon_color
            } else {
                R.color.menu_open_selected_item_icon_color
            }
        // Icon colour choice: the selected row uses the closed or open selected colour depending
        // on menu state. With multiple profiles enabled, an unselected profile row uses the closed
        // selected colour. Every other row uses the open unselected colour.
        val unselectedColor = if (!isMultipleProfilesEnabled() || !isProfileItem || isSelectedItem) {
            if (isSelectedItem) selectedIconColor else R.color.menu_open_unselected_item_icon_color
        } else {
            R.color.menu_closed_selected_item_icon_color
        }
        val selectedItemIconColor = ContextCompat.getColor(requireContext(), unselectedColor)
        val menuImageView = menuItem.findViewById<AppCompatImageView>(R.id.menu_item_image)
        menuImageView?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedItemIconColor))
        }
    }

    /**
     * Acts only from CLOSED. The gradient and row animations run only when the container is
     * visible, but the logo tint and scale-up run in either case.
     */
    fun openMenu() {
        if (_menuState == MenuState.CLOSED) {
            if (binding.fragmentMenuContainer.visibility == View.VISIBLE) {
                // Lets focus reach the rows while the menu is open; closeMenu blocks it again.
                binding.menuRecyclerView.descendantFocusability =
                    ViewGroup.FOCUS_AFTER_DESCENDANTS
                binding.menuOpenGradient.animate().setDuration(MENU_ANIMATION_TIME)
                    .alpha(1F).withStartAction {
                        _menuState = MenuState.OPENING
                    }.withEndAction {
                        // When opening finishes, an open kebab menu is closed and its pill list
                        // hidden.
                        if (isKebabMenuOpen()) {
                            _kebabMenuState = KebabMenuState.CLOSED
                            binding.menuPillList.hideView()
                        }
                        _menuState = MenuState.OPEN
                    }


                val layoutManager = binding.menuRecyclerView.layoutManager
                layoutManager?.let {
                    // Each attached row widens and fades its label in, using the same index-to-row
                    // mapping as updateMenuItems.
                    for (i in 0 until layoutManager.childCount) {
                        layoutManager.getChildAt(i)?.findViewById<View>(R.id.menu_item)?.let {
                            showMenuItem(
                                menuItem = it,
                                isSelectedItem = i == currentSelectedMenuIndex,
                                isProfileItem = i == profileMenuIndex
                            )
                        }
                    }
                }
            }

            binding.menuAppIcon.setColorFilter(Color.argb(255, 255, 89, 0))
            binding.menuAppIcon.animation = AnimationUtils.loadAnimation(context, R.anim.scale_up_vix_logo)
            binding.menuAppIcon.animation.start()
        }
    }

    fun closeMenu() {
        // Acts only from OPEN, so calls made during OPENING or CLOSING do nothing to the rows.
        if (_menuState == MenuState.OPEN) {
            binding.menuRecyclerView.descendantFocusability =
                ViewGroup.FOCUS_BLOCK_DESCENDANTS
            binding.menuOpenGradient.animate().setDuration(MENU_ANIMATION_TIME)
                .alpha(0F).withStartAction {
                    _menuState = MenuState.CLOSING
                }.withEndAction {
                    // If the settings row is selected when closing finishes, the pill list returns
                    // and the last chosen pill is selected again.
                    if (currentSelectedMenuIndex == profileMenuIndex) {
                        _kebabMenuState = KebabMenuState.OPEN_FOCUSED
                        binding.menuPillList.showView()
                        onKebabMenuSelected(selectedPillIndex)
                    }
                    _menuState = MenuState.CLOSED
                }

            val layoutManager = binding.menuRecyclerView.layoutManager
            layoutManager?.let {
                for (i in 0 until layoutManager.childCount) {
                    layoutManager.getChildAt(i)?.findViewById<View>(R.id.menu_item)?.let {
                        hideMenuItem(
                            menuItem = it,
                            isSelectedItem = i == currentSelectedMenuIndex,
                            isProfileItem = i == profileMenuIndex
                        )
                    }
                }
            }

        }

        // Runs on every call, including when the menu was not OPEN.
        binding.menuAppIcon.setColorFilter(Color.WHITE)
        binding.menuAppIcon.animation = AnimationUtils.loadAnimation(context, R.anim.scale_down_vix_logo)
        binding.menuAppIcon.animation.start()
    }

    private fun showMenuItem(menuItem: View, isSelectedItem: Boolean, isProfileItem: Boolean) {
        animateMenuItem(menuItem, true, isSelectedItem, isProfileItem)
    }

    private fun hideMenuItem(menuItem: View, isSelectedItem: Boolean, isProfileItem: Boolean) {
        animateMenuItem(menuItem, false, isSelectedItem, isProfileItem)
    }

    /**
     * Animates one row over 250 ms. The width moves between icon size plus padding and the 170 dp
     * dimension, and the label fades. A selected row also blends its icon tint, background tint
     * and background alpha (0.6 to 1 when opening, reversed when closing).
     */
    private fun animateMenuItem(
        menuItem: View,
        isMenuOpen: Boolean,
        isSelectedItem: Boolean,
        isProfileItem: Boolean
    ) {
        val animationArray = ArrayList<Animator>()

        val menuTextView = menuItem.findViewById<TextView>(R.id.menu_item_text)
        val menuImageView = menuItem.findViewById<AppCompatImageView>(R.id.menu_item_image)
        val menuBg = menuItem.findViewById<AppCompatImageView>(R.id.menu_item_bg)

        val iconSmallSize = resources.getDimensionPixelSize(R.dimen.menu_icon_size)
        val padding = resources.getDimensionPixelSize(R.dimen.dimen_10dp)
        // The narrow width fits the icon plus padding only, which is why the label is faded out
        // when closed.
        val buttonSmallSize = iconSmallSize + padding
        val buttonLargeSize = resources.getDimensionPixelSize(R.dimen.dimen_170dp)

        val fromSize = if (isMenuOpen) buttonSmallSize else buttonLargeSize
        val toSize = if (isMenuOpen) buttonLargeSize else buttonSmallSize

        ValueAnimator.ofInt(fromSize, toSize).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                // Writes the width on each frame and requests a new layout so the row resizes
                // live.
                menuItem.layoutParams.width = value
                menuItem.requestLayout()
            }
            animationArray.add(this)
        }

        val fromAlpha = if (isMenuOpen) 0F else 1F
        val toAlpha = if (isMenuOpen) 1F else 0F
        ObjectAnimator.ofFloat(menuTextView, View.ALPHA, fromAlpha, toAlpha).apply {
            animationArray.add(this)
        }
        // The label colour is set at once rather than animated.
        setTextColor(menuTextView, isSelectedItem)

        if (isSelectedItem) {
            val fromColorIcon =
                if (isMenuOpen) R.color.menu_closed_selected_item_icon_color else R.color.menu_open_selected_item_icon_color
            val toColorIcon =
                if (isMenuOpen) R.color.menu_open_selected_item_icon_color else R.color.menu_closed_selected_item_icon_color
            ValueAnimator.ofObject(
                ArgbEvaluator(),
                ContextCompat.getColor(requireContext(), fromColorIcon),
                ContextCompat.getColor(requireContext(), toColorIcon)
            ).apply {
                addUpdateListener {
                    ImageViewCompat.setImageTintList(menuImageView, ColorStateList.valueOf(it.animatedValue as Int))
                }
                animationArray.add(this)
            }

            val fromColorBg =
                if (isMenuOpen) R.color.gray_4 else R.color.white
            val toColorBg = if (isMenuOpen) R.color.white else R.color.gray_4
            ValueAnimator.ofObject(
                ArgbEvaluator(),
                ContextCompat.getColor(requireContext(), fromColorBg),
                ContextCompat.getColor(requireContext(), toColorBg)
            ).apply {
                addUpdateListener {
                    ImageViewCompat.setImageTintList(menuBg, ColorStateList.valueOf(it.animatedValue as Int))
                }
                animationArray.add(this)
            }

            val fromAlphaBg = if (isMenuOpen) KEBAB_BACKGROUND_ALPHA else PILL_BACKGROUND_ALPHA
            val toAlphaBg = if (isMenuOpen) PILL_BACKGROUND_ALPHA else KEBAB_BACKGROUND_ALPHA
            ObjectAnimator.ofFloat(menuBg, View.ALPHA, fromAlphaBg, toAlphaBg).apply {
                animationArray.add(this)
            }
        }

        AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(animationArray)
            duration = MENU_ANIMATION_TIME
            doOnEnd {
                // Leave the item in its final state once the animation is over
                menuTextView.alpha = if (isMenuOpen) 1F else 0F
                // Reapplies the resting colours and background, replacing the last animated tints.
                updateMenuItem(menuItem, isSelectedItem, isProfileItem)
            }
            start()
        }
    }

    /**
     * A null TextView is skipped.
     */
    private fun setTextColor(textView: TextView?, isSelectedItem: Boolean) {
        val selectedItemTextColor =
            if (isSelectedItem) R.color.menu_selected_item_text_color else R.color.menu_unselected_item_text_color
        textView?.setTextColor(
            ContextCompat.getColor(requireContext(), selectedItemTextColor)
        )
    }

    /**
     * Passes "" straight to onClick when no passcode is needed. Otherwise it shows the dialog and
     * passes the typed text when the dialog's callback runs.
     */
    internal fun showPasscodeDialog(noPasscode: Boolean, onClick: (String) -> Unit) {
        // In case we dont need passcode, just send an empty passcode
        if (noPasscode) return onClick("")
        // Show passcode dialog to enable access
        val passcodeDialogBindingView = DialogDevSettingsPasscodeBinding
            .inflate(LayoutInflater.from(context))
        val passcodeDialog = SettingsDevPasscodeDialog(
            requireContext(),
            passcodeDialogBindingView.root,
            passcodeDialogBindingView.devSettingsPasscodeEditText
        )
        passcodeDialog.showPasscodeDialog {
            onClick(passcodeDialogBindingView.devSettingsPasscodeEditText.text.toString())
        }
    }

    /**
     * Only openMenu and closeMenu move between these states, through their animation callbacks.
     */
    enum class MenuState {
        CLOSED, CLOSING, OPENING, OPEN
    }

    enum class KebabMenuState {
        CLOSED, OPEN_FOCUSED, OPEN_UNFOCUSED
    }

    companion object {
        /**
         * Activations of the last pill needed before the developer flow opens; also the value the
         * counter resets to.
         */
        private const val DEVELOPER_SCREEN_ACTIVATION_TOUCHES = 5
        /**
         * Alpha of an unselected row background, and the start or end value of the selected-row
         * background fade.
         */
        private const val KEBAB_BACKGROUND_ALPHA = 0.6F
        private const val PILL_BACKGROUND_ALPHA = 1F
        /**
         * Duration in milliseconds shared by the gradient fade and the row animations.
         */
        private const val MENU_ANIMATION_TIME = 250L
    }
}
