/*
 * Converts the JSON response of SubscriptionPlansQuery into its Kotlin model and back, with one
 * Apollo Adapter object for each level of the selection set. Data reads the subscriptionPlans list
 * through SubscriptionPlan, which passes its nested objects to OneBrandMarketingCopy and
 * PaymentOption; OneBrandMarketingCopy in turn uses Config and a family of small holder adapters.
 * Each holder keeps only __typename and leaves every other field to the ImageAssetFragment or
 * TextPartFragment adapter. Every fromJson collects values into local nullable variables by
 * matching keys against its RESPONSE_NAMES, then builds the model, forcing any required field with
 * !! so that a missing key throws. The holders are correct only when wrapped with obj(true),
 * because they rewind the reader and parse the same object twice, and each toJson writes bare
 * name/value pairs that rely on the obj() wrapper or the caller to open and close the enclosing
 * object.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.TextPartFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.SubscriptionPlansQuery
import com.selrano.descarga.data.type.PeriodTime
import com.selrano.descarga.data.type.adapter.PeriodTime_ResponseAdapter

/**
 * Holds no state of its own: every nested adapter is a singleton object, and the obj(), list() and
 * nullable() chains are built at each call site rather than stored.
 */
object SubscriptionPlansQuery_ResponseAdapter {

    /**
     * Top-level adapter for the query's data object, whose only selected key is subscriptionPlans.
     */
    object Data : Adapter<SubscriptionPlansQuery.Data> {
        /**
         * A name's position in this list is the index selectName returns, so the when branches
         * below must follow the same order.
         */
        val RESPONSE_NAMES = listOf("subscriptionPlans")

        /**
         * Reads keys until selectName returns something other than 0, then builds Data; a response
         * with no subscriptionPlans key fails at the !! with a NullPointerException.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.Data {
            var _subscriptionPlans: List<SubscriptionPlansQuery.SubscriptionPlan>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() enters each array element as a JSON object before
                    // SubscriptionPlan.fromJson reads its keys; an empty array yields an empty
                    // list, which passes the !! check.
                    0 -> _subscriptionPlans = SubscriptionPlan.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the 0 branch runs more than once, the later list overwrites the earlier one, so
            // only the last one is kept.
            return SubscriptionPlansQuery.Data(
                _subscriptionPlans!!
            )
        }

        /**
         * Writes only the subscriptionPlans name and value, with no braces, so the caller must
         * already have opened the data object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.Data) {
            writer.name("subscriptionPlans")
            // The obj() wrapper is what opens and closes each plan object, because
            // SubscriptionPlan.toJson itself writes only bare name/value pairs.
            SubscriptionPlan.obj().list().toJson(writer, customScalarAdapters, value.subscriptionPlans)
        }
    }

    /**
     * Maps one plan object. Six keys are required: price, currency, name, promoPrice, hasFreeTrial
     * and paymentOptions. The other six may be absent or null.
     */
    object SubscriptionPlan : Adapter<SubscriptionPlansQuery.SubscriptionPlan> {
        /**
         * The index order here matches the when branches 0 to 11, so inserting a name shifts every
         * later index and means the branches have to be renumbered.
         */
        val RESPONSE_NAMES = listOf("price", "currency", "name", "description", "promoPrice", "hasFreeTrial", "freeTrialLength", "freeTrialUnit", "billingPeriodLength", "billingPeriodUnit", "oneBrandMarketingCopy", "paymentOptions")

