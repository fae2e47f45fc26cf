/*
 * Mutable holder of three state fields; each var can be reassigned.
 */
package com.selrano.descarga.presentation.models.video

data class VideoDependenciesState(
    var sdkState: SdkState,
    var bidsState: BidsState,
    var springServeBids: SpringServeBidsState
)
