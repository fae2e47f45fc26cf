/*
 * Turns a plan picker legal disclosure into its text part with surrounding whitespace trimmed,
 * packaged as a function object.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.queries.SubscriptionPlansQuery

internal object SubscriptionResponseMapperMapOneBrandCopyClosure :
    (SubscriptionPlansQuery.PlanPickerLegalDisclosure) -> CharSequence {
    override fun invoke(it: SubscriptionPlansQuery.PlanPickerLegalDisclosure): CharSequence =
        it.fragments.textPartFragment.text.trim()
}
