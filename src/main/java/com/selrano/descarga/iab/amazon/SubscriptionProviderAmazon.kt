/*
 * Adapts the Amazon in-app purchasing service to the app's SubscriptionProvider contract. Requests
 * go out as PurchasingService calls for product data, user data, a purchase, purchase updates and
 * fulfillment. The answers come back later to the registered listener, which is built from this
 * instance and so can reach the internal sets and fields here. Product details and purchased
 * subscriptions are exposed as state flows that start Idle. The listener must be registered before
 * any request. Both init methods register it at most once, and dispose clears the cached user,
 * marketplace, receipts, products and purchases without unregistering it.
 */
package com.selrano.descarga.iab.amazon

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.FulfillmentResult
import com.amazon.device.iap.model.Product
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.Receipt
import com.amazon.device.iap.model.UserDataResponse
import com.selrano.descarga.data.SubscriptionResult
import com.selrano.descarga.data.interfaces.SubscriptionProvider
import com.selrano.descarga.data.remote.entities.AvailablePurchase
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPromoDataDto
import com.selrano.descarga.domain.utils.logger.Timber

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

class SubscriptionProviderAmazon(applicationContext: Context) :
    SubscriptionProvider(applicationContext) {

    override val productDetails =
        MutableStateFlow<SubscriptionResult<List<String>>>(SubscriptionResult.Idle)
    override val purchasedSubscriptions =
        MutableStateFlow<SubscriptionResult<List<AvailablePurchase>>>(SubscriptionResult.Idle)

    /**
     * Guards listener registration. Dispose never resets it, so calling init again after dispose
     * does not register a second time.
     */
    private var storeInitCalled = false
    /**
     * Holds the receipts that acknowledgePurchasedSubscription searches by receiptId. Dispose
     * empties it.
     */
    var currentReceipts = HashSet<Receipt>()
    internal var products = HashSet<Product>()
    internal var purchases = HashSet<AvailablePurchase>()
    internal var currentUserId: String? = null
    internal var currentMarketplace: String? = null
    /**
     * Set by acknowledgePurchasedSubscription and reused by managePendingAcknowledgements. It
     * stays empty until the first acknowledgement.
     */
    private var transactionId: String = ""
    internal var usingHistoricPurchasesRequest = false
    /**
     * One listener per provider. It receives this instance so its callbacks can work on the shared
     * state here.
     */
    internal val purchasingListener = SubscriptionProviderAmazonPurchasingListenerClosure(this)

    /**
     * Registers the listener on the caller's thread. Unlike initStoreClient, it ignores userId and
     * planIds, sends no requests and does not clear cached state.
     */
    override fun initStoreClientInCurrentThread(
        userId: String,
        planIds: List<String>
    ): SubscriptionResult<Unit> {
        if (storeInitCalled.not()) {
            storeInitCalled = true
            PurchasingService.registerListener(applicationContext, purchasingListener)
        }
        return SubscriptionResult.Success(Unit)
    }

    override fun initStoreClient(
        userId: String,
        planIds: List<String>
    ): Flow<SubscriptionResult.Success<Unit>> = callbackFlow {
        // Clears any state cached from an earlier session before the new requests are sent.
        dispose()
        Timber.tag(TAG).d("initPurchasingListener...")
        if (storeInitCalled.not()) {
            storeInitCalled = true
            // Registration is switched to the main thread inside the flow.
            withContext(Dispatchers.Main) {
                PurchasingService.registerListener(applicationContext, purchasingListener)
            }
        }
        Timber.tag(TAG).d("...initPurchasingListener success")
        // With an empty plan list no requests are sent. Otherwise product data and user data are
        // requested, and their results arrive through the listener, not through this flow.
        if (planIds.isNotEmpty()) {
            fetchProductDetails(planIds)
            fetchPurchasedSubscriptions()
        }
        // Emits one success and then stays open until the collector cancels. Without awaitClose,
        // callbackFlow would end with an error.
        trySend(SubscriptionResult.Success(Unit))
        awaitClose()
    }

    override fun fetchProductDetails(items: List<String>) {
        Timber.tag(TAG).d("getProductData")
        // The ids are converted to a set, so duplicates collapse: ["a", "a", "b"] sends {a, b}.
        PurchasingService.getProductData(items.toMutableSet())
    }

    override fun fetchPurchasedSubscriptions() {
        Timber.tag(TAG).d("refreshIabData, getUserData...")
        // Only starts the refresh. The answer reaches the listener rather than coming back as a
        // return value.
        PurchasingService.getUserData()
    }

    override fun startSubscriptionProcess(
        activity: Activity,
        planId: String,
        oldPurchaseToken: String?,
        promoData: PlanPickerPromoDataDto?,
        useNewOfferLogic: Boolean
    ): SubscriptionResult<Unit> {
        Timber.tag(TAG).d("startSubscriptionProcess...")
        // Only planId is used; the other arguments are ignored. The Success returned here means
        // the request was sent, not that the purchase completed.
        PurchasingService.purchase(planId)
        return SubscriptionResult.Success(Unit)
    }

    override fun possiblyShowSubscriptionErrorMessage(
        activity: FragmentActivity,
        onStatusChange: () -> Unit,
        isDunningMessageEnabled: Boolean
    ) {
        // No-op
    }

    override fun acknowledgePurchasedSubscription(
        subToken: String,
        transactionId: String
    ): Flow<SubscriptionResult<String>> = callbackFlow {
        this@SubscriptionProviderAmazon.transactionId = transactionId
        Timber.tag(TAG).d("notifying fulfillment...")
        // Fulfillment is reported before the receipt lookup. It is therefore sent even when the
        // receipt is not cached and the flow then emits an error.
        PurchasingService.notifyFulfillment(subToken, FulfillmentResult.FULFILLED)
        Timber.tag(TAG).d("...trying to notify fulfillment")
        // For example, a subToken of "r1" matches only a cached receipt whose receiptId is "r1".
        // After dispose nothing matches, so the result is OTHER.
        val receipt = currentReceipts.find { it.receiptId == subToken }
        if (receipt == null) {
            Timber.tag(TAG).d("Receipt not found %s -> %s", subToken, currentReceipts)
            trySend(SubscriptionResult.Error(SubscriptionResult.IabErrorCode.OTHER))
            awaitClose()
            return@callbackFlow
        }
        Timber.tag(TAG).d("...fulfillment notified for ${receipt.sku}")
        trySend(SubscriptionResult.Success(transactionId))
        awaitClose()
    }

    override fun destroy() {
        dispose()
    }

    override fun dispose() {
        currentUserId = null
        currentMarketplace = null
        currentReceipts.clear()
        purchases.clear()
        products.clear()
    }

    internal fun queryPurchases(resetParam: Boolean) {
        Timber.tag(TAG).d("getPurchaseUpdates")
        // Observers see an empty list published before the request goes out, until the responses
        // fill purchases again. resetParam goes straight to getPurchaseUpdates, where true asks
        // for the full purchase history instead of only the changes since the last call.
        purchases.clear()
        purchasedSubscriptions.value = SubscriptionResult.Success(purchases.toList())
        PurchasingService.getPurchaseUpdates(resetParam)
    }

    internal fun managePendingAcknowledgements() {
        // Counts both null and false as not acknowledged.
        val missingAcknowledgedPurchases = purchases.filter {
            it.acknowledged != true
        }
        if (missingAcknowledgedPurchases.isNotEmpty()) {
            Timber.tag(TAG).d("...acknowledging missing purchases")
            // Acknowledges only the first pending purchase per call, using the last stored
            // transaction id.
            acknowledgePurchasedSubscription(
                missingAcknowledgedPurchases.first().purchaseToken,
                transactionId
            )
        }
    }

    /**
     * Maps sku to productId and receiptId to purchaseToken. It attaches currentUserId, which is
     * null after dispose.
     */
    internal fun parsePurchase(receipt: Receipt, acknowledged: Boolean?) = AvailablePurchase(
        productId = receipt.sku,
        purchaseToken = receipt.receiptId,
        acknowledged = acknowledged,
        userId = currentUserId
    )

    /**
     * The four overloads follow one pattern. FAILED becomes a code specific to the request,
     * NOT_SUPPORTED becomes FEATURE_NOT_SUPPORTED, and every other status, including null and
     * SUCCESSFUL, becomes OTHER.
     */
    internal fun getIabErrorCode(errorCode: UserDataResponse.RequestStatus?): SubscriptionResult.IabErrorCode {
        return when (errorCode) {
            UserDataResponse.RequestStatus.FAILED ->
                SubscriptionResult.IabErrorCode.USER_DATA_FAILED
            UserDataResponse.RequestStatus.NOT_SUPPORTED ->
                SubscriptionResult.IabErrorCode.FEATURE_NOT_SUPPORTED
            else -> SubscriptionResult.IabErrorCode.OTHER
        }
    }

    internal fun getIabErrorCode(errorCode: PurchaseUpdatesResponse.RequestStatus?): SubscriptionResult.IabErrorCode {
        return when (errorCode) {
            PurchaseUpdatesResponse.RequestStatus.FAILED ->
                SubscriptionResult.IabErrorCode.PURCHASE_UPDATE_FAILED
            PurchaseUpdatesResponse.RequestStatus.NOT_SUPPORTED ->
                SubscriptionResult.IabErrorCode.FEATURE_NOT_SUPPORTED
            else -> SubscriptionResult.IabErrorCode.OTHER
        }
    }

    internal fun getIabErrorCode(errorCode: ProductDataResponse.RequestStatus?): SubscriptionResult.IabErrorCode {
        return when (errorCode) {
            ProductDataResponse.RequestStatus.FAILED ->
                SubscriptionResult.IabErrorCode.PRODUCT_DATA_FAILED
            ProductDataResponse.RequestStatus.NOT_SUPPORTED ->
                SubscriptionResult.IabErrorCode.FEATURE_NOT_SUPPORTED
            else -> SubscriptionResult.IabErrorCode.OTHER
        }
    }

    /**
     * Purchases add one more case, ALREADY_PURCHASED mapped to ITEM_ALREADY_OWNED. A status such
     * as INVALID_SKU still falls through to OTHER.
     */
    internal fun getIabErrorCode(errorCode: PurchaseResponse.RequestStatus?): SubscriptionResult.IabErrorCode {
        return when (errorCode) {
            PurchaseResponse.RequestStatus.FAILED ->
                SubscriptionResult.IabErrorCode.PURCHASE_RESPONSE_FAILED
            PurchaseResponse.RequestStatus.NOT_SUPPORTED ->
                SubscriptionResult.IabErrorCode.FEATURE_NOT_SUPPORTED
            PurchaseResponse.RequestStatus.ALREADY_PURCHASED ->
                SubscriptionResult.IabErrorCode.ITEM_ALREADY_OWNED
            else -> SubscriptionResult.IabErrorCode.OTHER
        }
    }

    companion object {
        /**
         * Shared tag for every log call in this class.
         */
        private const val TAG = "SubscriptionProviderAmazon"
    }
}
