/*
 * Form lead text and style list; either may stay null after construction.
 */
package com.selrano.descarga.domain.dtos.live

data class FormLeadDto(
	var styles: List<String>?=null,
	var text: String?=null
)
