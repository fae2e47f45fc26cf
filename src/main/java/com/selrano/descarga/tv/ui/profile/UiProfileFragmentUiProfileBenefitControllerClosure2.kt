/*
 * Singleton factory that builds a new UiProfileBenefitController on every invocation, without
 * arguments.
 */
package com.selrano.descarga.tv.ui.profile

import com.selrano.descarga.ui.views.controllers.UiProfileBenefitController

internal object UiProfileFragmentUiProfileBenefitControllerClosure2 : () -> UiProfileBenefitController {
    override fun invoke() = UiProfileBenefitController()
}
