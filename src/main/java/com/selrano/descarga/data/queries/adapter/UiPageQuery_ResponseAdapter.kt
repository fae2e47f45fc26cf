/*
 * Converts the JSON response of UiPageQuery into its Kotlin data classes and writes those classes
 * back to JSON, with one adapter object for each level of the response. Reading follows one chain:
 * Data holds uiPage, UiPage holds the module connection, UiModules holds the edges and page info,
 * and each Edge holds a Node. Every adapter collects its fields by their position in its
 * RESPONSE_NAMES list and builds the result only after the object's fields are read. Node uses its
 * __typename to choose among fourteen type-specific adapters. Those adapters, and PageInfo and
 * PageAnalyticsMetadata, rewind the reader so that a fragment adapter from data.fragment can parse
 * the same JSON object again, which is why their callers wrap them in obj(true) so the object is
 * buffered. Writing runs the same chain in reverse, putting names and values into an object the
 * calling wrapper has already opened.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.selrano.descarga.data.fragment.AccountSuccessFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.ContinueWatchingCarouselFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.CopyFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.HeroCarouselFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.InlinePageFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.InlinePromoFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.LiveVideoCarouselFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.PageCarouselFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.PageInfoFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.PlaybackPaywallFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.RecommendedForYouCarouselFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.SportsEventCarouselFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.TrendingNowCarouselFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.UiProfileFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.VideoCarouselFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.UiPageQuery
import com.selrano.descarga.data.type.adapter.ContentBlockReason_ResponseAdapter

/**
 * A stateless holder: each nested adapter is a singleton object whose only field is a constant
 * list of names, so the same instances serve every response and every call.
 */
