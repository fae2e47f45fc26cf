/*
 * Converts the UiProfileFragment GraphQL selection between Apollo's streaming JSON and its Kotlin
 * model, in both directions. The top adapter reads a flat object of 33 keyed fields and passes
 * nested objects to sibling adapters wrapped with obj(true), which buffers each nested object so
 * it can be read more than once. Each sibling reads only __typename, rewinds, and has its private
 * Fragments adapter parse that same object with the TextPartFragment or ImageAssetFragment
 * adapter. Writing runs the same path in reverse: names go out in the fixed RESPONSE_NAMES order,
 * and fragment fields are written into the enclosing object.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes UiProfileFragment and its nested selections. The nested adapters rewind the
 * reader so that their fragment adapters parse the same JSON object again.
 */
object UiProfileFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the whole fragment. It handles only the inside of the object: whoever calls it
   * must open and close the JSON object around fromJson and toJson.
   */
  object UiProfileFragment : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment> {
    /**
     * The position of each name is the index that selectName returns and that the when in fromJson
     * branches on. For example, "header" sits at position 5, so branch 5 fills _header. Inserting,
     * removing or reordering a name shifts every later index, and the when branches must be
     * renumbered to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "subscribeCtaText",
      "signUpCtaText",
      "signInCtaText",
      "reactivateCtaText",
      "benefit",
      "header",
      "subHeader",
      "mobileFillImage",
      "tabletFillImage",
      "ctvFillImage",
      "uiProfileLandscapeFillImage",
      "uiProfilePortraitFillImage",
      "planNameTag",
      "planStatusTag",
      "paymentMethodTag",
      "paymentStatus",
      "paymentStatusAlert",
      "planSwitchingCta",
      "changePaymentMethodCta",
      "cancelSubscriptionCta",
      "planSwitchingHeaderCard",
      "planSwitchingCardCta",
      "legalDisclosurePlanSwitchingCard",
      "planSwitchLegalDisclosure",
      "changeEmailCta",
      "changePasswordCta",
      "planDetailsCta",
      "cancelInstructionsIap",
      "planSwitchCancelCtaTextParts",
      "planSwitchConfirmCtaTextParts",
      "planSwitchDetailSubheaderTextParts",
      "planSwitchLegalDisclosureTextParts",
      "planSwitchingHeaderCardTextParts"
    )

    /**
     * Fills one local per field from the keys in whatever order they arrive, then builds the model
     * once the object has no more selected keys. A key that appears twice keeps its last value,
     * because each branch simply reassigns the local.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment {
      // Every local starts as null so that a key absent from the response can be told apart from
      // one that was read. Nullable model fields keep that null, while required ones fail at
      // construction below.
      var _subscribeCtaText: String? = null
      var _signUpCtaText: String? = null
      var _signInCtaText: String? = null
      var _reactivateCtaText: String? = null
      // Required list of plain strings. It has no nullable() wrapper, so the key must be present
      // with an array value.
      var _benefit: List<String>? = null
      // Lists of nested objects. Each element is produced by its own sibling adapter, which reads
      // the element twice: once for __typename and once for its fragment.
      var _header: List<com.selrano.descarga.data.fragment.UiProfileFragment.Header>? = null
      var _subHeader: List<com.selrano.descarga.data.fragment.UiProfileFragment.SubHeader>? = null
      // The first three images are optional in the model and are read through nullable(). The
      // landscape and portrait images at 67 and 68 are required.
      var _mobileFillImage: com.selrano.descarga.data.fragment.UiProfileFragment.MobileFillImage? = null
      var _tabletFillImage: com.selrano.descarga.data.fragment.UiProfileFragment.TabletFillImage? = null
      var _ctvFillImage: com.selrano.descarga.data.fragment.UiProfileFragment.CtvFillImage? = null
      var _uiProfileLandscapeFillImage: com.selrano.descarga.data.fragment.UiProfileFragment.UiProfileLandscapeFillImage? = null
      var _uiProfilePortraitFillImage: com.selrano.descarga.data.fragment.UiProfileFragment.UiProfilePortraitFillImage? = null
      // Sixteen optional text fields, from planNameTag down to cancelInstructionsIap, at indices
      // 12 to 27.
      var _planNameTag: String? = null
      var _planStatusTag: String? = null
      var _paymentMethodTag: String? = null
      var _paymentStatus: String? = null
      var _paymentStatusAlert: String? = null
      var _planSwitchingCta: String? = null
      var _changePaymentMethodCta: String? = null
      var _cancelSubscriptionCta: String? = null
      var _planSwitchingHeaderCard: String? = null
      var _planSwitchingCardCta: String? = null
      var _legalDisclosurePlanSwitchingCard: String? = null
      var _planSwitchLegalDisclosure: String? = null
      var _changeEmailCta: String? = null
      var _changePasswordCta: String? = null
      var _planDetailsCta: String? = null
      var _cancelInstructionsIap: String? = null
      // The five text-part lists are required. Each element is parsed by an adapter that delegates
      // to the TextPartFragment adapter.
      var _planSwitchCancelCtaTextParts: List<com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchCancelCtaTextPart>? = null
      var _planSwitchConfirmCtaTextParts: List<com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchConfirmCtaTextPart>? = null
      var _planSwitchDetailSubheaderTextParts: List<com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchDetailSubheaderTextPart>? = null
      var _planSwitchLegalDisclosureTextParts: List<com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchLegalDisclosureTextPart>? = null
      var _planSwitchingHeaderCardTextParts: List<com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchingHeaderCardTextPart>? = null
      // selectName skips keys that are not in RESPONSE_NAMES and returns -1 once the object has no
      // keys left. The else branch then ends the loop with the reader still inside the object, and
      // the caller's obj() wrapper closes it.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null and returns Kotlin null. It differs from
          // StringAdapter, which the required fields use.
          0 -> _subscribeCtaText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _signUpCtaText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _signInCtaText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _reactivateCtaText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Worked example: "benefit": ["a", "b"] gives index 4, and list() reads the array
          // element by element through StringAdapter, producing listOf("a", "b"). Elements go
          // through the non-null StringAdapter, so a null element is not accepted here.
          4 -> _benefit = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // obj(true) wraps Header so that each array element is buffered before Header sees it.
          // That buffering is what lets Header call rewind() and have its fragment adapter read
          // the same element again. list() turns the JSON array into a Kotlin List.
          5 -> _header = Header.obj(true).list().fromJson(reader, customScalarAdapters)
          6 -> _subHeader = SubHeader.obj(true).list().fromJson(reader, customScalarAdapters)
          // nullable() checks for a JSON null first and returns null without calling
          // MobileFillImage. Any other value is buffered by obj(true) and parsed by the nested
          // adapter.
          7 -> _mobileFillImage = MobileFillImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> _tabletFillImage = TabletFillImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> _ctvFillImage = CtvFillImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // No nullable() wrapper here, so a JSON null for this key is handed to the object
          // adapter instead of becoming a Kotlin null. The same holds for index 11.
          10 -> _uiProfileLandscapeFillImage = UiProfileLandscapeFillImage.obj(true).fromJson(reader, customScalarAdapters)
          11 -> _uiProfilePortraitFillImage = UiProfilePortraitFillImage.obj(true).fromJson(reader, customScalarAdapters)
          // Indices 12 to 27 all follow the same pattern: an optional string, left null when the
          // key is missing or set to null.
          12 -> _planNameTag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _planStatusTag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _paymentMethodTag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _paymentStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> _paymentStatusAlert = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> _planSwitchingCta = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> _changePaymentMethodCta = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> _cancelSubscriptionCta = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> _planSwitchingHeaderCard = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> _planSwitchingCardCta = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          22 -> _legalDisclosurePlanSwitchingCard = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          23 -> _planSwitchLegalDisclosure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          24 -> _changeEmailCta = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          25 -> _changePasswordCta = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          26 -> _planDetailsCta = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          27 -> _cancelInstructionsIap = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Indices 28 to 32 are the required text-part lists. Each list element is buffered
          // separately, so a rewind inside one element returns only to the start of that element,
          // not to the start of the list.
          28 -> _planSwitchCancelCtaTextParts = PlanSwitchCancelCtaTextPart.obj(true).list().fromJson(reader, customScalarAdapters)
          29 -> _planSwitchConfirmCtaTextParts = PlanSwitchConfirmCtaTextPart.obj(true).list().fromJson(reader, customScalarAdapters)
          30 -> _planSwitchDetailSubheaderTextParts = PlanSwitchDetailSubheaderTextPart.obj(true).list().fromJson(reader, customScalarAdapters)
          31 -> _planSwitchLegalDisclosureTextParts = PlanSwitchLegalDisclosureTextPart.obj(true).list().fromJson(reader, customScalarAdapters)
          32 -> _planSwitchingHeaderCardTextParts = PlanSwitchingHeaderCardTextPart.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! operators enforce the ten required fields. For example, a response without
      // "subHeader" leaves _subHeader null, and the !! throws a NullPointerException here instead
      // of producing a partial model. Optional fields are passed through as they are.
      return com.selrano.descarga.data.fragment.UiProfileFragment(
        subscribeCtaText = _subscribeCtaText,
        signUpCtaText = _signUpCtaText,
        signInCtaText = _signInCtaText,
        reactivateCtaText = _reactivateCtaText,
        benefit = _benefit!!,
        header = _header!!,
        subHeader = _subHeader!!,
        mobileFillImage = _mobileFillImage,
        tabletFillImage = _tabletFillImage,
        ctvFillImage = _ctvFillImage,
        uiProfileLandscapeFillImage = _uiProfileLandscapeFillImage!!,
        uiProfilePortraitFillImage = _uiProfilePortraitFillImage!!,
        planNameTag = _planNameTag,
        planStatusTag = _planStatusTag,
        paymentMethodTag = _paymentMethodTag,
        paymentStatus = _paymentStatus,
        paymentStatusAlert = _paymentStatusAlert,
        planSwitchingCta = _planSwitchingCta,
        changePaymentMethodCta = _changePaymentMethodCta,
        cancelSubscriptionCta = _cancelSubscriptionCta,
        planSwitchingHeaderCard = _planSwitchingHeaderCard,
        planSwitchingCardCta = _planSwitchingCardCta,
        legalDisclosurePlanSwitchingCard = _legalDisclosurePlanSwitchingCard,
        planSwitchLegalDisclosure = _planSwitchLegalDisclosure,
        changeEmailCta = _changeEmailCta,
        changePasswordCta = _changePasswordCta,
        planDetailsCta = _planDetailsCta,
        cancelInstructionsIap = _cancelInstructionsIap,
        planSwitchCancelCtaTextParts = _planSwitchCancelCtaTextParts!!,
        planSwitchConfirmCtaTextParts = _planSwitchConfirmCtaTextParts!!,
        planSwitchDetailSubheaderTextParts = _planSwitchDetailSubheaderTextParts!!,
        planSwitchLegalDisclosureTextParts = _planSwitchLegalDisclosureTextParts!!,
        planSwitchingHeaderCardTextParts = _planSwitchingHeaderCardTextParts!!
      )
    }

    /**
     * Writes all 33 name/value pairs in the order of RESPONSE_NAMES. Null optional values are
     * written as JSON null rather than left out. The enclosing object's braces are the caller's
     * job, as they are in fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.UiProfileFragment) {
      // The name must be written before its value on every pair. The writer pairs each value with
      // the most recent name, so writing a value without a name first breaks the object's
      // structure.
      writer.name("subscribeCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscribeCtaText)

      // The four call-to-action strings are optional, so NullableStringAdapter writes null for any
      // that are absent.
      writer.name("signUpCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.signUpCtaText)

      writer.name("signInCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.signInCtaText)

      writer.name("reactivateCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reactivateCtaText)

      // Written as a JSON array of strings. A required field, so it is never null here.
      writer.name("benefit")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.benefit)

      // obj(true) opens and closes braces around each element. Inside them, Header writes
      // __typename followed by the fragment's own fields.
      writer.name("header")
      Header.obj(true).list().toJson(writer, customScalarAdapters, value.header)

      // Same pattern as header: each element becomes one object holding __typename plus the
      // TextPartFragment fields.
      writer.name("subHeader")
      SubHeader.obj(true).list().toJson(writer, customScalarAdapters, value.subHeader)

      // nullable() writes JSON null when the model has no mobile image. Otherwise the wrapped
      // adapter writes the object.
      writer.name("mobileFillImage")
      MobileFillImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.mobileFillImage)

      // Optional image, written the same way as the mobile image.
      writer.name("tabletFillImage")
      TabletFillImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.tabletFillImage)

      // Optional image. A null value becomes JSON null.
      writer.name("ctvFillImage")
      CtvFillImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.ctvFillImage)

      // Required image, written without a nullable() wrapper because the model property is
      // non-null.
      writer.name("uiProfileLandscapeFillImage")
      UiProfileLandscapeFillImage.obj(true).toJson(writer, customScalarAdapters, value.uiProfileLandscapeFillImage)

      // Required image, mirroring the non-null read at index 11 in fromJson.
      writer.name("uiProfilePortraitFillImage")
      UiProfilePortraitFillImage.obj(true).toJson(writer, customScalarAdapters, value.uiProfilePortraitFillImage)

      // The optional strings from planNameTag to cancelInstructionsIap are written one after
      // another in this same pattern.
      writer.name("planNameTag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.planNameTag)

      writer.name("planStatusTag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.planStatusTag)

      writer.name("paymentMethodTag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentMethodTag)

      writer.name("paymentStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentStatus)

      writer.name("paymentStatusAlert")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentStatusAlert)

      writer.name("planSwitchingCta")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.planSwitchingCta)

      writer.name("changePaymentMethodCta")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.changePaymentMethodCta)

      writer.name("cancelSubscriptionCta")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cancelSubscriptionCta)

      writer.name("planSwitchingHeaderCard")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.planSwitchingHeaderCard)

      writer.name("planSwitchingCardCta")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.planSwitchingCardCta)

      writer.name("legalDisclosurePlanSwitchingCard")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.legalDisclosurePlanSwitchingCard)

      writer.name("planSwitchLegalDisclosure")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.planSwitchLegalDisclosure)

      writer.name("changeEmailCta")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.changeEmailCta)

      writer.name("changePasswordCta")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.changePasswordCta)

      writer.name("planDetailsCta")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.planDetailsCta)

      writer.name("cancelInstructionsIap")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cancelInstructionsIap)

      // The five text-part lists are each written as an array of objects. Every element merges
      // __typename with its TextPartFragment fields.
      writer.name("planSwitchCancelCtaTextParts")
      PlanSwitchCancelCtaTextPart.obj(true).list().toJson(writer, customScalarAdapters, value.planSwitchCancelCtaTextParts)

      writer.name("planSwitchConfirmCtaTextParts")
      PlanSwitchConfirmCtaTextPart.obj(true).list().toJson(writer, customScalarAdapters, value.planSwitchConfirmCtaTextParts)

      writer.name("planSwitchDetailSubheaderTextParts")
      PlanSwitchDetailSubheaderTextPart.obj(true).list().toJson(writer, customScalarAdapters, value.planSwitchDetailSubheaderTextParts)

      writer.name("planSwitchLegalDisclosureTextParts")
      PlanSwitchLegalDisclosureTextPart.obj(true).list().toJson(writer, customScalarAdapters, value.planSwitchLegalDisclosureTextParts)

      writer.name("planSwitchingHeaderCardTextParts")
      PlanSwitchingHeaderCardTextPart.obj(true).list().toJson(writer, customScalarAdapters, value.planSwitchingHeaderCardTextParts)
    }
  }

  /**
   * Reads one element of the header list. It reads __typename directly and reads everything else
   * through the TextPartFragment adapter, over the same buffered object.
   */
  object Header : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.Header> {
    /**
     * Only __typename is read directly. Other keys are skipped by selectName and reach the
     * fragment adapter after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Requires a reader that can rewind. The obj(true) wrapper in the parent adapter supplies one
     * by buffering the element.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.Header {
      var __typename: String? = null
      // The loop ends at the element's last key. Any key other than __typename is skipped on this
      // pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is non-null, so __typename must be a string when present.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the buffered reader back to the element's first key. Without this the reader would
      // sit at the end of the object, and the fragment adapter would find no fields to read.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the element had no __typename key. The fragment has already been
      // parsed by this point.
      return com.selrano.descarga.data.fragment.UiProfileFragment.Header(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    /**
     * Writes __typename first and then the fragment's fields, all into the same object that
     * obj(true) opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.Header) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written as siblings of __typename, not under a "fragments" key.
      // This keeps the output flat, matching how fromJson reads it.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private holder that maps the whole element onto the TextPartFragment model. It is used only
     * by Header.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.Header.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.Header.Fragments {
        // Rewinds again, so this adapter always starts at the first key no matter where the caller
        // left the reader.
        reader.rewind()
        // Reads the element from the top as a TextPartFragment. It therefore sees every key of the
        // element, including the ones Header skipped.
        val textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.UiProfileFragment.Header.Fragments(
          textPartFragment = textPartFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.Header.Fragments) {
        // The fragment's toJson writes only name/value pairs. The surrounding braces come from the
        // obj(true) wrapper around Header.
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
      }
    }
  }

  /**
   * Same two-pass read as Header, but for each element of subHeader. Its fragment is also parsed
   * by the TextPartFragment adapter.
   */
  object SubHeader : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.SubHeader> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Called once per array element by list(), each time on a freshly buffered object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.SubHeader {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the element's start so the Fragments pass sees every key, including those
      // skipped while looking for __typename.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // Fails with a NullPointerException if the element lacks __typename.
      return com.selrano.descarga.data.fragment.UiProfileFragment.SubHeader(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.SubHeader) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the TextPartFragment fields after __typename, inside the same element object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.SubHeader.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.SubHeader.Fragments {
        // Rewinds to the first key before delegating to the TextPartFragment adapter.
        reader.rewind()
        val textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.UiProfileFragment.SubHeader.Fragments(
          textPartFragment = textPartFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.SubHeader.Fragments) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
      }
    }
  }

  /**
   * Reads the mobile image object. The parent reaches this adapter only when the value is not JSON
   * null, so here the object is always present.
   */
  object MobileFillImage : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.MobileFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Two passes over the buffered image object: first for __typename, then, after rewinding, for
     * the ImageAssetFragment fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.MobileFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the reader would be past the last key, and the image fragment would be
      // read from an exhausted object.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.UiProfileFragment.MobileFillImage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.MobileFillImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the ImageAssetFragment fields after __typename in the same object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.MobileFillImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.MobileFillImage.Fragments {
        // Starts the ImageAssetFragment parse from the object's first key.
        reader.rewind()
        // Image fields come from the ImageAssetFragment adapter, not from this file's
        // RESPONSE_NAMES.
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.UiProfileFragment.MobileFillImage.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.MobileFillImage.Fragments) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Reads the tablet image object in the same way as MobileFillImage. It is also optional in the
   * parent and reached through nullable().
   */
  object TabletFillImage : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.TabletFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The reader must be rewindable, which the obj(true) wrapper in the parent guarantees.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.TabletFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Resets to the first key so the fragment sees the whole image object.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.UiProfileFragment.TabletFillImage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.TabletFillImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Image fragment fields follow __typename in the output object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.TabletFillImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.TabletFillImage.Fragments {
        // Rewinds before delegating, so the result does not depend on the caller's position.
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.UiProfileFragment.TabletFillImage.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.TabletFillImage.Fragments) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Reads the ctv image object. It is optional in the parent, which passes a JSON null straight
   * through as a Kotlin null.
   */
  object CtvFillImage : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.CtvFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads __typename and then parses the same object again as an ImageAssetFragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.CtvFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding is possible only because obj(true) buffered this object. A plain streaming
      // reader could not go back.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.UiProfileFragment.CtvFillImage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.CtvFillImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the ImageAssetFragment fields after __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.CtvFillImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.CtvFillImage.Fragments {
        // Rewinds to the first key, then reads the image fragment.
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.UiProfileFragment.CtvFillImage.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.CtvFillImage.Fragments) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Reads the landscape image object. The parent reads it without nullable(), and its model
   * property is non-null.
   */
  object UiProfileLandscapeFillImage : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.UiProfileLandscapeFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * On success it always returns a value, so the parent's !! on _uiProfileLandscapeFillImage
     * fails only when the key is missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.UiProfileLandscapeFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the object's start so the ImageAssetFragment adapter reads every image key.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.UiProfileFragment.UiProfileLandscapeFillImage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.UiProfileLandscapeFillImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written after __typename, inside the braces opened by obj(true).
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.UiProfileLandscapeFillImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.UiProfileLandscapeFillImage.Fragments {
        // Rewinds to the first key, then hands the object to the ImageAssetFragment adapter.
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.UiProfileFragment.UiProfileLandscapeFillImage.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.UiProfileLandscapeFillImage.Fragments) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Reads the portrait image object. Like the landscape image, it is required in the parent.
   */
  object UiProfilePortraitFillImage : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.UiProfilePortraitFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * First pass finds __typename and skips other keys; the second pass, after the rewind, parses
     * the image fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.UiProfilePortraitFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this reset, the fragment parse would start at the end of the object.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.UiProfileFragment.UiProfilePortraitFillImage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.UiProfilePortraitFillImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the ImageAssetFragment fields after __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.UiProfilePortraitFillImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.UiProfilePortraitFillImage.Fragments {
        // Rewinds, then parses the image fragment from the first key.
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.UiProfileFragment.UiProfilePortraitFillImage.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.UiProfilePortraitFillImage.Fragments) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Reads one element of planSwitchCancelCtaTextParts, index 28 in the parent. Its fragment is
   * parsed as a TextPartFragment.
   */
  object PlanSwitchCancelCtaTextPart : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchCancelCtaTextPart> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Each element is buffered on its own by obj(true), so this adapter sees one element at a
     * time.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchCancelCtaTextPart {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds only to the start of this element, not to the start of the list.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // __typename!! rejects an element without a __typename key, which fails the whole list.
      return com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchCancelCtaTextPart(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchCancelCtaTextPart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes __typename and then the TextPartFragment fields, both into this element's object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchCancelCtaTextPart.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchCancelCtaTextPart.Fragments {
        // Rewinds to the element's first key before the TextPartFragment parse.
        reader.rewind()
        val textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchCancelCtaTextPart.Fragments(
          textPartFragment = textPartFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchCancelCtaTextPart.Fragments) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
      }
    }
  }

  /**
   * Reads one element of planSwitchConfirmCtaTextParts, index 29 in the parent, using the same
   * two-pass read.
   */
  object PlanSwitchConfirmCtaTextPart : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchConfirmCtaTextPart> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads __typename, rewinds, then parses the element as a TextPartFragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchConfirmCtaTextPart {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Resets to the element's first key so the fragment adapter sees all of its keys.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchConfirmCtaTextPart(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchConfirmCtaTextPart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Text fragment fields follow __typename in the element's object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchConfirmCtaTextPart.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchConfirmCtaTextPart.Fragments {
        // Rewinds first, so the fragment parse does not depend on where the caller stopped.
        reader.rewind()
        val textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchConfirmCtaTextPart.Fragments(
          textPartFragment = textPartFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchConfirmCtaTextPart.Fragments) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
      }
    }
  }

  /**
   * Reads one element of planSwitchDetailSubheaderTextParts, index 30 in the parent.
   */
  object PlanSwitchDetailSubheaderTextPart : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchDetailSubheaderTextPart> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The element must be buffered by obj(true) for the rewind below to work.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchDetailSubheaderTextPart {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the element's first key so the TextPartFragment adapter reads the whole
      // element.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchDetailSubheaderTextPart(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchDetailSubheaderTextPart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the TextPartFragment fields after __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchDetailSubheaderTextPart.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchDetailSubheaderTextPart.Fragments {
        // Rewinds, then delegates to the TextPartFragment adapter.
        reader.rewind()
        val textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchDetailSubheaderTextPart.Fragments(
          textPartFragment = textPartFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchDetailSubheaderTextPart.Fragments) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
      }
    }
  }

  /**
   * Reads one element of planSwitchLegalDisclosureTextParts, index 31 in the parent.
   */
  object PlanSwitchLegalDisclosureTextPart : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchLegalDisclosureTextPart> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Finds __typename on the first pass and skips every other key until the object ends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchLegalDisclosureTextPart {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the fragment adapter would start at the end of the element and read
      // none of its fields.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchLegalDisclosureTextPart(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchLegalDisclosureTextPart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the TextPartFragment fields after __typename, in the same element object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchLegalDisclosureTextPart.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchLegalDisclosureTextPart.Fragments {
        // Rewinds to the first key before parsing the text fragment.
        reader.rewind()
        val textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchLegalDisclosureTextPart.Fragments(
          textPartFragment = textPartFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchLegalDisclosureTextPart.Fragments) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
      }
    }
  }

  /**
   * Reads one element of planSwitchingHeaderCardTextParts, index 32 and the last branch of the
   * parent's when.
   */
  object PlanSwitchingHeaderCardTextPart : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchingHeaderCardTextPart> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads __typename, rewinds, then lets Fragments parse the same element as a TextPartFragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchingHeaderCardTextPart {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the element's start; the buffer from obj(true) makes this possible.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // Throws if __typename was missing from the element.
      return com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchingHeaderCardTextPart(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchingHeaderCardTextPart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the TextPartFragment fields after __typename, inside braces opened by the obj(true)
      // wrapper.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchingHeaderCardTextPart.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchingHeaderCardTextPart.Fragments {
        // Rewinds, then reads the element from the top as a TextPartFragment.
        reader.rewind()
        val textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchingHeaderCardTextPart.Fragments(
          textPartFragment = textPartFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.UiProfileFragment.PlanSwitchingHeaderCardTextPart.Fragments) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
      }
    }
  }
}