        /**
         * For
         * {"price":9.99,"currency":"EUR","name":"Basic","promoPrice":9.99,"hasFreeTrial":false,"paymentOptions":[]},
         * six locals are filled and the six optional ones stay null. The plan is then built with
         * description = null, no marketing copy and an empty paymentOptions list.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.SubscriptionPlan {
            // Every local starts as null, so for an optional field an absent key and an explicit
            // JSON null end up the same.
            var _price: Double? = null
            var _currency: String? = null
            var _name: String? = null
            var _description: String? = null
            var _promoPrice: Double? = null
            var _hasFreeTrial: Boolean? = null
            var _freeTrialLength: Int? = null
            var _freeTrialUnit: PeriodTime? = null
            var _billingPeriodLength: Int? = null
            var _billingPeriodUnit: PeriodTime? = null
            var _oneBrandMarketingCopy: SubscriptionPlansQuery.OneBrandMarketingCopy? = null
            var _paymentOptions: List<SubscriptionPlansQuery.PaymentOption>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Read with the non-null DoubleAdapter; price and promoPrice are both required
                    // and both go through !! in the constructor call.
                    0 -> _price = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _currency = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // description is the only nullable string in a plan, and NullableStringAdapter
                    // passes an explicit JSON null through as null.
                    3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _promoPrice = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _hasFreeTrial = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Trial length and trial unit are separate optional keys read independently,
                    // so either can be null while the other has a value.
                    6 -> _freeTrialLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() checks for a JSON null before delegating, so
                    // PeriodTime_ResponseAdapter is handed only non-null values.
                    7 -> _freeTrialUnit = PeriodTime_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    8 -> _billingPeriodLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    9 -> _billingPeriodUnit = PeriodTime_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // The plain obj() opens the nested object without buffering it;
                    // OneBrandMarketingCopy never rewinds, unlike the holder adapters it uses,
                    // which each get obj(true).
                    10 -> _oneBrandMarketingCopy = OneBrandMarketingCopy.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Required list of PaymentOption objects; a missing key fails at the !! below,
                    // but an empty array is accepted.
                    11 -> _paymentOptions = PaymentOption.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The arguments are positional, so they must follow the parameter order of the
            // SubscriptionPlan model; a field that is required and was never seen throws here.
            return SubscriptionPlansQuery.SubscriptionPlan(
                _price!!,
                _currency!!,
                _name!!,
                _description,
                _promoPrice!!,
                _hasFreeTrial!!,
                _freeTrialLength,
                _freeTrialUnit,
                _billingPeriodLength,
                _billingPeriodUnit,
                _oneBrandMarketingCopy,
                _paymentOptions!!
            )
        }

        /**
         * Writes all twelve keys in the order of RESPONSE_NAMES, including optional fields that
         * are null, which the nullable adapters write as JSON null rather than leaving out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.SubscriptionPlan) {
            writer.name("price")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.price)

            writer.name("currency")
            StringAdapter.toJson(writer, customScalarAdapters, value.currency)

            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

            writer.name("promoPrice")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.promoPrice)

            writer.name("hasFreeTrial")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasFreeTrial)

            writer.name("freeTrialLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeTrialLength)

            writer.name("freeTrialUnit")
            PeriodTime_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.freeTrialUnit)

            writer.name("billingPeriodLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.billingPeriodLength)

            writer.name("billingPeriodUnit")
            PeriodTime_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.billingPeriodUnit)

            writer.name("oneBrandMarketingCopy")
            // Written through the same unbuffered obj() wrapper used for reading, with nullable()
            // outside it so that a null copy becomes JSON null and not an empty object.
            OneBrandMarketingCopy.obj().nullable().toJson(writer, customScalarAdapters, value.oneBrandMarketingCopy)

            writer.name("paymentOptions")
            PaymentOption.obj().list().toJson(writer, customScalarAdapters, value.paymentOptions)
        }
    }

    /**
     * Maps the marketing copy attached to a plan: six optional image holders, required lists of
     * text-part holders, plain and list-valued strings, a highlight flag and a required Config
     * object.
     */
    object OneBrandMarketingCopy : Adapter<SubscriptionPlansQuery.OneBrandMarketingCopy> {
        /**
         * There are thirty-nine names, indexed 0 to 38 in the when below; any edit to this long
         * list has to keep each name at the index its branch expects.
         */
        val RESPONSE_NAMES = listOf("landscapeFillImage", "portraitFillImage", "mobileFillImage", "ctvFillImage", "tabletFillImage", "desktopFillImage", "popupHeader", "popupSubheader", "popupText", "popupCtaText", "popupValuePropositions", "popupLegalDisclosure", "popupAnonSignInCtaText", "popupAuthSignInCtaText", "fullHeader", "fullSubheader", "fullText", "fullCtaText", "fullValuePropositions", "fullLegalDisclosure", "fullAnonSignInCtaText", "fullAuthSignInCtaText", "priceText", "planPickerHeader", "planTileTitle", "planTileDescription", "planTilePrice", "planTileBadge", "planPickerValuePropositions", "planPickerLegalDisclosure", "planPickerFreeAccountCtaText", "planTileIsHighlighted", "config", "planPickerSubheader", "planPickerValuePropositionHeader", "planPickerCurrentPriceTag", "planPickerPriceTag", "planSwitchingHeader", "planSwitchingSubheader")

