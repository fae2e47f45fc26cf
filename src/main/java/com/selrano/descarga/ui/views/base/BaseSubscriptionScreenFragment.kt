/*
 * Drives the subscription (paywall) screens: it reads the navigation arguments into the
 * activity-scoped SubscriptionViewModel, starts the store purchase through SubscriptionProvider,
 * and turns billing, plan-change and restore states into loading, navigation or error screens.
 * prepareView must run first, because it sets the entry flags on the view model before
 * initSubscriptionObservers starts collecting effects and states. A purchase that starts saves its
 * process data to PreferencesRepository, and a purchase success, a plan-change success or a start
 * failure clears that data again. The view models are shared with the activity, so onDestroyView
 * resets the purchase fields so that the next screen does not inherit them.
 */
package com.selrano.descarga.ui.views.base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.RequestManager
import com.selrano.descarga.R
import com.selrano.descarga.app.base.BaseFragment
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.app.base.OrientationConfig
import com.selrano.descarga.data.SubscriptionResult
import com.selrano.descarga.data.interfaces.SubscriptionProvider
import com.selrano.descarga.domain.dtos.payments.IAPSubscriptionResultDto
import com.selrano.descarga.domain.dtos.payments.SubscriptionErrors
import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.domain.dtos.subscription.PlanChangeAvailabilityOptionsDto
import com.selrano.descarga.domain.dtos.subscription.PurchaseDto
import com.selrano.descarga.domain.dtos.subscription.SubscriptionDto
import com.selrano.descarga.domain.dtos.subscription.SubscriptionProcessDataDto
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.extensions.collectAtStart
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.presentation.models.NetworkErrorModel
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.presentation.viewmodels.mainscreen.MainScreenViewModel
import com.selrano.descarga.presentation.viewmodels.mainscreen.states.MainScreenContract
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import com.selrano.descarga.presentation.viewmodels.payment.SubscriptionViewModel
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.launch
import android.widget.Toast
import com.selrano.descarga.domain.utils.IInstrumentationService
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseSubscriptionScreenFragment<VB : ViewBinding> : BaseFragment<VB>() {

    companion object {
        /**
         * Used as the log tag and as the fragment fingerprint.
         */
        private const val TAG = "BaseSubscriptionScreenFragment"

        /**
         * The three placeholders take the product id, the purchase token and the additional-data
         * map; String.format prints a null map as "null".
         */
        private const val QA_MENU_TITLE: String = "planId=%s\ntoken=%s\nadditionalData=%s"

        private const val ERROR_SUBSCRIPTION_FROM_CAPI =
                "Error getting the subscription plan from CAPI"
    }

    protected var isAppRestarting = false

    /**
     * Scoped to the activity, so its fields outlive this fragment's view; this is why prepareView
     * and onDestroyView reset selection and plan-change fields on it.
     */
    internal val subscriptionViewModel: SubscriptionViewModel by activityViewModel()

    protected val glideRequestManager: RequestManager by inject()

    protected val navigationViewModel: NavigationViewModel by activityViewModel()

    private val mainScreenViewModel: MainScreenViewModel by activityViewModel()

    private val subscriptionProvider: SubscriptionProvider by inject()

    private val preferencesRepository by inject<PreferencesRepository>()

    /**
     * Holds the transaction id of the last InAppBillingState.Success and stays empty until one
     * arrives; the QA acknowledge option sends whatever value it holds.
     */
    private var transactionId = ""

    private val instrumentationService: IInstrumentationService by inject()

    /**
     * Reports a failed subscription step as a handled exception, with the store's products and
     * the chosen plan when the caller has them, so a failed purchase can be traced afterwards.
     */
    internal fun recordSubscriptionError(
        error: String?,
        productsAvailableInStore: List<String> = emptyList(),
        selectedPlanId: String = ""
    ) {
        // The error text becomes the exception message, which is null when error is null; the
        // product list is joined with ", ", so an empty list is sent as an empty string.
        instrumentationService.recordHandledException(
            Exception(error),
            hashMapOf(
                "productsAvailableInStore" to productsAvailableInStore.joinToString(),
                "selectedPlanId" to selectedPlanId
            )
        )
    }

    /** Shows a short notice (e.g. a plan already owned) over the subscription screen. */
    internal fun showMessage(message: String) {
        // Uses requireContext, so it throws if the fragment is not attached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun getLockType(): OrientationConfig = OrientationConfig.LANDSCAPE

    /**
     * Each resume re-checks the gate, so a kid profile leaves the screen again on return whenever
     * the upsell-entry experiment is on; isPantaya is always passed as false here.
     */
    override fun onResume() {
        super.onResume()
        if (
            experimentsGateHelper.findValueForIsUpsellEntryPointsForKidsDisabled() && isKidProfile
        ) {
            navBack(false)
        }
    }

    override fun getFragmentFingerprint(): FragmentFingerprint =
            FragmentFingerprint(TAG)

    override fun prepareView(savedInstanceState: Bundle?) {
        // A missing argument or a null arguments bundle falls back to false, or to "" for the
        // email, so these flags never keep values from an earlier screen.
        subscriptionViewModel.comesFromSignup =
                arguments?.getBoolean("comes_from_signup") ?: false
        subscriptionViewModel.comesFromLogin =
                arguments?.getBoolean("comes_from_login") ?: false
        subscriptionViewModel.comesFromDeepLink =
                arguments?.getBoolean("comes_from_deep_link") ?: false
        subscriptionViewModel.userEmail =
                arguments?.getString("email") ?: ""

        // Has to be derived after both flags above are set; navBack and the loading branch below
        // read only this combined value.
        subscriptionViewModel.comesFromSignupOrLogin =
                subscriptionViewModel.comesFromSignup || subscriptionViewModel.comesFromLogin
        // Read once here and captured by the back callback, so later argument changes have no
        // effect on back navigation.
        val isPantaya = arguments?.getBoolean("is_pantaya") ?: false

        // After signup or login the store product details are fetched at once and the spinner
        // shows; on other entries the leftover plan and promo selection on the shared view model
        // is cleared instead.
        if (subscriptionViewModel.comesFromSignupOrLogin) {
            Timber.tag(TAG).d("comesFromSignupOrLogin")
            subscriptionViewModel.getSubscriptionProductDetails()
            showLoadingState(true)
        } else {
            // clear any stored state from previous data
            subscriptionViewModel.selectedPlanId = ""
            subscriptionViewModel.selectedPromoData = null
        }

        // Registered with this fragment as lifecycle owner and enabled from the start, so every
        // back press goes to navBack while the fragment is active.
        activity?.onBackPressedDispatcher?.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navBack(isPantaya)
                    }
                }
        )

        // The plan load is requested only when the view model reports it is needed, and the
        // observers are attached after it so they can pick up the resulting states.
        if (subscriptionViewModel.shouldLoadSubscriptionPlans()) {
            subscriptionViewModel.setEvent(SubscriptionContract.Event.LoadSubscriptionPlan)
        }
        initSubscriptionObservers()
    }

    abstract fun showCancelSubscriptionConfirmationDialog()

    abstract fun navigateToWelcome(
        email: String,
        comesFromPaywall: Boolean,
        showMarketingCheckbox: Boolean,
        isPantaya: Boolean
    )

    abstract fun navigateToLogin()

    abstract fun navigateToSignUp(isPantaya: Boolean)

    abstract fun showLoadingState(loading: Boolean = false)

    abstract fun setupViews(
        subscriptionDto: SubscriptionDto?,
        comesFromLoginOrSignUp: Boolean
    )

    /**
     * purchaseFailed passes its criticalError flag as closePaywall, so store-initialisation
     * failures ask the subclass to close the paywall.
     */
    abstract fun navigateToErrorScreen(
        networkErrorModel: NetworkErrorModel,
        closePaywall: Boolean = false
    )

    /**
     * Resets every purchase field on the shared view model before super, so a later subscription
     * screen starts as a NORMAL purchase with no old plan, no selection and no error already
     * shown.
     */
    override fun onDestroyView() {
        subscriptionViewModel.oldPlanId = null
        subscriptionViewModel.oldToken = null
        subscriptionViewModel.currentPurchaseType = SubscriptionViewModel.PurchaseType.NORMAL
        subscriptionViewModel.selectedPlanId = ""
        subscriptionViewModel.selectedPromoData = null
        qaDialog = null
        subscriptionViewModel.errorShown = false
        super.onDestroyView()
    }

    /**
     * Shows the spinner, then wires all collectors. The subscription state collector is attached
     * only after a Success profile state arrives, because its handler is built with that profile;
     * any other profile state triggers a profile fetch instead.
     */
    private fun initSubscriptionObservers() {
        showLoadingState(true)
        launchAtStart {
            subscriptionViewModel.effect.collect(
                BaseSubscriptionScreenFragmentInitSubscriptionObserversClosure1x1(this@BaseSubscriptionScreenFragment)
            )
        }
        collectAtStart<ConfigContract.ProfileState>(configViewModel) { profileState ->
            if (profileState is ConfigContract.ProfileState.Success) {
                collectAtStart(
                    subscriptionViewModel,
                    BaseSubscriptionScreenFragmentInitSubscriptionObserversClosure2x1(
                        this@BaseSubscriptionScreenFragment,
                        profileState
                    )
                )
            } else {
                // While the app is restarting, the profile is not requested again.
                if (!isRestartingApp()) {
                    configViewModel.setEvent(ConfigContract.Event.GetProfile())
                }
            }
        }

        collectAtStart<SubscriptionContract.InAppBillingState>(subscriptionViewModel) { processInAppBillingState(it) }

        collectAtStart<SubscriptionContract.ChangePlanState>(subscriptionViewModel) { processChangePlanState(it) }

        // Success and Empty only hide the spinner. Resume goes straight to startSubscription and
        // skips the anonymous-user check in checkUserEntitlementAndStartSubscription.
        collectAtStart<SubscriptionContract.RestoreSubscriptionState>(subscriptionViewModel) {
            when (it) {
                is SubscriptionContract.RestoreSubscriptionState.Success -> {
                    showLoadingState(false)
                }
                is SubscriptionContract.RestoreSubscriptionState.Empty -> {
                    showLoadingState(false)
                }
                is SubscriptionContract.RestoreSubscriptionState.Resume -> {
                    startSubscription()
                }
                else -> { /* NO-OP */
                }
            }
        }
    }

    /**
     * Only Loading and Success are handled, and other states are ignored. On Success the stored
     * process data is cleared and the transaction id is kept for the QA dialog; the current plan
     * data is sent with the completed-order analytics event before moving to the welcome flow.
     */
    fun processInAppBillingState(state: SubscriptionContract.InAppBillingState) {
        if (state is SubscriptionContract.InAppBillingState.Loading) {
            Timber.tag(TAG).d("InAppBillingState.Loading")
            showLoadingState(true)
        } else if (state is SubscriptionContract.InAppBillingState.Success) {
            clearSubscriptionProcessData()
            transactionId = state.transactionId
            // Takes the first state flow whose current value is a SubscriptionRequestState; if
            // there is none, or it is not Success, the analytics call gets null plan data.
            val subscription = (
                subscriptionViewModel.stateFlows.firstOrNull {
                    it.value is SubscriptionContract.SubscriptionRequestState
                }?.value
                ) as? SubscriptionContract.SubscriptionRequestState
            val planData = if (subscription is SubscriptionContract.SubscriptionRequestState.Success) subscription.data else null
            segmentHelper.userCompletedOrder(
                state.transactionId,
                subscriptionViewModel.selectedPlanId,
                planData,
                subscriptionViewModel.planNumber
            )
            purchaseSuccess(state.isPantaya)
        }
    }

    /**
     * A successful plan change clears the saved process data and restarts the app with the spinner
     * showing; isAppRestarting is set first, so observers that run during the restart can skip
     * work.
     */
    fun processChangePlanState(state: SubscriptionContract.ChangePlanState) {
        if (state is SubscriptionContract.ChangePlanState.Loading) {
            Timber.tag(TAG).d("ChangePlanState.Loading")
            showLoadingState(true)
        } else if (state is SubscriptionContract.ChangePlanState.Success) {
            clearSubscriptionProcessData()
            showLoadingState(true)
            isAppRestarting = true
            restartApp()
        }
    }

    /**
     * An anonymous user who did not arrive from login or signup is sent to sign-up (isPantaya
     * false) before any purchase; every other user starts the purchase at once.
     */
    fun checkUserEntitlementAndStartSubscription() {
        when {
            isUserAnonymous() && !subscriptionViewModel.comesFromLogin && !subscriptionViewModel.comesFromSignup -> {
                navigateToSignUp(false)
            }
            else -> startSubscription()
        }
    }

    private fun startSubscription() {
        // When subscriptions are gated off, this returns with no spinner, no error screen and no
        // recorded error.
        if (
            !featureGateHelper.isSubscriptionEnabled
        ) return
        val activity = activity
        // Needs both a selected plan and an attached activity; otherwise the else branch logs both
        // facts and fails with BILLING_UNAVAILABLE.
        if (
            subscriptionViewModel.hasSelectedPlan() &&
            activity != null
        ) {
            Timber.tag(TAG).d("startSubscription")
            segmentHelper.userLandedOnIAPModal()
            showLoadingState(true)
            // collect user entitlements and get current plan data

            val useEntitlement = (
                configViewModel.stateFlows.firstOrNull {
                    it.value is ConfigContract.UserSubscriptionState
                }?.value
                ) as? ConfigContract.UserSubscriptionState
            val (oldToken, oldSku) =
                if (useEntitlement is ConfigContract.UserSubscriptionState.Success) {
                    if (useEntitlement.data.source?.contains(
                            com.selrano.descarga.data.type.SubscriptionProvider
                                .GOOGLE
                                .rawValue, true
                        ) == true
                    ) {
                        val oldPlan = subscriptionViewModel.purchasedSubscriptions.find {
                            it.productId == useEntitlement.data.planId
                        }
                        oldPlan?.purchaseToken to
                            oldPlan?.productId
                    } else null to null
                } else null to null

            // The old token is passed even for a NORMAL purchase; the purchase type only decides
            // what is saved and kept on the view model afterwards.
            val subscriptionFlow = subscriptionProvider.startSubscriptionProcess(
                activity,
                subscriptionViewModel.selectedPlanId,
                oldToken,
                subscriptionViewModel.selectedPromoData,
                featureGateHelper.isNewOfferLogicEnabled
            )

            // Any result other than Success resets the old plan fields and the stored data. Only
            // an Error with OFFER_NOT_AVAILABLE keeps that code, and every other failure is
            // reported as BILLING_UNAVAILABLE.
            if (subscriptionFlow !is SubscriptionResult.Success) {
                subscriptionViewModel.oldPlanId = null
                subscriptionViewModel.oldToken = null
                clearSubscriptionProcessData()
                val isOfferNotAvailable =
                    (subscriptionFlow as? SubscriptionResult.Error)?.errorCode == SubscriptionResult.IabErrorCode.OFFER_NOT_AVAILABLE
                if (isOfferNotAvailable) {
                    purchaseFailed(SubscriptionResult.IabErrorCode.OFFER_NOT_AVAILABLE.name)
                } else {
                    purchaseFailed(SubscriptionResult.IabErrorCode.BILLING_UNAVAILABLE.name)
                }
            } else {
                // Saved asynchronously in the view's lifecycle scope, so the write is cancelled if
                // the view is destroyed first. Fire TV and Fire tablet devices are tagged as the
                // Amazon store and all others as Google Play. A NORMAL purchase saves no change
                // direction, old token or old SKU; UPSELL and DOWNSELL keep all three.
                viewLifecycleOwner.lifecycleScope.launch {
                    preferencesRepository.updateSubscriptionProcessData(
                        SubscriptionProcessDataDto(
                            planId = subscriptionViewModel.selectedPlanId,
                            source = if (envConfig.deviceResolver.isFireTV || envConfig.deviceResolver.isFireTablet) IAPSources.AMAZON_APP_STORE else IAPSources.GOOGLE_PLAY,
                            changeDirection = when (subscriptionViewModel.currentPurchaseType) {
                                SubscriptionViewModel.PurchaseType.NORMAL -> null
                                SubscriptionViewModel.PurchaseType.UPSELL -> PlanChangeAvailabilityOptionsDto.UPSELL
                                SubscriptionViewModel.PurchaseType.DOWNSELL -> PlanChangeAvailabilityOptionsDto.DOWNSELL
                            },
                            oldToken = if (subscriptionViewModel.currentPurchaseType == SubscriptionViewModel.PurchaseType.NORMAL) {
                                null
                            } else {
                                oldToken
                            },
                            oldSku = if (subscriptionViewModel.currentPurchaseType == SubscriptionViewModel.PurchaseType.NORMAL) {
                                null
                            } else {
                                oldSku
                            }
                        )
                    )
                }
                // The same rule is mirrored on the view model: old plan id and token are kept only
                // for an upsell or downsell.
                if (subscriptionViewModel.currentPurchaseType != SubscriptionViewModel.PurchaseType.NORMAL) {
                    subscriptionViewModel.oldPlanId = oldSku
                    subscriptionViewModel.oldToken = oldToken
                } else {
                    subscriptionViewModel.oldPlanId = null
                    subscriptionViewModel.oldToken = null
                }
            }
        } else {
            // Logs the selected plan, the products the store offered, and whether the activity was
            // missing.
            Timber.tag(TAG).e("%s not found in %s || parentActivity==null?%s",
                subscriptionViewModel.selectedPlanId,
                subscriptionViewModel.productsAvailableInStore,
                null == activity)
            purchaseFailed(SubscriptionResult.IabErrorCode.BILLING_UNAVAILABLE.name)
        }
    }

    /**
     * Launches in the view lifecycle scope, so it must be called while the fragment has a view.
     */
    fun clearSubscriptionProcessData() {
        viewLifecycleOwner.lifecycleScope.launch {
            preferencesRepository.updateSubscriptionProcessData(null)
        }
    }

    /**
     * Requests anonymous user credentials, then opens the welcome flow marked as coming from the
     * paywall; the marketing checkbox shows only when the user came from signup.
     */
    private fun purchaseSuccess(isPantaya: Boolean) {
        userViewModel.setEvent(
            UserContract.Event
                .GetAnonUserCredentials(true)
        )
        navigateToWelcome(
            subscriptionViewModel.userEmail,
            true,
            subscriptionViewModel.comesFromSignup,
            isPantaya
        )
    }

    /**
     * Hides the spinner, records every code except USER_CANCELED (using the DTO message when
     * present, else the code), then maps the code to title, description and action.
     * Store-initialisation codes are critical and also close the paywall.
     */
    fun purchaseFailed(code: String, iabErrorDto: IAPSubscriptionResultDto? = null) {
        showLoadingState(false)
        var error = ""

        var title: String
        var description: String
        var action: String
        var criticalError = false

        if (code != SubscriptionResult.IabErrorCode.USER_CANCELED.name) {
            error = iabErrorDto?.errorMessage ?: code
            recordSubscriptionError(
                error,
                subscriptionViewModel.productsAvailableInStore,
                subscriptionViewModel.selectedPlanId
            )
        }

        when {
            // The description embeds code_700 for anonymous users and code_701 for signed-in ones.
            code == SubscriptionResult.IabErrorCode.ITEM_ALREADY_OWNED.name -> {
                title = getString(R.string.iab_existing_subscription_error_title)
                description =
                    getString(R.string.iab_existing_subscription_error_message).format(
                        getString(
                            if (isUserAnonymous()) {
                                R.string.code_700
                            } else {
                                R.string.code_701
                            }
                        )
                    )
                action = getString(R.string.iab_existing_subscription_error_action)
            }

            // These store-initialisation branches share one text and differ only in the embedded
            // code: 703 for product-data or item failures, 704 for billing unavailable, 708 for an
            // unavailable offer.
            code == SubscriptionResult.IabErrorCode.PRODUCT_DATA_FAILED.name ||
                code == SubscriptionResult.IabErrorCode.ITEM_UNAVAILABLE.name -> {
                criticalError = true
                title = getString(R.string.iab_store_init_error_title)
                description = getString(R.string.iab_store_init_error_message).format(
                    getString(R.string.code_703)
                )
                action = getString(R.string.iab_store_init_error_action)
            }

            code == SubscriptionResult.IabErrorCode.BILLING_UNAVAILABLE.name -> {
                criticalError = true
                title = getString(R.string.iab_store_init_error_title)
                description = getString(R.string.iab_store_init_error_message).format(
                    getString(R.string.code_704)
                )
                action = getString(R.string.iab_store_init_error_action)
            }

            code == SubscriptionResult.IabErrorCode.OFFER_NOT_AVAILABLE.name -> {
                criticalError = true
                title = getString(R.string.iab_store_init_error_title)
                description = getString(R.string.iab_store_init_error_message).format(
                    getString(R.string.code_708)
                )
                action = getString(R.string.iab_store_init_error_action)
            }

            // Cancel and purchase-response failures return before errorShown is set, so they
            // show the confirmation dialog instead of the error screen.
            code == SubscriptionResult.IabErrorCode.USER_CANCELED.name ||
                code == SubscriptionResult.IabErrorCode.PURCHASE_RESPONSE_FAILED.name -> {
                showCancelSubscriptionConfirmationDialog()
                return
            }

            // A non-critical failure whose message carries no code.
            code == SubscriptionResult.IabErrorCode.PURCHASE_NOT_FOUND.name ||
                code == SubscriptionResult.IabErrorCode.PURCHASE_BILLING_FAILED.name -> {
                title = getString(R.string.iab_subscription_error_title)
                description = getString(R.string.iab_subscription_error_message)
                action = getString(R.string.iab_subscription_error_action)
            }

            // While a token resubmission awaits its response, the failure only marks the
            // resubmission as failed and shows nothing. Otherwise the description carries the
            // DTO's errorCode (for example a code_705_xx string from createIAPErrorResult), or
            // code_705 if no DTO was given.
            code == SubscriptionResult.IabErrorCode.CREATE_IAP_ERROR.name -> {
                if (subscriptionViewModel.getTokenResubmissionStatus() ==
                    SubscriptionViewModel.TokenResubmissionStatus.ATTEMPTED_AWAITING_RESPONSE) {
                    subscriptionViewModel.changeTokenResubmissionStatus(SubscriptionViewModel.TokenResubmissionStatus.ATTEMPTED_FAILED_RESPONSE)
                    return
                }
                title =
                    getString(R.string.iab_subscription_internal_error_title)
                description =
                    getString(R.string.iab_subscription_internal_error_message_code).format(
                        iabErrorDto?.errorCode ?: getString(R.string.code_705)
                    )
                action = getString(R.string.iab_subscription_internal_error_action)
            }

            // Same resubmission rule as CREATE_IAP_ERROR, with code_706 as the fallback code.
            code == SubscriptionResult.IabErrorCode.CHANGE_PLAN_ERROR.name -> {
                if (subscriptionViewModel.getTokenResubmissionStatus() ==
                    SubscriptionViewModel.TokenResubmissionStatus.ATTEMPTED_AWAITING_RESPONSE) {
                    subscriptionViewModel.changeTokenResubmissionStatus(SubscriptionViewModel.TokenResubmissionStatus.ATTEMPTED_FAILED_RESPONSE)
                    return
                }
                title =
                    getString(R.string.iab_subscription_internal_error_title)
                description =
                    getString(R.string.iab_subscription_internal_error_message_code).format(
                        iabErrorDto?.errorCode ?: getString(R.string.code_706)
                    )
                action = getString(R.string.iab_subscription_internal_error_action)
            }
            else -> {
                // Any unrecognised code gets the generic internal-error text, which has no
                // embedded code.
                title =
                    getString(R.string.iab_subscription_internal_error_title)
                description = getString(R.string.iab_subscription_internal_error_message)
                action = getString(R.string.iab_subscription_internal_error_action)
            }
        }

        // Only branches that reach this point set errorShown; the early returns above leave it
        // unchanged.
        subscriptionViewModel.errorShown = true
        // Only the title, description, action and the critical flag vary between codes; all other
        // constructor values are fixed.
        navigateToErrorScreen(
            NetworkErrorModel(
                "",
                "",
                title,
                description,
                false,
                action,
                true,
                "",
                true,
                true
            ),
            criticalError
        )
    }

    /**
     * Cleared in onDestroyView, so the listener below cannot reach a dialog left from an earlier
     * view.
     */
    private var qaDialog: QAPopUpMenuDialog? = null
    private var offset = 0
    /**
     * Positions 0 to 2 copy the product id, token or data map. Position 3 replays the purchase
     * through ProcessInAppBilling and closes the dialog. Position 4 acknowledges the purchase with
     * the stored transactionId and leaves the dialog open. Position 5 only closes it, and any
     * other position does nothing.
     */
    fun showQaDialog(availablePurchase: PurchaseDto, additionalData: Map<String, String>?, source: IAPSources) {
        qaDialog = QAPopUpMenuDialog.newInstance(
            String.format(
                QA_MENU_TITLE,
                availablePurchase.productId,
                availablePurchase.purchaseToken,
                additionalData
            ),
            QAPopUpMenuDialog.OPTIONS,
            object : QAPopUpMenuDialog.PopUpMenuItemClickListener {
                override fun onPopUpMenuItemClick(position: Int) {
                    when (position) {
                        0 -> copyToClipboard(availablePurchase.productId)
                        1 -> copyToClipboard(availablePurchase.purchaseToken)
                        // A null map copies an empty string rather than "null".
                        2 -> copyToClipboard((additionalData?.toString() ?: ""))
                        3 -> {
                            subscriptionViewModel.setEvent(
                                SubscriptionContract.Event.ProcessInAppBilling(
                                    availablePurchase.productId,
                                    availablePurchase.purchaseToken,
                                    source,
                                    additionalData
                                )
                            )
                            qaDialog?.dismiss()
                        }
                        4 -> {
                            subscriptionProvider.acknowledgePurchasedSubscription(
                                availablePurchase.purchaseToken,
                                transactionId
                            )
                        }
                        5 -> qaDialog?.dismiss()
                    }
                }
            }
        )
        qaDialog?.show(
            parentFragmentManager,
            "QAPopUpMenuDialog"
        )
    }

    private fun copyToClipboard(text: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces the current primary clip with a plain-text clip labelled "note_copy".
        val clip = ClipData.newPlainText("note_copy", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Returns the raw message as errorMessage and a localized code_705_xx string as errorCode;
     * purchaseFailed embeds that errorCode in its description. For example, "TOKEN_ALREADY_USED"
     * gives errorCode code_705_05, while "token_already_used" matches no name (the comparison is
     * case-sensitive) and gives code_705_06.
     */
    fun createIAPErrorResult(message: String): IAPSubscriptionResultDto {
        // A message that is not a SubscriptionErrors constant name matches no constant, so the
        // else branch handles unknown strings.
        val errorMessage = when (SubscriptionErrors.values().firstOrNull { it.name == message }) {
            SubscriptionErrors.INTERNAL_SERVER_ERROR -> getString(R.string.code_705_01)
            SubscriptionErrors.REQUIRES_REGISTRATION -> getString(R.string.code_705_02)
            SubscriptionErrors.SUBSCRIPTION_ALREADY_EXISTS -> getString(R.string.code_705_03)
            SubscriptionErrors.SUBSCRIPTION_EXPIRED -> getString(R.string.code_705_04)
            SubscriptionErrors.TOKEN_ALREADY_USED -> getString(R.string.code_705_05)
            SubscriptionErrors.UNPROCESSABLE_ENTITY -> getString(R.string.code_705_07)
            SubscriptionErrors.USER_NOT_FOUND -> getString(R.string.code_705_08)
            SubscriptionErrors.VERIFICATION_FAILED_AT_SOURCE -> getString(R.string.code_705_09)
            SubscriptionErrors.UNKNOWN -> getString(R.string.code_705_06)
            else -> getString(R.string.code_705_06)
        }
        return IAPSubscriptionResultDto(
            errorMessage = message,
            errorCode = errorMessage
        )
    }

    /**
     * Sends HideNavTabs when shouldShow is false and ShowNavTabs when it is true.
     */
    protected fun toggleNavTabs(shouldShow: Boolean) {
        if (!shouldShow) {
            mainScreenViewModel.setEvent(MainScreenContract.Event.HideNavTabs)
        } else {
            mainScreenViewModel.setEvent(MainScreenContract.Event.ShowNavTabs)
        }
    }

    protected abstract fun onDeepLinkBackPressed()

    /**
     * A deep-link entry takes precedence over every other case. A signup entry goes to welcome
     * with comesFromPaywall false and the marketing checkbox shown. A login entry restarts the
     * app. Any other entry drops the pending post-authentication deep link and navigates up.
     */
    protected open fun navBack(isPantaya: Boolean) {
        if (subscriptionViewModel.comesFromDeepLink) {
            this@BaseSubscriptionScreenFragment.onDeepLinkBackPressed()
        } else {
            if (subscriptionViewModel.comesFromSignupOrLogin) {
                if (subscriptionViewModel.comesFromSignup) {
                    navigateToWelcome(
                        subscriptionViewModel.userEmail,
                        false,
                        true, isPantaya = isPantaya
                    )
                } else {
                    showLoadingState(true)
                    isAppRestarting = true
                    restartApp()
                }
            } else {
                clearPostAuthenticationDeepLinkPath()
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Evaluated once on first access, so a profile change later in this fragment's life is not
     * reflected.
     */
    // Own JVM getter name: BaseFragment's isKidProfile() (read from the saved user data) takes
    // the plain one.
    @get:JvmName("isKidProfileOnFirstUse")
    protected val isKidProfile by lazy { configViewModel.getCurrentProfile()?.isKidProfile == true }
}
