/*
 * Links a carousel's row index and module to its id string.
 */
package com.selrano.descarga.presentation.models

import com.selrano.descarga.domain.dtos.uipage.ModulesEdgeDto

data class CarouselRowInfo(val index: Int, val module: ModulesEdgeDto, val carouselId: String)