        /**
         * Collects all thirty-nine keys, then builds the model; a missing text-part list, string
         * list, popupCtaText, fullCtaText, planTileIsHighlighted or config throws at its !!.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.OneBrandMarketingCopy {
            // The image locals, and the nullable strings further down, are passed to the
            // constructor without !!, so leaving them unset is allowed.
            var _landscapeFillImage: SubscriptionPlansQuery.LandscapeFillImage? = null
            var _portraitFillImage: SubscriptionPlansQuery.PortraitFillImage? = null
            var _mobileFillImage: SubscriptionPlansQuery.MobileFillImage? = null
            var _ctvFillImage: SubscriptionPlansQuery.CtvFillImage? = null
            var _tabletFillImage: SubscriptionPlansQuery.TabletFillImage? = null
            var _desktopFillImage: SubscriptionPlansQuery.DesktopFillImage? = null
            var _popupHeader: List<SubscriptionPlansQuery.PopupHeader>? = null
            var _popupSubheader: List<SubscriptionPlansQuery.PopupSubheader>? = null
            var _popupText: List<SubscriptionPlansQuery.PopupText>? = null
            var _popupCtaText: String? = null
            var _popupValuePropositions: List<String>? = null
            var _popupLegalDisclosure: List<SubscriptionPlansQuery.PopupLegalDisclosure>? = null
            var _popupAnonSignInCtaText: String? = null
            var _popupAuthSignInCtaText: String? = null
            var _fullHeader: List<SubscriptionPlansQuery.FullHeader>? = null
            var _fullSubheader: List<SubscriptionPlansQuery.FullSubheader>? = null
            var _fullText: List<SubscriptionPlansQuery.FullText>? = null
            var _fullCtaText: String? = null
            var _fullValuePropositions: List<String>? = null
            var _fullLegalDisclosure: List<SubscriptionPlansQuery.FullLegalDisclosure>? = null
            var _fullAnonSignInCtaText: String? = null
            var _fullAuthSignInCtaText: String? = null
            var _priceText: List<SubscriptionPlansQuery.PriceText>? = null
            var _planPickerHeader: List<SubscriptionPlansQuery.PlanPickerHeader>? = null
            var _planTileTitle: List<SubscriptionPlansQuery.PlanTileTitle>? = null
            var _planTileDescription: List<SubscriptionPlansQuery.PlanTileDescription>? = null
            var _planTilePrice: List<SubscriptionPlansQuery.PlanTilePrice>? = null
            var _planTileBadge: String? = null
            var _planPickerValuePropositions: List<String>? = null
            var _planPickerLegalDisclosure: List<SubscriptionPlansQuery.PlanPickerLegalDisclosure>? = null
            var _planPickerFreeAccountCtaText: String? = null
            var _planTileIsHighlighted: Boolean? = null
            var _config: SubscriptionPlansQuery.Config? = null
            var _planPickerSubheader: List<SubscriptionPlansQuery.PlanPickerSubheader>? = null
            var _planPickerValuePropositionHeader: List<SubscriptionPlansQuery.PlanPickerValuePropositionHeader>? = null
            var _planPickerCurrentPriceTag: String? = null
            var _planPickerPriceTag: String? = null
            var _planSwitchingHeader: String? = null
            var _planSwitchingSubheader: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole image object so that LandscapeFillImage.fromJson
                    // can rewind over it, and nullable() sits outside the wrapper, so a JSON null
                    // is caught before anything is buffered.
                    0 -> _landscapeFillImage = LandscapeFillImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> _portraitFillImage = PortraitFillImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    2 -> _mobileFillImage = MobileFillImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    3 -> _ctvFillImage = CtvFillImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    4 -> _tabletFillImage = TabletFillImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    5 -> _desktopFillImage = DesktopFillImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // list() applies obj(true) to each element on its own, so a rewind inside
                    // PopupHeader replays only the current element, never the elements next to it.
                    6 -> _popupHeader = PopupHeader.obj(true).list().fromJson(reader, customScalarAdapters)
                    7 -> _popupSubheader = PopupSubheader.obj(true).list().fromJson(reader, customScalarAdapters)
                    8 -> _popupText = PopupText.obj(true).list().fromJson(reader, customScalarAdapters)
                    // popupCtaText uses the non-null StringAdapter and is forced below, whereas
                    // the two sign-in CTA texts just after it are optional.
                    9 -> _popupCtaText = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A list of plain strings has no obj() wrapper because its elements are
                    // scalars; an empty array gives an empty list, which is a valid required
                    // value.
                    10 -> _popupValuePropositions = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    11 -> _popupLegalDisclosure = PopupLegalDisclosure.obj(true).list().fromJson(reader, customScalarAdapters)
                    // The anonymous and authenticated sign-in texts are read as two separate
                    // optional keys, so a response may carry either one, both or neither.
                    12 -> _popupAnonSignInCtaText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    13 -> _popupAuthSignInCtaText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    14 -> _fullHeader = FullHeader.obj(true).list().fromJson(reader, customScalarAdapters)
                    15 -> _fullSubheader = FullSubheader.obj(true).list().fromJson(reader, customScalarAdapters)
                    16 -> _fullText = FullText.obj(true).list().fromJson(reader, customScalarAdapters)
                    // The full variant mirrors the popup keys at indexes 14 to 21, with the same
                    // pattern of required and optional fields.
                    17 -> _fullCtaText = StringAdapter.fromJson(reader, customScalarAdapters)
                    18 -> _fullValuePropositions = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    19 -> _fullLegalDisclosure = FullLegalDisclosure.obj(true).list().fromJson(reader, customScalarAdapters)
                    20 -> _fullAnonSignInCtaText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    21 -> _fullAuthSignInCtaText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    22 -> _priceText = PriceText.obj(true).list().fromJson(reader, customScalarAdapters)
                    23 -> _planPickerHeader = PlanPickerHeader.obj(true).list().fromJson(reader, customScalarAdapters)
                    24 -> _planTileTitle = PlanTileTitle.obj(true).list().fromJson(reader, customScalarAdapters)
                    25 -> _planTileDescription = PlanTileDescription.obj(true).list().fromJson(reader, customScalarAdapters)
                    26 -> _planTilePrice = PlanTilePrice.obj(true).list().fromJson(reader, customScalarAdapters)
                    // planTileBadge is one of the few plain optional strings in the plan-picker
                    // group; the text-part lists around it are all required.
                    27 -> _planTileBadge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    28 -> _planPickerValuePropositions = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    29 -> _planPickerLegalDisclosure = PlanPickerLegalDisclosure.obj(true).list().fromJson(reader, customScalarAdapters)
                    30 -> _planPickerFreeAccountCtaText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // A required Boolean with no default: if the key is missing, the !! at
                    // construction throws rather than treating it as false.
                    31 -> _planTileIsHighlighted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // config uses an unbuffered obj() and no nullable(), so the value has to be a
                    // JSON object; Config reads its three keys in one pass and never rewinds.
                    32 -> _config = Config.obj().fromJson(reader, customScalarAdapters)
                    33 -> _planPickerSubheader = PlanPickerSubheader.obj(true).list().fromJson(reader, customScalarAdapters)
                    34 -> _planPickerValuePropositionHeader = PlanPickerValuePropositionHeader.obj(true).list().fromJson(reader, customScalarAdapters)
                    35 -> _planPickerCurrentPriceTag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    36 -> _planPickerPriceTag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    37 -> _planSwitchingHeader = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    38 -> _planSwitchingSubheader = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The constructor arguments are positional and follow the same 0 to 38 order as the
            // branches; a required field is checked only here, after the whole object has been
            // read.
            return SubscriptionPlansQuery.OneBrandMarketingCopy(
                _landscapeFillImage,
                _portraitFillImage,
                _mobileFillImage,
                _ctvFillImage,
                _tabletFillImage,
                _desktopFillImage,
                _popupHeader!!,
                _popupSubheader!!,
                _popupText!!,
                _popupCtaText!!,
                _popupValuePropositions!!,
                _popupLegalDisclosure!!,
                _popupAnonSignInCtaText,
                _popupAuthSignInCtaText,
                _fullHeader!!,
                _fullSubheader!!,
                _fullText!!,
                _fullCtaText!!,
                _fullValuePropositions!!,
                _fullLegalDisclosure!!,
                _fullAnonSignInCtaText,
                _fullAuthSignInCtaText,
                _priceText!!,
                _planPickerHeader!!,
                _planTileTitle!!,
                _planTileDescription!!,
                _planTilePrice!!,
                _planTileBadge,
                _planPickerValuePropositions!!,
                _planPickerLegalDisclosure!!,
                _planPickerFreeAccountCtaText,
                _planTileIsHighlighted!!,
                _config!!,
                _planPickerSubheader!!,
                _planPickerValuePropositionHeader!!,
                _planPickerCurrentPriceTag,
                _planPickerPriceTag,
                _planSwitchingHeader,
                _planSwitchingSubheader
            )
        }

        /**
         * Writes all thirty-nine keys in the order of RESPONSE_NAMES, reusing the same obj(true),
         * list() and nullable() chains that fromJson uses.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.OneBrandMarketingCopy) {
            writer.name("landscapeFillImage")
            // A null image is written as JSON null, because nullable() handles it before the
            // obj(true) wrapper is reached.
            LandscapeFillImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.landscapeFillImage)

            writer.name("portraitFillImage")
            PortraitFillImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.portraitFillImage)

            writer.name("mobileFillImage")
            MobileFillImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.mobileFillImage)

            writer.name("ctvFillImage")
            CtvFillImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.ctvFillImage)

            writer.name("tabletFillImage")
            TabletFillImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.tabletFillImage)

            writer.name("desktopFillImage")
            DesktopFillImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.desktopFillImage)

            writer.name("popupHeader")
            PopupHeader.obj(true).list().toJson(writer, customScalarAdapters, value.popupHeader)

            writer.name("popupSubheader")
            PopupSubheader.obj(true).list().toJson(writer, customScalarAdapters, value.popupSubheader)

            writer.name("popupText")
            PopupText.obj(true).list().toJson(writer, customScalarAdapters, value.popupText)

            writer.name("popupCtaText")
            StringAdapter.toJson(writer, customScalarAdapters, value.popupCtaText)

            writer.name("popupValuePropositions")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.popupValuePropositions)

            writer.name("popupLegalDisclosure")
            PopupLegalDisclosure.obj(true).list().toJson(writer, customScalarAdapters, value.popupLegalDisclosure)

            writer.name("popupAnonSignInCtaText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.popupAnonSignInCtaText)

            writer.name("popupAuthSignInCtaText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.popupAuthSignInCtaText)

            writer.name("fullHeader")
            FullHeader.obj(true).list().toJson(writer, customScalarAdapters, value.fullHeader)

            writer.name("fullSubheader")
            FullSubheader.obj(true).list().toJson(writer, customScalarAdapters, value.fullSubheader)

            writer.name("fullText")
            FullText.obj(true).list().toJson(writer, customScalarAdapters, value.fullText)

            writer.name("fullCtaText")
            StringAdapter.toJson(writer, customScalarAdapters, value.fullCtaText)

            writer.name("fullValuePropositions")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.fullValuePropositions)

            writer.name("fullLegalDisclosure")
            FullLegalDisclosure.obj(true).list().toJson(writer, customScalarAdapters, value.fullLegalDisclosure)

            writer.name("fullAnonSignInCtaText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullAnonSignInCtaText)

            writer.name("fullAuthSignInCtaText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullAuthSignInCtaText)

            writer.name("priceText")
            PriceText.obj(true).list().toJson(writer, customScalarAdapters, value.priceText)

            writer.name("planPickerHeader")
            PlanPickerHeader.obj(true).list().toJson(writer, customScalarAdapters, value.planPickerHeader)

            writer.name("planTileTitle")
            PlanTileTitle.obj(true).list().toJson(writer, customScalarAdapters, value.planTileTitle)

            writer.name("planTileDescription")
            PlanTileDescription.obj(true).list().toJson(writer, customScalarAdapters, value.planTileDescription)

            writer.name("planTilePrice")
            PlanTilePrice.obj(true).list().toJson(writer, customScalarAdapters, value.planTilePrice)

            writer.name("planTileBadge")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.planTileBadge)

            writer.name("planPickerValuePropositions")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.planPickerValuePropositions)

            writer.name("planPickerLegalDisclosure")
            PlanPickerLegalDisclosure.obj(true).list().toJson(writer, customScalarAdapters, value.planPickerLegalDisclosure)

            writer.name("planPickerFreeAccountCtaText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.planPickerFreeAccountCtaText)

            writer.name("planTileIsHighlighted")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.planTileIsHighlighted)

            writer.name("config")
            // Config is neither nullable nor in a list here either, which matches the non-null
            // config property read above.
            Config.obj().toJson(writer, customScalarAdapters, value.config)

            writer.name("planPickerSubheader")
            PlanPickerSubheader.obj(true).list().toJson(writer, customScalarAdapters, value.planPickerSubheader)

            writer.name("planPickerValuePropositionHeader")
            PlanPickerValuePropositionHeader.obj(true).list().toJson(writer, customScalarAdapters, value.planPickerValuePropositionHeader)

            writer.name("planPickerCurrentPriceTag")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.planPickerCurrentPriceTag)

            writer.name("planPickerPriceTag")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.planPickerPriceTag)

            writer.name("planSwitchingHeader")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.planSwitchingHeader)

            writer.name("planSwitchingSubheader")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.planSwitchingSubheader)
        }
    }

    /**
     * Holds one landscapeFillImage value: __typename is read here, and ImageAssetFragment reads
     * the object's other fields by parsing the same JSON object a second time.
     */
    object LandscapeFillImage : Adapter<SubscriptionPlansQuery.LandscapeFillImage> {
        /**
         * Only __typename is matched in the first pass; the fragment adapter reads the remaining
         * fields after the rewind below.
         */
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * A missing __typename fails at the !! only after the fragment pass has already run,
         * because _fragments is computed before the constructor call.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.LandscapeFillImage {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinding is what lets the fragment adapter see the whole object. The loop above has
            // already consumed every field of this JSON object while looking for "__typename".
            // This only works because the parent built this adapter with
            // LandscapeFillImage.obj(true), which buffers the object so it can be
            // replayed. Drop that flag and the rewind has nothing to return to.
            reader.rewind()
            // Fragments.fromJson rewinds again at its own start, so its result does not depend on
            // where this method leaves the reader.
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.LandscapeFillImage(
                __typename!!,
                _fragments
            )
        }

