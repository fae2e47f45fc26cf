/*
 * Holds an image's optional link and its required role as GraphQL fragment data.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.ImageRole

data class ImageAssetFragment(
    val link: String?,
    /**
     * The role of the image.
     */
    val imageRole: ImageRole,
) : Fragment.Data
