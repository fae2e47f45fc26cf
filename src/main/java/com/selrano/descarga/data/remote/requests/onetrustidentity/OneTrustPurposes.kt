/*
 * Purpose entry that Gson writes with the keys Id and TransactionType; the defaults give a fixed
 * Id and the CONFIRMED enum name.
 */
package com.selrano.descarga.data.remote.requests.onetrustidentity

import com.google.gson.annotations.SerializedName

data class OneTrustPurposes(
    @SerializedName("Id") var id: String = "c8768f8e-b1bc-48a3-b1a4-41830a2e1dc0",
    @SerializedName("TransactionType")
    var transactionType: String = OneTrustUserInteraction.CONFIRMED.name
)