        /**
         * Writes __typename and then lets the fragment adapter write its fields into the same open
         * object, so the output is one flat object with no fragments key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.LandscapeFillImage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Private helper that fills the Fragments model, whose single member here is
         * imageAssetFragment.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.LandscapeFillImage.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.LandscapeFillImage.Fragments {

                // Returns to the first field so that ImageAssetFragment sees __typename and every
                // other key, even though the caller has already read through the object.
                reader.rewind()
                val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.LandscapeFillImage.Fragments(
                    _imageAssetFragment
                )
            }

            /**
             * Writes the fragment's fields under no name of their own, so they end up next to
             * __typename in the holder's object.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.LandscapeFillImage.Fragments) {
                ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
            }
        }
    }

    /**
     * Holds one portraitFillImage value, laid out like LandscapeFillImage: __typename here, all
     * image fields through ImageAssetFragment.
     */
    object PortraitFillImage : Adapter<SubscriptionPlansQuery.PortraitFillImage> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Depends on the obj(true) wrapper at the portraitFillImage branch of
         * OneBrandMarketingCopy for a reader that can go back to the start of this object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PortraitFillImage {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The loop above has read to the end of the object; going back to its first field
            // gives the fragment pass the whole object, __typename included.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.PortraitFillImage(
                __typename!!,
                _fragments
            )
        }

