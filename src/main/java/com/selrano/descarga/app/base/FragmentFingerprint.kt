/*
 * Holds identifiers for a fragment and turns them into a combined name and a map that holds only
 * the non-empty fields.
 */
package com.selrano.descarga.app.base

data class FragmentFingerprint(
    private val fragmentClassName: String = "",
    val urlPath: String = "",
    val resourceId: String = "",
    val resourceId2: String = "",
    val message: String = ""
) {

    fun getFragmentName(): String {
        // Class name "Home" with path "shop/item" gives "Homeshop.item", because no separator is
        // added.
        return fragmentClassName + urlPath.replace('/', '.')
    }

    fun getFingerprintMap(): HashMap<String, String> {
        val hashMap = java.util.HashMap<String, String>()
        if (urlPath.isNotEmpty()) hashMap["urlPath"] = urlPath
        if (resourceId.isNotEmpty()) hashMap["resourceId"] = resourceId
        if (resourceId2.isNotEmpty()) hashMap["resourceId2"] = resourceId2
        if (message.isNotEmpty()) hashMap["message"] = message
        return hashMap
    }
}
