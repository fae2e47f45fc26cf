/*
 * Converts a hero carousel module between its JSON form and its Kotlin model, with one Adapter
 * object for each nested shape. HeroCarouselFragment reads the module's own fields and passes its
 * contents to Contents, which reads a count, a list of Edge items and a PageInfo. Each Edge holds
 * a cursor and an optional Node, and the Node's images, sponsor data and hero target each have
 * their own adapter. Objects that carry a fragment first read their __typename, then rewind to the
 * start of the same object and let the fragment's adapter read it again, so each such object is
 * read through obj(true). HeroTarget fills only the inline variants whose type name matches
 * __typename, and every toJson writes its names in a fixed order into an object that the caller's
 * obj() wrapper opens and closes.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.selrano.descarga.data.type.UiModuleType
import com.selrano.descarga.data.type.adapter.UiModuleType_ResponseAdapter

/**
 * Holds only nested adapter objects. None of them keeps state between calls apart from its
 * constant RESPONSE_NAMES list, so the same objects serve every read and write.
 */
public object HeroCarouselFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the pageInfo object inside Contents. It keeps __typename itself and leaves every
   * other field of the object to PageInfoFragmentImpl_ResponseAdapter through the private
   * Fragments object below.
   */
  public object PageInfo : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.PageInfo> {
    /**
     * Only __typename is listed. selectName gives 0 for it, and any other result ends the loop, so
     * the object's remaining fields are left for the fragment pass that follows the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.PageInfo {
      // Starts as null, so a response without __typename fails at the __typename!! in the
      // constructor call below.
      var __typename: String? = null
      // Reads field names until selectName returns something other than a listed index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read unconditionally. Unlike HeroTarget, there is no possibleTypes test
      // here, so PageInfoFragment is applied to whatever object arrives.
      var fragments: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.PageInfo.Fragments? = null
        // The loop above has already moved the reader past some or all of this object's fields.
        // rewind returns it to the start of the object so the fragment adapter sees every field.
        // This depends on Contents reading PageInfo through obj(true), which buffers the object.
        reader.rewind()
        fragments = Fragments.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the key was absent. fragments cannot be null here because it was
      // assigned just above.
      return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.PageInfo(
        `__typename` = __typename!!,
        `fragments` = fragments!!
      )
    }

    /**
     * Writes into an object that the caller's obj() wrapper has opened. __typename goes first, and
     * then the fragment's fields are added to the same object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.PageInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No name() call comes before this line, because the fragment's fields join the current
        // object instead of being nested under their own key.
        Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private bridge that turns the whole pageInfo object into the single pageInfoFragment held by
     * the model.
     */
    private object Fragments : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.PageInfo.Fragments> {
      @Suppress("NAME_SHADOWING")
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.PageInfo.Fragments {
        // Rewinds again even though PageInfo.fromJson has just done so. This makes the fragment
        // start from the object's first field no matter how this adapter is reached.
        reader.rewind()
        val pageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader,
            customScalarAdapters)
        return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.PageInfo.Fragments(
          `pageInfoFragment` = pageInfoFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.PageInfo.Fragments,
      ) {
        // Writing is fully delegated, so whatever fields PageInfoFragment writes end up beside the
        // __typename written by the caller.
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters,
            value.pageInfoFragment)
      }
    }
  }

  /**
   * Inline variant for a hero target whose __typename passes the UiHeroPage test. HeroTarget calls
   * it right after rewinding its buffered object, and that buffering is what lets this adapter
   * rewind once more.
   */
  public object AsUiHeroPage : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPage> {
    /**
     * Same single-name list as the other fragment holders: this adapter takes only __typename
     * itself.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Holds the HeroPageFragment wrapper, which is filled after the rewind below.
      var fragments: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPage.Fragments? = null
        // Goes back past the __typename that was just read, so HeroPageFragment sees the whole
        // object.
        reader.rewind()
        fragments = Fragments.fromJson(reader, customScalarAdapters)
      // A missing __typename throws at the !!. HeroTarget checks for it before it calls this
      // adapter.
      return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPage(
        `__typename` = __typename!!,
        `fragments` = fragments!!
      )
    }

    /**
     * HeroTarget.toJson calls this inside the object it has already opened, so these writes join
     * HeroTarget's own output.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Wraps HeroPageFragment as this variant's only fragment.
     */
    private object Fragments : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPage.Fragments> {
      @Suppress("NAME_SHADOWING")
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPage.Fragments {
        // The reader is placed at the object's start before the fragment adapter reads it.
        reader.rewind()
        val heroPageFragment = HeroPageFragmentImpl_ResponseAdapter.HeroPageFragment.fromJson(reader,
            customScalarAdapters)
        return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPage.Fragments(
          `heroPageFragment` = heroPageFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPage.Fragments,
      ) {
        // Delegates to the fragment's own toJson, with no key of its own.
        HeroPageFragmentImpl_ResponseAdapter.HeroPageFragment.toJson(writer, customScalarAdapters,
            value.heroPageFragment)
      }
    }
  }

  /**
   * Inline variant that HeroTarget fills when __typename passes the UiHeroPromo test. Its fields
   * come from HeroPromoFragment.
   */
  public object AsUiHeroPromo : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPromo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPromo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var fragments: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPromo.Fragments? = null
        // Second pass over the same buffered object, this time for HeroPromoFragment.
        reader.rewind()
        fragments = Fragments.fromJson(reader, customScalarAdapters)
      // Both values must be present. The fragment was always assigned just above.
      return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPromo(
        `__typename` = __typename!!,
        `fragments` = fragments!!
      )
    }

    /**
     * Adds __typename and then the promo fragment's fields to the object that HeroTarget is
     * writing.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPromo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Bridge from the variant object to its one HeroPromoFragment.
     */
    private object Fragments : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPromo.Fragments> {
      @Suppress("NAME_SHADOWING")
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPromo.Fragments {
        // Rewinding here keeps the fragment read correct even when the caller has not rewound.
        reader.rewind()
        val heroPromoFragment =
            HeroPromoFragmentImpl_ResponseAdapter.HeroPromoFragment.fromJson(reader,
            customScalarAdapters)
        return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPromo.Fragments(
          `heroPromoFragment` = heroPromoFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPromo.Fragments,
      ) {
        // Writes only the fragment's fields; the enclosing variant supplies __typename.
        HeroPromoFragmentImpl_ResponseAdapter.HeroPromoFragment.toJson(writer, customScalarAdapters,
            value.heroPromoFragment)
      }
    }
  }

  /**
   * Inline variant that HeroTarget fills when __typename passes the SportsEvent test. Its fields
   * come from SportsEventContentFragment.
   */
  public object AsSportsEvent : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsSportsEvent> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsSportsEvent {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Filled after the rewind with the sports event fragment.
      var fragments: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsSportsEvent.Fragments? = null
        // Returns to the start of the object so SportsEventContentFragment reads it from its first
        // field.
        reader.rewind()
        fragments = Fragments.fromJson(reader, customScalarAdapters)
      return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsSportsEvent(
        `__typename` = __typename!!,
        `fragments` = fragments!!
      )
    }

    /**
     * Writes __typename, then the sports event fragment's fields, into the object HeroTarget has
     * open.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsSportsEvent,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Bridge from the variant object to its one SportsEventContentFragment.
     */
    private object Fragments : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsSportsEvent.Fragments> {
      @Suppress("NAME_SHADOWING")
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsSportsEvent.Fragments {
        // Rewinds so the fragment read starts at the object's first field.
        reader.rewind()
        val sportsEventContentFragment =
                SportsEventContentFragmentImpl_ResponseAdapter.SportsEventContentFragment.fromJson(reader,
            customScalarAdapters)
        return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsSportsEvent.Fragments(
          `sportsEventContentFragment` = sportsEventContentFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsSportsEvent.Fragments,
      ) {
        // Writes the fragment's fields into the current object without a key.
        SportsEventContentFragmentImpl_ResponseAdapter.SportsEventContentFragment.toJson(writer,
            customScalarAdapters, value.sportsEventContentFragment)
      }
    }
  }

  /**
   * Inline variant that HeroTarget fills when __typename passes the EpgChannel test. Its fields
   * come from EpgChannelHeroFragment.
   */
  public object AsEpgChannel : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsEpgChannel> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsEpgChannel {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Filled after the rewind with the EPG channel fragment.
      var fragments: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsEpgChannel.Fragments? = null
        // Second pass over the buffered object, this time for EpgChannelHeroFragment.
        reader.rewind()
        fragments = Fragments.fromJson(reader, customScalarAdapters)
      return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsEpgChannel(
        `__typename` = __typename!!,
        `fragments` = fragments!!
      )
    }

    /**
     * Writes __typename, then the channel fragment's fields, into the object HeroTarget has open.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsEpgChannel,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Bridge from the variant object to its one EpgChannelHeroFragment.
     */
    private object Fragments : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsEpgChannel.Fragments> {
      @Suppress("NAME_SHADOWING")
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsEpgChannel.Fragments {
        // Rewinds so the fragment read starts at the object's first field.
        reader.rewind()
        val epgChannelHeroFragment =
                EpgChannelHeroFragmentImpl_ResponseAdapter.EpgChannelHeroFragment.fromJson(reader,
            customScalarAdapters)
        return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsEpgChannel.Fragments(
          `epgChannelHeroFragment` = epgChannelHeroFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsEpgChannel.Fragments,
      ) {
        // Writes the fragment's fields into the current object without a key.
        EpgChannelHeroFragmentImpl_ResponseAdapter.EpgChannelHeroFragment.toJson(writer,
            customScalarAdapters, value.epgChannelHeroFragment)
      }
    }
  }

  /**
   * Inline variant that HeroTarget fills when __typename passes the VideoContent test. Its fields
   * come from HeroCarouselVideoContentFragment.
   */
  public object AsVideoContent : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsVideoContent> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsVideoContent {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Filled after the rewind with the video content fragment.
      var fragments: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsVideoContent.Fragments? = null
        // Returns to the object's start after the __typename pass.
        reader.rewind()
        fragments = Fragments.fromJson(reader, customScalarAdapters)
      return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsVideoContent(
        `__typename` = __typename!!,
        `fragments` = fragments!!
      )
    }

    /**
     * Writes __typename, then the video fragment's fields, into the object HeroTarget has open.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsVideoContent,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Bridge from the variant object to its one HeroCarouselVideoContentFragment.
     */
    private object Fragments : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsVideoContent.Fragments> {
      @Suppress("NAME_SHADOWING")
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsVideoContent.Fragments {
        // Rewinds so the fragment read starts at the object's first field.
        reader.rewind()
        val heroCarouselVideoContentFragment =
                HeroCarouselVideoContentFragmentImpl_ResponseAdapter.HeroCarouselVideoContentFragment.fromJson(reader,
            customScalarAdapters)
        return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsVideoContent.Fragments(
          `heroCarouselVideoContentFragment` = heroCarouselVideoContentFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsVideoContent.Fragments,
      ) {
        // Writes the fragment's fields into the current object without a key.
        HeroCarouselVideoContentFragmentImpl_ResponseAdapter.HeroCarouselVideoContentFragment.toJson(writer,
            customScalarAdapters, value.heroCarouselVideoContentFragment)
      }
    }
  }

  /**
   * Polymorphic target of a Node. It reads __typename once, then fills each inline variant whose
   * type test passes and leaves the rest null.
   */
  public object HeroTarget : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.HeroTarget> {
    /**
     * Only __typename is read in the first pass; each variant gets the whole object again through
     * a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.HeroTarget {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Here a missing __typename raises IllegalStateException with a message, instead of failing
      // later at a !!, because every variant test below needs the name.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each variant starts as null and stays null unless its test passes. For a __typename of
      // "EpgChannel" only asEpgChannel is filled, and for a name that none of the five tests
      // accepts, the result carries just __typename.
      var asVideoContent: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsVideoContent? = null
      // possibleTypes("VideoContent").evaluate is true when __typename is among the listed type
      // names. The variables and adapter context are passed along to the evaluation.
      if (possibleTypes("VideoContent").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
        // A rewind is needed before each variant because the previous read left the reader past
        // the object's fields. This requires HeroTarget to be read through obj(true), as Node
        // does.
        reader.rewind()
        asVideoContent = AsVideoContent.fromJson(reader, customScalarAdapters)
      }
      // Same pattern for EpgChannel: the test is independent of the VideoContent result, and a
      // second rewind starts the read over.
      var asEpgChannel: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsEpgChannel? = null
      if (possibleTypes("EpgChannel").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asEpgChannel = AsEpgChannel.fromJson(reader, customScalarAdapters)
      }
      // SportsEvent test, with its own rewind before the variant read.
      var asSportsEvent: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsSportsEvent? = null
      if (possibleTypes("SportsEvent").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asSportsEvent = AsSportsEvent.fromJson(reader, customScalarAdapters)
      }
      // UiHeroPromo test, with its own rewind before the variant read.
      var asUiHeroPromo: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPromo? = null
      if (possibleTypes("UiHeroPromo").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asUiHeroPromo = AsUiHeroPromo.fromJson(reader, customScalarAdapters)
      }
      // UiHeroPage test, the last of the five. It rewinds the same buffer once more when it
      // matches.
      var asUiHeroPage: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.AsUiHeroPage? = null
      if (possibleTypes("UiHeroPage").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asUiHeroPage = AsUiHeroPage.fromJson(reader, customScalarAdapters)
      }
      // __typename is smart-cast to non-null after the check above, so no !! is needed here.
      return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.HeroTarget(
        `__typename` = __typename,
        `asVideoContent` = asVideoContent,
        `asEpgChannel` = asEpgChannel,
        `asSportsEvent` = asSportsEvent,
        `asUiHeroPromo` = asUiHeroPromo,
        `asUiHeroPage` = asUiHeroPage
      )
    }

    /**
     * Writes __typename, then lets each non-null variant add its fields to the same object. Null
     * variants write nothing, so a target with no variant filled writes only __typename.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.HeroTarget,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Variants are written in the same order as they were tested in fromJson.
      if (value.asVideoContent != null) {
        AsVideoContent.toJson(writer, customScalarAdapters, value.asVideoContent)
      }
      if (value.asEpgChannel != null) {
        AsEpgChannel.toJson(writer, customScalarAdapters, value.asEpgChannel)
      }
      if (value.asSportsEvent != null) {
        AsSportsEvent.toJson(writer, customScalarAdapters, value.asSportsEvent)
      }
      if (value.asUiHeroPromo != null) {
        AsUiHeroPromo.toJson(writer, customScalarAdapters, value.asUiHeroPromo)
      }
      if (value.asUiHeroPage != null) {
        AsUiHeroPage.toJson(writer, customScalarAdapters, value.asUiHeroPage)
      }
    }
  }

  /**
   * Adapter for the module itself, reading six named fields. It never rewinds. Buffering is needed
   * only deeper down, in the obj(true) wrappers for PageInfo and the Node fields.
   */
  public object HeroCarouselFragment : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment> {
    /**
     * A name's position in this list is its branch number in fromJson. For example, "moduleType"
     * is at 4 and goes to UiModuleType_ResponseAdapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "trackingId", "scrollingTimeSeconds",
        "title", "moduleType", "contents")

    @Suppress("NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment {
      // id, trackingId and moduleType are required and end in !!. The other three may stay null
      // when their key is absent or holds JSON null.
      var id: String? = null
      var trackingId: String? = null
      var scrollingTimeSeconds: Int? = null
      var title: String? = null
      var moduleType: UiModuleType? = null
      var contents: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.Contents? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Nullable adapter: an explicit JSON null and a missing key both leave
          // scrollingTimeSeconds null.
          2 -> scrollingTimeSeconds = NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Enum field decoded by its own type adapter, which also writes it back in toJson.
          4 -> moduleType = UiModuleType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // contents is optional. When present it is an object, and the obj() wrapper opens and
          // closes it around Contents.fromJson.
          5 -> contents = Contents.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"id":"a","trackingId":"t","moduleType":...}, the result has null
      // scrollingTimeSeconds, title and contents. Without "id", id!! throws NullPointerException.
      return `com`.selrano.descarga.data.fragment.HeroCarouselFragment(
        `id` = id!!,
        `trackingId` = trackingId!!,
        `scrollingTimeSeconds` = scrollingTimeSeconds,
        `title` = title,
        `moduleType` = moduleType!!,
        `contents` = contents
      )
    }

    /**
     * Writes all six names on every call, with JSON null for absent optional values, in the same
     * order as RESPONSE_NAMES.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("trackingId")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackingId)

      writer.name("scrollingTimeSeconds")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.scrollingTimeSeconds)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("moduleType")
      UiModuleType_ResponseAdapter.toJson(writer, customScalarAdapters, value.moduleType)

      writer.name("contents")
      // Uses the same wrapper chain as fromJson, so reading and writing treat contents alike.
      Contents.obj().nullable().toJson(writer, customScalarAdapters, value.contents)
    }
  }

  /**
   * One entry of Contents.edges: an optional Node and a required cursor string.
   */
  public object Edge : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.Edge> {
    /**
     * Index 0 is "node" and index 1 is "cursor"; any other selectName result ends the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("node", "cursor")

    @Suppress("NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.Edge {
      var node: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.Node? = null
      var cursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The Node object is read without buffering. The Node's own image and target fields
          // buffer themselves with obj(true) where a rewind is needed.
          0 -> node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing cursor throws at cursor!!, while a missing or null node is allowed.
      return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.Edge(
        `node` = node,
        `cursor` = cursor!!
      )
    }

    /**
     * node is written as JSON null when absent, then cursor.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.Edge,
    ) {
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)

      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  /**
   * Item shown in the carousel. All nine fields are optional, so an empty object yields a Node
   * with every field null.
   */
  public object Node : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.Node> {
    /**
     * Nine names mapped to branches 0 to 8, in the order the branches below and toJson use.
     */
    public val RESPONSE_NAMES: List<String> = listOf("clickTrackingJson", "sponsorMetadata",
        "portraitFillImage", "landscapeFillImage", "mobileFillImage", "ctvFillImage", "logoImage",
        "heroTarget", "textTitle")

    @Suppress("NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.Node {
      var clickTrackingJson: Any? = null
      var sponsorMetadata: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.SponsorMetadata? = null
      var portraitFillImage: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.PortraitFillImage? = null
      var landscapeFillImage: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LandscapeFillImage? = null
      var mobileFillImage: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.MobileFillImage? = null
      var ctvFillImage: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.CtvFillImage? = null
      var logoImage: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage1? = null
      var heroTarget: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.HeroTarget? = null
      var textTitle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // clickTrackingJson is kept as an untyped value, whatever JSON shape arrives, and is
          // written back through the same adapter.
          0 -> clickTrackingJson = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // SponsorMetadata carries no fragment and never rewinds at its own level, so plain obj()
          // is enough here.
          1 -> sponsorMetadata = SponsorMetadata.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the image object so PortraitFillImage can rewind and read it a
          // second time. The next four image fields use the same wrapper for the same reason.
          2 -> portraitFillImage = PortraitFillImage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> landscapeFillImage = LandscapeFillImage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> mobileFillImage = MobileFillImage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          5 -> ctvFillImage = CtvFillImage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // This logoImage uses LogoImage1, which is a separate model and adapter from the
          // LogoImage inside SponsorMetadata, although both wrap ImageAssetFragment.
          6 -> logoImage = LogoImage1.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // heroTarget has to be buffered because HeroTarget rewinds once for every variant that
          // matches.
          7 -> heroTarget = HeroTarget.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          8 -> textTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is passed through as read, and null stays null.
      return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.Node(
        `clickTrackingJson` = clickTrackingJson,
        `sponsorMetadata` = sponsorMetadata,
        `portraitFillImage` = portraitFillImage,
        `landscapeFillImage` = landscapeFillImage,
        `mobileFillImage` = mobileFillImage,
        `ctvFillImage` = ctvFillImage,
        `logoImage` = logoImage,
        `heroTarget` = heroTarget,
        `textTitle` = textTitle
      )
    }

    /**
     * Each wrapper here matches its fromJson counterpart, including obj(true), and absent fields
     * are written as JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.Node,
    ) {
      writer.name("clickTrackingJson")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.clickTrackingJson)

      writer.name("sponsorMetadata")
      SponsorMetadata.obj().nullable().toJson(writer, customScalarAdapters,
          value.sponsorMetadata)

      writer.name("portraitFillImage")
      PortraitFillImage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.portraitFillImage)

      writer.name("landscapeFillImage")
      LandscapeFillImage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.landscapeFillImage)

      writer.name("mobileFillImage")
      MobileFillImage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.mobileFillImage)

      writer.name("ctvFillImage")
      CtvFillImage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ctvFillImage)

      writer.name("logoImage")
      LogoImage1.obj(true).nullable().toJson(writer, customScalarAdapters, value.logoImage)

      writer.name("heroTarget")
      HeroTarget.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.heroTarget)

      writer.name("textTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.textTitle)
    }
  }

  /**
   * Sponsor block of a Node. Both __typename and logoImage are required, and either one missing
   * throws at its !!.
   */
  public object SponsorMetadata : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.SponsorMetadata> {
    /**
     * Index 0 is "__typename" and index 1 is "logoImage".
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "logoImage")

    @Suppress("NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.SponsorMetadata {
      var __typename: String? = null
      var logoImage: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // logoImage is buffered for the same rewind reason as the Node images. It is not wrapped
          // in nullable(), unlike the optional fields elsewhere in this object.
          1 -> logoImage = LogoImage.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // logoImage!! fails when the key was never seen.
      return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.SponsorMetadata(
        `__typename` = __typename!!,
        `logoImage` = logoImage!!
      )
    }

    /**
     * Writes both fields in list order; logoImage goes through the same obj(true) wrapper used for
     * reading.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.SponsorMetadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("logoImage")
      LogoImage.obj(true).toJson(writer, customScalarAdapters, value.logoImage)
    }
  }

  /**
   * One of six image holders, together with LandscapeFillImage, MobileFillImage, CtvFillImage and
   * LogoImage1 on Node and LogoImage under SponsorMetadata. Each pairs __typename with an
   * ImageAssetFragment.
   */
  public object PortraitFillImage : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.PortraitFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.PortraitFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var fragments: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.PortraitFillImage.Fragments? = null
        // Returns to the start of the buffered image object so ImageAssetFragment reads all of its
        // fields.
        reader.rewind()
        fragments = Fragments.fromJson(reader, customScalarAdapters)
      return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.PortraitFillImage(
        `__typename` = __typename!!,
        `fragments` = fragments!!
      )
    }

    /**
     * __typename is written first, then the image fragment's fields, into the object opened by the
     * obj(true) wrapper in Node.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.PortraitFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Bridge from the portrait image object to its ImageAssetFragment.
     */
    private object Fragments : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.PortraitFillImage.Fragments> {
      @Suppress("NAME_SHADOWING")
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.PortraitFillImage.Fragments {
        // Rewinds so the fragment read starts at the image object's first field.
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.PortraitFillImage.Fragments(
          `imageAssetFragment` = imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.PortraitFillImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Landscape image holder, with the same __typename plus ImageAssetFragment shape as
   * PortraitFillImage.
   */
  public object LandscapeFillImage : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.LandscapeFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LandscapeFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var fragments: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LandscapeFillImage.Fragments? = null
        // Second pass over the buffered landscape image for its fragment.
        reader.rewind()
        fragments = Fragments.fromJson(reader, customScalarAdapters)
      return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LandscapeFillImage(
        `__typename` = __typename!!,
        `fragments` = fragments!!
      )
    }

    /**
     * Writes __typename, then the landscape image's fragment fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LandscapeFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.LandscapeFillImage.Fragments> {
      @Suppress("NAME_SHADOWING")
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LandscapeFillImage.Fragments {
        // Rewinds so ImageAssetFragment reads the landscape image from its start.
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LandscapeFillImage.Fragments(
          `imageAssetFragment` = imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LandscapeFillImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Mobile image holder, with the same shape as the other image holders.
   */
  public object MobileFillImage : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.MobileFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.MobileFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var fragments: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.MobileFillImage.Fragments? = null
        // Second pass over the buffered mobile image for its fragment.
        reader.rewind()
        fragments = Fragments.fromJson(reader, customScalarAdapters)
      return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.MobileFillImage(
        `__typename` = __typename!!,
        `fragments` = fragments!!
      )
    }

    /**
     * Writes __typename, then the mobile image's fragment fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.MobileFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.MobileFillImage.Fragments> {
      @Suppress("NAME_SHADOWING")
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.MobileFillImage.Fragments {
        // Rewinds so ImageAssetFragment reads the mobile image from its start.
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.MobileFillImage.Fragments(
          `imageAssetFragment` = imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.MobileFillImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Image holder for the ctvFillImage field, with the same shape as the other image holders.
   */
  public object CtvFillImage : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.CtvFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.CtvFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var fragments: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.CtvFillImage.Fragments? = null
        // Second pass over the buffered image for its fragment.
        reader.rewind()
        fragments = Fragments.fromJson(reader, customScalarAdapters)
      return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.CtvFillImage(
        `__typename` = __typename!!,
        `fragments` = fragments!!
      )
    }

    /**
     * Writes __typename, then the image's fragment fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.CtvFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.CtvFillImage.Fragments> {
      @Suppress("NAME_SHADOWING")
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.CtvFillImage.Fragments {
        // Rewinds so ImageAssetFragment reads the object from its start.
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.CtvFillImage.Fragments(
          `imageAssetFragment` = imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.CtvFillImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Holder for the Node's logoImage field. Its model type is LogoImage1, kept apart from
   * SponsorMetadata's LogoImage.
   */
  public object LogoImage1 : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var fragments: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage1.Fragments? = null
        // Second pass over the buffered logo object for its fragment.
        reader.rewind()
        fragments = Fragments.fromJson(reader, customScalarAdapters)
      return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage1(
        `__typename` = __typename!!,
        `fragments` = fragments!!
      )
    }

    /**
     * Writes __typename, then the logo's fragment fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage1.Fragments> {
      @Suppress("NAME_SHADOWING")
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage1.Fragments {
        // Rewinds so ImageAssetFragment reads the logo from its start.
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage1.Fragments(
          `imageAssetFragment` = imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage1.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Paged list of carousel items. totalCount, the edges list and pageInfo are all required.
   */
  public object Contents : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.Contents> {
    /**
     * Index 0 is "totalCount", 1 is "edges" and 2 is "pageInfo".
     */
    public val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

    @Suppress("NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.Contents {
      var totalCount: Int? = null
      var edges: List<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.Edge>? = null
      var pageInfo: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter is non-nullable here, so totalCount must be a JSON number. A count of 0
          // with an empty edges list is accepted.
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and passes each element through Edge.obj(), so elements are
          // not wrapped in nullable(). An empty array gives an empty list.
          1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          // Buffered because PageInfo rewinds to read PageInfoFragment from the same object.
          2 -> pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If any of the three keys is missing, its !! throws NullPointerException.
      return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.Contents(
        `totalCount` = totalCount!!,
        `edges` = edges!!,
        `pageInfo` = pageInfo!!
      )
    }

    /**
     * Writes the three fields in list order, using the same wrappers as fromJson.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.Contents,
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)

      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Logo image inside SponsorMetadata, with the same __typename plus ImageAssetFragment shape as
   * LogoImage1.
   */
  public object LogoImage : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var fragments: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage.Fragments? = null
        // Second pass over the buffered sponsor logo for its fragment.
        reader.rewind()
        fragments = Fragments.fromJson(reader, customScalarAdapters)
      return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage(
        `__typename` = __typename!!,
        `fragments` = fragments!!
      )
    }

    /**
     * Writes __typename, then the sponsor logo's fragment fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<`com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage.Fragments> {
      @Suppress("NAME_SHADOWING")
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage.Fragments {
        // Rewinds so ImageAssetFragment reads the sponsor logo from its start.
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage.Fragments(
          `imageAssetFragment` = imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: `com`.selrano.descarga.data.fragment.HeroCarouselFragment.LogoImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }
}
