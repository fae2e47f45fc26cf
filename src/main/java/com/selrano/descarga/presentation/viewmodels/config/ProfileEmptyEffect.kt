/*
 * Supplies the effect for an empty profile result, a GetProfileEmpty with a null argument. Being
 * an object, one instance is shared.
 */
package com.selrano.descarga.presentation.viewmodels.config

import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract

internal object ProfileEmptyEffect : () -> ConfigContract.Effect {
    override fun invoke(): ConfigContract.Effect = ConfigContract.Effect.GetProfileEmpty(null)
}