public object UiPageQuery_ResponseAdapter {
  /**
   * Maps the JSON response associated with [UiPageQuery.Data] to the Kotlin data class [UiPageQuery.Data].
   */
  public object Data : Adapter<UiPageQuery.Data> {
    /**
     * The index of a name in this list is what selectName returns for it, so the numbered when
     * branches below must follow this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "uiPage"
    )

    /**
     * uiPage is the only field read at the top level. Because it goes through nullable(), a
     * response whose uiPage is JSON null gives Data(uiPage = null) instead of failing. If the
     * field never appears, the local keeps its initial null and the result is the same.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.Data {
      var uiPage: UiPageQuery.UiPage? = null
      // Each pass handles one field. Any selectName result other than a listed index falls to else
      // and ends the loop, and fields not yet seen keep their null defaults.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() lets UiPage handle the begin and end of its own JSON object. It is not buffered
          // because UiPage never rewinds the reader.
          0 -> uiPage = UiPage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiPageQuery.Data(
        uiPage = uiPage
      )
    }

    /**
     * Writes only the field name and its value. Opening and closing the surrounding object is left
     * to whoever calls this adapter, as with every toJson in this object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.Data) {
      writer.name("uiPage")
      UiPage.obj().nullable().toJson(writer, customScalarAdapters, value.uiPage)
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.UiPage] to the Kotlin data class [UiPageQuery.UiPage].
   */
  public object UiPage : Adapter<UiPageQuery.UiPage> {
    /**
     * Five names map to branches 0 through 4 below. toJson writes the fields in the same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "urlPath",
      "pageName",
      "uiModules",
      "pageAnalyticsMetadata",
      "pageContentAvailability"
    )

    /**
     * Collects all five fields into nullable locals first, because members of a JSON object can
     * come in any order. The required fields are checked only when the result is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.UiPage {
      var urlPath: String? = null
      var pageName: String? = null
      var uiModules: UiPageQuery.UiModules? = null
      var pageAnalyticsMetadata: UiPageQuery.PageAnalyticsMetadata? = null
      var pageContentAvailability: UiPageQuery.PageContentAvailability? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> urlPath = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> pageName = StringAdapter.fromJson(reader, customScalarAdapters)
          // uiModules is the only field of UiPage that may be null. The connection is read without
          // buffering because UiModules makes a single pass and never rewinds.
          2 -> uiModules = UiModules.obj().nullable().fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) because PageAnalyticsMetadata reads __typename and then
          // rewinds to pass the whole object to its fragment adapter. Without buffering, that
          // rewind would have no stored object to return to.
          3 -> pageAnalyticsMetadata = PageAnalyticsMetadata.obj(true).fromJson(reader, customScalarAdapters)
          // Unbuffered because PageContentAvailability reads its two fields in one pass. It is
          // required, so it has no nullable() wrapper.
          4 -> pageContentAvailability = PageContentAvailability.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // urlPath, pageName, pageAnalyticsMetadata and pageContentAvailability go through !!, so a
      // response lacking any of them throws NullPointerException here, after every field has
      // already been parsed. For example, a payload with the first three fields but no
      // pageContentAvailability fails only on the last argument.
      return UiPageQuery.UiPage(
        urlPath = urlPath!!,
        pageName = pageName!!,
        uiModules = uiModules,
        pageAnalyticsMetadata = pageAnalyticsMetadata!!,
        pageContentAvailability = pageContentAvailability!!
      )
    }

    /**
     * Uses the same wrapper for each field as fromJson does, so a value written here has the shape
     * that fromJson expects when reading it back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.UiPage) {
      writer.name("urlPath")
      StringAdapter.toJson(writer, customScalarAdapters, value.urlPath)

      writer.name("pageName")
      StringAdapter.toJson(writer, customScalarAdapters, value.pageName)

      writer.name("uiModules")
      // Through nullable(), a UiPage without modules is written as "uiModules": null instead of
      // the field being left out.
      UiModules.obj().nullable().toJson(writer, customScalarAdapters, value.uiModules)

      writer.name("pageAnalyticsMetadata")
      PageAnalyticsMetadata.obj(true).toJson(writer, customScalarAdapters, value.pageAnalyticsMetadata)

      writer.name("pageContentAvailability")
      PageContentAvailability.obj().toJson(writer, customScalarAdapters, value.pageContentAvailability)
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.UiModules] to the Kotlin data class [UiPageQuery.UiModules].
   */
  public object UiModules : Adapter<UiPageQuery.UiModules> {
    /**
     * totalCount, edges and pageInfo are all required, and they map to indexes 0, 1 and 2 in this
     * order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "totalCount",
      "edges",
      "pageInfo"
    )

    /**
     * Reads a paged list of modules. For example,
     * {"totalCount":2,"edges":[{...},{...}],"pageInfo":{...}} gives a UiModules holding two Edge
     * values in array order, plus one PageInfo.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.UiModules {
      var totalCount: Int? = null
      var edges: List<UiPageQuery.Edge>? = null
      var pageInfo: UiPageQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // list() reads the array in order, with one Edge object per element. An empty array
          // gives an empty list, which still passes the !! check below.
          1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) because PageInfo rewinds to hand its object to
          // PageInfoFragment.
          2 -> pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // totalCount is kept exactly as sent and is never compared with edges.size. The response can
      // therefore report more modules than this page carries.
      return UiPageQuery.UiModules(
        totalCount = totalCount!!,
        edges = edges!!,
        pageInfo = pageInfo!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.UiModules) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("edges")
      // Writes the edges as a JSON array in list order, each element through Edge inside its own
      // object.
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)

      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.Edge] to the Kotlin data class [UiPageQuery.Edge].
   */
  public object Edge : Adapter<UiPageQuery.Edge> {
    /**
     * Index 0 is the cursor string and index 1 is the node object.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "cursor",
      "node"
    )

    /**
     * cursor is required and node may be null. An edge whose node is JSON null is kept, with node
     * = null, rather than dropped.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.Edge {
      var cursor: String? = null
      var node: UiPageQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // Node rewinds the reader once for each matching type check, so its object must be
          // buffered by obj(true). nullable() is applied around the buffered adapter so a JSON
          // null skips Node entirely.
          1 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiPageQuery.Edge(
        cursor = cursor!!,
        node = node
      )
    }

    /**
     * Uses the same buffered, nullable wrapper as fromJson, so a null node is written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.Edge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.Node] to the Kotlin data class [UiPageQuery.Node].
   */
  public object Node : Adapter<UiPageQuery.Node> {
    /**
     * Only the two fields shared by every module type are read here. Fields specific to one type
     * are parsed later by the As adapter that matches __typename.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "trackingMetadataJson"
    )

    /**
     * Reads in two stages. First the field loop reads __typename and trackingMetadataJson. Then
     * each type check that matches rewinds the buffered object and parses it again with its own
     * adapter. The result always carries the two common fields, plus at most one filled asX field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.Node {
      var __typename: String? = null
      var trackingMetadataJson: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingMetadataJson = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Here __typename is checked explicitly instead of through !!, because every type check
      // below needs it. A missing __typename throws IllegalStateException with a message before
      // any check runs.
      if (__typename == null) throw IllegalStateException("__typename was not found")

      // The checks below are separate if statements, not else-if. Since each check names one
      // distinct type, at most one can match a given __typename. For example, "UiHeroCarousel"
      // sets only asUiHeroCarousel. A name that appears in none of the checks leaves all fourteen
      // null, and the Node then holds only its __typename and trackingMetadataJson.
      var asUiVideoCarousel: UiPageQuery.AsUiVideoCarousel? = null

      // possibleTypes(...).evaluate is true when __typename is one of the named types, here only
      // UiVideoCarousel. The variables and adapter context come from customScalarAdapters.
      if (possibleTypes("UiVideoCarousel").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The field loop has already moved the reader past this object's fields. It must go back
        // to the object's start before the matched adapter reads them again, which works only
        // because Edge buffered the object.
        reader.rewind()
        asUiVideoCarousel = AsUiVideoCarousel.fromJson(reader, customScalarAdapters)
      }

      var asUiPageCarousel: UiPageQuery.AsUiPageCarousel? = null
      // A match here leads through AsUiPageCarousel to PageCarouselFragmentImpl_ResponseAdapter,
      // which reads the carousel-specific fields.
      if (possibleTypes("UiPageCarousel").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asUiPageCarousel = AsUiPageCarousel.fromJson(reader, customScalarAdapters)
      }

      var asUiContinueWatchingCarousel: UiPageQuery.AsUiContinueWatchingCarousel? = null
      // The same check-rewind-parse order applies for each remaining type. Removing the rewind in
      // any branch would make that adapter start after the fields it needs.
      if (possibleTypes("UiContinueWatchingCarousel").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asUiContinueWatchingCarousel = AsUiContinueWatchingCarousel.fromJson(reader, customScalarAdapters)
      }

      var asUiSportsEventCarousel: UiPageQuery.AsUiSportsEventCarousel? = null
      if (possibleTypes("UiSportsEventCarousel").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asUiSportsEventCarousel = AsUiSportsEventCarousel.fromJson(reader, customScalarAdapters)
      }

      var asUiCopy: UiPageQuery.AsUiCopy? = null
      // UiCopy gets its content through CopyFragmentImpl_ResponseAdapter once this branch matches.
      if (possibleTypes("UiCopy").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asUiCopy = AsUiCopy.fromJson(reader, customScalarAdapters)
      }

      var asUiHeroCarousel: UiPageQuery.AsUiHeroCarousel? = null
      if (possibleTypes("UiHeroCarousel").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asUiHeroCarousel = AsUiHeroCarousel.fromJson(reader, customScalarAdapters)
      }

      var asUiInlinePromo: UiPageQuery.AsUiInlinePromo? = null
      if (possibleTypes("UiInlinePromo").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asUiInlinePromo = AsUiInlinePromo.fromJson(reader, customScalarAdapters)
      }

      var asUiInlinePage: UiPageQuery.AsUiInlinePage? = null
      // UiInlinePage is read by InlinePageFragmentImpl_ResponseAdapter once this branch matches.
      if (possibleTypes("UiInlinePage").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asUiInlinePage = AsUiInlinePage.fromJson(reader, customScalarAdapters)
      }

      var asUiLiveVideoCarousel: UiPageQuery.AsUiLiveVideoCarousel? = null
      if (possibleTypes("UiLiveVideoCarousel").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asUiLiveVideoCarousel = AsUiLiveVideoCarousel.fromJson(reader, customScalarAdapters)
      }

      var asUiRecommendedForYouCarousel: UiPageQuery.AsUiRecommendedForYouCarousel? = null
      if (possibleTypes("UiRecommendedForYouCarousel").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asUiRecommendedForYouCarousel = AsUiRecommendedForYouCarousel.fromJson(reader, customScalarAdapters)
      }

      var asUiTrendingNowCarousel: UiPageQuery.AsUiTrendingNowCarousel? = null
      if (possibleTypes("UiTrendingNowCarousel").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asUiTrendingNowCarousel = AsUiTrendingNowCarousel.fromJson(reader, customScalarAdapters)
      }

      var asUiProfile: UiPageQuery.AsUiProfile? = null
      // UiProfile is read through UiProfileFragmentImpl_ResponseAdapter. That fragment's fields,
      // not this adapter's names, decide what is taken from the object.
      if (possibleTypes("UiProfile").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asUiProfile = AsUiProfile.fromJson(reader, customScalarAdapters)
      }

      var asUiAccountSuccess: UiPageQuery.AsUiAccountSuccess? = null
      if (possibleTypes("UiAccountSuccess").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asUiAccountSuccess = AsUiAccountSuccess.fromJson(reader, customScalarAdapters)
      }

      var asUiPlaybackPaywall: UiPageQuery.AsUiPlaybackPaywall? = null
      // The last check covers UiPlaybackPaywall. Adding a module type means adding a branch like
      // this one, a matching adapter object, a constructor argument and a branch in toJson.
      if (possibleTypes("UiPlaybackPaywall").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asUiPlaybackPaywall = AsUiPlaybackPaywall.fromJson(reader, customScalarAdapters)
      }

      // __typename needs no !! because the throw above has already narrowed the local to non-null.
      // trackingMetadataJson keeps its initial null if it never appeared, and then !! throws
      // NullPointerException.
      return UiPageQuery.Node(
        __typename = __typename,
        trackingMetadataJson = trackingMetadataJson!!,
        asUiVideoCarousel = asUiVideoCarousel,
        asUiPageCarousel = asUiPageCarousel,
        asUiContinueWatchingCarousel = asUiContinueWatchingCarousel,
        asUiSportsEventCarousel = asUiSportsEventCarousel,
        asUiCopy = asUiCopy,
        asUiHeroCarousel = asUiHeroCarousel,
        asUiInlinePromo = asUiInlinePromo,
        asUiInlinePage = asUiInlinePage,
        asUiLiveVideoCarousel = asUiLiveVideoCarousel,
        asUiRecommendedForYouCarousel = asUiRecommendedForYouCarousel,
        asUiTrendingNowCarousel = asUiTrendingNowCarousel,
        asUiProfile = asUiProfile,
        asUiAccountSuccess = asUiAccountSuccess,
        asUiPlaybackPaywall = asUiPlaybackPaywall
      )
    }

    /**
     * Writes the two common fields, then lets each non-null asX value write its own fields into
     * the same object rather than into a nested one. For a typical node only one asX is set, so at
     * most one of the blocks below runs.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("trackingMetadataJson")
      // AnyAdapter writes whatever value the field holds, with maps and lists written as JSON
      // objects and arrays.
      AnyAdapter.toJson(writer, customScalarAdapters, value.trackingMetadataJson)
      if (value.asUiVideoCarousel != null) {
        // AsUiVideoCarousel.toJson opens no object of its own, so its fields, and its fragment's
        // fields, join the object already open.
        AsUiVideoCarousel.toJson(writer, customScalarAdapters, value.asUiVideoCarousel)
      }
      if (value.asUiPageCarousel != null) {
        AsUiPageCarousel.toJson(writer, customScalarAdapters, value.asUiPageCarousel)
      }
      if (value.asUiContinueWatchingCarousel != null) {
        AsUiContinueWatchingCarousel.toJson(writer, customScalarAdapters, value.asUiContinueWatchingCarousel)
      }
      if (value.asUiSportsEventCarousel != null) {
        AsUiSportsEventCarousel.toJson(writer, customScalarAdapters, value.asUiSportsEventCarousel)
      }
      if (value.asUiCopy != null) {
        AsUiCopy.toJson(writer, customScalarAdapters, value.asUiCopy)
      }
      if (value.asUiHeroCarousel != null) {
        AsUiHeroCarousel.toJson(writer, customScalarAdapters, value.asUiHeroCarousel)
      }
      if (value.asUiInlinePromo != null) {
        AsUiInlinePromo.toJson(writer, customScalarAdapters, value.asUiInlinePromo)
      }
      if (value.asUiInlinePage != null) {
        AsUiInlinePage.toJson(writer, customScalarAdapters, value.asUiInlinePage)
      }
      if (value.asUiLiveVideoCarousel != null) {
        AsUiLiveVideoCarousel.toJson(writer, customScalarAdapters, value.asUiLiveVideoCarousel)
      }
      if (value.asUiRecommendedForYouCarousel != null) {
        AsUiRecommendedForYouCarousel.toJson(writer, customScalarAdapters, value.asUiRecommendedForYouCarousel)
      }
      if (value.asUiTrendingNowCarousel != null) {
        AsUiTrendingNowCarousel.toJson(writer, customScalarAdapters, value.asUiTrendingNowCarousel)
      }
      if (value.asUiProfile != null) {
        AsUiProfile.toJson(writer, customScalarAdapters, value.asUiProfile)
      }
      if (value.asUiAccountSuccess != null) {
        AsUiAccountSuccess.toJson(writer, customScalarAdapters, value.asUiAccountSuccess)
      }
      if (value.asUiPlaybackPaywall != null) {
        AsUiPlaybackPaywall.toJson(writer, customScalarAdapters, value.asUiPlaybackPaywall)
      }
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.AsUiVideoCarousel] to the Kotlin data class [UiPageQuery.AsUiVideoCarousel].
   */
  public object AsUiVideoCarousel : Adapter<UiPageQuery.AsUiVideoCarousel> {
    /**
     * These two names match Node's list, so this adapter reads the same common values that Node
     * already read from the same object.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "trackingMetadataJson"
    )

    /**
     * Node calls this only after it has rewound. This adapter reads the two common fields, then
     * rewinds again so Fragments sees the whole object, including members that are not in
     * RESPONSE_NAMES.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiVideoCarousel {
      var __typename: String? = null
      var trackingMetadataJson: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingMetadataJson = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the reader would be past the fields just read, and the fragment
      // adapter would miss any of them that come earlier in the object.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // Both common fields are required here too, so a missing trackingMetadataJson fails at this
      // point as well as in Node.
      return UiPageQuery.AsUiVideoCarousel(
        __typename = __typename!!,
        trackingMetadataJson = trackingMetadataJson!!,
        fragments = fragments
      )
    }

    /**
     * The fragment's fields are written straight into the current object after the two common
     * fields. Fragments adds no key of its own, so in JSON the fragment data sits at the same
     * level as the common fields rather than nested under a name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiVideoCarousel) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("trackingMetadataJson")
      AnyAdapter.toJson(writer, customScalarAdapters, value.trackingMetadataJson)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * A private holder that passes the whole object to the video carousel fragment adapter. The
     * Kotlin value keeps the fragment as a separate property, while the JSON keeps it at the same
     * level.
     */
    private object Fragments : Adapter<UiPageQuery.AsUiVideoCarousel.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiVideoCarousel.Fragments {
        // Rewinding here lets the fragment adapter start from the object's first member, wherever
        // the caller left the reader.
        reader.rewind()
        // The fields parsed here are set by VideoCarouselFragment's own adapter. A change to that
        // fragment changes what is read here without any edit to this adapter.
        val videoCarouselFragment = VideoCarouselFragmentImpl_ResponseAdapter.VideoCarouselFragment.fromJson(reader, customScalarAdapters)
        return UiPageQuery.AsUiVideoCarousel.Fragments(
          videoCarouselFragment = videoCarouselFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiVideoCarousel.Fragments) {
        VideoCarouselFragmentImpl_ResponseAdapter.VideoCarouselFragment.toJson(writer, customScalarAdapters, value.videoCarouselFragment)
      }
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.AsUiPageCarousel] to the Kotlin data class [UiPageQuery.AsUiPageCarousel].
   */
  public object AsUiPageCarousel : Adapter<UiPageQuery.AsUiPageCarousel> {
    /**
     * Same two common names as every other As adapter. The type-specific fields live only in the
     * page carousel fragment.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "trackingMetadataJson"
    )

    /**
     * Follows the same two-pass read as AsUiVideoCarousel, but ends in
     * PageCarouselFragmentImpl_ResponseAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiPageCarousel {
      var __typename: String? = null
      var trackingMetadataJson: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingMetadataJson = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UiPageQuery.AsUiPageCarousel(
        __typename = __typename!!,
        trackingMetadataJson = trackingMetadataJson!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiPageCarousel) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("trackingMetadataJson")
      AnyAdapter.toJson(writer, customScalarAdapters, value.trackingMetadataJson)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Delegates the whole buffered object to PageCarouselFragment. Writing goes back through the
     * same fragment adapter.
     */
    private object Fragments : Adapter<UiPageQuery.AsUiPageCarousel.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiPageCarousel.Fragments {
        reader.rewind()
        val pageCarouselFragment = PageCarouselFragmentImpl_ResponseAdapter.PageCarouselFragment.fromJson(reader, customScalarAdapters)
        return UiPageQuery.AsUiPageCarousel.Fragments(
          pageCarouselFragment = pageCarouselFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiPageCarousel.Fragments) {
        PageCarouselFragmentImpl_ResponseAdapter.PageCarouselFragment.toJson(writer, customScalarAdapters, value.pageCarouselFragment)
      }
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.AsUiContinueWatchingCarousel] to the Kotlin data class [UiPageQuery.AsUiContinueWatchingCarousel].
   */
  public object AsUiContinueWatchingCarousel : Adapter<UiPageQuery.AsUiContinueWatchingCarousel> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "trackingMetadataJson"
    )

