package com.evreren.mobile_sdk.doctor_app.state

/** Waiting for the first token response; the controller moves on to [ReadyState] once a vid arrives. */
internal class WaitState : AppState("Waiting for the SDK to start", secondaryAction = StateAction.CLOSE_AND_KILL)

/** The SDK has started; the user goes on to the main screen. */
internal class ReadyState : AppState(
    "The SDK is ready",
    listOf(StateFlag.REQUIRES_READY),
    StateAction.OPEN_MAIN,
    StateAction.CLOSE_AND_KILL,
)

/** The main screen: start a test, or close the app. */
internal class MainState : AppState(
    "Doctor app",
    listOf(StateFlag.REQUIRES_READY),
    StateAction.TOGGLE_DOCTOR,
    StateAction.CLOSE_AND_KILL,
)

/** A framework test popup is showing; its dismissal continues the action chain. */
internal class ShowPopupState : AppState("Framework test", primaryAction = StateAction.TOGGLE_DOCTOR)

/** A native test is running while the user navigates the app; showing the doctor ends it. */
internal class OpenDoctorState : AppState("Native test running", primaryAction = StateAction.TOGGLE_DOCTOR)

/** The doctor is hidden after a popup so the user can use the app under test. */
internal class HideDoctorState : AppState("Test running", primaryAction = StateAction.TOGGLE_DOCTOR)

/** The native test has finished; back to the main screen. */
internal class NativeTestDoneState : AppState("Native test done", primaryAction = StateAction.OPEN_MAIN)

/** A fresh summary has been started. */
internal class ResetSummaryState : AppState("New summary", primaryAction = StateAction.OPEN_MAIN)

/** The previous run's summary is on screen. */
internal class LoadPreviousSummaryState : AppState("Previous summary", primaryAction = StateAction.OPEN_MAIN)