        /**
         * The __typename is written first and the fragment fields after it, all inside the object
         * the obj(true) wrapper opened.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PortraitFillImage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Maps the ImageAssetFragment spread of a portrait image onto the Fragments model.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.PortraitFillImage.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PortraitFillImage.Fragments {

                // Rewinds once more, so reading starts from the first field whichever code ran
                // just before this call.
                reader.rewind()
                val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.PortraitFillImage.Fragments(
                    _imageAssetFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PortraitFillImage.Fragments) {
                ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
            }
        }
    }

    /**
     * Holds mobileFillImage; the parent's slot for it is nullable, so a JSON null there never
     * reaches this adapter.
     */
    object MobileFillImage : Adapter<SubscriptionPlansQuery.MobileFillImage> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * For a buffered object such as {"__typename":"T", …}, the loop stores "T", the reader
         * rewinds and ImageAssetFragment parses the object from its first key, and the two results
         * become one MobileFillImage.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.MobileFillImage {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Needed because reading __typename leaves the reader past the object's last field.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.MobileFillImage(
                __typename!!,
                _fragments
            )
        }

        /**
         * Produces the same flat object shape that fromJson accepts, so a written value can be
         * read back with this adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.MobileFillImage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Private, so only MobileFillImage reads or writes its Fragments through this object.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.MobileFillImage.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.MobileFillImage.Fragments {

                // Starts the fragment parse at the object's first field, independent of how far
                // the caller read.
                reader.rewind()
                val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.MobileFillImage.Fragments(
                    _imageAssetFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.MobileFillImage.Fragments) {
                ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
            }
        }
    }

    /**
     * Holds ctvFillImage, with __typename read here and the image fields left to
     * ImageAssetFragment.
     */
    object CtvFillImage : Adapter<SubscriptionPlansQuery.CtvFillImage> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * If obj(true) is dropped at the ctvFillImage branch, there is no buffered object for the
         * rewind below to go back over.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.CtvFillImage {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // After this rewind every field of the object is read a second time, now by
            // ImageAssetFragment.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.CtvFillImage(
                __typename!!,
                _fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.CtvFillImage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Adapter for the ctvFillImage fragment spread; its fromJson and toJson each deal only
         * with imageAssetFragment.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.CtvFillImage.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.CtvFillImage.Fragments {

                // Resets the reader so that the fragment adapter, not this holder, decides which
                // of the object's keys it reads.
                reader.rewind()
                val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.CtvFillImage.Fragments(
                    _imageAssetFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.CtvFillImage.Fragments) {
                ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
            }
        }
    }

    /**
     * Holds tabletFillImage; an absent key or a JSON null in the parent leaves the model's
     * tabletFillImage null without calling this adapter.
     */
    object TabletFillImage : Adapter<SubscriptionPlansQuery.TabletFillImage> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Reads in two passes over one buffered object: first __typename, then the whole object
         * again through Fragments.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.TabletFillImage {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Going back is required; without it ImageAssetFragment would start at the end of the
            // object and find none of its fields.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.TabletFillImage(
                __typename!!,
                _fragments
            )
        }

