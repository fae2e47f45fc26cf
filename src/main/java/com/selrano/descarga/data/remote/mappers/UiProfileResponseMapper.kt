/*
 * Turns a UI profile query result into one profile entity per account screen. For each of the four
 * sections (profile, account, subscription, info), it takes the first UI profile module found and
 * pairs it with its screen. It then flattens each into an entity: missing text becomes an empty
 * string, missing text-part lists become empty lists, and images go through the image mapper. The
 * result always holds four entries, even when a section is absent.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.uipage.UiProfileEntity
import com.selrano.descarga.data.fragment.UiProfileFragment
import com.selrano.descarga.data.queries.UiProfileQuery
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.repositories.AccountScreen

/**
 * The mapper keeps no state between calls, so one instance can map any number of responses.
 */
class UiProfileResponseMapper: Mapper<UiProfileQuery.Data, List<UiProfileEntity>> {

    /**
     * Shared by every text-part list below: each header, subheader and plan-switch text part goes
     * through its mapTextPart.
     */
    private val helper = ResponseDataMapperHelper()
    /**
     * Used for all five fill images of each screen.
     */
    private val imageMapper = ImageResponseMapper()

    /**
     * Returns exactly four entities, one per AccountScreen, so callers can rely on every screen
     * being present even when the response has no data for it.
     */
    override fun map(value: UiProfileQuery.Data): List<UiProfileEntity> {

        // Pairs the first UI profile module of each account section with its screen
        data class ProfileFragment(
            val fragment: UiProfileFragment?, val screen: AccountScreen
        )

        // find returns the first edge whose node resolves as a UI profile; when the section, its
        // modules or its edges are null, or no edge matches, the fragment is null.
        val profileNode = value.profile?.uiModules?.edges
            ?.find { it?.node?.asUiProfile != null}?.node?.asUiProfile?.fragments?.uiProfileFragment
        // Each section is read through its own node accessor (asUiProfile, asUiProfile1,
        // asUiProfile2, asUiProfile3), so the lookups cannot share one helper call.
        val accountNode = value.account?.uiModules?.edges
            ?.find { it?.node?.asUiProfile1 != null}?.node?.asUiProfile1?.fragments?.uiProfileFragment
        val subscriptionNode = value.uisubscription?.uiModules?.edges
            ?.find { it?.node?.asUiProfile2 != null}?.node?.asUiProfile2?.fragments?.uiProfileFragment
        val infoNode = value.data?.uiModules?.edges
            ?.find { it?.node?.asUiProfile3 != null}?.node?.asUiProfile3?.fragments?.uiProfileFragment

        // The list order fixes the output order: PROFILE, ACCOUNT, SUBSCRIPTION, INFO. A section
        // with no matching module still yields an entity, built from a null fragment.
        return listOf(
            ProfileFragment(profileNode, AccountScreen.PROFILE),
            ProfileFragment(accountNode, AccountScreen.ACCOUNT),
            ProfileFragment(subscriptionNode, AccountScreen.SUBSCRIPTION),
            ProfileFragment(infoNode, AccountScreen.INFO)
        ).map { profileFragment ->
            val screen = profileFragment.screen
            // When this is null, every string field becomes "" and every list becomes empty. For
            // example, a response without a subscription section gives a SUBSCRIPTION entity with
            // only its screen set.
            val fragment = profileFragment.fragment
            // The image fields use plain let rather than ?.let, so mapImage is called even when
            // the asset is null, and whatever it returns for null is stored as the image.
            UiProfileEntity(
                screen = screen,
                subscribeCtaText = fragment?.subscribeCtaText ?: "",
                signUpCtaText = fragment?.signUpCtaText ?: "",
                signInCtaText = fragment?.signInCtaText ?: "",
                reactivateCtaText = fragment?.reactivateCtaText ?: "",
                benefit = fragment?.benefit ?: emptyList(),
                header = fragment?.header?.map { item ->
                    helper.mapTextPart(item.fragments.textPartFragment)
                } ?: emptyList(),
                subHeader = fragment?.subHeader?.map { item ->
                    helper.mapTextPart(item.fragments.textPartFragment)
                } ?: emptyList(),
                portraitFillImage = fragment?.uiProfilePortraitFillImage?.fragments?.imageAssetFragment.let { item ->
                    imageMapper.mapImage(item)
                },
                landscapeFillImage = fragment?.uiProfileLandscapeFillImage?.fragments?.imageAssetFragment.let { item ->
                    imageMapper.mapImage(item)
                },
                mobileFillImage = fragment?.mobileFillImage?.fragments?.imageAssetFragment.let { item ->
                    imageMapper.mapImage(item)
                },
                tabletFillImage = fragment?.tabletFillImage?.fragments?.imageAssetFragment.let { item ->
                    imageMapper.mapImage(item)
                },
                ctvFillImage = fragment?.ctvFillImage?.fragments?.imageAssetFragment.let { item ->
                    imageMapper.mapImage(item)
                },
                planStatusTag = fragment?.planStatusTag ?: "",
                paymentMethodTag = fragment?.paymentMethodTag ?: "",
                paymentStatus = fragment?.paymentStatus  ?: "",
                paymentStatusAlert = fragment?.paymentStatusAlert  ?: "",
                planSwitchingCta = fragment?.planSwitchingCta  ?: "",
                changePaymentMethodCta = fragment?.changePaymentMethodCta  ?: "",
                cancelSubscriptionCta = fragment?.cancelSubscriptionCta  ?: "",
                planSwitchingHeaderCard = fragment?.planSwitchingHeaderCard  ?: "",
                planSwitchingCardCta = fragment?.planSwitchingCardCta  ?: "",
                legalDisclosurePlanSwitchingCard = fragment?.legalDisclosurePlanSwitchingCard  ?: "",
                planSwitchLegalDisclosure = fragment?.planSwitchLegalDisclosure  ?: "",
                changeEmailCta = fragment?.changeEmailCta  ?: "",
                changePasswordCta = fragment?.changePasswordCta  ?: "",
                planDetailsCta = fragment?.planDetailsCta  ?: "",
                cancelInstructionsIap = fragment?.cancelInstructionsIap  ?: "",
                planSwitchCancelCtaTextParts = fragment?.planSwitchCancelCtaTextParts?.map { item ->
                    helper.mapTextPart(item.fragments.textPartFragment)
                } ?: emptyList(),
                planSwitchConfirmCtaTextParts = fragment?.planSwitchConfirmCtaTextParts?.map { item ->
                    helper.mapTextPart(item.fragments.textPartFragment)
                } ?: emptyList(),
                planSwitchDetailSubheaderTextParts = fragment?.planSwitchDetailSubheaderTextParts?.map { item ->
                    helper.mapTextPart(item.fragments.textPartFragment)
                } ?: emptyList(),
                planSwitchLegalDisclosureTextParts = fragment?.planSwitchLegalDisclosureTextParts?.map { item ->
                    helper.mapTextPart(item.fragments.textPartFragment)
                } ?: emptyList(),
                planSwitchingHeaderCardTextParts = fragment?.planSwitchingHeaderCardTextParts?.map { item ->
                    helper.mapTextPart(item.fragments.textPartFragment)
                } ?: emptyList()
            )
        }
    }
}
