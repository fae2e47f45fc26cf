/*
 * Lists the reasons a page can be reported as blocked.
 */
package com.selrano.descarga.domain.dtos.uipage

enum class PageBlockReasonDto {
    GEO_BLOCK,
    KIDS_NOT_ALLOWED,
    NOT_FOUND
}
