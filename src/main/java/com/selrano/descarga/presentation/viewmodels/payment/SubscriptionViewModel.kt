/*
 * Runs the subscription purchase, plan-change and restore flows for the payment screens. Events go
 * through handleEvent to private handlers, and each handler launches a use-case flow or a
 * coroutine block in viewModelScope, passing this instance to a helper object that collects the
 * result. At construction it fetches store product details and existing purchases. After the store
 * is initialized, handleSubscriptionStatesAfterStoreInit picks a matching purchase and either sets
 * a restore state or sends its token through processIAB, which posts a billing event or starts a
 * plan change. Callers set the public fields (selected plan, origin flags, old token and plan id,
 * purchase type) before these calls, and guards read the current value of each state family so a
 * request isn't repeated while it is Loading or after it succeeds.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.selrano.descarga.data.interfaces.SubscriptionProvider
import com.selrano.descarga.data.local.preferences.MenuPreferences
import com.selrano.descarga.data.remote.entities.PromoCodesPlans
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.domain.dtos.subscription.PlanChangeAvailabilityOptionsDto
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPromoDataDto
import com.selrano.descarga.domain.dtos.subscription.PurchaseDto
import com.selrano.descarga.domain.dtos.subscription.SourceSubscriptionDto
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.domain.usecases.AcknowledgeSubscriptionUseCase
import com.selrano.descarga.domain.usecases.CarrierSubscriptionUseCase
import com.selrano.descarga.domain.usecases.ChangePlanIAPUseCase
import com.selrano.descarga.domain.usecases.DestroySubscriptionProviderUseCase
import com.selrano.descarga.domain.usecases.GetPurchasedSubscriptionsUseCase
import com.selrano.descarga.domain.usecases.GetSubscriptionProductDetailsUseCase
import com.selrano.descarga.domain.usecases.IAPSubscriptionUseCase
import com.selrano.descarga.domain.usecases.InitSubscriptionStoreUseCase
import com.selrano.descarga.domain.usecases.PlanSwitcherPlansUseCase
import com.selrano.descarga.domain.usecases.SubscriptionUseCase
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.domain.utils.user.UserHelperDelegate
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onStart

/**
 * Several use cases and fields are internal rather than private, so other code in the same module
 * can reach them through this instance.
 */
