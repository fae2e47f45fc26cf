/*
 * Converts the planSwitcherPlans GraphQL response between JSON and the PlanSwitcherPlansQuery
 * model classes, with one Apollo Adapter object per selection set. Reading starts at Data, which
 * hands each array element to PlanSwitcherPlan. That adapter passes nested objects on to
 * OneBrandMarketingCopy and PaymentOption, which in turn reach the image, text, Config and
 * PromoData adapters. Every fromJson collects values into local nullable variables chosen by their
 * index in RESPONSE_NAMES, then builds the model, applying !! to required fields. Fragment-backed
 * adapters read __typename, rewind a buffered reader and let the ImageAssetFragment or
 * TextPartFragment adapter read the same object again, while each toJson writes its fields back in
 * RESPONSE_NAMES order.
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
import com.selrano.descarga.data.fragment.ImageAssetFragment
import com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.TextPartFragment
import com.selrano.descarga.data.fragment.TextPartFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.PlanSwitcherPlansQuery
import com.selrano.descarga.data.type.PeriodTime
import com.selrano.descarga.data.type.adapter.PeriodTime_ResponseAdapter

/**
 * Holds one adapter object per model class and keeps no per-call state. Every fromJson keeps its
 * progress in local variables, so a single object serves every read and write it is handed.
 */
public object PlanSwitcherPlansQuery_ResponseAdapter {
  /**
   * Adapter for the top-level data object. Its fromJson starts with selectName rather than
   * beginObject, so the caller must already have opened the object. Likewise toJson writes a name
   * straight away and relies on the caller to have begun an object around it.
   */
  public object Data : Adapter<PlanSwitcherPlansQuery.Data> {
    /**
     * Only one field is known here. selectName returns 0 for planSwitcherPlans and -1 once the
     * object has no further fields, which ends the read loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("planSwitcherPlans")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.Data {
      // Stays null if the response has no planSwitcherPlans key, which later makes the !! in the
      // constructor call throw.
      var _planSwitcherPlans: List<PlanSwitcherPlansQuery.PlanSwitcherPlan>? = null

      // Runs until selectName reports that no known field is left. Keys that are not in
      // RESPONSE_NAMES are skipped by the reader and never reach a branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is read by PlanSwitcherPlan through obj(), which opens and closes
          // the element's object around the call. The wrapper is unbuffered because
          // PlanSwitcherPlan never rewinds. An empty array yields an empty list, and list() does
          // not accept a JSON null in place of the array.
          0 -> _planSwitcherPlans =
              PlanSwitcherPlan.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, !! throws NullPointerException here, so no Data is ever built
      // with a null list.
      return PlanSwitcherPlansQuery.Data(
        planSwitcherPlans = _planSwitcherPlans!!
      )
    }

    /**
     * Writes the single field back. No element is dropped, so an empty list comes out as an empty
     * JSON array.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.Data,
    ) {
      writer.name("planSwitcherPlans")
      // Uses the same obj().list() chain as fromJson, so reading and writing stay symmetric and
      // each plan is written inside its own object braces.
      PlanSwitcherPlan.obj().list().toJson(writer, customScalarAdapters,
          value.planSwitcherPlans)
    }
  }

  /**
   * Reads one element of the planSwitcherPlans array. The enclosing obj() has already consumed the
   * opening brace by the time fromJson starts, and it consumes the closing brace after fromJson
   * returns.
   */
  public object PlanSwitcherPlan : Adapter<PlanSwitcherPlansQuery.PlanSwitcherPlan> {
    /**
     * The position of each name is its branch number in fromJson, so a new field must be appended
     * here and given a matching when branch. For example, promoPriceLength sits at position 5: a
     * JSON key of that name makes selectName return 5, and the value lands in _promoPriceLength.
     */
    public val RESPONSE_NAMES: List<String> = listOf("price", "currency", "name", "description",
        "promoPrice", "promoPriceLength", "promoPriceUnit", "hasFreeTrial", "freeTrialLength",
        "freeTrialUnit", "billingPeriodLength", "billingPeriodUnit", "oneBrandMarketingCopy",
        "paymentOptions")

