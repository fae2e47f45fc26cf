package com.selrano.descarga.presentation.models.video

fun mapToLanguageList(
    listMap: Map<*, *>
): ArrayList<LanguageAvailable> {
    val list: ArrayList<LanguageAvailable> = arrayListOf()
    // Each map entry becomes one entry in the list, in the map's iteration order.
    for ((key, value) in listMap.entries) {
        // keys may arrive as Int or as Long depending on the source
        val newKey = try {
            // A key that is neither Int nor Long, or a null key, throws ClassCastException from
            // the fallback.
            key as Int
        } catch (ex: java.lang.ClassCastException) {
            (key as Long).toInt()
        }
        list.add(
            LanguageAvailable(
                newKey,
                value as String
            )
        )
    }
    return list
}
