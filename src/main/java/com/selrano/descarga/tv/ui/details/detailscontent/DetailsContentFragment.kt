/*
 * Displays a title's description, release date and contributor credits, all read from the fragment
 * arguments that newInstance packs into a Bundle. prepareView fills the text views and hides the
 * release date label when the date is empty. It then maps each ContributorItem to a ContributorDto
 * and calls DetailsMappingHelper once for each of three roles, passing that role's label and value
 * views. Last, it focuses the scrolling layout.
 */
package com.selrano.descarga.tv.ui.details.detailscontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrano.descarga.app.base.BaseLandscapeFragment
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.dtos.series.ContributorDto
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.helpers.DetailsMappingHelper
import com.selrano.descarga.tv.databinding.FragmentDetailsContentBinding
import com.selrano.descarga.tv.models.ContributorItem

class DetailsContentFragment : BaseLandscapeFragment<FragmentDetailsContentBinding>() {
    override fun getFragmentFingerprint(): FragmentFingerprint =
        FragmentFingerprint(
            "DetailsContentFragment"
        )
    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDetailsContentBinding
        get() = FragmentDetailsContentBinding::inflate

    /**
     * Read lazily on first use in prepareView; null arguments or a missing key both yield an empty
     * string.
     */
    private val description by lazy {
        arguments?.getString(DESCRIPTION_ARG_KEY, "").orEmpty()
    }

    private val releaseDate by lazy {
        arguments?.getString(RELEASE_DATE_ARG_KEY, "").orEmpty()
    }

    /**
     * Unlike the two strings, there is no fallback here, so a missing key gives null rather than
     * an empty list.
     */
    private val contributors by lazy {
        arguments?.getParcelableArrayList<ContributorItem>(CONTRIBUTORS_ARG_KEY)
    }

    override fun prepareView(savedInstanceState: Bundle?) {
        binding.apply {
            // Inside apply, plain description and releaseDate name binding views, so the
            // fragment's values need the qualified receiver.
            description.text = this@DetailsContentFragment.description
            // An empty date hides only the label; the value view below still receives the empty
            // text.
            releaseDateLabel.goneViewWhen(this@DetailsContentFragment.releaseDate.isEmpty())
            releaseDate.text = this@DetailsContentFragment.releaseDate
            this@DetailsContentFragment.contributors?.let { list ->
                val contributorsDto = list.map { contributor ->
                    ContributorDto(contributor.name, contributor.roles.filterNotNull())
                }
                // Each of the three calls gets the same full DTO list, one role constant, and that
                // role's label and value views.
                DetailsMappingHelper.createDetailsSection(
                    contributorsDto,
                    DetailsMappingHelper.ROLE_DIRECTOR,
                    directionLabel,
                    direction
                )
                DetailsMappingHelper.createDetailsSection(
                    contributorsDto,
                    DetailsMappingHelper.ROLE_PRODUCER,
                    productionLabel,
                    production
                )
                DetailsMappingHelper.createDetailsSection(
                    contributorsDto,
                    DetailsMappingHelper.ROLE_ACTOR,
                    castLabel,
                    cast
                )
            }
            // Show the scrollbar only while the content has focus
            fragmentDetailsContentLayout.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    binding.fragmentDetailsContentLayout.isScrollbarFadingEnabled = !hasFocus
                    binding.fragmentDetailsContentLayout.isVerticalScrollBarEnabled = hasFocus
                }
            // This runs after the listener is attached, so gaining focus here already triggers the
            // scrollbar switch.
            fragmentDetailsContentLayout.requestFocus()
        }
    }

    companion object {
        private const val DESCRIPTION_ARG_KEY = "description"
        private const val RELEASE_DATE_ARG_KEY = "release_date"
        private const val CONTRIBUTORS_ARG_KEY = "contributors"

        fun newInstance(
            description: String,
            releaseDate: String,
            contributors: List<ContributorItem>?
        ) = DetailsContentFragment().apply {
            arguments = Bundle().apply {
                putString(DESCRIPTION_ARG_KEY, description)
                putString(RELEASE_DATE_ARG_KEY, releaseDate)
                // The list is copied into an ArrayList, so any List implementation is accepted.
                // A null list leaves the key absent, so the fragment
                // reads null and skips the contributor sections.
                contributors?.let { putParcelableArrayList(CONTRIBUTORS_ARG_KEY, ArrayList(it)) }
            }
        }
    }
}