    /**
     * Reads the common fields, rewinds, and hands the object to ContinueWatchingCarouselFragment.
     * Both common fields must be present or the !! checks throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiContinueWatchingCarousel {
      var __typename: String? = null
      var trackingMetadataJson: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingMetadataJson = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UiPageQuery.AsUiContinueWatchingCarousel(
        __typename = __typename!!,
        trackingMetadataJson = trackingMetadataJson!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiContinueWatchingCarousel) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("trackingMetadataJson")
      AnyAdapter.toJson(writer, customScalarAdapters, value.trackingMetadataJson)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * The continue-watching fragment receives the full object. This adapter keeps no data of its
     * own beyond the returned value.
     */
    private object Fragments : Adapter<UiPageQuery.AsUiContinueWatchingCarousel.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiContinueWatchingCarousel.Fragments {
        reader.rewind()
        val continueWatchingCarouselFragment = ContinueWatchingCarouselFragmentImpl_ResponseAdapter.ContinueWatchingCarouselFragment.fromJson(reader, customScalarAdapters)
        return UiPageQuery.AsUiContinueWatchingCarousel.Fragments(
          continueWatchingCarouselFragment = continueWatchingCarouselFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiContinueWatchingCarousel.Fragments) {
        ContinueWatchingCarouselFragmentImpl_ResponseAdapter.ContinueWatchingCarouselFragment.toJson(writer, customScalarAdapters, value.continueWatchingCarouselFragment)
      }
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.AsUiSportsEventCarousel] to the Kotlin data class [UiPageQuery.AsUiSportsEventCarousel].
   */
  public object AsUiSportsEventCarousel : Adapter<UiPageQuery.AsUiSportsEventCarousel> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "trackingMetadataJson"
    )

