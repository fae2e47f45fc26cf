/*
 * Holds one page module's display, pricing, image and tracking fields, and flattens its contents'
 * edges into a plain list of content nodes. The items getter rebuilds that list on every read from
 * the current contents, which is a var and may be replaced after construction.
 */
package com.selrano.descarga.domain.dtos.uipage

import com.google.gson.JsonObject
import com.selrano.descarga.domain.dtos.common.TextPartDto

data class ModuleNodeDto(
    val id: String? = null,
    val title: String? = null,
    val ctaText: String? = null,
    val ctaUrlPath: String? = null,
    val moduleType: ModuleTypeDto? = null,
    var contents: ContentsDto? = null,
    val treatment: TreatmentType? = TreatmentType.UNKNOWN,
    val landscapeFillImage: ImageDto? = null,
    val portraitFillImage: ImageDto? = null,
    val ctvFillImage: ImageDto? = null,
    val mobileFillImage: ImageDto? = null,
    val priceText: List<TextPartDto> = emptyList(),
    val header: List<TextPartDto> = emptyList(),
    val isLive: Boolean? = null,
    val scrollingTimeSeconds: Int? = null,
    val trackingMetadataJson: JsonObject? = null,
    val trackingId: String? = ""
) {
    /**
     * Returns an empty list when contents or its edges are null and skips edges with a null node;
     * for example, three edges with one null node give two items.
     */
    val items: List<ContentNodeDto>
        get() {
            val items: MutableList<ContentNodeDto> = ArrayList<ContentNodeDto>()
            // Copying the mutable property into a local lets the compiler smart-cast it to
            // non-null below.
            val contents: ContentsDto? = contents
            if (contents != null) {
                if (contents.edges != null) {
                    contents.edges?.forEach { edge: ContentsEdgeDto ->
                        val contentNode: ContentNodeDto? =
                            edge.node
                        if (contentNode != null) {
                            items.add(contentNode)
                        }
                    }
                }
            }
            return items
        }
}
