/*
 * Builds a DoubleClick preroll ad tag URL from advertising metadata. Construction runs
 * initVariables once to derive isLat, tfcd and rdId from the metadata. msId, adUnit, scor and
 * idType start empty, and setupPrerollTag reads every var at call time, so callers should set them
 * before building the tag.
 */
package com.selrano.descarga.presentation.models.video

class AdController(
    private val adMetadata: AdvertisingMetadata,
    private val isLowerEnv: Boolean
) {

    var msId = ""
    var isLat = ""
    var rdId = ""
    var appName = "ViX"
    var idType = ""
    var tfcd = ""
    var adUnit = ""
    var scor = ""

    // Content source id differs between lower and production environments
    val cmsId get() = if (isLowerEnv) "2594409" else "2591236"

    init {
        initVariables()
    }

    private fun initVariables() {
        // Limited ad tracking is reported when no advertising id is available
        isLat = if (adMetadata.deviceAdvertisementId.isNullOrEmpty()) "1" else "0"
        tfcd = adMetadata.adConfiguration?.tfcd ?: ""
        // When tfcd is "1", rdId is blanked so no device id is sent; tfcd "1" with id "abc" gives
        // rdId "" while isLat stays "0".
        rdId = if (tfcd == "1") {
            ""
        } else {
            adMetadata.deviceAdvertisementId ?: ""
        }
    }

    fun setupPrerollTag(): String {
        // cmsId switches with isLowerEnv, while size, output format, language and the other fixed
        // parameters are literal in the string.
        return "https://pubads.g.doubleclick.net/gampad/ads?" +
                "sz=640x480&iu=${adUnit}&impl=s&gdfp_req=1&env=vp&output=xml_vmap1" +
                "&unviewed_position_start=1&ad_rule=1&url=${adMetadata.adConfiguration?.url}" +
                "&description_url=${adMetadata.adConfiguration?.descriptionUrl}&scor=${scor}" +
                "&correlator=${adMetadata.adConfiguration?.correlator}&vpi=1&vpa=1&vconp=0" +
                "&vpos=preroll&msid=${msId}&an=${appName}&rdid=${rdId}" +
                "&is_lat=${isLat}&idtype=${idType}&sid=${adMetadata.sessionId}&hl=es&vpmute=1" +
                "&npa=0&tfcd=${tfcd}&vad_type=linear&cust_params=${adMetadata.adConfiguration?.custParams}&cmsid=${cmsId}&vid=4323608"
    }
}