    /**
     * Like the other As adapters, this one relies on the object having been buffered by the
     * obj(true) wrapper around Node, since it rewinds twice before the fragment adapter reads.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiSportsEventCarousel {
      var __typename: String? = null
      var trackingMetadataJson: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingMetadataJson = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered object so SportsEventCarouselFragment can read every
      // member, including the two already read.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UiPageQuery.AsUiSportsEventCarousel(
        __typename = __typename!!,
        trackingMetadataJson = trackingMetadataJson!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiSportsEventCarousel) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("trackingMetadataJson")
      AnyAdapter.toJson(writer, customScalarAdapters, value.trackingMetadataJson)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<UiPageQuery.AsUiSportsEventCarousel.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiSportsEventCarousel.Fragments {
        reader.rewind()
        // The sports event fields come entirely from this fragment adapter. Nothing in
        // RESPONSE_NAMES above covers them.
        val sportsEventCarouselFragment = SportsEventCarouselFragmentImpl_ResponseAdapter.SportsEventCarouselFragment.fromJson(reader, customScalarAdapters)
        return UiPageQuery.AsUiSportsEventCarousel.Fragments(
          sportsEventCarouselFragment = sportsEventCarouselFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiSportsEventCarousel.Fragments) {
        SportsEventCarouselFragmentImpl_ResponseAdapter.SportsEventCarouselFragment.toJson(writer, customScalarAdapters, value.sportsEventCarouselFragment)
      }
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.AsUiCopy] to the Kotlin data class [UiPageQuery.AsUiCopy].
   */
  public object AsUiCopy : Adapter<UiPageQuery.AsUiCopy> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "trackingMetadataJson"
    )

