package com.selrano.descarga.ui.views.controllers

/**
 * One benefit line of the profile screen, as [UiProfileBenefitController] lists it.
 */
data class BenefitItem(
    val text: String?
)
