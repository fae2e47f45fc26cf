/*
 * Builds AdConfigurationModel objects from two sources: a JSON string of advertising parameters,
 * and a LiveAdConfigurationDto for live content. Both paths fill the same eighteen properties one
 * to one. Some JSON keys differ from the property names, for example cust_params to custParams and
 * ssreq to ssReq. The JSON path never throws, because any failure while converting or reading
 * yields a default model.
 */
package com.selrano.descarga.helpers

import com.selrano.descarga.domain.dtos.live.LiveAdConfigurationDto
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.extensions.toJson
import com.selrano.descarga.presentation.models.video.AdConfigurationModel
import org.koin.core.component.KoinComponent

object AdsMetadataMappingHelper : KoinComponent {
    /**
     * Each property is read with optString under its JSON key. An exception from toJson or from
     * any read is caught below instead of reaching the caller.
     */
    fun mapJsonToDataClass(advertisingDataJson: String): AdConfigurationModel {
        return try {
            val adJsonObject = advertisingDataJson.toJson()

            AdConfigurationModel(
                correlator = adJsonObject.optString("correlator"),
                custParams = adJsonObject.optString("cust_params"),
                descriptionUrl = adJsonObject.optString("description_url"),
                env = adJsonObject.optString("env"),
                gdfpReq = adJsonObject.optString("gdfpReq"),
                impl = adJsonObject.optString("impl"),
                iu = adJsonObject.optString("iu"),
                npa =  adJsonObject.optString("npa"),
                serverUrl = adJsonObject.optString("server_url"),
                ssReq = adJsonObject.optString("ssreq"),
                sz = adJsonObject.optString("sz"),
                tfcd = adJsonObject.optString("tfcd"),
                unviewedPositionStart = adJsonObject.optString("unviewed_position_start"),
                url = adJsonObject.optString("url"),
                vadType =  adJsonObject.optString("vad_type"),
                vconp =  adJsonObject.optString("vconp"),
                vpa =  adJsonObject.optString("vpa"),
                vpi = adJsonObject.optString("vpi")
            )
        } catch (e: Exception) {
            // The message is appended directly after the text, with no separator. A model built
            // from its default arguments is then returned, so callers always receive a value.
            Timber.e("Failed to parse the ads data" + e.message)
            // Return an empty or default instance of the data class when parsing fails
            AdConfigurationModel()
        }
    }
    /**
     * Every nullable DTO field except vpi becomes an empty string when null. vpi is passed as it
     * stands, so its null handling depends on the model's own parameter type.
     */
    fun mapLivePlusData(advertisingLivePlusData: LiveAdConfigurationDto): AdConfigurationModel {
        return AdConfigurationModel(
            correlator = advertisingLivePlusData.correlator ?: "",
            custParams = advertisingLivePlusData.custParams ?: "",
            descriptionUrl = advertisingLivePlusData.descriptionUrl ?: "",
            env = advertisingLivePlusData.env ?: "",
            gdfpReq = advertisingLivePlusData.gdfpReq ?: "",
            impl = advertisingLivePlusData.impl ?: "",
            iu = advertisingLivePlusData.iu ?: "",
            npa = advertisingLivePlusData.npa ?: "",
            serverUrl = advertisingLivePlusData.serverUrl ?: "",
            ssReq = advertisingLivePlusData.ssReq ?: "",
            sz = advertisingLivePlusData.sz ?: "",
            tfcd = advertisingLivePlusData.tfcd ?: "",
            unviewedPositionStart = advertisingLivePlusData.unviewedPositionStart ?: "",
            url = advertisingLivePlusData.url ?: "",
            vadType = advertisingLivePlusData.vadType ?: "",
            vconp = advertisingLivePlusData.vconp ?: "",
            vpa = advertisingLivePlusData.vpa ?: "",
            vpi = advertisingLivePlusData.vpi
        )
    }


}
