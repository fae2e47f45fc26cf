/*
 * Closed set of events a list widget can raise: module-level visibility and clicks carry a
 * ModulesEdgeDto, while events for single items carry a ContentsEdgeDto and a tracking id.
 */
package com.selrano.descarga.app.base

import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.ModulesEdgeDto

sealed class ListWidgetEvent {
    class OnWidgetItemVisible(val edgeDto: ContentsEdgeDto, val trackingId: String) : ListWidgetEvent()
    class OnWidgetVisible(val moduleDto: ModulesEdgeDto) : ListWidgetEvent()
    class OnWidgetItemClickBackground(val edgeDto: ContentsEdgeDto, val trackingId: String) : ListWidgetEvent()
    class OnWidgetClickTitle(val moduleDto: ModulesEdgeDto) : ListWidgetEvent()
    class OnWidgetClickBackground(val moduleDto: ModulesEdgeDto) : ListWidgetEvent()
    /**
     * uiIndex stays -1 when the caller gives no position.
     */
    class OnWidgetItemClickButton(val edgeDto: ContentsEdgeDto, val trackingId: String,
                                  val uiIndex: Int = -1) : ListWidgetEvent()
    /**
     * Carries plain text and the call-to-action path instead of a content DTO.
     */
    class OnUrlPathWidgetItemClickButton(val trackingId: String, val ctaUrlPath: String, val ctaText: String,
                                         val priceText: String, val uiIndex: Int, val title: String = "") : ListWidgetEvent()
}
