/*
 * Keeps focus coordinates and mode as nullable strings, not numbers, each defaulting to null.
 */
package com.selrano.descarga.domain.dtos.live

data class FocusOptionsDto(
	var focusX: String?=null,
	var focusY: String?=null,
	var mode: String?=null
)
