/*
 * Kind checks callable on a nullable hero node, each returning false for null; on a non-null
 * receiver, same-named class members take precedence.
 */
@file:JvmName("HeroContentNodeDtoKt")

package com.selrano.descarga.domain.dtos.uipage

val HeroContentNodeDto?.isVodNode: Boolean
    get() = this?.video != null

val HeroContentNodeDto?.isSportsNode: Boolean
    get() = this?.sportsEvent != null

val HeroContentNodeDto?.isChannelNode: Boolean
    get() = this?.channel != null

val HeroContentNodeDto?.isPromoNode: Boolean
    get() = this?.promotion != null

val HeroContentNodeDto?.isHeroPage: Boolean
    get() = this?.heroTarget != null
