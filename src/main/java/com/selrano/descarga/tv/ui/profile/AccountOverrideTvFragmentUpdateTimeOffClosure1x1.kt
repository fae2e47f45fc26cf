/*
 * Collects a nullable time-override string and writes it into the fragment's time selection title,
 * as an on or off label, the fragment's separator, then a short date.
 */
package com.selrano.descarga.tv.ui.profile

import com.selrano.descarga.extensions.formattedShortDate
import com.selrano.descarga.extensions.parseISO8601Extended
import com.selrano.descarga.tv.R
import kotlinx.coroutines.flow.FlowCollector

internal class AccountOverrideTvFragmentUpdateTimeOffClosure1x1(private val fragment: AccountOverrideTvFragment) :
    FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // A non-empty value is parsed as an extended ISO 8601 timestamp; if parsing returns null,
        // the template prints null where the date would be.
        val timeToShow = if (!value.isNullOrEmpty()) {
            val timeOnString = fragment.getString(R.string.time_travel_on)
            "$timeOnString${fragment.separator}${value.parseISO8601Extended()?.formattedShortDate(fragment.requireContext())}"
        } else {
            // A null or empty value shows the date held by the fragment's calendar.
            val timeOffString = fragment.getString(R.string.time_travel_off)
            "$timeOffString${fragment.separator}${
                fragment.calendar.time.formattedShortDate(fragment.requireContext())
            }"
        }
        fragment.binding.timeSelectionTitle.text = timeToShow
    }
}
