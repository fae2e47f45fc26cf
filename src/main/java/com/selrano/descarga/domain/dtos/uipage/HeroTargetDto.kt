/*
 * Holds a call-to-action label and URL path, both nullable and defaulting to empty.
 */
package com.selrano.descarga.domain.dtos.uipage

data class HeroTargetDto (
        val ctaText: String? ="",
        val ctaUrlPath: String? ="")