    /**
     * Same sequence for UiCopy: read __typename and trackingMetadataJson, rewind, then read
     * CopyFragment from the start of the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiCopy {
      var __typename: String? = null
      var trackingMetadataJson: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingMetadataJson = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UiPageQuery.AsUiCopy(
        __typename = __typename!!,
        trackingMetadataJson = trackingMetadataJson!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiCopy) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("trackingMetadataJson")
      AnyAdapter.toJson(writer, customScalarAdapters, value.trackingMetadataJson)

      // The copy fragment's fields go into the same object right after trackingMetadataJson.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<UiPageQuery.AsUiCopy.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiCopy.Fragments {
        reader.rewind()
        val copyFragment = CopyFragmentImpl_ResponseAdapter.CopyFragment.fromJson(reader, customScalarAdapters)
        return UiPageQuery.AsUiCopy.Fragments(
          copyFragment = copyFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiCopy.Fragments) {
        CopyFragmentImpl_ResponseAdapter.CopyFragment.toJson(writer, customScalarAdapters, value.copyFragment)
      }
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.AsUiHeroCarousel] to the Kotlin data class [UiPageQuery.AsUiHeroCarousel].
   */
  public object AsUiHeroCarousel : Adapter<UiPageQuery.AsUiHeroCarousel> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "trackingMetadataJson"
    )

