/*
 * Lead text plus its style names; all defaults let it build with no arguments.
 */
package com.selrano.descarga.domain.dtos.live

data class EndGameLeadDto(
	var styles: List<String>?=null,
	var text: String?=null
)
