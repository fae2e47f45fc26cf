/*
 * Models one inline page module as Apollo fragment data: identifiers, module type, a
 * call-to-action text and path, fill images and header text. Each image and header pairs its
 * __typename with a Fragments holder that carries the reused ImageAssetFragment or
 * TextPartFragment.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.UiModuleType

/**
 * Landscape and portrait images are required, while mobileFillImage and ctvFillImage are nullable,
 * so readers must handle their absence.
 */
data class InlinePageFragment(
    val id: String,
    val trackingId: String,
    val moduleType: UiModuleType,
    val ctaText: String,
    val ctaUrlPath: String,
    val pageLandscapeFillImage: PageLandscapeFillImage,
    val pagePortraitFillImage: PagePortraitFillImage,
    val mobileFillImage: MobileFillImage?,
    val ctvFillImage: CtvFillImage?,
    val header: List<Header>
) : Fragment.Data {
  /**
   * All four image wrappers share this shape and differ only in class name.
   */
  data class PageLandscapeFillImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment
    )
  }

  data class PagePortraitFillImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment
    )
  }

  data class MobileFillImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment
    )
  }

  data class CtvFillImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment
    )
  }

  /**
   * header is a list, so a module can carry zero or more text parts.
   */
  data class Header(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment
    )
  }
}
