/*
 * Function object that turns a plan picker legal disclosure into its text-part text, trimmed of
 * leading and trailing whitespace.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.queries.PlanSwitcherPlansQuery

internal object PlanSwitcherPlansResponseMapperMapOneBrandCopyClosure: (PlanSwitcherPlansQuery.PlanPickerLegalDisclosure) -> CharSequence {
    override fun invoke(legalDisclosure: PlanSwitcherPlansQuery.PlanPickerLegalDisclosure): CharSequence =
        legalDisclosure.fragments.textPartFragment.text.trim()
}
