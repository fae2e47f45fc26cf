/*
 * Receives Amazon in-app purchasing callbacks and turns them into changes on the shared provider
 * state and its observable results. A successful user-data response stores the user and
 * marketplace and starts a purchase query. Each purchase-update page adds non-canceled receipts
 * and removes canceled ones, asks for further pages until the last one, and then publishes the
 * result. When usingHistoricPurchasesRequest is false and no receipt is active, the query is
 * repeated once in historic mode. Product-data and purchase responses set productDetails and
 * purchasedSubscriptions, and any status other than SUCCESSFUL becomes SubscriptionResult.Error
 * through getIabErrorCode.
 */
package com.selrano.descarga.iab.amazon

import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.UserDataResponse
import com.selrano.descarga.data.SubscriptionResult
import com.selrano.descarga.domain.utils.logger.Timber

/**
 * Keeps no state of its own; every receipt, purchase, product and result it reads or writes lives
 * on the provider.
 */
class SubscriptionProviderAmazonPurchasingListenerClosure(private val provider: SubscriptionProviderAmazon) :
    PurchasingListener {

    override fun onUserDataResponse(response: UserDataResponse) {
        Timber.tag("SubscriptionProviderAmazon").d("onUserDataResponse")
        when (response.requestStatus) {
            UserDataResponse.RequestStatus.SUCCESSFUL -> {
                Timber.tag("SubscriptionProviderAmazon").d("onUserDataResponse success")
                provider.apply {
                    // userData may be null, and then both fields become null while the purchase
                    // query below still runs.
                    currentUserId = response.userData?.userId
                    currentMarketplace = response.userData?.marketplace
                    // Queries with the current historic flag; the pages come back through
                    // onPurchaseUpdatesResponse.
                    queryPurchases(usingHistoricPurchasesRequest)
                }
            }
            else -> {
                Timber.tag("SubscriptionProviderAmazon").d("onUserDataResponse failed")
                // Only purchasedSubscriptions gets the error, so no purchase query is started for
                // a failed user lookup.
                provider.purchasedSubscriptions.value =
                    SubscriptionResult.Error(provider.getIabErrorCode(response.requestStatus))
            }
        }
    }

    override fun onPurchaseUpdatesResponse(response: PurchaseUpdatesResponse?) {
        Timber.tag("SubscriptionProviderAmazon").d("onPurchaseUpdatesResponse")
        // The response is nullable; a null response gives a null status, falls into the else
        // branch and passes null to getIabErrorCode.
        when (response?.requestStatus) {
            PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL -> {
                Timber.tag("SubscriptionProviderAmazon")
                    .d("onPurchasUpdatesResponse success, ${response.receipts.size} receipts")
                with(provider) {
                    response.receipts.forEach { receipt ->
                        Timber.tag("SubscriptionProviderAmazon")
                            .d("receipt id=${receipt.receiptId} sku=${receipt.sku} canceled=${receipt.isCanceled}")
                        if (!receipt.isCanceled) {
                            Timber.tag("SubscriptionProviderAmazon")
                                .d("found not canceled receipt, grant item to user")
                            // The contains check keeps a receipt seen on an earlier page or query
                            // from adding a second parsed purchase; it relies on the receipt's
                            // equality.
                            if (!currentReceipts.contains(receipt)) {
                                currentReceipts.add(receipt)
                                purchases.add(
                                    parsePurchase(receipt, usingHistoricPurchasesRequest)
                                )
                            }
                        } else {
                            Timber.tag("SubscriptionProviderAmazon")
                                .d("found canceled receipt")
                            // Only currentReceipts changes here; a purchase parsed earlier from
                            // this receipt stays in purchases.
                            if (currentReceipts.contains(receipt)) {
                                currentReceipts.remove(receipt)
                            }
                        }
                    }
                    when {
                        // Further pages continue from the store's offset (no reset), and the result
                        // is published only after the last page.
                        response.hasMore() -> {
                            queryPurchases(resetParam = false)
                        }
                        else -> {
                            Timber.tag("SubscriptionProviderAmazon").d("!response.hasMore()")
                            when {
                                // Publishes a copy of the whole purchases list, not just one
                                // entry.
                                currentReceipts.isNotEmpty() -> {
                                    Timber.tag("SubscriptionProviderAmazon")
                                        .d("has valid receipt, no need to show paywall. Taking FIRST valid receipt found")
                                    purchasedSubscriptions.value =
                                        SubscriptionResult.Success(purchases.toList())
                                }
                                // In historic mode with no active receipt, the possibly empty
                                // purchases list is still published as Success, so callers get an
                                // empty success rather than an error.
                                usingHistoricPurchasesRequest -> {
                                    Timber.tag("SubscriptionProviderAmazon")
                                        .d("no valid receipt, need to show paywall")
                                    // No valid receipt, show paywall
                                    purchasedSubscriptions.value =
                                        SubscriptionResult.Success(purchases.toList())
                                }
                                else -> {
                                    // The flag is set before the query, so the answer to it takes
                                    // the branch above and this fallback runs only once per
                                    // listener; resetParam true restarts the paging from the first
                                    // page.
                                    usingHistoricPurchasesRequest = true
                                    queryPurchases(resetParam = true)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                Timber.tag("SubscriptionProviderAmazon").d("onPurchaseUpdatesResponse failed")
                provider.purchasedSubscriptions.value =
                    SubscriptionResult.Error(
                        provider.getIabErrorCode(
                            response?.requestStatus
                        )
                    )
            }
        }
    }

    override fun onProductDataResponse(response: ProductDataResponse?) {
        Timber.tag("SubscriptionProviderAmazon").d("onProductDataResponse")
        when (response?.requestStatus) {
            ProductDataResponse.RequestStatus.SUCCESSFUL -> {
                Timber.tag("SubscriptionProviderAmazon").d("onProductDataResponse success")

                // A set, so a SKU that appears under several product keys is listed only once.
                val skuList = HashSet<String>()
                response.productData.forEach { product ->
                    Timber.tag("SubscriptionProviderAmazon")
                        .d("available: ${product.key}: ${product.value.sku}")
                    skuList.add(product.value.sku)
                }
                // Replaces the provider's products with this response's values rather than merging
                // them with earlier ones.
                provider.products = response.productData.values.toHashSet()

                response.unavailableSkus.forEach { sku ->
                    Timber.tag("SubscriptionProviderAmazon")
                        .d("unavailable: $sku")
                }

                // Emptiness is judged on productData. For example, if every requested SKU is in
                // unavailableSkus, productData is empty and the result is ITEM_UNAVAILABLE.
                if (provider.products.isNotEmpty()) {
                    provider.productDetails.value =
                        SubscriptionResult.Success(skuList.toList())
                } else {
                    Timber.tag("SubscriptionProviderAmazon")
                        .d("no products found")
                    provider.productDetails.value =
                        SubscriptionResult.Error(SubscriptionResult.IabErrorCode.ITEM_UNAVAILABLE)
                }
            }
            else -> {
                Timber.tag("SubscriptionProviderAmazon").d("onProductDataResponse failed")
                provider.productDetails.value =
                    SubscriptionResult.Error(
                        provider.getIabErrorCode(
                            response?.requestStatus
                        )
                    )
            }
        }
    }

    override fun onPurchaseResponse(response: PurchaseResponse?) {
        Timber.tag("SubscriptionProviderAmazon").d("onPurchaseResponse")
        when (response?.requestStatus) {
            PurchaseResponse.RequestStatus.SUCCESSFUL -> {
                Timber.tag("SubscriptionProviderAmazon")
                    .d("onPurchaseResponse success")
                with(provider) {
                    // No contains check here, and the published Success holds only this new
                    // purchase, not the accumulated list; the purchase is parsed with the historic
                    // flag false.
                    currentReceipts.add(response.receipt)
                    val purchase = parsePurchase(response.receipt, false)
                    purchases.add(purchase)
                    purchasedSubscriptions.value = SubscriptionResult.Success(listOf(purchase))
                }
                // Runs after the result has been published.
                provider.managePendingAcknowledgements()
            }
            else -> {
                Timber.tag("SubscriptionProviderAmazon").d("onPurchaseResponse failed")
                provider.purchasedSubscriptions.value =
                    SubscriptionResult.Error(
                        provider.getIabErrorCode(
                            response?.requestStatus
                        )
                    )
            }
        }
    }
}
