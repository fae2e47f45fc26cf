/*
 * Opt-in label text with style names; nothing is required when constructing it.
 */
package com.selrano.descarga.domain.dtos.live

data class FormOptInLabelDto(
	var styles: List<String>?=null,
	var text: String?=null
)