class SubscriptionViewModel(
        private val subscriptionUseCase: SubscriptionUseCase,
        private val planSwitcherPlansUseCase: PlanSwitcherPlansUseCase,
        internal val iapSubscriptionUseCase: IAPSubscriptionUseCase,
        internal val changePlanIAPUseCase: ChangePlanIAPUseCase,
        internal val carrierSubscriptionUseCase: CarrierSubscriptionUseCase,
        private val destroySubscriptionProviderUseCase: DestroySubscriptionProviderUseCase,
        internal val initSubscriptionStoreUseCase: InitSubscriptionStoreUseCase,
        private val getSubscriptionProductDetailsUseCase: GetSubscriptionProductDetailsUseCase,
        private val getPurchasedSubscriptionsUseCase: GetPurchasedSubscriptionsUseCase,
        private val acknowledgeSubscriptionUseCase: AcknowledgeSubscriptionUseCase,
        private val subscriptionProvider: SubscriptionProvider,
        private val userHelper: UserHelperDelegate,
        private val prefs: PreferencesRepository,
        private val featureGateHelper: FeatureHelperDelegate,
        private val envConfig: EnvironmentConfiguration
) : BaseViewModelNew<SubscriptionContract.Event, UiState, SubscriptionContract.Effect>() {

    /**
     * NONE means no subscription is in progress, and isSubscriptionInProgress reports true for any
     * other value; only changeTypeOfSubscriptionInProgress changes it.
     */
    private var _currentInProgressSubscriptionType =
            SubscriptionContract.InProgressSubscriptionType.NONE

    /**
     * Gates resubmitToken, which acts only while this is NOT_ATTEMPTED and then moves it to
     * ATTEMPTED_AWAITING_RESPONSE; other code can move it on through
     * changeTokenResubmissionStatus.
     */
    private var tokenResubmissionStatus = TokenResubmissionStatus.NOT_ATTEMPTED

    /**
     * Moves from NOT_ATTEMPTED to ATTEMPTED_AWAITING_RESPONSE inside this class;
     * ATTEMPTED_FAILED_RESPONSE is only reached through changeTokenResubmissionStatus.
     */
    enum class TokenResubmissionStatus {
        NOT_ATTEMPTED, ATTEMPTED_AWAITING_RESPONSE, ATTEMPTED_FAILED_RESPONSE
    }

    var selectedPromoData: PlanPickerPromoDataDto? = null

    /**
     * Set by initSubscriptionStore, and used by handleSubscriptionStatesAfterStoreInit to decide
     * which purchases count as plans the app offers.
     */
    internal var availablePlanIds: List<String> = listOf()
    /**
     * When not blank, handleSubscriptionStatesAfterStoreInit restores only a purchase of this
     * exact product; hasSelectedPlan checks it against productsAvailableInStore.
     */
    var selectedPlanId: String = ""

    // purchases related attributes
    var currentPurchaseType = PurchaseType.NORMAL

    /**
     * Read by hasSelectedPlan and cleared by destroySubscriptionProvider.
     */
    var productsAvailableInStore: List<String> = listOf()

    /**
     * Scanned by handleSubscriptionStatesAfterStoreInit; it is emptied both on destroy and when no
     * purchase matches, so a later scan sees the empty branch.
     */
    var purchasedSubscriptions: List<PurchaseDto> = listOf()

    var userHasPurchases = false
    /**
     * oldToken and oldPlanId are used by handleOldPlanValuesOrError when both are non-null;
     * otherwise the stored process data is used instead.
     */
    var oldToken: String? = null
    var oldPlanId: String? = null
    var planNumber: Int = -1
    /**
     * While true, the Resume state is not set on return from sign up or login; the other branches
     * of handleSubscriptionStatesAfterStoreInit set it back to false.
     */
    var isShowingError = false
    /**
     * When true, processIAB is not called for an unacknowledged purchase in
     * handleAndRestoreAvailableSubscription.
     */
    var errorShown = false
    var comesFromSignup = false
    var comesFromLogin = false
    var comesFromDeepLink = false
    /**
     * Set on its own, not derived from comesFromSignup or comesFromLogin in this class, and it is
     * the flag that the restore decisions read.
     */
    var comesFromSignupOrLogin = false
    var userEmail: String = ""

    internal var isPantayaSubscription = false

    /**
     * One-shot guard: after the sign-up effect has been emitted once, later calls for an anonymous
     * user go on to the normal restore checks.
     */
    private var alreadyWentToSignUp = false

    /**
     * Both fetches start as soon as the view model is created, so product details and purchases
     * load before any event arrives.
     */
    init {
        getSubscriptionProductDetails()
        requestPurchasedSubscriptions()
    }

    /**
     * Each event type maps to exactly one handler, and the when has no else branch.
     */
    override fun handleEvent(event: SubscriptionContract.Event) {
        when (event) {
            is SubscriptionContract.Event.LoadSubscriptionPlan -> requestSubscriptionPlan()

            is SubscriptionContract.Event.ProcessCarrierBilling -> {
                // Carrier billing is forwarded without the empty-token or double-processing checks
                // that in-app billing applies.
                processCarrierBilling(
                        event.planId,
                        event.token,
                        event.source,
                        event.additionalData
                )
            }

            is SubscriptionContract.Event.ProcessChangePlan -> {
                processChangePlanIap(
                        event.changeDirection,
                        event.planId,
                        event.previousToken,
                        event.source,
                        event.sourceSku,
                        event.token
                )
            }

            is SubscriptionContract.Event.ProcessInAppBilling -> {
                processInAppBilling(
                        event.planId,
                        event.token,
                        event.source,
                        event.additionalData
                )
            }

            is SubscriptionContract.Event.AcknowledgePurchase -> acknowledgeSubscription(
                    event.token,
                    ""
            )

            is SubscriptionContract.Event.AcknowledgeChangePlanSubscription -> acknowledgeChangePlanSubscription(
                    event.token
            )

            is SubscriptionContract.Event.LoadPlanSwitcherPlans -> requestPlanSwitcherPlans(
                    event.changeDirection
            )
        }
    }

    /**
     * @property AMAZON_USER_ID_KEY, key of the Amazon user id in the purchase additional data.
     */
    companion object {
        /**
         * processIAB puts this key into the additional data only on Fire TV or Fire tablet
         * devices.
         */
        public const val AMAZON_USER_ID_KEY = "amazonAppstoreUserId"
        private const val TAG = "SubscriptionViewModel"
    }

    /**
     * Returns initial states for the mvi mechanism.
     *
     * @return List of initial states.
     */
    override fun getInitialStates(): List<UiState> = listOf(
            SubscriptionContract.SubscriptionRequestState.Idle,
            SubscriptionContract.PlanSwitcherPlansRequestState.Idle,
            SubscriptionContract.InAppBillingState.Idle,
            SubscriptionContract.ChangePlanState.Idle,
            SubscriptionContract.CarrierBillingState.Idle,
            SubscriptionContract.RestoreSubscriptionState.Idle
    )

    /**
     * Checks whether the selected plan is available in the store.
     *
     * @return True if the selected plan id is among the products available in the store.
     */
    fun hasSelectedPlan(): Boolean {
        // Logs the store products first, so a false result can be traced to an empty or unloaded
        // list.
        Timber.tag(TAG).d("productsAvailableInStore=%s", productsAvailableInStore)
        val result = productsAvailableInStore.contains(selectedPlanId)
        return result
    }

    private fun verifyPromoPlans(plan: String): Boolean {
        // Promo plans count as restorable even when they are not in availablePlanIds.
        val result = PromoCodesPlans.listPlans.contains(plan)
        return result
    }

    /**
     * Loads subscription plan information.
     */
    private fun requestSubscriptionPlan() {
        viewModelScope.launch {
            // The flow is collected inside the launched coroutine, so collection ends when
            // viewModelScope is cancelled.
            subscriptionUseCase.execute("")
                    .onStart(SubscriptionViewModelRequestSubscriptionPlanClosure1x1())
                    .collect(SubscriptionViewModelRequestSubscriptionPlanClosure1x2(this@SubscriptionViewModel))
        }
    }

    private fun shouldSkipPlanSwitcherRequest(): Boolean {
        // Skips when the plan-switcher state is anything but Idle, including when no flow of that
        // family is found, because a null value is not Idle; it also skips when both the menu flag
        // and the upgrades feature gate are off.
        val shouldSkipRequest =
                stateFlows.firstOrNull { it.value is SubscriptionContract.PlanSwitcherPlansRequestState }?.value !is SubscriptionContract.PlanSwitcherPlansRequestState.Idle ||
                        (!MenuPreferences.getInstance().isSwitchingPlanPickerEnabled &&
                                !featureGateHelper.isSubUpgradesEnabled)
        return shouldSkipRequest
    }

    /**
     * Loads the plans the user can switch to in the given direction.
     */
    private fun requestPlanSwitcherPlans(changeDirection: PlanChangeAvailabilityOptionsDto) {
        // Because the guard needs Idle, a second direction request is ignored until the state is
        // reset, for example by destroySubscriptionProvider.
        if (shouldSkipPlanSwitcherRequest()) return
        viewModelScope.launch {
            planSwitcherPlansUseCase.execute(PlanSwitcherPlansUseCase.Params(changeDirection))
                    .onStart(SubscriptionViewModelRequestPlanSwitcherPlansClosure1x1())
                    .collect(SubscriptionViewModelRequestPlanSwitcherPlansClosure1x2(this@SubscriptionViewModel))
        }
    }

    /**
     * Processes a new In-app billing subscription/purchase.
     *
     * @param planId The subscribed plan ID.
     * @param token  The purchase token (For Android).
     * @param source The IAPSource
     * @param additionalData Additional information related to the subscription/purchase if available.
     */
    private fun processInAppBilling(
            planId: String,
            token: String,
            source: IAPSources,
            additionalData: Map<String, String>? = null
    ) {
        // An empty token can't complete the subscription.
        if (token.isEmpty()) {
            // Emits the empty-token effect and stops before any network work.
            setEffect(SubscriptionViewModelProcessInAppBillingClosure)
            return
        }

        // Avoid double processing.
        if (isProcessingIAPSubscription().not()) {
            // Runs only while InAppBillingState is neither Loading nor Success, so after one
            // successful purchase further calls are ignored until destroySubscriptionProvider
            // restores Idle.
            viewModelScope.launch(
                    block = SubscriptionViewModelProcessInAppBillingClosure2(
                            planId,
                            token,
                            source,
                            additionalData,
                            this
                    )
            )
        }
    }

    /**
     * Processes a new Carrier billing subscription/purchase.
     *
     * @param planId The subscribed plan ID.
     * @param token  The purchase token (For Android).
     * @param source The IAPSource
     * @param additionalData Additional information related to the subscription/purchase if available.
     */
    private fun processCarrierBilling(
            planId: String,
            token: String,
            source: IAPSources,
            additionalData: Map<String, String>? = null
    ) {
        // The launched block gets this instance so it can report results back to the view model.
        viewModelScope.launch(
                block = SubscriptionViewModelProcessCarrierBillingClosure(
                        planId,
                        token,
                        source,
                        additionalData,
                        this
                )
        )
    }

    /**
     * Processes a new In-app billing subscription/purchase to change user's plan.
     *
     * @param planId The new subscribed plan ID.
     * @param previousToken The previous purchase token (For Android).
     * @param source The subscription raw source.
     * @param sourceSku The SKU of the subscribed plan ID.
     * @param token The new purchase token (For Android).
     */
    private fun processChangePlanIap(
            changeDirection: PlanChangeAvailabilityOptionsDto,
            planId: String,
            previousToken: String,
            source: SourceSubscriptionDto,
            sourceSku: String,
            token: String
    ) {
        // Without all values the plan change can't be completed.
        if (token.isEmpty() || planId.isEmpty() || previousToken.isEmpty() || sourceSku.isEmpty()) {
            // Any one empty value among token, planId, previousToken or sourceSku is enough to
            // emit the effect and stop.
            setEffect(SubscriptionViewModelProcessChangePlanIapClosure)
            return
        }

        // Avoid double processing.
        if (isProcessingChangePlan().not()) {
            // Same guard as in-app billing, but it reads ChangePlanState, so a plan change and a
            // new purchase do not block each other.
            viewModelScope.launch(
                    block = SubscriptionViewModelProcessChangePlanIapClosure2(
                            changeDirection,
                            planId,
                            previousToken,
                            source,
                            sourceSku,
                            token,
                            this
                    )
            )
        }
    }

    fun shouldLoadSubscriptionPlans(): Boolean {
        var shouldLoad = false
        // Loading is needed only from Idle or Error, so a request in flight or already successful
        // is not started again; if no flow of this family exists, the result is false.
        if (stateFlows.firstOrNull { it.value is SubscriptionContract.SubscriptionRequestState }?.value is SubscriptionContract.SubscriptionRequestState.Idle
                || (stateFlows.firstOrNull { it.value is SubscriptionContract.SubscriptionRequestState }?.value is SubscriptionContract.SubscriptionRequestState.Error)) {
            shouldLoad = true
        }
        return shouldLoad
    }

    /**
     * Changes the type of subscription in progress.
     */
    fun changeTypeOfSubscriptionInProgress(type: SubscriptionContract.InProgressSubscriptionType) {
        _currentInProgressSubscriptionType = type
    }

    /**
     * True for every type except NONE.
     */
    fun isSubscriptionInProgress(): Boolean =
            _currentInProgressSubscriptionType != SubscriptionContract.InProgressSubscriptionType.NONE

    fun getInProgressSubscriptionType() = _currentInProgressSubscriptionType

    fun changeIsPantaya(isPantaya: Boolean) {
        isPantayaSubscription = isPantaya
    }

    fun isPantaya() = isPantayaSubscription

    fun changeTokenResubmissionStatus(newTokenResubmissionStatus: TokenResubmissionStatus) {
        tokenResubmissionStatus = newTokenResubmissionStatus
    }

    fun getTokenResubmissionStatus(): TokenResubmissionStatus = tokenResubmissionStatus

    /**
     * Destroy subscription provider.
     */
    fun destroySubscriptionProvider() {
        // The cached lists are cleared before the provider is torn down, so hasSelectedPlan and
        // the restore scan see no stale data afterwards.
        productsAvailableInStore = listOf()
        purchasedSubscriptions = listOf()
        destroySubscriptionProviderUseCase.invoke()
        // Reset all states to their initial values.
        getInitialStates().forEach { uiState ->
            setState(uiState)
        }
    }

    /**
     * Inits store client in current thread.
     *
     * @param userId          The user identifier
     * @param availablePlanIds The available in store plan ids
     */
    fun initStoreClientInCurrentThread(
            userId: String = "",
            availablePlanIds: List<String> = emptyList()
    ) {
        // The provider's client is set up directly first; then the store init runs through
        // initSubscriptionStore.
        subscriptionProvider.initStoreClientInCurrentThread(userId, availablePlanIds)
        // Built from fixed strings, so this value is the same on every call.
        val isFromGalaxy = "staging".contains("galaxy", true)
        initSubscriptionStore(userId, availablePlanIds, isFromGalaxy)
    }

    /**
     * Retrieve available plans in the store.
     *
     * @param userId                  user Id.
     * @param availablePlanIds        List of availableInStore plans defined in the API.
     * @param isFromGalaxy    True if is from the galaxy flow, false if not.
     */
    fun initSubscriptionStore(
            userId: String = "",
            availablePlanIds: List<String> = emptyList(),
            isFromGalaxy: Boolean = false
    ) {
        // The galaxy flow returns before availablePlanIds is stored or the store init coroutine is
        // launched.
        if (isFromGalaxy) {
            Timber.tag(TAG).d("initSubscriptionStore isFromGalaxy")
            return
        }
        // Stored before launching, so the purchase matching that follows store init uses this
        // call's plan list.
        this.availablePlanIds = availablePlanIds
        Timber.tag(TAG)
                .d("initSubscriptionStore userId=%s, availablePlanIds=%s", userId, availablePlanIds)
        viewModelScope.launch(
                block = SubscriptionViewModelInitSubscriptionStoreClosure(userId, availablePlanIds, this)
        )
    }

    /**
     * Fetch in store products details.
     */
    fun getSubscriptionProductDetails() {
        Timber.tag(TAG).d("getSubscriptionProductDetails")
        viewModelScope.launch {
            // Called from init as well as being public, so it can be run again to refresh product
            // details.
            getSubscriptionProductDetailsUseCase
                    .execute(Unit)
                    .onStart(SubscriptionViewModelGetSubscriptionProductDetailsClosure1x1())
                    .collect(SubscriptionViewModelGetSubscriptionProductDetailsClosure1x2(this@SubscriptionViewModel))
        }
    }

    /**
     * Retrieve and update the purchased subscription list.
     */
    private fun requestPurchasedSubscriptions() {
        Timber.tag(TAG).d("getPurchasedSubscriptions")
        viewModelScope.launch {
            // The collector receives this instance, so it can update purchasedSubscriptions, which
            // the restore logic later reads.
            getPurchasedSubscriptionsUseCase
                    .execute(Unit)
                    .onStart(SubscriptionViewModelGetPurchasedSubscriptionsClosure1x1())
                    .collect(SubscriptionViewModelGetPurchasedSubscriptionsClosure1x2(this@SubscriptionViewModel))
        }
    }

    /**
     * Handles subscriptions states after store init.
     *
     */
    internal fun handleSubscriptionStatesAfterStoreInit() {
        // With no purchases, the result is Resume only on return from sign up or login with a
        // selected plan available in the store and no error showing; otherwise it is Empty.
        if (purchasedSubscriptions.isEmpty()) {
            // Resume only when coming back from sign up or login with an available selected plan.
            if (comesFromSignupOrLogin && hasSelectedPlan() && !isShowingError) {
                setState(
                    SubscriptionContract.RestoreSubscriptionState.Resume
                )
                return
            }
            isShowingError = false
            setState(
                SubscriptionContract.RestoreSubscriptionState.Empty
            )
            return
        }
        isShowingError = false
        // For example, with selectedPlanId "planA" and purchases planB then planA, both offered,
        // planA is chosen; with a blank selection, planB, the first offered or promo purchase, is
        // chosen.
        val selectedPurchase = purchasedSubscriptions.firstOrNull { plan ->
            if (selectedPlanId.isNotBlank()) {
                plan.productId == selectedPlanId &&
                        (availablePlanIds.contains(plan.productId) || verifyPromoPlans(plan.productId))
            } else {
                availablePlanIds.contains(plan.productId) || verifyPromoPlans(plan.productId)
            }
        }

        // No usable purchase: the list is cleared so later checks take the empty branch, and an
        // effect is emitted.
        if (selectedPurchase == null) {
            purchasedSubscriptions = listOf()
            setEffect(SubscriptionViewModelHandleSubscriptionStatesAfterStoreInitClosure)
            return
        }
        Timber.tag(TAG).d("Plan exists, the user have this plan purchased")

        // A purchase not yet acknowledged is sent to the backend.
        if (selectedPurchase.acknowledged != true) {
            handleAndRestoreAvailableSubscription(selectedPurchase)
            return
        }

        // Only a purchase already acknowledged reaches Success directly.
        setState(
            SubscriptionContract.RestoreSubscriptionState.Success(
                selectedPurchase
            )
        )
    }

    fun possiblyShowSubscriptionErrorMessage(
            onStatusChange: () -> Unit,
            activity: FragmentActivity
    ) {
        // The feature gate decides whether the provider may show dunning messages.
        subscriptionProvider.possiblyShowSubscriptionErrorMessage(
                activity,
                onStatusChange,
                featureGateHelper.isDunningMessageEnabled
        )
    }

    /**
     * Handles Available Subscription
     *
     */
    private fun handleAndRestoreAvailableSubscription(availablePurchaseSubscription: PurchaseDto) {

        val isAnonymousUser = userHelper.isUserAnonymous()

        // An anonymous user holding a promo plan, who has not come from sign up or login, is sent
        // to sign up once; alreadyWentToSignUp lets a repeat call go on to the checks below.
        if (isAnonymousUser && comesFromSignupOrLogin.not() &&
                (PromoCodesPlans.listPlans.contains(availablePurchaseSubscription.productId)) && alreadyWentToSignUp == false) {

            alreadyWentToSignUp = true
            setEffect(SubscriptionViewModelHandleAndRestoreAvailableSubscriptionClosure(availablePurchaseSubscription))
            return
        }

        val isUserFree = userHelper.isUserFree()
        val fromSignUp = comesFromSignup
        val fromLogin = comesFromLogin
        val purcheAck = availablePurchaseSubscription.acknowledged
        Timber.tag(TAG).d(
                "comesFromSign=%s, comesFromLogin=%s, isUserFree=%s, acknowledged=%s",
                fromSignUp,
                fromLogin,
                isUserFree,
                purcheAck
        )

        // A paying user who has not just signed up or logged in and is making a normal purchase
        // gets an effect instead of a restore.
        if (userHelper.isUserFree().not() &&
                comesFromSignupOrLogin.not() &&
                currentPurchaseType == PurchaseType.NORMAL
        ) {
            setEffect(SubscriptionViewModelHandleAndRestoreAvailableSubscriptionClosure2)
            return
        }

        // Trace: acknowledged false gives true, so processIAB runs; acknowledged null gives false,
        // so the token goes to resubmitToken. A true value never reaches here from
        // handleSubscriptionStatesAfterStoreInit.
        val isSubscriptionNotAcknowledged = availablePurchaseSubscription.acknowledged?.not() ?: false

        if (isSubscriptionNotAcknowledged) {
                // An empty token or errorShown set to true ends the call without processing.
                if (availablePurchaseSubscription.purchaseToken.isNotEmpty()) {
                    if (errorShown) return
                    processIAB(availablePurchaseSubscription)
                }
        } else {
            resubmitToken(availablePurchaseSubscription)
        }
    }

    /**
     * Verifies token and ensures it has not already been attempted. If it has, we will return out of the function.
     *
     */
    private fun resubmitToken(availablePurchase: PurchaseDto) {
        // If the token is not empty
        if (availablePurchase.purchaseToken.isNotEmpty()) {
            // Allows one resubmission per NOT_ATTEMPTED status; later calls return until the
            // status is changed from outside.
            if (tokenResubmissionStatus != TokenResubmissionStatus.NOT_ATTEMPTED) return

            processIAB(availablePurchase)
            // Set right after processIAB returns; processIAB only launches a coroutine, so the
            // billing work may still be running.
            tokenResubmissionStatus = TokenResubmissionStatus.ATTEMPTED_AWAITING_RESPONSE
        }
    }

    private fun processIAB(availablePurchase: PurchaseDto) {
        // Only Amazon devices send the Amazon user id as additional data.
        val (source, amazonAppStoreUserId) =
                if (envConfig.deviceResolver.isFireTV || envConfig.deviceResolver.isFireTablet) {
                    // A null Amazon user id is sent as an empty value under AMAZON_USER_ID_KEY
                    // rather than being left out.
                    IAPSources.AMAZON_APP_STORE to
                            mapOf(AMAZON_USER_ID_KEY to (availablePurchase.userId ?: ""))
                } else {
                    // Google Play purchases carry no additional data.
                    IAPSources.GOOGLE_PLAY to null
                }
        viewModelScope.launch {
            // Reads the stored QA flag once; a missing value counts as disabled.
            if (prefs.isIabQAEnabled.firstOrNull() == true) {
                setEffect(
                        SubscriptionViewModelProcessIABClosure1x1(
                                availablePurchase,
                                amazonAppStoreUserId,
                                source
                        )
                )
            } else {
                // User will upgrade/downgrade
                if (currentPurchaseType != PurchaseType.NORMAL) {
                    Timber.tag(TAG).d("Call to mutation process change Plan")
                    // An upsell or downsell needs the previous token and plan id, which are
                    // supplied to the plan-change closure by handleOldPlanValuesOrError.
                    handleOldPlanValuesOrError(
                            SubscriptionViewModelProcessIABClosure1x2(
                                    this@SubscriptionViewModel,
                                    availablePurchase,
                                    source
                            )
                    )
                } else {
                    Timber.tag(TAG).d("Call to mutation process IAB")
                    // Posts a ProcessInAppBilling event, the type that handleEvent sends to
                    // processInAppBilling, so the empty-token and double-processing checks apply
                    // to it.
                    setEvent(
                            SubscriptionContract.Event.ProcessInAppBilling(
                                    availablePurchase.productId,
                                    availablePurchase.purchaseToken,
                                    source,
                                    amazonAppStoreUserId
                            )
                    )
                }
            }
        }
    }

    /**
     * Passes the old token and plan id, kept in memory or in the stored process data, to [onStatusChange].
     */
    private fun handleOldPlanValuesOrError(
            onStatusChange: (String, String) -> Unit
    ) {

        viewModelScope.launch {
            // In-memory values take priority when both are set.
            if (oldToken != null && oldPlanId != null) {
                oldToken?.let { token ->
                    oldPlanId?.let { planID -> onStatusChange(token, planID) }
                            ?: setEffect(SubscriptionViewModelHandleOldPlanValuesOrErrorClosure1x1x2x1)
                } ?: setEffect(SubscriptionViewModelHandleOldPlanValuesOrErrorClosure1x2x1)
                return@launch
            }
            // Otherwise the stored process data is read once; if it is null, nothing is called and
            // no effect is emitted.
            val process = prefs.subscriptionProcessData.firstOrNull()
            process?.let {
                // Uses the stored oldSku as the plan id, and emits a separate effect if the token
                // or the sku is missing.
                it.oldToken?.let { token ->
                    it.oldSku?.let { sku -> onStatusChange(token, sku) }
                            ?: setEffect(SubscriptionViewModelHandleOldPlanValuesOrErrorClosure1x3x1x2x1)
                } ?: setEffect(SubscriptionViewModelHandleOldPlanValuesOrErrorClosure1x3x2x1)
            }
        }
    }

    /**
     * Acknowledges the subscription to the backend.
     *
     * @param token Purchase token to be ack.
     * @param transactionId Transaction id to be ack.
     */
    internal fun acknowledgeSubscription(token: String, transactionId: String) {
        Timber.tag(TAG).d("acknowledgeSubscription")
        viewModelScope.launch {
            // The transaction id is also passed to the collector, so the result handling can use
            // it; AcknowledgePurchase events pass an empty one.
            acknowledgeSubscriptionUseCase.execute(
                    AcknowledgeSubscriptionUseCase.Params(
                            token = token,
                            transactionId = transactionId
                    )
            )
                    .onStart(SubscriptionViewModelAcknowledgeSubscriptionClosure1x1())
                    .collect(
                            SubscriptionViewModelAcknowledgeSubscriptionClosure1x2(
                                    this@SubscriptionViewModel,
                                    transactionId
                            )
                    )
        }
    }

    /**
     * Acknowledges the change plan subscription to the backend.
     *
     * @param token Purchase token to be ack.
     */
    internal fun acknowledgeChangePlanSubscription(token: String) {
        Timber.tag(TAG).d("acknowledgeChangePlanSubscription")
        viewModelScope.launch {
            // Same use case as acknowledgeSubscription with an empty transaction id, but it uses
            // collectors for the plan-change path.
            acknowledgeSubscriptionUseCase.execute(
                    AcknowledgeSubscriptionUseCase.Params(
                            token = token,
                            transactionId = ""
                    )
            )
                    .onStart(SubscriptionViewModelAcknowledgeChangePlanSubscriptionClosure1x1())
                    .collect(SubscriptionViewModelAcknowledgeChangePlanSubscriptionClosure1x2(this@SubscriptionViewModel))
        }
    }

    private fun isProcessingIAPSubscription(): Boolean {
        var isProcessing = false
        // Loading and Success both count as processing; Idle, any other state, or no flow of this
        // family counts as not processing.
        if (stateFlows.firstOrNull { it.value is SubscriptionContract.InAppBillingState }?.value is SubscriptionContract.InAppBillingState.Loading
                || stateFlows.firstOrNull { it.value is SubscriptionContract.InAppBillingState }?.value is SubscriptionContract.InAppBillingState.Success) {
            isProcessing = true
        }
        return isProcessing
    }

    private fun isProcessingChangePlan(): Boolean {
        var isChanging = false
        // Uses the same rule as isProcessingIAPSubscription, applied to ChangePlanState.
        if (stateFlows.firstOrNull { it.value is SubscriptionContract.ChangePlanState }?.value is SubscriptionContract.ChangePlanState.Loading
                || stateFlows.firstOrNull { it.value is SubscriptionContract.ChangePlanState }?.value is SubscriptionContract.ChangePlanState.Success) {
            isChanging = true
        }
        return isChanging
    }

    /**
     * Any value other than NORMAL sends processIAB to the plan-change path.
     */
    enum class PurchaseType {
        NORMAL, UPSELL, DOWNSELL
    }

    fun hasPlansToSwitchAvailable(): Boolean {
        val state = stateFlows.firstOrNull { it.value is SubscriptionContract.PlanSwitcherPlansRequestState }?.value
        val successState = state as? SubscriptionContract.PlanSwitcherPlansRequestState.Success

        // Trace: if the state is not Success, successState is null and the cast gives null, so the
        // result is false; a Success whose data is an empty collection also gives false.
        return !(successState?.data as Collection<*>?).isNullOrEmpty()
    }
}
