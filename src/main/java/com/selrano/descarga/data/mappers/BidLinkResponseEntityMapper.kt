/*
 * Turns a bid-link response entity into a query-string fragment of three key=value pairs: the
 * cache key, the region, and every bid key-value value joined by commas. A response whose bid list
 * is present but empty yields an empty string instead.
 */
package com.selrano.descarga.data.mappers

import com.selrano.descarga.data.entities.video.ads.BidLinksResponseEntity
import com.selrano.descarga.domain.mapper.Mapper

class BidLinkResponseEntityMapper : Mapper<BidLinksResponseEntity, String> {
    override fun map(value: BidLinksResponseEntity): String {
        return dtoToPair(bidLink = value)
    }

    private fun dtoToPair(bidLink: BidLinksResponseEntity?) = when {
        // Only an empty, non-null bid list takes this branch. A null bid list falls through and
        // produces sskv with an empty value.
        bidLink?.bids?.isEmpty() == true -> {
            ""
        }
        else -> {
            val pairList = ArrayList<Pair<String, String?>>()
            val bidsList = arrayListOf<String>()

            pairList.add(Pair("ss_tid", bidLink?.cacheKey))
            pairList.add(Pair("ssregion", bidLink?.region))

            bidLink?.bids?.map {
                it.kvps.values.map { value ->
                    bidsList.add(value)
                }
            }

            val result = bidsList.joinToString(separator = ",")

            pairList.add(Pair("sskv", result))

            var bidsLink = ""
            pairList.forEach {
                bidsLink += "&" + it.first + "=" + it.second
            }

            // Each pair is prefixed with & and the first character is then dropped. For example,
            // cacheKey k1, region eu and kvps values a and b give ss_tid=k1&ssregion=eu&sskv=a,b.
            bidsLink.drop(1)
        }
    }
}
