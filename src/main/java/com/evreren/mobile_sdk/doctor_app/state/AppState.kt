package com.evreren.mobile_sdk.doctor_app.state

/**
 * A screen of the doctor app: its title, its entry conditions and what its primary and
 * secondary buttons do.
 */
internal abstract class AppState(
    val title: String,
    val flags: List<StateFlag> = emptyList(),
    val primaryAction: StateAction? = null,
    val secondaryAction: StateAction? = null,
)
