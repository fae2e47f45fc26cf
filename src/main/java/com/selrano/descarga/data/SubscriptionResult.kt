/*
 * Models a billing call as one of three states: Idle before any result, Success carrying typed
 * data, or Error carrying a code. Because T is covariant, Idle and Error are typed with Nothing
 * and can stand in for a result of any data type.
 */
package com.selrano.descarga.data

/**
 * Result of a subscription billing operation.
 */
sealed class SubscriptionResult<out T> {

    object Idle : SubscriptionResult<Nothing>()

    class Success<T>(val data: T) : SubscriptionResult<T>()

    class Error(val errorCode: IabErrorCode) : SubscriptionResult<Nothing>()

    /**
     * Each Error carries exactly one of these codes.
     */
    enum class IabErrorCode {

        SERVICE_DISCONNECTED,

        SERVICE_UNAVAILABLE,

        BILLING_UNAVAILABLE,

        ITEM_UNAVAILABLE,

        DEVELOPER_ERROR,

        ERROR,

        USER_CANCELED,

        ITEM_ALREADY_OWNED,

        ITEM_NOT_OWNED,

        SERVICE_TIMEOUT,

        FEATURE_NOT_SUPPORTED,

        OFFER_NOT_AVAILABLE,

        OTHER,

        CREATE_IAP_ERROR,

        EXCEPTION,

        ACKNOWLEDGE_BILLING_FAILED,

        ACKNOWLEDGE_INVALID_PURCHASE,

        ACKNOWLEDGE_ERROR,

        PURCHASE_NOT_FOUND,

        PURCHASE_BILLING_FAILED,

        USER_DATA_FAILED,

        PURCHASE_UPDATE_FAILED,

        PRODUCT_DATA_FAILED,

        PURCHASE_RESPONSE_FAILED,

        CHANGE_PLAN_ERROR
    }
}
