package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.Optional

/**
 * An input object for creating profiles.
 */
data class CreateProfileInput(
  /**
   * A friendly name that makes it easier to identify this profile.
   */
  val name: String,
  /**
   * The color of the icon for this profile.
   */
  val color: Optional<ProfileIconColor?> = Optional.Absent,
  /**
   * If this is a kid profile.
   */
  val isKidProfile: Optional<Boolean?> = Optional.Absent,
  /**
   * The kid category for this profile.
   */
  val kidCategory: Optional<KidCategory?> = Optional.Absent,
)
