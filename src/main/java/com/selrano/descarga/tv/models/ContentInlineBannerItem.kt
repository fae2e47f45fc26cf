/*
 * Holds an inline banner's optional button title, a title built from text parts, and its content
 * items.
 */
package com.selrano.descarga.tv.models

import com.selrano.descarga.domain.dtos.common.TextPartDto
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto

class ContentInlineBannerItem(
    val buttonTitle: String?,
    val title: List<TextPartDto>,
    val itemList: List<ContentsEdgeDto>
)
