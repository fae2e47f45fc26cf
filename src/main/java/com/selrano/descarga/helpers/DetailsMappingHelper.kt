package com.selrano.descarga.helpers

import android.view.View
import android.widget.TextView
import com.selrano.descarga.domain.dtos.series.ContributorDto

/**
 * Fills one credits section of the details screen (direction, production, cast) from the video's
 * contributors with the given role.
 */
object DetailsMappingHelper {
    // Role names as the catalogue sends them (the GraphQL ContributorRole values)
    const val ROLE_DIRECTOR = "DIRECTOR"
    const val ROLE_PRODUCER = "PRODUCER"
    const val ROLE_ACTOR = "ACTOR"

    /**
     * Lists the names holding [role], comma separated and in catalogue order, in [valueView]; with
     * no such name both the label and the value are hidden, so an empty heading never shows.
     */
    fun createDetailsSection(
        contributors: List<ContributorDto>,
        role: String,
        labelView: View,
        valueView: TextView
    ) {
        // Roles match ignoring case, so a contributor with several roles shows in each section.
        // Blank names are skipped and repeats kept once, e.g. "A, A" shows "A".
        val names = contributors
            .filter { contributor -> contributor.roles.any { it.equals(role, ignoreCase = true) } }
            .mapNotNull { it.name?.takeIf(String::isNotBlank) }
            .distinct()
        val visibility = if (names.isEmpty()) View.GONE else View.VISIBLE
        labelView.visibility = visibility
        valueView.visibility = visibility
        // The text is set even when the views are hidden, so an earlier list never stays behind
        // them.
        valueView.text = names.joinToString(", ")
    }
}
