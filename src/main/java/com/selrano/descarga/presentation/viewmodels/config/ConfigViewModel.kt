/*
 * Keeps one state flow per screen section (navigation, client config, intro video, profile, UI
 * pages, subscription) and answers each event by launching a use-case flow in viewModelScope. Each
 * flow's emissions go to a helper collector that receives this view model. Synchronous readers
 * find a section's current value by scanning stateFlows for the first value of that section's
 * state type. A group of transforms rewrites a UINavigationDto for experiments and kids profiles,
 * building copied lists and data-class copies instead of editing the input. Dev settings are
 * unlocked by hashing an entered passcode with SHA-1 and handing the hash to a collector over the
 * stored dev-settings flag.
 */
package com.selrano.descarga.presentation.viewmodels.config

import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.dtos.NavigationIconName
import com.selrano.descarga.domain.dtos.NavigationItemDto
import com.selrano.descarga.domain.dtos.NavigationMenuDto
import com.selrano.descarga.domain.dtos.SectionDto
import com.selrano.descarga.domain.dtos.UINavigationDto
import com.selrano.descarga.domain.dtos.UiNavigationMenuType
import com.selrano.descarga.domain.dtos.getMenuTypeNavItems
import com.selrano.descarga.domain.dtos.getNavigationData
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.usecases.GetClientConfigUseCase
import com.selrano.descarga.domain.usecases.GetCurrentProfileUseCase
import com.selrano.descarga.domain.usecases.GetNavigationMenuUseCase
import com.selrano.descarga.domain.usecases.GetUiProfileUseCase
import com.selrano.descarga.domain.usecases.GetUserSubscriptionUseCase
import com.selrano.descarga.domain.utils.feature_gate.ExperimentsHelperDelegate
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import java.security.MessageDigest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * ConfigContract.Event drives handleEvent and ConfigContract.Effect carries one-off signals. Every
 * section shares the UiState type, so the readers below tell sections apart only by checking value
 * subtypes.
 */
