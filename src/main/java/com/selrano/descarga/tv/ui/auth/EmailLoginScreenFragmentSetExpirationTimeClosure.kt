/*
 * Counts down a device QR code's lifetime in one-second ticks, showing the remaining time and
 * polling for authorization. Each tick writes the formatted time into the text view and, once the
 * polling interval has passed since the poll recorded in the shared lastPolledTime, sends
 * ReadDeviceAuthorization with the device code. On finish it shows 00:00 and sends
 * AuthorizeDevice. Both callbacks do nothing when the fragment is detached or its activity is
 * finishing.
 */
package com.selrano.descarga.tv.ui.auth

import android.os.CountDownTimer
import android.widget.TextView
import com.selrano.descarga.extensions.visibleView
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.tv.R
import java.util.concurrent.atomic.AtomicReference

class EmailLoginScreenFragmentSetExpirationTimeClosure internal constructor(
    private val fragment: EmailLoginScreenFragment,
    private val expiresIn: Int,
    private val textView: TextView,
    private val lastPolledTime: AtomicReference<Long?>,
    private val pollingIntervalMillis: Long,
    private val deviceCode: String,
    superMillisInFuture: Long,
) : CountDownTimer(
    superMillisInFuture,
    1000,
) {
    override fun onTick(
        millisUntilFinished: Long,
    ) {
        if (fragment.isAdded && !fragment.requireActivity().isFinishing) {
            // Elapsed time is measured from expiresIn seconds: expiresIn 300 with 290000 ms left
            // gives 10000 ms.
            val elapsedTime: Long = (expiresIn * 1000L - millisUntilFinished)
            // For example, 125000 ms left shows as 02:05.
            val minutes: Long = (millisUntilFinished / 1000) / 60
            val seconds: Long = (millisUntilFinished / 1000) % 60

            val formatedTime: String = String.format("%02d:%02d", minutes, seconds)
            textView.text = textView.context.getString(R.string.qrExpirationTime, formatedTime)
            textView.visibleView()

            // A null last poll counts as 0; with a 5000 ms interval, polls fall near 5000, 10000
            // and so on elapsed.
            if (elapsedTime - (lastPolledTime.get() ?: 0L) >= pollingIntervalMillis) {
                fragment.userViewModel
                    .setEvent(
                        UserContract.Event.ReadDeviceAuthorization(
                            deviceCode,
                        ),
                    )
                // Storing elapsed time keeps the next comparison on the same scale.
                lastPolledTime.set(elapsedTime)
            }
        }
    }

    override fun onFinish() {
        if (fragment.isAdded && !fragment.requireActivity().isFinishing) {
            textView.text = fragment.requireContext().getString(R.string.qrExpirationTime, "00:00")
            fragment.userViewModel.setEvent(
                UserContract.Event.AuthorizeDevice,
            )
        }
    }
}
