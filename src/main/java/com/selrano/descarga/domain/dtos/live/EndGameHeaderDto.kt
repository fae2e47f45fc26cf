/*
 * Pairs header text with a list of style names; both start null.
 */
package com.selrano.descarga.domain.dtos.live

data class EndGameHeaderDto(
	var styles: List<String>?=null,
	var text: String?=null
)