class ConfigViewModel(
    private val navigationUseCase: GetNavigationMenuUseCase,
    private val clientConfigUseCase: GetClientConfigUseCase,
    private val profileUseCase: GetCurrentProfileUseCase,
    private val uiProfileUseCase: GetUiProfileUseCase,
    private val userSubscriptionUseCase: GetUserSubscriptionUseCase,
    internal val envConfig: EnvironmentConfiguration,
    internal val preferencesDataRepository: PreferencesRepository,
    internal val experimentsGateHelper: ExperimentsHelperDelegate
) : BaseViewModelNew<ConfigContract.Event, UiState, ConfigContract.Effect>() {

    /**
     * Starts false and is never written in this class; the internal setter limits writes to code
     * in the same module.
     */
    var isCurrentProfileSetAtLeastOnce: Boolean = false
        internal set
    /**
     * Each entry seeds one state flow. The readers take the first flow whose current value belongs
     * to a given state family, so a second Idle of the same family would be hidden behind the
     * first.
     */
    override fun getInitialStates(): List<UiState> {
        return listOf(
            ConfigContract.MainNavigationScreenState.Idle,
            ConfigContract.ClientConfigScreenState.Idle,
            ConfigContract.VideoIntroState.Idle,
            ConfigContract.ProfileState.Idle,
            ConfigContract.UiProfileState.Idle,
            ConfigContract.UiMyAccountState.Idle,
            ConfigContract.UserSubscriptionState.Idle,
            ConfigContract.UiMySubscriptionState.Idle,
            ConfigContract.UiMyDataState.Idle
        )
    }

    /**
     * Every branch either sets a state directly or starts a coroutine; none of them returns a
     * result to the caller.
     */
    override fun handleEvent(event: ConfigContract.Event) {
        when (event) {
            is ConfigContract.Event.GetMainNavigation -> getMainNavigation()
            is ConfigContract.Event.GetClientConfig -> getClientConfig()
            is ConfigContract.Event.VideoIntroPrepared -> setState(ConfigContract.VideoIntroState.Playing)
            is ConfigContract.Event.VideoIntroCompleted -> setState(ConfigContract.VideoIntroState.Complete)
            is ConfigContract.Event.GetProfile -> getProfile(event.fromAppLaunch)
            is ConfigContract.Event.ResetProfile -> {
                // Setting Idle first gets past the Loading guard in getProfile, so a reset starts
                // a fresh load even while an earlier one is still running.
                setState(ConfigContract.ProfileState.Idle)
                getProfile(false)
            }
            is ConfigContract.Event.InitializeVM -> {
                // nothing to do
            }
            // One request fills the profile, account, subscription and data pages together
            is ConfigContract.Event.GetDynamicUi,
            is ConfigContract.Event.GetUiMyAccount,
            is ConfigContract.Event.GetUiMySubscription -> getUiPages()
            is ConfigContract.Event.GetUserSubscription -> getUserSubscription()
            is ConfigContract.Event.ValidateDevSettingsPasscode -> viewModelScope.launch {
                // validateDevPasscode suspends, so it needs its own coroutine. The callback only
                // emits the effect, and it runs whenever the passcode collector decides access is
                // allowed.
                validateDevPasscode(event.passcode) {
                    setEffect { ConfigContract.Effect.DevSettingsPasscodeValid }
                }
            }
        }
    }

    fun userHasSubscription(): Boolean {
        // Returns true only when the subscription section is in Success with non-null data. Idle,
        // Loading, any other subtype, or a missing flow all give false.
        val subscriptionState = (stateFlows.firstOrNull { s ->
            s.value is ConfigContract.UserSubscriptionState
        }?.value as? ConfigContract.UserSubscriptionState)
        return (subscriptionState as? ConfigContract.UserSubscriptionState.Success)?.data != null
    }

    /**
     * The coroutine Job is returned but not kept. Unlike getProfile, a repeated event starts a
     * second, parallel collection. emitLoading runs before the first upstream value.
     */
    private fun getMainNavigation() = viewModelScope.launch {
        navigationUseCase.execute(GetNavigationMenuUseCase.Params(MENU_ID))
            .onStart { emitLoading() }
            .collect(MainNavigationCollector(this@ConfigViewModel))
    }

    private fun getClientConfig() = viewModelScope.launch {
        // The client-config and subscription use cases are called with null as their parameter.
        clientConfigUseCase.execute(null)
            .onStart { emitLoading() }
            .collect(ClientConfigCollector(this@ConfigViewModel))
    }

    private fun getProfile(fromAppLaunch: Boolean) {
        val currentProfileState = stateFlows.firstOrNull { s ->
            s.value is ConfigContract.ProfileState
        }?.value
        // A GetProfile event that arrives while the profile section is already Loading is ignored,
        // so duplicate requests during app start do not stack.
        if (currentProfileState is ConfigContract.ProfileState.Loading) return

        viewModelScope.launch {
            // Whether the load came from app launch travels in the Success state
            profileUseCase.execute("")
                .onStart(ConfigViewModelGetProfileClosure1x1())
                .collect(ConfigViewModelGetProfileClosure1x2(this@ConfigViewModel, fromAppLaunch))
        }
    }

    private fun getUiPages() = viewModelScope.launch {
        // The default profile paths come from ProfileRepository's own member, not from an injected
        // instance.
        val defaultProfilePaths = ProfileRepository.getDefaultProfilePaths()
        uiProfileUseCase.execute(defaultProfilePaths)
            .onStart(ConfigViewModelGetUiPagesClosure1x1())
            .collect(ConfigViewModelGetUiPagesClosure1x2(this@ConfigViewModel))
    }

    private fun getUserSubscription() = viewModelScope.launch {
        userSubscriptionUseCase.execute(null)
            .onStart(ConfigViewModelGetUserSubscriptionClosure1x1())
            .collect(ConfigViewModelGetUserSubscriptionClosure1x2(this@ConfigViewModel))
    }

    /**
     * Only Success counts as loaded here, even though getNavigationState also returns the data
     * held by a Loading state.
     */
    fun navigationLoaded(): Boolean {
        val currentNavigationState = stateFlows.firstOrNull { s ->
            s.value is ConfigContract.MainNavigationScreenState
        }?.value
        return currentNavigationState is ConfigContract.MainNavigationScreenState.Success
    }

    fun getNavigationState(): UINavigationDto? {
        val currentNavigationState = (stateFlows.firstOrNull { s ->
            s.value is ConfigContract.MainNavigationScreenState
        }?.value as? ConfigContract.MainNavigationScreenState)

        // A Loading state that carries data still yields it, so callers can keep using earlier
        // navigation while it refreshes. Idle, other states, or no flow give null.
        return when (currentNavigationState) {
            is ConfigContract.MainNavigationScreenState.Loading -> {
                currentNavigationState.data
            }
            is ConfigContract.MainNavigationScreenState.Success -> {
                currentNavigationState.data
            }
            else -> null
        }
    }

    /**
     * getMenuTypeNavItems is called on a possibly null state. If there is no state, no item of
     * menuType, or the first item's urlPath is null, the result is "/canales".
     */
    fun getLandingPath(menuType: UiNavigationMenuType): String {
        val navigationState = getNavigationState()
        return navigationState
            .getMenuTypeNavItems(menuType)
            .firstOrNull()?.urlPath ?: DEFAULT_LANDING_PATH
    }

    /**
     * The SHA-1 digest covers the UTF-8 bytes of passcode, and each digest byte is turned to text
     * by the transform closure and joined with no separator. collect suspends this caller until
     * the preferences flow completes.
     */
    suspend fun validateDevPasscode(
        passcode: String,
        onValidPasscode: () -> Unit,
    ) {
        // Convert the user-entered passcode to a hashed string
        val userEnteredPasscodeHash = MessageDigest.getInstance(SHA1)
            .digest(passcode.toByteArray())
            .joinToString("", transform = ConfigViewModelValidateDevPasscodeHashedPasscodeClosure)
        // Check if the hashed dev passcode matches the hashed user-entered passcode; a match or
        // dev settings already on saves the flag and allows access to the developer settings
        preferencesDataRepository.areDevSettingsEnabled().collect(
            PasscodeValidationCollector(userEnteredPasscodeHash, this, onValidPasscode)
        )
    }

    /**
     * Returns the repository flow directly, with no caching or mapping.
     */
    fun areDevSettingsEnabled(): Flow<Boolean> {
        return preferencesDataRepository.areDevSettingsEnabled()
    }

    /**
     * Null unless the profile section is in Success; a Loading profile yields nothing here.
     */
    fun getCurrentProfile(): ProfileDto? {
        val profileState = stateFlows.firstOrNull { s ->
            s.value is ConfigContract.ProfileState
        }?.value
        return (profileState as? ConfigContract.ProfileState.Success)?.data
    }

    /**
     * Reads the keys menuType, urlPath, id, iconName, text and targetUrlPath. An empty map returns
     * the input object unchanged. For example, with the sticky menu type, urlPath "/a" and
     * targetUrlPath "/b", the sticky item at "/a" moves to "/b" and takes any non-blank id, text
     * and icon. The categorical item at "/a" then gets only the new path "/b".
     */
    internal fun checkForNavigationExperiments(
        navigation: UINavigationDto,
        navigationUiExperimentText: HashMap<String, String>,
    ): UINavigationDto {
        return if (navigationUiExperimentText.isNotEmpty()) {
            // The flag is set inside the map lambda. List map runs eagerly, so the flag is final
            // before the check below.
            var overrideCategoricalMenu = false
            val newNavigationItems = navigation.list?.map { dto ->
                if (dto.menuType == UiNavigationMenuType.fromValue(navigationUiExperimentText["menuType"])) {
                    val newSections = dto.sections?.map { sec ->
                        sec.copy(
                            items = sec.items.map { item ->
                                if (item.urlPath == navigationUiExperimentText["urlPath"]) {
                                    // A key that is missing or blank keeps the item's current
                                    // value, field by field.
                                    val newId = if (!navigationUiExperimentText["id"].isNullOrBlank())
                                        navigationUiExperimentText["id"] else item.id
                                    val newIconName =
                                        if (!navigationUiExperimentText["iconName"].isNullOrBlank()) {
                                            navigationUiExperimentText["iconName"]
                                        } else item.iconName
                                    val newText = if (!navigationUiExperimentText["text"].isNullOrBlank())
                                        navigationUiExperimentText["text"] else item.text
                                    val newTargetUrlPath = if (!navigationUiExperimentText["targetUrlPath"].isNullOrBlank())
                                        navigationUiExperimentText["targetUrlPath"] else item.urlPath

                                    // Only a match in the sticky menu makes the categorical menu
                                    // follow. A match in any other menu type rewrites that menu
                                    // alone.
                                    if (dto.menuType == UiNavigationMenuType.MOBILE_APP_STICKY) {
                                        overrideCategoricalMenu = true
                                    }

                                    item.copy(id = newId, urlPath = newTargetUrlPath, text = newText, iconName = newIconName)
                                } else {
                                    item
                                }
                            }
                        )
                    }
                    dto.copy(sections = newSections)
                } else {
                    dto
                }
            }
            // The categorical items were not touched by the first pass, so they still carry the
            // original urlPath that this pass matches on.
            if (overrideCategoricalMenu) {
                val newCategoricalNavItemsList = newNavigationItems?.map { menuDto ->
                    if (menuDto.menuType == UiNavigationMenuType.MOBILE_APP_CATEGORICAL) {
                        menuDto.copy(sections = menuDto.sections?.map { sec ->
                            sec.copy(items =
                            sec.items.map { item ->
                                if (item.urlPath == navigationUiExperimentText["urlPath"]) {
                                    val newTargetUrlPath = if (!navigationUiExperimentText["targetUrlPath"].isNullOrBlank())
                                        navigationUiExperimentText["targetUrlPath"] else item.urlPath
                                    item.copy(urlPath = newTargetUrlPath)
                                } else {
                                    item
                                }
                            })
                        })
                    } else {
                        menuDto
                    }
                }
                navigation.copy(list = newCategoricalNavItemsList)
            } else {
                navigation.copy(list = newNavigationItems)
            }
        } else {
            navigation
        }
    }

    /**
     * Check for categorical experiments if UINavigationDto is available.
     * @param navigation: the UINavigationDto to update.
     * @param targetPlacementCategoricalList: the list of experiments to be added to the categorical only menu.
     */
    internal fun checkForCategoricalTargetPlacementExperiments(
        navigation: UINavigationDto,
        targetPlacementCategoricalList: List<HashMap<String, String>>,
    ): UINavigationDto {
        // Every categorical section is first rebuilt to hold just two items: the categorical twin
        // of the main on-demand tab and a MORE item that nests all other categorical items.
        // Experiments are then inserted before MORE.
        var navigationResponse = navigation

        // The main on-demand tab is the first sticky main tab whose urlPath starts with
        // "/ondemand". A null urlPath does not match.
        val mainOnDemandTabItem = navigationResponse
            .getNavigationData(UiNavigationMenuType.MOBILE_APP_STICKY)
            .mainTabsNavItems
            .firstOrNull { navigationItemDto -> navigationItemDto.urlPath?.startsWith("/ondemand") == true }

        val mobileAppCategorical = navigationResponse.getMenuTypeNavItems(UiNavigationMenuType.MOBILE_APP_CATEGORICAL)
        // Null when there is no on-demand tab or no categorical item with the same path.
        // listOfNotNull then leaves MORE as the only item in each section.
        val mainCategoricalPath = mobileAppCategorical
            .firstOrNull { navigationDto -> navigationDto.urlPath == mainOnDemandTabItem?.urlPath }

        // All three string fields are set to CATEGORICAL_MENU_MORE_ID, so the MORE lookup below
        // finds this item by that constant. If mainCategoricalPath is null, the filter compares
        // against null, which drops only items whose urlPath is null.
        val masCategoricalItem = NavigationItemDto(
            CATEGORICAL_MENU_MORE_ID,
            CATEGORICAL_MENU_MORE_ID,
            CATEGORICAL_MENU_MORE_ID,
            NavigationIconName.PLUS_SYMBOL.name,
            NavigationIconName.PLUS_SYMBOL.name,
            mobileAppCategorical.filter { navigationDto -> navigationDto.urlPath != mainCategoricalPath?.urlPath }
        )

        // Each categorical section gets the same two items, and its previous items are discarded
        // from the section. They survive only as MORE's nested list.
        val newNavigationList = navigationResponse.list?.map { dto ->
            if (dto.menuType == UiNavigationMenuType.MOBILE_APP_CATEGORICAL) {
                dto.copy(sections = dto.sections?.map { sec ->
                    sec.copy(items = listOfNotNull(mainCategoricalPath, masCategoricalItem))
                })
            } else {
                dto
            }
        }

        navigationResponse = navigationResponse.copy(list = newNavigationList)

        // An experiment is injected only when its urlPath is already a sticky main tab.
        // Experiments are applied in list order, each against the result of the one before, so two
        // of them give [main, e1, e2, MORE].
        for (targetPlacementExperiment in targetPlacementCategoricalList) {
            val checkIfCanInjectItemToCategoricalMenu =
                navigationResponse.getNavigationData(UiNavigationMenuType.MOBILE_APP_STICKY)
                    .mainTabsNavItems
                    .any { it.urlPath == targetPlacementExperiment["urlPath"] }
            if (checkIfCanInjectItemToCategoricalMenu) {
                val newCategoricalItem = NavigationItemDto(
                    targetPlacementExperiment["id"],
                    targetPlacementExperiment["targetUrlPath"],
                    targetPlacementExperiment["text"],
                    targetPlacementExperiment["iconName"],
                    targetPlacementExperiment["iconName"],
                    emptyList()
                )

                val finalNavigationList = navigationResponse.list?.map { dto ->
                    if (dto.menuType == UiNavigationMenuType.MOBILE_APP_CATEGORICAL) {
                        dto.copy(sections = dto.sections?.map { sec ->
                            val listWithNewItem = sec.items.toMutableList()
                            val indexOfOthers = sec.items.indexOfFirst { navigationItemDto -> navigationItemDto.urlPath == CATEGORICAL_MENU_MORE_ID }
                            // If no item has the MORE constant as urlPath, the new item is
                            // appended at the end of the section instead.
                            if (indexOfOthers >= 0) listWithNewItem.add(indexOfOthers, newCategoricalItem) else listWithNewItem.add(newCategoricalItem)
                            sec.copy(items = listWithNewItem)
                        })
                    } else {
                        dto
                    }
                }

                navigationResponse = navigationResponse.copy(list = finalNavigationList)
            }
        }

        return navigationResponse
    }

    /**
     * Adds an experiment's item only when its urlPath is not among the sticky main tabs. Each
     * check runs against navigationResponse as already updated by earlier experiments.
     */
    internal fun checkForStickyTargetPlacementExperiments(
        navigation: UINavigationDto,
        targetPlacementStickyList: List<HashMap<String, String>>,
    ): UINavigationDto {
        var navigationResponse = navigation
        for (targetPlacementExperiment in targetPlacementStickyList) {
            val checkIfCanEmbedItemToStickyMenu = navigationResponse
                .getNavigationData(UiNavigationMenuType.MOBILE_APP_STICKY)
                .mainTabsNavItems
                .none { s -> s.urlPath == targetPlacementExperiment["urlPath"] }
            if (checkIfCanEmbedItemToStickyMenu) {
                val newStickyItem = NavigationItemDto(
                    targetPlacementExperiment["id"],
                    targetPlacementExperiment["targetUrlPath"],
                    targetPlacementExperiment["text"],
                    targetPlacementExperiment["iconName"],
                    targetPlacementExperiment["iconName"],
                    emptyList()
                )

                val finalNavigationList = navigationResponse.list?.map { dto ->
                    if (dto.menuType == UiNavigationMenuType.MOBILE_APP_STICKY) {
                        // The new item is appended to the end of every section of every sticky
                        // menu, not just the first one.
                        dto.copy(sections = dto.sections?.map { sec ->
                            sec.copy(items = sec.items.toMutableList().also { it.add(newStickyItem) })
                        })
                    } else {
                        dto
                    }
                }

                navigationResponse = navigationResponse.copy(list = finalNavigationList)
            }
        }

        return navigationResponse
    }

    /**
     * Removes matching items from every sticky section. An item with a null urlPath is always
     * kept, because the list holds only non-null strings.
     */
    internal fun cleanUpStickyMenuForCategoricalExperiments(
        navigation: UINavigationDto,
        urlPathsToRemoveFromSticky: List<String>,
    ): UINavigationDto {
        val newNavigationList = navigation.list?.map { dto ->
            if (dto.menuType == UiNavigationMenuType.MOBILE_APP_STICKY) {
                dto.copy(sections = dto.sections?.map { sec ->
                    sec.copy(items = sec.items.filter { navigationItemDto -> navigationItemDto.urlPath !in urlPathsToRemoveFromSticky })
                })
            } else {
                dto
            }
        }

        return navigation.copy(list = newNavigationList)
    }

    /**
     * Unlike the other transforms, this one rewrites items in every menu type. Experiments apply
     * in order, so with "/a" to "/b" followed by "/b" to "/c", an item at "/a" ends at "/c".
     */
    internal fun checkForDynamicPagesExperiments(
        navigation: UINavigationDto,
        dynamicPagesList: List<HashMap<String, String>>,
    ): UINavigationDto {
        var navigationResponse = navigation
        for (dynamicPagesExperiment in dynamicPagesList) {
            val newNavigationList = navigationResponse.list?.map { dto ->
                dto.copy(
                    sections = dto.sections?.map { sec ->
                        sec.copy(items = sec.items.map { item ->
                            if (item.urlPath == dynamicPagesExperiment["urlPath"]) {
                                // A missing or blank targetNavigation leaves the item's urlPath as
                                // it was.
                                item.copy(urlPath = dynamicPagesExperiment["targetNavigation"]
                                    .takeIf { !it.isNullOrBlank() } ?: item.urlPath)
                            } else {
                                item
                            }
                        })
                    }
                )
            }
            navigationResponse = navigationResponse.copy(list = newNavigationList)
        }
        return navigationResponse
    }
 
    // Puts the main on-demand sticky item at the start of every categorical section that lacks it
    internal fun checkAndMatchNavigationMenu(navigation: UINavigationDto): UINavigationDto {
        val mainOnDemandTabItem = navigation
            .getNavigationData(UiNavigationMenuType.MOBILE_APP_STICKY)
            .mainTabsNavItems
            .firstOrNull { navigationItemDto -> navigationItemDto.urlPath?.startsWith("/ondemand") == true }
        val newNavigationItems = navigation.list?.map { menuDto ->
            if (menuDto.menuType == UiNavigationMenuType.MOBILE_APP_CATEGORICAL) {
                val newSections = menuDto.sections?.map { sectionDto ->
                    if (mainOnDemandTabItem != null && sectionDto.items.none{it.urlPath == mainOnDemandTabItem.urlPath }) {
                        val newSectionItems = sectionDto.items.toMutableList().apply { add(0, mainOnDemandTabItem) }
                        sectionDto.copy(items = newSectionItems)
                    } else {
                        sectionDto
                    }
                }
                menuDto.copy(sections = newSections)
            } else {
                menuDto
            }
        }
        return navigation.copy(list = newNavigationItems)
    }

    /**
     * Only these three menu types are filtered for kids; every other menu keeps its premium
     * entries.
     */
    private fun isMenuEligibleToBeCheckedForKids(navigationMenuDto: NavigationMenuDto): Boolean {
        return navigationMenuDto.menuType == UiNavigationMenuType.MOBILE_APP_CATEGORICAL ||
                navigationMenuDto.menuType == UiNavigationMenuType.MOBILE_APP_STICKY ||
                navigationMenuDto.menuType == UiNavigationMenuType.CTV_APP_STICKY
    }

    /**
     * Matching is by substring, ignoring case. "/Premium-movies" and "/previews" are both removed,
     * because they contain "premium" and "preview".
     */
    private val menuItemsToBeRemovedForKids = listOf("premium", "preview", "paywall")

    private fun takeItemIfNotPremium(item: String?): Boolean {
        // A null urlPath makes the safe call yield null, and null == true is false, so items
        // without a path are kept.
        return menuItemsToBeRemovedForKids.none { item?.contains(it, ignoreCase = true) == true }
    }

    private fun createSectionItemsWithoutPremiumItems(sectionDto: SectionDto): List<NavigationItemDto> {
        return sectionDto.items.filter { takeItemIfNotPremium((it.urlPath)) }
    }

    /**
     * Returns a copy in which eligible menus lose every item whose urlPath contains one of the
     * listed words. The structure of menus and sections is kept, even when a section ends up
     * empty.
     */
    internal fun removePremiumItemsForKids(
        navigationResponse: UINavigationDto,
    ): UINavigationDto {
        val newNavigationMenuDto = navigationResponse.list?.map { dto ->
            if (isMenuEligibleToBeCheckedForKids(dto)) {
                dto.copy(sections = dto.sections?.map { sec ->
                    sec.copy(items = createSectionItemsWithoutPremiumItems(sec))
                })
            } else {
                dto
            }
        }

        return navigationResponse.copy(list = newNavigationMenuDto)
    }

    companion object {
        private const val BYTE_FORMAT = "%02x"
        private const val SHA1 = "SHA-1"
        /**
         * Fallback result of getLandingPath when no first item path is available.
         */
        private const val DEFAULT_LANDING_PATH = "/canales"
        private const val MENU_ID = "menu-1"
        /**
         * Public so code outside this class can see the value. Here it serves both as the MORE
         * item's fields and as the marker that decides where experiment items are inserted.
         */
        const val CATEGORICAL_MENU_MORE_ID = "CATEGORICAL_MENU_MORE"
    }
}