        /**
         * Writes __typename before the fragment fields; both land in the object opened by the
         * wrapper at the tabletFillImage key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.TabletFillImage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Maps the tablet image's ImageAssetFragment spread onto the Fragments model.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.TabletFillImage.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.TabletFillImage.Fragments {

                // Makes the fragment parse independent of the reader position left by the holder's
                // own loop.
                reader.rewind()
                val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.TabletFillImage.Fragments(
                    _imageAssetFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.TabletFillImage.Fragments) {
                ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
            }
        }
    }

    /**
     * Holds desktopFillImage, the last of the six image holders, all of which share this two-pass
     * pattern with ImageAssetFragment.
     */
    object DesktopFillImage : Adapter<SubscriptionPlansQuery.DesktopFillImage> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Throws at __typename!! if the object has no __typename key, though only after
         * ImageAssetFragment has parsed the object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.DesktopFillImage {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Replays the buffered object from its start for the fragment pass.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.DesktopFillImage(
                __typename!!,
                _fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.DesktopFillImage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * The only Fragments member here is imageAssetFragment, read and written through
         * ImageAssetFragmentImpl_ResponseAdapter.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.DesktopFillImage.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.DesktopFillImage.Fragments {

                // Starts the fragment parse at the object's first field again.
                reader.rewind()
                val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.DesktopFillImage.Fragments(
                    _imageAssetFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.DesktopFillImage.Fragments) {
                ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
            }
        }
    }

    /**
     * Element type of the required popupHeader list: it keeps __typename and hands the rest of
     * each element to TextPartFragment.
     */
    object PopupHeader : Adapter<SubscriptionPlansQuery.PopupHeader> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * For a popupHeader array of two buffered elements, this runs twice; each run reads
         * __typename, rewinds, and parses that element alone with TextPartFragment, and list()
         * keeps both results in array order.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PopupHeader {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Replays only the current element, because obj(true) buffers each list element on its
            // own.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.PopupHeader(
                __typename!!,
                _fragments
            )
        }

        /**
         * Writes one element as __typename followed by the TextPartFragment fields, inside the
         * braces that the obj(true) wrapper adds for each list entry.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PopupHeader) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Private mapping of the TextPartFragment spread for popupHeader elements.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.PopupHeader.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PopupHeader.Fragments {

                // Rewinds to the element's first field so that TextPartFragment reads the whole
                // element.
                reader.rewind()
                val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.PopupHeader.Fragments(
                    _textPartFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PopupHeader.Fragments) {
                TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
            }
        }
    }

    /**
     * Element type of the required popupSubheader list; an empty array means this adapter is never
     * called.
     */
    object PopupSubheader : Adapter<SubscriptionPlansQuery.PopupSubheader> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Same two-pass read as PopupHeader, over one buffered popupSubheader element.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PopupSubheader {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The loop left the reader at the element's end, and the fragment pass needs it back
            // at the start.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.PopupSubheader(
                __typename!!,
                _fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PopupSubheader) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Maps the TextPartFragment spread of one popupSubheader element.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.PopupSubheader.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PopupSubheader.Fragments {

                // Resets so that the fragment parse starts from the element's first field.
                reader.rewind()
                val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.PopupSubheader.Fragments(
                    _textPartFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PopupSubheader.Fragments) {
                TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
            }
        }
    }

    /**
     * Element type of the required popupText list, read as __typename plus a TextPartFragment.
     */
    object PopupText : Adapter<SubscriptionPlansQuery.PopupText> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * A popupText element without __typename throws at the !! once TextPartFragment has parsed
         * it.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PopupText {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Goes back over the buffered element so that TextPartFragment can read it in full.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.PopupText(
                __typename!!,
                _fragments
            )
        }

        /**
         * The output for each element is a single object, with no nested fragments key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PopupText) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Fragments mapping for popupText elements, with textPartFragment as its only member.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.PopupText.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PopupText.Fragments {

                // Starts TextPartFragment at the element's first field.
                reader.rewind()
                val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.PopupText.Fragments(
                    _textPartFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PopupText.Fragments) {
                TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
            }
        }
    }

    /**
     * Element type of the required popupLegalDisclosure list, using the same TextPartFragment as
     * the other popup texts.
     */
    object PopupLegalDisclosure : Adapter<SubscriptionPlansQuery.PopupLegalDisclosure> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Reads one buffered disclosure element twice: once for __typename, once through
         * Fragments.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PopupLegalDisclosure {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Needed because the fragment pass reads the element from its first field.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.PopupLegalDisclosure(
                __typename!!,
                _fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PopupLegalDisclosure) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Maps the TextPartFragment spread of a popup legal disclosure element.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.PopupLegalDisclosure.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PopupLegalDisclosure.Fragments {

                // Resets the reader before TextPartFragment reads the element.
                reader.rewind()
                val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.PopupLegalDisclosure.Fragments(
                    _textPartFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PopupLegalDisclosure.Fragments) {
                TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
            }
        }
    }

    /**
     * Element type of the required fullHeader list, the full-screen counterpart of PopupHeader.
     */
    object FullHeader : Adapter<SubscriptionPlansQuery.FullHeader> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Requires the obj(true) wrapper at the fullHeader branch; a plain obj() would give a
         * reader that cannot go back over the element.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.FullHeader {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Returns to the start of the buffered element for the fragment pass.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.FullHeader(
                __typename!!,
                _fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.FullHeader) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Fragments mapping for fullHeader elements.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.FullHeader.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.FullHeader.Fragments {

                // Puts TextPartFragment at the element's first field.
                reader.rewind()
                val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.FullHeader.Fragments(
                    _textPartFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.FullHeader.Fragments) {
                TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
            }
        }
    }

