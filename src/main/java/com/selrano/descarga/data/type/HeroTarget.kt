package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.UnionType

/**
 * Declares the GraphQL union HeroTarget, whose possible members are the six object types listed
 * below.
 */
class HeroTarget {
  companion object {
    val type = UnionType("HeroTarget", VideoContent.type, EpgChannel.type, SportsEvent.type, UiPage.type, UiHeroPromo.type, UiHeroPage.type)
  }
}
