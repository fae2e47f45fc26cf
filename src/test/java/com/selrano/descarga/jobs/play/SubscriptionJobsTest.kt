package com.selrano.descarga.jobs.play

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.selrano.backend.BackendStandIn
import com.selrano.descarga.app.DescargaApplication
import com.selrano.descarga.domain.dtos.subscription.ActiveSubscriptionState
import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.domain.dtos.subscription.PlanChangeAvailabilityOptionsDto
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.domain.dtos.subscription.PurchaseDto
import com.selrano.descarga.domain.dtos.subscription.SourceSubscriptionDto
import com.selrano.descarga.domain.utils.user.UserHelperDelegate
import com.selrano.descarga.jobs.play.JobsDriver.await
import com.selrano.descarga.jobs.play.JobsDriver.effectsOf
import com.selrano.descarga.jobs.play.JobsDriver.koin
import com.selrano.descarga.jobs.play.JobsDriver.signIn
import com.selrano.descarga.presentation.viewmodels.config.ConfigViewModel
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.presentation.viewmodels.payment.SubscriptionViewModel
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract.Effect
import com.selrano.descarga.tv.R
import com.selrano.descarga.ui.views.CardCtaListView
import com.selrano.descarga.ui.views.CardCtaView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Subscription jobs (section D9) through SubscriptionViewModel and ConfigViewModel as the paywall,
 * plan picker and account screens send their events, against the backend stand-in. The stores
 * answer unpaid, so every purchase path must end refused, never granted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DescargaApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SubscriptionJobsTest {

    /** This test's own stand-in: what a test sets in it ends with the test, not in the next one. */
    private val backend = BackendStandIn.start()

    @After
    fun endProcess() {
        stopKoin()
        backend.close()
    }

    private fun subscriptions(): SubscriptionViewModel {
        signIn("beto@example.com", "sol-verde-3")
        return koin()
    }

    /** Job 49: the plans load from the backend, then the store is started with their ids. */
    @Test
    fun plansLoadThenTheStoreStartsWithTheirIds() {
        val model = subscriptions()
        val effects = effectsOf(model)
        model.setEvent(SubscriptionContract.Event.LoadSubscriptionPlan)
        val plans = await("plans", seen = { model.stateFlows.map { it.value } + effects }) { model.getState<SubscriptionContract.SubscriptionRequestState.Success>() }
        val ids = plans.data.planPicker.plans.map { it.planId }
        assertEquals(listOf("plan-mensual", "plan-anual"), ids)

        model.initSubscriptionStore("user-1", ids)
        await("store answer") { effects.firstOrNull { it is Effect.InitStoreSuccess || it is Effect.InitStoreError } }
    }

    /** Job 51: a purchase token the store never paid is refused by the backend: no success state. */
    @Test
    fun anUnpaidPurchaseIsRefused() {
        val model = subscriptions()
        val effects = effectsOf(model)
        model.setEvent(SubscriptionContract.Event.ProcessInAppBilling("plan-mensual", "token-1", IAPSources.GOOGLE_PLAY))
        await("refusal") { effects.filterIsInstance<Effect.InAppBillingError>().firstOrNull() }
        assertFalse(model.getState<SubscriptionContract.InAppBillingState>() is SubscriptionContract.InAppBillingState.Success)
    }

    /**
     * Job 52: an unacknowledged purchase the store lists after its start is posted again to the
     * backend, which (nothing paid) refuses it.
     */
    @Test
    fun anUnacknowledgedPurchaseIsResubmitted() {
        val model = subscriptions()
        val effects = effectsOf(model)
        await("free user") { true.takeIf { koin<UserHelperDelegate>().isUserFree() } }
        model.initSubscriptionStore("user-1", listOf("plan-mensual"))
        model.purchasedSubscriptions = listOf(PurchaseDto("plan-mensual", "token-2", acknowledged = false, userId = null))
        model.handleSubscriptionStatesAfterStoreInit()
        await("resubmission refused") { effects.filterIsInstance<Effect.InAppBillingError>().firstOrNull() }
        assertFalse(model.getState<SubscriptionContract.InAppBillingState>() is SubscriptionContract.InAppBillingState.Success)
    }

    /** Job 53: a plan change for a user without a plan is refused. */
    @Test
    fun aPlanChangeWithoutAPlanIsRefused() {
        val model = subscriptions()
        val effects = effectsOf(model)
        model.setEvent(SubscriptionContract.Event.ProcessChangePlan(PlanChangeAvailabilityOptionsDto.UPSELL,
            "plan-anual", "old-token", SourceSubscriptionDto.GOOGLE_PLAY, "plan-mensual", "new-token"))
        await("refusal") { effects.filterIsInstance<Effect.ChangePlanError>().firstOrNull() }
        assertFalse(model.getState<SubscriptionContract.ChangePlanState>() is SubscriptionContract.ChangePlanState.Success)
    }

    /** Job 53: a refused plan change takes the screen out of its loading state. */
    @Test
    fun aRefusedPlanChangeEndsTheLoadingState() {
        val model = subscriptions()
        val effects = effectsOf(model)
        model.setEvent(SubscriptionContract.Event.ProcessChangePlan(PlanChangeAvailabilityOptionsDto.UPSELL,
            "plan-anual", "old-token", SourceSubscriptionDto.GOOGLE_PLAY, "plan-mensual", "new-token"))
        await("refusal") { effects.filterIsInstance<Effect.ChangePlanError>().firstOrNull() }
        await("loading ended", seen = { model.getState<SubscriptionContract.ChangePlanState>() }) {
            model.getState<SubscriptionContract.ChangePlanState>()?.takeIf { it !is SubscriptionContract.ChangePlanState.Loading }
        }
    }

    /** Job 54: the carrier's entitlement is posted as a carrier subscription, which the backend refuses unpaid. */
    @Test
    fun aCarrierSubscriptionIsPostedAndRefused() {
        val model = subscriptions()
        val effects = effectsOf(model)
        model.setEvent(SubscriptionContract.Event.ProcessCarrierBilling("plan-mensual", "bango-entitlement", IAPSources.BANGO))
        await("refusal") { model.getState<SubscriptionContract.CarrierBillingState.Error>() }
        await("error effect") { effects.filterIsInstance<Effect.CarrierBillingError>().firstOrNull() }
    }

    /** Job 55: a subscriber's subscription status reaches the account screens. */
    @Test
    fun subscriptionStatusOfASubscriber() {
        backend.state.allUsers().single { it.email == "beto@example.com" }.subscribe("plan-mensual", "GOOGLE_PLAY")
        signIn("beto@example.com", "sol-verde-3")
        val config = koin<ConfigViewModel>()
        config.setEvent(ConfigContract.Event.GetUserSubscription)
        val status = await("status") { config.getState<ConfigContract.UserSubscriptionState.Success>() }
        assertEquals(ActiveSubscriptionState.ACTIVE, status.data.state)
    }

    /** The plan picker's cards set up again with another plan list (the upsell plans) show that list alone. */
    @Test
    fun planCardsSetUpAgainShowOnlyTheNewPlans() {
        val cards = CardCtaListView(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_DescargaTV))
        val clicked = object : CardCtaView.OnCardClickedListener { override fun onCardClicked(model: PlanPickerPlanDto) = Unit }
        cards.setup(listOf(PlanPickerPlanDto("plan-mensual"), PlanPickerPlanDto("plan-anual")), isTV = true, onCardClickedListener = clicked)
        cards.setup(listOf(PlanPickerPlanDto("plan-anual")), isTV = true, onCardClickedListener = clicked)
        assertEquals(1, cards.childCount)
    }
}
