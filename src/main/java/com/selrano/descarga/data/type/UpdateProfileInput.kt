/*
 * Holds the arguments for a profile update, with every field defaulting to Optional.Absent. This
 * keeps an unset field distinct from one explicitly set to Present(null).
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.Optional

data class UpdateProfileInput(
    val name: Optional<String?> = Optional.Absent,
    val color: Optional<ProfileIconColor?> = Optional.Absent,
    val isKidProfile: Optional<Boolean?> = Optional.Absent,
    val kidCategory: Optional<KidCategory?> = Optional.Absent
)
