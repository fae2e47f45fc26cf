/*
 * Mutable carousel slot record; index defaults to -1, isAdded to false.
 */
package com.selrano.descarga.domain.dtos.asyncarousels

data class PlaceholderCarouselDto(
    var carouselName:String = "",
    var carouselIndex:Int = -1,
    var carouselId:String ="",
    var isAdded :Boolean = false
)
