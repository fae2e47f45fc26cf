/*
 * Form header text with its style names, both mutable and null by default.
 */
package com.selrano.descarga.domain.dtos.live

data class FormHeaderDto(
	var styles: List<String>?=null,
	var text: String?=null
)