    /**
     * The order of keys in the JSON does not change the result, because every index writes its own
     * variable. If a key repeats, the later value overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.PlanSwitcherPlan {
      // All fourteen slots start as null, so the constructor call below can tell which required
      // fields never arrived.
      var _price: Double? = null
      var _currency: String? = null
      var _name: String? = null
      var _description: String? = null
      var _promoPrice: Double? = null
      var _promoPriceLength: Int? = null
      var _promoPriceUnit: PeriodTime? = null
      var _hasFreeTrial: Boolean? = null
      var _freeTrialLength: Int? = null
      var _freeTrialUnit: PeriodTime? = null
      var _billingPeriodLength: Int? = null
      var _billingPeriodUnit: PeriodTime? = null
      var _oneBrandMarketingCopy: PlanSwitcherPlansQuery.OneBrandMarketingCopy? = null
      var _paymentOptions: List<PlanSwitcherPlansQuery.PaymentOption>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // DoubleAdapter is the non-null variant, so a JSON null for price is not turned into a
          // Kotlin null. Only an absent key leaves _price null.
          0 -> _price = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // currency and name both use the non-null StringAdapter, and the constructor call
          // requires both of them.
          1 -> _currency = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // description is the first optional field. NullableStringAdapter maps a JSON null to
          // null, and the model takes the value without !!.
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // promoPrice is read as a required Double, even though the length and unit fields that
          // follow it are nullable.
          4 -> _promoPrice = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // A missing key and an explicit JSON null both end as a null promoPriceLength, because
          // the slot starts null and the nullable adapter returns null for JSON null.
          5 -> _promoPriceLength =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Unit values go through PeriodTime_ResponseAdapter wrapped by nullable(), which checks
          // for a JSON null before the enum adapter is asked to read anything.
          6 -> _promoPriceUnit =
              PeriodTime_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // hasFreeTrial is required. Nothing here ties it to the trial length and unit below, so
          // they are read whether it is true or false.
          7 -> _hasFreeTrial = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _freeTrialLength =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> _freeTrialUnit =
              PeriodTime_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Billing period length and unit are both optional and read independently, so one of
          // them can be null while the other is set.
          10 -> _billingPeriodLength =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> _billingPeriodUnit =
              PeriodTime_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The marketing copy object is optional and read with an unbuffered obj(). Buffering is
          // only needed one level deeper, where OneBrandMarketingCopy asks for obj(true) on its
          // fragment-backed children.
          12 -> _oneBrandMarketingCopy =
              OneBrandMarketingCopy.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // paymentOptions must be a JSON array, and each entry is read by PaymentOption inside
          // its own object.
          13 -> _paymentOptions =
              PaymentOption.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six fields are forced with !!: price, currency, name, promoPrice, hasFreeTrial and
      // paymentOptions. The other eight pass through as null when they are absent or null in the
      // JSON.
      return PlanSwitcherPlansQuery.PlanSwitcherPlan(
        price = _price!!,
        currency = _currency!!,
        name = _name!!,
        description = _description,
        promoPrice = _promoPrice!!,
        promoPriceLength = _promoPriceLength,
        promoPriceUnit = _promoPriceUnit,
        hasFreeTrial = _hasFreeTrial!!,
        freeTrialLength = _freeTrialLength,
        freeTrialUnit = _freeTrialUnit,
        billingPeriodLength = _billingPeriodLength,
        billingPeriodUnit = _billingPeriodUnit,
        oneBrandMarketingCopy = _oneBrandMarketingCopy,
        paymentOptions = _paymentOptions!!
      )
    }

    /**
     * Writes all fourteen fields in RESPONSE_NAMES order, including optional ones whose value is
     * null, so the output always carries the full key set.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.PlanSwitcherPlan,
    ) {
      writer.name("price")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.price)

      writer.name("currency")
      StringAdapter.toJson(writer, customScalarAdapters, value.currency)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("description")
      // NullableStringAdapter writes a JSON null when description is null rather than leaving the
      // key out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("promoPrice")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.promoPrice)

      writer.name("promoPriceLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.promoPriceLength)

      writer.name("promoPriceUnit")
      PeriodTime_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.promoPriceUnit)

      writer.name("hasFreeTrial")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasFreeTrial)

      writer.name("freeTrialLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeTrialLength)

      writer.name("freeTrialUnit")
      PeriodTime_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.freeTrialUnit)

      writer.name("billingPeriodLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.billingPeriodLength)

      writer.name("billingPeriodUnit")
      PeriodTime_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.billingPeriodUnit)

      // The optional object is written either as null or as a complete object, through the same
      // obj().nullable() chain used when reading.
      writer.name("oneBrandMarketingCopy")
      OneBrandMarketingCopy.obj().nullable().toJson(writer, customScalarAdapters,
          value.oneBrandMarketingCopy)

      writer.name("paymentOptions")
      PaymentOption.obj().list().toJson(writer, customScalarAdapters,
          value.paymentOptions)
    }
  }

  /**
   * Reads the marketing copy block, which has 39 fields: 23 required and 16 optional. Six image
   * fields and sixteen text-part lists are decoded by fragment-backed adapters that need a
   * buffered reader. The remaining fields are plain strings, string lists, a Boolean and the
   * config object.
   */
  public object OneBrandMarketingCopy : Adapter<PlanSwitcherPlansQuery.OneBrandMarketingCopy> {
    /**
     * Index order again drives the when branches, running from 0 for landscapeFillImage to 38 for
     * planSwitchingSubheader. Inserting a name in the middle of this list shifts every later
     * index, and fromJson must be renumbered to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("landscapeFillImage", "portraitFillImage",
        "mobileFillImage", "ctvFillImage", "tabletFillImage", "desktopFillImage", "popupHeader",
        "popupSubheader", "popupText", "popupCtaText", "popupValuePropositions",
        "popupLegalDisclosure", "popupAnonSignInCtaText", "popupAuthSignInCtaText", "fullHeader",
        "fullSubheader", "fullText", "fullCtaText", "fullValuePropositions", "fullLegalDisclosure",
        "fullAnonSignInCtaText", "fullAuthSignInCtaText", "priceText", "planPickerHeader",
        "planTileTitle", "planTileDescription", "planTilePrice", "planTileBadge",
        "planPickerValuePropositions", "planPickerLegalDisclosure", "planPickerFreeAccountCtaText",
        "planTileIsHighlighted", "config", "planPickerSubheader",
        "planPickerValuePropositionHeader", "planPickerCurrentPriceTag", "planPickerPriceTag",
        "planSwitchingHeader", "planSwitchingSubheader")

    /**
     * Reads fields in the order they arrive. The only nested object without fragments is config,
     * and the plain string lists are read with StringAdapter.list().
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.OneBrandMarketingCopy {
      // The six image slots are optional. When an image key is absent or null, the model receives
      // null for it.
      var _landscapeFillImage: PlanSwitcherPlansQuery.LandscapeFillImage? = null
      var _portraitFillImage: PlanSwitcherPlansQuery.PortraitFillImage? = null
      var _mobileFillImage: PlanSwitcherPlansQuery.MobileFillImage? = null
      var _ctvFillImage: PlanSwitcherPlansQuery.CtvFillImage? = null
      var _tabletFillImage: PlanSwitcherPlansQuery.TabletFillImage? = null
      var _desktopFillImage: PlanSwitcherPlansQuery.DesktopFillImage? = null
      // Text-part list slots start as null, so a missing required list is caught by !!. An empty
      // array instead yields an empty list, which passes.
      var _popupHeader: List<PlanSwitcherPlansQuery.PopupHeader>? = null
      var _popupSubheader: List<PlanSwitcherPlansQuery.PopupSubheader>? = null
      var _popupText: List<PlanSwitcherPlansQuery.PopupText>? = null
      var _popupCtaText: String? = null
      var _popupValuePropositions: List<String>? = null
      var _popupLegalDisclosure: List<PlanSwitcherPlansQuery.PopupLegalDisclosure>? = null
      var _popupAnonSignInCtaText: String? = null
      var _popupAuthSignInCtaText: String? = null
      var _fullHeader: List<PlanSwitcherPlansQuery.FullHeader>? = null
      var _fullSubheader: List<PlanSwitcherPlansQuery.FullSubheader>? = null
      var _fullText: List<PlanSwitcherPlansQuery.FullText>? = null
      var _fullCtaText: String? = null
      var _fullValuePropositions: List<String>? = null
      var _fullLegalDisclosure: List<PlanSwitcherPlansQuery.FullLegalDisclosure>? = null
      var _fullAnonSignInCtaText: String? = null
      var _fullAuthSignInCtaText: String? = null
      var _priceText: List<PlanSwitcherPlansQuery.PriceText>? = null
      var _planPickerHeader: List<PlanSwitcherPlansQuery.PlanPickerHeader>? = null
      var _planTileTitle: List<PlanSwitcherPlansQuery.PlanTileTitle>? = null
      var _planTileDescription: List<PlanSwitcherPlansQuery.PlanTileDescription>? = null
      var _planTilePrice: List<PlanSwitcherPlansQuery.PlanTilePrice>? = null
      var _planTileBadge: String? = null
      var _planPickerValuePropositions: List<String>? = null
      var _planPickerLegalDisclosure: List<PlanSwitcherPlansQuery.PlanPickerLegalDisclosure>? =
          null
      var _planPickerFreeAccountCtaText: String? = null
      var _planTileIsHighlighted: Boolean? = null
      var _config: PlanSwitcherPlansQuery.Config? = null
      var _planPickerSubheader: List<PlanSwitcherPlansQuery.PlanPickerSubheader>? = null
      var _planPickerValuePropositionHeader:
          List<PlanSwitcherPlansQuery.PlanPickerValuePropositionHeader>? = null
      var _planPickerCurrentPriceTag: String? = null
      var _planPickerPriceTag: String? = null
      var _planSwitchingHeader: String? = null
      var _planSwitchingSubheader: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the image object in memory before LandscapeFillImage reads it,
          // because that adapter rewinds in order to read the object a second time. The outer
          // nullable() lets a JSON null return null before any buffering happens.
          0 ->
              _landscapeFillImage =
                  LandscapeFillImage.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          1 ->
              _portraitFillImage =
                  PortraitFillImage.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          2 ->
              _mobileFillImage =
                  MobileFillImage.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          3 ->
              _ctvFillImage =
                  CtvFillImage.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          4 ->
              _tabletFillImage =
                  TabletFillImage.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          5 ->
              _desktopFillImage =
                  DesktopFillImage.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          // For list fields the buffering applies to each element: list() walks the array, and
          // every element is buffered and read on its own by PopupHeader.
          6 -> _popupHeader =
              PopupHeader.obj(true).list().fromJson(reader,
              customScalarAdapters)
          7 -> _popupSubheader =
              PopupSubheader.obj(true).list().fromJson(reader,
              customScalarAdapters)
          8 -> _popupText =
              PopupText.obj(true).list().fromJson(reader, customScalarAdapters)
          // popupCtaText is a required plain string. The popupValuePropositions list that follows
          // holds plain strings with no fragments, so no buffering is involved there.
          9 -> _popupCtaText = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _popupValuePropositions =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          11 -> _popupLegalDisclosure =
              PopupLegalDisclosure.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // popupAnonSignInCtaText and popupAuthSignInCtaText are both optional strings, read
          // independently of each other.
          12 -> _popupAnonSignInCtaText =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _popupAuthSignInCtaText =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The full* fields match the popup* fields one for one in type and nullability, running
          // from fullHeader at index 14 to fullAuthSignInCtaText at index 21.
          14 -> _fullHeader =
              FullHeader.obj(true).list().fromJson(reader, customScalarAdapters)
          15 -> _fullSubheader =
              FullSubheader.obj(true).list().fromJson(reader,
              customScalarAdapters)
          16 -> _fullText =
              FullText.obj(true).list().fromJson(reader, customScalarAdapters)
          17 -> _fullCtaText = StringAdapter.fromJson(reader, customScalarAdapters)
          18 -> _fullValuePropositions =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          19 -> _fullLegalDisclosure =
              FullLegalDisclosure.obj(true).list().fromJson(reader,
              customScalarAdapters)
          20 -> _fullAnonSignInCtaText =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> _fullAuthSignInCtaText =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // priceText and the plan picker and tile lists that follow are required text-part lists.
          // Each of their elements is buffered for its fragment adapter.
          22 -> _priceText =
              PriceText.obj(true).list().fromJson(reader, customScalarAdapters)
          23 -> _planPickerHeader =
              PlanPickerHeader.obj(true).list().fromJson(reader,
              customScalarAdapters)
          24 -> _planTileTitle =
              PlanTileTitle.obj(true).list().fromJson(reader,
              customScalarAdapters)
          25 -> _planTileDescription =
              PlanTileDescription.obj(true).list().fromJson(reader,
              customScalarAdapters)
          26 -> _planTilePrice =
              PlanTilePrice.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // planTileBadge is optional, unlike the required tile title, description and price lists
          // just above it.
          27 -> _planTileBadge =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          28 -> _planPickerValuePropositions =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          29 -> _planPickerLegalDisclosure =
              PlanPickerLegalDisclosure.obj(true).list().fromJson(reader,
              customScalarAdapters)
          30 -> _planPickerFreeAccountCtaText =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // planTileIsHighlighted uses the non-null BooleanAdapter, so a missing key makes the
          // constructor call throw.
          31 -> _planTileIsHighlighted =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          // config is the one required nested object without fragments. It is read unbuffered and
          // has no nullable() wrapper, so a JSON null in its place is not accepted.
          32 -> _config = Config.obj().fromJson(reader, customScalarAdapters)
          33 -> _planPickerSubheader =
              PlanPickerSubheader.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // planPickerValuePropositionHeader is a text-part list, unlike
          // planPickerValuePropositions at index 28, which is a list of plain strings.
          34 -> _planPickerValuePropositionHeader =
              PlanPickerValuePropositionHeader.obj(true).list().fromJson(reader, customScalarAdapters)
          35 -> _planPickerCurrentPriceTag =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          36 -> _planPickerPriceTag =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          37 -> _planSwitchingHeader =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          38 -> _planSwitchingSubheader =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the model once the object has no more known keys. Any of the 23 !! fields whose key
      // never appeared throws NullPointerException, which propagates out through PlanSwitcherPlan
      // and Data.
      return PlanSwitcherPlansQuery.OneBrandMarketingCopy(
        landscapeFillImage = _landscapeFillImage,
        portraitFillImage = _portraitFillImage,
        mobileFillImage = _mobileFillImage,
        ctvFillImage = _ctvFillImage,
        tabletFillImage = _tabletFillImage,
        desktopFillImage = _desktopFillImage,
        popupHeader = _popupHeader!!,
        popupSubheader = _popupSubheader!!,
        popupText = _popupText!!,
        popupCtaText = _popupCtaText!!,
        popupValuePropositions = _popupValuePropositions!!,
        popupLegalDisclosure = _popupLegalDisclosure!!,
        popupAnonSignInCtaText = _popupAnonSignInCtaText,
        popupAuthSignInCtaText = _popupAuthSignInCtaText,
        fullHeader = _fullHeader!!,
        fullSubheader = _fullSubheader!!,
        fullText = _fullText!!,
        fullCtaText = _fullCtaText!!,
        fullValuePropositions = _fullValuePropositions!!,
        fullLegalDisclosure = _fullLegalDisclosure!!,
        fullAnonSignInCtaText = _fullAnonSignInCtaText,
        fullAuthSignInCtaText = _fullAuthSignInCtaText,
        priceText = _priceText!!,
        planPickerHeader = _planPickerHeader!!,
        planTileTitle = _planTileTitle!!,
        planTileDescription = _planTileDescription!!,
        planTilePrice = _planTilePrice!!,
        planTileBadge = _planTileBadge,
        planPickerValuePropositions = _planPickerValuePropositions!!,
        planPickerLegalDisclosure = _planPickerLegalDisclosure!!,
        planPickerFreeAccountCtaText = _planPickerFreeAccountCtaText,
        planTileIsHighlighted = _planTileIsHighlighted!!,
        config = _config!!,
        planPickerSubheader = _planPickerSubheader!!,
        planPickerValuePropositionHeader = _planPickerValuePropositionHeader!!,
        planPickerCurrentPriceTag = _planPickerCurrentPriceTag,
        planPickerPriceTag = _planPickerPriceTag,
        planSwitchingHeader = _planSwitchingHeader,
        planSwitchingSubheader = _planSwitchingSubheader
      )
    }

    /**
     * Writes all 39 fields in RESPONSE_NAMES order. Each fragment-backed value goes through the
     * same obj(true) wrapper used for reading, and that wrapper also writes the object's braces.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.OneBrandMarketingCopy,
    ) {
      writer.name("landscapeFillImage")
      LandscapeFillImage.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.landscapeFillImage)

      writer.name("portraitFillImage")
      PortraitFillImage.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.portraitFillImage)

      writer.name("mobileFillImage")
      MobileFillImage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.mobileFillImage)

      writer.name("ctvFillImage")
      CtvFillImage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ctvFillImage)

      writer.name("tabletFillImage")
      TabletFillImage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.tabletFillImage)

      writer.name("desktopFillImage")
      DesktopFillImage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.desktopFillImage)

      // Each list element is written as its own object by the buffered wrapper, mirroring the way
      // list() read the elements.
      writer.name("popupHeader")
      PopupHeader.obj(true).list().toJson(writer, customScalarAdapters,
          value.popupHeader)

      writer.name("popupSubheader")
      PopupSubheader.obj(true).list().toJson(writer, customScalarAdapters,
          value.popupSubheader)

      writer.name("popupText")
      PopupText.obj(true).list().toJson(writer, customScalarAdapters,
          value.popupText)

      // Required strings are written with the non-null StringAdapter, matching the adapter used to
      // read them.
      writer.name("popupCtaText")
      StringAdapter.toJson(writer, customScalarAdapters, value.popupCtaText)

      writer.name("popupValuePropositions")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.popupValuePropositions)

      writer.name("popupLegalDisclosure")
      PopupLegalDisclosure.obj(true).list().toJson(writer, customScalarAdapters,
          value.popupLegalDisclosure)

      writer.name("popupAnonSignInCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.popupAnonSignInCtaText)

      writer.name("popupAuthSignInCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.popupAuthSignInCtaText)

      writer.name("fullHeader")
      FullHeader.obj(true).list().toJson(writer, customScalarAdapters,
          value.fullHeader)

      writer.name("fullSubheader")
      FullSubheader.obj(true).list().toJson(writer, customScalarAdapters,
          value.fullSubheader)

      writer.name("fullText")
      FullText.obj(true).list().toJson(writer, customScalarAdapters,
          value.fullText)

      writer.name("fullCtaText")
      StringAdapter.toJson(writer, customScalarAdapters, value.fullCtaText)

      writer.name("fullValuePropositions")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.fullValuePropositions)

      writer.name("fullLegalDisclosure")
      FullLegalDisclosure.obj(true).list().toJson(writer, customScalarAdapters,
          value.fullLegalDisclosure)

      writer.name("fullAnonSignInCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.fullAnonSignInCtaText)

      writer.name("fullAuthSignInCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.fullAuthSignInCtaText)

      writer.name("priceText")
      PriceText.obj(true).list().toJson(writer, customScalarAdapters,
          value.priceText)

      writer.name("planPickerHeader")
      PlanPickerHeader.obj(true).list().toJson(writer, customScalarAdapters,
          value.planPickerHeader)

      writer.name("planTileTitle")
      PlanTileTitle.obj(true).list().toJson(writer, customScalarAdapters,
          value.planTileTitle)

      writer.name("planTileDescription")
      PlanTileDescription.obj(true).list().toJson(writer, customScalarAdapters,
          value.planTileDescription)

      writer.name("planTilePrice")
      PlanTilePrice.obj(true).list().toJson(writer, customScalarAdapters,
          value.planTilePrice)

      writer.name("planTileBadge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.planTileBadge)

      writer.name("planPickerValuePropositions")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.planPickerValuePropositions)

      writer.name("planPickerLegalDisclosure")
      PlanPickerLegalDisclosure.obj(true).list().toJson(writer, customScalarAdapters, value.planPickerLegalDisclosure)

      writer.name("planPickerFreeAccountCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.planPickerFreeAccountCtaText)

      writer.name("planTileIsHighlighted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.planTileIsHighlighted)

      // config is written with an unbuffered obj(), because Config.toJson only writes plain names
      // and values.
      writer.name("config")
      Config.obj().toJson(writer, customScalarAdapters, value.config)

      writer.name("planPickerSubheader")
      PlanPickerSubheader.obj(true).list().toJson(writer, customScalarAdapters,
          value.planPickerSubheader)

      writer.name("planPickerValuePropositionHeader")
      PlanPickerValuePropositionHeader.obj(true).list().toJson(writer, customScalarAdapters, value.planPickerValuePropositionHeader)

      writer.name("planPickerCurrentPriceTag")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.planPickerCurrentPriceTag)

      writer.name("planPickerPriceTag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.planPickerPriceTag)

      writer.name("planSwitchingHeader")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.planSwitchingHeader)

      writer.name("planSwitchingSubheader")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.planSwitchingSubheader)
    }
  }

  /**
   * Reads one landscape image object in two passes over the same buffered data. The first pass
   * takes only __typename, and the second hands the whole object to the ImageAssetFragment
   * adapter. It depends on the caller's obj(true) to supply a reader that can rewind.
   */
  public object LandscapeFillImage : Adapter<PlanSwitcherPlansQuery.LandscapeFillImage> {
    /**
     * Only __typename is looked up in this pass. Every other key is skipped here and read later by
     * the fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.LandscapeFillImage {
      // __typename is required. The model takes it with !!, so an object without it fails once the
      // fragment pass has finished.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns the reader to the start of the buffered object, so the fragment adapter sees every
      // field, including __typename, and not just what is left after the first loop.
      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.LandscapeFillImage.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.LandscapeFillImage(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Writes __typename and then the fragment's fields into one object. The enclosing obj(true)
     * writes the braces, so nothing here opens an object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.LandscapeFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Adds the fragment's fields after __typename within the same open object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private helper that turns the same object into the Fragments holder. It is only reached from
     * LandscapeFillImage's fromJson and toJson.
     */
    private object Fragments : Adapter<PlanSwitcherPlansQuery.LandscapeFillImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.LandscapeFillImage.Fragments {
        // Rewinds on its own, so it reads from the start of the object wherever the reader was
        // left.
        reader.rewind()
        // ImageAssetFragment reads its fields directly from the current object. No beginObject
        // call is made here, because the object is already open.
        val _imageAssetFragment: ImageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.LandscapeFillImage.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.LandscapeFillImage.Fragments,
      ) {
        // Hands the whole write to the fragment adapter and passes only the fragment value held in
        // the model.
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Follows the same two-pass read as LandscapeFillImage and serves portraitFillImage, index 1 in
   * OneBrandMarketingCopy. ImageAssetFragment supplies every field beyond __typename.
   */
  public object PortraitFillImage : Adapter<PlanSwitcherPlansQuery.PortraitFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.PortraitFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.PortraitFillImage.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.PortraitFillImage(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.PortraitFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.PortraitFillImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.PortraitFillImage.Fragments {
        reader.rewind()
        val _imageAssetFragment: ImageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.PortraitFillImage.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.PortraitFillImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Adapter for mobileFillImage, index 2. Like the other image adapters it needs a reader that can
   * rewind, which is why its caller wraps it in obj(true).
   */
  public object MobileFillImage : Adapter<PlanSwitcherPlansQuery.MobileFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.MobileFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.MobileFillImage.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.MobileFillImage(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.MobileFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.MobileFillImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.MobileFillImage.Fragments {
        reader.rewind()
        val _imageAssetFragment: ImageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.MobileFillImage.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.MobileFillImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Adapter for ctvFillImage, index 3. A null image is handled by nullable() in the caller, so
   * this fromJson is only called when an object is present.
   */
  public object CtvFillImage : Adapter<PlanSwitcherPlansQuery.CtvFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.CtvFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.CtvFillImage.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.CtvFillImage(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.CtvFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.CtvFillImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.CtvFillImage.Fragments {
        reader.rewind()
        val _imageAssetFragment: ImageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.CtvFillImage.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.CtvFillImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Adapter for tabletFillImage, index 4. Its __typename comes from the first pass, and every
   * other field is decoded by ImageAssetFragment.
   */
  public object TabletFillImage : Adapter<PlanSwitcherPlansQuery.TabletFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.TabletFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.TabletFillImage.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.TabletFillImage(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.TabletFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.TabletFillImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.TabletFillImage.Fragments {
        reader.rewind()
        val _imageAssetFragment: ImageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.TabletFillImage.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.TabletFillImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Adapter for desktopFillImage, index 5, the last of the six image adapters built on
   * ImageAssetFragment.
   */
  public object DesktopFillImage : Adapter<PlanSwitcherPlansQuery.DesktopFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.DesktopFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.DesktopFillImage.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.DesktopFillImage(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.DesktopFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.DesktopFillImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.DesktopFillImage.Fragments {
        reader.rewind()
        val _imageAssetFragment: ImageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.DesktopFillImage.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.DesktopFillImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Reads one element of the popupHeader list with the same two-pass approach as the image
   * adapters. Here the second pass goes to the TextPartFragment adapter rather than
   * ImageAssetFragment.
   */
  public object PopupHeader : Adapter<PlanSwitcherPlansQuery.PopupHeader> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.PopupHeader {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind() goes back to the start of this element's buffered object, not to the start of the
      // whole array.
      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.PopupHeader.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.PopupHeader(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.PopupHeader,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Wraps the decoded TextPartFragment in the model's Fragments holder. Every text-part adapter
     * below repeats this shape with its own model type.
     */
    private object Fragments : Adapter<PlanSwitcherPlansQuery.PopupHeader.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.PopupHeader.Fragments {
        reader.rewind()
        val _textPartFragment: TextPartFragment =
            TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.PopupHeader.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.PopupHeader.Fragments,
      ) {
        // The text part is written by TextPartFragment's adapter into the object that this
        // element's wrapper already has open.
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * Element adapter for popupSubheader, index 7. An empty popupSubheader array means this adapter
   * is never called, and the model receives an empty list.
   */
  public object PopupSubheader : Adapter<PlanSwitcherPlansQuery.PopupSubheader> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.PopupSubheader {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.PopupSubheader.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.PopupSubheader(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.PopupSubheader,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.PopupSubheader.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.PopupSubheader.Fragments {
        reader.rewind()
        val _textPartFragment: TextPartFragment =
            TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.PopupSubheader.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.PopupSubheader.Fragments,
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * Element adapter for popupText, index 8. It yields one PopupText for each array element, and
   * each element has its own __typename and text part.
   */
  public object PopupText : Adapter<PlanSwitcherPlansQuery.PopupText> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.PopupText {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.PopupText.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.PopupText(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.PopupText,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.PopupText.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.PopupText.Fragments {
        reader.rewind()
        val _textPartFragment: TextPartFragment =
            TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.PopupText.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.PopupText.Fragments,
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * Element adapter for popupLegalDisclosure, index 11, the last text-part list of the popup
   * group.
   */
  public object PopupLegalDisclosure : Adapter<PlanSwitcherPlansQuery.PopupLegalDisclosure> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.PopupLegalDisclosure {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.PopupLegalDisclosure.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.PopupLegalDisclosure(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.PopupLegalDisclosure,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.PopupLegalDisclosure.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.PopupLegalDisclosure.Fragments {
        reader.rewind()
        val _textPartFragment: TextPartFragment =
            TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.PopupLegalDisclosure.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.PopupLegalDisclosure.Fragments,
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * Element adapter for fullHeader, index 14. It has the same shape as PopupHeader but builds the
   * separate FullHeader model type.
   */
  public object FullHeader : Adapter<PlanSwitcherPlansQuery.FullHeader> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.FullHeader {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.FullHeader.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.FullHeader(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.FullHeader,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.FullHeader.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.FullHeader.Fragments {
        reader.rewind()
        val _textPartFragment: TextPartFragment =
            TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.FullHeader.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.FullHeader.Fragments,
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * Element adapter for fullSubheader, index 15. Its elements are buffered one at a time by
   * obj(true) as list() walks the array.
   */
  public object FullSubheader : Adapter<PlanSwitcherPlansQuery.FullSubheader> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.FullSubheader {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.FullSubheader.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.FullSubheader(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.FullSubheader,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.FullSubheader.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.FullSubheader.Fragments {
        reader.rewind()
        val _textPartFragment: TextPartFragment =
            TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.FullSubheader.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.FullSubheader.Fragments,
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * Element adapter for fullText, index 16. A missing __typename in any element throws, and the
   * exception ends the whole list read.
   */
  public object FullText : Adapter<PlanSwitcherPlansQuery.FullText> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.FullText {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.FullText.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.FullText(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.FullText,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.FullText.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.FullText.Fragments {
        reader.rewind()
        val _textPartFragment: TextPartFragment =
            TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.FullText.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.FullText.Fragments,
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * Element adapter for fullLegalDisclosure, index 19, closing the full group of text-part lists.
   */
  public object FullLegalDisclosure : Adapter<PlanSwitcherPlansQuery.FullLegalDisclosure> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.FullLegalDisclosure {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.FullLegalDisclosure.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.FullLegalDisclosure(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.FullLegalDisclosure,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.FullLegalDisclosure.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.FullLegalDisclosure.Fragments {
        reader.rewind()
        val _textPartFragment: TextPartFragment =
            TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.FullLegalDisclosure.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.FullLegalDisclosure.Fragments,
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * Element adapter for priceText, index 22. It is the only required text-part list that falls
   * outside the popup, full, plan picker and plan tile groups.
   */
  public object PriceText : Adapter<PlanSwitcherPlansQuery.PriceText> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.PriceText {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.PriceText.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.PriceText(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.PriceText,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.PriceText.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.PriceText.Fragments {
        reader.rewind()
        val _textPartFragment: TextPartFragment =
            TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.PriceText.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.PriceText.Fragments,
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * Element adapter for planPickerHeader, index 23, the first of the plan picker text-part lists.
   */
  public object PlanPickerHeader : Adapter<PlanSwitcherPlansQuery.PlanPickerHeader> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.PlanPickerHeader {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.PlanPickerHeader.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.PlanPickerHeader(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.PlanPickerHeader,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.PlanPickerHeader.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.PlanPickerHeader.Fragments {
        reader.rewind()
        val _textPartFragment: TextPartFragment =
            TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.PlanPickerHeader.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.PlanPickerHeader.Fragments,
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * Element adapter for planTileTitle, index 24. This list is required even though planTileBadge
   * beside it is optional.
   */
  public object PlanTileTitle : Adapter<PlanSwitcherPlansQuery.PlanTileTitle> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.PlanTileTitle {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.PlanTileTitle.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.PlanTileTitle(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.PlanTileTitle,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.PlanTileTitle.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.PlanTileTitle.Fragments {
        reader.rewind()
        val _textPartFragment: TextPartFragment =
            TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.PlanTileTitle.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.PlanTileTitle.Fragments,
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * Element adapter for planTileDescription, index 25. It reads and writes exactly like the other
   * text-part adapters and differs only in the model class it builds.
   */
  public object PlanTileDescription : Adapter<PlanSwitcherPlansQuery.PlanTileDescription> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.PlanTileDescription {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.PlanTileDescription.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.PlanTileDescription(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.PlanTileDescription,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.PlanTileDescription.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.PlanTileDescription.Fragments {
        reader.rewind()
        val _textPartFragment: TextPartFragment =
            TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.PlanTileDescription.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.PlanTileDescription.Fragments,
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * Element adapter for planTilePrice, index 26. Its content is a text part rather than a number,
   * unlike price and promoPrice in PlanSwitcherPlan.
   */
  public object PlanTilePrice : Adapter<PlanSwitcherPlansQuery.PlanTilePrice> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.PlanTilePrice {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.PlanTilePrice.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.PlanTilePrice(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.PlanTilePrice,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.PlanTilePrice.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.PlanTilePrice.Fragments {
        reader.rewind()
        val _textPartFragment: TextPartFragment =
            TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.PlanTilePrice.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.PlanTilePrice.Fragments,
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * Element adapter for planPickerLegalDisclosure, index 29. This list follows
   * planPickerValuePropositions, which holds plain strings and needs no adapter of its own.
   */
  public object PlanPickerLegalDisclosure : Adapter<PlanSwitcherPlansQuery.PlanPickerLegalDisclosure> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.PlanPickerLegalDisclosure {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.PlanPickerLegalDisclosure.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.PlanPickerLegalDisclosure(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.PlanPickerLegalDisclosure,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.PlanPickerLegalDisclosure.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.PlanPickerLegalDisclosure.Fragments {
        reader.rewind()
        val _textPartFragment: TextPartFragment =
            TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.PlanPickerLegalDisclosure.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.PlanPickerLegalDisclosure.Fragments,
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * Reads the config object: three required scalar fields and no fragments, so it works on the
   * unbuffered reader that OneBrandMarketingCopy passes in.
   */
  public object Config : Adapter<PlanSwitcherPlansQuery.Config> {
    /**
     * Branch numbers follow this order: isDefault is 0, autoRotateMs is 1 and priority is 2.
     */
    public val RESPONSE_NAMES: List<String> = listOf("isDefault", "autoRotateMs", "priority")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.Config {
      var _isDefault: Boolean? = null
      var _autoRotateMs: Int? = null
      var _priority: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // autoRotateMs and priority use the non-null IntAdapter. Each value is taken as given,
          // with no range check here.
          1 -> _autoRotateMs = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _priority = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three values are forced with !!, so a config missing any key makes
      // OneBrandMarketingCopy fail as a whole.
      return PlanSwitcherPlansQuery.Config(
        isDefault = _isDefault!!,
        autoRotateMs = _autoRotateMs!!,
        priority = _priority!!
      )
    }

    /**
     * Writes the three scalars in the order they are listed in RESPONSE_NAMES.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.Config,
    ) {
      writer.name("isDefault")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)

      writer.name("autoRotateMs")
      IntAdapter.toJson(writer, customScalarAdapters, value.autoRotateMs)

      writer.name("priority")
      IntAdapter.toJson(writer, customScalarAdapters, value.priority)
    }
  }

  /**
   * Element adapter for planPickerSubheader, index 33. It is read after config, because fromJson
   * assigns slots by index and not by position in the stream.
   */
  public object PlanPickerSubheader : Adapter<PlanSwitcherPlansQuery.PlanPickerSubheader> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.PlanPickerSubheader {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.PlanPickerSubheader.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.PlanPickerSubheader(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.PlanPickerSubheader,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.PlanPickerSubheader.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.PlanPickerSubheader.Fragments {
        reader.rewind()
        val _textPartFragment: TextPartFragment =
            TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.PlanPickerSubheader.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.PlanPickerSubheader.Fragments,
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * Element adapter for planPickerValuePropositionHeader, index 34, the last of the sixteen
   * text-part adapters.
   */
  public object PlanPickerValuePropositionHeader : Adapter<PlanSwitcherPlansQuery.PlanPickerValuePropositionHeader> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.PlanPickerValuePropositionHeader {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments: PlanSwitcherPlansQuery.PlanPickerValuePropositionHeader.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return PlanSwitcherPlansQuery.PlanPickerValuePropositionHeader(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.PlanPickerValuePropositionHeader,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlanSwitcherPlansQuery.PlanPickerValuePropositionHeader.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlanSwitcherPlansQuery.PlanPickerValuePropositionHeader.Fragments {
        reader.rewind()
        val _textPartFragment: TextPartFragment =
            TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return PlanSwitcherPlansQuery.PlanPickerValuePropositionHeader.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlanSwitcherPlansQuery.PlanPickerValuePropositionHeader.Fragments,
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * Reads one entry of a plan's paymentOptions array, holding a required plan id and optional
   * promo data. It needs no buffering, because neither it nor PromoData rewinds.
   */
  public object PaymentOption : Adapter<PlanSwitcherPlansQuery.PaymentOption> {
    /**
     * planId maps to branch 0 and promoData to branch 1.
     */
    public val RESPONSE_NAMES: List<String> = listOf("planId", "promoData")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.PaymentOption {
      var _planId: String? = null
      var _promoData: PlanSwitcherPlansQuery.PromoData? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _planId = StringAdapter.fromJson(reader, customScalarAdapters)
          // promoData is optional. A JSON null returns null at once, while an object is opened by
          // obj() and read by PromoData.
          1 -> _promoData =
              PromoData.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only planId is forced with !!, so an entry without promo data still decodes.
      return PlanSwitcherPlansQuery.PaymentOption(
        planId = _planId!!,
        promoData = _promoData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.PaymentOption,
    ) {
      writer.name("planId")
      StringAdapter.toJson(writer, customScalarAdapters, value.planId)

      // A null promoData is written as a JSON null, keeping the key present in the output.
      writer.name("promoData")
      PromoData.obj().nullable().toJson(writer, customScalarAdapters,
          value.promoData)
    }
  }

  /**
   * Reads the promo data object, whose two string fields are both optional.
   */
  public object PromoData : Adapter<PlanSwitcherPlansQuery.PromoData> {
    /**
     * sourceCode maps to branch 0 and couponCode to branch 1.
     */
    public val RESPONSE_NAMES: List<String> = listOf("sourceCode", "couponCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlanSwitcherPlansQuery.PromoData {
      var _sourceCode: String? = null
      var _couponCode: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both fields use NullableStringAdapter, so a JSON null and a missing key give the same
          // null result.
          0 -> _sourceCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _couponCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is forced with !!, so even an empty object decodes to a PromoData with both
      // values null.
      return PlanSwitcherPlansQuery.PromoData(
        sourceCode = _sourceCode,
        couponCode = _couponCode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlanSwitcherPlansQuery.PromoData,
    ) {
      // Both keys are always written, with a JSON null standing in for any absent value.
      writer.name("sourceCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceCode)

      writer.name("couponCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.couponCode)
    }
  }
}
