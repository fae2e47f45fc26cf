/*
 * Defines the contract for the subscription and payment screen: the events the UI can send, the
 * state it renders and one-off effects, each built on the base UiEvent, UiState and UiEffect
 * types. State holds one sealed request state per flow (subscription load, plan switcher, in-app
 * billing, carrier billing and restore), so each flow moves from Idle through Loading to its
 * result on its own. Effect carries messages and payloads that are meant to be handled once rather
 * than kept in State.
 */
package com.selrano.descarga.presentation.viewmodels.payment.states

import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.domain.dtos.subscription.PlanChangeAvailabilityOptionsDto
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.domain.dtos.subscription.PurchaseDto
import com.selrano.descarga.domain.dtos.subscription.SourceSubscriptionDto
import com.selrano.descarga.domain.dtos.subscription.SubscriptionDto
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

class SubscriptionContract {

    sealed class Event : UiEvent {
        object LoadSubscriptionPlan : Event()
        /**
         * The change direction picks which set of plans is requested for the plan switcher.
         */
        data class LoadPlanSwitcherPlans(val changeDirection: PlanChangeAvailabilityOptionsDto) : Event()
        /**
         * Fields are var, so a handler can change the plan, token, source or extra data after the
         * event is built; additionalData defaults to null when no extra key-value pairs are sent.
         */
        data class ProcessInAppBilling(var planId: String, var token: String, var source: IAPSources, var additionalData: Map<String, String>? = null) : Event()
        data class ProcessCarrierBilling(var planId: String, var token: String, var source: IAPSources, var additionalData: Map<String, String>? = null) : Event()
        /**
         * Carries both the new purchase token and the previous one, together with the source SKU,
         * so that a plan change can refer to the subscription being replaced.
         */
        data class ProcessChangePlan(
            val changeDirection: PlanChangeAvailabilityOptionsDto,
            val planId: String,
            val previousToken: String,
            val source: SourceSubscriptionDto,
            val sourceSku: String,
            val token: String
        ) : Event()
        data class AcknowledgePurchase(val token: String) : Event()
        data class AcknowledgeChangePlanSubscription(val token: String) : Event()
    }

    /**
     * Each field changes on its own, so one flow can be Loading while another already shows
     * Success or Error.
     */
    data class State(
        val subscriptionRequestState: SubscriptionRequestState,
        val planSwitcherPlansRequestState: PlanSwitcherPlansRequestState,
        val inAppBillingState: InAppBillingState,
        val carrierBillingState: CarrierBillingState,
        val restoreSubscriptionState: RestoreSubscriptionState,
    ) : UiState

    sealed class SubscriptionRequestState : UiState {
        object Idle : SubscriptionRequestState()
        object Loading : SubscriptionRequestState()
        /**
         * A plain class, not a data class, so two Error values with the same text are not equal;
         * equality is by identity.
         */
        class Error(val error: String) : SubscriptionRequestState()
        data class Success(val data: SubscriptionDto) : SubscriptionRequestState()
    }

    sealed class PlanSwitcherPlansRequestState : UiState {
        object Idle : PlanSwitcherPlansRequestState()
        object Loading : PlanSwitcherPlansRequestState()
        class Error(val error: String) : PlanSwitcherPlansRequestState()
        data class Success(val data: List<PlanPickerPlanDto>) : PlanSwitcherPlansRequestState()
    }

    /**
     * Has no error case; the effects include InAppBillingError, which can carry a message.
     */
    sealed class InAppBillingState : UiState {
        object Idle : InAppBillingState()
        object Loading : InAppBillingState()
        data class Success(val isPantaya: Boolean, val transactionId: String) : InAppBillingState()
    }

    sealed class ChangePlanState : UiState {
        object Idle : ChangePlanState()
        object Loading : ChangePlanState()
        /**
         * Not one of the State fields; it is a standalone sealed state type.
         */
        data class Success(val isPantaya: Boolean) : ChangePlanState()
    }

    sealed class CarrierBillingState : UiState {
        object Idle : CarrierBillingState()
        object Loading : CarrierBillingState()
        /**
         * The payload is nullable, so a successful carrier charge may come with no data string.
         */
        data class Success(val data: String?) : CarrierBillingState()
        object Error : CarrierBillingState()
    }

    sealed class RestoreSubscriptionState : UiState {
        object Idle : RestoreSubscriptionState()
        object Loading : RestoreSubscriptionState()
        /**
         * Empty and Resume are distinct outcomes apart from Success, which is the only case that
         * carries a PurchaseDto.
         */
        object Empty : RestoreSubscriptionState()
        object Resume : RestoreSubscriptionState()
        data class Success(val data: PurchaseDto) : RestoreSubscriptionState()
    }

    /**
     * Each subclass overrides message as a constructor property, so it takes part in data-class
     * equality and copy.
     */
    sealed class Effect(open val message: String) : UiEffect {
        data class LoadSubscriptionPlanError(override val message: String) : Effect(message)
        data class LoadPlanSwitcherPlansError(override val message: String) : Effect(message)
        data class InAppBillingError(override val message: String) : Effect(message)
        data class ChangePlanError(override val message: String) : Effect(message)
        data class CarrierBillingError(override val message: String) : Effect(message)
        data class InitStoreError(override val message: String) : Effect(message)
        data class PurchasedItemsSuccess(override val message: String, val items: List<PurchaseDto>) : Effect(message)
        data class InitStoreSuccess(override val message: String) : Effect(message)
        data class SubscriptionDetailsError(override val message: String) : Effect(message)
        data class PurchaseError(override val message: String) : Effect(message)
        /**
         * The message defaults to an empty string, so it can be raised with no text.
         */
        data class AcknowledgementError(override val message: String = "") : Effect(message)
        /**
         * The productId is passed along with the registration effect.
         */
        data class GoToRegistration(override val message: String = "", val productId: String) : Effect(message)
        /**
         * Bundles the purchase with its source and optional extra data.
         */
        data class ShowQaDialog(
            override val message: String = "",
            val availablePurchase: PurchaseDto,
            val additionalData: Map<String, String>?,
            val source: IAPSources
        ) : Effect(message)
    }

    /**
     * NONE, IAB and CARRIER name the kind of purchase in progress; IAB and CARRIER line up with
     * the in-app and carrier billing events and states.
     */
    enum class InProgressSubscriptionType {
        NONE, IAB, CARRIER
    }
}