    /**
     * Element type of the required fullSubheader list, read as __typename plus TextPartFragment.
     */
    object FullSubheader : Adapter<SubscriptionPlansQuery.FullSubheader> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * The first pass stops once the loop gets something other than index 0; the second pass is
         * TextPartFragment's.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.FullSubheader {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Replays the element so that TextPartFragment sees all of its fields.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.FullSubheader(
                __typename!!,
                _fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.FullSubheader) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Maps the TextPartFragment spread of one fullSubheader element.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.FullSubheader.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.FullSubheader.Fragments {

                // Resets before the fragment reads the element.
                reader.rewind()
                val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.FullSubheader.Fragments(
                    _textPartFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.FullSubheader.Fragments) {
                TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
            }
        }
    }

    /**
     * Element type of the required fullText list.
     */
    object FullText : Adapter<SubscriptionPlansQuery.FullText> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Like the other text holders, the result pairs the element's __typename with its parsed
         * TextPartFragment.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.FullText {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Goes back over the buffered element for the fragment pass.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.FullText(
                __typename!!,
                _fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.FullText) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Fragments mapping for fullText elements.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.FullText.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.FullText.Fragments {

                // Starts TextPartFragment at the first field of the element.
                reader.rewind()
                val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.FullText.Fragments(
                    _textPartFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.FullText.Fragments) {
                TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
            }
        }
    }

    /**
     * Element type of the required fullLegalDisclosure list.
     */
    object FullLegalDisclosure : Adapter<SubscriptionPlansQuery.FullLegalDisclosure> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * A missing __typename in any element fails the whole OneBrandMarketingCopy parse, since
         * the exception is not caught here.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.FullLegalDisclosure {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Replays the element for TextPartFragment.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.FullLegalDisclosure(
                __typename!!,
                _fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.FullLegalDisclosure) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Maps the TextPartFragment spread of one full legal disclosure element.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.FullLegalDisclosure.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.FullLegalDisclosure.Fragments {

                // Resets the reader to the element's start.
                reader.rewind()
                val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.FullLegalDisclosure.Fragments(
                    _textPartFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.FullLegalDisclosure.Fragments) {
                TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
            }
        }
    }

    /**
     * Element type of the required priceText list, read as __typename plus TextPartFragment.
     */
    object PriceText : Adapter<SubscriptionPlansQuery.PriceText> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * For one buffered priceText element, the loop reads __typename and the rewind below hands
         * the same element to Fragments.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PriceText {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Needed so that TextPartFragment sees the element from its first field.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.PriceText(
                __typename!!,
                _fragments
            )
        }

        /**
         * Writes one priceText element as a flat object: __typename, then the fragment's fields.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PriceText) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Fragments mapping for priceText elements.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.PriceText.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PriceText.Fragments {

                // Starts the fragment parse at the element's first field.
                reader.rewind()
                val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.PriceText.Fragments(
                    _textPartFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PriceText.Fragments) {
                TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
            }
        }
    }

    /**
     * Element type of the required planPickerHeader list.
     */
    object PlanPickerHeader : Adapter<SubscriptionPlansQuery.PlanPickerHeader> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Same two-pass read as the other text holders, over one buffered planPickerHeader
         * element.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PlanPickerHeader {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Goes back over the element for TextPartFragment.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.PlanPickerHeader(
                __typename!!,
                _fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PlanPickerHeader) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Maps the TextPartFragment spread of one planPickerHeader element.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.PlanPickerHeader.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PlanPickerHeader.Fragments {

                // Resets before the fragment reads the element.
                reader.rewind()
                val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.PlanPickerHeader.Fragments(
                    _textPartFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PlanPickerHeader.Fragments) {
                TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
            }
        }
    }

    /**
     * Element type of the required planTileTitle list.
     */
    object PlanTileTitle : Adapter<SubscriptionPlansQuery.PlanTileTitle> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Reads __typename first; every other field of the element reaches the model only through
         * TextPartFragment.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PlanTileTitle {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Replays the buffered element for the fragment pass.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.PlanTileTitle(
                __typename!!,
                _fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PlanTileTitle) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Fragments mapping for planTileTitle elements.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.PlanTileTitle.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PlanTileTitle.Fragments {

                // Puts the reader at the element's first field.
                reader.rewind()
                val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.PlanTileTitle.Fragments(
                    _textPartFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PlanTileTitle.Fragments) {
                TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
            }
        }
    }

    /**
     * Element type of the required planTileDescription list.
     */
    object PlanTileDescription : Adapter<SubscriptionPlansQuery.PlanTileDescription> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Throws at __typename!! after the fragment pass if the element has no __typename.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PlanTileDescription {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Returns to the start of the element for TextPartFragment.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.PlanTileDescription(
                __typename!!,
                _fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PlanTileDescription) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Maps the TextPartFragment spread of a planTileDescription element.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.PlanTileDescription.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PlanTileDescription.Fragments {

                // Resets before the fragment parse.
                reader.rewind()
                val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.PlanTileDescription.Fragments(
                    _textPartFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PlanTileDescription.Fragments) {
                TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
            }
        }
    }

    /**
     * Element type of the required planTilePrice list, read as __typename plus TextPartFragment.
     */
    object PlanTilePrice : Adapter<SubscriptionPlansQuery.PlanTilePrice> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Works only inside the obj(true) wrapper at the planTilePrice branch, which buffers each
         * element so it can be rewound.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PlanTilePrice {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Replays the element so that the fragment reads all of it.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.PlanTilePrice(
                __typename!!,
                _fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PlanTilePrice) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Fragments mapping for planTilePrice elements.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.PlanTilePrice.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PlanTilePrice.Fragments {

                // Starts TextPartFragment at the element's first field.
                reader.rewind()
                val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.PlanTilePrice.Fragments(
                    _textPartFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PlanTilePrice.Fragments) {
                TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
            }
        }
    }

    /**
     * Element type of the required planPickerLegalDisclosure list.
     */
    object PlanPickerLegalDisclosure : Adapter<SubscriptionPlansQuery.PlanPickerLegalDisclosure> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Same two-pass read over one buffered disclosure element.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PlanPickerLegalDisclosure {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Goes back over the element for the fragment pass.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.PlanPickerLegalDisclosure(
                __typename!!,
                _fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PlanPickerLegalDisclosure) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Maps the TextPartFragment spread of a plan picker legal disclosure element.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.PlanPickerLegalDisclosure.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PlanPickerLegalDisclosure.Fragments {

                // Resets the reader before TextPartFragment runs.
                reader.rewind()
                val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.PlanPickerLegalDisclosure.Fragments(
                    _textPartFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PlanPickerLegalDisclosure.Fragments) {
                TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
            }
        }
    }

    /**
     * Maps the config object of the marketing copy: three required scalars read in a single pass,
     * with no fragments and no rewind.
     */
    object Config : Adapter<SubscriptionPlansQuery.Config> {
        /**
         * Indexes 0, 1 and 2 here are the three branches below, in the same order.
         */
        val RESPONSE_NAMES = listOf("isDefault", "autoRotateMs", "priority")

        /**
         * {"isDefault":true,"autoRotateMs":5000,"priority":1} becomes Config(true, 5000, 1);
         * leaving out priority throws at _priority!! even when the other two are present.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.Config {
            var _isDefault: Boolean? = null
            var _autoRotateMs: Int? = null
            var _priority: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _isDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // autoRotateMs is read as a plain Int; no unit conversion happens here,
                    // whatever its name suggests.
                    1 -> _autoRotateMs = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _priority = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SubscriptionPlansQuery.Config(
                _isDefault!!,
                _autoRotateMs!!,
                _priority!!
            )
        }

        /**
         * Writes the three keys in list order; the enclosing braces come from the Config.obj()
         * wrapper in OneBrandMarketingCopy.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.Config) {
            writer.name("isDefault")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)

            writer.name("autoRotateMs")
            IntAdapter.toJson(writer, customScalarAdapters, value.autoRotateMs)

            writer.name("priority")
            IntAdapter.toJson(writer, customScalarAdapters, value.priority)
        }
    }

    /**
     * Element type of the required planPickerSubheader list, read as __typename plus
     * TextPartFragment.
     */
    object PlanPickerSubheader : Adapter<SubscriptionPlansQuery.PlanPickerSubheader> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * For a buffered element, the loop reads __typename, the reader rewinds, and Fragments
         * parses the same element from its start.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PlanPickerSubheader {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Replays the element so that TextPartFragment sees every field.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.PlanPickerSubheader(
                __typename!!,
                _fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PlanPickerSubheader) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Fragments mapping for planPickerSubheader elements.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.PlanPickerSubheader.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PlanPickerSubheader.Fragments {

                // Resets before the fragment reads the element.
                reader.rewind()
                val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.PlanPickerSubheader.Fragments(
                    _textPartFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PlanPickerSubheader.Fragments) {
                TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
            }
        }
    }

    /**
     * Element type of the required planPickerValuePropositionHeader list, the last of the
     * text-part holders.
     */
    object PlanPickerValuePropositionHeader : Adapter<SubscriptionPlansQuery.PlanPickerValuePropositionHeader> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * A missing __typename fails only after TextPartFragment has parsed the element, as in the
         * other holders.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PlanPickerValuePropositionHeader {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Goes back over the buffered element for the fragment pass.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)

            return SubscriptionPlansQuery.PlanPickerValuePropositionHeader(
                __typename!!,
                _fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PlanPickerValuePropositionHeader) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Maps the TextPartFragment spread of a value-proposition header element.
         */
        private object Fragments : Adapter<SubscriptionPlansQuery.PlanPickerValuePropositionHeader.Fragments> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PlanPickerValuePropositionHeader.Fragments {

                // Starts TextPartFragment at the element's first field.
                reader.rewind()
                val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)

                return SubscriptionPlansQuery.PlanPickerValuePropositionHeader.Fragments(
                    _textPartFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PlanPickerValuePropositionHeader.Fragments) {
                TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
            }
        }
    }

    /**
     * Maps one element of a plan's paymentOptions list: a required planId and optional promoData.
     */
    object PaymentOption : Adapter<SubscriptionPlansQuery.PaymentOption> {
        /**
         * Index 0 is planId and index 1 is promoData, matching the two branches below.
         */
        val RESPONSE_NAMES = listOf("planId", "promoData")

        /**
         * {"planId":"p1","promoData":null} gives PaymentOption("p1", null); an element without
         * planId throws at the !!.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PaymentOption {
            var _planId: String? = null
            var _promoData: SubscriptionPlansQuery.PromoData? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _planId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() wraps obj(), so a JSON null is returned as null before any object
                    // is opened; no buffering is needed because PromoData reads in one pass.
                    1 -> _promoData = PromoData.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SubscriptionPlansQuery.PaymentOption(
                _planId!!,
                _promoData
            )
        }

        /**
         * Always writes promoData, as JSON null when the model holds null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PaymentOption) {
            writer.name("planId")
            StringAdapter.toJson(writer, customScalarAdapters, value.planId)

            writer.name("promoData")
            PromoData.obj().nullable().toJson(writer, customScalarAdapters, value.promoData)
        }
    }

    /**
     * Maps the promotion details of a payment option; both keys are optional strings.
     */
    object PromoData : Adapter<SubscriptionPlansQuery.PromoData> {
        val RESPONSE_NAMES = listOf("sourceCode", "couponCode")

        /**
         * Nothing here is required, so an empty object {} gives PromoData(null, null) and cannot
         * fail on a missing key.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.PromoData {
            var _sourceCode: String? = null
            var _couponCode: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Both codes use NullableStringAdapter, so an explicit JSON null and an absent
                    // key give the same result.
                    0 -> _sourceCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _couponCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SubscriptionPlansQuery.PromoData(
                _sourceCode,
                _couponCode
            )
        }

        /**
         * Writes both keys even when they are null, so the output always has sourceCode and
         * couponCode.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.PromoData) {
            writer.name("sourceCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceCode)

            writer.name("couponCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.couponCode)
        }
    }
}
