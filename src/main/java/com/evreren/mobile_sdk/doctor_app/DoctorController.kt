/*
 * Runs the diagnostic flow behind PXDoctorActivity: it keeps a DoctorState for flow state and a
 * DoctorSummary for the report, and works through lists of DoctorAction one item at a time.
 * processActions takes the head of the list, and for show, hide and popup actions it continues
 * only from the completion callback, so later items wait for the UI to settle. The activity calls
 * back through the DoctorEventListener overrides, and state-update callbacks are dropped while
 * transitioning is set. A summary can be written to LocalDataStore as JSON under the appId and
 * read back later.
 */
package com.evreren.mobile_sdk.doctor_app

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evreren.mobile_sdk.R
import com.evreren.mobile_sdk.doctor_app.model.DoctorAction
import com.evreren.mobile_sdk.doctor_app.model.DoctorState
import com.evreren.mobile_sdk.doctor_app.model.DoctorSummary
import com.evreren.mobile_sdk.doctor_app.model.NativeSummary
import com.evreren.mobile_sdk.doctor_app.model.WebViewSummary
import com.evreren.mobile_sdk.doctor_app.state.AppState
import com.evreren.mobile_sdk.doctor_app.state.StateAction
import com.evreren.mobile_sdk.doctor_app.state.ShowPopupState
import com.evreren.mobile_sdk.doctor_app.state.LoadPreviousSummaryState
import com.evreren.mobile_sdk.doctor_app.state.OpenDoctorState
import com.evreren.mobile_sdk.doctor_app.state.HideDoctorState
import com.evreren.mobile_sdk.doctor_app.state.ResetSummaryState
import com.evreren.mobile_sdk.doctor_app.state.NativeTestDoneState
import com.evreren.mobile_sdk.doctor_app.state.MainState
import com.evreren.mobile_sdk.doctor_app.state.ReadyState
import com.evreren.mobile_sdk.doctor_app.state.WaitState
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity
import com.evreren.mobile_sdk.doctor_app.ui.DoctorEventListener
import com.evreren.mobile_sdk.local_data.LocalDataStore
import com.evreren.mobile_sdk.local_data.LocalDataKey
import org.json.JSONObject
import java.util.Date

/**
 * appId keys both the persisted DoctorState and the saved summary. context is used to start the
 * activity, which is why the intent sets FLAG_ACTIVITY_NEW_TASK.
 */
internal class DoctorController(appId: String, private val context: Context) : DoctorEventListener {
    // region Properties

    override val storage: DoctorAppAssets = DoctorAppAssets(context)

    internal var stateModel = DoctorState(appId)
    /**
     * Replaced as a whole by resetSummary and by LOAD_PREVIOUS_SUMMARY, so any other reference to
     * an older summary object stops seeing updates.
     */
    internal var summary = DoctorSummary()

    // Set while the doctor activity is being shown or dismissed; state updates are ignored meanwhile
    private var transitioning:Boolean = false

    // endregion

    // region Init

    companion object {
        /**
         * Public getter with an internal setter; nothing in this class assigns it.
         */
        var instance:DoctorController? = null
            internal set
    }

    init {
        // Loaded first because resetSummary copies startOnLaunchOK, configOK and vidOK from
        // stateModel into the new summary.
        stateModel.load(appId)
        // Registered before any state is applied, so activity callbacks reach this controller from
        // the start.
        PXDoctorActivity.setListener(this)
        resetSummary()
        // Writes the onCreate check into both stateModel and summary, so the two copies agree
        // after the reset above.
        checkCalledFromOnCreate()

        // Get doctor assets
        storage.prepareAssets() { result ->
            if (!result) {
                // Print an error and kill the app
                println("[DoctorSDK] Failed to load the Doctor App's assets. Please follow the instructions in the integration guide: https://docs.sdk-vendor.example/docs/configuring-advanced-features-android#doctor-app)")
                // Goes through processAction so that failure uses the same KILL_APP branch, which
                // ends the process.
                processAction(DoctorAction(ActionType.KILL_APP))
            }

            // The asset callback can arrive on any thread, so the first show is posted to the main
            // looper.
            Handler(Looper.getMainLooper()).post {
                showDoctorOnMainThread(null)
            }
        }
    }

