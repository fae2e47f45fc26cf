/*
 * Connects to the Google Play Billing library to list subscription products, read the user's
 * active subscriptions and launch purchase or upgrade flows, publishing outcomes through two
 * MutableStateFlow fields. initStoreClient builds the payload and a connection listener, then
 * starts the billing connection. Once setup succeeds, onStoreInitReady queries product details and
 * existing purchases and reports success on the returned flow. startSubscriptionProcess reads the
 * product details cached by fetchProductDetails and the purchases cached by updatePurchases, so a
 * purchase can only start after the product query has filled the cache. Lost connections are
 * retried on the main thread with a doubling delay. dispose clears the caches and the listener so
 * a later initStoreClient starts over.
 */
package com.selrano.descarga.iab.google

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.selrano.descarga.data.SubscriptionResult
import com.selrano.descarga.data.interfaces.SubscriptionProvider
import com.selrano.descarga.data.remote.entities.AvailablePurchase
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPromoDataDto
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.iab.ResponseStatus
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONException
import org.json.JSONObject

/**
 * Subscription provider backed by Google Play; environment is joined with the user id to form the
 * default account id sent with billing flows.
 */
class SubscriptionProviderGooglePlay(
    applicationContext: Context,
    private val environment: String
) : SubscriptionProvider(applicationContext) {

    /**
     * Holds Idle until fetchProductDetails finishes, then either Success with the product ids Play
     * returned or an Error whose code comes from getIabErrorCode.
     */
    override val productDetails: MutableStateFlow<SubscriptionResult<List<String>>> =
        MutableStateFlow(SubscriptionResult.Idle)

    /**
     * Written by fetchPurchasedSubscriptions and by purchasesUpdatedListener. Success carries only
     * purchases in the PURCHASED state, and an OK query with no purchases yields Success with an
     * empty list.
     */
    override val purchasedSubscriptions: MutableStateFlow<SubscriptionResult<List<AvailablePurchase>>> =
        MutableStateFlow(SubscriptionResult.Idle)

    /**
     * Built in initStoreClient as environment and userId joined by two underscores, so "prod" and
     * "42" give "prod__42". It stays empty until then and is the fallback account id in
     * startSubscriptionProcess.
     */
    private var devPayload = ""

    /**
     * Last list stored by updatePurchases, filtered to PURCHASED. startSubscriptionProcess
     * searches it by purchase token to reuse the old subscription's account id on upgrade.
     */
    internal var purchases: List<Purchase> = emptyList()

    /**
     * Created on first access by the SubscriptionProviderGooglePlayBillingClientClosure2
     * initializer, which receives the application context and this provider; every later read
     * returns the same client.
     */
    internal val billingClient: BillingClient by lazy(
        SubscriptionProviderGooglePlayBillingClientClosure2(applicationContext, this)
    )

    /**
     * Cache of ProductDetails from the last successful non-empty query; getProductDetailsById
     * looks up here, and failed or empty queries leave the previous contents in place.
     */
    private var allProductDetails: List<ProductDetails> = emptyList()

    /**
     * Listener that gets notified whenever a purchase occurs through our Google Play flow.
     */
    internal val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            Timber.tag(TAG).d("PurchasesUpdatedListener got billing result")
            // An OK result with a validated list publishes the PURCHASED subset. OK with null
            // publishes ERROR, and OK with a list that fails validatePurchase publishes
            // PURCHASE_BILLING_FAILED. Any other response code is mapped by getIabErrorCode, so
            // USER_CANCELED arrives as its own error code.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchases == null) {
                    Timber.tag(TAG).d("...purchases is null, finishing")
                    purchasedSubscriptions.value =
                        SubscriptionResult.Error(SubscriptionResult.IabErrorCode.ERROR)
                } else if (validatePurchase(purchases) == ResponseStatus.SUCCESS) {
                    Timber.tag(TAG).d("billing response ok, updating local purchases records...")
                    purchasedSubscriptions.value =
                        SubscriptionResult.Success(updatePurchases(purchases))
                } else {
                    Timber.tag(TAG).d("...validate purchase failed, finishing")
                    purchasedSubscriptions.value =
                        SubscriptionResult.Error(SubscriptionResult.IabErrorCode.PURCHASE_BILLING_FAILED)
                }
            } else {
                Timber.tag(TAG).d(
                    "...purchase failed (responseCode=%s), finishing",
                    billingResult.responseCode
                )
                purchasedSubscriptions.value = SubscriptionResult.Error(
                    getIabErrorCode(
                        billingResult.responseCode
                    )
                )
            }
        }

    /**
     * Returns success at once without touching the billing client; the connection is only set up
     * through initStoreClient.
     */
    override fun initStoreClientInCurrentThread(
        userId: String,
        planIds: List<String>
    ): SubscriptionResult<Unit> {
        return SubscriptionResult.Success(Unit)
    }

    override fun initStoreClient(userId: String, planIds: List<String>): Flow<SubscriptionResult<Unit>> =
        callbackFlow {
            // The payload is set before the connection starts, so any purchase launched after
            // setup has an account id to send.
            devPayload = String.format(
                SUBSCRIPTION_PAYLOAD_FORMAT,
                environment,
                userId
            )
            Timber.tag(TAG).d("payload=$devPayload")

            Timber.tag(TAG).d("initBillingClientStateListener...")
            // Registers the setup callbacks first, since initBillingClient passes this listener to
            // startConnection and starts nothing without it. If a listener already exists from an
            // earlier call, these lambdas are not installed, and setup results go to the earlier
            // callbacks until dispose clears it.
            initBillingClientStateListener(
                successListener = {
                    onStoreInitReady(planIds) {
                        trySend(SubscriptionResult.Success(Unit))
                    }
                },
                failureListener = { result ->
                    trySend(SubscriptionResult.Error(result))
                }
            )

            Timber.tag(TAG).d("initBillingClient...")
            // When the client is already ready, initBillingClient runs this closure directly
            // instead of waiting for onBillingSetupFinished; the closure receives this provider,
            // the plan ids and this producer scope.
            initBillingClient(
                SubscriptionProviderGooglePlayInitStoreClientClosure1x3(
                    this@SubscriptionProviderGooglePlay,
                    planIds,
                    this
                )
            )
            // Keeps the flow open after the first result so later setup callbacks can still send;
            // it ends only when the collector cancels.
            awaitClose()
        }

    /**
     * Runs after a successful setup. Both queries start asynchronously and callback fires right
     * away, so a success sent from here does not mean products or purchases have arrived;
     * productDetails and purchasedSubscriptions carry those.
     */
    internal fun onStoreInitReady(planIds: List<String>, callback: () -> Unit) {
        Timber.tag(TAG).d("...all inits completed")
        if (planIds.isNotEmpty()) {
            fetchProductDetails(planIds)
        }
        fetchPurchasedSubscriptions()
        callback()
    }

    override fun fetchProductDetails(items: List<String>) {

        val localBillingClient = billingClient
        if (localBillingClient == null) {
            Timber.tag(TAG).d("Billing client is null")
            productDetails.value =
                SubscriptionResult.Error(SubscriptionResult.IabErrorCode.OTHER)
            return
        }

        Timber.tag(TAG).d("Get Subscription Products from the store...")
        Timber.tag(TAG).d("ProductList got from Fragment/BE:")
        // Every id is queried as a subscription product type (ProductType.SUBS).
        val productList: List<QueryProductDetailsParams.Product> = items.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS).build()
        }
        // items must hold at least one id, because productList.last() throws
        // NoSuchElementException on an empty list; this is why onStoreInitReady skips the call for
        // empty planIds.
        Timber.tag(TAG)
            .d(productList.size.toString() + ":" + productList.last().zza() + " " + productList.last().zzb())
        Timber.tag(TAG).d("Query ProductList with these ids:")
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList)

        for (i in productList) {
            Timber.tag(TAG).d("id=" + i.zza())
        }

        // Each branch of the callback writes productDetails exactly once, so collectors see one
        // result per query.
        localBillingClient.queryProductDetailsAsync(params.build()) { result, detailsList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                if (detailsList.isNotEmpty()) {
                    Timber.tag(TAG)
                        .d("...query ProductList result OK, found %s item(s):", detailsList.size)
                    for (product in detailsList) {
                        Timber.tag(TAG).d("product!!!! = %s", product)
                        Timber.tag(TAG)
                            .d(
                                "productId=%s offers=%s",
                                product.productId,
                                product.subscriptionOfferDetails?.map { it.offerTags }
                            )
                    }
                    // Replaces the cache only on a non-empty OK result, then publishes just the
                    // product ids; the full details stay private for startSubscriptionProcess.
                    allProductDetails = detailsList
                    Timber.tag(TAG).d("...query ProductList completed")
                    productDetails.value =
                        SubscriptionResult.Success(
                            allProductDetails.map { it.productId }
                        )
                } else {
                    Timber.tag(TAG).d("...query ProductList result empty")
                    productDetails.value =
                        SubscriptionResult.Error(SubscriptionResult.IabErrorCode.ITEM_UNAVAILABLE)
                }
            } else {
                Timber.tag(TAG).d("...query ProductList result FAIL:")
                productDetails.value =
                    SubscriptionResult.Error(getIabErrorCode(result.responseCode))
            }
        }
    }

    override fun fetchPurchasedSubscriptions() {
        val localBillingClient = billingClient
        // Unlike fetchProductDetails, this checks readiness, so calling it before setup finishes
        // publishes OTHER instead of querying.
        if (!localBillingClient.isReady) {
            Timber.tag(TAG).d("Billing client not ready")
            purchasedSubscriptions.value =
                SubscriptionResult.Error(SubscriptionResult.IabErrorCode.OTHER)
            return
        }

        val queryPurchaseParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        Timber.tag(TAG).d("querying purchases, awaiting reply...")
        localBillingClient.queryPurchasesAsync(queryPurchaseParams) { billingResult, nullableList ->

            Timber.tag(TAG).d("PurchasesResponseListener got billing result...")

            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Timber.tag(TAG).d("billing result FAIL...")
                purchasedSubscriptions.value = SubscriptionResult.Error(
                    getIabErrorCode(
                        billingResult.responseCode
                    )
                )
                return@queryPurchasesAsync
            }

            Timber.tag(TAG).d("billing result OK...")

            // An OK reply with no purchases publishes an empty Success and leaves the purchases
            // field unchanged.
            if (nullableList.isNullOrEmpty()) {
                Timber.tag(TAG).d("...all purchases are null or empty")
                purchasedSubscriptions.value = SubscriptionResult.Success(emptyList())
                return@queryPurchasesAsync
            }

            Timber.tag(TAG).d("...user already has valid subs")
            Timber.tag(TAG).d("...AVAILABLE SUBS = $nullableList")
            // updatePurchases both publishes and caches, so the upgrade lookup in
            // startSubscriptionProcess sees these purchases.
            purchasedSubscriptions.value = SubscriptionResult.Success(updatePurchases(nullableList))
        }
    }

    override fun startSubscriptionProcess(
        activity: Activity,
        planId: String,
        oldPurchaseToken: String?,
        promoData: PlanPickerPromoDataDto?,
        useNewOfferLogic: Boolean
    ): SubscriptionResult<Unit> {
        val localBillingClient = billingClient
        // An IllegalStateException thrown while building params or launching becomes an EXCEPTION
        // error; other exceptions reach the caller.
        return try {
            Timber.tag(TAG).d("Start subscription for product#$planId")
            // Null when fetchProductDetails has not cached planId, which ends the call with OTHER
            // below.
            val item: ProductDetails? = getProductDetailsById(planId)
            val sourceCode = promoData?.sourceCode
            val couponCode = promoData?.couponCode
            val offers = getProductDetailsById(planId)?.subscriptionOfferDetails ?: emptyList()
            // Picks an offer token, not an offer id. With useNewOfferLogic false it takes the
            // default offer. With a non-blank sourceCode and a non-blank couponCode it takes the
            // offer whose offerId equals sourceCode, and in every other case the base plan offer.
            // For example, sourceCode "spring" with a blank couponCode still takes the base plan.
            val offerId = when {
                !useNewOfferLogic -> getDefaultOffer(offers)
                !sourceCode.isNullOrBlank() -> {
                    if (!couponCode.isNullOrBlank()) getOfferForSourceCode(offers, sourceCode)
                    else getBasePlanOffer(offers)
                }
                else -> getBasePlanOffer(offers)
            }
            // With a null item, offers is empty and offerId is null, but the item check comes
            // first, so the error is OTHER rather than OFFER_NOT_AVAILABLE.
            if (item == null) {
                Timber.tag(TAG).d("Subscription process can't continue productDetails=NULL")
                return SubscriptionResult.Error(SubscriptionResult.IabErrorCode.OTHER)
            } else if (offerId.isNullOrEmpty()) {
                Timber.tag(TAG).d("Subscription process can't continue offerId=NULL", offerId)
                return SubscriptionResult.Error(SubscriptionResult.IabErrorCode.OFFER_NOT_AVAILABLE)
            }
            Timber.tag(TAG).d("Subscription process can continue with $item")
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(item)
                    .setOfferToken(offerId)
                    .build()
            )
            val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
            val accountId: String
            // An old purchase token turns the flow into a change of that subscription. The account
            // id is taken from the matching cached purchase so it stays the same, and devPayload
            // is used when there is no match or no account identifiers.
            if (oldPurchaseToken != null) {
                billingFlowParamsBuilder.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldPurchaseToken)
                        .setReplaceProrationMode(1)
                        .build()
                )
                accountId =
                    purchases.find { it.purchaseToken == oldPurchaseToken }
                        ?.accountIdentifiers?.obfuscatedAccountId ?: devPayload
            } else {
                accountId = devPayload
            }
            billingFlowParamsBuilder.setObfuscatedAccountId(accountId)
            val billingFlowParams = billingFlowParamsBuilder.build()

            // Only the launch result is checked here; the purchase outcome itself arrives later
            // through the client's PurchasesUpdatedListener, not through this return value.
            val responseCode =
                localBillingClient.launchBillingFlow(activity, billingFlowParams)
            if (responseCode.responseCode != BillingClient.BillingResponseCode.OK) {
                Timber.tag(TAG)
                    .d("Subscription process can't continue responseCode=${responseCode.responseCode}")
                SubscriptionResult.Error(getIabErrorCode(responseCode.responseCode))
            } else {
                Timber.tag(TAG).d("BillingResponse OK")
                SubscriptionResult.Success(Unit)
            }
        } catch (ex: IllegalStateException) {
            Timber.tag(TAG).e("FAILED IN START SUBSCRIPTION", ex)
            SubscriptionResult.Error(SubscriptionResult.IabErrorCode.EXCEPTION)
        }
    }

    override fun possiblyShowSubscriptionErrorMessage(
        activity: FragmentActivity,
        onStatusChange: () -> Unit,
        isDunningMessageEnabled: Boolean
    ) {
        // Does nothing when the dunning message is disabled or the client is not connected, so
        // callers get no callback in those cases.
        if (!isDunningMessageEnabled || !billingClient.isReady) {
            return
        }
        val inAppMessageParams = InAppMessageParams.newBuilder()
            .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL)
            .build()
        // Only TRANSACTIONAL messages are requested, and onStatusChange runs only when the result
        // reports SUBSCRIPTION_STATUS_UPDATED; other results are ignored.
        billingClient.showInAppMessages(activity, inAppMessageParams) { inAppMessageResult ->
            if (inAppMessageResult.responseCode == InAppMessageResult.InAppMessageResponseCode.SUBSCRIPTION_STATUS_UPDATED) {
                onStatusChange()
            }
        }
    }

    /**
     * Returns a cold flow whose body is
     * SubscriptionProviderGooglePlayAcknowledgePurchasedSubscriptionClosure, given subToken, this
     * provider and transactionId; the body runs again for each collector.
     */
    override fun acknowledgePurchasedSubscription(
        subToken: String,
        transactionId: String
    ): Flow<SubscriptionResult<String>> =
        callbackFlow(
            SubscriptionProviderGooglePlayAcknowledgePurchasedSubscriptionClosure(subToken, this, transactionId)
        )

    override fun destroy() {
    }

    /**
     * Clears both caches, ends the connection only when it is ready and drops the state listener.
     * With the listener null, a reconnect already posted by the backoff finds nothing to restart,
     * and the next initStoreClient installs fresh callbacks.
     */
    override fun dispose() {
        purchases = emptyList()
        allProductDetails = emptyList()
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
        billingClientStateListener = null
    }

    /**
     * Single listener shared by the first connection and every reconnect; null before
     * initStoreClient and after dispose.
     */
    private var billingClientStateListener: CustomBillingClientStateListener? = null
    private fun initBillingClientStateListener(
        successListener: OnBillingSetupSuccessListener,
        failureListener: OnBillingSetupFailureListener
    ) {
        if (billingClientStateListener != null) {
            Timber.tag(TAG).d("...initBillingClientStateListener was already initialized")
            return
        }
        // onConnectionLost reads the field when it fires rather than capturing this instance, so
        // after dispose it skips startConnection.
        billingClientStateListener = CustomBillingClientStateListener(
            successListener = successListener,
            failureListener = failureListener,
            onConnectionLostListener = {
                billingClientStateListener?.let {
                    billingClient.startConnection(it)
                }
            }
        )
        Timber.tag(TAG).d("...initBillingClientStateListener completed")
    }

    private fun initBillingClient(callback: () -> Unit) {
        // For an already connected client, startConnection is skipped and the state listener never
        // fires, so callback is the only path that reports readiness in that case.
        if (billingClient.isReady) {
            Timber.tag(TAG).d("...initBillingClient billingClient was already ready")
            callback()
            return
        }
        Timber.tag(TAG)
            .d(
                "...initBillingClient billingClient(!null=${billingClient}) " +
                    "startConnection, this will trigger a response in BillingClientStateListener" +
                    "(!null=${billingClientStateListener != null})..."
            )

        // With a null listener, nothing starts and no result is ever reported.
        billingClientStateListener?.let {
            billingClient.startConnection(it)
        }
    }

    /**
     * Called by CustomBillingClientStateListener when setup returns OK.
     */
    fun interface OnBillingSetupSuccessListener {
        fun onBillingSetupSuccess()
    }

    /**
     * Receives the response code of a failed setup, already mapped through getIabErrorCode.
     */
    fun interface OnBillingSetupFailureListener {
        fun onBillingSetupFailure(errorCode: SubscriptionResult.IabErrorCode)
    }

    /**
     * Fired by the backoff timer to restart the connection.
     */
    fun interface OnConnectionLostListener {
        fun onConnectionLost()
    }

    /**
     * Prefers the offer whose offerId equals sourceCode, then any offer with an offerId, then the
     * first offer. It returns that offer's token, or null only for an empty list.
     */
    private fun getOfferForSourceCode(
        offers: List<ProductDetails.SubscriptionOfferDetails>,
        sourceCode: String?
    ): String? {
        return (
            offers.find { it.offerId != null && it.offerId == sourceCode }
                ?: offers.find { it.offerId != null } ?: offers.firstOrNull()
            )
            ?.offerToken
    }

    /**
     * Prefers an offer tagged base-plan, then one without an offerId, then the first offer; it
     * returns its token, or null for an empty list.
     */
    private fun getBasePlanOffer(offers: List<ProductDetails.SubscriptionOfferDetails>): String? {
        return (
            offers.find { it.offerTags.contains(BASE_PLAN_KEYWORD) }
                ?: offers.find { it.offerId == null } ?: offers.firstOrNull()
            )
            ?.offerToken
    }

    /**
     * Prefers an offer tagged offer, then any offer with tags, then the first. For offers tagged
     * [], ["promo"], ["offer"] it picks the third; without the third it picks the second.
     */
    private fun getDefaultOffer(offers: List<ProductDetails.SubscriptionOfferDetails>): String? {
        return (
            offers.find { it.offerTags.contains(OFFER_KEYWORD) }
                ?: offers.find { it.offerTags.isNotEmpty() } ?: offers.firstOrNull()
            )
            ?.offerToken
    }

    /**
     * Searches only the cache filled by fetchProductDetails; ids that query did not return give
     * null.
     */
    private fun getProductDetailsById(productId: String): ProductDetails? {
        return allProductDetails.find { it.productId == productId }
    }

    /*
    * Here for example we can decide if the purchase result is valid or not.
    * */
    private fun validatePurchase(purchases: List<Purchase>): ResponseStatus {
        Timber.tag(TAG).d("Validate purchase...")
        // Order matters here: all() is true for an empty list, so the empty check must come first,
        // or an empty list would be reported as already acknowledged. Otherwise the list fails if
        // every purchase is acknowledged or any has an empty token.
        return when {
            purchases.isEmpty() -> {
                Timber.tag(TAG).d("...purchase empty.")
                ResponseStatus.FAIL
            }
            purchases.all { it.isAcknowledged } -> {
                Timber.tag(TAG).d("...purchase was already acknowledged.")
                ResponseStatus.FAIL
            }
            purchases.any { it.purchaseToken.isEmpty() } -> {
                Timber.tag(TAG).d("...purchase token empty.")
                ResponseStatus.FAIL
            }
            else -> {
                Timber.tag(TAG).d("...purchase validated.")
                ResponseStatus.SUCCESS
            }
        }
    }

    private fun updatePurchases(purchaseList: List<Purchase>): List<AvailablePurchase> {
        // Overwrites purchases with only PURCHASED entries, so other states are neither published
        // nor used for the upgrade lookup.
        purchases = purchaseList.filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        val purchasePackages = purchases.map { parsePurchase(it) }
        Timber.tag(TAG).d("...AVAILABLE SUBS packages = $purchasePackages")
        return purchasePackages
    }

    private fun parsePurchase(purchase: Purchase): AvailablePurchase {
        // productId stays empty when the JSON cannot be parsed, and optString also gives empty
        // when the key is absent. The purchase is still returned with its token and acknowledged
        // flag.
        var productId = ""
        try {
            val purchaseJson = convertToJson(purchase.originalJson)
            productId = purchaseJson.optString(BILLING_PRODUCT_ID)
        } catch (jsonException: JSONException) {
            Timber.tag(TAG).e(jsonException, null)
        }
        return AvailablePurchase(
            productId,
            purchase.purchaseToken,
            purchase.isAcknowledged,
            null
        )
    }

    @Throws(JSONException::class)
    private fun convertToJson(json: String): JSONObject {
        // Keeps the text from the first { to the last } inclusive and turns escaped quotes into
        // plain quotes before parsing, so x{"a":1}y becomes {"a":1}.
        val str = json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1).replace("\\\"", "\"")
        return JSONObject(str)
    }

    private class CustomBillingClientStateListener(
        private val successListener: OnBillingSetupSuccessListener,
        private val failureListener: OnBillingSetupFailureListener,
        private val onConnectionLostListener: OnConnectionLostListener
    ) :
        BillingClientStateListener {

        /**
         * Retries are posted to the main looper, so onConnectionLost and the startConnection it
         * triggers run on the main thread.
         */
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Delay for the next retry: it starts at 1000 ms, doubles on each disconnect up to 900000
         * ms and returns to 1000 after a successful setup.
         */
        private var reconnectMillis = RECONNECT_TIMER_START_MILLIS

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            Timber.tag(TAG).d("BillingClientStateListener onBillingSetupFinished...")

            // A failed setup is reported once and not retried here; only
            // onBillingServiceDisconnected schedules a reconnect.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Timber.tag(TAG).d("...response FAIL:")
                Timber.tag(TAG).d("...billingResult = $billingResult")

                failureListener.onBillingSetupFailure(getIabErrorCode(billingResult.responseCode))
                return
            }

            Timber.tag(TAG).d("...response OK, calling processPurchases():")

            // Resetting here means the next disconnect after a good connection waits 1000 ms again
            // instead of the last backoff value.
            reconnectMillis = RECONNECT_TIMER_START_MILLIS
            successListener.onBillingSetupSuccess()
        }

        override fun onBillingServiceDisconnected() {
            Timber.tag(TAG).d(
                "BillingClientStateListener onBillingServiceDisconnected... " +
                    "trying billingClient() startConnection, this will trigger a response " +
                    "in BillingClientStateListener()..."
            )
            retryBillingServiceConnectionWithExponentialBackoff()
        }

        /*
        * Retries the billing service connection with exponential backoff, maxing out at the time
        * specified.
        * */
        private fun retryBillingServiceConnectionWithExponentialBackoff() {
            // Posts with the current delay and then doubles it. Disconnects wait 1000, 2000, 4000
            // ms and so on up to 512000 ms; after that, 1024000 is capped to 900000 ms for every
            // further retry.
            handler.postDelayed(
                { onConnectionLostListener.onConnectionLost() },
                reconnectMillis
            )
            reconnectMillis = kotlin.math.min(
                reconnectMillis * 2,
                RECONNECT_TIMER_MAX_TIME_MILLIS
            )
        }
    }

    companion object {
        private const val TAG = "SubscriptionProvider"

        private const val RECONNECT_TIMER_START_MILLIS = 1000L
        private const val RECONNECT_TIMER_MAX_TIME_MILLIS = 900000L

        private const val BILLING_PRODUCT_ID = "productId"

        private const val SUBSCRIPTION_PAYLOAD_FORMAT = "%s__%s"

        private const val BASE_PLAN_KEYWORD = "base-plan"
        private const val OFFER_KEYWORD = "offer"

        /**
         * Maps a billing response code to the app's error code; null, OK or any unlisted code
         * becomes OTHER.
         */
        private fun getIabErrorCode(errorCode: Int?): SubscriptionResult.IabErrorCode {
            return when (errorCode) {
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ->
                    SubscriptionResult.IabErrorCode.SERVICE_DISCONNECTED
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ->
                    SubscriptionResult.IabErrorCode.SERVICE_UNAVAILABLE
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ->
                    SubscriptionResult.IabErrorCode.BILLING_UNAVAILABLE
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE ->
                    SubscriptionResult.IabErrorCode.ITEM_UNAVAILABLE
                BillingClient.BillingResponseCode.DEVELOPER_ERROR ->
                    SubscriptionResult.IabErrorCode.DEVELOPER_ERROR
                BillingClient.BillingResponseCode.ERROR ->
                    SubscriptionResult.IabErrorCode.ERROR
                BillingClient.BillingResponseCode.USER_CANCELED ->
                    SubscriptionResult.IabErrorCode.USER_CANCELED
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                    SubscriptionResult.IabErrorCode.ITEM_ALREADY_OWNED
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED ->
                    SubscriptionResult.IabErrorCode.ITEM_NOT_OWNED
                BillingClient.BillingResponseCode.SERVICE_TIMEOUT ->
                    SubscriptionResult.IabErrorCode.SERVICE_TIMEOUT
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED ->
                    SubscriptionResult.IabErrorCode.FEATURE_NOT_SUPPORTED
                else -> SubscriptionResult.IabErrorCode.OTHER
            }
        }
    }
}