    /**
     * Reads the common fields for a hero carousel. The rest of the object is left to
     * HeroCarouselFragment after the rewind below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiHeroCarousel {
      var __typename: String? = null
      var trackingMetadataJson: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingMetadataJson = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // A hero carousel without trackingMetadataJson throws NullPointerException here, even though
      // Node would already have failed on the same missing field first.
      return UiPageQuery.AsUiHeroCarousel(
        __typename = __typename!!,
        trackingMetadataJson = trackingMetadataJson!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiHeroCarousel) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("trackingMetadataJson")
      AnyAdapter.toJson(writer, customScalarAdapters, value.trackingMetadataJson)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<UiPageQuery.AsUiHeroCarousel.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiHeroCarousel.Fragments {
        reader.rewind()
        // HeroCarouselFragment parses the buffered object from its first member, after the rewind
        // just above.
        val heroCarouselFragment = HeroCarouselFragmentImpl_ResponseAdapter.HeroCarouselFragment.fromJson(reader, customScalarAdapters)
        return UiPageQuery.AsUiHeroCarousel.Fragments(
          heroCarouselFragment = heroCarouselFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiHeroCarousel.Fragments) {
        HeroCarouselFragmentImpl_ResponseAdapter.HeroCarouselFragment.toJson(writer, customScalarAdapters, value.heroCarouselFragment)
      }
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.AsUiInlinePromo] to the Kotlin data class [UiPageQuery.AsUiInlinePromo].
   */
  public object AsUiInlinePromo : Adapter<UiPageQuery.AsUiInlinePromo> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "trackingMetadataJson"
    )

    /**
     * Inline promo: the common fields first, then InlinePromoFragment over the whole rewound
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiInlinePromo {
      var __typename: String? = null
      var trackingMetadataJson: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingMetadataJson = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UiPageQuery.AsUiInlinePromo(
        __typename = __typename!!,
        trackingMetadataJson = trackingMetadataJson!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiInlinePromo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("trackingMetadataJson")
      AnyAdapter.toJson(writer, customScalarAdapters, value.trackingMetadataJson)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Delegates to the inline promo fragment adapter in both directions, so any field the fragment
     * adds or drops changes the JSON this adapter accepts and writes.
     */
    private object Fragments : Adapter<UiPageQuery.AsUiInlinePromo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiInlinePromo.Fragments {
        reader.rewind()
        val inlinePromoFragment = InlinePromoFragmentImpl_ResponseAdapter.InlinePromoFragment.fromJson(reader, customScalarAdapters)
        return UiPageQuery.AsUiInlinePromo.Fragments(
          inlinePromoFragment = inlinePromoFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiInlinePromo.Fragments) {
        InlinePromoFragmentImpl_ResponseAdapter.InlinePromoFragment.toJson(writer, customScalarAdapters, value.inlinePromoFragment)
      }
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.AsUiInlinePage] to the Kotlin data class [UiPageQuery.AsUiInlinePage].
   */
  public object AsUiInlinePage : Adapter<UiPageQuery.AsUiInlinePage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "trackingMetadataJson"
    )

    /**
     * Inline page: the same two-pass read, ending in InlinePageFragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiInlinePage {
      var __typename: String? = null
      var trackingMetadataJson: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingMetadataJson = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UiPageQuery.AsUiInlinePage(
        __typename = __typename!!,
        trackingMetadataJson = trackingMetadataJson!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiInlinePage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("trackingMetadataJson")
      AnyAdapter.toJson(writer, customScalarAdapters, value.trackingMetadataJson)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<UiPageQuery.AsUiInlinePage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiInlinePage.Fragments {
        reader.rewind()
        // The inline page fragment reads the same buffered object once more, from its start.
        val inlinePageFragment = InlinePageFragmentImpl_ResponseAdapter.InlinePageFragment.fromJson(reader, customScalarAdapters)
        return UiPageQuery.AsUiInlinePage.Fragments(
          inlinePageFragment = inlinePageFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiInlinePage.Fragments) {
        InlinePageFragmentImpl_ResponseAdapter.InlinePageFragment.toJson(writer, customScalarAdapters, value.inlinePageFragment)
      }
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.AsUiLiveVideoCarousel] to the Kotlin data class [UiPageQuery.AsUiLiveVideoCarousel].
   */
  public object AsUiLiveVideoCarousel : Adapter<UiPageQuery.AsUiLiveVideoCarousel> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "trackingMetadataJson"
    )

