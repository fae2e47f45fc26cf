package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * This fragment contains information to show a team.
 */
public data class SportsTeamFragment(
  /**
   * The team's name.
   */
  val name: String?,
  /**
   * The images for this team
   */
  val imageAssets: List<ImageAsset>,
) : Fragment.Data {
  /**
   * Each image keeps its typename next to the shared image fragment data; a team with no images
   * has an empty list, never null.
   */
  public data class ImageAsset(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val imageAssetFragment: ImageAssetFragment,
    )
  }
}