    // endregion

    // region Doctor Activity

    fun startDoctorActivity(callback: (() -> Unit)?) {
        // Start transition
        PXDoctorActivity.onShown = {
            transitioning = false
            callback?.invoke()
        }

        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
        val intent = Intent(context, PXDoctorActivity::class.java).also { it.flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        context.startActivity(intent)

        // Cleared only by onShown, which also runs the callback. This callback is how
        // processActions resumes after SHOW_DOCTOR.
        transitioning = true
    }

    fun closeDoctorActivity(callback: (() -> Unit)?) {
        val activity = PXDoctorActivity.activity
        // With no activity there is nothing to dismiss, so the callback runs at once and an action
        // chain keeps going.
        if (activity != null) {
            // Dismiss activity
            transitioning = true
            activity.dismiss(false) {
                transitioning = false
                callback?.invoke()
            }
        } else {
            callback?.invoke()
        }
    }

    /**
     * Each helper runs its work directly when already on the main thread and otherwise posts it.
     * The callback is the continuation of processActions.
     */
    fun showDoctorOnMainThread(callback: (() -> Unit)?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            startDoctorActivity(callback)
        } else {
            Handler(Looper.getMainLooper()).post {
                startDoctorActivity(callback)
            }
        }
    }

    fun hideDoctorOnMainThread(callback: (() -> Unit)?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            closeDoctorActivity(callback)
        } else {
            Handler(Looper.getMainLooper()).post {
                closeDoctorActivity(callback)
            }
        }
    }

    // endregion

    // region Report

    override fun shareSummary() {
        // The summary is marked exported before the activity check, so the flag is set even when
        // no share sheet opens.
        processAction(DoctorAction(ActionType.SET_EXPORTED_FOR_CURRENT_SUMMARY))
        val activity = PXDoctorActivity.activity ?: return
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // The whole summary is sent as JSON text through a system chooser.
        sendIntent.putExtra(Intent.EXTRA_TEXT, summary.toJson().toString())
        sendIntent.type = "text/plain"

        activity.startActivity(Intent.createChooser(sendIntent, null))
    }

    override fun requestLoadPreviousSummary() {
        // The summary is loaded before LoadPreviousSummaryState is applied, so the refresh that
        // state triggers shows the loaded data.
        val actions:ArrayList<DoctorAction> = arrayListOf(
                DoctorAction(ActionType.LOAD_PREVIOUS_SUMMARY),
                DoctorAction(LoadPreviousSummaryState())
        )
        processActions(actions)
    }

    override fun requestSaveCurrentSummary() {
        // The summary is saved with a fresh date, then the same state as a load is applied.
        val actions:ArrayList<DoctorAction> = arrayListOf(
                DoctorAction(ActionType.SAVE_CURRENT_SUMMARY),
                DoctorAction(LoadPreviousSummaryState())
        )
        processActions(actions)
    }

    fun resetSummary() {
        summary = DoctorSummary()
        summary.apply {
            startOnLaunchOK = stateModel.startOnLaunchOK
            configOK = stateModel.configOK
            vidOK = stateModel.vidOK
        }

        stateModel.exported = false
        // applyState can refuse this state when its flags need configOK and vidOK, and then the
        // displayed state stays as it was.
        applyState(ResetSummaryState())
    }

    internal fun readSavedSummary():DoctorSummary? {
        // Returns null when nothing is stored for this appId, or when the try below fails on a
        // missing or wrongly typed field.
        val savedStr = LocalDataStore.read(LocalDataKey.PREVIOUS_DOCTOR_SUMMARY, stateModel.appId)
        return savedStr?.let {
            val json = JSONObject(it)
            try {
                // Parse date
                val date:Date?

                if (!json.isNull("date")) {
                    // The date is optional. If a stored date fails to parse, the outer catch turns
                    // the whole result into null.
                    date = DoctorSummary.dateFormat.parse(json.getString("date"))
                } else {
                    date = null
                }

                // Parse UUID
                val uuid = json.getString("uuid")

                // Parse basic fields
                val startOnLaunchOK = json.getBoolean("startOnLaunchOK")
                val configOK = json.getBoolean("configOK")
                val vidOK = json.getBoolean("vidOK")

                // Parse deep fields
                val nativeSummary:NativeSummary?

                if (!json.isNull("nativeSummary")) {
                    // The nested summary is read as a string and parsed again as its own
                    // JSONObject.
                    val native = json.getString("nativeSummary").let { str ->
                        JSONObject(str)
                    }

                    // A bad nested field drops only the native part; the rest of the saved summary
                    // is still returned.
                    nativeSummary = try {
                        NativeSummary(
                                headersOK = native.getBoolean("headersOK"),
                                responseHandlerCalled = native.getBoolean("responseHandlerCalled"),
                                mobileChallengeOK = native.getBoolean("mobileChallengeOK"),
                                challengeShown = native.getBoolean("challengeShown"),
                                challengeDismissed = native.getBoolean("challengeDismissed"),
                                callbacksCalled = native.getBoolean("callbacksCalled"))
                    } catch (e:Exception) {
                        null
                    }
                } else {
                    nativeSummary = null
                }

                val webViewSummary:WebViewSummary?

                if (!json.isNull("webViewSummary")) {
                    val web = json.getString("webViewSummary").let { str ->
                        JSONObject(str)
                    }

                    // As with the native part, a failure here leaves webViewSummary null and still
                    // returns the rest of the summary.
                    webViewSummary = try {
                        WebViewSummary(
                                webViewSynced = web.getBoolean("webViewSynced"),
                                challengeShown = web.getBoolean("challengeShown"),
                                challengeDismissed = web.getBoolean("challengeDismissed")
                        )
                    } catch (e:Exception) {
                        null
                    }
                } else {
                    webViewSummary = null
                }

                // The arguments are positional, so their order must match DoctorSummary's
                // constructor.
                DoctorSummary(uuid, date, startOnLaunchOK, configOK, vidOK, nativeSummary, webViewSummary)
            } catch (e:Exception) {
                null
            }
        }
    }

    // endregion

    // region Flow

    override fun requestShowDoctor() {
        // Ignored unless the flow is in OpenDoctorState.
        if (!isInLoadedState()) return

        // Mark the native test callbacks as called
        summary.nativeSummary?.apply {
            // When no native summary was started, nothing is marked.
            callbacksCalled = true
        }

        // Posted so that NativeTestDoneState is applied and the activity is shown on the main
        // thread, in that order.
        Handler(Looper.getMainLooper()).post {
            val actions:ArrayList<DoctorAction> = arrayListOf(
                    DoctorAction(NativeTestDoneState()),
                    DoctorAction(ActionType.SHOW_DOCTOR)
            )
            processActions(actions)
        }
    }

    override fun requestPopupDismissed() {
        // Ignored unless the popup state is current.
        if (!isInPopupState()) return

        // Mark the web view challenge as dismissed
        summary.webViewSummary?.run {
            challengeDismissed = true
        }

        // HideDoctorState is a state action, not a HIDE_DOCTOR action, so processActions appends
        // no DESTROY_DOCTOR here.
        Handler(Looper.getMainLooper()).post {
            val actions:ArrayList<DoctorAction> = arrayListOf(
                    DoctorAction(HideDoctorState()),
                    DoctorAction(ActionType.SHOW_DOCTOR)
            )
            processActions(actions)
        }
    }

    // endregion

    // region Helpers

    override fun isInLoadedState():Boolean = when (stateModel.state) {
        is OpenDoctorState -> true
        else -> false
    }

    override fun isInPopupState():Boolean = when (stateModel.state) {
        is ShowPopupState -> true
        else -> false
    }

    internal fun checkCalledFromOnCreate() {
        // Read the stacktrace to verify we were called from the correct position.
        // We are trying to check whether the user called the public API from within onCreate().
        val trace = Exception().stackTrace
        // True when any frame's text contains "onCreate", whatever class or method that frame
        // belongs to.
        val check = trace.any { el -> el.toString().contains("onCreate") }
        stateModel.startOnLaunchOK = check
        summary.startOnLaunchOK = check
    }

    internal fun dispatchAction(action: StateAction) {
        // Only ordinals 0, 1 and 2 do anything; every other action is ignored.
        when (action.ordinal) {
            0 -> {
                // Toggle the doctor's visibility
                val showAction = when (PXDoctorActivity.activity) {
                    null -> ActionType.SHOW_DOCTOR
                    else -> ActionType.HIDE_DOCTOR
                }
                processAction(DoctorAction(showAction))
            }
            1 -> processAction(DoctorAction(MainState()))
            // processActions turns this into [HIDE_DOCTOR, KILL_APP, DESTROY_DOCTOR]. After the
            // hide completes, KILL_APP ends the process, so DESTROY_DOCTOR never runs.
            2 -> {
                val actions:ArrayList<DoctorAction> = arrayListOf(
                        DoctorAction(ActionType.HIDE_DOCTOR),
                        DoctorAction(ActionType.KILL_APP)
                )
                processActions(actions)
            }
        }
    }

    /**
     * The passed list is changed in place: items are appended and removed.
     */
    override fun processActions(actions: ArrayList<DoctorAction>) {
        // Hiding the doctor is always followed by destroying it
        for (item in actions) {
            // This checks only the last item. For example, [HIDE_DOCTOR, SHOW_DOCTOR] becomes
            // [HIDE_DOCTOR, SHOW_DOCTOR, DESTROY_DOCTOR]. Later recursive calls find no
            // HIDE_DOCTOR, so nothing is appended twice.
            if (item.type == ActionType.HIDE_DOCTOR && actions.last().type != ActionType.DESTROY_DOCTOR) {
                actions.add(DoctorAction(ActionType.DESTROY_DOCTOR))
                break
            }
        }

        if (actions.isNotEmpty()) {
            val action = actions.removeFirst()
            // Each synchronous action recurses once, so a list of n such actions nests n calls
            // deep.
            val next = { processActions(actions) }
            // Dispatch uses the ordinal of the action type, so reordering that enum changes which
            // branch runs.
            when (action.type.ordinal) {
                // Apply the action's state
                0 -> action.state?.let { applyState(it) }
                // SHOW_DOCTOR
                1 -> {
                    // Returns so the remaining items run only after the activity reports it has
                    // been shown.
                    showDoctorOnMainThread { next() }
                    return
                }
                // HIDE_DOCTOR
                2 -> {
                    hideDoctorOnMainThread { next() }
                    return
                }
                // DESTROY_DOCTOR
                3 -> PXDoctorActivity.activity?.finish()
                // Show the test popup
                4 -> {
                    val popupType = action.popupType
                    if (popupType != null) {
                        // Needs a live activity whenever popupType is set; with none, this throws.
                        val activity = PXDoctorActivity.activity!!
                        // The chain resumes only when the popup is dismissed. Nothing below calls
                        // next for this branch.
                        PXDoctorActivity.onPopupDismissed = { next() }
                        // Only popup ordinals 0 and 1 are supported; any other value throws.
                        val title = when (popupType.ordinal) {
                            0 -> "Native framework test"
                            1 -> "Web view framework test"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val message = when (popupType.ordinal) {
                            0 -> "Start navigating your native app screens"
                            1 -> "Start navigating your web view pages"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val popupView = activity.findViewById<View>(R.id.doctor_popup_view)
                        val thumbnailView = activity.findViewById<ImageView>(R.id.doctor_popup_thumbnail_image_view)
                        val titleView = activity.findViewById<TextView>(R.id.doctor_popup_title_text_view)
                        val messageView = activity.findViewById<TextView>(R.id.doctor_popup_message_text_view)
                        popupView.visibility = View.VISIBLE
                        thumbnailView.visibility = View.VISIBLE
                        titleView.visibility = View.VISIBLE
                        messageView.visibility = View.VISIBLE
                        titleView.text = title
                        messageView.text = message
                        // A null popupType skips this block and falls through to next(), so such
                        // an action is a no-op.
                        activity.animatePopup(true) {}
                        return
                    }
                }
                // Start a native summary
                5 -> summary.nativeSummary = NativeSummary()
                // Start a web view summary
                6 -> summary.webViewSummary = WebViewSummary()
                // SAVE_CURRENT_SUMMARY
                7 -> {
                    // The save time is stamped just before writing, so readSavedSummary can report
                    // it.
                    summary.date = Date()
                    // Overwrites the single stored summary for this appId; a later
                    // LOAD_PREVIOUS_SUMMARY reads this same key.
                    LocalDataStore.write(summary.toJson().toString(), LocalDataKey.PREVIOUS_DOCTOR_SUMMARY, stateModel.appId)
                }
                // LOAD_PREVIOUS_SUMMARY
                8 -> readSavedSummary()?.let { summary = it }
                // SET_EXPORTED_FOR_CURRENT_SUMMARY
                9 -> stateModel.exported = true
                // Reset the summary
                10 -> {
                    // resetSummary also applies ResetSummaryState, so the activity refreshes
                    // before the next item runs.
                    resetSummary()
                    next()
                    return
                }
                // KILL_APP
                11 -> {
                    // The process ends here. The return only keeps next() out of this path.
                    android.os.Process.killProcess(android.os.Process.myPid())
                    return
                }
                else -> return
            }
            next()
        }
    }

    override fun onStateUpdated() {
        // Updates that arrive while the activity is showing or closing are dropped, not queued for
        // later.
        if (transitioning) return

        // Dispatch the current state's primary action
        stateModel.state.primaryAction?.also { newAction ->
            dispatchAction(newAction)
        }
    }

    /**
     * Uses the same transitioning guard as onStateUpdated, but dispatches the state's
     * secondaryAction.
     */
    override fun onSecondaryStateUpdated() {
        if (transitioning) return

        // Dispatch the current state's secondary action
        stateModel.state.secondaryAction?.also { newAction ->
            dispatchAction(newAction)
        }
    }

    /**
     * Any flag with ordinal 0 blocks the state unless both configOK and vidOK are true. For
     * example, with configOK true and vidOK false, a state carrying that flag is silently skipped,
     * while a state without it applies.
     */
    fun applyState(newState: AppState) {
        // The first flag requires configOK and vidOK before the state can be applied
        val lockedFlags = newState.flags.filter { flag ->
            flag.ordinal == 0 && (!summary.configOK || !summary.vidOK)
        }

        val flagsAllowUnlock = lockedFlags.isEmpty()

        if (flagsAllowUnlock) {
            // The new state is stored in both the model and the activity's static field before the
            // refresh, so the activity redraws from the new state.
            stateModel.state = newState
            PXDoctorActivity.state = newState
            PXDoctorActivity.activity?.refresh()
        }
    }

    /**
     * Wraps one action in a mutable list, because processActions consumes and may extend the list.
     */
    override fun processAction(action: DoctorAction) {
        val actions:ArrayList<DoctorAction> = arrayListOf(action)
        processActions(actions)
    }

    override fun markDoctorReadyAsync() {
        // Runs on the main thread, like the rest of the action chain.
        Handler(Looper.getMainLooper()).post {
            summary.vidOK = true
            // With vidOK now set, states carrying the ordinal-0 flag can apply, as long as
            // configOK is also true.
            stateModel.vidOK = true

            // Only a flow waiting in WaitState moves to ReadyState; from any other state, only the
            // flags change.
            if (stateModel.state is WaitState) {
                processAction(DoctorAction(ReadyState()))
            }
        }
    }

    // endregion
}