    /**
     * Live video carousel: the two common fields, a rewind, then LiveVideoCarouselFragment over
     * the full object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiLiveVideoCarousel {
      var __typename: String? = null
      var trackingMetadataJson: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingMetadataJson = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UiPageQuery.AsUiLiveVideoCarousel(
        __typename = __typename!!,
        trackingMetadataJson = trackingMetadataJson!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiLiveVideoCarousel) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("trackingMetadataJson")
      AnyAdapter.toJson(writer, customScalarAdapters, value.trackingMetadataJson)

      // Writing puts the live video fragment's fields at the same level as __typename, the way
      // fromJson finds them.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<UiPageQuery.AsUiLiveVideoCarousel.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiLiveVideoCarousel.Fragments {
        reader.rewind()
        val liveVideoCarouselFragment = LiveVideoCarouselFragmentImpl_ResponseAdapter.LiveVideoCarouselFragment.fromJson(reader, customScalarAdapters)
        return UiPageQuery.AsUiLiveVideoCarousel.Fragments(
          liveVideoCarouselFragment = liveVideoCarouselFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiLiveVideoCarousel.Fragments) {
        LiveVideoCarouselFragmentImpl_ResponseAdapter.LiveVideoCarouselFragment.toJson(writer, customScalarAdapters, value.liveVideoCarouselFragment)
      }
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.AsUiRecommendedForYouCarousel] to the Kotlin data class [UiPageQuery.AsUiRecommendedForYouCarousel].
   */
  public object AsUiRecommendedForYouCarousel : Adapter<UiPageQuery.AsUiRecommendedForYouCarousel> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "trackingMetadataJson"
    )

    /**
     * Recommended-for-you carousel: it takes the common fields, rewinds, and uses
     * RecommendedForYouCarouselFragment for the rest.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiRecommendedForYouCarousel {
      var __typename: String? = null
      var trackingMetadataJson: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingMetadataJson = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UiPageQuery.AsUiRecommendedForYouCarousel(
        __typename = __typename!!,
        trackingMetadataJson = trackingMetadataJson!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiRecommendedForYouCarousel) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("trackingMetadataJson")
      AnyAdapter.toJson(writer, customScalarAdapters, value.trackingMetadataJson)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<UiPageQuery.AsUiRecommendedForYouCarousel.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiRecommendedForYouCarousel.Fragments {
        reader.rewind()
        // This fragment adapter reads from the object's first member because of the rewind before
        // it.
        val recommendedForYouCarouselFragment = RecommendedForYouCarouselFragmentImpl_ResponseAdapter.RecommendedForYouCarouselFragment.fromJson(reader, customScalarAdapters)
        return UiPageQuery.AsUiRecommendedForYouCarousel.Fragments(
          recommendedForYouCarouselFragment = recommendedForYouCarouselFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiRecommendedForYouCarousel.Fragments) {
        RecommendedForYouCarouselFragmentImpl_ResponseAdapter.RecommendedForYouCarouselFragment.toJson(writer, customScalarAdapters, value.recommendedForYouCarouselFragment)
      }
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.AsUiTrendingNowCarousel] to the Kotlin data class [UiPageQuery.AsUiTrendingNowCarousel].
   */
  public object AsUiTrendingNowCarousel : Adapter<UiPageQuery.AsUiTrendingNowCarousel> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "trackingMetadataJson"
    )

    /**
     * Trending-now carousel: the same flow, ending in TrendingNowCarouselFragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiTrendingNowCarousel {
      var __typename: String? = null
      var trackingMetadataJson: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingMetadataJson = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UiPageQuery.AsUiTrendingNowCarousel(
        __typename = __typename!!,
        trackingMetadataJson = trackingMetadataJson!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiTrendingNowCarousel) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("trackingMetadataJson")
      AnyAdapter.toJson(writer, customScalarAdapters, value.trackingMetadataJson)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<UiPageQuery.AsUiTrendingNowCarousel.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiTrendingNowCarousel.Fragments {
        reader.rewind()
        // Parses the trending carousel's fields through its fragment adapter. The result goes into
        // Fragments unchanged.
        val trendingNowCarouselFragment = TrendingNowCarouselFragmentImpl_ResponseAdapter.TrendingNowCarouselFragment.fromJson(reader, customScalarAdapters)
        return UiPageQuery.AsUiTrendingNowCarousel.Fragments(
          trendingNowCarouselFragment = trendingNowCarouselFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiTrendingNowCarousel.Fragments) {
        TrendingNowCarouselFragmentImpl_ResponseAdapter.TrendingNowCarouselFragment.toJson(writer, customScalarAdapters, value.trendingNowCarouselFragment)
      }
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.AsUiProfile] to the Kotlin data class [UiPageQuery.AsUiProfile].
   */
  public object AsUiProfile : Adapter<UiPageQuery.AsUiProfile> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "trackingMetadataJson"
    )

    /**
     * Profile module: reads the common fields, then UiProfileFragment reads the object again from
     * its start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiProfile {
      var __typename: String? = null
      var trackingMetadataJson: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingMetadataJson = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UiPageQuery.AsUiProfile(
        __typename = __typename!!,
        trackingMetadataJson = trackingMetadataJson!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiProfile) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("trackingMetadataJson")
      AnyAdapter.toJson(writer, customScalarAdapters, value.trackingMetadataJson)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Holds the profile fragment only. The common fields stay on AsUiProfile itself, not here.
     */
    private object Fragments : Adapter<UiPageQuery.AsUiProfile.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiProfile.Fragments {
        reader.rewind()
        val uiProfileFragment = UiProfileFragmentImpl_ResponseAdapter.UiProfileFragment.fromJson(reader, customScalarAdapters)
        return UiPageQuery.AsUiProfile.Fragments(
          uiProfileFragment = uiProfileFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiProfile.Fragments) {
        UiProfileFragmentImpl_ResponseAdapter.UiProfileFragment.toJson(writer, customScalarAdapters, value.uiProfileFragment)
      }
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.AsUiAccountSuccess] to the Kotlin data class [UiPageQuery.AsUiAccountSuccess].
   */
  public object AsUiAccountSuccess : Adapter<UiPageQuery.AsUiAccountSuccess> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "trackingMetadataJson"
    )

    /**
     * Account success module: the two common fields, then AccountSuccessFragment after a rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiAccountSuccess {
      var __typename: String? = null
      var trackingMetadataJson: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingMetadataJson = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UiPageQuery.AsUiAccountSuccess(
        __typename = __typename!!,
        trackingMetadataJson = trackingMetadataJson!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiAccountSuccess) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("trackingMetadataJson")
      AnyAdapter.toJson(writer, customScalarAdapters, value.trackingMetadataJson)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<UiPageQuery.AsUiAccountSuccess.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiAccountSuccess.Fragments {
        reader.rewind()
        // The account success fragment parses the buffered object in full, including members that
        // are outside RESPONSE_NAMES.
        val accountSuccessFragment = AccountSuccessFragmentImpl_ResponseAdapter.AccountSuccessFragment.fromJson(reader, customScalarAdapters)
        return UiPageQuery.AsUiAccountSuccess.Fragments(
          accountSuccessFragment = accountSuccessFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiAccountSuccess.Fragments) {
        AccountSuccessFragmentImpl_ResponseAdapter.AccountSuccessFragment.toJson(writer, customScalarAdapters, value.accountSuccessFragment)
      }
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.AsUiPlaybackPaywall] to the Kotlin data class [UiPageQuery.AsUiPlaybackPaywall].
   */
  public object AsUiPlaybackPaywall : Adapter<UiPageQuery.AsUiPlaybackPaywall> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "trackingMetadataJson"
    )

    /**
     * Playback paywall module: the same two-pass read, ending in PlaybackPaywallFragment. This is
     * the last of the fourteen types that Node checks.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiPlaybackPaywall {
      var __typename: String? = null
      var trackingMetadataJson: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingMetadataJson = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UiPageQuery.AsUiPlaybackPaywall(
        __typename = __typename!!,
        trackingMetadataJson = trackingMetadataJson!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiPlaybackPaywall) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("trackingMetadataJson")
      AnyAdapter.toJson(writer, customScalarAdapters, value.trackingMetadataJson)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<UiPageQuery.AsUiPlaybackPaywall.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.AsUiPlaybackPaywall.Fragments {
        reader.rewind()
        // The paywall fragment's adapter decides which of the object's members become part of the
        // result.
        val playbackPaywallFragment = PlaybackPaywallFragmentImpl_ResponseAdapter.PlaybackPaywallFragment.fromJson(reader, customScalarAdapters)
        return UiPageQuery.AsUiPlaybackPaywall.Fragments(
          playbackPaywallFragment = playbackPaywallFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.AsUiPlaybackPaywall.Fragments) {
        PlaybackPaywallFragmentImpl_ResponseAdapter.PlaybackPaywallFragment.toJson(writer, customScalarAdapters, value.playbackPaywallFragment)
      }
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.PageInfo] to the Kotlin data class [UiPageQuery.PageInfo].
   */
  public object PageInfo : Adapter<UiPageQuery.PageInfo> {
    /**
     * __typename is the only field PageInfo reads itself. The paging fields come from
     * PageInfoFragment after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * UiModules reaches this through PageInfo.obj(true), which buffers the object so the rewind
     * below can read it again.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.PageInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // __typename must be present, so a page info object without it throws NullPointerException
      // even if the fragment parsed correctly.
      return UiPageQuery.PageInfo(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    /**
     * Writes __typename and then the page info fragment's fields into the same object. This is the
     * reverse of the two-pass read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<UiPageQuery.PageInfo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.PageInfo.Fragments {
        reader.rewind()
        val pageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader, customScalarAdapters)
        return UiPageQuery.PageInfo.Fragments(
          pageInfoFragment = pageInfoFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.PageInfo.Fragments) {
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters, value.pageInfoFragment)
      }
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.PageAnalyticsMetadata] to the Kotlin data class [UiPageQuery.PageAnalyticsMetadata].
   */
  public object PageAnalyticsMetadata : Adapter<UiPageQuery.PageAnalyticsMetadata> {
    /**
     * Like PageInfo, it reads only __typename directly and leaves the analytics fields to its
     * fragment.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * UiPage reaches this through PageAnalyticsMetadata.obj(true), so the object is buffered and
     * the rewind can return to its start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.PageAnalyticsMetadata {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UiPageQuery.PageAnalyticsMetadata(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.PageAnalyticsMetadata) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<UiPageQuery.PageAnalyticsMetadata.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.PageAnalyticsMetadata.Fragments {
        reader.rewind()
        // AnalyticsTrackingMetadataFragment supplies every analytics field. This adapter adds only
        // __typename around it.
        val analyticsTrackingMetadataFragment = AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.fromJson(reader, customScalarAdapters)
        return UiPageQuery.PageAnalyticsMetadata.Fragments(
          analyticsTrackingMetadataFragment = analyticsTrackingMetadataFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.PageAnalyticsMetadata.Fragments) {
        AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.toJson(writer, customScalarAdapters, value.analyticsTrackingMetadataFragment)
      }
    }
  }

  /**
   * Maps the JSON response associated with [UiPageQuery.PageContentAvailability] to the Kotlin data class [UiPageQuery.PageContentAvailability].
   */
  public object PageContentAvailability : Adapter<UiPageQuery.PageContentAvailability> {
    /**
     * isBlocked is at index 0 and reason at index 1. These are plain values, so no rewind or
     * fragment is involved.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "isBlocked",
      "reason"
    )

    /**
     * isBlocked is required and reason is optional. For example, {"isBlocked":false,"reason":null}
     * gives isBlocked = false and reason = null, while a payload without isBlocked throws
     * NullPointerException when the result is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiPageQuery.PageContentAvailability {
      var isBlocked: Boolean? = null
      // The enum type is written with its full package name, and only its adapter is imported.
      var reason: com.selrano.descarga.data.type.ContentBlockReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The ContentBlockReason adapter turns the JSON value into the enum. nullable() lets an
          // unblocked page send null here.
          1 -> reason = ContentBlockReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiPageQuery.PageContentAvailability(
        isBlocked = isBlocked!!,
        reason = reason
      )
    }

    /**
     * Writes isBlocked and then reason. A null reason is written as JSON null through the same
     * nullable() wrapper that fromJson uses.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiPageQuery.PageContentAvailability) {
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)

      writer.name("reason")
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    }
  }
}
