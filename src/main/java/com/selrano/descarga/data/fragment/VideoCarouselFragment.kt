/*
 * Holds the typed result of a GraphQL fragment for a video carousel: the outer class carries
 * identifiers, display treatment, optional fill images and sponsor data. Contents is a paginated
 * connection of Edge items, each with a cursor and an optional Node. Each image, video and
 * page-info wrapper pairs the response's __typename with a Fragments holder that points to a
 * shared fragment type, so readers reach the actual asset through .fragments.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.UiCarouselTreatment
import com.selrano.descarga.data.type.UiModuleType

data class VideoCarouselFragment(
    val id: String,
    val trackingId: String,
    val title: String?,
    val moduleType: UiModuleType,
    val contents: Contents?,
    val treatment: UiCarouselTreatment,
    val landscapeFillImage: LandscapeFillImage?,
    val portraitFillImage: PortraitFillImage?,
    val sponsorMetadata: SponsorMetadata?
) : Fragment.Data {
  /**
   * Connection shape: edges keep response order, and pageInfo carries the paging state for
   * requesting more.
   */
  data class Contents(
      val edges: List<Edge>,
      val pageInfo: PageInfo
  )

  data class LandscapeFillImage(
      val __typename: String,
      val fragments: Fragments
  ) {
    data class Fragments(
        val imageAssetFragment: ImageAssetFragment
    )
  }

  data class PortraitFillImage(
      val __typename: String,
      val fragments: Fragments
  ) {
    data class Fragments(
        val imageAssetFragment: ImageAssetFragment
    )
  }

  data class SponsorMetadata(
      val logoImage: LogoImage1
  )

  /**
   * cursor is non-null even when node is null, so an edge can mark a position without having
   * usable content.
   */
  data class Edge(
      val node: Node?,
      val cursor: String
  )

  /**
   * Every field is nullable, and clickTrackingJson is untyped Any?, so callers must cast or
   * serialize it themselves.
   */
  data class Node(
      val clickTrackingJson: Any?,
      val title: String?,
      val heroImage: HeroImage?,
      val logoImage: LogoImage?,
      val video: Video?,
      val image: Image?
  )

  data class HeroImage(
      val __typename: String,
      val fragments: Fragments
  ) {
    data class Fragments(
        val imageAssetFragment: ImageAssetFragment
    )
  }

  data class LogoImage(
      val __typename: String,
      val fragments: Fragments
  ) {
    data class Fragments(
        val imageAssetFragment: ImageAssetFragment
    )
  }

  data class Video(
      val __typename: String,
      val fragments: Fragments
  ) {
    data class Fragments(
        val videoCarouselSmallFragment: VideoCarouselSmallFragment
    )
  }

  data class Image(
      val __typename: String,
      val fragments: Fragments
  ) {
    data class Fragments(
        val imageAssetFragment: ImageAssetFragment
    )
  }

  data class PageInfo(
      val __typename: String,
      val fragments: Fragments
  ) {
    data class Fragments(
        val pageInfoFragment: PageInfoFragment
    )
  }

  /**
   * This type is distinct from LogoImage and backs the sponsor logo, not a node logo, though both
   * wrap ImageAssetFragment.
   */
  data class LogoImage1(
      val __typename: String,
      val fragments: Fragments
  ) {
    data class Fragments(
        val imageAssetFragment: ImageAssetFragment
    )
  }
}
