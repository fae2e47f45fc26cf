/*
 * Mutable team record whose id, name and image list all default to null.
 */
package com.selrano.descarga.domain.dtos.live

data class AwayTeamDto(
	var id: String?=null,
	var imageAssets: List<ImageAssetDto>?=null,
	var name: String?=null
)
