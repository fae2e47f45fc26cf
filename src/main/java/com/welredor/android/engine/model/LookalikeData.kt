package com.welredor.android.engine.model

/**
 * Lookalike models the engine scores the user against; each model maps feature names to weights.
 */
data class LookalikeData(val models: List<LookalikeModel>) {
    /**
     * One lookalike model, named by its id.
     */
    data class LookalikeModel(val id: String, val weights: Map<String, Double>)
}
