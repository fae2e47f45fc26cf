/*
 * Groups seven use cases into one immutable value, so a view model can receive them through a
 * single constructor argument rather than seven separate ones.
 */
package com.selrano.descarga.presentation.models

import com.selrano.descarga.domain.usecases.GetRefreshTokenStateUseCase
import com.selrano.descarga.domain.usecases.LoadLiveVideoCarouselPageUseCase
import com.selrano.descarga.domain.usecases.LoadLiveVideoCarouselUseCase
import com.selrano.descarga.domain.usecases.LoadPageUseCase
import com.selrano.descarga.domain.usecases.LoadVideoCardPageUseCase
import com.selrano.descarga.domain.usecases.SubscriptionUseCase
import com.selrano.descarga.domain.usecases.SyncSportEventsUseCase

/**
 * As a data class, two instances are equal only when every use case is equal, and copy() can
 * replace one use case while keeping the other six.
 */
data class VodViewModelDependencies (
    val loadPageForScreenUseCase: LoadPageUseCase,
    val loadVideoCardPageUseCase: LoadVideoCardPageUseCase,
    val loadLiveVideoCarouselUseCase: LoadLiveVideoCarouselUseCase,
    val loadLiveVideoCarouselPageUseCase: LoadLiveVideoCarouselPageUseCase,
    val syncSportEventsUseCase: SyncSportEventsUseCase,
    val subscriptionUseCase: SubscriptionUseCase,
    val refreshTokenState: GetRefreshTokenStateUseCase,
)
