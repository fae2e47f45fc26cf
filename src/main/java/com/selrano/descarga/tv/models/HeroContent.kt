/*
 * Sealed root of the hero variants; direct subclasses must share its module and package.
 */
package com.selrano.descarga.tv.models

sealed class HeroContent
